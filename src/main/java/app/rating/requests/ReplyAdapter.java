/*
 * Shows a reply thread as rows, taking name, sender and message for row i from three parallel
 * lists. Each holder reads the logged-in username from shared preferences, which needs context to
 * be set first by onCreateViewHolder. A row whose sender matches that username, ignoring case, is
 * shown as "Me" on a highlighted background. Other rows get back the layout's original background.
 */
package app.rating.requests;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldarix.greenappsolution.R;

import java.util.ArrayList;

public class ReplyAdapter extends RecyclerView.Adapter {

    /**
     * Assigned in onCreateViewHolder before each holder is built, because the holder constructor
     * reads preferences through it.
     */
    public Context context;
    public ArrayList<String> names = new ArrayList<>();
    public ArrayList<String> messages = new ArrayList<>();
    public ArrayList<String> senders = new ArrayList<>();


    public ReplyAdapter(ArrayList<String> names, ArrayList<String> senders, ArrayList<String> messages) {
        this.names = names;
        this.senders = senders;
        this.messages = messages;

    }


    public class ReplyHolder extends RecyclerView.ViewHolder {
        public TextView replyView, replyToView;
        public LinearLayout topLayout;
        /**
         * Taken from the freshly inflated layout, so a recycled row that was highlighted can get
         * its original background back.
         */
        private Drawable defaultBackground;

        public String username;


        public ReplyHolder(final View replyView) {
            super(replyView);

            //use the constructor callback to wire xml widgets to java
            this.replyView =  replyView.findViewById(R.id.Reply);
            replyToView =  replyView.findViewById(R.id.Reply_To);
            topLayout = replyView.findViewById(R.id.topview_linear);
            defaultBackground = topLayout.getBackground();

            // context is the adapter field. A missing username becomes "N/A", which matches only
            // senders equal to "n/a" in any case.
            SharedPreferences settings = context.getSharedPreferences("Regiter_id", Context.MODE_PRIVATE);
            String response = settings.getString("user_id", "N/A");
            String subdomain = settings.getString("subdomain", "N/A");
            username = settings.getString("username", "N/A");;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        context = parent.getContext();
        View view = layoutInflater.inflate(R.layout.activity_reply_recycler, parent, false);
        return new ReplyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReplyHolder replyHolder = (ReplyHolder) holder;

        // senders and messages are read at the same position, so they must be at least as long as
        // names.
        String name = names.get(position);
        // An empty or "null" name clears the view's text.
        if (!name.equalsIgnoreCase("") && !name.equalsIgnoreCase("null")) {
            replyHolder.replyView.setText(name);
        } else {
            replyHolder.replyView.setText("");
        }

        String sender = senders.get(position);
        String message = messages.get(position);
        // Cleared first because the text below is appended and the holder may be recycled with an
        // older reply.
        replyHolder.replyToView.setText("");


        // Both branches set the background, so a reused holder does not keep the other branch's
        // colour.
        if (sender.equalsIgnoreCase(replyHolder.username)) {
            replyHolder.replyToView.append("Me :  " + message);
            replyHolder.topLayout.setBackgroundColor(Color.parseColor("#FFC5CE4C"));


        } else {
            replyHolder.topLayout.setBackground(replyHolder.defaultBackground);
            // Writes the text when either the sender or the message is something other than empty
            // or "null". For example, sender "null" with message "Hi" shows "null :  Hi", while
            // both empty leaves the view blank.
            if ((!sender.equalsIgnoreCase("") && !sender.equalsIgnoreCase("null"))||
                    (!message.equalsIgnoreCase("")&&!message.equalsIgnoreCase("null"))) {
                replyHolder.replyToView.append(sender + " :  " + message);
            }


        }


    }


    @Override
    public int getItemCount() {
        // names alone sets the row count.
        return names.size();
    }
}
