/*
 * Shows a one-column list of up to two e-learning links read from the before_login preferences.
 * onCreateView rebuilds the list on every call. It clears items, then adds each stored link whose
 * value is not N/A. If none was added, it adds one fixed store-page link, so the list always holds
 * one or two entries. The RecyclerView is then given a LinkListAdapter built over items.
 */
package app.ui.elearning;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldarix.greenappsolution.R;

import app.school.adapters.LinkListAdapter;
import app.model.ElearningLink;

import java.util.ArrayList;

public class ElearningFragment extends Fragment {

    public ArrayList<ElearningLink> items = new ArrayList<>();
    public LinkListAdapter adapter;
    public RecyclerView recyclerView;
    public String elearningOne,elearningTwo;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View en = inflater.inflate(R.layout.fragment_elearningstudent, container, false);
        recyclerView = en.findViewById(R.id.elearning_rv);
        SharedPreferences regsp = getActivity().getSharedPreferences("Regiter_id", Context.MODE_PRIVATE);
        regsp.getString("user_id", "N/A");


        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("before_login", Context.MODE_PRIVATE);
        this.elearningOne = sharedPreferences.getString("elearning_1", "N/A");
        this.elearningTwo = sharedPreferences.getString("elearning_2", "N/A");
        // items is a field, so clearing it first keeps links from an earlier view creation of this
        // fragment from being listed twice.
        items.clear();
        // The default N/A covers a missing key, and equalsIgnoreCase also treats a stored n/a in
        // any letter case as absent.
        if (!elearningOne.equalsIgnoreCase("N/A")) {
            items.add(new ElearningLink(this.elearningOne,"","",""));
        }
        if (!elearningTwo.equalsIgnoreCase("N/A")) {
            items.add(new ElearningLink(this.elearningTwo,"","",""));
        }
        // Any exception while setting up the layout manager is swallowed, and the adapter is still
        // attached below.
        try {
            recyclerView.setHasFixedSize(true);
            // A span count of one makes the grid a single column.
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
            recyclerView.setLayoutManager(layoutManager);
        } catch (Exception ex) {
        }
        if (items != null ) {
            // With one or two stored links, only those links are shown.
            if (items.size() > 0) {
                adapter = new LinkListAdapter(getActivity(), R.layout.elearningstudent_ui, items);
                recyclerView.setAdapter(new LinkListAdapter(getActivity(), items));
                adapter.notifyDataSetChanged();
            }
            else
            {
                // This branch runs when neither preference held a link, so the fixed store-page
                // link is the only entry shown.
                String url = "https://play.google.com/store/apps/details?id=com.sirez.android.smartschool";
                items.add(new ElearningLink(url,"","",""));
                adapter = new LinkListAdapter(getActivity(), R.layout.elearningstudent_ui, items);
                recyclerView.setAdapter(new LinkListAdapter(getActivity(), items));
                adapter.notifyDataSetChanged();
            }
        }
        else {
            String url = "https://play.google.com/store/apps/details?id=com.sirez.android.smartschool";
            items.add(new ElearningLink(url,"","",""));
            adapter = new LinkListAdapter(getActivity(), R.layout.elearningstudent_ui, items);
            recyclerView.setAdapter(new LinkListAdapter(getActivity(), items));
            adapter.notifyDataSetChanged();
        }
        return en;
    }
}
