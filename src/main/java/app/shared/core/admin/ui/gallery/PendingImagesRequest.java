package app.shared.core.admin.ui.gallery;

import com.jaldarix.greenappsolution.admin.ui.gallery.GalleryFragment;

import gallery.admin.network.GalleryRequest;

/**
 * The pending-images request of the admin gallery: GalleryRequest, which posts status "pending".
 */
public class PendingImagesRequest extends GalleryRequest {
    public PendingImagesRequest(GalleryFragment fragment, int method, String url, f.a.b.o_2.b_2 listener, f.a.b.o_2.a_2 errorListener) {
        super(fragment, method, url, listener, errorListener);
    }
}
