/*
 * Decides from two saved preferences whether the rating dialog is due, then builds the dialog and
 * gives each control its own listener; one preferences editor is shared by the three buttons'
 * listeners.
 */
package app.rating;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RatingBar;

import com.jaldarix.greenappsolution.R;

/**
 * The rate-the-app dialog that the rating listeners serve: "Rate Now" opens the store page,
 * "Remind Later" asks again a day later, "No Thanks" never again.
 */
public final class RateAppDialog {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    public static final long REMIND_AFTER = 24L * 60 * 60 * 1000;

    public static void showIfDue(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("rate_app", Context.MODE_PRIVATE);
        // With no saved time the stored value defaults to 0, so the first call passes this check
        // unless the never flag is set.
        if (prefs.getBoolean("dontshowagain", false)
                || System.currentTimeMillis() - prefs.getLong("currentmili_sec", 0) < REMIND_AFTER) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        Dialog dialog = new Dialog(context);
        dialog.setTitle("Rate the app");
        // The layout must contain rate_app_bar and the three button ids; otherwise findViewById
        // returns null and the calls below throw.
        dialog.setContentView(R.layout.dialog_rate_app);
        RatingBar ratingBar = dialog.findViewById(R.id.rate_app_bar);
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener());
        dialog.findViewById(R.id.rate_app_now).setOnClickListener(new RateAppListener(context, editor, ratingBar, dialog));
        dialog.findViewById(R.id.rate_app_later).setOnClickListener(new RemindLaterListener(editor, dialog));
        dialog.findViewById(R.id.rate_app_never).setOnClickListener(new RatingSubmitListener(editor, ratingBar, context, dialog));
        dialog.show();
    }
}
