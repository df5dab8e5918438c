/*
 * Keeps the second field, e3, from holding text while the first field, e1, is empty or exactly
 * "0", and strips a leading zero from either field. Each field gets its own TextChange watcher.
 * Before every edit the watcher rechecks e1 and stores the result in the shared isEnabled flag;
 * after the edit it trims the zero and, for e3 only, empties e3 when the flag is off.
 */
package com.zalnomex.xmind.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnomex.staffb.R;

public class TestActivity extends AppCompatActivity {

    @BindView(R.id.e1)
    EditText e1;
    @BindView(R.id.e3)
    EditText e3;
    /**
     * Shared by both watchers and written before each edit to either field, so it reflects e1's
     * text from just before that edit.
     */
    private boolean isEnabled = true;//该标记用于判断e3是否可输入

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        ButterKnife.bind(this);
        e1.addTextChangedListener(new TextChange(e1));
        e3.addTextChangedListener(new TextChange(e3));
    }

    class TextChange implements TextWatcher {
        /**
         * Lets the shared callbacks tell which field this watcher was attached to.
         */
        private EditText EditId = null;
        //构造函数，将需要监听的EditText传入进来
        public TextChange(EditText Id) {
            EditId = Id;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            //判断e1是否输入为空
            if (e1.getText().length() == 0 || e1.getText().toString().equals("0")) {
                isEnabled = false;
            } else {
                isEnabled = true;
            }
        }
        @Override
        public void afterTextChanged(Editable edit) {
            String temp = edit.toString();
            // Removes one leading character, so "05" becomes "5" and a lone "0" is kept. The
            // replace fires the watchers again, so "007" is trimmed twice, down to "7".
            if (edit.toString().length() > 1 && temp.startsWith("0")) {
                edit.replace(0, 1, "");
            }
            //当e3有输入且e1为空时，清空e3
            if (EditId == e3) {
                // Emptying e3 re-enters the watchers, but the empty field then fails this test, so
                // the clearing stops after one pass.
                if (!e3.getText().toString().equals("") && !isEnabled) {
                    e3.setText("");
                    return;
                }
            }

        }
    }
}
