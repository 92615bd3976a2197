package calendar.lib.core;

import com.jaldarix.greenappsolution.R;

/**
 * View ids of the vendored calendar view's header: the two arrows and the month title.
 */
public final class CalendarViewIds {
    public static final int left_button = R.id.left_button;
    public static final int right_button = R.id.right_button;
    public static final int date_title = R.id.date_title;
}
