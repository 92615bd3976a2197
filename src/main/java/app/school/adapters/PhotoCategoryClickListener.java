/*
 * Opens the student's photo list for the category a row was bound to, passing its category and
 * slug values as extras.
 */
package app.school.adapters;

import android.content.Intent;
import android.view.View;

import com.jaldarix.greenappsolution.Parent.ui.gallery.PhotoCategorywiseStudent;

public class PhotoCategoryClickListener implements View.OnClickListener {
    public final PhotoCategoryAdapter adapter;
    public final int position;

    public PhotoCategoryClickListener(PhotoCategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {

        // The position is fixed at bind time, while the list is read at click time.
        Intent intent=new Intent(adapter.context, PhotoCategorywiseStudent.class);
        intent.putExtra("category",adapter.photoCategories.get(position).category);
        intent.putExtra("slug",adapter.photoCategories.get(position).slug);
        adapter.context.startActivity(intent);

    }
}
