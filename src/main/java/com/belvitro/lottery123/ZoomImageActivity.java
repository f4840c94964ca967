package com.belvitro.lottery123;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shows the image whose URL comes under the "ZOOM_IMAGE" extra over the whole screen.
 */
public class ZoomImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_image);
        Glide.with(this).load(getIntent().getStringExtra("ZOOM_IMAGE")).into((ImageView) findViewById(R.id.zoomImage));
    }
}
