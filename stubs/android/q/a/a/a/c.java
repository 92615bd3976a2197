// Stand-in for the showcase guide view library (not served): a dimmed overlay on the activity with a title and text
// box next to the target view; c() shows it, a touch (anywhere, or on the target for targetView) dismisses it.
package q.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class c extends FrameLayout {

    // Which touches dismiss the guide.
    public enum a_2 {anywhere, targetView}

    // Where the text box goes: auto puts it below the target when the target is in the upper half, else above.
    public enum b_2 {auto}

    // Told when the guide is dismissed.
    public interface c_2 {
        default void a(View view) {
        }
    }

    public final View target;
    public b_2 g = b_2.auto;
    public a_2 h = a_2.targetView;
    public c_2 j;
    private final LinearLayout box;
    private final TextView titleView;
    private final TextView contentView;

    public c(Context context, View view, Object unused) {
        super(context);
        target = view;
        setBackgroundColor(0x99000000);
        box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        contentView = new TextView(context);
        contentView.setTextColor(Color.DKGRAY);
        contentView.setVisibility(GONE);
        box.addView(titleView);
        box.addView(contentView);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setContentText(String content) {
        contentView.setText(content);
        contentView.setVisibility(VISIBLE);
    }

    public void setTitleTextSize(int size) {
        titleView.setTextSize(size);
    }

    public void setContentTextSize(int size) {
        contentView.setTextSize(size);
    }

    public void c() {
        ViewGroup decor = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private Rect targetRect() {
        int[] at = new int[2];
        int[] self = new int[2];
        target.getLocationOnScreen(at);
        getLocationOnScreen(self);
        int left = at[0] - self[0];
        int top = at[1] - self[1];
        return new Rect(left, top, left + target.getWidth(), top + target.getHeight());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (target == null) {
            return;
        }
        Rect rect = targetRect();
        int height = bottom - top;
        int y = rect.centerY() < height / 2 ? rect.bottom : rect.top - box.getMeasuredHeight();
        y = Math.max(0, Math.min(y, height - box.getMeasuredHeight()));
        box.layout(0, y, box.getMeasuredWidth(), y + box.getMeasuredHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP
                && (h == a_2.anywhere || target == null || targetRect().contains((int) event.getX(), (int) event.getY()))) {
            ((ViewGroup) getParent()).removeView(this);
            if (j != null) {
                j.a(target);
            }
        }
        return true;
    }
}
