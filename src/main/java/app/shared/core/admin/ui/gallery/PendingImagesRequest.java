package app.shared.core.admin.ui.gallery;

import com.jaldarix.greenappsolution.admin.ui.gallery.GalleryFragment;

import gallery.admin.network.GalleryRequest;

import com.android.volley.Response;

/**
 * The pending-images request of the admin gallery: GalleryRequest, which posts status "pending".
 */
public class PendingImagesRequest extends GalleryRequest {
    public PendingImagesRequest(GalleryFragment fragment, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(fragment, method, url, listener, errorListener);
    }
}
