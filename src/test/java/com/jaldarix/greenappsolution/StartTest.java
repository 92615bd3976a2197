package com.jaldarix.greenappsolution;

import static com.jaldarix.greenappsolution.Driver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.EditText;

import com.jaldarix.greenappsolution.Parent.Parent_dashboard;
import com.jaldarix.greenappsolution.Teacher.Teacher_dashboard;
import com.jaldarix.greenappsolution.admin.Admin_dashboard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void seed() throws Exception {
        server();
    }

    @Test
    public void aKnownSchoolCodeIsSavedAndLoginShowsTheSchool() {
        Login login = school("GREENVALLEY");
        assertEquals("Green Valley Public School", login.schoolNameText.getText().toString());
        assertEquals("GREENVALLEY", login.getSharedPreferences("before_login", Context.MODE_PRIVATE).getString("subdomain", ""));
    }

    @Test
    public void anUnknownOrEmptySchoolCodeIsRefused() {
        Splash_Page splash = start(Splash_Page.class);
        idleFor(2100);
        Enter_Url_Page enter = next(splash);
        tap(enter, R.id.verify_url);
        assertEquals("School Code Required", ((EditText) enter.findViewById(R.id.enterurl)).getError().toString());
        type(enter, R.id.enterurl, "NOSUCHSCHOOL");
        tap(enter, R.id.verify_url);
        waitFor(() -> "Invalid School Code".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(enter).getNextStartedActivity());
    }

    @Test
    public void eachRoleLogsInToItsDashboard() {
        Parent_dashboard parent = login("GV1001", "parent123");
        assertEquals("101", parent.getSharedPreferences("Regiter_id", Context.MODE_PRIVATE).getString("user_id", ""));
        forget(parent);
        Teacher_dashboard teacher = login("T201", "teach201");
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

    /** As after a fresh install: the app holds no login. */
    private static void forget(android.app.Activity screen) {
        screen.getSharedPreferences("Regiter_id", Context.MODE_PRIVATE).edit().clear().commit();
    }
}
