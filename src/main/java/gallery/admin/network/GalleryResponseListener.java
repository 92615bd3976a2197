/*
 * Parses the pending-images reply requested by GalleryRequest and shows it in the fragment's
 * pending list. Each entry of the JSON "list" array becomes a PendingFolderItem appended to the
 * fragment's pendingImages. An adapter is then set on pendingGalleryView, and the view scrolls to
 * the last item. The AppConfig progress dialog is closed before parsing, so it also closes when
 * parsing fails.
 */
package gallery.admin.network;

import android.util.Log;
import android.widget.Toast;

import com.jaldarix.greenappsolution.R;
import com.jaldarix.greenappsolution.admin.ui.gallery.GalleryFragment;

import org.json.JSONArray;
import org.json.JSONObject;

import app.rating.AppConfig;

import com.android.volley.Response;

public class GalleryResponseListener implements Response.Listener {
    public final GalleryFragment fragment;

    public GalleryResponseListener(final GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object result) {
        // StringRequest delivers the body as a String, and the raw Listener type makes this cast
        // necessary.
        String response = (String) result;
        AppConfig.progressDialog.dismiss();
        Log.i("response", response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            // optBoolean reads a missing "error" key as false. A body without it is treated as
            // success, and a missing "list" then throws and is logged.
            boolean error = jsonObject.optBoolean("error");
            if (!error){
                JSONArray array = jsonObject.getJSONArray("list");
                for (int i=0;i<array.length();i++){
                    // A non-object entry gives null here. The next call then throws into the
                    // catch, and items added before it stay in pendingImages.
                    JSONObject object = array.optJSONObject(i);
                    String pendingid = object.optString("id");
                    String pendingimages = object.optString("images");
                    String pendingtitle = object.optString("title");
                    String pendingcreatedate = object.optString("created");
                    String pendingmodifieddate = object.optString("modified");
                    String pendinggalleryslug = object.optString("gallery_slug");
                    String pendingparentcateid= object.optString("parent_cate_id");
                    // This appends to whatever pendingImages already holds rather than replacing
                    // it.
                    fragment.pendingImages.add(new app.model3.PendingFolderItem(pendingid,pendingtitle,pendingcreatedate,pendingmodifieddate,pendinggalleryslug,pendingparentcateid,pendingimages));
                }
                // A reply with error false and an empty list leaves the view untouched and shows
                // no message.
                if (fragment.pendingImages.size()>0){
                    fragment.pendingAdapter = new app.gallery.adapters.PendingGalleryAdapter(fragment.getActivity(), R.layout.photogallerypendingadmin_ui,fragment.pendingImages);
                    fragment.pendingGalleryView.setAdapter(new app.gallery.adapters.PendingGalleryAdapter(fragment.pendingImages));
                    fragment.pendingAdapter.notifyDataSetChanged();
                    // getItemCount() - 1 is the last index: with 5 items the view scrolls to
                    // position 4.
                    fragment.pendingGalleryView.smoothScrollToPosition(fragment.pendingAdapter.getItemCount() - 1);
                }
            }else {
                Toast.makeText(fragment.getActivity(),"No pending images found",Toast.LENGTH_SHORT).show();
            }
        }catch (Exception e){
            Log.e("response", "Could not parse pending images response", e);
        }
    }
}
