/*
 * Binds IssueReturnItem records to rows showing a book's cover, name, issue date, return date and
 * barcode. For each row, the cover URL is either the library base URL plus the item's image path
 * or a default image, and Picasso loads it. Each text value is trimmed before display. The name
 * and both dates are set in separate try blocks, so a missing value in one of them leaves the
 * others filled.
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

import app.rating.AppConfig;
import app.model2.IssueReturnItem;

import com.squareup.picasso.Picasso;

public class IssueReturnAdapter extends RecyclerView.Adapter {
    public ArrayList<IssueReturnItem> issues;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IssueReturnAdapter.IssueReturnViewHolder issueHolder = (IssueReturnAdapter.IssueReturnViewHolder) holder;
        Picasso imageLoader;
        String imageUrl;
        // Falls back to the default image when the book has no image
        if (!this.issues.get(position).imageUrl.equalsIgnoreCase("") && !this.issues.get(position).imageUrl.equalsIgnoreCase("null")) {
            imageLoader = Picasso.get();
            imageUrl = Teacher_dashboard.libBookUrl + this.issues.get(position).imageUrl;
        } else {
            imageLoader = Picasso.get();
            imageUrl = AppConfig.defaultImageUrl;
        }

        imageLoader.load(imageUrl).into(issueHolder.bookImage, null);

        try {
            issueHolder.bookName.setText(this.issues.get(position).bookName.trim());
        } catch (Exception e) {
        }

        try {
            // The issue date is shown in the authorName view, and the return date below is shown
            // in the isbn view.
            issueHolder.authorName.setText("Issue: " + this.issues.get(position).issueDate.trim());
        } catch (Exception e) {
        }

        try {
            // The value is compared after trimming, so "", "  " or "NULL" all show "Not returned
            // yet"; any other value follows the Return: label.
            if (!this.issues.get(position).returnDate.trim().equalsIgnoreCase("") && !this.issues.get(position).returnDate.trim().equalsIgnoreCase("null")) {
                issueHolder.isbn.setText("Return: " + this.issues.get(position).returnDate.trim());
            } else {
                issueHolder.isbn.setText("Return: Not returned yet");
            }
        } catch (Exception e) {
        }

        // This line is outside any try block, so a null barcode throws from onBindViewHolder.
        issueHolder.barcode.setText(new StringBuilder("Bar Code: ").append(this.issues.get(position).barcode.trim()).toString());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.issue_returnbookdetailsteach, parent, false);
        return new IssueReturnAdapter.IssueReturnViewHolder(view);
    }

    public IssueReturnAdapter(Context context, ArrayList<IssueReturnItem> issues) {
        this.issues = issues;
    }

    @Override
    public int getItemCount() {
        return this.issues.size();
    }

    /**
     * Holds the row's five views; despite their names, authorName and isbn display the issue and
     * return dates.
     */
    public class IssueReturnViewHolder extends RecyclerView.ViewHolder {
        public TextView authorName;
        public TextView barcode;
        public ImageView bookImage;
        public TextView bookName;
        public TextView isbn;

        public IssueReturnViewHolder(View itemView) {
            super(itemView);
            this.bookName = (TextView) itemView.findViewById(R.id.bookname);
            this.authorName = (TextView) itemView.findViewById(R.id.authorname);
            this.isbn = (TextView) itemView.findViewById(R.id.isbn);
            this.bookImage = (ImageView) itemView.findViewById(R.id.bookimage);
            this.barcode = (TextView) itemView.findViewById(R.id.barcode);
        }
    }
}
