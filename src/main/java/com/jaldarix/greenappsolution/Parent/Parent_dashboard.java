/*
 * Shows the home screen for a signed-in parent or student: it reads school and login values from
 * SharedPreferences, fills the drawer header and the dashboard cards, and wires each card to a
 * feature screen. Drawer items either lay a fragment over the card layout, restart the dashboard,
 * open a change-password dialog, or clear stored login data and leave for the school-URL or login
 * screen. onCreate asks for permissions, attaches the network listener, shows a first-run tooltip,
 * may register the device token and schedules a daily alarm. onResume and onPause pair up the
 * connectivity receiver and the background animation, and onPostResume starts a store-version
 * check.
 */
package com.jaldarix.greenappsolution.Parent;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.jaldarix.greenappsolution.About_us;
import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.Enter_Url_Page;
import com.jaldarix.greenappsolution.Login;
import com.jaldarix.greenappsolution.R;
import com.jaldarix.greenappsolution.Parent.ui.gallery.Gallery_Student;
import com.jaldarix.greenappsolution.Parent.ui.brivibex.BrivibexStudentActivity;
import com.jaldarix.greenappsolution.Parent.ui.notice.NoticeparentActivity;
import com.jaldarix.greenappsolution.Parent.ui.notification.NotificationparentActivity;
import com.jaldarix.greenappsolution.Parent.ui.onlineexam.OnlineExamParentActivity;
import com.jaldarix.greenappsolution.Parent.ui.reportcard.Report_Student;
import com.jaldarix.greenappsolution.Parent.ui.syllabus.SyllabusActivity;
import com.jaldarix.greenappsolution.Parent.ui.website.WebsiteSpecificSchoolActivity;
import com.jaldarix.greenappsolution.Parent.ui.youtube.YoutubeparentActivity;
import com.jaldarix.greenappsolution.service.AlarmReceiver;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.karumi.dexter.Dexter;
import com.squareup.picasso.Picasso;

import app.school.main.CommonUtils;
import app.rating.NetworkReceiver;
import app.rating.RateAppDialog;
import app.rating.requests.CategoryDashboardResponse;
import app.rating.requests.DashboardRequest;
import app.rating.requests.DashboardTextClickListener;
import app.rating.requests.DismissClickListener;
import app.rating.requests.GenericErrorListener;
import app.rating.requests.MyTeacherFragment;
import app.rating.requests.NetworkErrorListener;
import app.rating.requests.PasswordChangeRequest;
import app.rating.requests.PasswordChangeResponse;
import app.rating.requests.PermissionErrorListener;
import app.rating.requests.PermissionsListener;
import app.rating.requests.ProfileFragment;
import app.rating.requests.RateAppClickListener;
import app.ui.elearning.ElearningFragment;
import app.ui.examschedule.ExamScheduleFragment;
import app.brivibex.ui.BriviBexFragment;
import app.ui.rfid.RfidAttendanceFragment;
import app.ui.syllabus.SyllabusFragment;
import app.ui.website.WebsiteFragment;
import app.fcm.notify.DeviceTokenManager;
import com.android.volley.Request;
import f.g.a.c.a.a.d_2;
import f.g.a.c.a.b.c;

import java.util.Calendar;

import org.jsoup.helper.HttpConnection;
import org.jsoup.Connection;

public class Parent_dashboard extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, NetworkReceiver.ConnectivityListener {
    public TextView Emp ;
    public ImageView profileimage;
    public TextView NameEmp,studentname,session_year,reg1,School_admission,School_rool,school_city;
    public AnimationDrawable animationDrawable;
    public CardView onlineexamteacher,youtubecv,kidsnewscv,website_cardv,gallery_cv, timetable, library, holiday, notice_board,
            notice_cv,Reportcard_cv,notificationcv,syllabus, rfid_student,sms_card, fees_student, support_student, attendace_student, homework_student;
    /**
     * Static, so every instance shares them; each onCreate overwrites them from the "before_login"
     * preferences, with "N/A" when a key was never stored.
     */
    public static String staffImageUrl, homeworkUrl, libraryBookUrl, studentImageUrl;
    /**
     * Filled in onCreate from the "Regiter_id" preferences; any key that was never saved reads as
     * "N/A", not null.
     */
    public String userId, userRole, employeeName, schoolName, subDomain, className, sectionName, rollNo, scholarId, userPhoto, academicSession;
    public String mainWebsite;
    public ImageView schoolimg;
    /**
     * Raw value of the "firebase_device_register_check" preference; "null" or "N/A" here lets
     * onCreate send the device token.
     */
    public String registercheck;
    public NavigationView navigationView;
    /**
     * Reassigned during onCreate: first the "before_login" file, later "MyPrefsFile", so after
     * onCreate it points at the tooltip flags.
     */
    public SharedPreferences prefs;
    public RelativeLayout relative_parentdashboard;

    /**
     * Holds the most recent change-password dialog; each pick of that drawer item builds a new one
     * and replaces this reference.
     */
    public Dialog dialog;

    /**
     * Created in onCreate and reused for the whole activity: onResume registers it for broadcasts,
     * onPause unregisters it, and this activity sits in its listener list until onDestroy or a
     * drawer logout.
     */
    public NetworkReceiver receiver;
    public Context context;

    /**
     * Null at the start of each onCreate, so every creation of this activity schedules the alarm
     * again.
     */
    public AlarmManager alarmManager;
    public PendingIntent alarmIntent;
    /**
     * Read only after null checks in onDestroy and onActivityResult, together with appUpdateInfo.
     */
    public f.g.a.c.a.a.b_2 appUpdateManager;
    public c appUpdateInfo;

    /**
     * Written by UpdateCheckTask.doInBackground just before the store lookup and read in its
     * onPostExecute for the comparison.
     */
    public String appVersion;

    /**
     * Fetches the store listing page for this package off the main thread and, if the version text
     * found there differs from the installed versionName, shows a blocking update dialog. Any
     * failure yields "" and shows nothing.
     */
    public class UpdateCheckTask extends AsyncTask<Void, Void, String> {
        public Parent_dashboard dashboard = Parent_dashboard.this;

        @Override
        public String doInBackground(Void... voids) {
            // The installed version is read first, so it is set even when the network step below
            // fails.
            appVersion = getAppVersion(Parent_dashboard.this);

            try {
                // The page address is the store-details base URL with this app's package name
                // appended.
                Connection connection = HttpConnection.connect(
                        CommonUtils.storeDetailsUrl + getPackageName()
                );
                // Takes the own text (child elements excluded) of the seventh element with class
                // "htlgb". A page with fewer than seven such elements throws, and that lands in
                // the catch below like any network or parse error.
                return ((HttpConnection) connection)
                        .get()
                        .getElementsByClass("htlgb")
                        .get(6)
                        .ownText();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The empty string marks failure; onPostExecute tests for it and then skips the
            // dialog.
            return "";
        }

        @Override
        public void onPostExecute(String storeVersion) {
            super.onPostExecute(storeVersion);

            if (!TextUtils.isEmpty(storeVersion)) {
                // Plain string equality, not a version ordering: "2.1" against "2.1.0", or a store
                // version older than the installed one, still counts as different and shows the
                // dialog.
                if (!appVersion.equals(storeVersion)) {
                    // Uses the context field, which onCreate set to this activity, as the dialog's
                    // host.
                    AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(context);
                    alertDialogBuilderUserInput.setTitle("An Update is Available and Please Rate our App");
                    alertDialogBuilderUserInput.setPositiveButton("Update", new RateAppClickListener(this));

                    // Not cancelable, so back presses and outside touches leave it open; only the
                    // Update button can close it.
                    alertDialogBuilderUserInput.setCancelable(false);
                    alertDialogBuilderUserInput.show();
                }
            }
        }
    }

    /**
     * Finds the target view by id and builds the tooltip guide on it; content may be null, and
     * then no body text is set. Title and body are sized 14 and 12.
     */
    public final void showTutorial(String title, String content, @IdRes int tutorialViewId, int position){
        View view = findViewById(tutorialViewId);
        q.a.a.a.c.a_2 dismissType = q.a.a.a.c.a_2.anywhere;
        q.a.a.a.c.c_2 guideListener = new q.a.a.a.c.c_2() {};
        q.a.a.a.c guide = new q.a.a.a.c(this, view, null);
        guide.g = q.a.a.a.c.b_2.auto;
        guide.h = dismissType == null ? q.a.a.a.c.a_2.targetView : dismissType;
        guide.setTitle(title);

        if (content != null) guide.setContentText(content);
        guide.setTitleTextSize(14);
        guide.setContentTextSize(12);
        guide.j = guideListener;
        guide.c();

    }


    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_dashboard);
        context = this;
        try {
            // Portrait is forced; any exception from the request is swallowed so that setup goes
            // on.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        // All five permissions are asked for in one request. Results go to PermissionsListener and
        // request errors to PermissionErrorListener, and onSameThread has Dexter deliver those
        // callbacks on the calling thread.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.INTERNET
                )
                .withListener(new PermissionsListener(this))
                .withErrorListener(new PermissionErrorListener(this))
                .onSameThread()
                .check();

        b.w.w.a((Context) this);

        // The listener is added before notifyListener so the current connectivity state reaches this
        // activity at once. onDestroy removes it; onResume registers the receiver and onPause
        // unregisters it.
        receiver = new NetworkReceiver();
        receiver.listeners.add(this);
        receiver.notifyListener(this);

        // School-wide URLs stored before login; each image URL below is used as a prefix for file
        // names from the login data.
        prefs = getSharedPreferences("before_login", MODE_PRIVATE);
        staffImageUrl = prefs.getString("staff_img_url", "N/A");
        homeworkUrl = prefs.getString("homework_url", "N/A");
        libraryBookUrl = prefs.getString("lib_book_url", "N/A");
        studentImageUrl = prefs.getString("student_img_url", "N/A");
        // This value is overwritten a few lines down by the login preferences' "school_name", so
        // the login copy is what the header shows.
        schoolName = prefs.getString("school_name", "N/A");
        String subdomain = prefs.getString("subdomain_url", "N/A");
        String e_learning1 = prefs.getString("elearning_1", "N/A");
        String e_learning2 = prefs.getString("elearning_2", "N/A");
        mainWebsite = prefs.getString("main_website", "N/A");
        String greenappwebsite = prefs.getString("greenapp_website", "N/A");
        String transportlink = prefs.getString("transport_link", "N/A");

        SharedPreferences loginDetailPreferences = getSharedPreferences("Regiter_id",
                MODE_PRIVATE);
        userId = loginDetailPreferences.getString("user_id", "N/A");
        userRole = loginDetailPreferences.getString("userrole", "N/A");
        employeeName = loginDetailPreferences.getString("empname", "N/A");
        schoolName = loginDetailPreferences.getString("school_name", "N/A");
        String userName = loginDetailPreferences.getString("username", "N/A");
        className = loginDetailPreferences.getString("classname", "N/A");
        sectionName = loginDetailPreferences.getString("section_name", "N/A");
        rollNo = loginDetailPreferences.getString("roll_no", "N/A");
        scholarId = loginDetailPreferences.getString("scholar_id", "N/A");
        academicSession = loginDetailPreferences.getString("academic_session", "N/A");
        userPhoto = loginDetailPreferences.getString("userphoto", "N/A");
        subDomain = loginDetailPreferences.getString("subdomain", "N/A");
        String phone = loginDetailPreferences.getString("phone", "N/A");

        // Copies the logged-in subdomain into the static CommonUtils field for code outside this
        // activity.
        CommonUtils.subdomain = subDomain;

        SharedPreferences login =getSharedPreferences("firebase_device_register_check", MODE_PRIVATE);
        // Defaults to "N/A" when the device was never recorded as registered; the token block near
        // the end of onCreate tests for that.
        registercheck =login.getString("firebase_device_register_check","N/A");

        navigationView = (NavigationView) findViewById(R.id.nav_view);
        Menu menu = navigationView.getMenu();

        View header = navigationView.getHeaderView(0);

        Emp =  (TextView)header.findViewById(R.id.Emp);
        profileimage =  (ImageView)header.findViewById(R.id.profile_image);
        reg1 =(TextView)header.findViewById(R.id.reg1);

        session_year = (TextView)header.findViewById(R.id.session_year);
        NameEmp = (TextView)findViewById(R.id.NameofEmp);
        notice_cv =(CardView)findViewById(R.id.notice_cv);
        notificationcv =(CardView)findViewById(R.id.notification_cv);
        Reportcard_cv =(CardView)findViewById(R.id.reportcard_cv);
        gallery_cv =(CardView)findViewById(R.id.gallery_cv);
        studentname =(TextView)findViewById(R.id.studentname);
        attendace_student =(CardView)findViewById(R.id.attendance_student);
        homework_student =(CardView)findViewById(R.id.homework_student);
        School_rool =(TextView)findViewById(R.id.school_rool);
        schoolimg =(ImageView)findViewById(R.id.school_img);
        School_admission =(TextView) findViewById(R.id.school_admission);
        support_student =(CardView)findViewById(R.id.support_student);
        school_city =(TextView)findViewById(R.id.school_city);
        fees_student =(CardView)findViewById(R.id.fees_student);
        relative_parentdashboard =(RelativeLayout)findViewById(R.id.relative_parentdashboard);
        notice_board = (CardView) findViewById(R.id.noticeboard);
        sms_card = (CardView) findViewById(R.id.smscard);
        holiday = (CardView) findViewById(R.id.holida);
        timetable = (CardView) findViewById(R.id.timetable);
        library = (CardView) findViewById(R.id.library);
        website_cardv =(CardView) findViewById(R.id.website_cardv);
        rfid_student =(CardView) findViewById(R.id.rfid_student);
        RelativeLayout fstrel = (RelativeLayout) findViewById(R.id.fifth_relative);
        syllabus =(CardView) findViewById(R.id.syllabus);
        LinearLayout rfidlinear = (LinearLayout) findViewById(R.id.rfidlinear);
        youtubecv =(CardView) findViewById(R.id.youtubecv);
        kidsnewscv =(CardView) findViewById(R.id.brivibex);
        onlineexamteacher =(CardView) findViewById(R.id.onlineexam_teacher);

        // The card layout's background must be an AnimationDrawable for this cast. It fades in
        // over 2500 ms and out over 5000 ms, and onResume and onPause start and stop it.
        animationDrawable = (AnimationDrawable) relative_parentdashboard.getBackground();
        animationDrawable.setEnterFadeDuration(2500);
        animationDrawable.setExitFadeDuration(5000);

        subDomain.equalsIgnoreCase("TTVSMS");

        // A null tint list leaves drawer icons in their own colours instead of a single theme
        // tint.
        navigationView.setItemIconTintList(null);
        Emp.setText(employeeName);
        reg1.setText(schoolName);
        NameEmp.setText(employeeName);
        studentname.setText(employeeName);
        School_rool.setText(rollNo);
        // Class and section are joined with "- ", so class "5" and section "A" show as "5- A".
        school_city.setText(className +"- "+ sectionName);
        School_admission.setText(scholarId);
        session_year.setText(academicSession);

        //Loading Images

        if(!userPhoto.equalsIgnoreCase("") && !userPhoto.equalsIgnoreCase("null")){

            Picasso.get().load(studentImageUrl + userPhoto).into(profileimage, null);
            Picasso.get().load(studentImageUrl + userPhoto).into(schoolimg, null);


        }else {

            Picasso.get().load(CommonUtils.defaultImageUrl).into(profileimage, null);
            Picasso.get().load(CommonUtils.defaultImageUrl).into(schoolimg, null);

        }



        // The floating button opens Support; it is also the target of the first-run tooltip
        // further down.
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), Support.class);
                startActivity(intent);

            }
        });

        /*Drawer Layout*/
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's drawer icon to the drawer, and syncState makes the icon
        // match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                Parent_dashboard.this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        // Looks up the same nav_view as the field; only the listener is new here, and it routes
        // every drawer tap to onNavigationItemSelected.
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setItemIconTintList(null);

        /////Intents to Other Intents
        attendace_student.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), CheckAttendacne.class);
                startActivity(intent);

            }
        });
        homework_student.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), Home_work.class);
                startActivity(intent);

            }
        });

        notice_cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NoticeparentActivity.class);
                startActivity(intent);
            }});
        notificationcv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NotificationparentActivity.class);
                startActivity(intent);
            }});




        // The card named support opens the transport screen, not Support.
        support_student.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(Parent_dashboard.this, Transport_student.class));

            }
        });
        fees_student.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), Fees.class);
                startActivity(intent);

            }
        });
        onlineexamteacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), OnlineExamParentActivity.class);
                startActivity(intent);

            }
        });
        gallery_cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Parent_dashboard.this, Gallery_Student.class);
                startActivity(intent);

            }
        });

        website_cardv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), WebsiteSpecificSchoolActivity.class);
                // Passes the stored main website, which is "N/A" when that preference was never
                // saved.
                intent.putExtra("schoolwebsitelink",mainWebsite);
                startActivity(intent);

            }
        });
        rfid_student.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // Opens a store listing through any app that handles ACTION_VIEW. If none can,
                    // startActivity throws and the catch shows a toast instead of crashing.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.schoolapp"));
                    context.startActivity(intent);
                }catch (Exception e) {
                    Toast.makeText(context, " Link is not valid", Toast.LENGTH_SHORT).show();
                }

            }
        });



        Reportcard_cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Parent_dashboard.this,Report_Student.class);
                startActivity(intent);

            }
        });
        notice_board.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), Notice_board.class);
                startActivity(intent);

            }
        });
        kidsnewscv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), BrivibexStudentActivity.class);
                startActivity(intent);

            }
        });
        sms_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), Sms_details.class);
                startActivity(intent);

            }
        });
        holiday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), Holiday.class);
                startActivity(intent);

            }
        });
        timetable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), Timetable.class);
                startActivity(intent);

            }
        });

        library.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), Library.class);
                startActivity(intent);

            }
        });
        syllabus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), SyllabusActivity.class);
                startActivity(intent);

            }
        });
        youtubecv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), YoutubeparentActivity.class);
                startActivity(intent);

            }
        });
        //Tooltips

        prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        // The flag defaults to true, so the tooltip appears on the first launch; writing false
        // afterwards keeps it from showing again until the app's data is cleared.
        if (prefs.getBoolean("showcase", true)) {

            showTutorial("Support", "If you have any query or want any support feel " +
                            "free to contact us",
                    R.id.fab, 1);
            Log.d("Comments","First time");
            // apply writes the flag asynchronously; the in-memory preferences change at once, so a
            // quick recreation already sees false.
            prefs.edit().putBoolean("showcase", false).apply();
        }

        //New Token Register
        if (DeviceTokenManager.getInstance(this).getTagToken() != null && (registercheck.equalsIgnoreCase("null") || registercheck.equalsIgnoreCase("N/A"))) {
            // Runs only when a token exists and the stored registration marker is "null" or "N/A".
            // The POST carries the token, and replies and errors go to the given listener objects.
            final String DeviceToken = DeviceTokenManager.getInstance(this).getTagToken();
            DashboardRequest dTokennewRequest = new DashboardRequest(Parent_dashboard.this, Request.Method.POST,
                    CommonUtils.registerDeviceUrl, new CategoryDashboardResponse(Parent_dashboard.this),
                    new NetworkErrorListener(Parent_dashboard.this), DeviceToken);
            AppController.getInstance().addToRequestQueue(dTokennewRequest);
        }

        // Set the alarm to start at approximately 6:10 p.m.
        if (alarmManager == null) {
            userRole.equalsIgnoreCase("student");
            // Same request code 0, same target and FLAG_UPDATE_CURRENT, so each onCreate matches
            // the earlier PendingIntent, and AlarmManager replaces the old alarm instead of adding
            // a second one.
            alarmIntent = PendingIntent.getBroadcast(this, 0, new Intent(this, AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);

            alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

            // Today's date is kept; only hour and minute change, so seconds and milliseconds stay
            // from the current time. Example: opened at 20:00, the trigger is today 18:10, already
            // past, so the first alarm fires soon and later ones about a day apart.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.set(Calendar.HOUR_OF_DAY, 18);
            calendar.set(Calendar.MINUTE, 10);

            // Repeats once a day, using AlarmManager.INTERVAL_DAY.
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY, alarmIntent);
        }
        RateAppDialog.showIfDue(this);
    }

    /**
     * Set by the first back press at the root and cleared by a handler 2000 ms later; a second
     * press inside that window exits.
     */
    public boolean doubleBackToExitPressedOnce = false;
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // An open drawer takes the back press first and just closes.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // The count comes from the support fragment manager, which is where
            // onNavigationItemSelected adds its fragments.
            int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
            Intent intent;
            // With one drawer fragment on top, the dashboard is restarted with NEW_TASK and
            // CLEAR_TASK, so the task is replaced by a fresh dashboard with its cards visible
            // again.
            if (backStackEntryCount == 1) {
                getFragmentManager().popBackStack();
                intent = new Intent(getApplicationContext(), Parent_dashboard.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } else if (backStackEntryCount <= 1) {
                if (doubleBackToExitPressedOnce) {
                    ActivityHelper.exitApp();
                    return;
                }

                doubleBackToExitPressedOnce = true;

                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

                // The handler is made on the main thread, so the reset runs there. Example:
                // presses at 0 ms and 1500 ms exit, while presses at 0 ms and 2500 ms each show
                // the toast.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doubleBackToExitPressedOnce = false;
                    }
                }, 2000);
            } else {
                // Two or more stacked fragments get the same fresh restart as the one-fragment
                // case.
                getFragmentManager().popBackStack();
                intent = new Intent(getApplicationContext(), Parent_dashboard.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        }
    }


    @Override
    public void onDestroy() {
        // Runs only when both update fields were set.
        if (appUpdateManager != null && appUpdateInfo != null) {
            ((d_2) appUpdateManager).b(appUpdateInfo);
        }
        super.onDestroy();
        // The listener is dropped after super, so notifications stop reaching a destroyed
        // activity.
        receiver.listeners.remove(this);
    }

    /**
     * Returns the installed versionName of this activity's own package; flags 0 asks for no extra
     * package data.
     */
    public static String getAppVersion(Parent_dashboard parentDashboard) {

        PackageManager packageManager = parentDashboard.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(parentDashboard.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            packageInfo = null;
        }

        return packageInfo.versionName;
    }


    public Fragment currentfragment;
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation item_parent_dashboard clicks here.
        int id = item.getItemId();
        Intent intent;
        Fragment fragment;
        // Reset on every selection, so only the fragment branches below set it and reach the
        // transaction.
        currentfragment = null;
        if (id == R.id.nav_camera) {
            // Home restarts the dashboard in a cleared task and finishes this instance, dropping
            // any fragments on top.
            intent = new Intent(this, Parent_dashboard.class );
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            relative_parentdashboard.setVisibility(View.VISIBLE);
            startActivity(intent);
            finish();

        } else if (id == R.id.nav_gallery) {

            fragment =new ProfileFragment();
            currentfragment =fragment;

            // Fragment branches hide the card layout so the fragment added to the container is
            // what shows.
            relative_parentdashboard .setVisibility(View.GONE);


        } else if (id == R.id.nav_slideshow) {
            Intent intent2 =  new Intent(getApplicationContext(), Support.class);
            startActivity(intent2);
        }
        else if (id == R.id.myteacher) {
            fragment =new MyTeacherFragment();
            currentfragment =fragment;
            relative_parentdashboard .setVisibility(View.GONE);
        }else  if (id == R.id.examschedule) {

            fragment =new ExamScheduleFragment();
            currentfragment =fragment;
            relative_parentdashboard .setVisibility(View.GONE);
        }
        else if (id == R.id.syllabus) {

            fragment =new SyllabusFragment();
            currentfragment =fragment;
            relative_parentdashboard .setVisibility(View.GONE);
        }
        else if (id == R.id.rfidattendanceapp) {
            fragment =new RfidAttendanceFragment();
            currentfragment =fragment;
            relative_parentdashboard .setVisibility(View.GONE);
        }

        else if (id == R.id.brivibex) {
            fragment =new BriviBexFragment();
            currentfragment =fragment;
            relative_parentdashboard .setVisibility(View.GONE);
        }
        else if (id == R.id.website) {
            fragment =new WebsiteFragment();
            currentfragment =fragment;
            relative_parentdashboard .setVisibility(View.GONE);
        }
        else if (id == R.id.elearning) {
            fragment =new ElearningFragment();
            currentfragment =fragment;
            relative_parentdashboard .setVisibility(View.GONE);
        }
        else if (id == R.id.changepassword) {

            // A fresh non-cancelable dialog each time; the OK listener gets both text fields, and
            // the cross button has its own listener.
            dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_changepassword_ui);
            dialog.setCancelable(false);

            final TextView dialogconfirmpas = (TextView) dialog.findViewById(R.id.confirmnewpass);
            final TextView dialognewpass = (TextView) dialog.findViewById(R.id.newpass);

            Button dialogok = (Button) dialog.findViewById(R.id.dialogButtonOK);
            Button dialogcross = (Button) dialog.findViewById(R.id.cross);

            dialogok.setOnClickListener(new DashboardTextClickListener(this, dialogconfirmpas, dialognewpass));
            dialogcross.setOnClickListener(new DismissClickListener(this));

            dialog.show();

        }
        else if (id == R.id.aboutus) {
            fragment =new About_us();
            currentfragment =fragment;
            relative_parentdashboard .setVisibility(View.GONE);
        }
        else if (id == R.id.changeSchool) {
            // Changing school clears both the "Regiter_id" and "Login_details" preferences,
            // detaches from the network receiver, and opens the URL page in a cleared task.
            intent = new Intent(this,  Enter_Url_Page.class);
            receiver.listeners.remove(this);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            SharedPreferences sharedPreferences;

            sharedPreferences = getSharedPreferences("Regiter_id", MODE_PRIVATE);
            sharedPreferences.edit().clear().apply();

            sharedPreferences = getSharedPreferences("Login_details", MODE_PRIVATE);
            sharedPreferences.edit().clear().apply();


            startActivity(intent);
            finish();
        }
        else if (id == R.id.nav_manage) {
            // Logout clears only "Regiter_id"; "Login_details" and the "before_login" URLs stay.
            intent = new Intent(this,  Login.class);
            receiver.listeners.remove(this);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            SharedPreferences sharedPreferences = getSharedPreferences("Regiter_id", MODE_PRIVATE);
            sharedPreferences.edit().clear().apply();
            startActivity(intent);
            finish();
        }

        if (currentfragment != null) {

            // Fragments are added, not replaced, and each goes on the back stack as "profile".
            // Picking two items gives two entries, and back then restarts the dashboard.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.Conatiner_data, currentfragment);
            transaction.addToBackStack("profile");
            transaction.commit();

        }
        // The drawer closes after every item, including those that leave the activity.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Rules are checked in order and only the first failure is reported. Empty input is rejected
     * first, then any length under 6 (a 6-character password passes). The match is
     * case-sensitive. Only the new password is sent.
     */
    public static void changePasswordFor(Parent_dashboard dashboard, String password, String confirmPassword) {
        dashboard.changePassword(password, confirmPassword);
    }

    /**
     * Checks run in order and the first failure chooses the toast. Examples: "abc12" twice fails
     * the length check; "abcdef" and "abcdeF" reach the match check and fail; "abcdef" twice shows
     * the progress dialog and queues a POST with that password.
     */
    public final void changePassword(String password, String confirmPassword) {
        String error;

        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword)) {
            // Display error messages
            error = "Please Complete The Information";
        }
        else if((password.length() < 6) || (confirmPassword.length() < 6)){

            error = "Password Length Must Be More Than 6";
        }
        else if (!password.equals(confirmPassword)) {
            // Display error messages
            error = "Password Do Not Match";
        } else {
            CommonUtils.showProgressDialog(Parent_dashboard.this);
            PasswordChangeRequest mClassInfoRequest = new PasswordChangeRequest(Parent_dashboard.this, Request.Method.POST,
                    CommonUtils.changePasswordUrl, new PasswordChangeResponse(Parent_dashboard.this),
                    new GenericErrorListener(Parent_dashboard.this), password);
            AppController.getInstance().addToRequestQueue(mClassInfoRequest);
            // Success returns here so the error toast below is skipped; the queued request's
            // listeners take over.
            return;
        }

        Toast.makeText(Parent_dashboard.this, error, Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onConnected() {
        Log.d("ParentDashboard", "Internet Connected");
    }

    @Override
    public void onDisconnected() {
        Log.d("ParentDashboard", "Internet Not Connected");
        // Only loss of connection gets a toast; onConnected just logs.
        Toast.makeText(Parent_dashboard.this, "Internet Not Connected", Toast.LENGTH_SHORT).show();


    }

    @Override
    public void onPause() {
        super.onPause();
        // Undoes the registration from onResume; the two calls must stay paired.
        unregisterReceiver(receiver);
        // Stopping the animation while paused keeps it from running on a hidden screen; onResume
        // restarts it.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
    }

    /**
     * Runs after every resume with network available, so the update dialog can appear again each
     * time the user returns. A fresh launch starts its one check from here.
     */
    @Override
    public void onPostResume() {
        super.onPostResume();
        // The update check starts only when CommonUtils reports a network.
        if (CommonUtils.isNetworkAvailable(context)) {
            new UpdateCheckTask().execute();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver gets CONNECTIVITY_ACTION broadcasts only between this call and onPause.
        registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        if (animationDrawable != null && !animationDrawable.isRunning()) {
            animationDrawable.start();
        }
    }

    // open App Settings
    public final void openAppSettings() {
        // Opens this app's details page in system settings; the package URI has scheme "package"
        // and this app's package name.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    /**
     * Static bridge so other classes holding the dashboard can open the permission dialog.
     */
    public static void showPermissionDialogFor(Parent_dashboard dashboard) {
        dashboard.showPermissionDialog();
    }

    // show alert dialog
    public final void showPermissionDialog() {
        // GOTO SETTINGS closes the dialog and then opens the app settings page; Cancel only closes
        // it.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(Parent_dashboard.this);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openAppSettings();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only request code 530 is acted on: a result other than RESULT_OK, with both update
        // fields set, leads to the call below.
        if (requestCode == 530) {
            if (resultCode != RESULT_OK) {
                if (appUpdateManager != null && appUpdateInfo != null) {
                    ((d_2) appUpdateManager).b(appUpdateInfo);
                }
            }
        }
    }
}
