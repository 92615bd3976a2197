package app.teacher.message;

import android.widget.Toast;

import app.rating.AppConfig;

import f.a.b.o_2;
import f.a.b.s;

/**
 * Every error type gets the same toast, and the progress dialog is always dismissed.
 */
public class MessageErrorListener implements o_2.a_2 {

    public final TeacherReplyFragment fragment;

    public MessageErrorListener(TeacherReplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(s error) {

        AppConfig.progressDialog.dismiss();
        Toast.makeText(fragment.getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
    }

}
