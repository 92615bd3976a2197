/*
 * Drives the teacher side of the app under Robolectric against the stub school server. Each test
 * logs in with teacher credentials, taps dashboard cards or drawer entries, and checks two things:
 * the activity or URL that opens, and the rows the server's store then holds. server() runs before
 * every test, and the returned server is kept so tests can seed or inspect its store directly. The
 * video tests reach the link list through videos(), and the link-creation tests build on
 * createLink(). Background work is checked by polling with waitFor rather than by asserting at
 * once.
 */
package com.jaldarix.greenappsolution;

import static com.jaldarix.greenappsolution.Driver.*;
import static com.jaldarix.greenappsolution.ParentDashboardTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.jaldarix.greenappsolution.Parent.Parent_dashboard;
import com.jaldarix.greenappsolution.Parent.ui.youtube.YoutubeparentActivity;
import com.jaldarix.greenappsolution.Teacher.*;
import com.jaldarix.greenappsolution.Teacher.ui.gallery.Gallery_Teacher;
import com.jaldarix.greenappsolution.Teacher.ui.library.Library_teacher;
import com.jaldarix.greenappsolution.Teacher.ui.notification.NotificationteacherActivity;
import com.jaldarix.greenappsolution.Teacher.ui.onlineexam.OnlineexamTabactivity;
import com.jaldarix.greenappsolution.Teacher.ui.reportcard.Reportcard_teacher;
import com.jaldarix.greenappsolution.Teacher.ui.support.Support_teacher;
import com.jaldarix.greenappsolution.Teacher.ui.timetable.Timetable_teacher;
import com.jaldarix.greenappsolution.Teacher.ui.website.WebsiteActivity_teacher;
import com.jaldarix.greenappsolution.Teacher.ui.website.WebsiteSpecificSchoolteacherActivity;
import com.jaldarix.greenappsolution.Teacher.ui.youtube.CreateYoutubelink;
import com.jaldarix.greenappsolution.Teacher.ui.youtube.YoutubeActivity;
import com.jaldarix.greenappsolution.firebase.MyFirebaseInstanceIDService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.SchoolServer;

@RunWith(RobolectricTestRunner.class)
public class TeacherDashboardTest {

    /**
     * The stub server whose store the tests edit to set up a case and read back to see what the
     * app posted.
     */
    private SchoolServer server;

    @Before
    public void seed() throws Exception {
        server = server();
    }

    @Test
    public void theCardsOpenTheirScreensAndTheDeviceRegistersOnce() {
        // The push service issues this install a token: the app stores it, and the dashboard registers it.
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get().onTokenRefresh();
        String token = FirebaseInstanceId.getInstance().getToken();
        Teacher_dashboard home = login("T201", "teach201");
        // Each pair is a card's view id and the activity class that tapping it must start; the
        // floating button fab leads to support.
        Object[][] cards = {{R.id.mark_attendance_student, Class_name_all.class}, {R.id.homework_teacher, Homework_teacher.class},
                {R.id.holidaysteacher, Teacher_holiday.class}, {R.id.notification_cv, NotificationteacherActivity.class},
                {R.id.admin_gallery, Gallery_Teacher.class}, {R.id.reportcard_cv, Reportcard_teacher.class},
                {R.id.library_teacher, Library_teacher.class}, {R.id.timetable, Timetable_teacher.class},
                {R.id.website_cardteacher, WebsiteSpecificSchoolteacherActivity.class}, {R.id.youtubecv, YoutubeActivity.class},
                {R.id.onlineexam_teacher, OnlineexamTabactivity.class}, {R.id.fab, Support_teacher.class}};
        for (Object[] card : cards) {
            tap(home, (Integer) card[0]);
            // Each tap is followed straight away by taking the next recorded start, so a card that
            // started nothing or two activities would put every later pair out of step.
            assertEquals(((Class<?>) card[1]).getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // Registration finishes after the taps, so the test polls until the store has a
        // device_tokens row for user 201, role teacher and this exact token.
        waitFor(() -> server.store.one("device_tokens", "user_id", "201", "role", "teacher", "token", token) != null);
        // getString's default of "" keeps the poll going until the dashboard has written its
        // success marker.
        waitFor(() -> "Device registered".equals(home.getSharedPreferences("firebase_device_register_check", 0)
                .getString("firebase_device_register_check", "")));
    }

    @Test
    public void aNewerStoreVersionPromptsOnceAndUpdateOpensTheStore() throws Exception {
        // The store_apps row's version is set to 1.1 before login, which is the setup for the
        // update prompt this test expects.
        server.store.one("store_apps").put("version", "1.1");
        Teacher_dashboard home = login("T201", "teach201");
        updatePrompt().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets queued main-thread work run so the store intent has been started before it is read.
        idleFor(10);
        // The market URI names the app's own package as its id, so the store opens on this app's
        // page.
        assertEquals("market://details?id=com.jaldarix.greenappsolution", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void theSchoolSiteWebsiteLinksAndELearningLinksOpen() {
        Teacher_dashboard home = login("T201", "teach201");
        tap(home, R.id.website_cardteacher);
        WebsiteSpecificSchoolteacherActivity site = next(home);
        // The school-site card loads the school's home URL straight into the activity's web view.
        assertEquals("https://www.greenvalley.example", shadowOf(site.webView).getLastLoadedUrl());
        // The Website drawer entry puts a fragment in teacher_frame, and the links are read from
        // its website_rv list.
        RecyclerView links = drawer(home, R.id.website, R.id.teacher_frame).getView().findViewById(R.id.website_rv);
        assertEquals(2, links.getAdapter().getItemCount());
        assertEquals("Campus Hub Website", row(links, 1, R.id.link_tv));
        // Tapping the second row, Campus Hub Website, opens an in-app web page on that link's URL.
        WebsiteActivity_teacher page = open(tapRow(home, links, 1, 0));
        assertEquals("https://www.greenvalley.example/app", shadowOf(page.webView).getLastLoadedUrl());
        RecyclerView learning = drawer(home, R.id.elearning, R.id.teacher_frame).getView().findViewById(R.id.elearning_rv);
        assertEquals(2, learning.getAdapter().getItemCount());
        // An e-learning row's URL is checked on the started intent's data, not in a web view.
        assertEquals("https://learn.greenvalley.example/one", tapRow(home, learning, 0, R.id.link_tv).getDataString());
    }

    @Test
    public void logoutAfterADrawerPageOpensLogin() {
        Teacher_dashboard home = login("T201", "teach201");
        // About us is opened first, so logout is tested with a drawer page already in the frame
        // instead of from the bare dashboard.
        drawer(home, R.id.about_us, R.id.teacher_frame);
        drawer(home, R.id.logout_teacher, R.id.teacher_frame);
        assertTrue(next(home) instanceof Login);
    }

    @Test
    public void videosOpenAndAreEditedAndDeleted() throws Exception {
        YoutubeActivity videos = videos();
        assertEquals(3, videos.linkRecyclerView.getAdapter().getItemCount());
        // The second row's subtitle joins the class and the section, shown here as Section: All.
        assertEquals("Class: Class 5, Section: All", row(videos.linkRecyclerView, 1, R.id.authorname));
        Intent play = tapRow(videos, videos.linkRecyclerView, 0, R.id.root_lay);
        // Playing a video hands its URL to the YouTube app's package rather than to a player
        // inside this app.
        assertEquals("com.google.android.youtube", play.getPackage());
        assertEquals("https://videos.example/watch?v=fractions", play.getDataString());
        // The long-press menu's modify entry opens the edit dialog, which is the latest dialog
        // shown.
        longPress(videos.linkRecyclerView, 0, R.id.modify);
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.titleet)).setText("Fractions, part 1");
        edit.findViewById(R.id.Submit).performClick();
        waitFor(() -> !edit.isShowing());
        // Link 531 is the first row, and its title on the server proves the edit was posted and
        // not only shown.
        assertEquals("Fractions, part 1", server.store.one("youtube_links", "id", "531").getString("title"));
        // A pull refetches the list; the wait needs both a count of 3 and the new title at row 0.
        pull(videos.swipeRefreshLayout);
        waitFor(() -> videos.linkRecyclerView.getAdapter().getItemCount() == 3
                && "Fractions, part 1".equals(row(videos.linkRecyclerView, 0, R.id.bookname)));
        // Row 1 is link 532, and after the confirm dialog's OK it must be gone from both the list
        // and the server.
        longPress(videos.linkRecyclerView, 1, R.id.delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> videos.linkRecyclerView.getAdapter().getItemCount() == 2);
        assertNull(server.store.one("youtube_links", "id", "532"));
    }

    @Test
    public void deletingALinkTheServerNoLongerHasAsksToTryAgain() throws Exception {
        YoutubeActivity videos = videos();
        // Link 531 is removed from the store while the list still shows it, so deleting row 0 asks
        // the server to delete a link it no longer has.
        server.store.rows("youtube_links").remove(server.store.one("youtube_links", "id", "531"));
        longPress(videos.linkRecyclerView, 0, R.id.delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Please Try Again".equals(ShadowToast.getTextOfLatestToast()));
        // The failed delete leaves all three rows in the list.
        assertEquals(3, videos.linkRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aNewLinkForAClassSectionShowsOnThatSectionsVideos() {
        CreateYoutubelink create = createLink();
        create.spinner2.setSelection(1);
        // The idle lets the section spinner's selection run before selectedSectionId is read.
        idleFor(100);
        assertEquals("52", create.selectedSectionId);
        type(create, R.id.homeworktitle, "Parts of speech");
        type(create, R.id.homework_details, "https://videos.example/watch?v=speech");
        tap(create, R.id.submit);
        YoutubeActivity list = next(create);
        // The form returns to the video list; four rows means the new link was added to the three
        // seeded ones.
        waitFor(() -> list.linkRecyclerView.getAdapter() != null && list.linkRecyclerView.getAdapter().getItemCount() == 4);
        forget(list);
        // Logging in as parent GV1003 checks the link reaches the parent side, where it is the
        // third of three rows.
        Parent_dashboard parent = login("GV1003", "kabir2026");
        tap(parent, R.id.youtubecv);
        YoutubeparentActivity shown = next(parent);
        waitFor(() -> shown.linkRecyclerView.getAdapter() != null);
        assertEquals(3, shown.linkRecyclerView.getAdapter().getItemCount());
        assertEquals("Parts of speech", row(shown.linkRecyclerView, 2, R.id.title_tv));
    }

    @Test
    public void aLinkNeedsATitleAndMayGoToEverySection() throws Exception {
        CreateYoutubelink create = createLink();
        type(create, R.id.homework_details, "https://videos.example/watch?v=maps");
        tap(create, R.id.submit);
        // Submitting without a title sets the Required error; the lines below then fix the title
        // and submit again.
        assertEquals("Required", create.homeworkTitle.getError().toString());
        // With switch2 checked, the stored row has class 5 and an empty section_id, meaning every
        // section.
        create.switch2.setChecked(true);
        type(create, R.id.homeworktitle, "Reading maps");
        tap(create, R.id.submit);
        // Waiting for the next activity makes sure the post has gone through before the store is
        // queried.
        next(create);
        assertEquals("", server.store.one("youtube_links", "title", "Reading maps", "class_id", "5").getString("section_id"));
    }

    @Test
    public void aSecondTapWhileALinkIsSentPostsItOnce() {
        CreateYoutubelink create = createLink();
        type(create, R.id.homeworktitle, "Parts of speech");
        type(create, R.id.homework_details, "https://videos.example/watch?v=speech");
        tap(create, R.id.submit);
        // The second tap comes while the first post is still in flight.
        tap(create, R.id.submit);
        next(create);
        // settle lets any second request land, so the count below would catch a duplicate.
        settle();
        assertEquals(1, server.store.where("youtube_links", "title", "Parts of speech").size());
    }

    /**
     * Opens the video list from the teacher's dashboard card and returns it only once the list's
     * adapter is set.
     */
    private static YoutubeActivity videos() {
        Teacher_dashboard home = login("T201", "teach201");
        tap(home, R.id.youtubecv);
        YoutubeActivity videos = next(home);
        waitFor(() -> videos.linkRecyclerView.getAdapter() != null);
        return videos;
    }

    /** The add-link form with its classes loaded and class 5 picked. */
    private static CreateYoutubelink createLink() {
        YoutubeActivity videos = videos();
        tap(videos, R.id.createyoutbe);
        CreateYoutubelink create = next(videos);
        // The class spinner must be filled first; the idle then lets the class pick run, and the
        // section spinner is awaited until it holds two entries.
        waitFor(() -> create.spinner1.getAdapter() != null);
        idleFor(100);
        waitFor(() -> create.spinner2.getAdapter() != null && create.spinner2.getAdapter().getCount() == 2);
        return create;
    }

    /** Long-presses a row and picks modify or delete in its menu. */
    private static void longPress(RecyclerView list, int position, int choice) {
        // The long click goes to root_lay inside the row, which is the view the menu is set on.
        holder(list, position).itemView.findViewById(R.id.root_lay).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
    }
}
