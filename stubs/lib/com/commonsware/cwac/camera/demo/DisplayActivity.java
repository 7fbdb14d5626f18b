/*
 * Stand-in for the CWAC camera demo's picture screen (com.commonsware.cwac.camera.demo
 * .DisplayActivity), demo-app code that was never published. It shows the picture kept in
 * DisplayActivity.image; its button takes the picture: once the screen has closed, the file named by
 * the "imageUrl" extra goes out as "imagePath" in SELFIE_IMAGE_DONE_BROADCAST (front camera) or
 * CAMERA_IMAGE_DONE_BROADCAST ("isBackCamera"), which the photo feed shares. Back drops it.
 */
package com.commonsware.cwac.camera.demo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class DisplayActivity extends Activity {
    /** The JPEG bytes of the picture to show. */
    public static byte[] image;
    private boolean taken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout layout = new FrameLayout(this);
        ImageView picture = new ImageView(this);
        picture.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (image != null) {
            picture.setImageBitmap(BitmapFactory.decodeByteArray(image, 0, image.length));
        }
        layout.addView(picture, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Button use = new Button(this);
        use.setText(android.R.string.ok);
        use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                taken = true;
                finish();
            }
        });
        layout.addView(use, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(layout);
    }

    /** Sent once the screen has closed, so the feed that shares the picture is in front again. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (taken) {
            Intent done = new Intent(getIntent().getBooleanExtra("isBackCamera", false)
                    ? "CAMERA_IMAGE_DONE_BROADCAST" : "SELFIE_IMAGE_DONE_BROADCAST");
            done.putExtra("imagePath", getIntent().getStringExtra("imageUrl"));
            sendBroadcast(done);
        }
    }
}
