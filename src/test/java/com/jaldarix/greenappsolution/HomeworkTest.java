/*
 * Robolectric tests that drive the homework screens as parent, teacher and principal users against
 * the stub school server, checking lists, detail dialogs, attachment downloads, edits, deletions,
 * creation and swipe refresh. Each test logs in, walks from a dashboard to a homework screen
 * through the statically imported Driver helpers, then asserts both what the screen shows and what
 * the server's store holds. Some tests change the store directly to imitate a change on the server
 * before refreshing. The private helpers at the end reach the common screens, fill spinners, pick
 * dates, read dialog text and complete a queued download so that the screen opens the file.
 */
package com.jaldarix.greenappsolution;

import static com.jaldarix.greenappsolution.Driver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;


import com.jaldarix.greenappsolution.Parent.Assignment;
import com.jaldarix.greenappsolution.Parent.Home_work;
import com.jaldarix.greenappsolution.Parent.Parent_dashboard;
import com.jaldarix.greenappsolution.Teacher.Create_homework;
import com.jaldarix.greenappsolution.Teacher.Homework_teacher;
import com.jaldarix.greenappsolution.Teacher.Teacher_dashboard;
import com.jaldarix.greenappsolution.principal.homework.HomeworkprincipalActivity;
import com.jaldarix.greenappsolution.principal.homework.TeacherlistActivity;
import com.vincent.filepicker.activity.NormalFilePickActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import stubserver.SchoolServer;

@RunWith(RobolectricTestRunner.class)
public class HomeworkTest {

    /**
     * Base URL of the server's homework files folder, rebuilt before each test from the running
     * server's address.
     */
    private String homeworkPath;

    @Before
    public void seed() throws Exception {
        // Only the address is needed here, since each test reaches its data by logging in.
        homeworkPath = server().url() + "files/GREENVALLEY/homework/";
    }

    @Test
    public void aParentSeesTheClassesHomeworkItsDetailsAndOpensTheAttachment() throws IOException {
        Parent_dashboard dashboard = login("GV1001", "parent123");
        tap(dashboard, R.id.homework_student);
        Home_work homework = next(dashboard);
        // Rows are titled as the title, a dash and the homework type, so the expected strings keep
        // that joined form.
        assertEquals(List.of("Parts of a plant- Assignment", "Times tables- Practice", "Fractions- Homework"),
                shown(homework.workRecycler, R.id.title1));
        // Tapping a row's card opens a details dialog, which dialogText reads as the latest
        // dialog.
        row(homework.workRecycler, 2).findViewById(R.id.linearlayout_homework).performClick();
        assertEquals("Title: Fractions", dialogText(R.id.text_homework));
        // The attachment tap only queues a request with the download manager; the file is opened
        // later, when opened() completes that request.
        row(homework.workRecycler, 2).findViewById(R.id.attach).performClick();
        assertEquals(kept("files/GREENVALLEY/homework/CLASS-CLASS 5/fractions.pdf"), downloaded());
        assertEquals(Intent.ACTION_VIEW, opened(homework).getAction());

        // The Assignment screen is a second way in, and its homework button must lead to the same
        // three-row list.
        Assignment assignment = start(Assignment.class);
        tap(assignment, R.id.homework);
        assertEquals(3, shown(((Home_work) next(assignment)).workRecycler, R.id.title1).size());
    }

    @Test
    public void aTeacherSeesTheirHomeworkItsDetailsAndOpensTheAttachment() throws IOException {
        Homework_teacher homework = teacherHomework();
        assertEquals(List.of("Decimals", "Times tables", "Fractions"), shown(homework.homeworkList, R.id.title_homework));
        assertEquals(List.of("Class 6 - A", "Class 5 - All", "Class 5 - A"), shown(homework.homeworkList, R.id.class_andsection));
        // A tap on the first card shows its details text in a dialog.
        row(homework.homeworkList, 0).findViewById(R.id.linear_card).performClick();
        assertEquals("Worksheet 3", dialogText(R.id.homeworkdetails));
        row(homework.homeworkList, 2).findViewById(R.id.attachment_homework).performClick();
        assertEquals(kept("files/GREENVALLEY/homework/CLASS-CLASS 5/fractions.pdf"), downloaded());
        assertEquals(Intent.ACTION_VIEW, opened(homework).getAction());
    }

    @Test
    public void aTeacherEditsOneHomeworkAndDeletesAnother() throws Exception {
        Homework_teacher homework = teacherHomework();
        // The list is read first and the result dropped, so that row() below works on a list that
        // is already shown.
        shown(homework.homeworkList, R.id.title_homework);
        // A long press opens a small options dialog; modify then replaces it as the latest dialog
        // with the edit form.
        row(homework.homeworkList, 2).findViewById(R.id.linear_card).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.modify).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        // The edit form opens prefilled with the chosen homework's current title.
        assertEquals("Fractions", ((TextView) edit.findViewById(R.id.titleet)).getText().toString());
        choose(edit.findViewById(R.id.class_namespin), "Class 5");
        choose(edit.findViewById(R.id.sectionname), "B");
        choose(edit.findViewById(R.id.subject_spin), "Science");
        typeIn(edit, R.id.titleet, "Fractions and decimals");
        pickDate(edit.findViewById(R.id.homeworkdate_text), 22);
        edit.findViewById(R.id.Submit).performClick();
        // The save is asynchronous, so the test waits for the success toast before reading the
        // store.
        waitFor(() -> "Updated Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("52", SchoolServer.get().store.one("homework", "id", "501").getString("section_id"));

        // Row 0 is deleted next, and the delete must be confirmed in an alert before anything
        // reaches the server.
        row(homework.homeworkList, 0).findViewById(R.id.linear_card).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The list drops to two rows once the server confirms the delete.
        waitFor(() -> homework.homeworkList.getAdapter().getItemCount() == 2);
        assertEquals(null, SchoolServer.get().store.one("homework", "id", "504"));

        // Going home and back in builds a new screen, so the assertions below read data fetched
        // fresh from the server rather than the edited rows in memory.
        tap(homework, R.id.homeicon);
        Teacher_dashboard dashboard = next(homework);
        tap(dashboard, R.id.homework_teacher);
        Homework_teacher again = next(dashboard);
        assertEquals(List.of("Times tables", "Fractions and decimals"), shown(again.homeworkList, R.id.title_homework));
        assertEquals("Science", shown(again.homeworkList, R.id.subject_t).get(1));
        // The date picked in the edit form, day 22, arrives in the list in the same day-month-year
        // form that pickDate checks.
        assertEquals("22-12-2026", shown(again.homeworkList, R.id.submissiondate_t).get(1));
    }

    @Test
    public void aTeacherCreatesHomeworkWithAFileForASectionAndItsParentSeesIt() throws Exception {
        Create_homework create = createHomework("Poem", "Learn the poem on page 12");
        tap(create, R.id.addfile);
        tap(create, R.id.selectfile);
        // The file is written before the picker activity is built below, so the URI given to it
        // points to real bytes.
        File notes = new File(create.getCacheDir(), "poem.pdf");
        Files.write(notes.toPath(), "the poem".getBytes(StandardCharsets.UTF_8));
        Intent pick = shadowOf(create).getNextStartedActivity();
        // The picker is launched with the file's URI as its data, and its result is handed back to
        // the create screen as if the user had picked that file.
        Activity picker = Robolectric.buildActivity(NormalFilePickActivity.class, new Intent(pick).setData(Uri.fromFile(notes))).setup().get();
        shadowOf(create).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        tap(create, R.id.submit);
        Homework_teacher list = next(create);
        assertEquals("Poem", shown(list.homeworkList, R.id.title_homework).get(0));
        assertEquals("poem.pdf", shown(list.homeworkList, R.id.attachmentname).get(0));
        // The space in the folder name is percent-encoded because URL.openStream needs an encoded
        // path; reading the file back proves the upload reached the server.
        try (InputStream served = new URL(homeworkPath + "CLASS-CLASS%205/poem.pdf").openStream()) {
            assertEquals("the poem", new String(served.readAllBytes(), StandardCharsets.UTF_8));
        }

        forget(list);
        // A different parent login must see the new homework at the top of the list, typed as
        // classwork.
        Parent_dashboard parent = login("GV1003", "kabir2026");
        tap(parent, R.id.homework_student);
        assertEquals("Poem- Classwork", shown(((Home_work) next(parent)).workRecycler, R.id.title1).get(0));
    }

    @Test
    public void aTeacherCreatesHomeworkForAllSectionsWithoutAFile() throws Exception {
        Create_homework create = createHomework("Spelling test", "Words of lesson 3");
        // Choosing all sections replaces the picked section, so the list shows the class with
        // "All".
        tap(create, R.id.allsection);
        tap(create, R.id.submit);
        Homework_teacher list = next(create);
        assertEquals("Spelling test", shown(list.homeworkList, R.id.title_homework).get(0));
        assertEquals("Class 5 - All", shown(list.homeworkList, R.id.class_andsection).get(0));
        assertEquals("", SchoolServer.get().store.one("homework", "title", "Spelling test").getString("section_id"));
    }

    @Test
    public void homeworkWithoutATitleIsNotSent() throws Exception {
        Create_homework create = createHomework("", "Words of lesson 3");
        tap(create, R.id.submit);
        // With no title the form only marks the field and sends nothing, which the store check
        // confirms by looking for the details text.
        assertEquals("Required", create.titleEdit.getError().toString());
        assertTrue(SchoolServer.get().store.where("homework", "items", "Words of lesson 3").isEmpty());
    }

    @Test
    public void aPrincipalPicksATeacherAndSeesTheirHomework() throws Exception {
        Teacher_dashboard dashboard = login("P301", "head301");
        tap(dashboard, R.id.homework_teacher);
        TeacherlistActivity teachers = next(dashboard);
        assertEquals(List.of("Ravi Kumar", "Anita Desai"), shown(teachers.recyclerView, R.id.teachername));
        // The second teacher's row opens that teacher's homework as the principal sees it.
        row(teachers.recyclerView, 1).findViewById(R.id.root_lay).performClick();
        HomeworkprincipalActivity homework = next(teachers);
        assertEquals(List.of("Magnets", "Parts of a plant"), shown(homework.homeworkList, R.id.title_homework));
        row(homework.homeworkList, 1).findViewById(R.id.linear_card).performClick();
        assertEquals("Draw and label a flowering plant", dialogText(R.id.homeworkdetails));
        row(homework.homeworkList, 1).findViewById(R.id.attachment_homework).performClick();
        assertEquals(kept("files/GREENVALLEY/homework/CLASS-CLASS 5/plants.pdf"), downloaded());
        assertEquals(Intent.ACTION_VIEW, opened(homework).getAction());
        // Removing a row straight from the store imitates a change on the server; only the refresh
        // below can show it.
        SchoolServer.get().store.rows("homework").remove(SchoolServer.get().store.one("homework", "id", "505"));
        pull(homework.swipeRefresh);
        // The refresh has finished once its spinner stops, and only then is the list read again.
        waitFor(() -> !homework.swipeRefresh.isRefreshing());
        assertEquals(List.of("Parts of a plant"), shown(homework.homeworkList, R.id.title_homework));
    }

    @Test
    public void aHomeworkWithoutAnAttachmentDownloadsNothing() {
        // Row 0 of this teacher's list has no attachment, so a tap must show a toast and leave the
        // download manager with zero requests.
        HomeworkprincipalActivity homework = principalHomework();
        shown(homework.homeworkList, R.id.title_homework);
        row(homework.homeworkList, 0).findViewById(R.id.attachment_homework).performClick();
        assertEquals("Attacment not Available", ShadowToast.getTextOfLatestToast());
        assertEquals(0, shadowOf(homework.getSystemService(DownloadManager.class)).getRequestCount());
    }

    @Test
    public void anAttachmentTappedTwiceIsOpenedOnce() throws IOException {
        Parent_dashboard dashboard = login("GV1001", "parent123");
        tap(dashboard, R.id.homework_student);
        Home_work homework = next(dashboard);
        shown(homework.workRecycler, R.id.title1);
        // Two taps on the same attachment queue two downloads; opened() completes the last one,
        // and the check below expects no second viewer to start.
        row(homework.workRecycler, 2).findViewById(R.id.attach).performClick();
        downloaded();
        row(homework.workRecycler, 2).findViewById(R.id.attach).performClick();
        downloaded();
        opened(homework);
        assertEquals(null, shadowOf(homework).getNextStartedActivity());
    }

    @Test
    public void anEditThatFailsItsChecksKeepsTheDialogOpen() {
        Homework_teacher homework = teacherHomework();
        shown(homework.homeworkList, R.id.title_homework);
        row(homework.homeworkList, 2).findViewById(R.id.linear_card).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.modify).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        // An empty title fails the first check, and the dialog must stay open.
        typeIn(edit, R.id.titleet, "");
        edit.findViewById(R.id.Submit).performClick();
        assertTrue(edit.isShowing());
        // With a title filled, the check moves on to the class, which is not chosen in this
        // dialog, so a toast reports it and the dialog still stays.
        typeIn(edit, R.id.titleet, "Fractions and decimals");
        edit.findViewById(R.id.Submit).performClick();
        assertEquals("Class is requrired", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isShowing());
    }

    @Test
    public void aRefreshThatFindsNoHomeworkShowsNone() throws Exception {
        HomeworkprincipalActivity homework = principalHomework();
        shown(homework.homeworkList, R.id.title_homework);
        // Every homework row of this teacher is removed, so the refresh returns an empty list.
        SchoolServer.get().store.rows("homework").removeAll(SchoolServer.get().store.where("homework", "faculty_id", "T202"));
        pull(homework.swipeRefresh);
        waitFor(() -> !homework.swipeRefresh.isRefreshing());
        // A short idle after the spinner stops lets the adapter change reach the RecyclerView
        // before its children are counted.
        idleFor(100);
        assertEquals(0, homework.homeworkList.getChildCount());
    }

    /** The principal's homework screen for the second teacher listed. */
    private static HomeworkprincipalActivity principalHomework() {
        Teacher_dashboard dashboard = login("P301", "head301");
        tap(dashboard, R.id.homework_teacher);
        TeacherlistActivity teachers = next(dashboard);
        row(teachers.recyclerView, 1).findViewById(R.id.root_lay).performClick();
        return next(teachers);
    }

    /**
     * Reaches the homework list of the teacher whose rows the edit and delete tests rely on.
     */
    private static Homework_teacher teacherHomework() {
        Teacher_dashboard dashboard = login("T201", "teach201");
        tap(dashboard, R.id.homework_teacher);
        return next(dashboard);
    }

    /** The teacher's create form filled for Class 5 A, Science, with the given title and items. */
    private static Create_homework createHomework(String title, String items) {
        Homework_teacher list = teacherHomework();
        tap(list, R.id.Create_homewor);
        Create_homework create = next(list);
        choose(create.classSpinner, "Class 5");
        choose(create.sectionSpinner, "B");
        choose(create.subjectSpinner, "Science");
        pickDate(create.homeworkDateText, 17);
        pickDate(create.submissionDateText, 21);
        type(create, R.id.homeworktitle, title);
        type(create, R.id.homework_details, items);
        return create;
    }

    /** Picks the spinner's entry shown as the given text, once the server's entries are in. */
    private static void choose(View view, String text) {
        Spinner spinner = (Spinner) view;
        // Idling and settling first gives entries fetched from the server time to fill the adapter
        // before it is searched.
        idleFor(100);
        settle();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            // An entry already selected is skipped, so no needless selection event fires; if
            // several entries match, the selection ends on the last of them.
            if (spinner.getAdapter().getItem(i).toString().equals(text) && i != spinner.getSelectedItemPosition()) {
                spinner.setSelection(i);
                // After each new selection the looper runs again, so listeners fired by the change
                // finish before the next spinner is used.
                idleFor(100);
                settle();
            }
        }
        assertEquals(text, spinner.getSelectedItem().toString());
    }

    private static void typeIn(Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    private static void pickDate(TextView field, int day) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument counts from zero, so 11 is the twelfth month and the field is
        // expected to show 12; for day 21 the expected text begins "21-12-".
        picker.updateDate(2026, 11, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The picker's callback writes the field through the looper, so a short idle comes before
        // the text is read.
        idleFor(10);
        assertEquals(day + "-12-2026", field.getText().toString());
    }

    private static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /** The address of the last download handed to the phone's download manager (Robolectric's). */

    /** The download manager finishes the last download (into its own store); the screen then opens the file. */
    private static Intent opened(Activity screen) {
        // The shadowed download manager counts its requests, and the last one is taken as count
        // minus one, so three queued requests give id 2.
        DownloadManager downloads = RuntimeEnvironment.getApplication().getSystemService(DownloadManager.class);
        long id = shadowOf(downloads).getRequestCount() - 1;
        DownloadManager.Request request = shadowOf(downloads).getRequest(id);
        // A destination URI and a successful status are set on the request so that the screen's
        // completion handler can find and open the file.
        request.setDestinationUri(Uri.parse("content://downloads/all_downloads/" + id));
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The completion broadcast carries the same id, and the screen is expected to react by
        // starting a viewer, whose intent started() returns.
        screen.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        return started(screen);
    }
}
