/*
 * Displays a reply thread held as three parallel lists. Each row shows the reply text and, above
 * it, the quoted message prefixed by its sender, or by "Me" when the sender matches the username
 * stored in shared preferences. Rows from the current user also get a highlight color. Each bind
 * first restores the row's default background so that recycled rows don't keep it.
 */
package school.gallery.ui;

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

public class ReplyAdapter extends RecyclerView.Adapter
{
    /**
     * Row i is built from texts, senders and messages at index i; getItemCount follows texts, so
     * the other two lists must be at least as long.
     */
    public ArrayList<String> texts = new ArrayList<>();
    public ArrayList<String> messages = new ArrayList<>();
    public ArrayList<String > senders = new ArrayList<>();
    public Context context;

    @Override
    public int getItemCount()
    {
        return texts.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // This must run before the holder is built, because the ReplyViewHolder constructor reads
        // shared preferences through this context.
        context = parent.getContext();
        View view = layoutInflater.inflate(R.layout.activity_replyteach_recycler, parent, false);
        ReplyViewHolder replyViewHolder = new ReplyViewHolder(view);
        return replyViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        final ReplyViewHolder replyViewHolder = (ReplyViewHolder) holder;

        String text = texts.get(position);
        // An empty text or the text "null" clears replyText.
        if(!text.equalsIgnoreCase("") && !text.equalsIgnoreCase("null")) replyViewHolder.replyText.setText(text);
        else replyViewHolder.replyText.setText("");

        String sender = senders.get(position);
        String message = messages.get(position);

        // Clearing first lets append build a fresh line, since a recycled holder still holds the
        // previous row's text.
        replyViewHolder.replyToText.setText("");
        // A new drawable from the saved constant state undoes an earlier highlight color; with no
        // default background, the background is cleared.
        replyViewHolder.topView.setBackground(replyViewHolder.defaultBackground == null ? null : replyViewHolder.defaultBackground.newDrawable());

        if(sender.equalsIgnoreCase(replyViewHolder.username))
        {
            replyViewHolder.replyToText.append("Me :  "+message);
            replyViewHolder.topView.setBackgroundColor(Color.parseColor("#FFC5CE4C"));
        }
        else if(!sender.equalsIgnoreCase("") && !sender.equalsIgnoreCase("null") || !message.equalsIgnoreCase("") && !message.equalsIgnoreCase("null"))
        {
            // && binds tighter than ||, so this branch runs when either the sender or the message
            // is non-empty and not "null". For sender "" and message "hi", the line reads " :
            // hi".
            replyViewHolder.replyToText.append(sender+" :  "+message);
        }
    }

    public class ReplyViewHolder extends RecyclerView.ViewHolder
    {
        public TextView replyText,replyToText;
        public LinearLayout topView;
        public String username;
        public Drawable.ConstantState defaultBackground;

        public ReplyViewHolder(View itemView)
        {
            super(itemView);

            replyText = itemView.findViewById(R.id.Reply);
            replyToText = itemView.findViewById(R.id.Reply_To);
            topView = itemView.findViewById(R.id.topview_linear);
            defaultBackground = topView.getBackground() == null ? null : topView.getBackground().getConstantState();

            SharedPreferences preferences = context.getSharedPreferences("Regiter_id",Context.MODE_PRIVATE);
            preferences.getString("user_id","N/A");
            preferences.getString("subdomain","N/A");
            // Falls back to "N/A" when no username is saved, so only a sender equal to "N/A" in
            // any case would then show as "Me".
            username = preferences.getString("username","N/A");

        }
    }

    public ReplyAdapter(ArrayList<String> texts, ArrayList<String> senders, ArrayList<String> messages)
    {
        super();
        this.texts = texts;
        this.senders = senders;
        this.messages = messages;
    }
}
