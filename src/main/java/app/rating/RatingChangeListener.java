package app.rating;

import android.widget.RatingBar;

/**
 * Rating bar listener that ignores rating changes
 */
public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public RatingChangeListener() {
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
    }
}
