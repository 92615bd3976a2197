package app.exam.addonline;

/**
 * A failure to load the section list is handled as UpdateErrorListener handles one: the shared progress
 * dialog is cleared and one generic message is shown.
 */
public class QuietErrorListener extends UpdateErrorListener {
    public QuietErrorListener(UpdateExamFragment fragment) {
        super(fragment);
    }
}
