/*
 * Marks the image at the stored position. If its name is not yet in the shared
 * ApproveRejectImageAdapter.selectedImages list, the name is added and the holder's cross overlay
 * is shown.
 */
package app.gallery.adapters;

import android.view.View;

public class SelectImageClickListener implements View.OnClickListener {


    public final int position;
    public final ApproveRejectImageAdapter adapter;
    public final ApproveRejectImageAdapter.ApproveRejectImageViewHolder holder;

    public SelectImageClickListener(ApproveRejectImageAdapter adapter, int position, ApproveRejectImageAdapter.ApproveRejectImageViewHolder holder) {
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // This check keeps each name in the list at most once, so a single tap on the cross always
        // clears the mark.
        if (!ApproveRejectImageAdapter.selectedImages.contains(adapter.images.get(position).name)) {

            ApproveRejectImageAdapter.selectedImages.add(adapter.images.get(position).name);
            holder.crossLayout.setVisibility(View.VISIBLE);
        }
    }
}
