/*
 * Lists website links for a teacher as tappable options. onCreateView first builds the list from
 * the school and campus hub URLs stored before login, skipping any stored as "N/A". Only if
 * neither is present does loadWebsiteLinks POST the subdomain and user id and fill the list from
 * the "link" array of the reply. Both paths share the items list, the recycler and the no-record
 * text, and both give the recycler an OptionAdapter built from items.
 */
package app.teacher.website;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.rating.AppConfig;
import app.school.core.ui.adapter.OptionAdapter;
import app.model2.Option;

import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.R;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;

public class WebsiteListFragment extends Fragment {

    /**
     * Shared by both fill paths. It is cleared in onCreateView so a recreated view doesn't repeat
     * entries, while the network path only appends.
     */
    public ArrayList<Option> items = new ArrayList<>();
    public RecyclerView websiteList;
    public OptionAdapter adapter;
    public TextView noRecordText;

    /**
     * Read from the "before_login" preferences; "N/A" is the default for a missing key and marks
     * that link as absent.
     */
    public String mainWebsite, hubWebsite;
    public String userId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View itemView = inflater.inflate(R.layout.fragment_websiteteacher, container, false);

        this.websiteList = itemView.findViewById(R.id.website_rv);
        this.noRecordText = itemView.findViewById(R.id.norecordfound);

        // A missing user id defaults to "N/A", which is then posted as the user_id parameter.
        SharedPreferences prefs = getActivity().getSharedPreferences("Regiter_id", Context.MODE_PRIVATE);
        this.userId = prefs.getString("user_id", "N/A");

        SharedPreferences prefs2 = getActivity().getSharedPreferences("before_login", Context.MODE_PRIVATE);
        this.mainWebsite = prefs2.getString("main_website", "N/A");
        this.hubWebsite = prefs2.getString("greenapp_website", "N/A");
        this.items.clear();

        // Because equalsIgnoreCase is used, "n/a" in any letter case also counts as absent.
        if (!this.mainWebsite.equalsIgnoreCase("N/A")) {
            this.items.add(new Option("School Website", mainWebsite));
        }

        if (!this.hubWebsite.equalsIgnoreCase("N/A")) {
            this.items.add(new Option("Campus Hub Website", hubWebsite));
        }

        // Exceptions from the layout setup are swallowed, and the recycler then has no layout
        // manager.
        try {
            websiteList.setHasFixedSize(true);
            GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
            websiteList.setLayoutManager(manager);

        } catch (Exception e) {
        }

        // With only main_website stored, items holds one option and no request is sent. With both
        // stored as "N/A", items is empty and loadWebsiteLinks runs.
        if (this.items != null && this.items.size() > 0) {

            // The adapter field gets a layout-specific instance, while the recycler is given a
            // separate instance over the same list; notifyDataSetChanged is called on the field's
            // instance.
            adapter = new OptionAdapter(getActivity(), R.layout.kidsnewsadmin_ui, items);
            websiteList.setAdapter(new OptionAdapter(getActivity(), items));
            adapter.notifyDataSetChanged();

        } else {
            loadWebsiteLinks();
        }

        return itemView;
    }

    /**
     * Fetches the links from the server. The progress dialog is shown before queueing and is
     * dismissed first in both callbacks, so every outcome closes it.
     */
    public final void loadWebsiteLinks() {

        AppConfig.showProgressDialog(getActivity());
        StringRequest request = new StringRequest(Request.Method.POST,
                AppConfig.websiteLinksUrl,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response_event) {

                        String resultResponse = (String) response_event;
                        AppConfig.progressDialog.dismiss();
                        // parsing json object response
                        // response will be a json object
                        Log.i("response", resultResponse);
                        try {

                            JSONObject jobj = new JSONObject(resultResponse);
                            // A missing or non-boolean "error" reads as false, so such a body is
                            // parsed as success.
                            boolean error = jobj.optBoolean("error");
                            if (!error) {

                                // Hidden before the array is read and shown again below if the
                                // "link" array is empty.
                                noRecordText.setVisibility(View.GONE);

                                // getJSONArray throws when "link" is missing, which lands in the
                                // outer catch and shows the no-record text.
                                JSONArray linkArray = jobj.getJSONArray("link");


                                for (int i = 0; i < linkArray.length(); i++) {

                                    // optJSONObject returns null for a non-object element, and the
                                    // next line then throws. That ends the loop in the outer
                                    // catch, with earlier links already appended.
                                    JSONObject link_detail = linkArray.optJSONObject(i);

                                    String title = link_detail.optString("name");
                                    String websiteLink = link_detail.optString("website");

                                    items.add(new Option(title, websiteLink));

                                }


                                if (items.size() > 0) {

                                    // A failure while building or attaching the adapter is
                                    // swallowed, which leaves the no-record text hidden and the
                                    // list without an adapter.
                                    try {

                                        adapter = new OptionAdapter(getActivity(), R.layout.photogalleryadmin_ui, items);
                                        websiteList.setAdapter(new OptionAdapter(getActivity(), items));
                                        adapter.notifyDataSetChanged();
                                    } catch (Exception e) {
                                    }

                                } else {
                                    noRecordText.setVisibility(View.VISIBLE);
                                }


                            } else {
                                noRecordText.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            noRecordText.setVisibility(View.VISIBLE);
                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        AppConfig.progressDialog.dismiss();
                        // The dialog is dismissed before this check, so it still closes when the
                        // fragment is no longer attached and no toast can be shown.
                        if (getActivity() == null)
                            return;


                        // The first matching branch wins. ServerError gets the server message, TimeoutError gets the
                        // timeout text, and any unlisted type only closes the dialog.
                        if (error instanceof NetworkError) {

                            Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                        } else if (error instanceof ServerError) {

                            Toast.makeText(getActivity(), "Cannot connect to Server...Please try again!", Toast.LENGTH_SHORT).show();
                        } else if (error instanceof AuthFailureError) {

                            Toast.makeText(getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();

                        } else if (error instanceof NoConnectionError) {

                            Toast.makeText(getActivity(), " Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();


                        } else if (error instanceof TimeoutError) {

                            Toast.makeText(getActivity(), "Connection TimeOut! Please check your internet connection.", Toast.LENGTH_SHORT).show();

                        }


                    }
                }
        ) {

            @Override
            public Map<String, String> getParams() {


                // Volley calls this when it builds the POST body, so userId is read at that moment
                // and holds the value set in onCreateView.
                Map<String, String> params = new HashMap<>();

                // the POST parameters:
                params.put("subdomain", AppConfig.subdomain);
                params.put("user_id", userId);

                return params;
            }

        };

        // Queued on the app-wide request queue; the callbacks run later, after onCreateView has
        // already returned the view.
        AppController.getInstance().addToRequestQueue(request);
    }

}
