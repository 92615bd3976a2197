/*
 * Adds nothing to GalleryResponseListener: its one constructor hands the gallery fragment up, so
 * any response handling is the parent's.
 */
package app.shared.core.admin.ui.gallery;

import com.jaldarix.greenappsolution.admin.ui.gallery.GalleryFragment;

import gallery.admin.network.GalleryResponseListener;

/**
 * Fills the admin gallery's pending strip: GalleryResponseListener.
 */
public class PendingImagesResponseListener extends GalleryResponseListener {
    public PendingImagesResponseListener(GalleryFragment fragment) {
        super(fragment);
    }
}
