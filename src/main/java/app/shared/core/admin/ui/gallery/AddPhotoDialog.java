package app.shared.core.admin.ui.gallery;

import gallery.admin.network.PhotoUploadFragment;

/**
 * The admin gallery's add-photo sheet: the photo upload form, shown under TAG.
 */
public class AddPhotoDialog extends PhotoUploadFragment {
    public static final String TAG = "AddPhotoDialog";
}
