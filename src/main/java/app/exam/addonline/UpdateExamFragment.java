/*
 * Edits one online exam in a bottom sheet. The constructor keeps the exam's current values, and
 * onCreateView copies them into the views, reads the user id and subdomain from shared preferences
 * and asks for the class list. Choosing a class requests its sections and choosing a section
 * requests its subjects, each step clearing the level below. Every request and listener object is
 * handed this fragment, whose public fields are their shared state.
 */
package app.exam.addonline;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import app.model2.ClassItem;
import app.model2.SectionItem;
import app.model2.SubjectItem;
import app.rating.AppConfig;
import com.android.volley.Request;
import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.R;

import java.util.ArrayList;
import java.util.Calendar;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet that modifies one online exam. It opens with the exam's date, times, duration,
 * questions, marks and details, and posts the edited values to updateExamUrl. The class, section
 * and subject spinners cascade as in ExamTeachBottomSheet; ExamUpdateListener reloads the exam
 * list with them after a successful update.
 */
public class UpdateExamFragment extends BottomSheetDialogFragment {

    /**
     * The hosting activity, set in onCreateView; the pickers, dialogs and progress calls all use
     * it, so it is null before the view is created.
     */
    public Context context;
    public Spinner classSpinner;
    public Spinner sectionSpinner;
    public Spinner subjectSpinner;
    /**
     * Backing lists for the three spinners; the selection handlers index them by spinner position,
     * so each list must hold its items in the same order as the adapter that shows them.
     */
    public ArrayList<ClassItem> classes = new ArrayList<>();
    public ArrayList<SectionItem> sections = new ArrayList<>();
    public ArrayList<SubjectItem> subjects = new ArrayList<>();
    /**
     * Read from the Regiter_id preferences in onCreateView; either one becomes the text N/A when
     * its key is missing.
     */
    public String userId, subdomain;
    /**
     * Ids of the current spinner choices, null until a selection is made; a new class choice
     * replaces classId but leaves sectionId and subjectId at their earlier values until new
     * sections and subjects are picked.
     */
    public String classId, sectionId, subjectId;
    /**
     * No term or assessment is chosen in this sheet, so these stay empty and do not narrow the
     * reloaded list.
     */
    public String termId = "", assessmentId = "";
    /** The id of the exam being modified, sent as online_exam_id. */
    public String title;
    public TextView homeworkDateTv, startTimeTv, endTimeTv, durationTv;
    public EditText questionsEt, maxMarksEt, detailsEt;
    public Button submitButton;
    /**
     * The exam's values as passed in; they are read only once, to fill the views, and after that
     * the edited values live in the views.
     */
    public final String examDate, startTime, endTime, duration, questions, marks, details;

    /**
     * The exam id is kept in title; the other arguments are stored unchanged.
     */
    public UpdateExamFragment(String id, String examDate, String startTime, String endTime, String duration,
                              String questions, String marks, String details) {
        this.title = id;
        this.examDate = examDate;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.questions = questions;
        this.marks = marks;
        this.details = details;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_sheet_updateexam, container, false);
        context = getActivity();
        classSpinner = view.findViewById(R.id.class_namespin);
        sectionSpinner = view.findViewById(R.id.sectionname);
        subjectSpinner = view.findViewById(R.id.subject_spin);
        homeworkDateTv = view.findViewById(R.id.homeworkdate_tv);
        startTimeTv = view.findViewById(R.id.starttime_tv);
        endTimeTv = view.findViewById(R.id.endtime_tv);
        durationTv = view.findViewById(R.id.durationtime_tv);
        questionsEt = view.findViewById(R.id.no_ofques);
        maxMarksEt = view.findViewById(R.id.maxmarks_et);
        detailsEt = view.findViewById(R.id.details_et);
        submitButton = view.findViewById(R.id.submitdetails);

        // Prefills the editable views with the exam's current values; the spinners get no preset
        // choice and fill from the network.
        homeworkDateTv.setText(examDate);
        startTimeTv.setText(startTime);
        endTimeTv.setText(endTime);
        durationTv.setText(duration);
        questionsEt.setText(questions);
        maxMarksEt.setText(marks);
        detailsEt.setText(details);

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Regiter_id", Context.MODE_PRIVATE);
        userId = sharedPreferences.getString("user_id", "N/A");
        subdomain = sharedPreferences.getString("subdomain", "N/A");

        AppConfig.showProgress(context);
        AppController.getInstance().addToRequestQueue(new SubjectRequest(this, Request.Method.POST, AppConfig.facultyUrl,
                new ClassListListener2(this), new IgnoreErrorListener(this)));

        // Any class choice, including the automatic first selection once an adapter is set,
        // empties the sections and detaches the section adapter before requesting the new class's
        // sections, so a stale section cannot be picked while the request is in flight.
        classSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                classId = classes.get(position).id;
                sections.clear();
                sectionSpinner.setAdapter(null);
                AppController.getInstance().addToRequestQueue(new SectionListRequest(UpdateExamFragment.this, Request.Method.POST,
                        AppConfig.sectionsUrl, new SectionListListener(UpdateExamFragment.this),
                        new QuietErrorListener(UpdateExamFragment.this), classId));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Works like the class handler one level down: it records the section, clears the subjects
        // and asks examsUrl for the subjects of this class and section, but unlike the class
        // handler it shows the progress dialog first.
        sectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                sectionId = sections.get(position).id;
                subjects.clear();
                subjectSpinner.setAdapter(null);
                AppConfig.showProgress(context);
                AppController.getInstance().addToRequestQueue(new ClassSectionRequest(UpdateExamFragment.this, Request.Method.POST,
                        AppConfig.examsUrl, new SubjectListListener(UpdateExamFragment.this),
                        new SilentErrorListener(UpdateExamFragment.this), classId, sectionId));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Only records the subject id; no request is made.
        subjectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                subjectId = subjects.get(position).id;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The picker opens on today's date, not on the exam date shown. Calendar months start at
        // 0, so one is added: picking the fifth of March gives 5-3- and the year, with no zero
        // padding.
        homeworkDateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int year, int month, int day) {
                        homeworkDateTv.setText(day + "-" + (month + 1) + "-" + year);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        // Each time view gets its own listener, which holds the view to write into.
        startTimeTv.setOnClickListener(new TimeClickListener(startTimeTv));
        endTimeTv.setOnClickListener(new TimeClickListener(endTimeTv));
        // Offers fixed labels in half-hour steps from 00:30 to 06:30 and shows the chosen label
        // text as is.
        durationTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] durations = {"00:30 min", "01:00 Hour", "01:30 Hour", "02:00 Hour", "02:30 Hour",
                        "03:00 Hour", "03:30 Hour", "04:00 Hour", "04:30 Hour", "05:00 Hour", "05:30 Hour",
                        "06:00 Hour", "06:30 Hour"};
                new AlertDialog.Builder(context).setTitle("Select Duration").setItems(durations,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                durationTv.setText(durations[which]);
                            }
                        }).show();
            }
        });

        // Shows the progress dialog and posts the update; the request object is built from this
        // fragment, and ExamUpdateListener or UpdateErrorListener handles the reply.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConfig.showProgress(context);
                AppController.getInstance().addToRequestQueue(new UpdateExamRequest(UpdateExamFragment.this, Request.Method.POST,
                        AppConfig.updateExamUrl, new ExamUpdateListener(UpdateExamFragment.this),
                        new UpdateErrorListener(UpdateExamFragment.this)));
            }
        });
        return view;
    }

    /** Writes the picked time as hour:minute, as AddOnlineExamFragment does. */
    public class TimeClickListener implements View.OnClickListener {
        /**
         * The text view that the chosen time is written into.
         */
        public final TextView target;

        public TimeClickListener(TextView target) {
            this.target = target;
        }

        @Override
        public void onClick(View v) {
            // Opens at the current time in a 12-hour dialog, but the result is written as hour of
            // day and minute with no padding: 9:05 in the evening becomes 21:5.
            Calendar calendar = Calendar.getInstance();
            new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker picker, int hour, int minute) {
                    target.setText(hour + ":" + minute);
                }
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show();
        }
    }
}
