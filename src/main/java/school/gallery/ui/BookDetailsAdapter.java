/*
 * Binds a list of BookItem records to RecyclerView rows that show a book's name, author, edition,
 * language, page count, subject, publisher and cover image. onCreateViewHolder inflates the row
 * layout and wraps it in a BookViewHolder, which looks up each view once. onBindViewHolder then
 * fills those views from the item at the given position. The list passed to the constructor is
 * kept by reference, and getItemCount reads its size, so the list must not be null once the
 * adapter is attached.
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

import app.model2.BookItem;

import com.squareup.picasso.Picasso;

public class BookDetailsAdapter extends RecyclerView.Adapter {
    public ArrayList<BookItem> books;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates BookViewHolder instances for
        // this adapter.
        BookDetailsAdapter.BookViewHolder bookHolder = (BookDetailsAdapter.BookViewHolder) holder;
        bookHolder.bookName.setText(this.books.get(position).bookName);
        TextView label = bookHolder.authorName;
        // Author, edition, pages and publisher get a label prefix, while language and subject are
        // shown bare. The text is built by string concatenation, so a null field appears as the
        // word null, e.g. "Author: null".
        label.setText("Author: " + this.books.get(position).autherName);
        label = bookHolder.edition;
        label.setText("Edition: " + this.books.get(position).edition);
        bookHolder.language.setText(this.books.get(position).language);
        label = bookHolder.pages;
        label.setText("Pages: " + this.books.get(position).pages);
        bookHolder.subject.setText(this.books.get(position).subject);
        label = bookHolder.publishBy;
        label.setText("Publish by: " + this.books.get(position).publishBy);

        try {
            // The cover URL is the library base URL from Teacher_dashboard followed by the item's
            // relative imageUrl. An exception while building or starting the load is ignored, so
            // the text fields set above stay filled.
            Picasso.get().load(Teacher_dashboard.libBookUrl + this.books.get(position).imageUrl).into(bookHolder.bookImage, null);
        } catch (Exception e) {
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.borrowbooksdetailsteach_ui, parent, false);
        return new BookDetailsAdapter.BookViewHolder(view);
    }

    public BookDetailsAdapter(Context context, ArrayList<BookItem> books) {
        this.books = books;
    }

    @Override
    public int getItemCount() {
        return this.books.size();
    }

    /**
     * Caches the row's views so binding does not repeat findViewById lookups. Each id must exist
     * in borrowbooksdetailsteach_ui; otherwise the matching field is null and binding throws a
     * NullPointerException.
     */
    public class BookViewHolder extends RecyclerView.ViewHolder {
        public TextView authorName;
        public ImageView bookImage;
        public TextView bookName;
        public TextView edition;
        public TextView language;
        public TextView pages;
        public TextView publishBy;
        public TextView subject;

        public BookViewHolder(View itemView) {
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
