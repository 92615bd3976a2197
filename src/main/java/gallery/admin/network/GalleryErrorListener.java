package gallery.admin.network;

import android.widget.Toast;

import com.jaldarix.greenappsolution.admin.ui.gallery.GalleryFragment;

import app.rating.AppConfig;

/**
 * Same mapping as UploadErrorListener, except q_2 shows a server message here.
 */
public class GalleryErrorListener implements f.a.b.o_2.a_2 {
    public final GalleryFragment fragment;

    public GalleryErrorListener(final GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(f.a.b.s error) {
        // Dismissed for every error type; types not listed below show no toast.
        AppConfig.progressDialog.dismiss();
        if (fragment.getActivity() == null) {
            return;
        }
        if (error instanceof f.a.b.j_2) {
            Toast.makeText(fragment.getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
        }else if(error instanceof f.a.b.q_2){
            Toast.makeText(fragment.getActivity(), "Cannot connect to Server...Please try again!", Toast.LENGTH_SHORT).show();
        }else if(error instanceof f.a.b.a_2){
            Toast.makeText(fragment.getActivity(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
        } else if(error instanceof f.a.b.l_2){
            Toast.makeText(fragment.getActivity(), " Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
        } else if(error instanceof f.a.b.r){
            Toast.makeText(fragment.getActivity(), "Connection TimeOut! Please check your internet connection.", Toast.LENGTH_SHORT).show();
        }
    }
}
