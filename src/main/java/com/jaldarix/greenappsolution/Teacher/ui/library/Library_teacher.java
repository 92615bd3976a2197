/*
 * Library menu for a teacher, from which nothing is fetched. Each of five tiles starts one library
 * screen on top of this one, so going back from that screen returns here. Both header icons simply
 * go back.
 */
package com.jaldarix.greenappsolution.Teacher.ui.library;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldarix.greenappsolution.R;

public class Library_teacher extends AppCompatActivity {
    public Context context;
    /**
     * Each tile is bound to one launch target in onCreate: all books, authors, categories,
     * borrowing and issued books.
     */
    public LinearLayout allBooksButton, authorButton, categoryButton, borrowButton, issueBooksButton;
    public ImageView homeIcon1, homeIcon2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_library_teacher);
        try {
            // The portrait lock is best effort; any exception from it is ignored.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        context = this;
        //get id from layout
        TextView noRecordText = findViewById(R.id.norecordfound);
        allBooksButton = findViewById(R.id.allbooks);
        authorButton = findViewById(R.id.author1);
        categoryButton = findViewById(R.id.category);
        borrowButton = findViewById(R.id.borrow);
        issueBooksButton = findViewById(R.id.issue_books);

        SharedPreferences prefs = getSharedPreferences("Regiter_id",
                MODE_PRIVATE);
        String studentid = prefs.getString("user_id", "N/A");
        String subdomain = prefs.getString("subdomain", "N/A");

        homeIcon1= (ImageView) findViewById(R.id.homeicon1);

        homeIcon1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

               // Unlike the list screens, where the first icon resets the task to the dashboard,
               // here both icons only go back.
               onBackPressed();

            }

        });

        homeIcon2= (ImageView) findViewById(R.id.homeicon2);

        homeIcon2.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                onBackPressed();
            }

        });

        allBooksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startActivity without flags keeps this menu on the back stack beneath the opened
                // screen.
                Intent intent = new Intent(context, All_booksteacher.class);
                startActivity(intent);
            }
        });

        authorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Authorlist_teacher.class);
                startActivity(intent);
            }
        });

        categoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the subject list, which loads its own data from the stored user id.
                Intent intent = new Intent(context, Categoryteacher_lib.class);
                startActivity(intent);
            }
        });

        borrowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Borrow_teacher.class);
                startActivity(intent);
            }
        });

        issueBooksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the issued-books list, which fetches the signed-in user's issued books
                // itself.
                Intent intent = new Intent(context, Issuedteach_books.class);
                startActivity(intent);
            }
        });


    }
}
