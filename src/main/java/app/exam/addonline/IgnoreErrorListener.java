package app.exam.addonline;

/**
 * A failure to load the class list is handled as UpdateErrorListener handles one: the shared progress
 * dialog is cleared and one generic message is shown.
 */
public class IgnoreErrorListener extends UpdateErrorListener {
    public IgnoreErrorListener(UpdateExamFragment fragment) {
        super(fragment);
    }
}
