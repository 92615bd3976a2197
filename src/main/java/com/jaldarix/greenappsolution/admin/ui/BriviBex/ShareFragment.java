/*
 * Lists notices for the stored user in a single-column RecyclerView and fetches them over a form
 * POST when the fragment holds none. onCreateView reads user_id from the Regiter_id preferences
 * into userId before it may call loadNotices, whose getParams sends that value with
 * AppConfig.subdomain, so the read must come first. When the response's error flag is false,
 * notices is rebuilt from its notice array and a new adapter is attached. On a Volley error the
 * shared progress dialog is dismissed and a toast is chosen by error type, while the view model's
 * text is mirrored into a TextView.
 */
package com.jaldarix.greenappsolution.admin.ui.BriviBex;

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

import app.ui.kids.KidsViewModel;

import app.gallery.adapters.BriviBexAdapter;

import app.model3.BriviBexItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.ServerError;
import com.android.volley.AuthFailureError;

/**
 * Shows BriviBexItem entries in a one-column grid and fetches them from AppConfig.url when none
 * are held yet.
 */
public class ShareFragment extends Fragment {

    public KidsViewModel viewModel;
    public BriviBexAdapter adapter;
    /**
     * Held on the fragment instance rather than the view, so when onCreateView runs again for the
     * same instance with items already loaded, they are shown without a new request.
     */
    public ArrayList<BriviBexItem> notices = new ArrayList<>();
    public RecyclerView recyclerView;
    /**
     * Read again by getParams when Volley builds the request body; a missing key makes it the
     * literal N/A.
     */
    public String userId;
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Scoped to this fragment, so each view recreation of the same instance gets the same
        // KidsViewModel.
        viewModel =
                ViewModelProviders.of(this).get(KidsViewModel.class);
        View root = inflater.inflate(R.layout.fragment_share, container, false);
        final TextView textView = root.findViewById(R.id.text_share);
        recyclerView = root.findViewById(R.id.brivibex_rv);
        // getActivity() is attached while onCreateView runs, so this call has a context; the file
        // name and key must match those user_id was saved under.
        SharedPreferences preferences = getActivity().getSharedPreferences("Regiter_id",Context.MODE_PRIVATE);
        userId = preferences.getString("user_id","N/A");
        try{
            recyclerView.setHasFixedSize(true);
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
            recyclerView.setLayoutManager(layoutManager);
        }catch (Exception e){}

        // Bound to the view's lifecycle, so updates stop when this view is destroyed and resume
        // with the next one.
        viewModel.getText().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                String text = (String) o;
                textView.setText(text);
            }
        });
        // notices starts non-null and empty, so a new instance takes the loadNotices path on its
        // first view; null and empty are both treated as nothing loaded.
        if(notices!=null){
            if(notices.size()>0){
                adapter = new BriviBexAdapter(getActivity(),R.layout.kidsnewsadmin_ui, notices);
                recyclerView.setAdapter(new BriviBexAdapter(getActivity(), notices));
                adapter.notifyDataSetChanged();
            }else{
                loadNotices();
            }
        }else{
            loadNotices();
        }
        return root;
    }

    /**
     * Shows AppConfig's progress dialog and returns once the request is queued; Volley later calls
     * one of the two listeners on the main thread, and each dismisses that dialog first.
     */
    public final void loadNotices() {
        AppConfig.showProgress(getActivity());
        StringRequest request = new StringRequest(
                Request.Method.POST,
                AppConfig.url,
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
                                // getJSONArray throws if notice is missing or not an array; that
                                // happens before the clear, so the outer catch logs it and the
                                // held list stays as it was.
                                JSONArray jsonArray = jsonObject.getJSONArray("notice");
                                notices.clear();
                                for(int i=0;i<jsonArray.length();i++){
                                    // A non-object element gives null here, and the
                                    // NullPointerException from optString ends the loop in the
                                    // outer catch, leaving only the entries added before it.
                                    JSONObject notice = jsonArray.optJSONObject(i);
                                    String subject = notice.optString("subject");
                                    String notification = notice.optString("notification");
                                    String status_n = notice.optString("status");
                                    String date = notice.optString("date");
                                    // Entries are appended to the list, which is cleared when a
                                    // response with a notice array arrives.
                                    notices.add(new BriviBexItem(subject,notification,status_n,date));
                                }
                                // An empty notice array leaves notices cleared and attaches no new
                                // adapter.
                                if(notices.size()>0)
                                {
                                    try{
                                        adapter = new BriviBexAdapter(getActivity(),R.layout.photogalleryadmin_ui, notices);
                                        recyclerView.setAdapter(new BriviBexAdapter(getActivity(), notices));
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
                        if(getActivity()==null){
                            return;
                        }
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
