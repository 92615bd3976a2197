/*
 * Shows an about screen: it fills the version and credit labels with fixed text and wires a button
 * that opens this app's store listing. onCreateView only inflates the layout, so every view lookup
 * and the click listener are set up in onViewCreated, after the view exists. The button first
 * tries a market: link and falls back to a web link when that launch throws.
 */
package com.jaldarix.greenappsolution;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.rating.AppConfig;

public class About_us extends Fragment {
    /**
     * Set from getActivity() in onViewCreated, so the click listener launches the store through
     * the host activity.
     */
    public Context context;
    public Button checkforupdate;
    public TextView Versionno;
    public TextView poweredby;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_aboutus, container, false);
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        context = getActivity();

        final SharedPreferences saved_value = getActivity().getSharedPreferences("Regiter_id", Context.MODE_PRIVATE);
        String user_id = saved_value.getString("user_id", "N/A");
        String subdomain = saved_value.getString("subdomain", "N/A");

        TextView norecordfound = view.findViewById(R.id.norecordfound);
        Versionno = view.findViewById(R.id.version_no);
        TextView Buildno = view.findViewById(R.id.build_no);
        poweredby = view.findViewById(R.id.poweredby);
        checkforupdate = view.findViewById(R.id.checkforupdate);

        try {
            String Fingerprint = Build.FINGERPRINT;
        } catch (Exception exception) {
            // ignore all
        }

        try {
            // The version text is a fixed string, not read from the package, so it changes only
            // when this line is edited.
            Versionno.setText("Version " + "1.19");
        } catch (Exception ignored) {

        }
        poweredby.setText("©BLUEPEAK SOFTWARE");

        checkforupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
                } catch (Exception e) {
                    // Same package name appended to AppConfig.playStoreUrl, so the listing opens
                    // in whatever handles that link.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.playStoreUrl + context.getPackageName())));
                }
            }
        });


    }
}
