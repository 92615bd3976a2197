package calendar.lib.core;

import com.jaldarix.greenappsolution.R;

/**
 * Layouts of the vendored calendar view.
 */
public final class CalendarLayouts {
    public static final int header_view = R.layout.calendar_header_view;
}
