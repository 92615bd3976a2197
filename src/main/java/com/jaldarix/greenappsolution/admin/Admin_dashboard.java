/*
 * Hosts the admin dashboard. onCreate wires the toolbar, drawer and navigation view to the
 * navigation host and asks Dexter for storage, network, camera and internet permissions. It also
 * starts two update checks. LatestVersionTask reads a version string from the store page off the
 * UI thread and offers a dialog when it differs from the installed one. appUpdateManager is asked
 * for update info, and the result goes to AdminUpdateResponseListener; startImmediateUpdate,
 * startFlexibleUpdate, showUpdateDownloadedSnackbar and showPermissionDialog are entry points that
 * nothing in this class calls. installStateListener is removed after a shown download, a failed
 * immediate launch, a non-OK result for request code 530, and in onDestroy.
 */
package com.jaldarix.greenappsolution.admin;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatActivity;
import b.h.e.n_2;
import androidx.fragment.app.FragmentTransaction;
import b.r.g;
import b.r.h_2$a;
import b.r.t.c;
import b.w.w;

import com.jaldarix.greenappsolution.Login;
import com.jaldarix.greenappsolution.R;
import com.jaldarix.greenappsolution.admin.ui.home.HomeFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.karumi.dexter.Dexter;

import app.admin.dashboard.AdminFlagResetTask;
import app.admin.dashboard.AdminNoOpDialogListener;
import app.admin.dashboard.AdminMultiplePermissionsListener;
import app.admin.dashboard.AdminUpdateStatusListener;
import app.admin.dashboard.AdminRateAppClickListener;
import app.admin.dashboard.AdminMarketOpenListener;
import app.admin.dashboard.AdminPermissionErrorListener;
import app.admin.dashboard.AdminUpdateResponseListener;
import app.admin.dashboard.AdminUpdateCompleteListener;
import app.rating.AppConfig;
import f.g.a.c.a.f.k;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import androidx.fragment.app.FragmentManager;

import org.jsoup.helper.HttpConnection;
import org.jsoup.Connection;

public class Admin_dashboard extends AppCompatActivity {
    /**
     * Built in onCreate from the top-level ids and the drawer; onSupportNavigateUp reads both back
     * through a() and c().
     */
    public c appBarConfiguration;
    public Fragment currentFragment;
    /**
     * Set by the first back press that has no drawer to close and no fragment to pop; while it is
     * true, the next such press goes to the home screen.
     */
    public boolean backPressedOnce = false;
    /**
     * Created in onCreate; every use casts it back to the concrete type it was built as.
     */
    public f.g.a.c.a.a.b_2 appUpdateManager;
    /**
     * Created in onCreate with this activity; unregisterInstallListener detaches it and tolerates
     * it being null.
     */
    public f.g.a.c.a.b.c installStateListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_dashboard);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        final NavigationView navigationView = findViewById(R.id.nav_view);
        // Passing null makes the drawer show item icons in their own colours instead of a single
        // tint.
        navigationView.setItemIconTintList(null);
        // These ids are the top-level destinations; on any of them the up action opens the drawer
        // instead of navigating back, as checked in onSupportNavigateUp().
        int[] topMenus = new int[]{R.id.nav_home, R.id.nav_gallery, R.id.nav_slideshow
                , R.id.nav_tools, R.id.nav_share, R.id.nav_send, R.id.logout, R.id.nav_contactus};
        // The array is copied into a set because the configuration object built next takes a Set.
        Set<Integer> appBarConfigurations = new HashSet<>();
        for (int menuId : topMenus) {
            appBarConfigurations.add(menuId);
        }
        appBarConfiguration = new c(appBarConfigurations, drawer, null, null);
        b.r.e navController = a.a.a.a.a_2.a(this, R.id.nav_host_fragment);

        navController.a(new b.r.t.b_2(this, appBarConfiguration));
        navigationView.setNavigationItemSelectedListener(new b.r.t.d_2(navController, navigationView));
        b.r.t.e navigationViewListener = new b.r.t.e(new WeakReference<NavigationView>(navigationView), navController);
        navController.a(navigationViewListener);
        b.r.e.c onDestinationChangedListener = new b.r.e.c() {
            @Override
            public void a(b.r.e controller, g destination, Bundle arguments) {
                int id = destination.d;
            }

        };
        navController.a(onDestinationChangedListener);

        // onSameThread delivers the Dexter callbacks on the thread that called check, here the
        // main thread.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.INTERNET
                ).withListener(new AdminMultiplePermissionsListener(this))
                .withErrorListener(new AdminPermissionErrorListener(this))
                .onSameThread()
                .check();

        //for app update

        w.a((Context) (Admin_dashboard.this));
        PackageManager manager = this.getPackageManager();
        PackageInfo info = null;
        try {
            // getPackageInfo for this app's own package gives the installed versionName, which
            // LatestVersionTask compares against the store page.
            info = manager.getPackageInfo(
                    this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = info.versionName;
        // The store page is read off the UI thread; onPostExecute offers the update.
        new LatestVersionTask(version).execute();

        //for in app update
        Context context = getApplicationContext();
        // Built from the application context rather than the activity.
        appUpdateManager = new f.g.a.c.a.a.d_2(new f.g.a.c.a.a.e(context), context);

        // The info request is asynchronous; its result reaches the listener attached two steps
        // below.
        k<f.g.a.c.a.a.a_2> appUpdateInfoTask = ((f.g.a.c.a.a.d_2) appUpdateManager).a();


        installStateListener = new AdminUpdateStatusListener(this);

        appUpdateInfoTask.a(new AdminUpdateResponseListener(this));

    }


    /**
     * Static and given the activity explicitly, so code outside this class can show it.
     * LENGTH_INDEFINITE keeps the bar up until its action is used or it is swiped away.
     */
    public static void showUpdateDownloadedSnackbar(final Admin_dashboard activity) {
        Snackbar snackbar = Snackbar.make(
                activity.findViewById(android.R.id.content),
                activity.getString(R.string.update_downloaded),
                Snackbar.LENGTH_INDEFINITE
        );

        final AdminRateAppClickListener clickListener = new AdminRateAppClickListener(activity);
        snackbar.setAction(
                snackbar.getContext().getText(R.string.restart),
                clickListener
        );

        // The action text colour is set by digging out the child SnackbarContentLayout, since that
        // view holds the action button.
        int snackbarActionTextCol = activity.getResources().getColor(R.color.royalblue);

        ((SnackbarContentLayout) (((android.view.ViewGroup) snackbar
                .getView()).getChildAt(0)))
                .getActionView()
                .setTextColor(snackbarActionTextCol);
        snackbar.show();

        // Once the downloaded update has been announced, install-state updates are no longer
        // listened for.
        activity.unregisterInstallListener();
    }

    @Override
    public void onPostResume() {
        // On every resume the update info is requested again and handed to
        // AdminUpdateCompleteListener, so the check repeats when returning from the update screen
        // or settings.
        super.onPostResume();

        ((f.g.a.c.a.a.d_2) appUpdateManager)
                .a()
                .a(new AdminUpdateCompleteListener(this));
    }

    /**
     * Reads the published version from the store page; returns null when the fetch or parse fails,
     * because the field is never set then. A version read that differs from the installed one
     * offers the update.
     */
    public class LatestVersionTask extends AsyncTask<String, String, String> {

        public String latestVersion;
        public final String version;

        public LatestVersionTask(String version) {
            this.version = version;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        public String doInBackground(String... strings) {
            try {
                // The page address is AppConfig.storePageUrl with this app's package name
                // appended.
                Connection connection = HttpConnection.connect(AppConfig.storePageUrl + getPackageName());
                // The version is the own text of the seventh element (index 6) with class "htlgb";
                // a page with fewer such elements throws, which the catch absorbs, and null is
                // returned.
                latestVersion = ((HttpConnection) connection).get().getElementsByClass("htlgb").get(6).ownText();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return latestVersion;
        }

        @Override
        public void onPostExecute(String latestVersion) {
            // Only offer an update when the store version could actually be read
            if (latestVersion != null && !latestVersion.isEmpty() && !version.equals(latestVersion)) {
                // Runs on the UI thread. The comparison is exact text: installed "1.2" against
                // "1.3" shows the dialog, "1.2" against "1.2" shows nothing, and "1.2" against
                // "1.2.0" still counts as different.
                AlertDialog.Builder builder = new AlertDialog.Builder(Admin_dashboard.this);
                builder.setTitle("An Update is Available");

                /*Dialog box with the buttons*/
                builder.setPositiveButton("Update", new AdminMarketOpenListener(Admin_dashboard.this));
                builder.setNegativeButton("Cancel", new AdminNoOpDialogListener(Admin_dashboard.this));
                // Not cancelable, so the dialog only closes through one of its two buttons.
                builder.setCancelable(false);
                builder.show();
            }
        }
    }

    /**
     * Starts an immediate in-app update flow; stops listening for install state if it can't be launched.
     */
    public final void startImmediateUpdate(f.g.a.c.a.a.a_2 appUpdateInfo) {
        // Request code 530 is the one onActivityResult checks, so a non-OK result from this flow
        // also detaches the install listener.
        try {
            ((f.g.a.c.a.a.d_2) appUpdateManager)
                    .a(appUpdateInfo,
                            1,
                            this,
                            530
                    );
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
            unregisterInstallListener();
        }
    }

    /**
     * Starts a flexible in-app update flow for the given update info.
     */
    public final void startFlexibleUpdate(f.g.a.c.a.a.a_2 appUpdateInfo) {
        // Uses the same request code 530; a launch failure here is only logged and the install
        // listener stays registered.
        try {
            ((f.g.a.c.a.a.d_2) appUpdateManager)
                    .a(appUpdateInfo,
                            0,
                            this,
                            530
                    );
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    public final void openAppSettings() {
        // Opens the system details page for this app's own package, where permissions can be
        // granted by hand.
        Intent intent = new Intent(
                android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", this.getPackageName(), null)
        );
        startActivityForResult(intent, 101);
    }


    @Override
    public boolean onSupportNavigateUp() {
        // The up action is resolved by hand here, against the top-level set stored in
        // appBarConfiguration.
        b.r.e navController = a.a.a.a.a_2.a(this, R.id.nav_host_fragment);
        DrawerLayout drawer = appBarConfiguration.a();
        g currentDestination = navController.b();
        Set<Integer> topLevelDestinations = appBarConfiguration.c();
        boolean handled;
        // All three must hold; with no drawer, no current destination, or a destination outside
        // the top-level set, the back-stack branch is taken.
        if (drawer != null && currentDestination != null
                && a.a.a.a.a_2.a(currentDestination, topLevelDestinations)) {
            // On a top-level destination the up button opens the drawer
            drawer.openDrawer(Gravity.START);
            handled = true;
        } else {
            // Count the back stack entries that are not navigation graphs
            int destinationCount = 0;
            // Entries whose first field is a graph type are skipped, so only real destinations are
            // counted; one left means the stack cannot go up by itself.
            for (b.r.d_2 entry : navController.h) {
                if (!(entry.a instanceof b.r.h_2)) {
                    destinationCount++;
                }
            }
            boolean navigatedUp = false;
            // Example: current id 5 with parent l 5 and parent id 10, then grandparent l 3; the
            // first pass leaves 5, the second leaves 10 and stops at the grandparent, since 3 ≠
            // 10.
            if (destinationCount == 1) {
                // Walk up to the first parent graph whose start destination is not the current one
                g destination = navController.b();
                int destinationId;
                b.r.h_2 parent;
                do {
                    destinationId = destination.d;
                    parent = destination.c;
                    destination = parent;
                } while (parent != null && parent.l == destinationId);
                // If the climb ran past the root, destination is null, nothing is relaunched and
                // navigatedUp stays false.
                if (destination != null) {
                    // Relaunch this task with a deep link to the parent destination
                    Context context = navController.a;
                    Intent intent;
                    // An activity context relaunches its own class; any other context falls back
                    // to the package launch intent, or to an empty intent when there is none.
                    if (context instanceof Activity) {
                        intent = new Intent(context, context.getClass());
                    } else {
                        intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                        if (intent == null) {
                            intent = new Intent();
                        }
                    }
                    // NEW_TASK with CLEAR_TASK makes the relaunch replace the whole current task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    b.r.h_2 graph = navController.c();
                    int targetId = destination.d;
                    if (graph != null) {
                        // Breadth-first search from the root graph: each graph's children are
                        // queued until a node with the target id is found.
                        ArrayDeque<g> candidates = new ArrayDeque<>();
                        candidates.add(graph);
                        g target = null;
                        while (!candidates.isEmpty() && target == null) {
                            g candidate = candidates.poll();
                            if (candidate.d == targetId) {
                                target = candidate;
                            } else if (candidate instanceof b.r.h_2) {
                                Iterator children = new h_2$a((b.r.h_2) candidate);
                                while (children.hasNext()) {
                                    candidates.add((g) children.next());
                                }
                            }
                        }
                        // A target id missing from the whole graph is a hard error, not a silent
                        // no-op.
                        if (target == null) {
                            String destinationName = g.a(context, targetId);
                            throw new IllegalArgumentException("navigation destination " + destinationName
                                    + " is unknown to this NavController");
                        }
                        intent.putExtra("android-support-nav:controller:deepLinkIds", target.a());
                    }
                    // The deep-link id extra is present only when a graph existed and the target
                    // was found; otherwise one of the two exceptions says which step is missing.
                    if (intent.getIntArrayExtra("android-support-nav:controller:deepLinkIds") == null) {
                        if (graph == null) {
                            throw new IllegalStateException("You must call setGraph() before constructing the deep link");
                        }
                        throw new IllegalStateException("You must call setDestination() before constructing the deep link");
                    }
                    // Every intent collected by the builder carries the original intent as an
                    // extra before the stack is started.
                    n_2 taskStackBuilder = new n_2(context);
                    taskStackBuilder.a(new Intent(intent));
                    for (int i = 0; i < taskStackBuilder.b_4.size(); i++) {
                        taskStackBuilder.b_4.get(i).putExtra("android-support-nav:controller:deepLinkIntent", intent);
                    }
                    taskStackBuilder.a();
                    // The current activity is finished after the new task is started, if there is
                    // one to finish.
                    Activity activity = navController.b_4;
                    if (activity != null) {
                        activity.finish();
                    }
                    navigatedUp = true;
                }
            } else if (!navController.h.isEmpty()) {
                // With more than one destination counted, the call is made with the current
                // destination's id and true, and its boolean result becomes the outcome.
                navigatedUp = navController.a(navController.b().d, true);
            }
            if (!navigatedUp) {
                // Called only when neither branch reported navigating up.
                appBarConfiguration.b();
            }
            handled = navigatedUp;
        }
        // super.onSupportNavigateUp() is only consulted when this method did not handle the action itself.
        if (handled || super.onSupportNavigateUp()) {
            return true;
        }
        return false;
    }
    @Override
    public void onBackPressed() {
        // The drawer is looked up again on each press rather than kept in a field.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // Any fragment back stack takes priority over the exit check and is unwound to a fresh
            // home fragment.
            showHomeFragment();
        } else if (backPressedOnce) {
            // The home-screen intent moves the user out to the launcher without finishing this
            // activity.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            backPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            // The Handler is bound to the main thread's looper here, and AdminFlagResetTask runs
            // on it 2000 ms after the first press.
            new Handler().postDelayed(new AdminFlagResetTask(this), 2000);
        }
    }

    public void showHomeFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Loops until getSupportFragmentManager().getBackStackEntryCount() reaches zero, then adds a new HomeFragment to
        // R.id.Conatiner_data_admin.
        while (fragmentManager.getBackStackEntryCount() > 0) {
            // popBackStackImmediate pops synchronously, so the count drops on each pass and the
            // loop ends once the stack is empty.
            fragmentManager.popBackStackImmediate();
        }
        currentFragment = new HomeFragment();
        if (currentFragment != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // The home fragment is added, not replaced, and the transaction is not put on the back
            // stack, so the next back press goes straight to the exit check.
            ft.add(R.id.Conatiner_data_admin, currentFragment);
            ft.commit();
        }
    }

    public final void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is cancelled before settings open, so it is gone when the user
                // returns.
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

    public final void unregisterInstallListener() {
        // The removal is skipped unless both fields exist, so repeated calls from the different
        // exit paths are harmless.
        if (appUpdateManager != null && installStateListener != null)
            ((f.g.a.c.a.a.d_2) appUpdateManager)
                    .b(installStateListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 530:
                // Any result other than RESULT_OK for request code 530 from either update flow
                // detaches the install listener.
                if (resultCode != RESULT_OK) {
                    unregisterInstallListener();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.admin_dashboard, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id=item.getItemId();
        // Logout clears every key in "Regiter_id", including user_id and ses_id that
        // YoutubeActivity reads. NEW_TASK with CLEAR_TASK leaves Login as the only screen in the
        // task.
        if(id==R.id.logout)
        {
            Intent intent = new Intent(this, Login.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            SharedPreferences sharedPreferences = getSharedPreferences("Regiter_id", Context.MODE_PRIVATE);
            sharedPreferences.edit().clear().apply();
            startActivity(intent);
            finish();
            // The slide animation is applied right after finish, so it plays on the transition to
            // Login.
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            return true;

        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onDestroy() {
        // The install listener is detached before the activity is torn down, so no update callback
        // reaches a destroyed activity.
        unregisterInstallListener();
        super.onDestroy();
    }

}
