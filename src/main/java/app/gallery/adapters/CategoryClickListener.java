/*
 * Handles clicks on ApproveFolderAdapter rows. At click time it reads the folder at the stored
 * position and uses the adapter's context to start PhotoCategorywiseAdmin, passing the folder's
 * name as "category" and its slug as "slug".
 */
package app.gallery.adapters;

import android.content.Intent;
import android.view.View;

import com.jaldarix.greenappsolution.admin.ui.gallery.PhotoCategorywiseAdmin;

public class CategoryClickListener implements View.OnClickListener {


    public final int position;
    public final ApproveFolderAdapter adapter;

    public CategoryClickListener(ApproveFolderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.context, PhotoCategorywiseAdmin.class);
        i.putExtra("category",adapter.folders.get(position).name);
        i.putExtra("slug",adapter.folders.get(position).slug);
        adapter.context.startActivity(i);

    }
}
