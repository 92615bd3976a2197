/*
 * Tests cover getting into the app: entering a school code, logging in as each role, and resetting
 * a forgotten password. They also check that a stored login skips to the dashboard and that logout
 * or changing school clears the stored user id. The tests rely on the shared helpers (school,
 * login, start, next, forget) against the SchoolServer stub set up in seed(). The private drawer
 * here only fires the menu action and returns nothing, unlike ParentDashboardTest's, which also
 * returns the fragment.
 */
package com.jaldarix.greenappsolution;

import static com.jaldarix.greenappsolution.Driver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import com.google.android.material.navigation.NavigationView;
import com.jaldarix.greenappsolution.Parent.ChangePassword;
import com.jaldarix.greenappsolution.Parent.ForgetPassword;
import com.jaldarix.greenappsolution.Parent.Parent_dashboard;
import com.jaldarix.greenappsolution.Teacher.Teacher_dashboard;
import com.jaldarix.greenappsolution.admin.Admin_dashboard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.SchoolServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void seed() throws Exception {
        // The server is not kept in a field; the reset test reaches it through SchoolServer.get().
        server();
    }

    @Test
    public void aKnownSchoolCodeIsSavedAndLoginShowsTheSchool() {
        Login login = school("GREENVALLEY");
        assertEquals("Green Valley Public School", login.schoolNameText.getText().toString());
        // The school code is saved under "subdomain" in the before_login preferences.
        assertEquals("GREENVALLEY", login.getSharedPreferences("before_login", Context.MODE_PRIVATE).getString("subdomain", ""));
    }

    @Test
    public void anUnknownOrEmptySchoolCodeIsRefused() {
        Splash_Page splash = start(Splash_Page.class);
        // The idle time lets the splash screen start its next activity before next() reads it.
        idleFor(2100);
        Enter_Url_Page enter = next(splash);
        tap(enter, R.id.verify_url);
        // The first tap is made with the code field empty and must set an error on that field.
        assertEquals("School Code Required", ((EditText) enter.findViewById(R.id.enterurl)).getError().toString());
        type(enter, R.id.enterurl, "NOSUCHSCHOOL");
        tap(enter, R.id.verify_url);
        waitFor(() -> "Invalid School Code".equals(ShadowToast.getTextOfLatestToast()));
        // A null intent means the refused code started no screen.
        assertEquals(null, shadowOf(enter).getNextStartedActivity());
    }

    @Test
    public void eachRoleLogsInToItsDashboard() {
        Parent_dashboard parent = login("GV1001", "parent123");
        // The parent's user id, 101, is stored in the Regiter_id preferences.
        assertEquals("101", parent.getSharedPreferences("Regiter_id", Context.MODE_PRIVATE).getString("user_id", ""));
        forget(parent);
        Teacher_dashboard teacher = login("T201", "teach201");
        // Teacher and principal both land on Teacher_dashboard, so userRole is what tells them
        // apart.
        assertEquals("teacher", teacher.userRole);
        forget(teacher);
        Teacher_dashboard principal = login("P301", "head301");
        assertEquals("principal", principal.userRole);
        forget(principal);
        Admin_dashboard admin = login("A401", "admin401");
        assertEquals("401", admin.getSharedPreferences("Regiter_id", Context.MODE_PRIVATE).getString("user_id", ""));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        Login login = school("GREENVALLEY");
        type(login, R.id.login_username, "GV1001");
        type(login, R.id.login_password, "wrong");
        tap(login, R.id.login_button);
        waitFor(() -> "Invalid username or password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aLoggedInUserStartsOnTheDashboard() {
        // The teacher login is left stored, so a new splash screen must go straight to
        // Teacher_dashboard.
        login("T201", "teach201");
        Splash_Page splash = start(Splash_Page.class);
        idleFor(2100);
        assertEquals(Teacher_dashboard.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aForgottenPasswordIsResetWithTheCodeSentToTheMobile() throws Exception {
        Login login = school("GREENVALLEY");
        tap(login, R.id.forgot_password);
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(ask).getView()).setText("9876500001");
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ForgetPassword otp = next(login);
        // The one-time code is read from the otps row the server stored for user 101.
        String code = SchoolServer.get().store.one("otps", "user_id", "101").getString("otp");
        type(otp, R.id.et_otp, code);
        tap(otp, R.id.bt_send);
        ChangePassword change = next(otp);
        type(change, R.id.et_password, "newpass7");
        type(change, R.id.et_con_password, "newpass7");
        tap(change, R.id.bt_reset);
        Login again = next(change);
        type(again, R.id.login_username, "GV1001");
        type(again, R.id.login_password, "newpass7");
        tap(again, R.id.login_button);
        assertTrue(next(again) instanceof Parent_dashboard);
    }

    @Test
    public void changeSchoolAndLogoutClearTheLogin() {
        Parent_dashboard parent = login("GV1001", "parent123");
        drawer(parent, R.id.changeSchool);
        // Changing school opens Enter_Url_Page and removes the stored user_id.
        assertTrue(next(parent) instanceof Enter_Url_Page);
        assertFalse(parent.getSharedPreferences("Regiter_id", Context.MODE_PRIVATE).contains("user_id"));

        Teacher_dashboard teacher = login("T201", "teach201");
        drawer(teacher, R.id.logout_teacher);
        assertTrue(next(teacher) instanceof Login);
        assertFalse(teacher.getSharedPreferences("Regiter_id", Context.MODE_PRIVATE).contains("user_id"));

        Admin_dashboard admin = login("A401", "admin401");
        // The admin logs out from the options menu, not from a drawer.
        shadowOf(admin).clickMenuItem(R.id.logout);
        assertTrue(next(admin) instanceof Login);
        assertFalse(admin.getSharedPreferences("Regiter_id", Context.MODE_PRIVATE).contains("user_id"));
    }

    /** Picks an item of the screen's navigation drawer. */
    private static void drawer(android.app.Activity screen, int item) {
        ((NavigationView) screen.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
    }
}
