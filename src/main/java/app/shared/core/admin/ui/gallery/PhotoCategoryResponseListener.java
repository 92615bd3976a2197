package app.shared.core.admin.ui.gallery;

import com.jaldarix.greenappsolution.admin.ui.gallery.PhotoCategorywiseAdmin;

import gallery.admin.network.GalleryResponseHandler;

/**
 * Fills the approved photos of one category: GalleryResponseHandler.
 */
public class PhotoCategoryResponseListener extends GalleryResponseHandler {
    public PhotoCategoryResponseListener(PhotoCategorywiseAdmin admin) {
        super(admin);
    }
}
