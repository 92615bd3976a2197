/*
 * Adds nothing to GalleryErrorListener: the constructor only passes the gallery fragment up, so
 * error handling is wholly the parent's.
 */
package app.shared.core.admin.ui.gallery;

import com.jaldarix.greenappsolution.admin.ui.gallery.GalleryFragment;

import gallery.admin.network.GalleryErrorListener;

/**
 * Error side of the pending-images request: GalleryErrorListener.
 */
public class PendingImagesErrorListener extends GalleryErrorListener {
    public PendingImagesErrorListener(GalleryFragment fragment) {
        super(fragment);
    }
}
