/*
 * Drives the parent and teacher library, complaint and report-card screens under Robolectric
 * against a stub school server, checking what each list shows and what the server's store holds
 * afterwards. Each test logs in through the statically imported helpers, then walks from screen to
 * screen: it taps a view on an open activity and takes the activity that tap started with next.
 * The private helpers read a list by binding every adapter position into a new view holder, so
 * rows the list has not laid out are read too. They tap a row only once the list has laid out more
 * children than that row's position.
 */
package com.jaldarix.greenappsolution;

import static com.jaldarix.greenappsolution.Driver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldarix.greenappsolution.Parent.Checktick_parent;
import com.jaldarix.greenappsolution.Parent.Senddata;
import com.jaldarix.greenappsolution.Teacher.ui.library.Borrow_teacher;
import com.jaldarix.greenappsolution.Teacher.ui.reportcard.Reportcard_teacher;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.SchoolServer;

/** The library, complaint and report-card screens of parents and teachers. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    /**
     * The stub server of the current test; tests edit its store directly to set up a case and read
     * it back to see what the app wrote.
     */
    private SchoolServer server;

    /**
     * Reassigned from server() before every test, so each test starts from whatever data server()
     * provides rather than from rows an earlier test added or removed.
     */
    @Before
    public void seed() throws Exception {
        server = server();
    }

    @Test
    public void aParentBrowsesTheLibrary() {
        // tapped hands back the screen it tapped, so next yields the activity that tap started;
        // library stays open and is reused to open each of its sub-screens in turn.
        Activity library = next(tapped(login("GV1001", "parent123"), R.id.library));
        // Titles are compared as an ordered list, so the catalogue must come back in exactly this
        // order.
        assertEquals(Arrays.asList("Fun with Numbers", "Shapes Around Us", "Plants and Animals", "Stories of the River"),
                shown(next(tapped(library, R.id.allbooks)), R.id.all_books, R.id.bookname));
        Activity authors = next(tapped(library, R.id.author1));
        assertEquals(Arrays.asList("Lata Iyer", "Farhan Qureshi", "Neha Joshi"), shown(authors, R.id.category_l, R.id.authorname));
        // Row 0 of the author list opens that author's books; the two titles expected are a subset
        // of the four in the full catalogue.
        assertEquals(Arrays.asList("Fun with Numbers", "Shapes Around Us"), shown(next(row(authors, R.id.category_l, 0)), R.id.author, R.id.bookname));
        Activity subjects = next(tapped(library, R.id.category));
        assertEquals(Arrays.asList("Mathematics", "Science", "English"), shown(subjects, R.id.category_l, R.id.subjectname));
        // The click goes to the sub_lay view inside row 1, not to the row root; choosing the
        // second subject narrows the book list to a single title.
        rowView(subjects, R.id.category_l, 1, R.id.sub_lay).performClick();
        assertEquals(Arrays.asList("Plants and Animals"), shown(next(subjects), R.id.all_books, R.id.bookname));
        // The parent's borrowed list holds two of the four catalogue titles.
        assertEquals(Arrays.asList("Plants and Animals", "Stories of the River"), shown(next(tapped(library, R.id.borrow)), R.id.borrow_books, R.id.bookname));
    }

    @Test
    public void aParentRepliesToAComplaintAndSendsANewOne() throws Exception {
        // The dashboard is kept because the support list is reopened from it at the end to see the
        // new complaint.
        Activity dashboard = login("GV1001", "parent123");
        Activity support = next(tapped(dashboard, R.id.fab));
        assertEquals(Arrays.asList("Bus timing"), shown(support, R.id.suppRecycler, R.id.subb));
        // Clicks the view child of row 0, the only seeded complaint, which opens its reply thread
        // from the support screen.
        rowView(support, R.id.suppRecycler, 0, R.id.view).performClick();
        FragmentActivity reply = next(support);
        assertEquals(Arrays.asList("The bus leaves at 7:10", "Thank you"), shown(reply, R.id.replyRecycler, R.id.Reply));
        send(reply, "Thanks again");
        // The reply reaches the store only after the app's request completes, so the test polls
        // for a row matching the text, the sender's login and complaint "1" instead of asserting
        // right after the tap.
        waitFor(() -> server.store.one("complaint_replies", "reply", "Thanks again", "reply_from", "GV1001", "complain_id", "1") != null);

        // The new-complaint form is opened from the support screen, which stays open behind it.
        Senddata form = next(tapped(support, R.id.data));
        type(form, R.id.edittext, "Water cooler");
        type(form, R.id.editSub, "The cooler on floor 2 is broken");
        ((Spinner) form.findViewById(R.id.spinner1)).setSelection(2);
        // A complete form opens Checktick_parent; the stored complaint must then carry
        // faculty_row_id "201", the value this test expects for spinner position 2.
        assertTrue(next(tapped(form, R.id.send)) instanceof Checktick_parent);
        assertEquals("201", server.store.one("complaints", "subject", "Water cooler", "type", "Complain").getString("faculty_row_id"));
        // Reopening support from the dashboard fetches the list again, so the new subject shows
        // after the seeded one.
        assertEquals(Arrays.asList("Bus timing", "Water cooler"), shown(next(tapped(dashboard, R.id.fab)), R.id.suppRecycler, R.id.subb));
    }

    @Test
    public void anIncompleteComplaintIsNotSent() {
        Senddata form = next(tapped(next(tapped(login("GV1001", "parent123"), R.id.fab)), R.id.data));
        type(form, R.id.edittext, "Water cooler");
        // Only the subject is typed, so the form is incomplete when send is tapped.
        tap(form, R.id.send);
        assertEquals("Please Complete the Information", ShadowToast.getTextOfLatestToast());
        // The complaints table still holds four rows, so the incomplete form sent nothing.
        assertEquals(4, server.store.rows("complaints").size());
    }

    @Test
    public void aParentReadsTheReportCard() {
        Activity terms = next(tapped(login("GV1001", "parent123"), R.id.reportcard_cv));
        assertEquals(Arrays.asList("Term 1", "Term 2"), shown(terms, R.id.reportcard_rv, R.id.term_tv));
        // Row 0, Term 1, opens that term's assessments.
        Activity assessments = next(row(terms, R.id.reportcard_rv, 0));
        assertEquals(Arrays.asList("Unit Test 1", "Half Yearly"), shown(assessments, R.id.reportcarddetails, R.id.assessment_tv));
        Activity marks = next(row(assessments, R.id.reportcarddetails, 0));
        assertEquals(Arrays.asList("Mathematics", "Science", "English"), shown(marks, R.id.reportcarddetails, R.id.subject_tv));
        // Marks are read in the same row order as the subjects above, pairing each subject with
        // its mark.
        assertEquals(Arrays.asList("22", "19", "21"), shown(marks, R.id.reportcarddetails, R.id.mark_tv));
        // The second assessment opens a screen whose only check is that its progress view becomes
        // visible; no marks are asserted for it.
        Activity pending = next(row(assessments, R.id.reportcarddetails, 1));
        waitFor(() -> pending.findViewById(R.id.reportcardprogresss).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aTeacherReadsAStudentsReportCard() {
        // The teacher's report card opens straight onto an assessment list, with no term list
        // before it.
        Activity report = next(tapped(login("T201", "teach201"), R.id.reportcard_cv));
        assertEquals(Arrays.asList("Unit Test 1", "Half Yearly"), shown(report, R.id.reportcarddetails, R.id.assessment_name));
        Activity students = next(row(report, R.id.reportcarddetails, 0));
        assertEquals(Arrays.asList("Aarav Sharma", "Diya Patel"), shown(students, R.id.reportcarddetails, R.id.student_name));
        // Each student's total for the first assessment, in the same row order as the names.
        assertEquals(Arrays.asList("62", "62"), shown(students, R.id.reportcarddetails, R.id.obtained_mark));
        // Row 1, the second student, opens that student's per-subject marks.
        Activity diya = next(row(students, R.id.reportcarddetails, 1));
        assertEquals(Arrays.asList("24", "20", "18"), shown(diya, R.id.reportcarddetails, R.id.obtained_mark));
    }

    @Test
    public void aLateAnswerForATermLeftBehindIsNotShown() {
        // Typed as Reportcard_teacher so the test can reach its termSpinner field.
        Reportcard_teacher report = next(tapped(login("T201", "teach201"), R.id.reportcard_cv));
        assertEquals(Arrays.asList("Unit Test 1", "Half Yearly"), shown(report, R.id.reportcarddetails, R.id.assessment_name));
        // idleFor lets each selection fire its listener and send its request while this block
        // holds the store's monitor. The final selection is term 0, so its assessments must be on
        // screen however the two answers are ordered once the lock is released.
        synchronized (server.store) { // the server answers neither term until both are asked for
            report.termSpinner.setSelection(1);
            idleFor(20);
            report.termSpinner.setSelection(0);
            idleFor(20);
        }
        // Lets both held answers arrive and be handled before the list is read.
        settle();
        assertEquals(Arrays.asList("Unit Test 1", "Half Yearly"), shown(report, R.id.reportcarddetails, R.id.assessment_name));
    }

    @Test
    public void booksLentAfterAnEmptyListShowWithoutTheNoRecordText() throws Exception {
        // The teacher's open loans, rows with an empty return_date, are taken out so the first
        // load of the borrow screen finds nothing.
        List<JSONObject> lent = server.store.where("book_issues", "user_id", "201", "return_date", "");
        server.store.rows("book_issues").removeAll(lent);
        Borrow_teacher borrow = next(tapped(next(tapped(login("T201", "teach201"), R.id.library_teacher)), R.id.borrow));
        // The empty-list view is shown when the server returns no loans.
        waitFor(() -> borrow.emptyView.getVisibility() == View.VISIBLE);
        // Putting the loans back and pulling to refresh makes the second load find one book.
        server.store.rows("book_issues").addAll(lent);
        pull(borrow.pullToRefresh);
        assertEquals(Arrays.asList("Shapes Around Us"), shown(borrow, R.id.borrow_books, R.id.bookname));
        // The empty view must be hidden again once rows arrive; otherwise it would stay over the
        // list.
        assertEquals(View.GONE, borrow.emptyView.getVisibility());
    }

    @Test
    public void aTeacherBrowsesTheLibrary() {
        Activity library = next(tapped(login("T201", "teach201"), R.id.library_teacher));
        Activity subjects = next(tapped(library, R.id.category));
        assertEquals(Arrays.asList("Mathematics", "Science", "English"), shown(subjects, R.id.category_l, R.id.subjectname));
        // Row 0, the first subject, narrows the book list to its two titles.
        rowView(subjects, R.id.category_l, 0, R.id.sub_lay).performClick();
        assertEquals(Arrays.asList("Fun with Numbers", "Shapes Around Us"), shown(next(subjects), R.id.all_books, R.id.bookname));
        Activity issued = next(tapped(library, R.id.issue_books));
        // The issued list comes back in a different order from the catalogue, and the assertion
        // keeps that order.
        assertEquals(Arrays.asList("Shapes Around Us", "Fun with Numbers"), shown(issued, R.id.isued_books, R.id.bookname));
        // Only counts are checked for the full catalogue and the author list, since the parent
        // test already checks their contents.
        assertEquals(4, shown(next(tapped(library, R.id.allbooks)), R.id.all_books, R.id.bookname).size());
        assertEquals(3, shown(next(tapped(library, R.id.author1)), R.id.category_l, R.id.authorname).size());
        assertEquals(Arrays.asList("Shapes Around Us"), shown(next(tapped(library, R.id.borrow)), R.id.borrow_books, R.id.bookname));
    }

    @Test
    public void aTeachersReplyShowsInTheParentsThread() {
        Activity complaints = next(tapped(login("T201", "teach201"), R.id.fab));
        // The teacher sees two complaints, one more than the parent's list holds.
        assertEquals(Arrays.asList("Bus timing", "Sports day"), shown(complaints, R.id.suppRecycler, R.id.subb));
        rowView(complaints, R.id.suppRecycler, 0, R.id.view).performClick();
        FragmentActivity thread = next(complaints);
        assertEquals(Arrays.asList("The bus leaves at 7:10", "Thank you"), shown(thread, R.id.replyRecycler, R.id.Reply));
        // An empty message only raises a toast; the box stays open, so the next send finds et_msg
        // and skips tapping addreply.
        send(thread, "");
        assertEquals("Field Cann't Blank", ShadowToast.getTextOfLatestToast());
        send(thread, "Bus 4 also stops at the gate");
        // The store is searched by text and sender only, without the complaint id.
        waitFor(() -> server.store.one("complaint_replies", "reply", "Bus 4 also stops at the gate", "reply_from", "T201") != null);

        forget(thread);
        Activity support = next(tapped(login("GV1001", "parent123"), R.id.fab));
        rowView(support, R.id.suppRecycler, 0, R.id.view).performClick();
        // Index 2 is the third reply: the two seeded replies come first, then the teacher's new
        // one.
        assertEquals("Bus 4 also stops at the gate", shown(next(support), R.id.replyRecycler, R.id.Reply).get(2));
    }

    /** Opens the reply box of a complaint thread, types the message and sends it. */
    private static void send(FragmentActivity thread, String message) {
        // The reply box exists only after addreply is tapped; on a second call on the same thread
        // it is already there and the tap is skipped.
        if (thread.findViewById(R.id.et_msg) == null) {
            tap(thread, R.id.addreply);
            waitFor(() -> thread.findViewById(R.id.et_msg) != null);
        }
        type(thread, R.id.et_msg, message);
        tap(thread, R.id.bt_send);
    }

    /**
     * Returns the same screen so a tap and the next screen it started can be chained in one
     * expression.
     */
    private static Activity tapped(Activity screen, int id) {
        tap(screen, id);
        return screen;
    }

    /** Taps a row of the screen's list, once shown, and returns the screen. */
    private static Activity row(Activity screen, int list, int position) {
        // View.NO_ID makes rowView return the row itself rather than a view inside it.
        rowView(screen, list, position, View.NO_ID).performClick();
        return screen;
    }

    /**
     * getChildAt counts laid-out children, so position means the row's place among the rows
     * currently on screen, and the wait ends once that many have been laid out.
     */
    private static View rowView(Activity screen, int list, int position, int id) {
        RecyclerView rows = screen.findViewById(list);
        waitFor(() -> rows.getChildCount() > position);
        View row = rows.getChildAt(position);
        // Any other id is looked up inside the row, so the caller can click a specific child view.
        return id == View.NO_ID ? row : row.findViewById(id);
    }

    /** The text of one view in each of the list's rows, as its adapter shows them, once the server's answer is in. */
    @SuppressWarnings("unchecked")
    private static List<String> shown(Activity screen, int list, int id) {
        RecyclerView rows = screen.findViewById(list);
        // An empty list never satisfies this wait, so screens that end up showing nothing have to
        // be checked some other way.
        waitFor(() -> {
            idleFor(20); // a frame, in which spinners report their selection
            return rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0;
        });
        // The unchecked cast lets the adapter create and bind generic view holders; only itemView
        // is read from them.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rows.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder is created and bound for each position without being attached, so
            // every row is read whether or not the list has laid it out.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(rows, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            // The id must name a TextView in the row layout, or the cast fails.
            texts.add(((TextView) holder.itemView.findViewById(id)).getText().toString());
        }
        return texts;
    }
}
