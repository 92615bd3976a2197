package school.gallery.ui;

/**
 * Error side of a link edit: hides progress and shows the generic toast, as RequestErrorListener.
 */
public class ModifyErrorListener extends RequestErrorListener {
    public ModifyErrorListener(YoutubeAdapter adapter) {
        super(adapter);
    }
}
