// Stand-in for the SMS code auto-reader (a device feature, not served by any registry): only the members this app calls.
package com.tpnet.tpautoverifycode;

import android.content.Context;
import android.widget.EditText;

/**
 * Holds the field a code would be written into. No SMS is read, so the user types the code.
 */
public class AutoVerifyCode {
    private static final AutoVerifyCode INSTANCE = new AutoVerifyCode();
    private Context context;
    private EditText target;

    public static AutoVerifyCode getInstance() {
        return INSTANCE;
    }

    public AutoVerifyCode with(Context context) {
        this.context = context;
        return this;
    }

    public AutoVerifyCode into(EditText target) {
        this.target = target;
        return this;
    }

    public void start() {
    }

    public void release() {
        context = null;
        target = null;
    }
}
