package gallery.admin.network;

import android.widget.Toast;

import app.rating.AppConfig;

/**
 * Error callback for the category load started by PhotoUploadFragment; each listed error type
 * shows its own toast, and unlisted types show nothing.
 */
public class UploadErrorListener implements f.a.b.o_2.a_2 {
    public final PhotoUploadFragment fragment;

    public UploadErrorListener(final PhotoUploadFragment f){
        this.fragment=f;
    }
    @Override
    public void a(f.a.b.s error) {
        // Dismissed first and for every error type, including those with no toast, so the dialog
        // always closes.
        AppConfig.progressDialog.dismiss();
        if (fragment.g() == null) {
            return;
        }
        if (error instanceof f.a.b.j_2) {
            Toast.makeText(fragment.g(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
        }else if(error instanceof f.a.b.q_2){
            Toast.makeText(fragment.g(), "Server error! Please try again later.", Toast.LENGTH_SHORT).show();
        }else if(error instanceof f.a.b.a_2){
            Toast.makeText(fragment.g(), "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
        } else if(error instanceof f.a.b.l_2){
            Toast.makeText(fragment.g(), " Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
        } else if(error instanceof f.a.b.r){
            Toast.makeText(fragment.g(), "Connection TimeOut! Please check your internet connection.", Toast.LENGTH_SHORT).show();
        }
    }
}
