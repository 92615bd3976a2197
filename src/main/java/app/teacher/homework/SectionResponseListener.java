/*
 * Parses a section list reply for a homework row and appends each section to the adapter's shared
 * sections list. When that list is not empty, it binds the list to the given spinner.
 */
package app.teacher.homework;

import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.jaldarix.greenappsolution.Teacher.Homework_teacher;

import org.json.JSONArray;
import org.json.JSONObject;

import app.model2.SectionItem;

import com.android.volley.Response;

public class SectionResponseListener implements Response.Listener {
    public final Homework_teacher.HomeworkAdapter screen;
    /**
     * Spinner that receives the adapter built from sections.
     */
    public final Spinner spinner;

    public SectionResponseListener(Homework_teacher.HomeworkAdapter homeworkAdapter,Spinner sp){
        screen=homeworkAdapter;
        spinner=sp;
    }

    @Override
    public void onResponse(Object response) {
        String resp=(String)response;
        Log.i("dashboard_imagee", resp);
        try {
            JSONObject jsonObject = new JSONObject(resp);
            // A missing error flag reads as false, and the reply is parsed as a success.
            boolean errorFlag = jsonObject.optBoolean("error");
            if (errorFlag == false) {
                JSONArray sectionArray = jsonObject.getJSONArray("section");
                for (int i = 0; i < sectionArray.length(); i++) {
                    JSONObject jsonobject = sectionArray.optJSONObject(i);
                    String sec_id = jsonobject.optString("id");
                    String section = jsonobject.optString("section");
                    // Sections accumulate in the adapter-level list; nothing clears it here, so a
                    // second reply adds to the first.
                    screen.sections.add(new SectionItem(sec_id, section));
                }



                if (screen.sections.size()>0) {
                // The context comes from the owning Homework_teacher screen.
                ArrayAdapter arrayAdapter = new ArrayAdapter(screen.homeworkTeacher.context, android.R.layout.simple_spinner_dropdown_item, screen.sections);
                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(arrayAdapter);

                } }} catch (Exception e) {
            // Unlike the subject reply, no progress dialog is dismissed and no toast appears;
            // failures are only logged.
            Log.e("dashboard_imagee", "Could not parse section reply", e);
        }
    }
}
