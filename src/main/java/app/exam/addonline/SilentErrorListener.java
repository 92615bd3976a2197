package app.exam.addonline;

/**
 * A failure to load the subject list is handled as UpdateErrorListener handles one: the shared progress
 * dialog is cleared and one generic message is shown.
 */
public class SilentErrorListener extends UpdateErrorListener {
    public SilentErrorListener(UpdateExamFragment fragment) {
        super(fragment);
    }
}
