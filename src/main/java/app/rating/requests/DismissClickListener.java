/*
 * Click handler that dismisses whatever dialog the dashboard's dialog field holds when the click
 * happens.
 */
package app.rating.requests;

import android.view.View;

import com.jaldarix.greenappsolution.Parent.Parent_dashboard;

public class DismissClickListener implements View.OnClickListener {

    public final Parent_dashboard dashboard;

    public DismissClickListener(Parent_dashboard dashboard) {
        this.dashboard = dashboard;
    }


    @Override
    public void onClick(View v) {
        dashboard.dialog.dismiss();
    }
}
