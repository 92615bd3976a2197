/*
 * Runs the app once in Robolectric as a command rather than a check: after the server address is
 * printed, the splash screen is started and its visible views are printed, then the looper idles
 * long enough for the splash to open its next screen, which is printed in turn. Printing walks the
 * view tree from each window's decor view.
 */
package com.jaldarix.greenappsolution;

import static com.jaldarix.greenappsolution.Driver.*;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): starts the stub school server, launches the app's launcher screen
 * in Robolectric, and prints what it shows, then what the screen it opens shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchHost {

    @Test
    public void launch() throws Exception {
        System.out.println("School server: " + server().url());
        Splash_Page splash = start(Splash_Page.class);
        print(splash);
        // The looper is idled past the splash delay so that next() finds the screen the splash
        // started.
        idleFor(2100);
        print(next(splash));
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView(), "");
    }

    /**
     * Hidden views are skipped along with all their children; any TextView, buttons and edit
     * fields included, prints its text and hint, other leaf views print only their class name, and
     * groups print nothing themselves but recurse with two more spaces of indent.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println(indent + view.getClass().getSimpleName() + ": " + text.getText()
                    + (text.getHint() == null ? "" : " [" + text.getHint() + "]"));
        } else if (!(view instanceof ViewGroup)) {
            System.out.println(indent + view.getClass().getSimpleName());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
