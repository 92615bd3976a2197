/*
 * Handles the delete reply and first closes the progress dialog. When the JSON "error" flag is
 * false it removes the row's item from the adapter, refreshes the list and reports success by
 * toast and snackbar. When the flag is true it reports "Please Try Again" the same two ways. A
 * reply that is not JSON is logged and gets only the toast.
 */
package app.teacher.homework;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.jaldarix.greenappsolution.Teacher.Homework_teacher;
import com.google.android.material.snackbar.Snackbar;

import org.json.JSONObject;

import app.rating.AppConfig;

public class DeleteHomeworkResponseListener implements Response.Listener {

    public final Homework_teacher.HomeworkAdapter listState;
    public final int position;
    public final View view;

    public DeleteHomeworkResponseListener(Homework_teacher.HomeworkAdapter listState, int position, View v) {
        this.listState = listState;
        this.position = position;
        this.view = v;
    }

    @Override
    public void onResponse(Object response) {
        String result = (String) response;
        String msg;
        try {
            AppConfig.progressDialog.dismiss();
            Log.i("Response", result);
            JSONObject jsonObject = new JSONObject(result);
            // A reply without "error" gives false from optBoolean, so it counts as a successful
            // delete.
            boolean is_error = jsonObject.optBoolean("error");
            if (!is_error) {
                // The list changes only after the server confirms, so a failed delete leaves the
                // row shown.
                listState.items.remove(listState.items.get(position));
                listState.notifyDataSetChanged();
                msg = "Deleted Successfully";
                Toast.makeText(listState.homeworkTeacher.context, msg, Toast.LENGTH_SHORT).show();
                Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_LONG);
                snackbar.setAction("", null);
                snackbar.show();
            } else if (is_error) {
                msg = "Please Try Again";
                Toast.makeText(listState.homeworkTeacher.context, msg, Toast.LENGTH_SHORT).show();
                Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_LONG);
                snackbar.setAction("", null);
                snackbar.show();
            }
        } catch (Exception e) {
            Log.e("Response", "Could not read delete reply", e);
            Toast.makeText(listState.homeworkTeacher.context, "Please Try Again", Toast.LENGTH_SHORT).show();
        }
    }
}
