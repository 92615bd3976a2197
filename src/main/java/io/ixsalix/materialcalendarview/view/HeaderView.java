/*
 * A RelativeLayout that inflates its header layout into itself, finds two ImageViews and a
 * TextView by id and gives each a click handler. Every constructor chains to the three-argument
 * one, so inflation happens once per instance.
 */
package io.ixsalix.materialcalendarview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import calendar.lib.core.CalendarViewIds;
import calendar.lib.core.CalendarLayouts;

public final class HeaderView extends RelativeLayout {
    public ImageView leftButton;
    public ImageView rightButton;

    public TextView dateTitle;

    public HeaderView(Context context) {
        this(context, null);
    }

    public HeaderView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public HeaderView(Context context, AttributeSet attr, int style) {
        super(context, attr, style);

        // With attachToRoot true, inflate adds the layout's views as children of this and returns
        // this, so the lookups below search this view's own tree.
        final View view =
                LayoutInflater.from(getContext()).inflate(CalendarLayouts.header_view, this, true);
        // The layout must contain all three ids with matching view types: a missing id yields null
        // and the setOnClickListener calls below throw NullPointerException, and a wrong type
        // fails the generic cast with ClassCastException.
        rightButton = view.findViewById(CalendarViewIds.right_button);
        leftButton = view.findViewById(CalendarViewIds.left_button);

        dateTitle = view.findViewById(CalendarViewIds.date_title);

        rightButton.setOnClickListener(this::onRightButtonClick);
        leftButton.setOnClickListener(this::onLeftButtonClick);
        dateTitle.setOnClickListener(e -> onDateTitleClick());
    }

    private void onDateTitleClick() {
    }

    private void onRightButtonClick(View v) {
    }

    private void onLeftButtonClick(View v) {
    }
}
