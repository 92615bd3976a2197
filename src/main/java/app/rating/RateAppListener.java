/*
 * Click handler for the rating dialog's rate button. It opens the app's store page, marks the
 * prompt as never to be shown again, shows the chosen rating, and closes the dialog.
 */
package app.rating;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

/**
 * onClickListener for Clicking "Rate" button
 * Takes user to Google Play to rate app
 */
public final class RateAppListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Context context;
    public final SharedPreferences.Editor editor;
    public final RatingBar ratingBar;

    public RateAppListener(Context context, SharedPreferences.Editor editor, RatingBar ratingBar, Dialog dialog) {
        this.context = context;
        this.editor = editor;
        this.ratingBar = ratingBar;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // Open the app's store page
        try {
            // The store URI is built from the running package name. If no app can handle it, the
            // exception falls back to the web URL formed from AppConfig.playStoreUrl plus the same
            // package name.
            this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.context.getPackageName())));
        } catch (Exception anfe) {
            // Open in Browser
            this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.playStoreUrl + this.context.getPackageName())));
        }

        // A null editor skips the preference write, but the rest of the click still runs.
        if (this.editor != null) {
            this.editor.putBoolean("dontshowagain", true);
            // commit writes synchronously, so the flag is stored before the dialog closes.
            this.editor.commit();
        }

        float rating = this.ratingBar.getRating();
        // The float rating is shown as is. For example, 3.5 stars produces the text "3.5".
        String message = String.valueOf(rating);
        Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
        this.dialog.dismiss();
    }
}
