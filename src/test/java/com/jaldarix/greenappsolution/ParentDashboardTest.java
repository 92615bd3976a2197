/*
 * Robolectric tests drive the parent side of the app against the SchoolServer stub created in
 * seed(). Each test logs in as parent GV1001, then taps a dashboard tile, a drawer item or a list
 * row. It checks one of three things: the intent the screen started, the text a view shows, or the
 * rows the app wrote to server.store. The static helpers at the end do the shared work. drawer
 * opens a navigation item and returns the fragment it put in the container. row, tapRow and holder
 * bind a RecyclerView row outside any layout so it can be read or clicked. updatePrompt and
 * drainBackground flush queued AsyncTask work before dialogs are checked.
 */
package com.jaldarix.greenappsolution;

import static com.jaldarix.greenappsolution.Driver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.jaldarix.greenappsolution.Parent.*;
import com.jaldarix.greenappsolution.Parent.ui.brivibex.BrivibexStudentActivity;
import com.jaldarix.greenappsolution.Parent.ui.gallery.Gallery_Student;
import com.jaldarix.greenappsolution.Parent.ui.notice.NoticeparentActivity;
import com.jaldarix.greenappsolution.Parent.ui.notification.NotificationparentActivity;
import com.jaldarix.greenappsolution.Parent.ui.onlineexam.OnlineExamParentActivity;
import com.jaldarix.greenappsolution.Parent.ui.profilephotoupload.cropactivity.FinalcropActivity;
import com.jaldarix.greenappsolution.Parent.ui.reportcard.Report_Student;
import com.jaldarix.greenappsolution.Parent.ui.syllabus.SyllabusActivity;
import com.jaldarix.greenappsolution.Parent.ui.website.WebsiteSpecificSchoolActivity;
import com.jaldarix.greenappsolution.Parent.ui.youtube.YoutubeparentActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.stream.Collectors;

import app.fcm.notify.DeviceTokenManager;
import app.rating.requests.ProfileFragment;
import stubserver.SchoolServer;

@RunWith(RobolectricTestRunner.class)
public class ParentDashboardTest {

    /**
     * Kept so tests can change server.store before logging in and can read back the rows the app
     * sent.
     */
    private SchoolServer server;

    @Before
    public void seed() throws Exception {
        server = server();
    }

    /** The push token stays with this test's phone. */
    @Test
    public void theDashboardShowsTheStudentAndEachTileOpensItsScreen() {
        Parent_dashboard home = login("GV1001", "parent123");
        assertEquals("Aarav Sharma", text(home, R.id.studentname));
        assertEquals("Class 5- A", text(home, R.id.school_city));
        // Each pair is a view id and the activity class its tap must start; the loop below walks
        // this table in order.
        Object[][] tiles = {{R.id.attendance_student, CheckAttendacne.class}, {R.id.homework_student, Home_work.class},
                {R.id.notice_cv, NoticeparentActivity.class}, {R.id.notification_cv, NotificationparentActivity.class},
                {R.id.support_student, Transport_student.class}, {R.id.fees_student, Fees.class},
                {R.id.onlineexam_teacher, OnlineExamParentActivity.class}, {R.id.gallery_cv, Gallery_Student.class},
                {R.id.website_cardv, WebsiteSpecificSchoolActivity.class}, {R.id.reportcard_cv, Report_Student.class},
                {R.id.noticeboard, Notice_board.class}, {R.id.brivibex, BrivibexStudentActivity.class},
                {R.id.smscard, Sms_details.class}, {R.id.holida, Holiday.class}, {R.id.timetable, Timetable.class},
                {R.id.library, Library.class}, {R.id.syllabus, SyllabusActivity.class},
                {R.id.youtubecv, YoutubeparentActivity.class}, {R.id.fab, Support.class}};
        for (Object[] tile : tiles) {
            tap(home, (Integer) tile[0]);
            // getNextStartedActivity removes the intent it returns, so each pass checks only the
            // tap just made. A tap that starts nothing returns null, and the call chain then
            // throws instead of matching.
            assertEquals(((Class<?>) tile[1]).getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // The rfid tile is checked apart from the table because its intent carries a data URI
        // rather than a component class.
        tap(home, R.id.rfid_student);
        assertEquals("https://play.google.com/store/apps/details?id=com.example.schoolapp",
                shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void theProfileShowsTheStudentsDetails() {
        Parent_dashboard home = login("GV1001", "parent123");
        // drawer casts to whatever type the caller assigns, so a drawer item that shows another
        // fragment fails here with a ClassCastException.
        ProfileFragment profile = drawer(home, R.id.nav_gallery);
        // The profile fields fill in from the server reply, so the test waits on the first-name
        // field before reading the others.
        waitFor(() -> "Rohit Sharma".equals(profile.firstNameView.getText().toString()));
        // studentNameView is a static field, so it is read through the class and not through the
        // profile instance.
        assertEquals("Aarav Sharma", ProfileFragment.studentNameView.getText().toString());
        assertEquals("Class 5 A", profile.classView.getText().toString());
        assertEquals("MALE", profile.genderView.getText().toString());
    }

    @Test
    public void aPickedPhotoIsCroppedAndUploadedAsTheStudentsPhoto() throws Exception {
        Parent_dashboard home = login("GV1001", "parent123");
        ProfileFragment profile = drawer(home, R.id.nav_gallery);
        profile.cameraButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FinalcropActivity crop = next(home);
        // An 80x60 PNG is written to the crop screen's cache directory, so the result URI points
        // at a real, decodable image.
        File picked = new File(crop.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result is matched to the request the crop screen started for a result, and is
        // delivered as RESULT_OK with the file URI, the way an image picker replies.
        shadowOf(crop).receiveResult(startedForResult(crop).intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        // The crop menu item is clicked only once an image is loaded into the crop view.
        waitFor(() -> crop.cropImageView.bitmap != null);
        shadowOf(crop).clickMenuItem(R.id.crop_image_menu_crop);
        // user_id 101 is the row the GV1001 login maps to, as StartTest checks through the
        // Regiter_id preferences.
        JSONObject student = server.store.one("users", "user_id", "101");
        // Both conditions must hold: a photo name stored for the student, and the crop screen
        // finishing after the upload.
        waitFor(() -> !student.optString("userphoto").isEmpty() && crop.isFinishing());
        assertEquals("Updated Successfully", ShadowToast.getTextOfLatestToast());
        // Only the file name after the last slash of uploadPath is stored; for example, a path
        // ending in "/cache/img_7.jpg" must match "img_7.jpg".
        assertEquals(crop.uploadPath.substring(crop.uploadPath.lastIndexOf('/') + 1), student.optString("userphoto"));
    }

    @Test
    public void myTeachersExamScheduleAndSyllabusListTheClassesRows() throws Exception {
        Parent_dashboard home = login("GV1001", "parent123");
        Fragment teachers = drawer(home, R.id.myteacher);
        RecyclerView teacherList = teachers.getView().findViewById(R.id.myteacher_recycler);
        waitFor(() -> teacherList.getAdapter() != null);
        // The seeded store holds two teacher rows for this student's section.
        assertEquals(2, teacherList.getAdapter().getItemCount());
        assertEquals("Mathematics", row(teacherList, 0, R.id.teachersub));
        // This adds a third faculty_classes row for section 51, so the pull to refresh must raise
        // the count from 2 to 3.
        server.store.insert("faculty_classes", "faculty_id", "T202", "class_id", "5", "section_id", "51", "subject_id", "3");
        pull(teachers.getView().findViewById(R.id.pullToRefresh));
        waitFor(() -> teacherList.getAdapter().getItemCount() == 3);
        RecyclerView exams = drawer(home, R.id.examschedule).getView().findViewById(R.id.examschedule_student);
        waitFor(() -> exams.getAdapter() != null);
        assertEquals(2, exams.getAdapter().getItemCount());
        assertEquals("Science", row(exams, 1, R.id.subject));
        // The syllabus fragment's list uses the same view id as the exam schedule list.
        RecyclerView topics = drawer(home, R.id.syllabus).getView().findViewById(R.id.examschedule_student);
        waitFor(() -> topics.getAdapter() != null);
        assertEquals(2, topics.getAdapter().getItemCount());
        assertEquals("Fractions", row(topics, 0, R.id.topic_syllabus));
        // The syllabus tile opens a separate SyllabusActivity with its own list, which is checked
        // apart from the drawer fragment.
        tap(home, R.id.syllabus);
        SyllabusActivity tile = open(shadowOf(home).getNextStartedActivity());
        waitFor(() -> tile.examScheduleList.getAdapter() != null);
        assertEquals("Plants", row(tile.examScheduleList, 1, R.id.topic_syllabus));
    }

    @Test
    public void teachersFoundOnARefreshHideTheNoRecordText() throws Exception {
        // Every section-51 teacher row is removed before login, so the first load finds nothing
        // and the no-record text shows.
        server.store.rows("faculty_classes").removeAll(server.store.where("faculty_classes", "section_id", "51"));
        Parent_dashboard home = login("GV1001", "parent123");
        Fragment teachers = drawer(home, R.id.myteacher);
        View noRecord = teachers.getView().findViewById(R.id.norecordfound);
        waitFor(() -> noRecord.getVisibility() == View.VISIBLE);
        server.store.insert("faculty_classes", "faculty_id", "T202", "class_id", "5", "section_id", "51", "subject_id", "3");
        pull(teachers.getView().findViewById(R.id.pullToRefresh));
        RecyclerView teacherList = teachers.getView().findViewById(R.id.myteacher_recycler);
        waitFor(() -> teacherList.getAdapter() != null);
        // Once the refresh finds the inserted row, the no-record view must be GONE, not merely
        // hidden.
        assertEquals(View.GONE, noRecord.getVisibility());
    }

    @Test
    public void theLinkScreensOpenTheirLinks() {
        Parent_dashboard home = login("GV1001", "parent123");
        RecyclerView sites = drawer(home, R.id.website).getView().findViewById(R.id.website_rv);
        // There is no wait here: the adapter must already be set by the time drawer returns.
        assertEquals(2, sites.getAdapter().getItemCount());
        tap(home, R.id.website_cardv);
        WebsiteSpecificSchoolActivity site = open(shadowOf(home).getNextStartedActivity());
        assertEquals("https://www.greenvalley.example", shadowOf(site.webView).getLastLoadedUrl());
        // A false return means the WebView loads the tapped link itself rather than handing it to
        // another app.
        assertFalse(shadowOf(site.webView).getWebViewClient().shouldOverrideUrlLoading(site.webView, linkTap("https://www.greenvalley.example/news")));
        RecyclerView learning = drawer(home, R.id.elearning).getView().findViewById(R.id.elearning_rv);
        assertEquals(2, learning.getAdapter().getItemCount());
        // tapRow returns the intent started by tapping the second row's link text.
        assertEquals("https://learn.greenvalley.example/two", tapRow(home, learning, 1, R.id.link_tv).getDataString());
        RecyclerView rfid = drawer(home, R.id.rfidattendanceapp).getView().findViewById(R.id.rfidliveatt_rv);
        assertEquals("https://play.google.com/store/apps/details?id=com.example.bluebird", tapRow(home, rfid, 0, R.id.link_tv).getDataString());
        drawer(home, R.id.aboutus).getView().findViewById(R.id.checkforupdate).performClick();
        // The update check in the about screen opens a market URI for this app's package.
        assertEquals("market://details?id=com.jaldarix.greenappsolution", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void aChangedPasswordLogsInAndAMismatchIsRefused() {
        Parent_dashboard home = login("GV1001", "parent123");
        drawer(home, R.id.changepassword);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The first OK press is made with both password fields empty.
        dialog.findViewById(R.id.dialogButtonOK).performClick();
        assertEquals("Please Complete The Information", ShadowToast.getTextOfLatestToast());
        ((TextView) dialog.findViewById(R.id.newpass)).setText("Secret1");
        ((TextView) dialog.findViewById(R.id.confirmnewpass)).setText("secret1");
        // "Secret1" and "secret1" differ only in case, so the match check must be case-sensitive
        // for this press to be refused.
        dialog.findViewById(R.id.dialogButtonOK).performClick();
        assertEquals("Password Do Not Match", ShadowToast.getTextOfLatestToast());
        ((TextView) dialog.findViewById(R.id.confirmnewpass)).setText("Secret1");
        dialog.findViewById(R.id.dialogButtonOK).performClick();
        waitFor(() -> "Password Changed Successfully!!".equals(ShadowToast.getTextOfLatestToast()));
        // The second login uses the new password; its landing on Parent_dashboard shows the server
        // took the change.
        forget(home);
        assertEquals("Parent_dashboard", login("GV1001", "Secret1").getClass().getSimpleName());
    }

    @Test
    public void theDeviceIsRegisteredForPushAndTheDailyPingReachesTheServer() throws Exception {
        // The token is saved before login, so the dashboard has a token to send when it registers
        // the device.
        DeviceTokenManager.getInstance(RuntimeEnvironment.getApplication()).saveTagToken("token-gv1001");
        Parent_dashboard home = login("GV1001", "parent123");
        waitFor(() -> server.store.one("device_tokens", "user_id", "101") != null);
        assertEquals("token-gv1001", server.store.one("device_tokens", "user_id", "101").getString("token"));
        // The preferences file and its key share one name; the value "Device registered" marks
        // that registration finished.
        waitFor(() -> "Device registered".equals(home.getSharedPreferences("firebase_device_register_check", 0)
                .getString("firebase_device_register_check", "")));
        // The first scheduled alarm's PendingIntent is fired directly, without moving the clock
        // forward.
        shadowOf(home.getSystemService(AlarmManager.class)).getNextScheduledAlarm().operation.send();
        // The ping row must carry this user, the GREENVALLEY subdomain and the student role.
        waitFor(() -> server.store.one("alarm_pings", "user_id", "101", "subdomain", "GREENVALLEY", "role", "student") != null);
    }

    @Test
    public void aNewerStoreVersionPromptsOnceAndUpdateOpensTheStore() throws Exception {
        // The store version in the stub is set to 1.1, so the check after login finds a version to
        // prompt about.
        server.store.one("store_apps").put("version", "1.1");
        Parent_dashboard home = login("GV1001", "parent123");
        // updatePrompt asserts there is exactly one prompt, which covers the "once" in the test
        // name.
        updatePrompt().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The store intent is started after the click, so idle time is given before it is read.
        idleFor(10);
        assertEquals("market://details?id=com.jaldarix.greenappsolution", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void videosListTheClassesLinksAndATapOpensOne() {
        Parent_dashboard home = login("GV1001", "parent123");
        tap(home, R.id.youtubecv);
        YoutubeparentActivity videos = next(home);
        waitFor(() -> videos.linkRecyclerView.getAdapter() != null);
        assertEquals(2, videos.linkRecyclerView.getAdapter().getItemCount());
        assertEquals("Times tables song", row(videos.linkRecyclerView, 1, R.id.title_tv));
        // Id 0 makes tapRow click the whole row rather than a child view.
        assertEquals("https://videos.example/watch?v=fractions", tapRow(videos, videos.linkRecyclerView, 0, 0).getDataString());
    }

    @Test
    public void transportShowsTheSchoolsPage() {
        Parent_dashboard home = login("GV1001", "parent123");
        tap(home, R.id.support_student);
        Transport_student transport = next(home);
        assertEquals("https://transport.greenvalley.example/track", shadowOf(transport.webView).getLastLoadedUrl());
    }

    @Test
    public void aSchoolWithoutATransportPageShowsNoRecord() throws Exception {
        // An empty transport_link gives the school no transport page.
        server.store.one("schools", "subdomain", "GREENVALLEY").put("transport_link", "");
        Parent_dashboard home = login("GV1001", "parent123");
        tap(home, R.id.support_student);
        Transport_student transport = next(home);
        assertEquals(View.VISIBLE, transport.noRecordText.getVisibility());
        // A null last URL means the WebView was never asked to load anything.
        assertNull(shadowOf(transport.webView).getLastLoadedUrl());
    }

    /**
     * The view at the id must be a TextView, or the cast throws.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static <T extends Fragment> T drawer(Parent_dashboard home, int item) {
        // Conatiner_data is the parent dashboard's fragment container.
        return drawer(home, item, R.id.Conatiner_data);
    }

    /** Taps a drawer item and returns the fragment it put in the screen's container. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T drawer(androidx.fragment.app.FragmentActivity home, int item, int container) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // The idle time lets the fragment transaction that the menu action queued commit before
        // the lookup.
        idleFor(10);
        // This cast is unchecked; a wrong type shows up only where the caller assigns the result.
        return (T) home.getSupportFragmentManager().findFragmentById(container);
    }

    /** The text a list row shows in the given view. */
    static String row(RecyclerView list, int position, int id) {
        // Each call binds a fresh holder, so the text read is what onBindViewHolder sets for that
        // position.
        return ((TextView) holder(list, position).itemView.findViewById(id)).getText().toString();
    }

    /** Taps a list row's view (0: the row itself) and returns the intent the screen started. */
    static Intent tapRow(Activity screen, RecyclerView list, int position, int id) {
        // The row is built by holder, not taken from the laid-out list, so any adapter position
        // can be tapped.
        View row = holder(list, position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
        // The intent is taken from the screen that the caller passes, so it must be the activity
        // that handles the click.
        return shadowOf(screen).getNextStartedActivity();
    }

    static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        // The holder is created and bound by hand, so the helper works without a layout pass and
        // for rows that are off screen.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    /** A tap on a link inside a web page. */
    private static WebResourceRequest linkTap(String url) {
        // The request describes a main-frame GET made by a user gesture, not a redirect, with no
        // headers.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        };
    }

    /** Pulls the list down to refresh it, as a finger does. */
    /** The one update prompt shown once the store checks started so far have run. */
    static android.app.AlertDialog updatePrompt() {
        // Draining first lets every store check started so far post its dialog before the dialogs
        // are counted.
        drainBackground();
        // ProgressDialog extends android.app.AlertDialog, so it is filtered out and only real
        // prompts are counted.
        List<Dialog> prompts = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof android.app.AlertDialog && !(d instanceof ProgressDialog)).collect(Collectors.toList());
        // More than one prompt fails this assertion, as does none.
        assertEquals(1, prompts.size());
        return (android.app.AlertDialog) prompts.get(0);
    }

    /** Waits until the background tasks started so far have run and their results have shown. */
    static void drainBackground() {
        // The flag is a one-element array so that the lambda can set it.
        boolean[] done = {false};
        // SERIAL_EXECUTOR runs its tasks one at a time in order, so this marker runs only after
        // every task queued before it.
        android.os.AsyncTask.SERIAL_EXECUTOR.execute(() -> done[0] = true);
        waitFor(() -> done[0]);
        // The idle time lets the main-thread results of those tasks, such as onPostExecute, run
        // and show.
        idleFor(10);
    }
}
