/*
 * Opens the category-wise teacher photo screen for one folder when its row is tapped, passing the
 * folder's name and slug as extras. PhotoFolderAdapter creates one listener per bound row.
 */
package school.gallery.ui;

import android.content.Intent;
import android.view.View;

import com.jaldarix.greenappsolution.Teacher.ui.gallery.PhotoCategorywiseTeacher;

public class CategoryClickListener implements View.OnClickListener
{
    public final int position;
    public final PhotoFolderAdapter adapter;

    public CategoryClickListener(PhotoFolderAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        // Uses the adapter's context, which onCreateViewHolder sets from the parent view.
        Intent intent = new Intent(adapter.context, PhotoCategorywiseTeacher.class);
        intent.putExtra("category",adapter.items.get(position).name);
        intent.putExtra("slug",adapter.items.get(position).slug);
        adapter.context.startActivity(intent);
    }
}
