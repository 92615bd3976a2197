/*
 * Shows an exam PDF and, for students, counts down to the exam's end time. onCreate reads the exam
 * extras and the stored role and subdomain, then builds the file URL. It computes the milliseconds
 * left until the end time and constructs pdfView with this activity as its listener. pdfView
 * reports back through the three a(...) overloads: a progress toast, an error toast, or, on
 * success, a new pdfAdapter built from the file's last path segment. The countdown toasts the time
 * left on each tick. When it finishes, it marks the list entry available in the parent exam screen
 * and leaves. onDestroy cancels the timer and releases what the adapter holds.
 */
package com.jaldarix.greenappsolution.Parent.ui.onlineexam;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldarix.greenappsolution.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.model.ExamItem;
import app.exam.answersheet.AnswerSheetUploadFragment;
import app.rating.AppConfig;

import j.a.a.a.e.d_2;
import j.a.a.a.e.f_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class ShowPdfActivity extends AppCompatActivity implements j.a.a.a.f.a_2.a_3 {

    public String imageName;
    public String subdomain;
    public Context context;
    public String userRole;
    public FloatingActionButton addFloatingButton;
    public ArrayList<ExamItem> homeworkList;
    public String examId;
    public String examDate;
    public String endTime;

    /**
     * Epoch milliseconds for now and for the exam end, both cut to whole minutes by the
     * format-then-parse steps in onCreate. remainingMillis is their difference and sets the
     * countdown length. If parsing fails, all three keep their default of 0.
     */
    public long currentMillis;
    public long endMillis;
    public long remainingMillis;

    /**
     * Last '/'-separated segment of imageName. It is handed to the adapter only after a successful
     * load.
     */
    public String fileName;
    /**
     * Index into homeworkList, kept as a string and parsed again in onFinish.
     */
    public String position;

    private ExamCountdownTimer examTimer;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the left-to-right slide as the activity closes. The countdown's onFinish also
        // leaves through here.
        overridePendingTransition(R.anim.slide_from_left,R.anim.slide_to_right);

    }

    public j.a.a.a.d_2 pdfView;
    public d_2 pdfAdapter;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops any later tick or onFinish from reaching a destroyed activity. Without
        // it, onFinish would still edit the list and call onBackPressed.
        if (examTimer != null) {
            examTimer.cancel();
        }
        // pdfAdapter stays null unless the success callback ran. Reading its fields then throws,
        // and the empty catch swallows the error.
        try {
            // release the page bitmaps and the PDF renderer held by the adapter
            j.a.a.a.e.a_2 holder = pdfAdapter;
            if (holder.f != null) {
                f_2 bitmapPages = (f_2) holder.f;
                // Recycles every non-null bitmap in the first bitmapPages.b slots and clears each
                // slot, so nothing recycled can be drawn again.
                for (int i = 0; i < bitmapPages.b; i++) {
                    if (bitmapPages.a[i] != null) {
                        bitmapPages.a[i].recycle();
                        bitmapPages.a[i] = null;
                    }
                }
            }
            if (holder.e != null)
                holder.e.close();
        } catch (Exception e) {
        }
    }

    @Override
    public void a(int progress, int max) {
        try {
            Toast.makeText(this, "Please Wait...Opening PDF", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }

    @Override
    public void a(Exception error) {
        try {
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(String name, String file) {
        try {
            Toast.makeText(this, "open Successfully", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
        // The adapter is created only here, after success, from fileName (the last path segment)
        // rather than from the full URL.
        pdfAdapter = new d_2(this, fileName);
        pdfView.setAdapter(pdfAdapter);
        setContentView(pdfView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // hide the action bar
        getSupportActionBar().hide();
        setContentView(R.layout.activity_show_pdf);

        context = ShowPdfActivity.this;

        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {

        }

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The "path" extra is read and thrown away.
            bundle.getString("path");
            imageName = bundle.getString("imagename");
            examId = bundle.getString("exam_id");
            examDate = bundle.getString("examdate");
            endTime = bundle.getString("endtime");
            position = bundle.getString("position");
        }

        try {
            // If this throws, homeworkList stays null; the catch in onFinish then absorbs the
            // failed lookup.
            homeworkList = getIntent().getParcelableArrayListExtra("homeworklist");

        } catch (Exception e) {

        }

        addFloatingButton = (FloatingActionButton) findViewById(R.id.addfloating);

        // Only userRole and subdomain are kept. A missing role comes back as "N/A", which counts
        // as non-student, so the upload button is hidden and no timer starts.
        SharedPreferences sharedPreferences = getSharedPreferences("Regiter_id", MODE_PRIVATE);
        sharedPreferences.getString("user_id", "N/A");
        userRole = sharedPreferences.getString("userrole", "N/A");
        sharedPreferences.getString("class_idstu","N/A");
        sharedPreferences.getString("sections_idstu", "N/A");
        sharedPreferences.getString("username","N/A");
        subdomain = sharedPreferences.getString("subdomain", "N/A");

        if (userRole.equalsIgnoreCase("student")) {
            addFloatingButton.setVisibility(View.VISIBLE);
        } else {
            addFloatingButton.setVisibility(View.GONE);
        }

        long timeStamp = System.currentTimeMillis();
        Date date = new Date(timeStamp);

        String convertedDate = "";
        try {
            // Turns the yyyy-MM-dd exam date into dd.MM.yyyy so it fits the combined pattern used
            // below.
            SimpleDateFormat orderDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date adminFormat = orderDateFormat.parse(examDate);

            orderDateFormat = new SimpleDateFormat("dd.MM.yyyy");
            convertedDate = orderDateFormat.format(adminFormat);

        } catch (Exception theException) {
            theException.printStackTrace();
        }

       //calculate time
        String calculateTIme;
        SimpleDateFormat timeFormat = new SimpleDateFormat("dd.MM.yyyy, HH:mm");


        // With endTime "11:30", this gives the converted date followed by ", 11:30". If the date
        // failed to convert, the leading empty string makes the parse below fail.
        calculateTIme = convertedDate  + ", " + endTime;
        // Formatting now and parsing it back drops seconds and milliseconds. For example, 10:45:40
        // against an end of 11:30 gives 45 minutes, which is 2,700,000 ms.
        String currentTime = timeFormat.format(date);

        Date dateCurrentTime = null;
        Date dateCalculateTime = null;

        try {

            dateCurrentTime = timeFormat.parse(currentTime);
            dateCalculateTime = timeFormat.parse(calculateTIme);

            currentMillis = dateCurrentTime.getTime();
            endMillis = dateCalculateTime.getTime();
            remainingMillis = endMillis - currentMillis;

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (userRole.equalsIgnoreCase("student")) {
            // Ticks once a second. A zero or negative remainder, such as an end time already past
            // or a failed parse, makes the timer finish straight away.
            examTimer = new ExamCountdownTimer(remainingMillis, 1000);
            examTimer.start();
        }

        addFloatingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnswerSheetUploadFragment fragment = new AnswerSheetUploadFragment(examId);
                fragment.show(getSupportFragmentManager(), fragment.getTag());
            }
        });

        // The imagename extra must be present here. For "uploads/exam/paper.pdf" the loop leaves
        // fileName as "paper.pdf"; a name with no '/' is kept whole.
        String[] url = imageName.split("/");

        for (String Strings : url) {

            fileName = Strings;
        }

        // Unlike fileName, the URL uses the full imageName under the stored subdomain, passed
        // through AppConfig.fileUrl.
        String PathPosition = AppConfig.fileUrl("https://api.example/include/sub-domain/" + subdomain + "/" + imageName);

        // Passing this activity makes it the listener that receives the a(...) callbacks.
        pdfView = new j.a.a.a.d_2(context, PathPosition, this);
    }

    public class ExamCountdownTimer extends CountDownTimer {

        public ExamCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {


            // Builds hours modulo 24, minutes modulo 60 and seconds modulo 60, with no zero
            // padding. For example, 3,725,000 ms shows as "1:2:5".
            String hms = TimeUnit.MILLISECONDS.toHours(millisUntilFinished) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisUntilFinished)) + ":"
                    + (TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished))) + ":"
                    + (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));

            Toast toast = Toast.makeText(getApplicationContext(), "Time Remaining : " + hms, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 0);
            toast.show();

        }

        @Override
        public void onFinish() {

            Toast.makeText(context, "Time over!!", Toast.LENGTH_SHORT).show();
            if (userRole.equalsIgnoreCase("student")) {
                try {
                    // Marks the exam row available, refreshes that row through the parent's static
                    // instance and restarts the parent's timer for it. A null list, a bad position
                    // or a missing instance is only printed, and the activity still goes back
                    // below.
                    homeworkList.get(Integer.parseInt(position)).status = "available";
                    OnlineExamParentActivity.instance.examAdapter.notifyItemChanged(Integer.parseInt(position));
                    OnlineExamParentActivity.instance.startExamTimer(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                onBackPressed();
            }

        }
    }

}
