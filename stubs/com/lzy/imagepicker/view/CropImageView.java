// Stand-in for the image-picker library (a device feature, not served by any registry): only the members this app calls.
package com.lzy.imagepicker.view;

public class CropImageView {

    public enum Style {
        RECTANGLE
    }
}
