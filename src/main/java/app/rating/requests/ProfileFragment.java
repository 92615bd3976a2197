/*
 * Fragment that shows a student profile. When its view is created, it reads the stored user id,
 * subdomain and photo name from preferences, binds its views and shows the cached photo or a
 * placeholder. It then shows the progress dialog and queues a profile POST.
 * ProfileResponseListener later parses the reply and calls fillProfile, which fills the text views
 * and, for a usable photo name, stores the name and reloads the image.
 */
package app.rating.requests;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jaldarix.greenappsolution.AppController;
import com.jaldarix.greenappsolution.Parent.Parent_dashboard;
import com.jaldarix.greenappsolution.R;

import app.rating.AppConfig;
import com.android.volley.Request;

import com.squareup.picasso.Picasso;

public class ProfileFragment extends Fragment {

    public ImageView profileImage,cameraButton;
    public TextView classView;
    /**
     * These two views are static, so all instances share them; they point at the views of the most
     * recently created fragment.
     */
    public static TextView studentNameView;
    public static TextView  registrationView;
    public TextView cityView;
    public TextView cardView;
    public TextView addressView;
    public TextView middleNameView;
    public TextView firstNameView;
    public TextView dobView;
    public TextView mobileView;
    public TextView rollView;
    public TextView genderView;

    /**
     * Read from the "Regiter_id" preferences in onViewCreated; each is "N/A" when no value is
     * stored.
     */
    public String userId, subdomain;
    /**
     * The "photovalid" preference value, which defaults to "runningtime".
     * ProfilePhotoConfirmListener reads it.
     */
    public String photoValidation;
    public String  photoUrl, userPhoto ;
    /**
     * Set to the host activity in onViewCreated. The listeners use it for dialogs, intents and
     * preferences.
     */
    public Context context;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_profile, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Preferences are read before the request is queued, so the cached photo appears before
        // the network reply arrives.
        SharedPreferences preferences = getActivity().getSharedPreferences("Regiter_id", Context.MODE_PRIVATE);
        userId = preferences.getString("user_id", "N/A");
        subdomain = preferences.getString("subdomain", "N/A");
        userPhoto = preferences.getString("userphoto", "N/A");
        Log.d("Check_uid", "onResponse: " + userId + " " + subdomain);
        SharedPreferences photoupdatevalidationsharePeference= getActivity().getSharedPreferences("photoupdatevalidation", Context.MODE_PRIVATE);

        photoValidation=photoupdatevalidationsharePeference.getString("photovalid","runningtime");

        classView = (TextView) view.findViewById(R.id.classs);
        rollView = (TextView) view.findViewById(R.id.roll);
        mobileView = (TextView) view.findViewById(R.id.mobile);
        dobView = (TextView) view.findViewById(R.id.dob);
        firstNameView = (TextView) view.findViewById(R.id.fname);
        middleNameView = (TextView) view.findViewById(R.id.mname);
        addressView = (TextView) view.findViewById(R.id.address);
        cardView = (TextView) view.findViewById(R.id.card);
        cityView = (TextView) view.findViewById(R.id.city);
        profileImage = (ImageView) view.findViewById(R.id.pprofile_image);
        studentNameView = (TextView) view.findViewById(R.id.studentname);
        registrationView = (TextView) view.findViewById(R.id.reg);
        genderView = (TextView) view.findViewById(R.id.gender);
        cameraButton=view.findViewById(R.id.camera_photouploa);
        // Must be set before the click listener, the progress dialog and fillProfile use it.
        context=getActivity();

        cameraButton.setOnClickListener(new ProfilePhotoClickListener(this));

        // A photo name counts as usable unless it is empty, "null", "placeholder.png" or "N/A",
        // compared ignoring case. For example, "NULL" falls back to the placeholder image.
        if (!userPhoto.equalsIgnoreCase("") && !userPhoto.equalsIgnoreCase("null") && !userPhoto.equalsIgnoreCase("placeholder.png") && !userPhoto.equalsIgnoreCase("N/A") ) {
            // The stored file name is appended to the dashboard's base student image URL.
            Picasso.get().load(Parent_dashboard.studentImageUrl + userPhoto).into(profileImage, null);
        }
        else{
            Picasso.get().load(AppConfig.placeholderImageUrl).into(profileImage, null);
        }

       // Shown before the request is queued; ProfileResponseListener dismisses it when a reply
       // arrives.
       AppConfig.showProgress(context);

        // The fragment is passed to the request and to both listeners. On success,
        // ProfileResponseListener calls fillProfile.
        ProfileRequest stringRequest = new ProfileRequest(this, Request.Method.POST, AppConfig.profileUrl, new ProfileResponseListener(this), new ProfileErrorListener(this));
        AppController.getInstance().addToRequestQueue(stringRequest);
    }


    /**
     * Called by ProfileResponseListener with the fields parsed from the reply, in this parameter
     * order. gender must not be null, because it is upper-cased.
     */
    public final void fillProfile(String studentName, String gender, String dob, String address, String city, String className, String section, String firstName, String middleName, String mobile,
                     String registrationId, String roll,
                     String cardNumber, String photo) {
        studentNameView.setText("Name: " + middleName);
        studentNameView.setEnabled(false);
        dobView.setText(dob);
        mobileView.setText(mobile);
        firstNameView.setText(firstName);
        middleNameView.setText(middleName);
        addressView.setText(address);
        // This call replaces the earlier "Name: " text, so the view ends up showing studentName.
        studentNameView.setText(studentName);
        registrationView.setText(registrationId);
        // append, not setText, so the class text is added after whatever the view already holds.
        // For example, className "5" and section "A" add "5 A".
        classView.append(className + " " + section);
        rollView.setText(roll);
        cardView.setText(cardNumber);
        genderView.setText(gender.toUpperCase());
        cityView.setText(city);

        // The reply's photo replaces the cached name. Only a usable name is written back, and
        // commit writes it synchronously before the image load starts.
        userPhoto = photo;
        if (!userPhoto.equalsIgnoreCase("") && !userPhoto.equalsIgnoreCase("null") && !userPhoto.equalsIgnoreCase("placeholder.png") && !userPhoto.equalsIgnoreCase("N/A")) {
            context
                .getSharedPreferences("Regiter_id", Context.MODE_PRIVATE).edit().
                    putString("userphoto", photo). // value to store
                    commit();
            Picasso.get().load(Parent_dashboard.studentImageUrl + userPhoto).into(profileImage, null);
        }
        else{
            Picasso.get().load(AppConfig.placeholderImageUrl).into(profileImage, null);
        }
    }

}
