/*
 * Drives the admin dashboard under Robolectric against a SchoolServer assigned before each test,
 * using statically imported helpers to sign in, wait and read rows. The tests cover drawer
 * navigation with up, back and logout; the store update prompt while the store is slow; home cards
 * and drawer lists; profile edits with and without a camera photo; email validation; and the path
 * from a refused permission to the app settings. Results are checked both on screen and in
 * server.store, and the private helpers find the fragment the navigation host currently shows.
 */
package com.jaldarix.greenappsolution;

import static com.jaldarix.greenappsolution.Driver.*;
import static com.jaldarix.greenappsolution.ParentDashboardTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.jaldarix.greenappsolution.Teacher.ui.notice.NoticeteacherActivity;
import com.jaldarix.greenappsolution.admin.Admin_dashboard;
import com.jaldarix.greenappsolution.admin.ui.BriviBex.ShareFragment;
import com.jaldarix.greenappsolution.admin.ui.Elearning.SlideshowFragment;
import com.jaldarix.greenappsolution.admin.ui.Profile.SendFragment;
import com.jaldarix.greenappsolution.admin.ui.Website.ToolsFragment;
import com.jaldarix.greenappsolution.admin.ui.gallery.GalleryFragment;
import com.jaldarix.greenappsolution.admin.ui.home.HomeFragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.ui.profile.EditProfileFragment;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;
import stubserver.SchoolServer;

@RunWith(RobolectricTestRunner.class)
public class AdminTest {

    private SchoolServer server;

    @Before
    public void seed() throws Exception {
        // Runs before every test, so each test uses the server that server() returns at that
        // point.
        server = server();
    }

    @Test
    public void theDrawerMovesBetweenScreensAndBackUpAndLogoutWork() {
        Admin_dashboard admin = login("A401", "admin401");
        assertTrue(shown(admin) instanceof HomeFragment);
        Object[][] items = {{R.id.nav_gallery, GalleryFragment.class}, {R.id.nav_slideshow, SlideshowFragment.class},
                {R.id.nav_tools, ToolsFragment.class}, {R.id.nav_share, ShareFragment.class}, {R.id.nav_send, SendFragment.class},
                {R.id.nav_home, HomeFragment.class}};
        // Each menu item is fired in turn, and idleFor(10) lets navigation settle before the shown
        // fragment is checked. The list ends on home.
        for (Object[] item : items) {
            ((NavigationView) admin.findViewById(R.id.nav_view)).getMenu().performIdentifierAction((Integer) item[0], 0);
            idleFor(10);
            assertEquals(item[1], shown(admin).getClass());
        }
        DrawerLayout drawer = admin.findViewById(R.id.drawer_layout);
        // A one-element array lets the anonymous listener record the latest drawer state.
        int[] opening = {0};
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int state) {
                opening[0] = state;
            }
        });
        // Up opens the drawer, so the call returns true and the drawer is moving, in
        // STATE_SETTLING.
        assertTrue(admin.onSupportNavigateUp());
        assertEquals(DrawerLayout.STATE_SETTLING, opening[0]);
        // The first back press only warns with a toast; the second leaves for the home screen.
        admin.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        admin.onBackPressed();
        assertTrue(shadowOf(admin).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        // Logout must start Login, and the stored user_id must then read empty.
        shadowOf(admin).clickMenuItem(R.id.logout);
        assertEquals(Login.class.getName(), shadowOf(admin).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", admin.getSharedPreferences("Regiter_id", 0).getString("user_id", ""));
    }

    @Test
    public void aNewerStoreVersionOffersTheStoreAndTheUpdateServiceHasNone() throws Exception {
        // The store record gets version 1.1 before sign-in, which the test expects to trigger the
        // update prompt.
        server.store.one("store_apps").put("version", "1.1");
        Intent home = started(signIn("A401", "admin401"));
        // The store page is held back while the dashboard opens; the dashboard must not wait for it.
        CountDownLatch held = new CountDownLatch(1);
        // Holds the lock on server.store for up to 20 seconds, so any server code that
        // synchronizes on it waits meanwhile.
        Thread slowStore = new Thread(() -> {
            synchronized (server.store) {
                held.countDown();
                try {
                    Thread.sleep(20_000);
                } catch (InterruptedException e) {
                    // let the store page go
                }
            }
        });
        slowStore.start();
        // Waiting on the latch makes sure the lock is held before the dashboard opens.
        held.await();
        Admin_dashboard admin = open(home);
        // The thread still being alive means open returned while the store was held, so the
        // dashboard did not wait for it.
        assertTrue(slowStore.isAlive());
        // Interrupting ends the sleep and frees the lock, letting the store reply through.
        slowStore.interrupt();
        AlertDialog[] prompt = new AlertDialog[1];
        // Polls the shown dialogs until one is titled "An Update is Available"; the array carries
        // that dialog out of the lambda.
        waitFor(() -> {
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown instanceof AlertDialog && "An Update is Available".equals(String.valueOf(shadowOf((AlertDialog) shown).getTitle()))) {
                    prompt[0] = (AlertDialog) shown;
                }
            }
            return prompt[0] != null;
        });
        // Accepting the prompt must open this app's store page through a market URI.
        prompt[0].getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(10);
        assertEquals("market://details?id=com.jaldarix.greenappsolution", shadowOf(admin).getNextStartedActivity().getDataString());
        // The update manager is reached through the d_2 field a and then the e field a. Neither
        // the immediate flow nor its confirmation dialog may be visible.
        FakeAppUpdateManager updates = (FakeAppUpdateManager) ((f.g.a.c.a.a.d_2) admin.appUpdateManager).a.a;
        assertFalse(updates.isImmediateFlowVisible() || updates.isConfirmationDialogVisible());
    }

    @Test
    public void theHomeCardsAndTheListsOfTheDrawer() {
        Admin_dashboard admin = login("A401", "admin401");
        Object[][] cards = {{R.id.E_learningadmin, SlideshowFragment.class}, {R.id.admin_gallery, GalleryFragment.class},
                {R.id.Kids_Newsadmin, ShareFragment.class}};
        // Each card must load its fragment into Conatiner_data_admin, and showHomeFragment then
        // brings the home cards back for the next tap.
        for (Object[] card : cards) {
            tap(admin, (Integer) card[0]);
            idleFor(10);
            assertEquals(card[1], admin.getSupportFragmentManager().findFragmentById(R.id.Conatiner_data_admin).getClass());
            admin.showHomeFragment();
            idleFor(10);
        }
        tap(admin, R.id.notice_cv);
        assertEquals(NoticeteacherActivity.class.getName(), shadowOf(admin).getNextStartedActivity().getComponent().getClassName());
        // The first e-learning row's subject must hold a store link.
        RecyclerView learning = navigate(admin, R.id.nav_slideshow).getView().findViewById(R.id.elearning_rv);
        assertEquals("https://play.google.com/store/apps/details?id=com.sirez.android.smartschool", row(learning, 0, R.id.subject_tv));
        RecyclerView sites = navigate(admin, R.id.nav_tools).getView().findViewById(R.id.website_rv);
        // The website list fills asynchronously, so its adapter is awaited before the two sites
        // are counted.
        waitFor(() -> sites.getAdapter() != null);
        assertEquals(2, sites.getAdapter().getItemCount());
        assertEquals("admissions.greenvalley.example", row(sites, 1, R.id.notification_tv));
        ShareFragment news = navigate(admin, R.id.nav_share);
        // The news list is awaited the same way and must hold three items.
        waitFor(() -> news.recyclerView.getAdapter() != null);
        assertEquals(3, news.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void theProfileFormStartsWithTheAdminsDetailsAndSavesThem() throws Exception {
        Admin_dashboard admin = login("A401", "admin401");
        // The form must open already filled with user 401's stored details.
        EditProfileFragment form = editProfile(admin);
        assertEquals("Vikram Mehta", form.nameEdit.getText().toString());
        assertEquals("9876500401", form.mobileEdit.getText().toString());
        assertEquals("vikram@greenvalley.example", form.emailEdit.getText().toString());
        assertEquals("12-3-1980", form.dobEdit.getText().toString());
        assertTrue(form.maleRadio.isChecked());
        form.nameEdit.setText("Vikram S. Mehta");
        form.emailEdit.setText("vikram.mehta@greenvalley.example");
        form.femaleRadio.setChecked(true);
        // Submitting saves name, email and gender, and the toast text marks that the save has
        // completed.
        form.submitButton.performClick();
        waitFor(() -> "Successful updated".equals(ShadowToast.getTextOfLatestToast()));
        // The record is read from server.store, so the check is on what the server saved rather
        // than on the form.
        JSONObject saved = server.store.one("users", "user_id", "401");
        assertEquals("vikram.mehta@greenvalley.example", saved.getString("email"));
        // Gender is stored as the radio button's own label.
        assertEquals(form.femaleRadio.getText().toString(), saved.getString("gender"));
        forget(admin);
        // After forget and a fresh login, the form must show the saved name and gender.
        EditProfileFragment again = editProfile(login("A401", "admin401"));
        assertEquals("Vikram S. Mehta", again.nameEdit.getText().toString());
        assertTrue(again.femaleRadio.isChecked());
    }

    @Test
    public void aCameraPhotoIsUploadedWithTheProfile() throws Exception {
        Admin_dashboard admin = login("A401", "admin401");
        EditProfileFragment form = editProfile(admin);
        // A resolvable activity for ACTION_IMAGE_CAPTURE is registered so that the form's capture
        // intent finds a handler.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "phone.camera";
        camera.activityInfo.name = "phone.camera.Capture";
        shadowOf(admin.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // Points the public directory at external storage and creates DCIM/Camera so the photo can
        // be written there.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").mkdirs();
        form.uploadPicText.performClick();
        // The capture intent's EXTRA_OUTPUT names the file, and an 8x8 JPEG is written under that
        // name, as a camera would.
        Intent shot = startedForResult(admin).intent;
        String name = ((Uri) shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment();
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/" + name))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Returning RESULT_OK tells the form that the photo is ready.
        shadowOf(admin).receiveResult(shot, Activity.RESULT_OK, null);
        form.emailEdit.setText("vikram@greenvalley.example");
        form.dobEdit.setText("12-3-1980");
        form.femaleRadio.setChecked(true);
        form.submitButton.performClick();
        // With a photo, the success toast reads "Successful" rather than the "Successful updated"
        // of a text-only save.
        waitFor(() -> "Successful".equals(ShadowToast.getTextOfLatestToast()));
        // The stored userphoto must equal the captured file's name.
        assertEquals(name, server.store.one("users", "user_id", "401").getString("userphoto"));
        assertEquals(form.femaleRadio.getText().toString(), server.store.one("users", "user_id", "401").getString("gender"));
        forget(admin);
        // After a fresh login, the profile image must show the upload stored under
        // files/GREENVALLEY/staff/.
        waitForPicture(editProfile(login("A401", "admin401")).profileImage, server.store.files.get("files/GREENVALLEY/staff/" + name));
    }

    @Test
    public void aBadEmailIsRefusedAndNothingIsSaved() throws Exception {
        EditProfileFragment form = editProfile(login("A401", "admin401"));
        form.emailEdit.setText("not an email");
        form.submitButton.performClick();
        // The field shows the error, and the stored email stays as it was.
        assertEquals("Invalid email format", form.emailEdit.getError().toString());
        assertEquals("vikram@greenvalley.example", server.store.one("users", "user_id", "401").getString("email"));
    }

    @Test
    public void aPermanentlyRefusedPermissionLeadsToTheAppSettings() {
        // CAMERA is denied before login, and the next started activity is expected to request it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        Admin_dashboard admin = login("A401", "admin401");
        Activity ask = next(admin);
        ShadowActivity.PermissionsRequest request = shadowOf(ask).getLastRequestedPermission();
        // The denial is delivered with the request's own code and permissions, as the system would
        // deliver it.
        ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && "Need Permissions".equals(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(10);
        // Accepting the "Need Permissions" dialog must open this app's settings through a package:
        // URI.
        assertEquals("package:com.jaldarix.greenappsolution", shadowOf(admin).getNextStartedActivity().getDataString());
    }

    /** The fragment the navigation host shows. */
    private static Fragment shown(Admin_dashboard admin) {
        // The host's child manager tracks the current destination as its primary navigation
        // fragment.
        NavHostFragment host = (NavHostFragment) admin.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * The cast is unchecked, so a wrong T fails only where the caller uses the result.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T navigate(Admin_dashboard admin, int item) {
        ((NavigationView) admin.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        idleFor(10);
        return (T) shown(admin);
    }

    /** The profile screen's edit link, opening the form. */
    private static EditProfileFragment editProfile(Admin_dashboard admin) {
        SendFragment profile = navigate(admin, R.id.nav_send);
        assertEquals("This is profile fragment", ((TextView) profile.getView().findViewById(R.id.text_send)).getText().toString());
        profile.editProfileView.performClick();
        idleFor(10);
        // The form is looked up among the activity's own fragments, not the host's children, and
        // the test fails if none is found.
        for (Fragment fragment : admin.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof EditProfileFragment) {
                return (EditProfileFragment) fragment;
            }
        }
        throw new AssertionError("no profile form");
    }
}
