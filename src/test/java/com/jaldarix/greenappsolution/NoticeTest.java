/*
 * Checks the notice, notice-board, notification, message and kids-news screens reached by parent,
 * teacher and admin logins against a stub server provided before each test. Most tests open a
 * screen from a dashboard card or drawer item through screenList or shownList, then read row texts
 * with the statically imported shown and row. Attachment taps are checked either as a download,
 * comparing kept with downloaded, or as a started view intent. The package-visible static helpers
 * at the end wait for a screen's list view to exist before returning it.
 */
package com.jaldarix.greenappsolution;

import static com.jaldarix.greenappsolution.Driver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.jaldarix.greenappsolution.Parent.Parent_dashboard;
import com.jaldarix.greenappsolution.Parent.ui.notice.NoticeparentActivity;
import com.jaldarix.greenappsolution.Teacher.Teacher_dashboard;
import com.jaldarix.greenappsolution.admin.Admin_dashboard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;

import stubserver.SchoolServer;

@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

    /**
     * Parent, teacher and admin kids-news screens must all list these three subjects, in this
     * order.
     */
    private static final List<String> NEWS = List.of("Young scientists", "Art corner", "Reading week");

    private SchoolServer server;

    /**
     * Takes a server from server() before each test so rows one test inserts do not carry into the
     * next.
     */
    @Before
    public void seed() throws Exception {
        server = server();
    }

    @Test
    public void theParentsNoticesListTheClassAndSectionAndTheAttachmentDownloads() throws IOException {
        Parent_dashboard parent = login("GV1001", "parent123");
        tap(parent, R.id.notice_cv);
        // The screen is built here from the intent the dashboard started, not through next, so the
        // test holds a controller and can destroy the activity later.
        ActivityController<NoticeparentActivity> screen = Robolectric.buildActivity(NoticeparentActivity.class,
                shadowOf(parent).getNextStartedActivity()).setup();
        RecyclerView list = screen.get().findViewById(R.id.smsdetails);
        assertEquals(List.of("Bring your science project on Monday", "Class 5 A picnic consent form", "Class 5 unit test timetable"),
                shown(list, R.id.title_tv));
        View first = row(list, 0);
        assertEquals("2026-07-03 10:15:00", text(first, R.id.date_tv));
        // Tapping the message text of the first notice starts the download of its attached file.
        first.findViewById(R.id.message_tv).performClick();
        assertEquals(kept("files/GREENVALLEY/diary/science-project.pdf"), downloaded());
        // A receiver for download-complete broadcasts is registered while the screen is alive.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)));
        screen.destroy();
        // After destroy no receiver for that broadcast remains, so the screen must unregister it
        // during teardown.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)));
    }

    @Test
    public void theNoticeBoardShowsTheSchoolsNotices() {
        RecyclerView list = screenList(login("GV1001", "parent123"), R.id.noticeboard, R.id.noticeboard_rv);
        assertEquals(List.of("Parent-teacher meeting", "Fee reminder", "Annual day"), shown(list, R.id.subject_notice));
        // Row 1 shows a date alone, with no time of day.
        assertEquals("2026-07-15", text(row(list, 1), R.id.datenotice));
    }

    @Test
    public void theParentsNotificationsShowDetailsAndTheFileDownloads() throws IOException {
        RecyclerView list = screenList(login("GV1001", "parent123"), R.id.notification_cv, R.id.smsdetails);
        assertEquals(List.of("Sports day", "Class 5 A outing", "School closed"), shown(list, R.id.title_tv));
        View first = row(list, 0);
        // The description tap opens a dialog whose text_homework view prefixes the row's title
        // with "Title: ".
        first.findViewById(R.id.message_tvdesc).performClick();
        assertEquals("Title: Sports day", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_homework)).getText().toString());
        // Row 1 has no file, so its message text reads "Link not found" instead of offering a
        // download.
        assertEquals("Link not found", text(row(list, 1), R.id.message_tv));
        first.findViewById(R.id.message_tv).performClick();
        assertEquals(kept("files/GREENVALLEY/notification/sports-day.pdf"), downloaded());
    }

    @Test
    public void theParentsMessagesListTheClassesMessages() {
        // The messages card opens a screen that reuses the smsdetails list id and shows the same
        // three titles as the notifications.
        RecyclerView list = screenList(login("GV1001", "parent123"), R.id.smscard, R.id.smsdetails);
        assertEquals(List.of("Sports day", "Class 5 A outing", "School closed"), shown(list, R.id.title_tv));
        assertEquals("2026-07-04 11:00:00", text(row(list, 1), R.id.date_tv));
    }

    @Test
    public void kidsNewsListsTheSchoolsNewsAndAnAttachmentOpens() {
        Parent_dashboard parent = login("GV1001", "parent123");
        RecyclerView list = screenList(parent, R.id.brivibex, R.id.brivibex_rv);
        assertEquals(NEWS, shown(list, R.id.subject_tv));
        // The attachment of the first news item is not downloaded: tapping it starts a view intent
        // from the dashboard with the file's full address on the stub server.
        row(list, 0).findViewById(R.id.attachmentlay).performClick();
        Intent opened = shadowOf(parent).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(server.url() + "files/GREENVALLEY/kidsnews/science-fair.pdf", opened.getDataString());
        // Calls the drawer handler directly with the menu item rather than clicking the drawer;
        // the news list then shows inside the same dashboard, so shownList waits on it instead of
        // next.
        parent.onNavigationItemSelected(((NavigationView) parent.findViewById(R.id.nav_view)).getMenu().findItem(R.id.brivibex));
        assertEquals(NEWS, shown(shownList(parent, R.id.brivibex_rv), R.id.subject_tv));
    }

    @Test
    public void aClassWithoutNoticesShowsNoRecord() {
        // The GV1004 login belongs to a class with no notices seeded.
        RecyclerView list = screenList(login("GV1004", "meera2026"), R.id.notice_cv, R.id.smsdetails);
        View noRecord = list.getRootView().findViewById(R.id.norecordfound);
        // Waits on the no-record view because shown would keep waiting for an adapter with items.
        waitFor(() -> noRecord.getVisibility() == View.VISIBLE);
        // No adapter is ever attached when the server returns no notices.
        assertEquals(null, list.getAdapter());
    }

    @Test
    public void aNoticeForAClassThatHadNoneShowsOnRefreshWithoutNoRecord() throws Exception {
        Parent_dashboard parent = login("GV1004", "meera2026");
        tap(parent, R.id.notice_cv);
        NoticeparentActivity screen = next(parent);
        waitFor(() -> screen.noRecordText.getVisibility() == View.VISIBLE);
        // The notice is inserted for the screen's own classId with empty section and session ids,
        // so the next fetch for this class returns it.
        server.store.insert("diary", "subdomain", "GREENVALLEY", "class_id", screen.classId, "section_id", "", "session_id", "",
                "title", "Sports kit list", "photo", "sports-kit.pdf", "date", "2026-07-10", "created", "2026-07-10 09:00:00", "platform", "app");
        // Pulling to refresh fetches again without reopening the screen.
        pull(screen.refreshLayout);
        assertEquals(List.of("Sports kit list"), shown(screen.recyclerView, R.id.title_tv));
        // The no-record text set visible by the first empty load must be hidden once rows arrive.
        assertEquals(View.GONE, screen.noRecordText.getVisibility());
    }

    @Test
    public void theTeachersNotificationsListTheirOwnAndARowsFileDownloads() throws IOException {
        RecyclerView list = screenList(login("T201", "teach201"), R.id.notification_cv, R.id.smsdetails);
        // The teacher sees a different set of notifications; only "School closed" also appears in
        // the parent's list.
        assertEquals(List.of("School closed", "Staff meeting", "Invigilation duty"), shown(list, R.id.title_tv));
        // Row 1 of the teacher's list carries its own file, which is the one downloaded.
        row(list, 1).findViewById(R.id.message_tv).performClick();
        assertEquals(kept("files/GREENVALLEY/notification/staff-agenda.pdf"), downloaded());
    }

    @Test
    public void teachersReadKidsNewsFromTheDrawer() {
        Teacher_dashboard teacher = login("T201", "teach201");
        teacher.onNavigationItemSelected(((NavigationView) teacher.findViewById(R.id.nav_view)).getMenu().findItem(R.id.brivibex));
        assertEquals(NEWS, shown(shownList(teacher, R.id.brivibex_rv), R.id.subject_tv));
    }

    @Test
    public void theAdminsKidsNewsCardListsTheNews() {
        Admin_dashboard admin = login("A401", "admin401");
        // The admin's kids-news card only appears after the dashboard has built its view, so the
        // tap waits for it.
        waitFor(() -> admin.findViewById(R.id.Kids_Newsadmin) != null);
        tap(admin, R.id.Kids_Newsadmin);
        RecyclerView list = shownList(admin, R.id.brivibex_rv);
        assertEquals(NEWS, shown(list, R.id.subject_tv));
        // Row 1 of the admin's news shows a date with no time of day.
        assertEquals("2026-07-03", text(row(list, 1), R.id.date_tv));
    }

    /** Taps the dashboard's card and returns the list of the screen it opens. */
    static RecyclerView screenList(Activity dashboard, int card, int list) {
        // The card tap starts the screen, and next returns it so its list can be looked up.
        tap(dashboard, card);
        return shownList(next(dashboard), list);
    }

    /** The list once the screen shows it (a fragment's view shows after its transaction runs). */
    static RecyclerView shownList(Activity screen, int list) {
        // Polls because a fragment's list only exists after the fragment transaction has run.
        waitFor(() -> screen.findViewById(list) != null);
        return screen.findViewById(list);
    }

    /**
     * The id must name a TextView in the row, or the cast fails.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

}
