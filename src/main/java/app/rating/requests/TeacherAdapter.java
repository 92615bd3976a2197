/*
 * Shows teachers as rows with a name, subject and photo taken from three parallel lists, which
 * MyTeacherFragment fills. Picasso loads each photo asynchronously from the staff image base URL
 * plus the stored file name. When the name is empty or the text "null", it loads the default photo
 * URL instead.
 */
package app.rating.requests;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldarix.greenappsolution.Parent.Parent_dashboard;
import com.jaldarix.greenappsolution.R;

import java.util.ArrayList;

import app.rating.AppConfig;

import com.squareup.picasso.Picasso;

public class TeacherAdapter  extends RecyclerView.Adapter{

    /**
     * names sets the row count, so photos and subjects need an entry at every one of its indices.
     */
    public ArrayList<String>names = new ArrayList<>();
    public  ArrayList<String> photos= new ArrayList<>();
    public  ArrayList<String> subjects= new ArrayList<>();


    /**
     * Stores the caller's lists by reference; MyTeacherFragment keeps appending to the same lists.
     */
    public TeacherAdapter( ArrayList<String> names, ArrayList<String> photos, ArrayList<String> subjects) {
        this.names = names;
        this.photos = photos;
        this.subjects = subjects;

    }

    public class TeacherHolder extends RecyclerView.ViewHolder {

        public TextView nameView,subjectView;
        public ImageView photoView;


        public TeacherHolder(final View view) {
            super(view);

            //use the constructor callback to wire xml widgets to java
            nameView = view.findViewById(R.id.teachername);
            subjectView = view.findViewById(R.id.teachersub);
            photoView = (ImageView) view.findViewById(R.id.teacherpic);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.my_teacher_ui, parent,false);
        return new TeacherHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        TeacherHolder teacherHolder = (TeacherHolder)holder;

        String name =  names.get(position);
        teacherHolder.nameView.setText(name);

        String subject =  subjects.get(position);
        teacherHolder.subjectView.setText(subject);

        // A JSON null arrives here as the text "null", which is why it is checked alongside the
        // empty string.
        String photo =  photos.get(position);
        // fall back to the default photo when no teacher photo is set
        if (!photo.equalsIgnoreCase("") && !photo.equalsIgnoreCase("null")) {
            // For example, photo "t12.jpg" loads staffImageUrl + "t12.jpg". Picasso cancels any
            // earlier request for the same ImageView, so a recycled row does not end up with a
            // late photo from its previous position.
            Picasso.get().load(Parent_dashboard.staffImageUrl + photo).into(teacherHolder.photoView, null);
        } else {
            // The null callback means a failed load is not reported here.
            Picasso.get().load(AppConfig.defaultPhotoUrl).into(teacherHolder.photoView, null);
        }


    }

    @Override
    public int getItemCount() {
        // Only names decides how many rows are shown.
        return  names.size();
    }
}
