package com.zalnomex.xmind.map;

import android.content.Context;

/**
 * Location service stand-in: there is no location SDK or device here, so it only holds the
 * application context it was created with.
 */
public class LocationService {
    private Context context;

    public LocationService(Context context) {
        this.context = context.getApplicationContext();
    }
}
