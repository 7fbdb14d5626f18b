/*
 * Stand-in for the CWAC camera demo's selfie screen (com.commonsware.cwac.camera.demo
 * .CameraSelfieActivity), demo-app code that was never published. The camera is a device, so this
 * takes no picture: it makes a small image on the spot, keeps its JPEG bytes in
 * DisplayActivity.image, writes them to a file and opens DisplayActivity on it, the way the
 * app's photo feed hands a camera picture on.
 */
package com.commonsware.cwac.camera.demo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CameraSelfieActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        Bitmap picture = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new LinearGradient(0, 0, 0, 640, Color.rgb(40, 90, 160), Color.rgb(230, 170, 90), Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, 480, 640, paint);
        paint.setShader(null);
        paint.setColor(Color.WHITE);
        paint.setTextSize(32);
        canvas.drawText(time, 40, 600, paint);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        DisplayActivity.image = bytes.toByteArray();

        File directory = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (directory == null) {
            directory = getFilesDir();
        }
        directory.mkdirs();
        File photo = new File(directory, "Selfie_" + time + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(photo);
            out.write(DisplayActivity.image);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Intent display = new Intent(this, DisplayActivity.class);
        display.putExtra("imageUrl", photo.getAbsolutePath());
        display.putExtra("isBackCamera", false);
        display.putExtra("isFlashOn", false);
        startActivity(display);
        finish();
    }
}
