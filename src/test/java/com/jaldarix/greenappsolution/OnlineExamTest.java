/*
 * Exercises online exams against a stub server, both as a student through a parent login and as a
 * teacher: filtering the list, opening a paper, uploading an answer sheet, downloading an
 * attachment, and the teacher's add, modify and delete forms. Student tests start from
 * studentExams, which submits the filter with its first choices. Teacher list tests start from
 * teacherList on the second tab, and forms are reached with the fragment-typed shown, which waits
 * until the fragment has a view. pickFile writes a small PDF to the cache and feeds a file
 * picker's result back to the screen that asked for one, standing in for the phone's picker.
 */
package com.jaldarix.greenappsolution;

import static com.jaldarix.greenappsolution.Driver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.DownloadManager;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldarix.greenappsolution.Parent.Parent_dashboard;
import com.jaldarix.greenappsolution.Parent.ui.onlineexam.OnlineExamParentActivity;
import com.jaldarix.greenappsolution.Parent.ui.onlineexam.ShowPdfActivity;
import com.jaldarix.greenappsolution.Teacher.Teacher_dashboard;
import com.jaldarix.greenappsolution.Teacher.ui.onlineexam.OnlineexamTabactivity;
import com.vincent.filepicker.activity.NormalFilePickActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.Supplier;

import app.exam.addonline.AddOnlineExamFragment;
import app.exam.addonline.ExamTeachBottomSheet;
import app.exam.addonline.OnlineExamFragment;
import app.exam.addonline.UpdateExamFragment;
import app.rating.AppConfig;
import app.exam.answersheet.AnswerSheetUploadFragment;
import app.exam.answersheet.ExamViewFragment;
import app.model2.Category;
import stubserver.SchoolServer;

@RunWith(RobolectricTestRunner.class)
public class OnlineExamTest {

    /**
     * The stub server of the current test; its store is edited to provoke failures and read to see
     * what the app saved.
     */
    private SchoolServer server;

    /**
     * Takes a server from server() before each test, so exams a test adds or deletes are absent
     * from the next one.
     */
    @Before
    public void seed() throws Exception {
        server = server();
    }

    @Test
    public void aStudentFiltersTheExamsBeginsOneAndReadsItsPaper() {
        OnlineExamParentActivity exams = studentExams();
        // The first filter choices yield two exams, with Mathematics in row 0.
        assertEquals(2, exams.examAdapter.getItemCount());
        assertEquals("Mathematics", text(exams.examRecyclerView, 0, R.id.subject_t));
        exams.examRecyclerView.getChildAt(0).findViewById(R.id.linear_card).performClick();
        ShowPdfActivity paper = next(exams);
        assertPageShown(paper);
        // Opening the paper records exactly one attempt for exam 701 and user 101; a second row
        // would mean the attempt was sent twice.
        assertEquals(1, server.store.where("exam_attempts", "online_exam_id", "701", "user_id", "101").size());
    }

    /** The paper arrives from the server and its one page is built as a picture. */
    private static void assertPageShown(ShowPdfActivity paper) {
        // Waits for both the adapter and a laid-out page, since the paper is fetched and rendered
        // before either exists.
        waitFor(() -> paper.pdfAdapter != null && paper.pdfView.getChildCount() > 0);
        assertEquals(1, paper.pdfAdapter.getCount());
        // The page view must hold a bitmap, so the PDF page was rendered into a picture and not
        // left blank.
        assertTrue(((ImageView) paper.pdfView.getChildAt(0)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void anAnswerSheetIsUploadedWithinTheCountdownAfterTheExam() throws Exception {
        OnlineExamParentActivity exams = studentExams();
        exams.examRecyclerView.getChildAt(0).findViewById(R.id.linear_card).performClick();
        next(exams); // the exam is over, so the paper closes and the upload countdown starts
        // The upload button is used only after row 0's status turns "available", which happens
        // after the paper closes.
        waitFor(() -> "available".equals(exams.exams.get(0).status));
        exams.examRecyclerView.getChildAt(0).findViewById(R.id.uploadanswersheet_tv).performClick();
        AnswerSheetUploadFragment upload = shown(exams, AnswerSheetUploadFragment.class);
        // The marking-sheet button starts the file picker that pickFile answers next.
        upload.markingSheetButton.performClick();
        pickFile(exams, "answers.pdf");
        upload.submitButton.performClick();
        // The upload is asynchronous, so the test polls the store for the sheet of exam 701 and
        // user 101.
        waitFor(() -> server.store.one("answer_sheets", "online_exam_id", "701", "user_id", "101") != null);
        // The stored path puts the picked file's name under the school's answer_sheets folder.
        assertEquals("files/GREENVALLEY/answer_sheets/answers.pdf",
                server.store.one("answer_sheets", "user_id", "101").optString("file"));
    }

    @Test
    public void anExamAttachmentIsDownloaded() {
        OnlineExamParentActivity exams = studentExams();
        // Tapping row 0's attachment enqueues a download and keeps its id in the adapter's
        // downloadId.
        exams.examRecyclerView.getChildAt(0).findViewById(R.id.attachment_homework).performClick();
        DownloadManager downloads = exams.getSystemService(DownloadManager.class);
        assertEquals(server.url() + "files/GREENVALLEY/online_exam/maths_ut1.pdf",
                shadowOf(shadowOf(downloads).getRequest(exams.examAdapter.downloadId)).getUri().toString());
        // String.valueOf turns a missing toast into "null", so the wait keeps polling instead of
        // failing on null.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Downloaded at:"));
    }

    @Test
    public void aTeacherAddsAnExamThatTheClassThenSees() throws Exception {
        OnlineexamTabactivity tabs = teacherExams();
        View form = shown(tabs, AddOnlineExamFragment.class).getView();
        // The form can only be filled once both the assessment and subject spinners have been
        // loaded from the server.
        waitFor(() -> count(form, R.id.assessment_spin) > 0 && count(form, R.id.subject_spin) > 0);
        form.findViewById(R.id.homeworkdate_tv).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Date-picker months count from zero, so month 11 is stored as month 12 in exam_date.
        date.updateDate(2026, 11, 24);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        time(form, R.id.starttime_tv, 9, 0);
        time(form, R.id.endtime_tv, 10, 30);
        // The duration is end minus start: 10:30 minus 9:00 gives one hour thirty, shown as "01:30
        // Hour".
        assertEquals("01:30 Hour", ((TextView) form.findViewById(R.id.durationtime_tv)).getText().toString());
        ((EditText) form.findViewById(R.id.no_ofques)).setText("10");
        ((EditText) form.findViewById(R.id.maxmarks_et)).setText("20");
        ((EditText) form.findViewById(R.id.details_et)).setText("Fractions");
        form.findViewById(R.id.addfile).performClick();
        // Opens the file picker that pickFile then answers with fractions.pdf.
        form.findViewById(R.id.selectfile).performClick();
        pickFile(tabs, "fractions.pdf");
        form.findViewById(R.id.submit).performClick();
        waitFor(() -> server.store.one("online_exams", "details", "Fractions") != null);
        JSONObject exam = server.store.one("online_exams", "details", "Fractions");
        // Fields are joined into one string so a single assertion covers them; class, section and
        // subject come from the spinners, which this test leaves at their defaults.
        assertEquals("2026-12-24 09:00 10:30 5 51 1", exam.getString("exam_date") + " " + exam.getString("start_time") + " "
                + exam.getString("end_time") + " " + exam.getString("class_id") + " " + exam.getString("section_id") + " "
                + exam.getString("subject_id"));
        forget(tabs);
        // The student's filtered list now holds three exams, one more than the two it held before
        // this exam was added.
        assertEquals(3, studentExams().examAdapter.getItemCount());
    }

    @Test
    public void aTeacherFiltersTheirExamsOpensThePaperAndDownloadsTheAttachment() {
        OnlineexamTabactivity tabs = teacherExams();
        OnlineExamFragment view = teacherList(tabs);
        // The teacher's first choices match one exam, whose details read "Chapters 1 to 3".
        assertEquals(1, view.adapter.getItemCount());
        assertEquals("Chapters 1 to 3", text(view.examList, 0, R.id.youtubelink));
        view.examList.getChildAt(0).findViewById(R.id.linear_card).performClick();
        ShowPdfActivity paper = next(tabs);
        assertPageShown(paper);
        view.examList.getChildAt(0).findViewById(R.id.attachment_homework).performClick();
        DownloadManager downloads = tabs.getSystemService(DownloadManager.class);
        // The teacher's attachment is fetched from the same file address as the student's.
        assertEquals(server.url() + "files/GREENVALLEY/online_exam/maths_ut1.pdf",
                shadowOf(shadowOf(downloads).getRequest(view.adapter.downloadId)).getUri().toString());
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Downloaded at:"));
    }

    @Test
    public void aTeacherModifiesThenDeletesAnExam() throws Exception {
        OnlineexamTabactivity tabs = teacherExams();
        OnlineExamFragment view = teacherList(tabs);
        // A long click on the row opens a dialog offering modify and delete.
        view.examList.getChildAt(0).findViewById(R.id.linear_card).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.modify).performClick();
        UpdateExamFragment update = shown(tabs, UpdateExamFragment.class);
        waitFor(() -> update.subjectSpinner.getCount() > 0);
        // Moving to the second section changes sectionId and reloads the subjects, so the wait
        // requires both before submitting.
        update.sectionSpinner.setSelection(1);
        waitFor(() -> "52".equals(update.sectionId) && update.subjectSpinner.getCount() > 0);
        update.detailsEt.setText("Chapters 1 to 4");
        update.submitButton.performClick();
        // Waits until the list has been refetched after the update, the row is laid out and its
        // start time reads 12:00.
        waitFor(() -> view.adapter.getItemCount() == 1 && view.examList.getChildCount() > 0
                && "12:00".equals(text(view.examList, 0, R.id.starttimetv)));
        assertEquals("Chapters 1 to 4", server.store.one("online_exams", "id", "701").getString("details"));
        view.examList.getChildAt(0).findViewById(R.id.linear_card).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        // Delete asks for confirmation; only the alert's positive button removes the exam.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> view.adapter.getItemCount() == 0);
        // The list empties and the store no longer has a row with id 703.
        assertNull(server.store.one("online_exams", "id", "703"));
    }

    @Test
    public void aModifyFormWhoseClassesFailToLoadSaysSo() {
        OnlineexamTabactivity tabs = teacherExams();
        OnlineExamFragment view = teacherList(tabs);
        view.examList.getChildAt(0).findViewById(R.id.linear_card).performLongClick();
        // Clearing the classes after the dialog is up but before modify makes the form's class
        // request fail.
        server.store.rows("classes").clear();
        ShadowDialog.getLatestDialog().findViewById(R.id.modify).performClick();
        shown(tabs, UpdateExamFragment.class);
        waitFor(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
        // On that failure the shared progress dialog must be dismissed, not left covering the
        // form.
        assertFalse(AppConfig.progressDialog.isShowing());
    }

    @Test
    public void anExamWithoutItsTimesIsNotAdded() {
        OnlineexamTabactivity tabs = teacherExams();
        View form = shown(tabs, AddOnlineExamFragment.class).getView();
        waitFor(() -> count(form, R.id.assessment_spin) > 0 && count(form, R.id.subject_spin) > 0);
        Spinner subject = form.findViewById(R.id.subject_spin);
        ((Spinner) form.findViewById(R.id.class_namespin)).setSelection(1);
        // Picking the second class reloads the subjects; the wait ends once the selected subject's
        // id is "4".
        waitFor(() -> subject.getSelectedItem() != null && "4".equals(((Category) subject.getSelectedItem()).id));
        // Lets the remaining reload callbacks finish so they cannot overwrite the form after the
        // date is set.
        settle();
        form.findViewById(R.id.homeworkdate_tv).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ((TextView) form.findViewById(R.id.homeworkdate_tv)).length() > 0);
        form.findViewById(R.id.submit).performClick();
        // Submitting without a start time marks that field "Required".
        assertEquals("Required", ((TextView) form.findViewById(R.id.starttime_tv)).getError().toString());
        // Gives any request the tap might have started time to reach the server before counting.
        idleFor(500);
        // The exam table still holds its four rows, so nothing was sent.
        assertEquals(4, server.store.rows("online_exams").size());
    }

    @Test
    public void anExamTappedTwiceWhileItUploadsIsAddedOnce() throws Exception {
        OnlineexamTabactivity tabs = teacherExams();
        View form = shown(tabs, AddOnlineExamFragment.class).getView();
        waitFor(() -> count(form, R.id.assessment_spin) > 0 && count(form, R.id.subject_spin) > 0);
        form.findViewById(R.id.homeworkdate_tv).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        time(form, R.id.starttime_tv, 9, 0);
        time(form, R.id.endtime_tv, 10, 30);
        ((EditText) form.findViewById(R.id.no_ofques)).setText("10");
        ((EditText) form.findViewById(R.id.maxmarks_et)).setText("20");
        ((EditText) form.findViewById(R.id.details_et)).setText("Fractions");
        form.findViewById(R.id.selectfile).performClick();
        pickFile(tabs, "fractions.pdf");
        View submit = form.findViewById(R.id.submit);
        submit.performClick();
        if (submit.isEnabled()) { // a second tap while the exam uploads; a disabled button takes none
            submit.performClick();
        }
        // AsyncTask's shared pool is cast to ThreadPoolExecutor so the test can see whether any
        // upload is still running.
        ThreadPoolExecutor uploads = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // Waits for both the success toast and an idle pool, so a second upload still in flight
        // cannot add its row after the count.
        waitFor(() -> ShadowToast.showedToast("Submit Successfully") && uploads.getActiveCount() == 0);
        // Exactly one stored exam with these details, whether the second tap was refused by a
        // disabled button or ignored by the form.
        assertEquals(1, server.store.where("online_exams", "details", "Fractions").size());
    }

    @Test
    public void aTeacherWhoFiltersBeforeTheListsLoadIsAskedToChoose() {
        OnlineexamTabactivity tabs = teacherExams();
        tabs.tabLayout.getTabAt(1).select();
        // The filter sheet is opened at once, before its spinners have loaded anything.
        shown(tabs, OnlineExamFragment.class).addButton.performClick();
        // Submitting with nothing selected only raises a toast telling the user to select a value.
        shown(tabs, ExamTeachBottomSheet.class).submitButton.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Select "));
    }

    @Test
    public void aStudentWhoFiltersToATermWithoutExamsSeesNone() {
        OnlineExamParentActivity exams = studentExams();
        tap(exams, R.id.addfloating);
        ExamViewFragment filter = shown(exams, ExamViewFragment.class);
        waitFor(() -> filter.assessmentSpinner.getCount() > 0);
        // Choosing the second term moves the assessment choice to id "21"; the wait makes sure
        // that choice is in place before submitting.
        filter.termSpinner.setSelection(1);
        waitFor(() -> "21".equals(filter.assessmentId));
        filter.submitButton.performClick();
        // That term has no exams for the student, so the list ends with no rows laid out.
        waitFor(() -> exams.examRecyclerView.getChildCount() == 0);
    }

    /** GV1001's online exams of Term 1, Unit Test 1 (the filter's first choices). */
    private static OnlineExamParentActivity studentExams() {
        Parent_dashboard home = login("GV1001", "parent123");
        tap(home, R.id.onlineexam_teacher);
        OnlineExamParentActivity exams = next(home);
        // The floating button opens the filter, which must load its assessments before submit has
        // anything to send.
        tap(exams, R.id.addfloating);
        ExamViewFragment filter = shown(exams, ExamViewFragment.class);
        waitFor(() -> filter.assessmentSpinner.getCount() > 0);
        filter.submitButton.performClick();
        // Returns only once at least one exam row is laid out, so callers can click row 0 straight
        // away.
        waitFor(() -> exams.examRecyclerView.getChildCount() > 0);
        return exams;
    }

    private static OnlineexamTabactivity teacherExams() {
        Teacher_dashboard home = login("T201", "teach201");
        tap(home, R.id.onlineexam_teacher);
        // The tab activity opens on the add-exam form; the exam list is on the second tab.
        return next(home);
    }

    /** The teacher's exams of the filter's first choices (Class 5 A, Mathematics, Term 1, Unit Test 1). */
    private static OnlineExamFragment teacherList(OnlineexamTabactivity tabs) {
        tabs.tabLayout.getTabAt(1).select();
        OnlineExamFragment view = shown(tabs, OnlineExamFragment.class);
        // The list's add button opens the filter sheet, not a new-exam form.
        view.addButton.performClick();
        ExamTeachBottomSheet filter = shown(tabs, ExamTeachBottomSheet.class);
        // Both spinners must be loaded, or submit only asks the teacher to choose.
        waitFor(() -> filter.assessmentSpinner.getCount() > 0 && filter.subjectSpinner.getCount() > 0);
        filter.submitButton.performClick();
        // Returns only once a row is laid out, so callers can click row 0 straight away.
        waitFor(() -> view.examList.getChildCount() > 0);
        return view;
    }

    /** Hands a new file of that name to the file picker the screen started, as the phone's picker would. */
    private static void pickFile(Activity screen, String name) throws Exception {
        File file = new File(screen.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The bytes form a minimal PDF header and end marker carrying the file's name, enough
            // for the app to treat it as a PDF.
            out.write(("%PDF-1.4\n% " + name + "\n%%EOF\n").getBytes());
        }
        // The screen's last start-for-result call supplies the intent the picker was started with.
        ShadowActivity.IntentForResult started = startedForResult(screen);
        Activity picker = Robolectric.buildActivity(NormalFilePickActivity.class,
                new Intent(started.intent).setData(Uri.fromFile(file))).setup().get();
        shadowOf(screen).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static void time(View form, int id, int hour, int minute) {
        // Clicking the field opens a time picker, which is then the latest dialog.
        form.findViewById(id).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        // Confirming the picker writes the chosen time into the field.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The fragment of that type once it shows its view. */
    private static <T extends Fragment> T shown(FragmentActivity screen, Class<T> type) {
        // Searches only the activity's own fragment manager, so a fragment nested inside another
        // fragment is never found.
        Supplier<T> find = () -> {
            for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
                // A fragment without a view has not been laid out yet, so the search skips it and
                // keeps waiting.
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    return type.cast(fragment);
                }
            }
            return null;
        };
        waitFor(() -> find.get() != null);
        // Runs the search again after the wait because the supplier returns a fresh lookup each
        // time.
        return find.get();
    }

    private static int count(View form, int spinner) {
        // The spinner's item count is zero until its list has been loaded.
        return ((Spinner) form.findViewById(spinner)).getCount();
    }

    private static String text(RecyclerView list, int row, int id) {
        // getChildAt needs the row to be laid out; it counts rows on screen, not adapter
        // positions.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
