/*
 * Click handler for the rating dialog's submit button. It marks the prompt as never to be shown
 * again, shows the chosen rating in a toast, and dismisses the dialog without opening any store
 * page.
 */
package app.rating;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

/**
 * onClickListener for clicking "Submit" button
 */
public final class RatingSubmitListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Context context;
    public final SharedPreferences.Editor editor;
    public final RatingBar ratingBar;

    public RatingSubmitListener(SharedPreferences.Editor editor, RatingBar ratingBar, Context context, Dialog dialog) {
        this.editor = editor;
        this.ratingBar = ratingBar;
        this.context = context;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // With a null editor, the flag is not saved, so the toast and dismiss still happen.
        if (this.editor != null) {
            this.editor.putBoolean("dontshowagain", true);
            this.editor.commit();
        }

        // ratingBar and dialog are dereferenced without checks, so both must be non-null.
        float rating = this.ratingBar.getRating();
        String message = String.valueOf(rating);
        Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
        this.dialog.dismiss();
    }
}
