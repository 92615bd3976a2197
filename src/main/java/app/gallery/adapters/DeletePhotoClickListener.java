/*
 * On click, removes the stored path from a PhotoAdapter and notifies the RecyclerView.
 */
package app.gallery.adapters;

import android.view.View;

public class DeletePhotoClickListener implements View.OnClickListener {


    public final int position;
    public final PhotoAdapter adapter;

    public DeletePhotoClickListener(PhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        adapter.paths.remove(position);
        adapter.notifyItemRemoved(position);
        // Rebinding the later rows gives their delete listeners new positions. With four paths,
        // deleting position 1 moves the old rows 2 and 3 to positions 1 and 2.
        adapter.notifyItemRangeChanged(position,adapter.paths.size());
    }
}
