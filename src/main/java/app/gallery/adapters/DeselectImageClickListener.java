/*
 * Unmarks the image at the stored position. If its name is in the shared
 * ApproveRejectImageAdapter.selectedImages list, the name is removed and the holder's cross
 * overlay is hidden.
 */
package app.gallery.adapters;

import android.view.View;

public class DeselectImageClickListener implements View.OnClickListener {


    public final int position;
    public final ApproveRejectImageAdapter adapter;
    public final ApproveRejectImageAdapter.ApproveRejectImageViewHolder holder;

    public DeselectImageClickListener(ApproveRejectImageAdapter adapter, int position, ApproveRejectImageAdapter.ApproveRejectImageViewHolder holder) {
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Because of this check, tapping the cross of an image that is not marked changes nothing.
        if (ApproveRejectImageAdapter.selectedImages.contains(adapter.images.get(position).name)) {

            ApproveRejectImageAdapter.selectedImages.remove(adapter.images.get(position).name);
            holder.crossLayout.setVisibility(View.GONE);
        }
    }
}
