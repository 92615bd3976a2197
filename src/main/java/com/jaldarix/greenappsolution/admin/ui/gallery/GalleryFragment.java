/*
 * Runs the admin gallery screen as a fragment: it shows gallery categories in a three-column grid
 * and a collapsible horizontal strip of pending images, with a button that opens AddPhotoDialog.
 * Categories come from fetchCategories, a POST StringRequest that sends the subdomain, parses the
 * JSON category array into GalleryFolderItem objects and attaches a new adapter.
 * fetchPendingImages is called only when the strip is opened while the pending list is empty. The
 * lists are fields of the fragment instance, so when its view is rebuilt, cached categories are
 * shown again instead of being fetched. Both fetches show the AppConfig progress dialog before
 * queuing, and fetchCategories' callbacks dismiss it.
 */
package com.jaldarix.greenappsolution.admin.ui.gallery;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.rating.AppConfig;
import app.gallery.adapters.GalleryFolderAdapter;
import app.gallery.adapters.PendingGalleryAdapter;
import app.model3.GalleryFolderItem;
import app.model3.PendingFolderItem;
import app.shared.core.admin.ui.gallery.AddPhotoDialog;
import gallery.admin.network.GalleryViewModel;
import app.shared.core.admin.ui.gallery.PendingImagesErrorListener;
import app.shared.core.admin.ui.gallery.PendingImagesRequest;
import app.shared.core.admin.ui.gallery.PendingImagesResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class GalleryFragment extends Fragment {

    /**
     * Obtained with ViewModelProviders.of(this), so it is scoped to this fragment; its message
     * LiveData drives the text_gallery view.
     */
    public GalleryViewModel viewModel;
    /**
     * Kept across view rebuilds; fetchCategories clears it and refills it from each successful
     * reply.
     */
    public ArrayList<GalleryFolderItem> categories = new ArrayList<>();
    public RecyclerView photoGalleryView;
    public GalleryFolderAdapter categoryAdapter;
    /**
     * Nothing in this class adds to this list, and while it is empty, opening the strip triggers
     * fetchPendingImages.
     */
    public ArrayList<PendingFolderItem> pendingImages = new ArrayList<>();
    public PendingGalleryAdapter pendingAdapter;
    public LinearLayout pendingDropView;
    public RecyclerView pendingGalleryView;

    public FloatingActionButton addPhotoButton;
    public GalleryFragment() {
        // Required empty public constructor
    }
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        viewModel = ViewModelProviders.of(this).get(GalleryViewModel.class);
        View root = inflater.inflate(R.layout.fragment_gallery, container, false);
        final TextView textView = root.findViewById(R.id.text_gallery);
        addPhotoButton = root.findViewById(R.id.addphotogalleryadmin);
        photoGalleryView = root.findViewById(R.id.photogallery_rv);
        pendingGalleryView = root.findViewById(R.id.pendinggallery_rv);
        pendingDropView = root.findViewById(R.id.drop_pendingimage);
        ImageView zoom = root.findViewById(R.id.imagezoom);
        FragmentActivity context = getActivity();
        Dialog photoPreviewDialog = new Dialog(context);
        // Observing with the view lifecycle owner stops updates when this view is destroyed, so an
        // older view's observer does not linger.
        viewModel.getMessage().observe(getViewLifecycleOwner(), textView::setText);
        addPhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddPhotoDialog addPhotoDialog = new AddPhotoDialog();
                // Shown through the host activity's fragment manager rather than this fragment's
                // child manager.
                addPhotoDialog.show(getActivity().getSupportFragmentManager(), addPhotoDialog.TAG);
            }
        });
        try{
            photoGalleryView.setHasFixedSize(true);
            context = getActivity();
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            photoGalleryView.setLayoutManager(layoutManager);
        }catch (Exception ignored){}

        try{
            pendingGalleryView.setHasFixedSize(true);
            // reverseLayout is true, so the horizontal list is laid out from the right end.
            pendingGalleryView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, true));
        }catch (Exception ignored){}

        // Toggles the pending strip: GONE becomes VISIBLE and shows or loads data, while any other
        // visibility, VISIBLE or INVISIBLE, hides it.
        pendingDropView.setOnClickListener(v -> {
            if(pendingGalleryView.getVisibility()==View.GONE){
                pendingGalleryView.setVisibility(View.VISIBLE);
                if (pendingImages != null && pendingImages.size()>0) {
                    pendingAdapter = new PendingGalleryAdapter(getActivity(), R.layout.photogallerypendingadmin_ui,pendingImages);
                    pendingGalleryView.setAdapter(new PendingGalleryAdapter(pendingImages));
                    pendingAdapter.notifyDataSetChanged();
                    try{
                        // Targets the last position: with 5 pending images that is 4. The catch
                        // covers a failed scroll.
                        pendingGalleryView.smoothScrollToPosition(pendingAdapter.getItemCount()-1);
                    }catch (Exception ignored){ }
                }else{
                    // The strip is already visible while this request runs.
                    fetchPendingImages(this);
                }
            }else{
                pendingGalleryView.setVisibility(View.GONE);
            }
        });

            // Categories cached from an earlier view are shown again; only a null or empty list
            // goes to the network.
            if (categories!=null && categories.size() > 0) {
            categoryAdapter = new GalleryFolderAdapter(getActivity(), R.layout.photogalleryadmin_ui,categories);
            photoGalleryView.setAdapter(new GalleryFolderAdapter(categories));
            categoryAdapter.notifyDataSetChanged();
        } else {
            fetchCategories();
        }
        return root;
    }

    /**
     * Static, with the fragment passed in: the progress dialog uses the fragment's current
     * activity, and the fragment itself goes to the request and to both listeners.
     */
    public static void fetchPendingImages(GalleryFragment fragment) {
        AppConfig.showProgressDialog(fragment.getActivity());
        PendingImagesRequest request = new PendingImagesRequest(fragment, Request.Method.POST, AppConfig.pendingImagesUrl, new PendingImagesResponseListener(fragment), new PendingImagesErrorListener(fragment));
        AppController.getInstance().addToRequestQueue(request);
    }

    /**
     * Posts the subdomain to the category URL and rebuilds the categories list from the reply.
     */
    public final void fetchCategories(){
        AppConfig.showProgressDialog(getActivity());
        StringRequest request = new StringRequest(Request.Method.POST, AppConfig.galleryCategoryUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Dismissed before parsing, so a malformed reply still closes the dialog.
                AppConfig.progressDialog.dismiss();
                Log.i("response",response);
                JSONObject obj;
                JSONArray array;
                try {
                    obj = new JSONObject(response);
                    // optBoolean returns false when "error" is absent, so a reply without the flag
                    // is handled as a success.
                    boolean error = obj.optBoolean("error");
                    // When error is true, the list and the view stay as they were and no message
                    // is shown.
                    if (!error) {
                        // Throws if "category" is missing or not an array. The catch below then
                        // leaves the list unchanged and shows a message.
                        array = obj.getJSONArray("category");
                        categories.clear();
                        for (int i = 0; i < array.length(); i++) {
                            // optJSONObject returns null for an entry that is not an object. The
                            // optString call below then throws and the catch shows its message,
                            // leaving only the entries added so far in the list.
                            JSONObject object = array.optJSONObject(i);
                            // Missing keys do not throw here, unlike getJSONArray above.
                            String id = object.optString("id");
                            String images = object.optString("images");
                            String name = object.optString("title");
                            String created = object.optString("created");
                            String modified = object.optString("modified");
                            String slug = object.optString("slug");
                            String parentCategoryId = object.optString("parent_cate_id");
                            // Entries are appended to the list, which is cleared when a
                            // response with a category array arrives.
                            categories.add(new GalleryFolderItem(id, name,  created, modified,slug,parentCategoryId,images));
                        }

                        // An empty array attaches no adapter, so the grid keeps whatever it showed
                        // before.
                        if (categories.size() > 0) {
                            categoryAdapter = new GalleryFolderAdapter(getActivity(), R.layout.photogalleryadmin_ui,categories);
                            photoGalleryView.setAdapter(new GalleryFolderAdapter(categories));
                            categoryAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception ignored) {
                    // The reply can arrive after the fragment detaches; getActivity() is then null
                    // and the toast is skipped.
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "Cannot connect to Server...Please try again!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }, new Response.ErrorListener(){
            @Override
            public void onErrorResponse(VolleyError error) {
                AppConfig.progressDialog.dismiss();
                // The dialog is dismissed even after detaching; only the toast needs an activity.
                if (getActivity() == null) {
                    return;
                }
                // In Volley, NoConnectionError extends NetworkError, so this branch catches it
                // first. Error types not listed here, such as ParseError, show a general message.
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
                } else {
                    Toast.makeText(getActivity(), "Cannot connect to Server...Please try again!", Toast.LENGTH_SHORT).show();
                }
            }
        }){
            @Override
            public Map<String,String> getParams(){
                Map<String,String> params = new HashMap<>();
                params.put("subdomain",AppConfig.subdomain);
                return params;
            }

        };

        // Volley delivers both callbacks on the main thread, which lets them touch views directly.
        AppController.getInstance().addToRequestQueue(request);
    }
}
