// Stand-in for the photo-taking library (camera and gallery, device features; not served by any registry): only the members this app calls.
package com.jph.takephoto.app;

import android.net.Uri;

import com.jph.takephoto.model.TResult;

public interface TakePhoto {

    /** Picks one image from the gallery. */
    void onPickFromGallery();

    /** Takes a photo into the file of outPutUri (a file: Uri). */
    void onPickFromCapture(Uri outPutUri);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
