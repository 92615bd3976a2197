/*
 * Handles the reply to an exam update sent from UpdateExamFragment. On success, it shows a
 * confirmation toast and asks OnlineExamFragment to reload its exam list with the fragment's
 * stored filters. It then closes the fragment. An error flag or an unparsable reply shows a retry
 * toast and leaves the fragment open.
 */
package app.exam.addonline;

import android.util.Log;
import android.widget.Toast;

import app.rating.AppConfig;
import com.android.volley.Response;

import org.json.JSONObject;

public class ExamUpdateListener implements Response.Listener {
    public final UpdateExamFragment host;

    public ExamUpdateListener(UpdateExamFragment fragment) {
        host = fragment;
    }

    @Override
    public void onResponse(Object obj) {
        String response = (String) obj;
        try {
            // Inside the try, so a failure while dismissing the dialog ends in the retry toast and
            // a log entry.
            AppConfig.progressDialog.dismiss();
            Log.i("Response", response);
            JSONObject object = new JSONObject(response);
            boolean error = object.optBoolean("error");
            if (!error) {
                Toast.makeText(host.context, "Updated Successfully", Toast.LENGTH_SHORT)
                        .show();
                // A failure reloading the exam list is swallowed so dismiss() still runs.
                try {
                    // Argument order matches ExamTeachBottomSheet's call: user, subdomain, class,
                    // section, term, assessment, subject.
                    OnlineExamFragment.getInstance().loadExams(host.userId, host.subdomain, host.classId, host.sectionId, host.termId, host.assessmentId, host.subjectId);
                } catch (Exception e) {
                }
                host.dismiss();
            } else if (error) {
                Toast.makeText(host.context, "Please Try Again", Toast.LENGTH_SHORT)
                        .show();
            }

        } catch (Exception e) {
            Log.e("Response", "Could not parse update response", e);
            Toast.makeText(host.context, "Please Try Again", Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
