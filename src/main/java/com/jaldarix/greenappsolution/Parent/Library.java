/*
 * A menu screen whose four buttons each start a library activity on top of this one, so back from
 * any of them returns here.
 */
package com.jaldarix.greenappsolution.Parent;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldarix.greenappsolution.Parent.ui.library.Authorlist;
import com.jaldarix.greenappsolution.R;

/**
 * Library menu for the parent dashboard. Each button opens one library screen, and nothing is
 * fetched here.
 */
public class Library extends AppCompatActivity {
    public Context context;
    public LinearLayout allBooksButton, authorButton, categoryButton, borrowButton;
    public ImageView homeIcon1, homeIcon2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_library);
        // Any exception from the portrait request is swallowed, and the screen then keeps the
        // system's orientation.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        context = this;
        allBooksButton = findViewById(R.id.allbooks);
        authorButton = findViewById(R.id.author1);
        categoryButton = findViewById(R.id.category);
        borrowButton = findViewById(R.id.borrow);
        homeIcon1 = (ImageView) findViewById(R.id.homeicon1);
        homeIcon2 = (ImageView) findViewById(R.id.homeicon2);

        // Both home icons only call onBackPressed, returning to whichever screen opened this menu
        // rather than resetting the task to the dashboard.
        homeIcon1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        homeIcon2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        allBooksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each screen is started with a plain intent that carries no flags or extras, so
                // it stacks above this menu.
                startActivity(new Intent(context, All_books.class));
            }
        });
        authorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, Authorlist.class));
            }
        });
        categoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, Category_lib.class));
            }
        });
        borrowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, Borrow.class));
            }
        });
    }
}
