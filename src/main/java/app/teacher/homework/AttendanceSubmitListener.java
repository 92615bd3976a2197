/*
 * Handles the server reply to an attendance submission. On success it clears the pending records,
 * opens Check_bigtick and closes the verify screen; otherwise it shows a toast.
 */
package app.teacher.homework;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.jaldarix.greenappsolution.Teacher.Check_bigtick;
import com.jaldarix.greenappsolution.Teacher.Verify_mark_attendance;

import org.json.JSONObject;

import app.rating.AppConfig;

import com.android.volley.Response;

public class AttendanceSubmitListener implements Response.Listener {
    public final Verify_mark_attendance screen;

    public AttendanceSubmitListener(Verify_mark_attendance activity) {
        screen = activity;
    }

    @Override
    public void onResponse(Object response) {
        String responseStr = (String) response;
        // Dismissed first, so the dialog closes whichever way parsing goes.
        AppConfig.progressDialog.dismiss();
        Log.i("fetchdetail2", responseStr);
        try {
            JSONObject jsonObject = new JSONObject(responseStr);
            // getBoolean throws when the key is missing or not boolean, which lands in the catch
            // and shows the failure toast.
            boolean error = jsonObject.getBoolean("error");
            if (error == false) {
                AttendanceStore.pendingRecords.clear();
                Intent intent = new Intent(screen.getApplicationContext(), Check_bigtick.class);
                screen.startActivity(intent);
                // Finishing removes the verify screen from the back stack once the success screen
                // has started.
                screen.finish();


            } else {
                Toast.makeText(screen, "Attendance was not saved", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(screen, "Attendance was not saved", Toast.LENGTH_LONG).show();
        }

    }
}
