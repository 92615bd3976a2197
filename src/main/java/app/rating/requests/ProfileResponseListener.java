/*
 * Success callback for the profile request. It closes the shared progress dialog and parses the
 * reply as JSON. Unless the "ERROR" flag is true, it reads fourteen fields from the "student"
 * object and passes them to the fragment's fillProfile. A malformed body or a missing "student"
 * object only prints a stack trace and leaves the views as they were.
 */
package app.rating.requests;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import app.rating.AppConfig;
import com.android.volley.Response;

public class ProfileResponseListener implements Response.Listener {

    public final ProfileFragment fragment;

    @Override
    public void onResponse(Object response) {
        String responseString = (String) response;
        // Dismissed before parsing, so the dialog closes even when parsing fails.
        AppConfig.progressDialog.dismiss();


        try {
            Log.i("Response", responseString);


            JSONObject jObj = new JSONObject(responseString);
            // optBoolean returns false when the upper-case "ERROR" key is absent, so a reply
            // without it is treated as success.
            boolean error = jObj.optBoolean("ERROR");
            if (!error) {
                JSONObject stduent_info = jObj.getJSONObject("student");

                // optString returns "" for absent keys, so missing fields show as empty text
                // instead of throwing. A JSON null becomes the text "null", which is one of the
                // names fillProfile treats as no photo.
                String studentName = stduent_info.optString("name");
                String gender = stduent_info.optString("gender");
                String dob = stduent_info.optString("dob");
                String address = stduent_info.optString("address");
                String city = stduent_info.optString("city");
                String className = stduent_info.optString("class");
                String section = stduent_info.optString("section");
                String firstName = stduent_info.optString("f_name");
                String middleName = stduent_info.optString("m_name");
                String mobile = stduent_info.optString("active_mobile");
                String registrationId = stduent_info.optString("registration_id");
                String roll = stduent_info.optString("roll_no");
                String cardNumber = stduent_info.optString("aadhar_no");
                String photo = stduent_info.optString("photo");

                Log.d("url_check", "onResponse: " + fragment.photoUrl);
                // The argument order must match fillProfile's parameter list exactly, because
                // every parameter is a String.
                fragment.fillProfile(studentName, gender, dob, address, city, className, section, firstName, middleName, mobile, registrationId, roll, cardNumber, photo );
            }
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
    }

    public ProfileResponseListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }
}
