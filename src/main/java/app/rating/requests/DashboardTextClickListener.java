/*
 * Click handler that reads the current text of two input views and passes both, in that order, to
 * the dashboard's static password-change helper.
 */
package app.rating.requests;

import android.view.View;
import android.widget.TextView;

import com.jaldarix.greenappsolution.Parent.Parent_dashboard;

public class DashboardTextClickListener implements View.OnClickListener {

    public final Parent_dashboard dashboard;
    public final TextView firstInput;
    public final TextView secondInput;

    public DashboardTextClickListener(Parent_dashboard dashboard, TextView firstInput, TextView secondInput) {
        this.dashboard = dashboard;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
    }

    @Override
    public void onClick(View view) {
        // The text is read when the click happens, not at construction, so the latest typed values
        // are sent.
        Parent_dashboard.changePasswordFor(dashboard, firstInput.getText().toString(), secondInput.getText().toString());
    }
}
