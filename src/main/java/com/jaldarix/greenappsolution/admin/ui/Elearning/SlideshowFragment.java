/*
 * Shows NoticeItem entries in a single-column RecyclerView without any network request. When the
 * fragment's items list is empty, one fixed entry is added before an adapter is attached. The view
 * model's text is mirrored into text_slideshow while this view exists.
 */
package com.jaldarix.greenappsolution.admin.ui.Elearning;

import androidx.lifecycle.ViewModelProviders;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.Observer;

import com.jaldarix.greenappsolution.R;

import app.ui.elearning3.ELearningViewModel;

import app.gallery.adapters.NoticeAdapter;

import app.model3.NoticeItem;

import java.util.ArrayList;

public class SlideshowFragment extends Fragment {

    public ELearningViewModel viewModel;
    public RecyclerView recyclerView;
    /**
     * Lives as long as the fragment instance, so a recreated view reuses it: the first
     * onCreateView adds the default and leaves size 1, and a later one takes the size>0 branch and
     * adds nothing more.
     */
    public ArrayList<NoticeItem> items = new ArrayList<>();
    public NoticeAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Scoped to this fragment, so each view recreation of the same instance gets the same
        // ELearningViewModel.
        viewModel =
                ViewModelProviders.of(this).get(ELearningViewModel.class);
        View root = inflater.inflate(R.layout.fragment_slideshow, container, false);
        final TextView textView = root.findViewById(R.id.text_slideshow);
        recyclerView = root.findViewById(R.id.elearning_rv);

        SharedPreferences preferences = getActivity().getSharedPreferences("Regiter_id",Context.MODE_PRIVATE);
        String userId = preferences.getString("user_id","N/A");

        viewModel.getText().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                String text = (String) o;
                textView.setText(text);
            }
        });
        try{
            // One span lays the grid out as a vertical list.
            recyclerView.setHasFixedSize(true);
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
            recyclerView.setLayoutManager(layoutManager);
        }catch (Exception e){}

        // items is initialised at declaration, so on a new instance the size check alone decides
        // whether the default entry is added.
        if(items!=null){
            if(items.size()>0){
                adapter = new NoticeAdapter(getActivity(),R.layout.elearningadmin_ui, items);
                recyclerView.setAdapter(new NoticeAdapter(getActivity(), items));
                adapter.notifyDataSetChanged();
            }else{
                // Empty list: show a single default store link
                items.add(new NoticeItem("https://play.google.com/store/apps/details?id=com.sirez.android.smartschool","",
                        "",""));
                adapter = new NoticeAdapter(getActivity(),R.layout.elearningadmin_ui, items);
                recyclerView.setAdapter(new NoticeAdapter(getActivity(), items));
                adapter.notifyDataSetChanged();
            }
        }else{
            items.add(new NoticeItem("https://play.google.com/store/apps/details?id=com.sirez.android.smartschool","",
                    "",""));
            adapter = new NoticeAdapter(getActivity(),R.layout.elearningadmin_ui, items);
            recyclerView.setAdapter(new NoticeAdapter(getActivity(), items));
            adapter.notifyDataSetChanged();
        }

        return root;
    }
}
