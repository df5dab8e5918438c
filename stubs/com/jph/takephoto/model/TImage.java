// Stand-in for the photo-taking library (camera and gallery, device features; not served by any registry): only the members this app calls.
package com.jph.takephoto.model;

/**
 * One taken or picked image. Nothing is compressed, so the compressed path is the file itself.
 */
public class TImage {
    private final String compressPath;

    private TImage(String path) {
        compressPath = path;
    }

    public static TImage of(String path) {
        return new TImage(path);
    }

    public String getCompressPath() {
        return compressPath;
    }
}
