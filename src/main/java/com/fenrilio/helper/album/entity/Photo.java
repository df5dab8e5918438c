/*
 * Plain holder for a photo's id, file path and thumbnail path.
 */
package com.fenrilio.helper.album.entity;

public class Photo {
    public String id;
    public String path;
    public String thumbnail_path;
}
