/*
 * Shows one image full screen: Picasso loads the path extra into the zoom view, and when the
 * activity was started without extras a toast appears instead.
 */
package com.jaldarix.greenappsolution.admin.ui.gallery;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldarix.greenappsolution.R;
import com.squareup.picasso.Picasso;

public class PhotopreviewActivity extends AppCompatActivity {
    public Context context;
    public ImageView zoomImage;
    public String imagePath;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photopreview);
        context =this;
        zoomImage = findViewById(R.id.zoomviewimage);
        Bundle extras = getIntent().getExtras();
        if(extras!=null){
            // Extras that lack the path key still count as present, so this branch runs rather
            // than the toast.
            imagePath = extras.getString("path");
            // With a null callback, Picasso reports neither success nor failure here.
            Picasso.get().load(imagePath).into(zoomImage,null);
        }else{
            Toast.makeText(context,"Image cannot Preview",Toast.LENGTH_SHORT).show();
        }
    }
}
