/*
 * Sets up a MediaStore query for videos: eight columns including the bucket id and bucket name,
 * the external Video media URI rather than the Files URI, newest-first order by DATE_ADDED and a
 * filter on two MIME types.
 */
package app.media.loader;

import android.content.Context;
import android.provider.MediaStore;

public class VideoLoader extends b.p.b.b_2 {
    public static final String[] COLUMNS = {MediaStore.Files.FileColumns._ID, MediaStore.Video.VideoColumns.TITLE, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE, MediaStore.Video.VideoColumns.BUCKET_ID, MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME, MediaStore.Files.FileColumns.DATE_ADDED, MediaStore.Files.FileColumns.DURATION};

    public VideoLoader(Context context) {
        super(context);

        this.q = COLUMNS;
        this.p = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        this.t = MediaStore.Files.FileColumns.DATE_ADDED + " DESC";

        this.r =
                MediaStore.Files.FileColumns.MIME_TYPE + "=? or "
                        + MediaStore.Files.FileColumns.MIME_TYPE + "=?";
        // Matched by position to the two ? markers in the string above, so the counts must stay
        // equal.
        this.s = new String[]{"video/mpeg", "video/mp4"};
    }
}
