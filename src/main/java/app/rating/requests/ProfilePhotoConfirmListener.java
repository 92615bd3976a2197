/*
 * Confirm handler for the photo-tips prompt. It checks the fragment's photoValidation value, which
 * is "runningtime" when nothing is stored. It then asks the host activity for a slide transition
 * and starts FinalcropActivity with an empty "bitmapimage" extra. Exceptions from the transition
 * and from the launch are caught and ignored, so a failure leaves the user on the profile screen.
 */
package app.rating.requests;

import android.content.DialogInterface;
import android.content.Intent;

import com.jaldarix.greenappsolution.Parent.ui.profilephotoupload.cropactivity.FinalcropActivity;
import com.jaldarix.greenappsolution.R;

import java.util.Calendar;

public class ProfilePhotoConfirmListener  implements DialogInterface.OnClickListener{

    public final ProfilePhotoClickListener clickListener;

    public ProfilePhotoConfirmListener(ProfilePhotoClickListener view) {
        this.clickListener = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent;

        Calendar calendar = Calendar.getInstance();

        String photoUpdateTime="20/03/"+ String.valueOf(calendar.get(Calendar.YEAR));



        try {

            if(clickListener.fragment.photoValidation.equalsIgnoreCase("runningtime")){
                intent = new Intent(clickListener.fragment.context, FinalcropActivity.class);
                intent.putExtra("bitmapimage","");
                try {
                    // This throws when the fragment has no activity, since getActivity() returns
                    // null. The empty catch lets the launch below still be tried.
                    clickListener.fragment.getActivity().overridePendingTransition(R.anim.slide_in, R.anim.side_out);
                } catch (Exception e) {
                }
                // Started through the fragment, so the activity result routing stays with the
                // fragment's host.
                clickListener.fragment.startActivity(intent, null);

            }else {
                intent = new Intent(clickListener.fragment.context, FinalcropActivity.class);
                intent.putExtra("bitmapimage","");
                try {
                    clickListener.fragment.getActivity().overridePendingTransition(R.anim.slide_in, R.anim.side_out);

                } catch (Exception e) {
                }
                clickListener.fragment.startActivity(intent, null);

            }

        } catch (Exception e) {

        }

    }
}
