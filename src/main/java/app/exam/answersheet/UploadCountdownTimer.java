/*
 * Runs the answer-sheet upload window for one exam row. On each tick it marks that row
 * "available", refreshes it, shows the remaining time as h:m:s in a toast and sets the activity's
 * examStatus to "no". When time runs out it marks the row "na", sets examStatus to "yes" and calls
 * the activity's onBackPressed. The row index is kept as a string and parsed on every use, so it
 * must hold a decimal integer within the exams list.
 */
package app.exam.answersheet;

import android.os.CountDownTimer;
import android.view.Gravity;
import android.widget.Toast;

import com.jaldarix.greenappsolution.Parent.ui.onlineexam.OnlineExamParentActivity;

import java.util.concurrent.TimeUnit;

/** Countdown Timer for upload answer sheet */
public class UploadCountdownTimer extends CountDownTimer {
    public final OnlineExamParentActivity activity; public final String position;

    @Override public void onFinish() { after_countdown();  }

    @Override public void onTick(long millisUntilFinished) { on_tick(millisUntilFinished);}

    public UploadCountdownTimer(OnlineExamParentActivity activity, long millisInFuture, long countDownInterval, String position) {
        super(millisInFuture, countDownInterval);

        this.activity = activity;
        this.position = position;
    }

    private void after_countdown(){

        // A toast failure is swallowed so the status changes below still run.
        try { Toast.makeText(activity.context, "done!", Toast.LENGTH_SHORT).show(); } catch (Exception ss){}

        activity.examStatus = "yes";

        activity.examAdapter.exams.get(Integer.parseInt(position) ).status = "na";
        activity.examAdapter.notifyItemRangeChanged(Integer.parseInt(position), 1);

        activity.onBackPressed();
    }

    private void on_tick(long millisUntilFinished){
        // Each part subtracts the next larger unit. For 3,725,000 ms that gives 1 hour, 62 − 60 =
        // 2 minutes and 3725 − 3720 = 5 seconds, shown as 1:2:5 with no zero padding.
        String hms = (TimeUnit.MILLISECONDS.toHours(millisUntilFinished) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisUntilFinished))) + ":"
                +(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished))) + ":"
                + (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));

        activity.examAdapter.exams.get(Integer.parseInt(position) ).status = "available";
        activity.examAdapter.notifyItemRangeChanged(Integer.parseInt(position), 1);

        Toast toast = Toast.makeText(activity.getApplicationContext(), "20 Min for upload answer sheet images : " + hms, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();

        activity.examStatus = "no";
    }
}
