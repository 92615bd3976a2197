package gallery.admin.network;

import android.widget.Toast;

import app.rating.AppConfig;

public class AddCategoryErrorListener implements f.a.b.o_2.a_2 {
    public final AddPhotoCategoryBottomSheet fragment;

    @Override
    public void a(f.a.b.s error) {
        AppConfig.progressDialog.dismiss();
        if (fragment.g() == null) {
            return;
        }
        Toast toast=null;

        if (error instanceof f.a.b.j_2) {
            toast = Toast.makeText(fragment.g(),
                    "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT);
        } else if (error instanceof f.a.b.q_2) {

            // Unlike the other error listeners, this type shows a server message instead of
            // returning silently.
            toast = Toast.makeText(fragment.g(), "Cannot connect to Server...Please try again!", Toast.LENGTH_SHORT);

        } else if (error instanceof f.a.b.a_2) {
            toast = Toast.makeText(fragment.g(),
                    "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT);
        } else if (error instanceof f.a.b.l_2) {
            toast = Toast.makeText(fragment.g(), " Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT);

        } else if (error instanceof f.a.b.r) {
            toast = Toast.makeText(fragment.g(), "Connection TimeOut! Please check your internet connection.", Toast.LENGTH_SHORT);

        } else {
            // Any other type returns here, so toast is never null at show().
            return;
        }
        toast.show();

    }

    public AddCategoryErrorListener(AddPhotoCategoryBottomSheet fragment) {
        this.fragment = fragment;

    }
}
