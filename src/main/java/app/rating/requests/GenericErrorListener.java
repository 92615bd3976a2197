package app.rating.requests;

import android.widget.Toast;

import com.jaldarix.greenappsolution.Parent.Parent_dashboard;

import app.rating.AppConfig;
import f.a.b.o_2;

public class GenericErrorListener implements o_2.a_2 {

    public final Parent_dashboard dashboard;

    public GenericErrorListener(Parent_dashboard view) {
        dashboard = view;
    }

    @Override
    public void a(f.a.b.s volleyError) {
        AppConfig.progressDialog.dismiss();
        Toast.makeText(this.dashboard.getApplicationContext(), "something wrong", Toast.LENGTH_SHORT).show();
    }

}
