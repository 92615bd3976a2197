/*
 * Opens the teacher approval screen for one photo category when its row is tapped. It passes that
 * category's name and slug as extras, and the adapter and row index come from
 * PhotoCategoryAdapter's bind step.
 */
package school.gallery.ui;

import android.content.Intent;
import android.view.View;

import com.jaldarix.greenappsolution.Teacher.ui.gallery.Approve_images_teacher;

public class ApproveClickListener implements View.OnClickListener
{
    public final int position;
    public final PhotoCategoryAdapter adapter;

    public ApproveClickListener(PhotoCategoryAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(adapter.context, Approve_images_teacher.class);
        // The item is looked up at click time, so the index must still be valid in adapter.items
        // when the user taps.
        intent.putExtra("category",adapter.items.get(position).name);
        intent.putExtra("slug",adapter.items.get(position).slug);
        adapter.context.startActivity(intent);
    }
}
