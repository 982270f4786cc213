package com.cm.wechatgroup.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Saves a picture to the device's gallery. It blocks, so run it off the main thread.
 */
public class ImgUtils {

    public static boolean saveImageToGallery(Context context, String url) {
        try {
            Bitmap bitmap = Glide.with(context).asBitmap().load(url).submit().get();
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "wechatgroup");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return false;
            }
            File file = new File(dir, System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
