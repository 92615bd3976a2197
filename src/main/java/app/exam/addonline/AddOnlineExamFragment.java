/*
 * Collects the settings of an online exam and uploads them, with attached files, as multipart POST
 * requests. On creation it requests the class list. Choosing a class requests its sections,
 * choosing a section requests subjects and terms, and choosing a term requests assessments; each
 * response fills the next spinner, and each selection stores its id in a field. The date and time
 * pickers fill text views, and either time picker recomputes the duration text once both times are
 * set. Picked files accumulate in filePaths, and submit runs validateInputs and then
 * SubmitExamTask, which sends one request per path off the main thread.
 */
package app.exam.addonline;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.rating.AppConfig;
import app.rating.ProgressRequestBody;
import app.model.AssessmentItem;
import app.model.TermItem;
import app.model2.ClassItem;
import app.model2.SectionItem;
import app.model2.SubjectItem;
import school.gallery.ui.FileListAdapter;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.R;
import com.vincent.filepicker.activity.NormalFilePickActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class AddOnlineExamFragment extends Fragment {
    /**
     * Read by spinner position in the class listener, so its order must match the class spinner's
     * adapter.
     */
    ArrayList<ClassItem> classItems = new ArrayList<>();
    ArrayList<SectionItem> sectionItems = new ArrayList<>();
    ArrayList<SubjectItem> subjectItems = new ArrayList<>();
    ArrayList<TermItem> termItems = new ArrayList<>();
    /**
     * Set when a section is chosen and sent with the upload unless allSections is true.
     */
    String sectionId;
    String subjectId;
    TextView durationText;
    TextView endTimeText;
    TextView startTimeText;
    TextView examDateText;
    /**
     * The date and time fields below are refreshed to the current date or time each time a picker
     * opens and only seed its initial value.
     */
    int year;
    int month;
    int dayOfMonth;
    int hourOfDay;
    int minuteOfHour;
    String classId;
    Context context;
    EditText detailsEdit;
    EditText maxMarksEdit;
    EditText questionsEdit;
    private RecyclerView attachmentList;
    Button selectFileButton;
    FileListAdapter filePickerAdapter;
    /**
     * userId and subdomain come from shared preferences and are "N/A" when absent; termId is set
     * by the term spinner and posted when assessments are loaded.
     */
    String userId, subdomain, termId;
    Button submitButton;
    /**
     * Read from the "ses_id" preference and sent as "academic_session".
     */
    String sessionId;
    private ProgressBar progressBar;
    private LinearLayout progressBarLayout;
    private TextView percentageText;
    Spinner classSpinner;
    Spinner sectionSpinner;
    Spinner subjectSpinner;
    Spinner termSpinner;
    Switch addFileSwitch;
    LinearLayout chooseFileLayout;
    AlertDialog.Builder alertBuilder;
    /**
     * Path of the first entry in the most recent successful pick; validateInputs refuses to submit
     * while it is null or empty.
     */
    private String filePath = null;
    /**
     * Set to the multipart body's length just before each request is sent.
     */
    long contentLength = 0;
    String assessmentId;
    Switch allSectionSwitch;
    LinearLayout sectionLayout;
    /**
     * When true, the upload sends an empty "section" value in place of sectionId.
     */
    Boolean allSections = false;
    Spinner assessmentSpinner;
    ArrayList<AssessmentItem> assessmentItems = new ArrayList<>();
    /**
     * Grows with every pick and is what the upload iterates over, through a copy taken in
     * onPreExecute.
     */
    private ArrayList<String> filePaths = new ArrayList<String>();

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        View inflate = layoutInflater.inflate(R.layout.addonlineexamfrag, viewGroup, false);
        context = getActivity();
        classSpinner = inflate.findViewById(R.id.class_namespin);
        sectionSpinner = inflate.findViewById(R.id.sectionname);
        subjectSpinner = inflate.findViewById(R.id.subject_spin);
        termSpinner = inflate.findViewById(R.id.term_spin);
        assessmentSpinner = inflate.findViewById(R.id.assessment_spin);
        examDateText = inflate.findViewById(R.id.homeworkdate_tv);
        startTimeText = inflate.findViewById(R.id.starttime_tv);
        endTimeText = inflate.findViewById(R.id.endtime_tv);
        durationText = inflate.findViewById(R.id.durationtime_tv);
        questionsEdit = inflate.findViewById(R.id.no_ofques);
        maxMarksEdit = inflate.findViewById(R.id.maxmarks_et);
        detailsEdit = inflate.findViewById(R.id.details_et);
        addFileSwitch = inflate.findViewById(R.id.addfile);
        chooseFileLayout = inflate.findViewById(R.id.choosefile_ly);
        selectFileButton = inflate.findViewById(R.id.selectfile);
        attachmentList = inflate.findViewById(R.id.website_rv);
        submitButton = inflate.findViewById(R.id.submit);
        percentageText = inflate.findViewById(R.id.txtPercentage);
        progressBar = inflate.findViewById(R.id.progressBar);
        progressBarLayout = inflate.findViewById(R.id.progress_bar_ly);
        allSectionSwitch = inflate.findViewById(R.id.allsection);
        sectionLayout = inflate.findViewById(R.id.sectionlay);
        alertBuilder = new AlertDialog.Builder(context);

        // The preference file name is used exactly as written; the keys read here must match the
        // ones written under that name.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Regiter_id", Context.MODE_PRIVATE);
        userId = sharedPreferences.getString("user_id", "N/A");
        subdomain = sharedPreferences.getString("subdomain", "N/A");
        sharedPreferences.getString("academic_session", "N/A");
        sharedPreferences.getString("faculty_id_words", "N/A");
        sessionId = sharedPreferences.getString("ses_id", "N/A");
        // Failures while configuring the attachment list are swallowed, so the rest of the setup
        // still runs.
        try {
            attachmentList.setHasFixedSize(true);
            attachmentList.setNestedScrollingEnabled(false);
            // A span count of 1 lays the picked files out as a single column.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1);
            attachmentList.setLayoutManager(gridLayoutManager);

        } catch (Exception e) {
        }
        // AppConfig is initialised with the context before its URL fields are read for the first
        // request.
        AppConfig.init(context);

        // Starts the selection chain by requesting the class list; the later spinners are loaded
        // only from the selection listeners below.
        FacultyExamRequest NewsVolleyRequest = new FacultyExamRequest(AddOnlineExamFragment.this, Request.Method.POST, AppConfig.classListUrl, new ExamClassListener(AddOnlineExamFragment.this), new ExamFragmentErrorListener(AddOnlineExamFragment.this));
        AppController.getInstance().addToRequestQueue(NewsVolleyRequest);

        // The switch only shows or hides the picker area; files already picked stay in filePaths
        // and are still uploaded when it is off.
        addFileSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    chooseFileLayout.setVisibility(View.VISIBLE);
                } else {
                    chooseFileLayout.setVisibility(View.GONE);
                }
            }
        });
        // allSections is read on the upload thread when the section part is built, and the section
        // row is hidden while it is set.
        allSectionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    allSections = true;
                    sectionLayout.setVisibility(View.GONE);
                } else {
                    allSections = false;
                    sectionLayout.setVisibility(View.VISIBLE);
                }
            }
        });


        // Spinners call onItemSelected for their first item when an adapter is set, so loading
        // classes also triggers the section request for the first class.
        classSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                classId = classItems.get(position).id;
                // The old sections are dropped and the adapter removed before the new request, so
                // no section of the previous class stays selectable while it is pending.
                sectionItems.clear();
                sectionSpinner.setAdapter(null);
                ClassExamRequest sectionRequest = new ClassExamRequest(AddOnlineExamFragment.this, Request.Method.POST, AppConfig.sectionListUrl, new SectionResponseListener(AddOnlineExamFragment.this), new SectionErrorListener(AddOnlineExamFragment.this), classId);
                AppController.getInstance().addToRequestQueue(sectionRequest);
                Object item = parent.getItemAtPosition(position);
                if (item.equals("Select Category")) {
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Each section choice reloads both the subjects for the class and section pair and the
        // term list.
        sectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                sectionId = sectionItems.get(position).id;
                // The current ids are copied into locals, which are what the subject request
                // receives.
                String sectionID = sectionId;
                String classID = classId;
                subjectItems.clear();
                subjectSpinner.setAdapter(null);
                AppConfig.init(context);
                SectionUserRequest sectionUserRequest = new SectionUserRequest(AddOnlineExamFragment.this, Request.Method.POST, AppConfig.subjectListUrl, new ExamListListener(AddOnlineExamFragment.this), new ExamErrorIgnorer(AddOnlineExamFragment.this), classID, sectionID);
                AppController.getInstance().addToRequestQueue(sectionUserRequest);
                // Terms do not depend on the section, but they are reloaded here on each section
                // change, which in turn reloads assessments.
                loadTerms();

                Object item = parent.getItemAtPosition(position);
                if (item.equals("Select Category")) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        subjectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the id is stored; the subject does not trigger any further request.
                subjectId = subjectItems.get(position).id;
                Object item = parent.getItemAtPosition(position);
                if (item.equals("Select Category")) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        termSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A new term replaces the assessment list through loadAssessments.
                termId = termItems.get(position).id;
                loadAssessments(termId);
                Object item = parent.getItemAtPosition(position);
                if (item.equals("Select Category")) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        assessmentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The assessment id is read from assessmentId of the item at the chosen position.
                assessmentId = assessmentItems.get(position).assessmentId;
                Object item = parent.getItemAtPosition(position);
                if (item.equals("Select Category")) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        examDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker();
            }
        });
        startTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showStartTimePicker();
            }
        });
        endTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEndTimePicker();
            }
        });
        durationText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDurationDialog();
            }
        });
        selectFileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker allows up to 9 files filtered to the "pdf" suffix; its result returns
                // through onActivityResult under request code 1024.
                Intent intent = new Intent(context, NormalFilePickActivity.class);
                intent.putExtra("MaxNumber", 9);
                intent.putExtra("Suffix",
                        new String[] {"pdf"});
                startActivityForResult(intent, 1024);

            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submission starts only when every check passes. The button is disabled so that a
                // second task cannot start, and onPostExecute enables it again.
                if (validateInputs()) {

                    Toast.makeText(context, "Uploading...please wait..", Toast.LENGTH_SHORT).show();

                    submitButton.setEnabled(false);
                    new SubmitExamTask().execute();

                }
            }
        });
        return inflate;
    }
    /**
     * Opens a date picker seeded with today's date and writes the choice as day-month-year without
     * zero padding.
     */
    private void showDatePicker() {
        final Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // monthOfYear is zero-based, so 1 is added; day 7 of monthOfYear 0 is written as
                // "7-1-" followed by the year.
                examDateText.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
            }
        }, year, month, dayOfMonth);

        datePickerDialog.show();
    }
    /**
     * Shows a fixed list of durations in a dialog; tapping an entry copies its text into
     * durationText and closes the dialog, while Cancel and Apply only close it.
     */
    private void showDurationDialog() {
        ArrayList<String> subjectName_list = new ArrayList<String>();
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.listviewui);
        Button btncancel = dialog.findViewById(R.id.cancel);
        Button apply = dialog.findViewById(R.id.apply);
        TextView hEading = dialog.findViewById(R.id.heading);
        ListView subjectName_drop = dialog.findViewById(R.id.listview_state);
        hEading.setText("Select Duration");

        subjectName_list.add("00:30 min");
        subjectName_list.add("01:00 Hour");
        subjectName_list.add("01:30 Hour");
        subjectName_list.add("02:00 Hour");
        subjectName_list.add("02:30 Hour");
        subjectName_list.add("03:00 Hour");
        subjectName_list.add("03:30 Hour");
        subjectName_list.add("04:30 Hour");
        subjectName_list.add("05:00 Hour");
        subjectName_list.add("05:30 Hour");
        subjectName_list.add("06:00 Hour");
        subjectName_list.add("06:30 Hour");
        if (subjectName_list.size() != 0) {
            try {
                ArrayAdapter adapter = new ArrayAdapter(context, android.R.layout.simple_list_item_1, subjectName_list);
                subjectName_drop.setAdapter(adapter);
            } catch (Exception e) {

            }
        }
        subjectName_drop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The adapter holds Strings, so the item cast back is the exact label that is
                // shown and later uploaded.
                String duration = (String) adapterView.getItemAtPosition(position);

                durationText.setText(duration);
                dialog.dismiss();
            }
        });
        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });


        dialog.show();

    }



    /**
     * Opens a 12-hour time picker seeded with the current time, stores the chosen end time, and
     * recomputes the duration when both times are filled.
     */
    private void showEndTimePicker() {
        final Calendar calendar = Calendar.getInstance();
        hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        minuteOfHour = calendar.get(Calendar.MINUTE);
        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
            public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                // Hour and minute are not zero-padded; hour 9 and minute 5 give "9:5", which the
                // "HH:mm" parse below still accepts.
                endTimeText.setText(hour + ":" + minute);
                // Nothing is computed until both times are present; the duration text keeps
                // whatever it held before.
                if (startTimeText.getText().toString().trim().isEmpty() || endTimeText.getText().toString().trim().isEmpty()) {

                } else {
                    String startText = startTimeText.getText().toString().trim();
                    String endText = endTimeText.getText().toString().trim();
                    // Both values are parsed as times on the same epoch day in the default time
                    // zone, so their difference stays under one day in either direction.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                    try {
                        Date startDate = simpleDateFormat.parse(startText);
                        Date endDate = simpleDateFormat.parse(endText);

                        // Difference between start and end within a day, in hours and minutes
                        long time = endDate.getTime() - startDate.getTime();
                        // This removes whole days from the difference. The integer division
                        // truncates, so the sign of the difference is kept. For example, "9:0" to
                        // "11:30" is 9,000,000 ms, withinDay stays 9,000,000, hours is 2, minutes is 30 and
                        // the text is "02:30 Hour".
                        long withinDay = time - ((long) (((int) (time / 86400000)) * 86400000));
                        int hours = (int) (withinDay / 3600000);
                        // For an end before the start the remainder and minutes are negative too;
                        // "11:30" to "9:0" gives -9,000,000 ms, hours -2, minutes -30, and the
                        // text "02:30 Hour".
                        int minutes = (int) (withinDay - (3600000 * hours)) / 60000;
                        // An end time earlier than the start gives a negative hour count, which is
                        // flipped. So "11:0" to "9:0" also shows "02:00 Hour".
                        if (hours < 0) {
                            hours = -hours;
                        }
                        durationText.setText(String.format("%02d:%02d Hour", hours, Math.abs(minutes)));
                    } catch (Exception unused) {
                    }
                }
            }
        }, hourOfDay, minuteOfHour, false);
        // The third argument false makes the picker use the 12-hour display, although the values
        // passed back use the 24-hour hour.
        timePickerDialog.show();
        // The dialog buttons exist only after show().
        timePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.RED);
        timePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
    }
    /**
     * Fetches terms for AppConfig.subdomain and puts the parsed items in termItems. The spinner
     * adapter is replaced only when the list is non-empty. A response with "error" true, malformed
     * JSON or a network failure leaves the spinner as it was.
     */
    private void loadTerms() {
        StringRequest getLogin = new StringRequest(Request.Method.POST, AppConfig.termListUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The raw response is logged under the same tag used by the assessment
                        // loader.
                        Log.i("dashboard_imagee", response);
                        try {
                            JSONObject mainObj = new JSONObject(response);
                            // optBoolean returns false when "error" is absent, so a response
                            // without that key is treated as a success.
                            if (!mainObj.optBoolean("error")) {
                                // A missing "term" array throws, which skips the clearing and
                                // keeps the old list and adapter.
                                JSONArray itemArray = mainObj.getJSONArray("term");
                                {
                                    // The list is emptied only once the array has been read, just
                                    // before refilling.
                                    termItems.clear();
                                    for (int i = 0; i < itemArray.length(); i++) {
                                        // A non-object element makes object null and the next call
                                        // throws; the catch is then reached with only the earlier
                                        // items in termItems and no new adapter set.
                                        JSONObject object = itemArray.optJSONObject(i);
                                        String termId = object.optString("id");
                                        String termName = object.optString("term");
                                        termItems.add(new TermItem(termId, termName));
                                    }
                                    if (termItems.size() > 0) {
                                        // ArrayAdapter shows each TermItem through its toString,
                                        // and it wraps termItems itself, so the spinner position
                                        // matches the list index read in the term listener.
                                        ArrayAdapter<TermItem> lessonControllerAdapter = new ArrayAdapter<TermItem>(context, android.R.layout.simple_spinner_dropdown_item, termItems);
                                        lessonControllerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        termSpinner.setAdapter(lessonControllerAdapter);

                                    }
                                }
                            }

                        } catch (Exception e) {
                            Log.e("dashboard_imagee", "Failed to parse term list", e);
                        }
                    }
                },
                new Response.ErrorListener() {
                    //If any error occur This method is called
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                })
        {
            @Override
            //Passing the POST parameters of the request
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("subdomain", AppConfig.subdomain);
                return params;
            }
        };
        //Adding String request to Request queue
        AppController.getInstance().addToRequestQueue(getLogin);
    }

    /**
     * Same as the end-time picker with the roles swapped: stores the start time and recomputes the
     * duration when both times are set.
     */
    private void showStartTimePicker() {
        final Calendar calendar = Calendar.getInstance();
        hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        minuteOfHour = calendar.get(Calendar.MINUTE);
        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
            public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                startTimeText.setText(hour + ":" + minute);
                if (startTimeText.getText().toString().trim().isEmpty() || endTimeText.getText().toString().trim().isEmpty()) {

                } else {
                    String startText = startTimeText.getText().toString().trim();
                    String endText = endTimeText.getText().toString().trim();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                    try {
                        Date startDate = simpleDateFormat.parse(startText);
                        Date endDate = simpleDateFormat.parse(endText);

                        // Difference between start and end within a day, in hours and minutes
                        long time = endDate.getTime() - startDate.getTime();
                        // Same whole-day removal and hour and minute split as in the end-time
                        // picker, so both pickers produce identical duration text for the same
                        // pair.
                        long withinDay = time - ((long) (((int) (time / 86400000)) * 86400000));
                        int hours = (int) (withinDay / 3600000);
                        int minutes = (int) (withinDay - (3600000 * hours)) / 60000;
                        if (hours < 0) {
                            hours = -hours;
                        }
                        durationText.setText(String.format("%02d:%02d Hour", hours, Math.abs(minutes)));
                    } catch (Exception unused) {
                    }
                }
            }
        }, hourOfDay, minuteOfHour, false);
        timePickerDialog.show();
        timePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.RED);
        timePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
    }

    /**
     * Checks the fields in order and stops at the first one that is missing, marking or announcing
     * only that one; it returns true only when every check passes.
     */
    private boolean validateInputs() {
        try {

            // getSelectedItem returns null for a spinner with no items, and the toString call then
            // throws, so an unloaded spinner ends in the catch with the generic message.
            if (classSpinner.getSelectedItem().toString().isEmpty()) {
                Toast.makeText(context, "Select class", Toast.LENGTH_SHORT).show();
            } else if (sectionSpinner.getSelectedItem().toString().isEmpty()) {
                Toast.makeText(context, "Select Section", Toast.LENGTH_SHORT).show();
            } else if (subjectSpinner.getSelectedItem().toString().isEmpty()) {
                Toast.makeText(context, "Select Subject", Toast.LENGTH_SHORT).show();
            } else if (termSpinner.getSelectedItem().toString().isEmpty()) {
                Toast.makeText(context, "Select Term", Toast.LENGTH_SHORT).show();
            } else if (assessmentSpinner.getSelectedItem().toString().isEmpty()) {
                Toast.makeText(context, "Select Assessment", Toast.LENGTH_SHORT).show();
            } else if (examDateText.getText().toString().isEmpty()) {
                examDateText.requestFocus();
                examDateText.setError("Required");
            } else if (startTimeText.getText().toString().isEmpty()) {
                startTimeText.requestFocus();
                startTimeText.setError("Required");
            } else if (endTimeText.getText().toString().isEmpty()) {
                endTimeText.requestFocus();
                endTimeText.setError("Required");
            } else if (durationText.getText().toString().isEmpty()) {
                durationText.requestFocus();
                durationText.setError("Required");
            } else if (questionsEdit.getText().toString().isEmpty()) {
                questionsEdit.requestFocus();
                questionsEdit.setError("Required");
            } else if (maxMarksEdit.getText().toString().isEmpty()) {
                maxMarksEdit.requestFocus();
                maxMarksEdit.setError("Required");
            } else if (detailsEdit.getText().toString().isEmpty()) {
                detailsEdit.requestFocus();
                detailsEdit.setError("Required");
            } else if (filePath == null || filePath.isEmpty()) {
                Toast.makeText(context, "Please Select Valid Attachment", Toast.LENGTH_SHORT).show();
            } else {
                return true;
            }

        } catch (Exception e) {
            Toast.makeText(context, "All Field is Mandatory", Toast.LENGTH_SHORT).show();
        }

        return false;
    }

    /**
     * Requests the assessments of one term and rebuilds the assessment spinner from the response;
     * the termId parameter is what getParams posts.
     */
    private void loadAssessments(String termId) {
        StringRequest getLogin = new StringRequest(Request.Method.POST, AppConfig.assessmentListUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i("dashboard_imagee", response);
                        try {
                            JSONObject mainObj = new JSONObject(response);
                            // As in loadTerms, a missing "error" key counts as success.
                            boolean Error = mainObj.optBoolean("error");
                            // The list is cleared on any response that parses as JSON, even one
                            // with "error" true, and the spinner's adapter is told.
                            assessmentItems.clear();
                            // The previous adapter wraps assessmentItems itself, so after clearing
                            // it must be notified to drop the stale rows it still shows.
                            if (assessmentSpinner.getAdapter() instanceof ArrayAdapter) {
                                ((ArrayAdapter<?>) assessmentSpinner.getAdapter()).notifyDataSetChanged();
                            }


                            if (!Error) {
                                JSONArray itemArray = mainObj.getJSONArray("assessment");
                                {
                                    for (int i = 0; i < itemArray.length(); i++) {
                                        JSONObject object = itemArray.optJSONObject(i);
                                        // This termId is a local that shadows the method parameter
                                        // and is only stored in the item.
                                        String termId = object.optString("term_id");
                                        String assessment = object.optString("assessment");
                                        String maxMarks = object.optString("max_marks");
                                        String assessmentId = object.optString("assessment_id");
                                        assessmentItems.add(new AssessmentItem(termId, assessment, maxMarks, assessmentId));
                                    }
                                    // Both branches install a fresh adapter, so an empty result
                                    // leaves an empty spinner.
                                    if (assessmentItems.size() > 0) {
                                        ArrayAdapter<AssessmentItem> lessonControllerAdapter = new ArrayAdapter<AssessmentItem>(context, android.R.layout.simple_spinner_dropdown_item, assessmentItems);
                                        lessonControllerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        assessmentSpinner.setAdapter(lessonControllerAdapter);

                                    } else {
                                        ArrayAdapter<AssessmentItem> lessonControllerAdapter = new ArrayAdapter<AssessmentItem>(context, android.R.layout.simple_spinner_dropdown_item, assessmentItems);
                                        lessonControllerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        assessmentSpinner.setAdapter(lessonControllerAdapter);

                                    }
                                }
                            }

                        } catch (Exception e) {

                        }
                    }
                },
                new Response.ErrorListener() {
                    //If any error occur This method is called
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {
            @Override
            //Passing the POST parameters of the request
            protected Map<String, String> getParams() {
                // Runs when the request body is built; termId is the value captured when
                // loadAssessments was called.
                Map<String, String> params = new HashMap<String, String>();
                params.put("subdomain", AppConfig.subdomain);
                params.put("term_id", termId);
                return params;
            }
        };
        //Adding String request to Request queue
        AppController.getInstance().addToRequestQueue(getLogin);
    }
    /**
     * Handles only the picker result with code 1024 and RESULT_OK; everything else is ignored.
     * Every returned entry is added; filePath is the first. Both SDK branches do the same steps.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 1024 && resultCode == Activity.RESULT_OK) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                    intent.getData();
                    try {

                        // A null extra makes the loop throw, which is caught, and nothing is
                        // added.
                        ArrayList<f.m.a.m.b.e> list = intent.getParcelableArrayListExtra("ResultPickFILE");


                        // Each pick adds its paths, so picking again adds to the upload rather than
                        // replacing it.
                        for (f.m.a.m.b.e picked : list) filePaths.add(picked.d);

                        // The list view gets a fresh adapter over filePaths on each pick, so it
                        // shows every file picked so far.
                        filePickerAdapter = new FileListAdapter(context, R.layout.kidsnewsadmin_ui, filePaths);
                        attachmentList.setAdapter(new FileListAdapter(context, filePaths));
                        filePickerAdapter.notifyDataSetChanged();

                        // An empty result throws here after the loop and keeps the filePath of an
                        // earlier pick.
                        filePath = list.get(0).d;

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    intent.getData();

                    try {

                        ArrayList<f.m.a.m.b.e> list = intent.getParcelableArrayListExtra("ResultPickFILE");

                        // In this branch filePath is set before any path is added, so an empty
                        // result adds nothing and changes nothing.
                        filePath = list.get(0).d;

                        for (f.m.a.m.b.e picked : list) filePaths.add(picked.d);

                        filePickerAdapter = new FileListAdapter(context, R.layout.kidsnewsadmin_ui, filePaths);
                        attachmentList.setAdapter(new FileListAdapter(context, filePaths));
                        filePickerAdapter.notifyDataSetChanged();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // filePath is null only if no pick has ever succeeded; a failed pick after a
            // successful one shows no alert.
            if (filePath == null) {
                alertBuilder.setMessage("please select valid or another location of file.")
                        .setCancelable(true)
                        .setPositiveButton("Okay",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                AlertDialog alert = alertBuilder.create();
                alert.setTitle("Cannot find location of file.");
                alert.show();

            }
        }
    }

    /**
     * Uploads every picked path with the form fields on a background thread, shows progress on the
     * main thread, and reports the outcome of the last response.
     */
    public class SubmitExamTask extends AsyncTask<Void, Integer, String> {

        // Owning fragment, read by DownloadProgressListener
        public final AddOnlineExamFragment fragment = AddOnlineExamFragment.this;

        // Copy of filePaths taken on the main thread before the upload starts.
        private ArrayList<String> paths;

        // Lets DownloadProgressListener publish progress through this task.
        public void reportProgress(Integer... progress) {
            // publishProgress is protected and final in AsyncTask, so a listener outside this
            // class needs this public wrapper to reach onProgressUpdate.
            publishProgress(progress);
        }

        @Override
        protected void onPreExecute() {

            progressBar.setProgress(0);
            // Copying on the main thread keeps the background loop stable if filePaths changes
            // during the upload.
            paths = new ArrayList<String>(filePaths);
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            // The progress row stays hidden until the first update arrives.
            progressBarLayout.setVisibility(View.VISIBLE);
            progressBar.setProgress(progress[0]);
            percentageText.setText("Uploading " + progress[0] + "%");

        }

        @Override
        protected String doInBackground(Void... params) {
            // Each file overwrites this, so with several files the result reflects only the final
            // request.
            String responseString = null;
            // With an empty filePaths this returns null. If a request throws, this returns null.
            for (String a : paths) {
                // A new client is built per file and shut down in the finally block, including on
                // the early return.
                HttpClient httpclient = new DefaultHttpClient();
                HttpPost httppost = new HttpPost(AppConfig.addOnlineExamUrl);

                try {
                    // Progress from this body goes to DownloadProgressListener, which passes it to
                    // reportProgress on this task.
                    MultipartEntity multipartBuilder = new ProgressRequestBody(new DownloadProgressListener(AddOnlineExamFragment.SubmitExamTask.this));
                    File file = new File(a);
                    FileBody fileBody = null;
                    // The tests are substring matches on the whole path, taken in order, and the
                    // first hit wins; "report.pptx" matches ".ppt", and each listed type is
                    // attached unchanged as "attachments".
                    if(a.contains(".doc") || a.contains(".docx")){
                        // Word document
                        fileBody = new FileBody(file);
                        multipartBuilder.addPart("attachments", fileBody);
                    } else if(a.contains(".pdf")){
                        // PDF file
                        fileBody = new FileBody(file);
                        multipartBuilder.addPart("attachments", fileBody);
                    } else if(a.contains(".ppt") || a.contains(".pptx")){
                        // Powerpoint file
                        fileBody = new FileBody(file);
                        multipartBuilder.addPart("attachments", fileBody);
                    } else if(a.contains(".xls") || a.contains(".xlsx")){
                        // Excel file
                        fileBody = new FileBody(file);
                        multipartBuilder.addPart("attachments", fileBody);
                    } else if(a.contains(".rar") || a.contains(".zip")){
                        // Archive file
                        fileBody = new FileBody(file);
                        multipartBuilder.addPart("attachments", fileBody);
                    } else if(a.contains(".rtf")){
                        // RTF file
                        fileBody = new FileBody(file);
                        multipartBuilder.addPart("attachments", fileBody);
                    } else if(a.contains(".wav") || a.contains(".mp3")){
                        // WAV audio file
                        fileBody = new FileBody(file);
                        multipartBuilder.addPart("attachments", fileBody);
                    } else if(a.contains(".gif")){
                        // GIF file
                        fileBody = new FileBody(file);
                        multipartBuilder.addPart("attachments", fileBody);
                    } else if(a.contains(".txt")){
                        // Text file
                        fileBody = new FileBody(file);
                        multipartBuilder.addPart("attachments", fileBody);
                    } else if(a.contains(".3gp") || a.contains(".mpg") || a.contains(".mpeg") || a.contains(".mpe") || a.contains(".mp4") || a.contains(".avi")){
                        // Video files
                        fileBody = new FileBody(file);
                        multipartBuilder.addPart("attachments", fileBody);
                    } else {
                        // Anything else is treated as an image: scaled down and re-encoded as JPEG in the cache,
                        // falling back to the original file if that fails
                        try {
                            Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

                            // The copy is written under the app cache in "images" with the source
                            // file's name.
                            String filename = file.getName();
                            String dirPath = context.getCacheDir().getPath()
                                    + File.separator + "images";
                            String localPath = dirPath + File.separator + filename;
                            File fileToSend = new File(localPath);
                            File dirFile = fileToSend.getParentFile();
                            // The directory is created on first use so that the output stream can
                            // be opened.
                            if (!dirFile.exists()) {
                                dirFile.mkdirs();
                            }
                            FileOutputStream out = null;

                            try {
                                out = new FileOutputStream(localPath);

                                // These width and height values are passed with the source file to
                                // the helper, and its Bitmap is compressed to JPEG at quality 80
                                // into the cache file.
                                int requiredImageWidth = 612;
                                int requiredImageHeight = 816;
                                Bitmap scaledBitmap = f.g.a.b.d0.d_2.a(file, requiredImageWidth, requiredImageHeight);
                                scaledBitmap.compress(compressFormat, 80, out);

                            } finally {
                                // Flushing and closing run even when encoding throws, so the cache
                                // file is released before the fallback below.
                                if (out != null) {
                                    out.flush();
                                    out.close();
                                }
                            }
                            fileToSend = new File(localPath);

                            multipartBuilder.addPart("attachments", new FileBody(fileToSend));
                        } catch (Exception we) {
                            multipartBuilder.addPart("attachments", new FileBody(file));
                        }
                    }
                    // Every form field is repeated in each file's request, so the server receives
                    // the same fields once per file.
                    multipartBuilder.addPart("class_id", new StringBody(classId));
                    if (allSections) {
                        // An empty section value is what marks all sections in the request.
                        multipartBuilder.addPart("section", new StringBody(""));
                    } else {
                        multipartBuilder.addPart("section", new StringBody(sectionId));
                    }
                    // sessionId and subdomain are the preference values read in onCreateView.
                    multipartBuilder.addPart("academic_session", new StringBody(sessionId));
                    multipartBuilder.addPart("subdomain", new StringBody(subdomain));
                    multipartBuilder.addPart("term_id", new StringBody(termId));
                    multipartBuilder.addPart("assessment_id", new StringBody(assessmentId));
                    multipartBuilder.addPart("subject_id", new StringBody(subjectId));
                    // Text views are read on this background thread, so these values are whatever
                    // they show when each request is built.
                    multipartBuilder.addPart("exam_date", new StringBody(examDateText.getText().toString()));
                    multipartBuilder.addPart("start_time", new StringBody(startTimeText.getText().toString()));
                    multipartBuilder.addPart("end_time", new StringBody(endTimeText.getText().toString()));
                    multipartBuilder.addPart("duration", new StringBody(durationText.getText().toString()));
                    multipartBuilder.addPart("no_of_question", new StringBody(questionsEdit.getText().toString()));
                    multipartBuilder.addPart("max_marks", new StringBody(maxMarksEdit.getText().toString()));
                    multipartBuilder.addPart("details", new StringBody(detailsEdit.getText().toString()));
                    multipartBuilder.addPart("user_id", new StringBody(userId));
                    // The length is read before the entity is set and sent.
                    contentLength = multipartBuilder.getContentLength();
                    httppost.setEntity(multipartBuilder);
                    //Making server call
                    HttpResponse response = httpclient.execute(httppost);
                    HttpEntity r_entity = response.getEntity();
                    int statusCode = response.getStatusLine().getStatusCode();
                    // Only a 200 response body is kept. Any other status becomes plain text, which
                    // onPostExecute cannot parse as JSON, so the failure message is shown.
                    if (statusCode == 200) {
                        //Server response
                        responseString = EntityUtils.toString(r_entity);

                    } else
                        responseString = "Error occurred! Http Status Code: "
                                + statusCode;

                } catch (Exception e) {
                    e.printStackTrace();
                    // Returning here stops the loop; files already sent in earlier iterations stay
                    // uploaded and the result is treated as a failure.
                    return null;
                } finally {
                    // Shutting down releases the connection for this file's client whether the
                    // request succeeded or threw.
                    httpclient.getConnectionManager().shutdown();
                }

            }
            return responseString;
        }

        @Override
        protected void onPostExecute(String result) {
            // The button is enabled again before parsing, so a failed upload can be retried.
            submitButton.setEnabled(true);
            JSONObject mainObj;
            try {
                // A null result or one that is not JSON ends in the catch, which shows the failure
                // message.
                mainObj = new JSONObject(result);
                // As in the loaders, an absent "error" key counts as success.
                boolean error = mainObj.optBoolean("error");
                mainObj.optString("error_msg");
                if (!error) {
                    Toast.makeText(context, "Submit Successfully", Toast.LENGTH_SHORT).show();
                    // On success the screen closes through the activity's back handling.
                    getActivity().onBackPressed();



                } else {
                    Toast.makeText(context, "Failed!!", Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                Toast.makeText(context, "Failed!!", Toast.LENGTH_SHORT).show();
            }
            super.onPostExecute(result);
        }
    }
}
