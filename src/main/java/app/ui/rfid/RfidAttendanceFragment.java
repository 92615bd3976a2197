/*
 * Builds a single-column list screen that shows one fixed link entry through LinkAdapter.
 * onCreateView inflates the layout, sets a one-column GridLayoutManager on the RecyclerView,
 * resets the items field to that single entry and hands the list to an adapter on the
 * RecyclerView; no network request is made, so what is listed comes only from the entry built
 * here.
 */
package app.ui.rfid;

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

import app.model.WebLink;
import app.school.adapters.LinkAdapter;

import com.jaldarix.greenappsolution.R;

import java.util.ArrayList;

public class RfidAttendanceFragment extends Fragment {
    public ArrayList<WebLink> items = new ArrayList<>();
    public LinkAdapter adapter;
    public RecyclerView recyclerView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_rfidliveattstudent, container, false);
        recyclerView = (RecyclerView) root.findViewById(R.id.rfidliveatt_rv);
        TextView NorecordFound = (TextView) root.findViewById(R.id.norecordfound);
        SharedPreferences pre = getActivity().getSharedPreferences("Regiter_id", Context.MODE_PRIVATE);
        String student_id = pre.getString("user_id", "N/A");

        try {
            recyclerView.setHasFixedSize(true);

            int numberOfColumns = 1;
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), numberOfColumns);
            recyclerView.setLayoutManager(layoutManager);
        }
        catch(Exception ex)
        {
        }

        // items is a field that outlives the view, so clearing it first keeps the list at exactly
        // one entry when the view is recreated for the same fragment instance.
        items.clear();
        items.add(new WebLink("https://play.google.com/store/apps/details?id=com.example.bluebird","", "", ""));

        adapter = new LinkAdapter (getActivity(), R.layout.rfidlivestudent_ui, items);
        recyclerView.setAdapter(new LinkAdapter (getActivity(), items));
        adapter.notifyDataSetChanged();
        return root; }}
