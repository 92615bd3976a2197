/*
 * Binds SubjectBook records to rows showing a book's name, author, edition, language, page count,
 * subject, publisher and cover. onCreateViewHolder inflates categorysubjectdetailsteach_ui into a
 * SubjectDetailsViewHolder that caches its views. onBindViewHolder fills those views from the item
 * at the row's position. The list given to the constructor is kept by reference, so changes to it
 * appear only after the adapter is notified.
 */
package school.gallery.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldarix.greenappsolution.R;
import com.jaldarix.greenappsolution.Teacher.Teacher_dashboard;

import java.util.ArrayList;

import app.model2.SubjectBook;

import com.squareup.picasso.Picasso;

public class SubjectDetailsAdapter extends RecyclerView.Adapter {
    public ArrayList<SubjectBook> subjects;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because this adapter only creates SubjectDetailsViewHolder rows.
        SubjectDetailsAdapter.SubjectDetailsViewHolder subjectHolder = (SubjectDetailsAdapter.SubjectDetailsViewHolder) holder;
        subjectHolder.bookName.setText(this.subjects.get(position).bookName);
        TextView label = subjectHolder.authorName;
        // The labelled fields build their text by concatenation, so a null value appears as, for
        // example, "Pages: null"; language and subject are set without a label.
        label.setText("Author: " + this.subjects.get(position).authorName);
        label = subjectHolder.edition;
        label.setText("Edition: " + this.subjects.get(position).edition);
        subjectHolder.language.setText(this.subjects.get(position).language);
        label = subjectHolder.pages;
        label.setText("Pages: " + this.subjects.get(position).pages);
        subjectHolder.subject.setText(this.subjects.get(position).subject);
        label = subjectHolder.publishBy;
        label.setText("Publish by: " + this.subjects.get(position).publishBy);

        try {
            // The cover URL is the library base URL from Teacher_dashboard followed by the item's
            // image path. An exception while starting the load is ignored, so the text set above
            // stays shown.
            Picasso.get().load(Teacher_dashboard.libBookUrl + this.subjects.get(position).imageUrl).into(subjectHolder.bookImage, null);
        } catch (Exception e) {
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.categorysubjectdetailsteach_ui, parent, false);
        return new SubjectDetailsAdapter.SubjectDetailsViewHolder(view);
    }

    public SubjectDetailsAdapter(Context context, ArrayList<SubjectBook> subjects) {
        this.subjects = subjects;
    }

    @Override
    public int getItemCount() {
        return this.subjects.size();
    }

    /**
     * Caches the row's eight views once. Each id must exist in the row layout; otherwise the
     * matching field is null and binding throws.
     */
    public class SubjectDetailsViewHolder extends RecyclerView.ViewHolder {
        public TextView authorName;
        public ImageView bookImage;
        public TextView bookName;
        public TextView edition;
        public TextView language;
        public TextView pages;
        public TextView publishBy;
        public TextView subject;

        public SubjectDetailsViewHolder(View itemView) {
            super(itemView);
            this.bookName = (TextView) itemView.findViewById(R.id.bookname);
            this.authorName = (TextView) itemView.findViewById(R.id.authorname);
            this.edition = (TextView) itemView.findViewById(R.id.edition);
            this.language = (TextView) itemView.findViewById(R.id.language);
            this.language = (TextView) itemView.findViewById(R.id.language);
            this.pages = (TextView) itemView.findViewById(R.id.page);
            this.subject = (TextView) itemView.findViewById(R.id.subject);
            this.publishBy = (TextView) itemView.findViewById(R.id.publishby);
            this.bookImage = (ImageView) itemView.findViewById(R.id.bookimage);
        }
    }
}
