/*
 * Tests cover staff sending messages out: the admin's notice with an attachment, the principal's
 * push notice with a file, and the principal's SMS. Each sending test fills a form, submits it,
 * and checks the rows the app wrote to server.store. The notice tests then log in as parent GV1004
 * and use NoticeTest.screenList and shown to check that the parent's list carries the title.
 * noticeForm opens the admin's notice screen once its first section has loaded. pick answers the
 * file-chooser intent that the last tap started, so it must follow the selectfile tap.
 */
package com.jaldarix.greenappsolution;

import static com.jaldarix.greenappsolution.Driver.*;
import static com.jaldarix.greenappsolution.NoticeTest.screenList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.jaldarix.greenappsolution.Teacher.Teacher_dashboard;
import com.jaldarix.greenappsolution.Teacher.ui.notice.NoticeteacherActivity;
import com.jaldarix.greenappsolution.Teacher.ui.pushnotification.PushnotificationActivity;
import com.jaldarix.greenappsolution.admin.Admin_dashboard;
import com.jaldarix.greenappsolution.principal.peldetia.PeldetiaActivity;
import com.vincent.filepicker.activity.NormalFilePickActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import stubserver.SchoolServer;

/** The staff's notices out: the admin's class notice, the principal's push notice and SMS. */
@RunWith(RobolectricTestRunner.class)
public class PrincipalTest {

    /**
     * Kept so tests can read the diary, notifications and sms rows the app wrote to the stub.
     */
    private SchoolServer server;

    @Before
    public void seed() throws Exception {
        server = server();
    }

    @Test
    public void theAdminPostsANoticeWithAnAttachmentAndTheClassSeesIt() throws Exception {
        NoticeteacherActivity screen = noticeForm();
        // Selecting position 1 loads that class's sections; the test goes on once sectionId
        // becomes "61".
        screen.classSpinner.setSelection(1);
        waitFor(() -> "61".equals(screen.sectionId));
        type(screen, R.id.homeworktitle, "Museum trip on Friday");
        tap(screen, R.id.selectfile);
        // pick answers the intent that the selectfile tap just started.
        pick(screen, "museum-trip.pdf");
        tap(screen, R.id.submit);
        waitFor(() -> "Notice uploaded successfully".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject notice = server.store.one("diary", "title", "Museum trip on Friday");
        assertEquals("61", notice.getString("section_id"));
        // Only the bare file name is stored as the notice's photo.
        assertEquals("museum-trip.pdf", notice.getString("photo"));
        forget(screen);
        // forget(screen) comes before the parent login; the parent's notice list must show the new
        // title.
        assertTrue(shown(screenList(login("GV1004", "meera2026"), R.id.notice_cv, R.id.smsdetails), R.id.title_tv).contains("Museum trip on Friday"));
    }

    @Test
    public void aNoticeWithoutTitleIsNotSent() {
        NoticeteacherActivity screen = noticeForm();
        // The row count is taken first, so the assertion below shows that the refused submit added
        // no diary row.
        int notices = server.store.rows("diary").size();
        tap(screen, R.id.submit);
        // The missing title is reported as an error on the title field rather than as a toast.
        assertEquals("Required", screen.titleEditText.getError().toString());
        assertEquals(notices, server.store.rows("diary").size());
    }

    @Test
    public void thePrincipalPushesANoticeWithAFileToAClassAndItsParentsSeeIt() throws Exception {
        Teacher_dashboard principal = login("P301", "head301");
        tap(principal, R.id.pushnotification);
        PushnotificationActivity screen = next(principal);
        waitFor(() -> screen.classSpinner.getAdapter() != null);
        // The last entry of GROUPS is chosen before the class, and the test goes on once a section
        // name is set.
        screen.groupSpinner.setSelection(PushnotificationActivity.GROUPS.length - 1);
        waitFor(() -> screen.sectionName != null);
        screen.classSpinner.setSelection(1);
        // Both the class name and its section must be loaded before the fields are typed.
        waitFor(() -> "Class 6".equals(screen.className) && screen.sectionName != null);
        type(screen, R.id.push_title, "Planetarium visit");
        type(screen, R.id.push_message, "Class 6 A visits the planetarium on Monday.");
        // The file switch is turned on before the file is picked.
        screen.addFileSwitch.setChecked(true);
        tap(screen, R.id.selectfile);
        pick(screen, "planetarium.pdf");
        tap(screen, R.id.submit);
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("Notification sent"));
        // The upload progress text must reach 100% by the time the sent toast shows.
        assertEquals("Uploading 100%", screen.percentageText.getText().toString());
        JSONObject notice = server.store.one("notifications", "title", "Planetarium visit");
        // Class, section and file name are joined into one string, so one assertion checks 6, 61
        // and planetarium.pdf together.
        assertEquals("6/61/planetarium.pdf", notice.getString("class_id") + "/" + notice.getString("section_id") + "/" + notice.getString("photo"));
        forget(screen);
        assertTrue(shown(screenList(login("GV1004", "meera2026"), R.id.notification_cv, R.id.smsdetails), R.id.title_tv).contains("Planetarium visit"));
    }

    @Test
    public void thePrincipalSendsAnSmsToCommaSeparatedNumbers() throws Exception {
        Teacher_dashboard principal = login("P301", "head301");
        tap(principal, R.id.peldetia);
        PeldetiaActivity screen = next(principal);
        type(screen, R.id.message_et, "School reopens on Monday");
        // The numbers are separated by a comma and a space.
        type(screen, R.id.phone_et, "9876500001, 9876500002");
        tap(screen, R.id.send);
        waitFor(() -> "Sent Successfully".equals(ShadowToast.getTextOfLatestToast()));
        List<JSONObject> sent = server.store.where("sms", "message", "School reopens on Monday");
        // Each number gets its own sms row, in the order it was typed.
        assertEquals("9876500001 9876500002", sent.get(0).getString("mobile") + " " + sent.get(1).getString("mobile"));
    }

    @Test
    public void anSmsWithoutNumbersIsRefused() {
        Teacher_dashboard principal = login("P301", "head301");
        tap(principal, R.id.peldetia);
        PeldetiaActivity screen = next(principal);
        type(screen, R.id.message_et, "School reopens on Monday");
        tap(screen, R.id.send);
        assertEquals("Field cann't be empty", ShadowToast.getTextOfLatestToast());
        // With the numbers field empty, no sms row is written.
        assertTrue(server.store.rows("sms").isEmpty());
    }

    /** The admin home's notice card opens the notice form, which shows the first class and section. */
    private static NoticeteacherActivity noticeForm() {
        // The admin account opens Admin_dashboard; the test waits for the notice card to exist
        // before tapping it.
        Admin_dashboard admin = login("A401", "admin401");
        waitFor(() -> admin.findViewById(R.id.notice_cv) != null);
        tap(admin, R.id.notice_cv);
        NoticeteacherActivity screen = next(admin);
        // The form is returned only once its first section has loaded.
        waitFor(() -> screen.sectionId != null);
        return screen;
    }

    /** The phone's file picker (stand-in) hands the screen a new file of that name. */
    private static void pick(Activity screen, String name) throws Exception {
        // The file is written to the screen's cache directory before the picker result points at
        // it.
        File file = new File(screen.getCacheDir(), name);
        Files.write(file.toPath(), ("contents of " + name).getBytes());
        // Reading the next started intent removes it, so pick must follow the tap that opened the
        // file chooser.
        Intent request = shadowOf(screen).getNextStartedActivity();
        // The picker activity is built from a copy of the request with the file URI added as its
        // data.
        Activity picker = Robolectric.buildActivity(NormalFilePickActivity.class, new Intent(request).setData(Uri.fromFile(file))).create().get();
        // The picker's own result code and result intent are handed back as the reply to the
        // screen's request.
        shadowOf(screen).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
