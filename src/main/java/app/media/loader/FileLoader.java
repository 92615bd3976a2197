/*
 * Sets up a MediaStore query over the external Files URI with six columns including MIME_TYPE,
 * ordered newest first by DATE_ADDED; unlike the audio and video loaders, it assigns no MIME
 * filter strings.
 */
package app.media.loader;

import android.content.Context;
import android.provider.MediaStore;

public class FileLoader extends b.p.b.b_2 {
    public static final String[] COLUMNS = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.TITLE, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.DATE_ADDED, MediaStore.Files.FileColumns.MIME_TYPE};

    public FileLoader(Context context) {
        super(context);

        this.q = COLUMNS;
        this.p = MediaStore.Files.getContentUri("external");
        this.t = MediaStore.Files.FileColumns.DATE_ADDED + " DESC";
    }
}
