/*
 * Opens the subject-details screen for a tapped library category, passing the category's link
 * under the extra key "subjectname".
 */
package app.rating.requests;

import android.content.Intent;
import android.view.View;

import com.jaldarix.greenappsolution.Parent.Category_lib;
import com.jaldarix.greenappsolution.Parent.ui.library.Categorylib_Subjectdetails;

public class SubjectClickListener implements View.OnClickListener {
    public final int position;
    public final Category_lib.CategoryAdapter adapter;

    public SubjectClickListener(Category_lib.CategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, Categorylib_Subjectdetails.class);
        // The position is fixed at construction, so bannerItems must still contain it when the
        // click happens.
        intent.putExtra("subjectname", adapter.bannerItems.get(position).link);
        // Starts from the adapter's stored context.
        adapter.context.startActivity(intent);
    }
}
