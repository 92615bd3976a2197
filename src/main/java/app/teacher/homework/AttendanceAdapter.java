/*
 * Shows a list of attendance records as absent-styled rows, each with name, roll number, photo and
 * a delete icon. The constructor makes records and selectedRecords the same list, so
 * AttendanceRemoveListener, which removes from selectedRecords and then calls
 * notifyDataSetChanged, shrinks what getItemCount and onBindViewHolder read. Each bind hands the
 * row's position to a new AttendanceRemoveListener.
 */
package app.teacher.homework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldarix.greenappsolution.R;
import com.jaldarix.greenappsolution.Teacher.Teacher_dashboard;

import java.util.ArrayList;

import app.model2.AttendanceRecord;
import app.rating.AppConfig;

import com.squareup.picasso.Picasso;

import androidx.core.content.ContextCompat;

public class AttendanceAdapter extends RecyclerView.Adapter {
    public ArrayList<AttendanceRecord> records;
    /**
     * Replaced in the constructor by the records list itself; after construction both fields refer
     * to one list.
     */
    public ArrayList<AttendanceRecord> selectedRecords=new ArrayList<>();
    public Context context;

    public AttendanceAdapter(Context context, ArrayList<AttendanceRecord> absentStudents) {

        this.records = absentStudents;
        // Aliases rather than copies, so a removal through either field is seen through the other.
        this.selectedRecords=records;
        this.context = context;
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // Inflates with the parent for layout params but with attachToRoot false, since
        // RecyclerView attaches the row itself.
        View viewItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.attendance_ui,viewGroup,false);

        return new AttendanceViewHolder(viewItem);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        AttendanceViewHolder holder = (AttendanceViewHolder) viewHolder;
        holder.nameText.setText(records.get(position).name);
        String imgUrl = records.get(position).photo;
        holder.rollNumberText.setText(records.get(position).rollNumber);
        // Every row is drawn in the absent style: delete area visible, red rounded background and
        // absent icon.
        holder.deleteLayout.setVisibility(View.VISIBLE);
        holder.changeColorLayout.setBackground(ContextCompat.getDrawable(context,R.drawable.backred_roundcorner));
        holder.statusIcon.setBackground(context.getResources().getDrawable(R.drawable.absent));

        try {
            // An empty photo value or the literal text null falls back to the default photo URL; a
            // null value makes equalsIgnoreCase throw, the catch swallows it and no image load
            // starts for the row.
            if (!imgUrl.equalsIgnoreCase("") && !imgUrl.equalsIgnoreCase("null"))
                Picasso.get().load(Teacher_dashboard.studentImgUrl + imgUrl).into(holder.photo, null);
            else
                Picasso.get().load(AppConfig.defaultPhotoUrl).into(holder.photo, null);
        }catch (Exception e){}

        // A removal calls notifyDataSetChanged, so rows are rebound and receive listeners carrying
        // their updated positions.
        holder.deleteIcon.setOnClickListener(new AttendanceRemoveListener(this,position));
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

        public class AttendanceViewHolder extends RecyclerView.ViewHolder {
            public TextView nameText,rollNumberText;
            public LinearLayout changeColorLayout;
            public ImageView statusIcon;
            public RelativeLayout deleteLayout;
            public ImageView photo;
            public ImageView deleteIcon;

        public AttendanceViewHolder(View view) {
            super(view);
            nameText=(TextView)view.findViewById(R.id.nameof_student);
            changeColorLayout=(LinearLayout)view.findViewById(R.id.changecolor);
            statusIcon=(ImageView)view.findViewById(R.id.present_absent);
            deleteLayout=(RelativeLayout)view.findViewById(R.id.delete_ly);
            deleteIcon=(ImageView)view.findViewById(R.id.delete_pic);
            rollNumberText=(TextView)view.findViewById(R.id.rollno);
            photo=(ImageView)view.findViewById(R.id.studentimg);
        }


    }

}
