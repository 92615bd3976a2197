/*
 * Camera-button handler that configures a builder with two text strings, an info drawable and two
 * button callbacks tied to the platform yes and no strings. The yes callback is a
 * ProfilePhotoConfirmListener holding this listener, so it can reach the fragment.
 */
package app.rating.requests;

import android.view.View;


import com.jaldarix.greenappsolution.R;

public class ProfilePhotoClickListener implements View.OnClickListener{
    public final ProfileFragment fragment;

    public ProfilePhotoClickListener(ProfileFragment view) {
        this.fragment = view;
    }

    @Override
    public void onClick(View v) {
        // Needs fragment.context, which onViewCreated sets before it registers this listener.
        b.b.k.i.a_2 builder = new b.b.k.i.a_2(fragment.context);
        b.b.k.i.a_2.Params params = builder.a;
        params.f = "Profile Photo Tips";
        params.h = "Please upload profile photo of student in SCHOOL UNIFORM and after 15 days you can't able to upload/update your profile picture. In that case contact to your school.";
        builder.b(android.R.string.yes, new ProfilePhotoConfirmListener(this));
        builder.a(android.R.string.no, null);
        builder.a.c =R.drawable.ic_info_green;
        builder.b();
    }
}
