// Stand-in for the photo-taking library (camera and gallery, device features; not served by any registry): only the members this app calls.
package com.jph.takephoto.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * There is no camera or gallery here: each pick writes a small grey JPEG (into outPutUri's file for
 * a capture, into the cache folder for the gallery) and reports it to the listener at once.
 */
public class TakePhotoImpl implements TakePhoto {
    private final Activity activity;
    private final TakeResultListener listener;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromGallery() {
        deliver(new File(activity.getCacheDir(), "gallery_" + System.currentTimeMillis() + ".jpg"));
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        deliver(new File(outPutUri.getPath()));
    }

    private void deliver(File file) {
        TResult result = TResult.of(TImage.of(file.getPath()));
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF9E9E9E);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            listener.takeFail(result, e.getMessage());
            return;
        }
        listener.takeSuccess(result);
    }
}
