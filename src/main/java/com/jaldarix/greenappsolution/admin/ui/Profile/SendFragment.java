/*
 * Opens the profile screen: it mirrors ProfileViewModel text into text_send, shows an
 * EditProfileFragment through the activity's fragment manager when the editprofile view is tapped,
 * and queues a POST NoticeRequest to AppConfig.adminNoticesUrl after showing AppConfig's progress
 * dialog. The request and both its listeners are built with this fragment as their first argument.
 */
package com.jaldarix.greenappsolution.admin.ui.Profile;

import androidx.lifecycle.ViewModelProviders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.Observer;

import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.R;

import app.rating.AppConfig;

import app.ui.profile.EditProfileFragment;
import app.ui.profile.NoticeErrorListener;
import app.ui.profile.NoticeListener;
import app.ui.profile.NoticeRequest;
import app.ui.profile.ProfileViewModel;
import com.android.volley.Request;

public class SendFragment extends Fragment {
    public ProfileViewModel viewModel;
    public TextView editProfileView;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        viewModel =
                ViewModelProviders.of(this).get(ProfileViewModel.class);
        View root = inflater.inflate(R.layout.fragment_send, container, false);
        final TextView textView = root.findViewById(R.id.text_send);
        editProfileView = root.findViewById(R.id.editprofile);
        viewModel.getText().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                String text = (String) o;
                textView.setText(text);
            }
        });

        editProfileView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditProfileFragment editProfileFragment = new EditProfileFragment();
                // A new fragment has no tag before it is added, so getTag() passes null and the
                // shown fragment carries no tag.
                editProfileFragment. show(getActivity().getSupportFragmentManager(), editProfileFragment.getTag());
            }
        });

        // Runs on every onCreateView, so each view recreation sends a new request rather than
        // reusing an earlier result.
        AppConfig.showProgress(getActivity());
        NoticeRequest request = new NoticeRequest(SendFragment.this, Request.Method.POST, AppConfig.adminNoticesUrl, new NoticeListener(SendFragment.this), new NoticeErrorListener(SendFragment.this));
        AppController.getInstance().addToRequestQueue(request);
        return root;
    }
}
