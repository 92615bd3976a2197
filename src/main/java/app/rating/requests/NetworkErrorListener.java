package app.rating.requests;

import android.widget.Toast;

import com.jaldarix.greenappsolution.Parent.Parent_dashboard;

import f.a.b.o_2;

public class NetworkErrorListener implements o_2.a_2 {
    public final Parent_dashboard dashboard;

    @Override
    public void a(f.a.b.s volleyError) {
        if (volleyError instanceof f.a.b.j_2) {
            Toast.makeText(this.dashboard.getApplicationContext(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
        } else if (volleyError instanceof f.a.b.q_2) {
            Toast.makeText(this.dashboard.getApplicationContext(), "Cannot connect to Server...Please try again!", Toast.LENGTH_SHORT).show();
        } else if (volleyError instanceof f.a.b.a_2) {
            Toast.makeText(this.dashboard.getApplicationContext(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
        } else if (volleyError instanceof f.a.b.l_2) {
            Toast.makeText(this.dashboard.getApplicationContext(), " Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
        } else if (volleyError instanceof f.a.b.r) {
            Toast.makeText(this.dashboard.getApplicationContext(), "Connection TimeOut! Please check your internet connection.", Toast.LENGTH_SHORT).show();
        }
    }

    public NetworkErrorListener(Parent_dashboard fragment_profile) {
        this.dashboard = fragment_profile;
    }
}
