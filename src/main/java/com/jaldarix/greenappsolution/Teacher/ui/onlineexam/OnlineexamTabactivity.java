/*
 * Hosts a two-tab screen, "Add Exam" and "View Exam", whose pages come from a CountAdapter given
 * the tab count. Tab selections move the ViewPager through onTabSelected, and page swipes move the
 * tab indicator through a TabLayoutOnPageChangeListener, keeping the two in step. The back and
 * home icons both call the overridden onBackPressed, which delegates to ActivityHelper.onBack and
 * plays a left-to-right slide.
 */
package com.jaldarix.greenappsolution.Teacher.ui.onlineexam;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.jaldarix.greenappsolution.R;
import com.google.android.material.tabs.TabLayout;

import school.gallery.ui.CountAdapter;

public class OnlineexamTabactivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener {

    public ImageView backIcon;
    public ImageView homeIcon ;

    // Declaring Your View and Variables
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab positions map one-to-one to pager pages because the adapter is built from
        // tabLayout.getTabCount(); a tab added after the adapter is created would have no matching
        // page.
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) { }

    @Override
    public void onTabReselected(TabLayout.Tab tab) { }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_onlineexam_tabactivity);
        try
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        catch(Exception e)
        {

        }

        SharedPreferences preferences = getSharedPreferences("Regiter_id",
                Context.MODE_PRIVATE);
        String id = preferences.getString("user_id", "N/A");

        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        tabLayout.addTab(tabLayout.newTab().setText("Add Exam"));
        tabLayout.addTab(tabLayout.newTab().setText("View Exam"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        viewPager = (ViewPager) findViewById(R.id.pager);

        // Must be created after both addTab calls, since it receives the tab count, here 2, at
        // construction.
        final CountAdapter adapter = new CountAdapter
                (getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        tabLayout.addOnTabSelectedListener(this);
        // The reverse link: swiping a page updates the selected tab, which in turn calls
        // onTabSelected with the position the pager already shows.
        viewPager.addOnPageChangeListener(new
                TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        backIcon = findViewById(R.id.back_icon);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        homeIcon = findViewById(R.id.homeicon);
        homeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so any finishing of this screen is left to
        // ActivityHelper.onBack; the transition override afterwards sets the slide animation.
        ActivityHelper.onBack();
        overridePendingTransition(R.anim.slide_from_left,
                R.anim.slide_to_right);
    }
}
