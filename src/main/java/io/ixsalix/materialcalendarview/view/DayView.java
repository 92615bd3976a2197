/*
 * A TextView subclass whose one- and two-argument constructors pass null attributes and a zero
 * style attribute down to the three-argument constructor, so all construction goes through one
 * TextView call.
 */
package io.ixsalix.materialcalendarview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import calendar.lib.core.model.day.CalendarDay;

public final class DayView extends TextView {

    public DayView(Context context) {
        this(context, null);
    }

    public DayView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    /**
     * A defStyleAttr of 0 tells TextView not to look up a default style attribute from the theme.
     */
    public DayView(Context context, AttributeSet attr, int style) {
        super(context, attr, style);
    }

    public CalendarDay getDay() {
        return null;
    }

    public void setDay(CalendarDay date) {
        // always throws
        throw new NullPointerException();
    }
}
