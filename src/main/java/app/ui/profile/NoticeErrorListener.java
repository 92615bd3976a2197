package app.ui.profile;

import android.widget.Toast;

import com.jaldarix.greenappsolution.admin.ui.Profile.SendFragment;

import app.rating.AppConfig;

import f.a.b.j_2;
import f.a.b.l_2;
import f.a.b.o_2;
import f.a.b.q_2;
import f.a.b.r;
import f.a.b.s;

/**
 * Maps notice request failures to user messages.
 */
public class NoticeErrorListener implements o_2.a_2 {
    public final SendFragment fragment;

    public NoticeErrorListener(SendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(s apiError) {
        // The dialog is always dismissed, even when no toast follows.
        AppConfig.progressDialog.dismiss();
        // j_2, a_2 and l_2 get the connectivity message, q_2 the server message and r the timeout
        // message. Any other type shows nothing.
        if (!(apiError instanceof j_2)) {
            if (apiError instanceof q_2) {
                Toast.makeText(this.fragment.getActivity(), "Cannot connect to Server...Please try again!", Toast.LENGTH_SHORT).show();
            } else if (apiError instanceof f.a.b.a_2) {
                Toast.makeText(this.fragment.getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
            } else if (apiError instanceof l_2) {
                Toast.makeText(this.fragment.getActivity(), " Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
            } else if (apiError instanceof r) {
                Toast.makeText(this.fragment.getActivity(), "Connection TimeOut! Please check your internet connection.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this.fragment.getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
        }
    }
}
