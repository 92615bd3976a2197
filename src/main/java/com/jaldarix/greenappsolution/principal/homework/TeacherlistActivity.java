package com.jaldarix.greenappsolution.principal.homework;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.R;

import app.homework.teacher.TeacherListErrorListener;
import app.homework.teacher.TeacherListRequest;
import app.homework.teacher.TeacherListResponseListener;
import app.rating.AppConfig;
import app.teacher.model.TeacherItem;
import com.android.volley.Request;

import java.util.ArrayList;

/**
 * The principal's list of the school's teachers. TeacherListResponseListener fills teacherList and
 * attaches the adapter; a row opens HomeworkprincipalActivity with that teacher's id.
 */
public class TeacherlistActivity extends AppCompatActivity {

    public Context context;
    public String subdomain;
    public ArrayList<TeacherItem> teacherList = new ArrayList<>();
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacherlist);
        context = TeacherlistActivity.this;
        recyclerView = findViewById(R.id.teacher_list);

        SharedPreferences shared = context.getSharedPreferences("Regiter_id", Context.MODE_PRIVATE);
        subdomain = shared.getString("subdomain", "N/A");

        // The loading dialog is dismissed by the response and the error listener.
        AppConfig.showLoading(context);
        AppController.getInstance().addToRequestQueue(new TeacherListRequest(this, Request.Method.POST, AppConfig.teacherListUrl,
                new TeacherListResponseListener(this), new TeacherListErrorListener(this)));
    }
}
