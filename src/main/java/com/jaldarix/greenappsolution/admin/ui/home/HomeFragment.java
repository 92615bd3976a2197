/*
 * Admin home screen. It inflates a layout of cards, keeps a label in step with a view model, and
 * turns taps on the cards into navigation. Three cards each add a new fragment into the
 * Conatiner_data_admin container, push that transaction onto the back stack under its own tag, and
 * hide the card layout so the added fragment can show. The notice card instead starts a separate
 * activity. currentFragment holds whichever fragment was launched last and is overwritten on each
 * such tap.
 */
package com.jaldarix.greenappsolution.admin.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.jaldarix.greenappsolution.R;
import com.jaldarix.greenappsolution.Teacher.ui.notice.NoticeteacherActivity;
import com.jaldarix.greenappsolution.admin.ui.Elearning.SlideshowFragment;
import com.jaldarix.greenappsolution.admin.ui.BriviBex.ShareFragment;
import com.jaldarix.greenappsolution.admin.ui.gallery.GalleryFragment;

import app.rating.ui.admin.home.DashboardViewModel;

import androidx.appcompat.app.AppCompatActivity;

public class HomeFragment extends Fragment {

    public LinearLayout homeAdminLayout;
    public DashboardViewModel viewModel;
    public Fragment currentFragment;
    public CardView elearningCard,galleryCard,briviBexCard;
    public CardView noticeCard;
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        // The view model is scoped to this fragment, so it survives a rebuild of the view and is
        // handed back on later calls of onCreateView.
        viewModel =
                ViewModelProviders.of(this).get(DashboardViewModel.class);
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        // Declared final so the anonymous observer below can capture it.
        final TextView textView = root.findViewById(R.id.text_home);
        elearningCard = root.findViewById(R.id.E_learningadmin);
        galleryCard =root.findViewById(R.id.admin_gallery);
        briviBexCard=root.findViewById(R.id.Kids_Newsadmin);
        homeAdminLayout = root.findViewById(R.id.linear_home_admin);
        noticeCard = root.findViewById(R.id.notice_cv);
        // The label follows the view model's text for as long as this view lives.
        viewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>()
        {
            @Override
            public void onChanged(@Nullable String s)
            {
                textView.setText(s);
            }
        });
        // Each fragment card builds a fresh fragment on every tap and tags the transaction with
        // its own name ("elearning", "gallery", "brivibex").
        elearningCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentFragment = new SlideshowFragment();
                if(currentFragment!=null){
                    // launch current fragment
                    FragmentTransaction ft = ((AppCompatActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                    // add rather than replace puts the new fragment on top of this one inside the
                    // container, which is why the card layout is hidden afterwards.
                    ft.add(R.id.Conatiner_data_admin,currentFragment);
                    ft.addToBackStack("elearning");
                    ft.commit();
                    // Hiding the cards keeps them from showing through or taking touches while the
                    // added fragment is displayed.
                    homeAdminLayout.setVisibility(View.GONE);
                }
            }
        });

        noticeCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The notice card starts a whole activity, so no transaction is made and the card
                // layout stays visible behind it.
                Intent i = new Intent(getActivity(), NoticeteacherActivity.class);
                startActivity(i);
            }
        });
        galleryCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentFragment = new GalleryFragment();
                if(currentFragment!=null){
                    // launch current fragment
                    FragmentTransaction ft = ((AppCompatActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                    // Same steps as the e-learning card, but it launches the gallery fragment and
                    // uses the back-stack tag "gallery".
                    ft.add(R.id.Conatiner_data_admin,currentFragment);
                    ft.addToBackStack("gallery");
                    ft.commit();
                    homeAdminLayout.setVisibility(View.GONE);
                }

            }
        });

        briviBexCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentFragment = new ShareFragment();

                if(currentFragment!=null){
                    // launch current fragment
                    FragmentTransaction ft = ((AppCompatActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                    // Same steps again, this time with ShareFragment under the tag "brivibex".
                    ft.add(R.id.Conatiner_data_admin,currentFragment);
                    ft.addToBackStack("brivibex");
                    ft.commit();
                    homeAdminLayout.setVisibility(View.GONE);
                }

            }
        });
        // The fragment manager attaches the returned view; inflate was called with attachToRoot
        // false so it is not added twice.
        return root;
    }
}
