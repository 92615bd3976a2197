package app.exam.addonline;

import app.rating.AppConfig;

import f.a.b.o_2;
import f.a.b.s;

/**
 * On any request error, this only closes the shared progress dialog. The bottom sheet argument is
 * not kept.
 */
public class ErrorDismissListener implements o_2.a_2 {
    public ErrorDismissListener(ExamTeachBottomSheet examTeachBottomSheet) {
    }

    @Override
    public void a(s error) {
        AppConfig.progressDialog.dismiss();
    }
}
