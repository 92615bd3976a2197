/*
 * Runs the staff home screen. onCreate reads the role, login and school values saved in shared
 * preferences, picks a layout by role, fills the profile header and tiles, and wires each tile and
 * drawer item to another screen or fragment. Principals get their own layout, the
 * push-notification section, a peldetia tile and a staff list in place of the teacher homework
 * screen. Each time the screen resumes with network, UpdateCheckTask fetches a published version
 * string off the UI thread and shows an update dialog when it differs from the installed one.
 * Drawer fragments go onto the support back stack, and onBackPressed reads that depth to choose
 * between relaunching the dashboard and the two-press exit.
 */
package com.jaldarix.greenappsolution.Teacher;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import b.w.w;

import com.jaldarix.greenappsolution.About_us;
import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.Enter_Url_Page;
import com.jaldarix.greenappsolution.Login;
import com.jaldarix.greenappsolution.R;
import com.android.volley.Request;
import com.jaldarix.greenappsolution.Teacher.ui.gallery.Gallery_Teacher;
import com.jaldarix.greenappsolution.Teacher.ui.library.Library_teacher;
import com.jaldarix.greenappsolution.Teacher.ui.notification.NotificationteacherActivity;
import com.jaldarix.greenappsolution.Teacher.ui.onlineexam.OnlineexamTabactivity;
import com.jaldarix.greenappsolution.Teacher.ui.pushnotification.PushnotificationActivity;
import com.jaldarix.greenappsolution.Teacher.ui.reportcard.Reportcard_teacher;
import com.jaldarix.greenappsolution.Teacher.ui.support.Support_teacher;
import com.jaldarix.greenappsolution.Teacher.ui.timetable.Timetable_teacher;
import com.jaldarix.greenappsolution.Teacher.ui.website.WebsiteSpecificSchoolteacherActivity;
import com.jaldarix.greenappsolution.Teacher.ui.youtube.YoutubeActivity;
import com.jaldarix.greenappsolution.principal.homework.TeacherlistActivity;
import com.jaldarix.greenappsolution.principal.peldetia.PeldetiaActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.karumi.dexter.Dexter;

import app.rating.AppConfig;
import app.fcm.notify.DeviceTokenManager;
import app.teacher.homework.CategoryResponseListener;
import app.teacher.homework.MarketRedirectListener;
import app.teacher.homework.NetworkErrorToaster;
import app.teacher.homework.PermissionErrorToaster;
import app.teacher.homework.PermissionsListener;
import app.teacher.homework.TeacherRequest;
import app.ui.elearning2.ElearningFragment;
import f.e.a.k.c1.brivibex.BriviBexTeacherFragment;
import app.teacher.website.WebsiteListFragment;
import f.g.a.c.a.a.d_2;
import f.g.a.c.a.b.c;
import com.squareup.picasso.Picasso;

import org.jsoup.helper.HttpConnection;
import org.jsoup.Connection;

public class Teacher_dashboard extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * URL prefixes read from the "before_login" preferences in onCreate, or "N/A" when a key is
     * missing. Being static, they keep the last loaded value for as long as the process lives.
     * staffImgUrl is joined with userPhoto to build the profile image address.
     */
    public static String staffImgUrl;
    public static String libBookUrl;
    public static String studentImgUrl;
    public static String homeworkUrl;
    /**
     * Dashboard tiles. onCreate gives each one a click listener that starts one screen.
     */
    public CardView markAttendanceCard;
    public CardView galleryCard, reportCardCard, holidaysCard, libraryCard, notificationCard, websiteCard, pushNotificationCard;
    public CardView homeworkCard, youtubeCard, onlineExamCard, timetableCard;

    public ImageView navHeaderImage;
    public TextView navNameText;
    public TextView navEmailText;
    public TextView sessionYearText;
    public TextView teacherNameText;
    public TextView numberText;
    public RelativeLayout topRelTeacher;

    public NavigationView navigationView;
    public ImageView schoolImage;
    public TextView classTeacherText, subjectText;
    /**
     * Copies of values from the "Regiter_id" preferences, each "N/A" when its key is missing. They
     * are read once in onCreate and later used by click handlers, such as the website tile using
     * mainWebsite.
     */
    public String userId;
    public String username, subdomain;
    public String teacherName, academicSession;
    public String phone, classTeacher, sectionName, subjectName, userPhoto;
    /**
     * Fragment picked by the latest drawer selection. It is reset to null on every selection, so
     * items that only start an activity add nothing to the frame.
     */
    public Fragment currentFragment = null;
    public LinearLayout pushNotificationLayout;
    public String mainWebsite;
    /**
     * Background of relative_teacherdashboard. The cast in onCreate needs that background to be an
     * AnimationDrawable, otherwise it throws ClassCastException.
     */
    public AnimationDrawable animationDrawable;
    public RelativeLayout dashboardLayout;
    /**
     * Value stored under "userrole". A case-insensitive match with "principal" selects the layout,
     * the push-notification visibility, the peldetia handler and the homework target.
     */
    public String userRole;
    /**
     * Installed versionName. UpdateCheckTask sets it in doInBackground before onPostExecute
     * compares against it.
     */
    public String appVersionName;

    /**
     * Used only when both are non-null. In onActivityResult and onDestroy the manager is cast to
     * d_2 and handed the listener.
     */
    public f.g.a.c.a.a.b_2 appUpdateManager;
    public c appUpdateListener;


    /* Called when the second activity's finished */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 530 with a result other than RESULT_OK does anything. Code 101 from
        // openAppSettings and all other codes fall to the default and are ignored.
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            case 530:
                if (resultCode != RESULT_OK) {
                    if (appUpdateManager != null && appUpdateListener != null)
                        ((d_2) appUpdateManager).b(appUpdateListener);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Fetches the published version on a worker thread and compares it, possibly showing a dialog,
     * on the UI thread. onPostResume creates a new instance each time because an AsyncTask
     * instance can be executed only once.
     */
    public class UpdateCheckTask extends AsyncTask<Void, Void, String> {
        // Owning screen, reachable from the listeners in app.teacher.homework
        public final Teacher_dashboard teacherDashboard = Teacher_dashboard.this;
        @Override
        public String doInBackground(Void... args) {
           // Written here on the worker thread and read in onPostExecute. AsyncTask guarantees
           // that onPostExecute runs on the UI thread only after doInBackground returns.
           appVersionName = getVersionName(Teacher_dashboard.this);
            try {
                // fetch the published version name for this package
                Connection connection = HttpConnection.connect(AppConfig.versionCheckUrl + getPackageName());

                // jsoup downloads and parses the page. The code takes the seventh element (index
                // 6) with CSS class "htlgb" and returns only that element's own text, without its
                // children's text. If fewer than seven elements match, it throws
                // IndexOutOfBoundsException, which the catch below handles.
                return ((HttpConnection) connection).get().getElementsByClass("htlgb").get(6).ownText();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Any failure, such as no connection, a parse error or a missing element, ends here.
            // onPostExecute treats the empty string as "unknown" and shows no dialog.
            return "";
        }

        @Override
        public void onPostExecute(String newVersion) {
            super.onPostExecute(newVersion);
            // The check is exact string equality. Example: installed "2.1" and fetched "2.2" shows
            // the dialog. Fetched "2.1" or "" shows nothing. Fetched "2.1.0" against "2.1" also
            // shows the dialog.
            if (!TextUtils.isEmpty(newVersion)) {
                if (!appVersionName.equals(newVersion)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Teacher_dashboard.this);
                    builder.setTitle("An Update is Available and Please Rate our App");

                    // The listener receives this task, whose teacherDashboard field gives it the
                    // owning activity.
                    builder.setPositiveButton("Update", new MarketRedirectListener(this));

                    // With cancelable off and only a positive button, back presses and taps
                    // outside the dialog cannot dismiss it.
                    builder.setCancelable(false);
                    builder.show();
                }
            }
        }
    }

    /**
     * Set by the first back press on an empty back stack and cleared by a Runnable posted 2000 ms
     * later. A second press while it is still true exits.
     */
    public boolean exitPending = false;

    @Override
    public void onBackPressed() {
        // An open drawer takes priority: back only closes it and leaves the fragments alone.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {

            // Depth of the support back stack, which grows by one each time
            // onNavigationItemSelected adds a fragment. Example: after one drawer fragment the
            // count is 1, and the dashboard is relaunched in a cleared task. With no fragments the
            // count is 0 and the two-press exit applies. At 2 or more it also relaunches.
            int count = getSupportFragmentManager().getBackStackEntryCount();
            if (count == 1) {
                getFragmentManager().popBackStack();
                Intent intent = new Intent(getApplicationContext(), Teacher_dashboard.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } else if (count <= 1) {
                // Second press inside the 2000 ms window. It returns at once, without showing the
                // toast or posting another reset.
                if (exitPending) {
                    ActivityHelper.exitApp();
                    return;
                }

                exitPending = true;
                Toast.makeText(Teacher_dashboard.this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                // The Handler is created on the main thread here, so the reset runs on the main
                // thread and does not race with onBackPressed.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        exitPending = false;

                    }

                }, 2000);
                return;

            } else {
                getFragmentManager().popBackStack();
                Intent intent = new Intent(getApplicationContext(), Teacher_dashboard.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

            }
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The role is read before setContentView because it picks the layout. Every findViewById
        // below, including pushnotificationlay and peldetia, depends on ids in the chosen layout.
        SharedPreferences prfs = getSharedPreferences("Regiter_id", Context.MODE_PRIVATE);
        userRole = prfs.getString("userrole", "N/A");
        if (userRole.equalsIgnoreCase("principal")) {
            setContentView(R.layout.activity_teacher_dashboardprincipal);
        } else {
            setContentView(R.layout.activity_teacher_dashboard);
        }
        try {
            // Locks the screen to portrait. Any exception is swallowed so that the screen still
            // opens.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Dexter checks five permissions. Results go to PermissionsListener and errors to
        // PermissionErrorToaster, both built with this activity. onSameThread has Dexter deliver
        // these callbacks on the calling thread, which here is the main thread.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.INTERNET).withListener(new PermissionsListener(Teacher_dashboard.this))
                .withErrorListener(new PermissionErrorToaster(Teacher_dashboard.this))
                .onSameThread()

                .check();

        w.a((Context) this);

        // Server-provided addresses saved before login. The four stored in static fields stay
        // available to other classes after this method returns.
        SharedPreferences prefs = getSharedPreferences("before_login", Context.MODE_PRIVATE);
        staffImgUrl = prefs.getString("staff_img_url", "N/A");
        homeworkUrl = prefs.getString("homework_url", "N/A");
        libBookUrl = prefs.getString("lib_book_url", "N/A");
        studentImgUrl = prefs.getString("student_img_url", "N/A");
        String subdomain_url = prefs.getString("subdomain_url", "N/A");
        String elearning1 = prefs.getString("elearning_1", "N/A");
        String elearning2 = prefs.getString("elearning_2", "N/A");
        mainWebsite = prefs.getString("main_website", "N/A");
        String greenapp_website = prefs.getString("greenapp_website", "N/A");
        String transportLink = prefs.getString("transport_link", "N/A");

        SharedPreferences getPrefs = getSharedPreferences("Regiter_id", Context.MODE_PRIVATE);
        userId = getPrefs.getString("user_id", "N/A");
        String staffId = getPrefs.getString("empname", "N/A");
        String schoolName = getPrefs.getString("school_name", "N/A");
        username = getPrefs.getString("username", "N/A");
        teacherName = getPrefs.getString("teachername", "N/A");
        academicSession = getPrefs.getString("academic_session", "N/A");
        phone = getPrefs.getString("phone", "N/A");
        classTeacher = getPrefs.getString("class_teacher", "N/A");
        sectionName = getPrefs.getString("section_name", "N/A");
        subjectName = getPrefs.getString("subject_name", "N/A");
        userPhoto = getPrefs.getString("userphoto", "N/A");
        subdomain = getPrefs.getString("subdomain", "N/A");
        // Publishes this user's subdomain through the static AppConfig.subdomain.
        AppConfig.subdomain = subdomain;

        SharedPreferences firebasePrefs = getSharedPreferences("firebase_device_register_check", Context.MODE_PRIVATE);
        // "N/A" means the flag was never saved. The device-token block at the end of onCreate
        // checks for this value and for the string "null".
        firebaseRegisterCheck = firebasePrefs.getString("firebase_device_register_check", "N/A");
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        Menu menu = navigationView.getMenu();
        View headerView = navigationView.getHeaderView(0);

        navNameText = (TextView) headerView.findViewById(R.id.name);
        navEmailText = (TextView) headerView.findViewById(R.id.email);
        sessionYearText = (TextView) headerView.findViewById(R.id.session_year);
        navHeaderImage = (ImageView) headerView.findViewById(R.id.imageView);
        markAttendanceCard = (CardView) findViewById(R.id.mark_attendance_student);
        homeworkCard = (CardView) findViewById(R.id.homework_teacher);
        dashboardLayout = (RelativeLayout) findViewById(R.id.relative_teacherdashboard);
        holidaysCard = (CardView) findViewById(R.id.holidaysteacher);
        galleryCard = (CardView) findViewById(R.id.admin_gallery);
        teacherNameText = (TextView) findViewById(R.id.teacher_name);
        numberText = (TextView) findViewById(R.id.number_mob);
        classTeacherText = (TextView) findViewById(R.id.classteacher);
        subjectText = (TextView) findViewById(R.id.teachersubject);
        schoolImage = (ImageView) findViewById(R.id.school_img);
        topRelTeacher = (RelativeLayout) findViewById(R.id.top_rel_teacher);
        reportCardCard = (CardView) findViewById(R.id.reportcard_cv);
        libraryCard = (CardView) findViewById(R.id.library_teacher);
        timetableCard = (CardView) findViewById(R.id.timetable);
        websiteCard = (CardView) findViewById(R.id.website_cardteacher);
        pushNotificationCard = (CardView) findViewById(R.id.pushnotification);
        pushNotificationLayout = (LinearLayout) findViewById(R.id.pushnotificationlay);

        youtubeCard = (CardView) findViewById(R.id.youtubecv);
        onlineExamCard = (CardView) findViewById(R.id.onlineexam_teacher);
        notificationCard = (CardView) findViewById(R.id.notification_cv);

        // Fade durations are in milliseconds: 2500 to fade in and 5000 to fade out. The animation
        // itself is started in onResume and stopped in onPause.
        animationDrawable = (AnimationDrawable) dashboardLayout.getBackground();
        animationDrawable.setEnterFadeDuration(2500);
        animationDrawable.setExitFadeDuration(5000);


        if (teacherName != null) {
            navNameText.setText(teacherName);
        }
        if (username != null) {
            navEmailText.setText(username);
        }
        if (academicSession != null) {
            sessionYearText.setText("Session: " + academicSession);
        }
        try {
            // Example: userPhoto "t12.jpg" loads staffImgUrl followed by "t12.jpg". An empty value
            // or "N/A" loads AppConfig.defaultImageUrl, and so does any exception thrown while
            // building the request.
            if (!userPhoto.equalsIgnoreCase("") && !userPhoto.equalsIgnoreCase("N/A") && userPhoto != null) {
                Picasso.get().load(staffImgUrl + userPhoto).into(navHeaderImage, null);
            } else {
                Picasso.get().load(AppConfig.defaultImageUrl).into(navHeaderImage, null);
            }
        } catch (Exception e) {
            Picasso.get().load(AppConfig.defaultImageUrl).into(navHeaderImage, null);
        }
        // The peldetia view is looked up only for principals, that is, only in the principal
        // layout.
        if (userRole.equalsIgnoreCase("principal")) {
            pushNotificationLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.peldetia).setOnClickListener(v -> startActivity(new Intent(this, PeldetiaActivity.class)));
        } else {
            pushNotificationLayout.setVisibility(View.GONE);
        }

        if (teacherName != null) {
            teacherNameText.setText(teacherName);
        }
        if (phone != null) {
            numberText.setText(phone);
        }
        try {
            if (classTeacher != null) {
                // Example: class teacher "5" with section "A" displays "5 -A". The surrounding
                // catch ignores any exception so the rest of onCreate still runs.
                classTeacherText.setText(classTeacher + " -" + sectionName);
            }
        } catch (Exception e) {
        }
        if (subjectName != null) {
            subjectText.setText(subjectName);
        }
        try {
            // Same image choice as for the drawer header, applied to the large profile image on
            // the dashboard.
            if (!userPhoto.equalsIgnoreCase("") && !userPhoto.equalsIgnoreCase("N/A") && userPhoto != null) {
                Picasso.get().load(staffImgUrl + userPhoto).into(schoolImage, null);
            } else {
                Picasso.get().load(AppConfig.defaultImageUrl).into(schoolImage, null);
            }

        } catch (Exception e) {
            Picasso.get().load(AppConfig.defaultImageUrl).into(schoolImage, null);
        }
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent homeworkintent = new Intent(getApplicationContext(), Support_teacher.class);
                startActivity(homeworkintent);
            }
        });


        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle ties the drawer to the toolbar's navigation icon. syncState makes the icon
        // match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        // This local shadows the field but finds the same view. Item clicks go to
        // onNavigationItemSelected in this activity, and a null tint keeps each icon's own
        // colours.
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setItemIconTintList(null);

        navigationView.setItemIconTintList(null);
        markAttendanceCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent getintent = new Intent(Teacher_dashboard.this, Class_name_all.class);
                startActivity(getintent);
            }
        });

        homeworkCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent getintent;

                // Principals open the staff list, while everyone else opens the teacher's own
                // homework screen.
                if (userRole.equalsIgnoreCase("principal")) {
                    getintent = new Intent(Teacher_dashboard.this, TeacherlistActivity.class);
                } else {
                    getintent = new Intent(Teacher_dashboard.this, Homework_teacher.class);
                }
                startActivity(getintent);
            }
        });

        holidaysCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent getintent = new Intent(Teacher_dashboard.this, Teacher_holiday.class);
                startActivity(getintent);
            }
        });

        notificationCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent getintent = new Intent(Teacher_dashboard.this, NotificationteacherActivity.class);
                startActivity(getintent);
            }
        });
        galleryCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent getintent = new Intent(Teacher_dashboard.this, Gallery_Teacher.class);
                startActivity(getintent);
            }
        });

        pushNotificationCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent getintent = new Intent(Teacher_dashboard.this, PushnotificationActivity.class);
                startActivity(getintent);
            }
        });

        reportCardCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent getintent = new Intent(Teacher_dashboard.this, Reportcard_teacher.class);
                startActivity(getintent);
            }
        });
        libraryCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent getintent = new Intent(Teacher_dashboard.this, Library_teacher.class);
                startActivity(getintent);
            }
        });

        timetableCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent getintent = new Intent(Teacher_dashboard.this, Timetable_teacher.class);
                startActivity(getintent);
            }
        });

        websiteCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), WebsiteSpecificSchoolteacherActivity.class);
                // Hands over mainWebsite as "schoolwebsitelink". Its value is "N/A" when the key
                // was never saved.
                intent.putExtra("schoolwebsitelink", mainWebsite);
                startActivity(intent);
            }
        });

        youtubeCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), YoutubeActivity.class);
                startActivity(intent);
            }
        });
        onlineExamCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), OnlineexamTabactivity.class);
                startActivity(intent);
            }
        });

        // register the device token once, if it has not been registered yet
        String deviceToken = DeviceTokenManager.getInstance(Teacher_dashboard.this).getTagToken();
        // A request is sent only when a token exists and the saved flag is "N/A" or the text
        // "null". Any other saved value skips it. The response goes to CategoryResponseListener
        // and network errors to NetworkErrorToaster.
        if (deviceToken != null) {
            if (firebaseRegisterCheck.equalsIgnoreCase("null") || firebaseRegisterCheck.equalsIgnoreCase("N/A")) {
                TeacherRequest jsonObjReq = new TeacherRequest(Teacher_dashboard.this,
                        Request.Method.POST,
                        AppConfig.teacherUrl,
                        new CategoryResponseListener(Teacher_dashboard.this),
                        new NetworkErrorToaster(Teacher_dashboard.this),
                        DeviceTokenManager.getInstance(Teacher_dashboard.this).getTagToken());
                // Runs asynchronously on the shared queue from AppController, so onCreate returns
                // without waiting for the reply.
                AppController.getInstance().addToRequestQueue(jsonObjReq);
            }
        }
    }

    @Override
    public void onPostResume() {
        // onPostResume runs after every resume, including the first one. The version check
        // therefore repeats each time the screen returns to the foreground, and it is skipped when
        // AppConfig.isNetworkAvailable reports no network.
        super.onPostResume();
        if (AppConfig.isNetworkAvailable(this)) {
            new UpdateCheckTask().execute();
        }
    }

    @Override
    public void onDestroy() {
        // Same null-guarded call as in onActivityResult, made before the activity's own teardown.
        if (appUpdateManager != null && appUpdateListener != null)
            ((d_2) appUpdateManager).b(appUpdateListener);
        super.onDestroy();
    }

    /**
     * Shows the permission dialog on the given activity.
     */
    public static void showPermissionDialogFor(Teacher_dashboard activity) {
        activity.showPermissionDialog();
    }

    /**
     * Static counterpart of showPermissionDialogFor, for callers that hold only the activity
     * reference.
     */
    public static void openAppSettingsFor(Teacher_dashboard activity) {
        activity.openAppSettings();
    }

    /**
     * Both buttons cancel the dialog. Only "GOTO SETTINGS" then opens this app's settings page.
     */
    public final void showPermissionDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Need Permissions");
        builder.setMessage(
                "This app needs permission to use this feature. You can " +
                        "grant them in app settings.");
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

    public final void openAppSettings() {
        // The "package" URI built from this app's package name opens its system details page.
        // Request code 101 gets no handling in onActivityResult.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    /**
     * Reads versionName for the package this activity runs in. Flags 0 means no extra package data
     * is requested. UpdateCheckTask compares the result with the fetched string.
     */
    public static String getVersionName(Teacher_dashboard activity) {
        PackageManager packageManager = activity.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = packageInfo.versionName;
        return version;
    }

    /**
     * Set in onCreate from the "firebase_device_register_check" preferences.
     */
    public String firebaseRegisterCheck;

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // Reset so that only the branches which create a fragment lead to a transaction below.
        currentFragment = null;

        if (id == R.id.dashboard_teacher) {

            // Relaunches the dashboard in a cleared task and finishes this instance, which
            // discards any fragments already added.
            Intent intent = new Intent(Teacher_dashboard.this, Teacher_dashboard.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();

        } else if (id == R.id.brivibex) {
            // The header is hidden so that the fragment in teacher_frame is not shown beneath the
            // profile summary.
            currentFragment = new BriviBexTeacherFragment();
            topRelTeacher.setVisibility(View.GONE);

        } else if (id == R.id.website) {
            currentFragment = new WebsiteListFragment();
            topRelTeacher.setVisibility(View.GONE);
        } else if (id == R.id.Profile_teacher) {

        } else if (id == R.id.elearning) {
            currentFragment = new ElearningFragment();
            topRelTeacher.setVisibility(View.GONE);

        } else if (id == R.id.myclass_teacher) {

        } else if (id == R.id.about_us) {
            currentFragment = new About_us();
            topRelTeacher.setVisibility(View.GONE);

        } else if (id == R.id.changeSchool) {
            // Clears all three stored files ("Regiter_id", "Login_details" and "before_login")
            // before starting Enter_Url_Page in a cleared task. apply writes to disk
            // asynchronously but updates the in-memory values at once, so the next screen already
            // sees them empty.
            Intent intent = new Intent(Teacher_dashboard.this, Enter_Url_Page.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            SharedPreferences prefs = getSharedPreferences("Regiter_id", Context.MODE_PRIVATE);
            prefs.edit().clear().apply();

            SharedPreferences prfs = getSharedPreferences("Login_details", Context.MODE_PRIVATE);
            prfs.edit().clear().apply();

            SharedPreferences subdomainPref = getSharedPreferences("before_login", Context.MODE_PRIVATE);
            subdomainPref.edit().clear().apply();
            startActivity(intent);
            finish();

        } else if (id == R.id.logout_teacher) {
            // Clears only "Regiter_id". The login details and the school URLs in "before_login"
            // remain for the next sign-in.
            Intent intent = new Intent(Teacher_dashboard.this, Login.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK); // To clean up all activities
            SharedPreferences prefs = getSharedPreferences("Regiter_id", Context.MODE_PRIVATE);
            prefs.edit().clear().apply();
            startActivity(intent);
            finish();
        }
        // The fragment is added, not replaced, on top of the dashboard, and each selection pushes
        // one "profile" entry onto the back stack. That is the count onBackPressed reads.
        if (currentFragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction(); // Step 1- This is fragment manager via which we will manage our fragment.
            transaction.add(R.id.teacher_frame, currentFragment); // Step 2- This will add fragment in the container teacher_frame
            transaction.addToBackStack("profile"); // Step 3 --> This is important if you are using back button to switch between fragments,
            // otherwise by clicking back button you will be redirected to blank page
            transaction.commit();
        }
        // The drawer always closes and the method returns true, which marks the item as selected
        // even when nothing was opened.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the background animation while the screen is not in the foreground. The null and
        // isRunning checks keep repeated pauses harmless.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the animation on every resume, including the first one after onCreate, which is
        // why onCreate only sets the fade durations.
        if (animationDrawable != null && !animationDrawable.isRunning()) {
            animationDrawable.start();
        }
    }

}
