/*
 * Waits three seconds, then dismisses the progress dialog held statically in AppConfig.
 */
package app.rating.requests;

import com.jaldarix.greenappsolution.Parent.CheckAttendacne;

import app.rating.AppConfig;

// Dismisses the progress dialog after three seconds.
public class DismissDelayRunnable implements Runnable {
    public DismissDelayRunnable(CheckAttendacne.AttendanceListener outer) {
    }

    public void run() {
        try {
            // The sleep blocks whichever thread calls run, and an interrupt during it skips the
            // dismiss.
            Thread.sleep(3000);
            AppConfig.progressDialog.dismiss();
        } catch (InterruptedException e) {
        }
    }
}
