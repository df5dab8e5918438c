// Stand-in for the photo-taking library (camera and gallery, device features; not served by any registry): only the members this app calls.
package com.jph.takephoto.model;

import java.util.ArrayList;
import java.util.List;

public class TResult {
    private final ArrayList<TImage> images = new ArrayList<>();

    public static TResult of(TImage image) {
        TResult result = new TResult();
        result.images.add(image);
        return result;
    }

    public List<TImage> getImages() {
        return images;
    }
}
