/*
 * Renders app.school.core.ui.model.BookItem records, not app.rating.requests.BookItem, into
 * borrowbooksdetails_ui rows. Binding copies seven text fields, four of them with fixed labels. It
 * then asks Picasso to load the cover from Parent_dashboard.libraryBookUrl followed by the item's
 * imageUrl. That base is a static field read on every bind, so changing it affects only rows bound
 * afterwards.
 */
package app.school.core.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.school.core.ui.model.BookItem;
import com.jaldarix.greenappsolution.Parent.Parent_dashboard;
import com.jaldarix.greenappsolution.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * One row per library book: name, author, edition, language, pages, subject, publisher and its
 * cover, loaded from the school's library image folder.
 */
public class BookAdapter extends RecyclerView.Adapter<BookAdapter.BookViewHolder> {

    public Context context;
    public ArrayList<BookItem> books;

    /**
     * The only constructor; the stored context is not used by inflation or by the image load.
     */
    public BookAdapter(Context context, ArrayList<BookItem> books) {
        this.context = context;
        this.books = books;
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    @Override
    public BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.borrowbooksdetails_ui, parent, false);
        return new BookViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BookViewHolder holder, int position) {
        // Fetches the item once for all eight views.
        BookItem book = books.get(position);
        holder.bookName.setText(book.bookName);
        // Labels are fixed text, e.g. edition "3" shows as "Edition: 3"; language and subject get
        // no label. The author comes from the field spelled autherName.
        holder.authorName.setText("Author: " + book.autherName);
        holder.edition.setText("Edition: " + book.edition);
        holder.language.setText(book.language);
        holder.pages.setText("Pages: " + book.pages);
        holder.subject.setText(book.subject);
        holder.publishBy.setText("Publish by: " + book.publishBy);
        // An exception thrown while the request is built is swallowed, so binding still finishes
        // with the text set; download failures are handled later by Picasso, outside this block.
        try {
            Picasso.get().load(Parent_dashboard.libraryBookUrl + book.imageUrl).into(holder.bookImage);
        } catch (Exception e) {
        }
    }

    /**
     * Caches the seven text views and the cover image so each bind only sets content.
     */
    public class BookViewHolder extends RecyclerView.ViewHolder {
        public TextView bookName, authorName, edition, language, pages, subject, publishBy;
        public ImageView bookImage;

        public BookViewHolder(View itemView) {
            super(itemView);
            bookName = (TextView) itemView.findViewById(R.id.bookname);
            authorName = (TextView) itemView.findViewById(R.id.authorname);
            edition = (TextView) itemView.findViewById(R.id.edition);
            language = (TextView) itemView.findViewById(R.id.language);
            pages = (TextView) itemView.findViewById(R.id.page);
            subject = (TextView) itemView.findViewById(R.id.subject);
            publishBy = (TextView) itemView.findViewById(R.id.publishby);
            bookImage = (ImageView) itemView.findViewById(R.id.bookimage);
        }
    }
}
