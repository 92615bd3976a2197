package com.jaldarix.greenappsolution;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import app.fcm.notify.DeviceTokenManager;
import stubserver.SchoolServer;

/** Drives the app as a user does: starts screens, types, taps, and waits for the server's answers. */
public final class Driver {

    private Driver() {
    }

    /**
     * The stub server, put back to its seed; the phone has granted the permissions the app asks for.
     * Robolectric gives each test a new phone, so what the app's statics hold of the last one
     * (the token manager's context, FileProvider's folders) is dropped, as in a new process.
     */
    public static SchoolServer server() throws Exception {
        SchoolServer server = SchoolServer.get();
        server.reset();
        DeviceTokenManager.instance = null;
        Field folders = FileProvider.class.getDeclaredField("sCache");
        folders.setAccessible(true);
        ((Map<?, ?>) folders.get(null)).clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.INTERNET);
        return server;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits until the view shows the picture that the bytes hold (Picasso hands pictures on in batches, after a short delay). */
    public static void waitForPicture(ImageView view, byte[] picture) {
        Bitmap kept = BitmapFactory.decodeByteArray(picture, 0, picture.length);
        waitFor(() -> {
            idleFor(250);
            return view.getDrawable() instanceof BitmapDrawable && kept.sameAs(((BitmapDrawable) view.getDrawable()).getBitmap());
        });
    }

    /** What the app's own fetch of its last download saved, once it has ended. */
    public static String downloaded() throws IOException {
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).matches("Something went wrong|Downloaded at: .*"));
        String result = ShadowToast.getTextOfLatestToast();
        assertTrue(result, result.startsWith("Downloaded at: "));
        return new String(Files.readAllBytes(Paths.get(result.substring("Downloaded at: ".length()))), StandardCharsets.ISO_8859_1);
    }

    /** A file the stub server keeps. */
    public static String kept(String path) throws IOException {
        return new String(SchoolServer.get().store.files.get(path), StandardCharsets.ISO_8859_1);
    }

    /** Waits until every request the app has sent is answered and its answer handled. */
    public static void settle() {
        try {
            Field current = RequestQueue.class.getDeclaredField("mCurrentRequests");
            current.setAccessible(true);
            Set<?> pending = (Set<?>) current.get(AppController.getInstance().getRequestQueue());
            waitFor(() -> {
                synchronized (pending) {
                    return pending.isEmpty();
                }
            });
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Waits until the screen starts another, then opens that one with its intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        return (T) open(started(from));
    }

    /** Waits until the screen starts another, and gives the intent it started with. */
    public static Intent started(Activity from) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        assertNotNull(intent.getComponent());
        try {
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** From the launcher: the school code screen, the code entered and verified, and Login shown. */
    public static Login school(String code) {
        Splash_Page splash = start(Splash_Page.class);
        idleFor(2100);
        Enter_Url_Page enter = next(splash);
        type(enter, R.id.enterurl, code);
        tap(enter, R.id.verify_url);
        return next(enter);
    }

    /** From the launcher to the dashboard of the given user of the seed's first school. */
    public static <T extends Activity> T login(String username, String password) {
        return next(signIn(username, password));
    }

    /** The login screen of the seed's first school, with the user's details entered and sent. */
    public static Login signIn(String username, String password) {
        Login login = school("GREENVALLEY");
        type(login, R.id.login_username, username);
        type(login, R.id.login_password, password);
        tap(login, R.id.login_button);
        return login;
    }

    /** What the screen started for a result (a picker, the camera, the gateway), taken off both of Robolectric's lists. */
    public static ShadowActivity.IntentForResult startedForResult(Activity screen) {
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        Intent plain;
        do {
            plain = shadowOf(screen).getNextStartedActivity();
        } while (plain != null && !plain.filterEquals(started.intent));
        return started;
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    public static void tap(Activity screen, int id) {
        View view = screen.findViewById(id);
        assertNotNull(view);
        view.performClick();
    }

    /** As after a fresh install: the app holds no login. */
    public static void forget(Activity screen) {
        screen.getSharedPreferences("Regiter_id", Context.MODE_PRIVATE).edit().clear().commit();
    }

    /**
     * A pull down the list's top: the list shows its spinner and tells the screen to refresh (done
     * here as the list does it, as its spinner's animation needs a drawn screen Robolectric lacks).
     */
    public static void pull(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** The text of one view in each row of the list, once the server's rows show, scrolling to each. */
    public static List<String> shown(RecyclerView list, int id) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
