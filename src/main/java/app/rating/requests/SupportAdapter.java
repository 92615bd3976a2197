/*
 * Lists support tickets in a RecyclerView. For row i it shows the id, reply, type, time, subject
 * and feedback from parallel lists, and each row gets a view button that opens the ticket's
 * replies through ReplyClickListener. The context given to the constructor is replaced by the
 * parent's context whenever a holder is created. ReplyClickListener reads that context and the ids
 * list when the button is clicked.
 */
package app.rating.requests;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldarix.greenappsolution.R;

import java.util.ArrayList;

public class SupportAdapter extends RecyclerView.Adapter {

    public  ArrayList<String> ids= new ArrayList<>();
    public  ArrayList<String> replies= new ArrayList<>();
    public  ArrayList<String> types = new ArrayList<>();
    public  ArrayList<String> times= new ArrayList<>();
    public  ArrayList<String> subjects= new ArrayList<>();
    public  ArrayList<String> feedbacks = new ArrayList<>();
    private  ArrayList<String> dates= new ArrayList<>();

    /**
     * Read by ReplyClickListener to start the reply screen.
     */
    public Context context;


    /**
     * The lists are kept by reference, so later changes by the caller show up once the adapter is
     * notified.
     */
    public SupportAdapter(ArrayList<String> ids, ArrayList<String> replies, ArrayList<String> types, ArrayList<String> times, ArrayList<String> subjects,
                          ArrayList<String> feedbacks, ArrayList<String> dates, Context context) {

        this.ids = ids;
        this.replies = replies;
        this.types = types;
        this.times = times;

        this.subjects = subjects;
        this.feedbacks = feedbacks;
        this.context = context;

    }

    public class SupportHolder extends RecyclerView.ViewHolder {
        public TextView idView, replyView, typeView, timeview, subjectView, feedView;
        public Button viewButton;


        public SupportHolder(final View supportView) {
            super(supportView);

            //use the constructor callback to wire xml widgets to java
            idView = supportView.findViewById(R.id.id);
            replyView =  supportView.findViewById(R.id.re);
            typeView =  supportView.findViewById(R.id.type);
            timeview =  supportView.findViewById(R.id.time1);
            subjectView =   supportView.findViewById(R.id.subb);
            feedView =  supportView.findViewById(R.id.feed);

            viewButton = supportView.findViewById(R.id.view);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Replaces the constructor's context with the RecyclerView's context, and that is the
        // context ReplyClickListener later uses to start activities.
        this.context= parent.getContext();
        View view = inflater.inflate(R.layout.activity_support_recycler, parent,false);
        return new SupportHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        SupportHolder supportHolder = (SupportHolder)holder;

        // ids sets the row count, so every other list read here needs at least ids.size() entries.
        String id =  ids.get(position);
        supportHolder.idView.setText(id);

        String reply =  replies.get(position);
        supportHolder.replyView.setText(reply);

        String type =  types.get(position);
        supportHolder.typeView.setText(type);

        String time  =  times.get(position);
        supportHolder.timeview.setText(time);

        String subject =  subjects.get(position);
        supportHolder.subjectView.setText(subject);

        String feed =  feedbacks.get(position);
        supportHolder.feedView.setText(feed);


        // A new listener on each bind carries the current position, so a recycled holder opens the
        // ticket it now shows.
        supportHolder.viewButton.setOnClickListener(
                new ReplyClickListener(SupportAdapter.this, position));


    }


    @Override
    public int getItemCount() {
        // Row count comes from ids only.
        return  ids.size();
    }
}
