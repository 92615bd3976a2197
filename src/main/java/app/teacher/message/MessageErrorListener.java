/*
 * Handles a failed reply send by closing the shared progress dialog and showing one generic toast
 * on the fragment's activity, whatever type of Volley error arrives.
 */
package app.teacher.message;

import android.widget.Toast;

import app.rating.AppConfig;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class MessageErrorListener implements Response.ErrorListener {

    public final TeacherReplyFragment fragment;

    public MessageErrorListener(TeacherReplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        AppConfig.progressDialog.dismiss();
        Toast.makeText(fragment.getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
    }

}
