/*
 * Same dialog as its parent with another layout, which must also contain dialog_submit.
 */
package com.zalnomex.xmind.customview.dialog;

import android.content.Context;

import com.zalnomex.staffb.R;

/**
 * 操作准备的说明提示框
 */
public class TsMatchingCommomDialog extends TsCommomDialog {

    public TsMatchingCommomDialog(Context context) {
        super(context, R.layout.dialog_ts_matching_commom);
    }
}
