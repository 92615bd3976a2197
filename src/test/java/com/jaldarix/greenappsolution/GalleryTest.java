/*
 * Tests the photo gallery for parents, teachers and admins against the stub server's seed. Each
 * role walks categories to galleries to photos to a full preview, and the preview must end up
 * showing the same bytes as the file the store keeps. Uploads go through bottom sheets: the tests
 * add a category, choose the second category, type a title, pick a date and take a photo with a
 * faked camera or pick one by content uri, then read the stored row and file back. The admin
 * approves or rejects pending photos behind a confirm dialog, and a parent afterwards sees the
 * newly approved gallery. Helpers wait for each list, lay it out at a fixed screen size so its
 * rows exist, and then tap or read those rows.
 */
package com.jaldarix.greenappsolution;

import static com.jaldarix.greenappsolution.Driver.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldarix.greenappsolution.Parent.Parent_dashboard;
import com.jaldarix.greenappsolution.Parent.ui.gallery.Approve_images_student;
import com.jaldarix.greenappsolution.Parent.ui.gallery.Gallery_Student;
import com.jaldarix.greenappsolution.Parent.ui.gallery.PhotoCategorywiseStudent;
import com.jaldarix.greenappsolution.Teacher.Teacher_dashboard;
import com.jaldarix.greenappsolution.Teacher.ui.gallery.Approve_images_teacher;
import com.jaldarix.greenappsolution.Teacher.ui.gallery.Gallery_Teacher;
import com.jaldarix.greenappsolution.Teacher.ui.gallery.PhotoCategorywiseTeacher;
import com.jaldarix.greenappsolution.admin.Admin_dashboard;
import com.jaldarix.greenappsolution.admin.ui.gallery.Approve_images_admin;
import com.jaldarix.greenappsolution.admin.ui.gallery.Approve_rejectadminActivity;
import com.jaldarix.greenappsolution.admin.ui.gallery.GalleryFragment;
import com.jaldarix.greenappsolution.admin.ui.gallery.PhotoCategorywiseAdmin;
import com.jaldarix.greenappsolution.admin.ui.gallery.PhotopreviewActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import app.gallery.adapters.ApproveRejectImageAdapter;
import app.rating.AppConfig;
import app.teacher.gallery.upload.PhotoUploadSheet;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import gallery.admin.network.AddPhotoCategoryBottomSheet;
import gallery.admin.network.PhotoUploadFragment;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /**
     * The reset stub store; tests change its rows before the app reads them and read back what the
     * app wrote.
     */
    private Store store;

    @Before
    public void seed() throws Exception {
        store = server().store;
        // selectedImages is static and outlives a single screen, so selections left by an earlier
        // test are cleared before any approve runs.
        ApproveRejectImageAdapter.selectedImages.clear();
    }

    @Test
    public void aParentOpensAnApprovedPhotoOfAGallery() {
        Parent_dashboard dashboard = login("GV1001", "parent123");
        tap(dashboard, R.id.gallery_cv);
        Gallery_Student categories = next(dashboard);
        // Category names in the order the server returns them, read from each row's folder name.
        assertEquals(List.of("Events", "Sports"), names(categories.photoRecyclerView));
        // Taps the first category's folder and opens the gallery list it starts.
        Approve_images_student galleries = openRow(categories, categories.photoRecyclerView, 0, R.id.lay_folder);
        assertEquals(List.of("Annual Day", "Science Fair"), names(galleries.recyclerView));
        // Position 1 opens the second gallery; the check below counts its two photos.
        PhotoCategorywiseStudent photos = openRow(galleries, galleries.recyclerView, 1, R.id.lay_folder);
        assertEquals(2, rows(photos.recyclerView));
        PhotopreviewActivity preview = openRow(photos, photos.recyclerView, 1, R.id.image);
        // The preview passes only when its bitmap equals the decoded bytes of that gallery photo's
        // file.
        waitForPicture(preview.zoomImage, store.files.get("files/GREENVALLEY/gallery/science-fair/robots.jpg"));
    }

    @Test
    public void aCategoryWithoutApprovedGalleriesShowsNone() throws Exception {
        // With every photo of that gallery pending, the second category has no approved gallery
        // left to list.
        for (JSONObject photo : store.where("gallery_photos", "gallery_slug", "sports-day")) {
            photo.put("status", "pending");
        }
        Parent_dashboard dashboard = login("GV1001", "parent123");
        tap(dashboard, R.id.gallery_cv);
        Gallery_Student categories = next(dashboard);
        Approve_images_student galleries = openRow(categories, categories.photoRecyclerView, 1, R.id.lay_folder);
        // The dialog closing marks the end of the request; after that the list still has no
        // adapter, because there were no rows to show.
        waitFor(() -> !AppConfig.progressDialog.isShowing());
        assertNull(galleries.recyclerView.getAdapter());
    }

    @Test
    public void aTeacherOpensAnApprovedPhotoOfAGallery() {
        Gallery_Teacher categories = teacherGallery();
        assertEquals(List.of("Events", "Sports"), names(categories.photoList));
        Approve_images_teacher galleries = openRow(categories, categories.photoList, 0, R.id.lay_folder);
        assertEquals(List.of("Annual Day", "Science Fair"), names(galleries.photoGrid));
        // The teacher's grid opens its first gallery, whose first photo is previewed below.
        PhotoCategorywiseTeacher photos = openRow(galleries, galleries.photoGrid, 0, R.id.lay_folder);
        assertEquals(2, rows(photos.galleryView));
        PhotopreviewActivity preview = openRow(photos, photos.galleryView, 0, R.id.image);
        waitForPicture(preview.zoomImage, store.files.get("files/GREENVALLEY/gallery/annual-day/stage.jpg"));
    }

    @Test
    public void aTeacherUploadsAPhotoThatWaitsForApprovalAndAddsACategory() throws Exception {
        Gallery_Teacher gallery = teacherGallery();
        tap(gallery, R.id.addphotogalleryteacher);
        BottomSheetDialogFragment sheet = sheet(gallery, PhotoUploadSheet.class);
        // Adds the new category from the upload sheet before the upload itself, so both run in one
        // sheet.
        addCategory(gallery, sheet, "Library Week");
        JSONObject photo = upload(gallery, sheet, "Field Trip");
        assertEquals("pending", photo.getString("status"));
        // The stored date is day, then month, then year, with the month taken from the picker in
        // upload().
        assertEquals("5-12-2026", photo.getString("publish_date"));
        // The uploader's user id comes from the teacher login.
        assertEquals("201", photo.getString("user_id"));
    }

    @Test
    public void aPickedPhotoThatHasNoFilePathIsUploadedFromTheUri() throws Exception {
        Gallery_Teacher gallery = teacherGallery();
        tap(gallery, R.id.addphotogalleryteacher);
        View form = sheet(gallery, PhotoUploadSheet.class).getView();
        Spinner category = form.findViewById(R.id.category_spin);
        waitFor(() -> category.getAdapter() != null);
        // Index 1 is the second category, as in upload().
        category.setSelection(1);
        type(form, R.id.title_et, "Relay Race");
        form.findViewById(R.id.addfile).performClick();
        // selectfile starts the picker for a result, which is answered below.
        form.findViewById(R.id.selectfile).performClick();
        // A document or cloud picker: the picture comes through its uri, with no file path beside it.
        Uri picked = Uri.parse("content://phone.documents/document/image%3A7");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        byte[] picture = jpeg.toByteArray();
        // Every column is null, so the app gets no file path from the cursor and must read the
        // picture through the uri.
        shadowOf(gallery.getContentResolver()).setCursor(picked, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getColumnIndex(String column) {
                return 0;
            }

            @Override
            public boolean isNull(int column) {
                return true;
            }

            @Override
            public String getString(int column) {
                return null;
            }

            @Override
            public void close() {
            }
        });
        // The registered stream holds the JPEG bytes, so the uploaded file can be compared byte
        // for byte.
        shadowOf(gallery.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(picture));
        // The picker answers with only the content uri in the result's data.
        shadowOf(gallery).receiveResult(startedForResult(gallery).intent, Activity.RESULT_OK, new Intent().setData(picked));
        form.findViewById(R.id.submitdetails).performClick();
        waitFor(() -> "Photo Uploaded!".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject photo = store.one("gallery_photos", "title", "Relay Race");
        // The stored file, under the school's upload folder plus the row's images field, must hold
        // exactly the bytes picked.
        assertArrayEquals(picture, store.file("include/sub-domain/GREENVALLEY/" + photo.getString("images")));
    }

    @Test
    public void aPhotoWithoutATitleIsNotUploaded() {
        Gallery_Teacher gallery = teacherGallery();
        tap(gallery, R.id.addphotogalleryteacher);
        BottomSheetDialogFragment sheet = sheet(gallery, PhotoUploadSheet.class);
        // Submitting with an empty title must set an error on the title field and send nothing.
        sheet.getView().findViewById(R.id.submitdetails).performClick();
        assertEquals("Required", ((TextView) sheet.getView().findViewById(R.id.title_et)).getError().toString());
        // The pending count stays at the seed's three, so no row was added.
        assertEquals(3, store.where("gallery_photos", "status", "pending").size());
    }

    @Test
    public void anAdminOpensAnApprovedPhotoOfAGallery() {
        GalleryFragment gallery = adminGallery();
        assertEquals(List.of("Events", "Sports"), names(gallery.photoGalleryView));
        // The admin list lives in a fragment, so its host activity is the one that starts the next
        // screen; position 1 is the second category.
        Approve_images_admin galleries = openRow(gallery.getActivity(), gallery.photoGalleryView, 1, R.id.lay_folder);
        assertEquals(List.of("Sports Day"), names(galleries.approveRecyclerView));
        PhotoCategorywiseAdmin photos = openRow(galleries, galleries.approveRecyclerView, 0, R.id.lay_folder);
        assertEquals(2, rows(photos.galleryView));
        PhotopreviewActivity preview = openRow(photos, photos.galleryView, 1, R.id.image);
        waitForPicture(preview.zoomImage, store.files.get("files/GREENVALLEY/gallery/sports-day/high-jump.jpg"));
    }

    @Test
    public void anAdminApprovesSelectedPhotosOrRejectsAllAndParentsSeeTheApprovedOnes() throws Exception {
        GalleryFragment gallery = adminGallery();
        // Opens the pending strip, whose galleries are listed below.
        gallery.getView().findViewById(R.id.drop_pendingimage).performClick();
        assertEquals(List.of("Art Week", "Music Club"), names(gallery.pendingGalleryView));
        Approve_rejectadminActivity pending = pendingGallery(gallery, 0);
        // Selects only the first photo of the first pending gallery before approving.
        tapRow(pending.galleryView, 0, R.id.image);
        confirm(pending, R.id.approve);
        waitFor(pending::isFinishing);
        assertEquals("approved", store.one("gallery_photos", "id", "28").getString("status"));
        // Photo 28 was selected and approved; photo 29, not selected, stays pending.
        assertEquals("pending", store.one("gallery_photos", "id", "29").getString("status"));
        pending = pendingGallery(gallery, 1);
        tapRow(pending.galleryView, 0, R.id.image);
        // In the second pending gallery the first photo is selected and rejected.
        confirm(pending, R.id.reject);
        waitFor(pending::isFinishing);
        assertEquals("rejected", store.one("gallery_photos", "id", "30").getString("status"));
        // Clearing the saved login lets the parent log in through the launcher on the same phone.
        forget(gallery.getActivity());
        Parent_dashboard dashboard = login("GV1001", "parent123");
        tap(dashboard, R.id.gallery_cv);
        Gallery_Student categories = next(dashboard);
        Approve_images_student galleries = openRow(categories, categories.photoRecyclerView, 0, R.id.lay_folder);
        // The first pending gallery now has an approved photo, so it joins the parent's list after
        // the two seeded galleries.
        assertEquals(List.of("Annual Day", "Science Fair", "Art Week"), names(galleries.recyclerView));
    }

    @Test
    public void approvingWithoutASelectionSendsNothing() {
        GalleryFragment gallery = adminGallery();
        gallery.getView().findViewById(R.id.drop_pendingimage).performClick();
        Approve_rejectadminActivity pending = pendingGallery(gallery, 0);
        confirm(pending, R.id.approve);
        // The toast text is matched as the app spells it.
        waitFor(() -> "Select alteast one image".equals(ShadowToast.getTextOfLatestToast()));
        // Both photos of that gallery are still pending, so approving sent no change.
        assertEquals(2, store.where("gallery_photos", "gallery_slug", "art-week", "status", "pending").size());
    }

    @Test
    public void anAdminUploadsAPhotoAndAddsACategory() throws Exception {
        GalleryFragment gallery = adminGallery();
        FragmentActivity dashboard = gallery.getActivity();
        gallery.getView().findViewById(R.id.addphotogalleryadmin).performClick();
        BottomSheetDialogFragment sheet = sheet(dashboard, PhotoUploadFragment.class);
        addCategory(dashboard, sheet, "Trips");
        JSONObject photo = upload(dashboard, sheet, "Prize Day");
        // The uploader id comes from the admin login.
        assertEquals("401", photo.getString("user_id"));
        assertEquals("pending", photo.getString("status"));
        // The uploaded file exists under the school's upload folder at the path the row names.
        assertTrue(store.files.containsKey("include/sub-domain/GREENVALLEY/" + photo.getString("images")));
    }

    @Test
    public void anUploadTheServerRefusesIsNotReportedAsUploaded() throws Exception {
        GalleryFragment gallery = adminGallery();
        FragmentActivity dashboard = gallery.getActivity();
        gallery.getView().findViewById(R.id.addphotogalleryadmin).performClick();
        View form = sheet(dashboard, PhotoUploadFragment.class).getView();
        Spinner category = form.findViewById(R.id.category_spin);
        waitFor(() -> category.getAdapter() != null);
        category.setSelection(1);
        // The category is removed after the sheet has loaded and selected it, so the server has no
        // such category when the upload arrives and refuses it.
        store.rows("gallery_categories").remove(store.one("gallery_categories", "slug", "sports"));
        type(form, R.id.title_et, "Prize Day");
        form.findViewById(R.id.addfile).performClick();
        camera(dashboard, form);
        form.findViewById(R.id.submitdetails).performClick();
        waitFor(() -> "Photo not uploaded".equals(ShadowToast.getTextOfLatestToast()));
        // The server kept no row for the refused photo.
        assertNull(store.one("gallery_photos", "title", "Prize Day"));
    }

    private static Gallery_Teacher teacherGallery() {
        Teacher_dashboard dashboard = login("T201", "teach201");
        tap(dashboard, R.id.admin_gallery);
        return next(dashboard);
    }

    private static GalleryFragment adminGallery() {
        Admin_dashboard dashboard = login("A401", "admin401");
        tap(dashboard, R.id.admin_gallery);
        // The fragment is added to the dashboard's container once the gallery tap is handled, so
        // the test polls the container until it appears.
        GalleryFragment[] shown = new GalleryFragment[1];
        waitFor(() -> (shown[0] = (GalleryFragment) dashboard.getSupportFragmentManager()
                .findFragmentById(R.id.Conatiner_data_admin)) != null);
        return shown[0];
    }

    /** From the admin gallery's open pending strip, the gallery at the position tapped. */
    private static Approve_rejectadminActivity pendingGallery(GalleryFragment gallery, int position) {
        Approve_rejectadminActivity pending = openRow(gallery.getActivity(), gallery.pendingGalleryView, position, R.id.lay_folder);
        // Waits for the photo rows and lays them out so the first photo can be tapped.
        rows(pending.galleryView);
        return pending;
    }

    /** Taps the button, then Yes on the dialog asking to confirm. */
    private static void confirm(Activity screen, int button) {
        // Taps the button first, which shows the confirm dialog; the positive button then sends
        // the request.
        tap(screen, button);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Fills the upload sheet: the second category, the title, a date and one photo from the camera; submits it and returns the stored photo. */
    private JSONObject upload(FragmentActivity screen, BottomSheetDialogFragment sheet, String title) throws Exception {
        View form = sheet.getView();
        Spinner category = form.findViewById(R.id.category_spin);
        waitFor(() -> category.getAdapter() != null);
        // Checks that the second entry is the Sports category before choosing it, so the stored
        // slug below follows.
        assertEquals("Sports", category.getAdapter().getItem(1).toString());
        category.setSelection(1);
        type(form, R.id.title_et, title);
        form.findViewById(R.id.publishdate).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months run from 0, so 11 is the twelfth month, which is why the stored date
        // reads 12 in its month field.
        date.updateDate(2026, 11, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        form.findViewById(R.id.addfile).performClick();
        camera(screen, form);
        form.findViewById(R.id.submitdetails).performClick();
        waitFor(() -> "Photo Uploaded!".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject photo = store.one("gallery_photos", "title", title);
        assertEquals("sports", photo.getString("gallery_categories_slug"));
        return photo;
    }

    /** The phone's camera: it takes the picture into the file the sheet asked for. */
    private static void camera(FragmentActivity screen, View form) throws Exception {
        // Registering a handler for the capture action lets the app find a camera app when it
        // resolves that intent.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "phone.camera";
        camera.activityInfo.name = "phone.camera.Capture";
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // The public DCIM folder is set under external storage, and its Camera folder is created
        // for the sheet's output file.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").mkdirs();
        form.findViewById(R.id.takephoto_homework).performClick();
        Intent shot = startedForResult(screen).intent;
        // The sheet names its output file in EXTRA_OUTPUT; its last path segment is the file name
        // written below.
        Uri output = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/" + output.getLastPathSegment());
        // An 8 by 8 JPEG stands as the photo taken.
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The camera answers with null data, as it does when it writes to EXTRA_OUTPUT, so the app
        // reads the file it named.
        shadowOf(screen).receiveResult(shot, Activity.RESULT_OK, null);
        // The selected-image list must show exactly one row, the photo just taken.
        assertEquals(1, rows(form.findViewById(R.id.showslectedimage_rv)));
    }

    private void addCategory(FragmentActivity screen, BottomSheetDialogFragment sheet, String title) {
        sheet.getView().findViewById(R.id.addcategory).performClick();
        BottomSheetDialogFragment add = sheet(screen, AddPhotoCategoryBottomSheet.class);
        type(add.getView(), R.id.title_et, title);
        add.getView().findViewById(R.id.submitdetails).performClick();
        waitFor(() -> "Category Created!".equals(ShadowToast.getTextOfLatestToast()));
        // The slug is the title in lower case with spaces turned to hyphens, so Library Week is
        // stored under library-week.
        assertEquals(title, store.one("gallery_categories", "slug", title.toLowerCase().replace(' ', '-')).optString("title"));
    }

    /** The bottom sheet of that kind shown on the screen, once its view is up. */
    private static BottomSheetDialogFragment sheet(FragmentActivity screen, Class<? extends BottomSheetDialogFragment> kind) {
        // One-slot array, so the lambda below can hand the found sheet back out.
        BottomSheetDialogFragment[] shown = new BottomSheetDialogFragment[1];
        waitFor(() -> {
            for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
                // A sheet's view exists only after it is created, so a fragment found without one
                // is skipped until a later pass.
                if (kind.isInstance(fragment) && fragment.getView() != null) {
                    shown[0] = (BottomSheetDialogFragment) fragment;
                }
            }
            return shown[0] != null;
        });
        return shown[0];
    }

    /**
     * Same as the Driver's type, but for a view inside a sheet rather than an activity.
     */
    private static void type(View form, int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }

    /** Waits for the list to show rows, lays them out as the screen would, and counts them. */
    private static int rows(RecyclerView list) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Measuring and laying the list out at a fixed 1080 by 1920 creates its view holders,
        // without which findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getAdapter().getItemCount();
    }

    /** The names the list's rows show. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // rows() runs again on each pass, laying the list out before each row is read.
        for (int i = 0; i < rows(list); i++) {
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.foldername)).getText().toString());
        }
        return names;
    }

    /** Taps the row's view and opens the screen it starts. */
    private static <T extends Activity> T openRow(Activity from, RecyclerView list, int position, int id) {
        tapRow(list, position, id);
        return next(from);
    }

    private static void tapRow(RecyclerView list, int position, int id) {
        // Lays the rows out first so the view holder at that position exists to be tapped.
        rows(list);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }
}
