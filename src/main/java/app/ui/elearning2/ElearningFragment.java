/*
 * Builds the e-learning list from up to two entries saved in the before_login preferences. Each
 * stored value other than the sentinel N/A becomes a Lesson titled with that value. When neither
 * entry is present, a single fallback Lesson holding a store link is used instead, so the list
 * always has at least one item. The RecyclerView gets a one-column grid and an adapter over the
 * items list, and the list is rebuilt on every onCreateView.
 */
package app.ui.elearning2;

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

import school.gallery.ui.ElearningAdapter;
import app.model2.Lesson;

import java.util.ArrayList;

public class ElearningFragment extends Fragment {


    /**
     * The list outlives the view and is cleared in onCreateView before it is refilled.
     */
    public ArrayList<Lesson> items = new ArrayList<>();
    public RecyclerView recyclerView;
    public ElearningAdapter adapter;


    /**
     * These hold raw preference values, which read as N/A when the key was never saved.
     */
    public String firstItem, secondItem;


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewgroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_elearningteacher, viewgroup, false);

        recyclerView = view.findViewById(R.id.elearning_rv);
        SharedPreferences sharedpreferences = getActivity().getSharedPreferences("Regiter_id", Context.MODE_PRIVATE);
        sharedpreferences.getString("user_id", "N/A");

        SharedPreferences beforeLoginPrefs = getActivity().getSharedPreferences("before_login", Context.MODE_PRIVATE);

        // N/A is the default value for a missing key and serves as the sentinel for "no entry".
        firstItem = beforeLoginPrefs.getString("elearning_1", "N/A");
        secondItem = beforeLoginPrefs.getString("elearning_2", "N/A");

        // Without this clear, returning to the fragment would append the saved entries again.
        items.clear();

        // equalsIgnoreCase also treats a stored "n/a" as absent.
        if (!firstItem.equalsIgnoreCase("N/A")) {

            items.add(new Lesson(firstItem, "", "", ""));
        }
        if (!secondItem.equalsIgnoreCase("N/A")) {
            items.add(new Lesson(secondItem, "", "", ""));
        }

        try {
            recyclerView.setHasFixedSize(true);
            // A span count of 1 lays the grid out as a single column.
            GridLayoutManager gridlayoutmanager = new GridLayoutManager(getActivity(), 1);
            recyclerView.setLayoutManager(gridlayoutmanager);
        } catch (Exception exception) {
        }

        if (items != null) {
            // With one saved entry, for example elearning_1 set and elearning_2 missing, the list
            // holds exactly one Lesson.
            if (items.size() > 0) {
                adapter = new ElearningAdapter(getActivity(), R.layout.elearningstudent_ui, items);
                recyclerView.setAdapter(new ElearningAdapter(getActivity(), items));
            } else {
                // When both keys are missing, this single fallback link becomes the only row.
                items.add(new Lesson("https://play.google.com/store/apps/details?id=com.sirez.android.smartschool", "", "", ""));
                adapter = new ElearningAdapter(getActivity(), R.layout.elearningstudent_ui, items);
                recyclerView.setAdapter(new ElearningAdapter(getActivity(), items));
            }

        } else {


            items.add(new Lesson("https://play.google.com/store/apps/details?id=com.sirez.android.smartschool", "", "", ""));
            adapter = new ElearningAdapter(getActivity(), R.layout.elearningstudent_ui, items);
            recyclerView.setAdapter(new ElearningAdapter(getActivity(), items));
        }

        // notify the adapter's observers that the data changed
        adapter.notifyDataSetChanged();

        return view;
    }

}
