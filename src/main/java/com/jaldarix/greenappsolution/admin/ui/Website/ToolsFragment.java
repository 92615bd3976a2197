/*
 * Lists website entries for the stored user in a single-column RecyclerView, fetching them with a
 * form POST to AppConfig.adminWebsitesUrl when the fragment's tools list is empty. onCreateView
 * reads user_id from the Regiter_id preferences into userId before calling loadTools, whose
 * getParams sends it together with AppConfig.subdomain. A response whose error flag is false adds
 * one WebsiteItem per element of its notice array and attaches a new adapter. On a Volley error
 * the shared progress dialog is dismissed and a toast is chosen by error type.
 */
package com.jaldarix.greenappsolution.admin.ui.Website;

import androidx.lifecycle.ViewModelProviders;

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

import androidx.lifecycle.Observer;

import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.R;

import app.rating.AppConfig;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import app.gallery.adapters.WebsiteAdapter;
import app.model3.WebsiteItem;
import website.ui.WebsiteViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.ServerError;
import com.android.volley.AuthFailureError;

public class ToolsFragment extends Fragment {

    public WebsiteViewModel websiteViewModel;
    public WebsiteAdapter adapter;
    /**
     * The response handler appends without clearing, so each successful load adds to what is held;
     * onCreateView loads only when the list is empty, so for example a first load of 3 entries
     * leaves size 3 and a recreated view of the same instance shows those 3 without a request.
     */
    public ArrayList<WebsiteItem> tools = new ArrayList<>();
    public RecyclerView recyclerView;
    /**
     * Set before loadTools can run and read again by getParams at send time; a missing key makes
     * it the literal N/A.
     */
    public String userId;
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        websiteViewModel =
                ViewModelProviders.of(this).get(WebsiteViewModel.class);
        View root = inflater.inflate(R.layout.fragment_tools, container, false);
        final TextView textView = root.findViewById(R.id.text_tools);
        recyclerView = root.findViewById(R.id.website_rv);
        // getActivity() is attached while onCreateView runs; the file name and key must match
        // those user_id was saved under.
        SharedPreferences preferences = getActivity().getSharedPreferences("Regiter_id",Context.MODE_PRIVATE);
        userId = preferences.getString("user_id","N/A");
        try{
            recyclerView.setHasFixedSize(true);
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
            recyclerView.setLayoutManager(layoutManager);
        }catch (Exception e){}


        // Values from getText are cast to String before display, so a value of another type
        // throws ClassCastException.
        websiteViewModel.getText().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                String text = (String) o;
                textView.setText(text);
            }
        });

        // tools starts non-null and empty, so a new instance fetches on its first view; null and
        // empty both count as nothing loaded.
        if(tools!=null){
            if(tools.size()>0){
                adapter = new WebsiteAdapter(getActivity(),R.layout.websiteadmin_ui, tools);
                recyclerView.setAdapter(new WebsiteAdapter(getActivity(), tools));
                adapter.notifyDataSetChanged();
            }else{
                loadTools();
            }
        }else{
            loadTools();
        }
        return root;
    }

    /**
     * Shows AppConfig's progress dialog and returns once the request is queued on AppController's
     * queue; Volley later calls one listener on the main thread, and each dismisses that dialog
     * first.
     */
    public final void loadTools() {
        AppConfig.showProgress(getActivity());
        StringRequest request = new StringRequest(
                Request.Method.POST,
                AppConfig.adminWebsitesUrl,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object o) {
                        String response = (String) o;
                        AppConfig.progressDialog.dismiss();
                        Log.i("response",response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // optBoolean yields false when error is absent, so a reply without the
                            // flag is handled as success.
                            boolean error = jsonObject.optBoolean("error");
                            if(error==false){
                                // getJSONArray throws if notice is absent or not an array; the
                                // outer catch logs it and tools keeps its earlier entries.
                                JSONArray jsonArray = jsonObject.getJSONArray("notice");
                                for(int i=0;i<jsonArray.length();i++){
                                    // A non-object element gives null here, and the
                                    // NullPointerException from optString ends the loop in the
                                    // outer catch, keeping the entries appended before it.
                                    JSONObject notice = jsonArray.optJSONObject(i);
                                    String subject = notice.optString("subject");
                                    String notification = notice.optString("notification");
                                    String status_n = notice.optString("status");
                                    String date = notice.optString("date");
                                    tools.add(new WebsiteItem(subject,notification,status_n,date));
                                }
                                // An empty notice array on a first load leaves tools empty and
                                // attaches no adapter.
                                if(tools.size()>0)
                                {
                                    try{
                                        adapter = new WebsiteAdapter(getActivity(),R.layout.websiteadmin_ui, tools);
                                        recyclerView.setAdapter(new WebsiteAdapter(getActivity(), tools));
                                        adapter.notifyDataSetChanged();
                                    }catch (Exception e){
                                        Log.d("ex",e.toString());
                                    }

                                }
                            }
                        }catch (Exception e){
                            Log.d("ex",e.toString());}
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AppConfig.progressDialog.dismiss();
                        // The dialog is dismissed before this check so it closes even after the
                        // fragment has detached; without an activity there is no context for a
                        // toast.
                        if (getActivity() == null)
                            return;
                        Toast toast;
                        // The first matching type picks the message; any VolleyError not listed,
                        // such as a parse failure, returns without a toast.
                        if(error instanceof NetworkError){
                            toast = Toast.makeText(getActivity(),"Cannot connect to Internet...Please check your connection!",Toast.LENGTH_SHORT);
                        }
                        else if(error instanceof ServerError){
                            toast = Toast.makeText(getActivity(),"Cannot connect to Server...Please try again!",Toast.LENGTH_SHORT);
                        }else if(error instanceof AuthFailureError){
                            toast = Toast.makeText(getActivity(),"Cannot connect to Internet...Please check your connection!",Toast.LENGTH_SHORT);
                        }
                        else if(error instanceof NoConnectionError){
                            toast = Toast.makeText(getActivity()," Cannot connect to Internet...Please check your connection!",Toast.LENGTH_SHORT);
                        }else if(error instanceof TimeoutError){
                            toast = Toast.makeText(getActivity(),"Connection TimeOut! Please check your internet connection.",Toast.LENGTH_SHORT);
                        }else{
                            return;
                        }
                        toast.show();
                    }
                }
        ){
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("subdomain",AppConfig.subdomain);
                params.put("user_id",userId);
                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(request);
    }
}
