/*
 * Sets up a MediaStore query for audio files: six columns, the external Files URI, newest-first
 * order by DATE_ADDED and a three-way MIME type filter, all written into inherited fields by the
 * constructor.
 */
package app.media.loader;

import android.content.Context;
import android.provider.MediaStore;

public class AudioLoader extends b.p.b.b_2 {
    public static final String[] COLUMNS = {MediaStore.Files.FileColumns._ID, MediaStore.Audio.AudioColumns.TITLE, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.DATE_ADDED, MediaStore.Audio.AudioColumns.DURATION};

    public AudioLoader(Context context) {
        super(context);

        this.q = COLUMNS;
        this.p = MediaStore.Files.getContentUri("external");
        this.t = MediaStore.Files.FileColumns.DATE_ADDED + " DESC";

        this.r =
                MediaStore.Files.FileColumns.MIME_TYPE + "=? or "
                        + MediaStore.Files.FileColumns.MIME_TYPE + "=? or "
                        + MediaStore.Files.FileColumns.MIME_TYPE + "=?";
        // One value for each ? marker in the string above, matched by position, so adding a type
        // means extending both and keeping their counts equal.
        this.s = new String[]{"audio/mpeg", "audio/mp3", "audio/x-ms-wma"};
    }
}
