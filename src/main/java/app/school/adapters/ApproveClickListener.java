/*
 * Opens the image-approval screen for the student photo category a row was bound to. The
 * category's category and slug values go along as extras.
 */
package app.school.adapters;

import android.content.Intent;
import android.view.View;

import com.jaldarix.greenappsolution.Parent.ui.gallery.Approve_images_student;

public class ApproveClickListener implements View.OnClickListener {

    public final StudentCategoryAdapter adapter;
    public final int position;
    public ApproveClickListener(StudentCategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {

        // The position is fixed at bind time, but the list is read at click time, so the adapter's
        // list must still hold that index when the row is tapped.
        Intent intent=new Intent(adapter.context, Approve_images_student.class);
        intent.putExtra("category",adapter.studentCategories.get(position).category);
        intent.putExtra("slug",adapter.studentCategories.get(position).slug);
        adapter.context.startActivity(intent);

    }


}
