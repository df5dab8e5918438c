/*
 * Search entry screen. The back icon and the cancel text both close it. Submitting non-empty text
 * from the keyboard opens SearchResultShopActivity with the trimmed text under the extra
 * "SearchStr", while blank input shows a toast instead.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.utils.ToastUtil;

/**
 * 搜索界面
 */
public class SearchShopActivity extends BaseActivity {


    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    EditText tvTopTitle;
    @BindView(R.id.activity_search_shop_qx_tv)
    TextView activitySearchShopQxTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_shop;
    }


    @Override
    public void initData() {
        imgTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        activitySearchShopQxTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTopTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_NULL is handled, the action id reported for the Enter key rather than a
                // named IME action such as search; any other action id does nothing.
                if (actionId == EditorInfo.IME_NULL) {
                    // Trimming makes input of only spaces count as empty, and "  shoes " is sent
                    // as "shoes".
                    if (tvTopTitle.getText().toString().trim().length() > 0) {
                        Intent intent = new Intent(SearchShopActivity.this, SearchResultShopActivity.class);
                        intent.putExtra("SearchStr", tvTopTitle.getText().toString().trim());
                        startActivity(intent);
                    } else {
                        ToastUtil.showLongStrToast(SearchShopActivity.this, "请输入商品名称");
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }


    @Override
    public boolean haveEventBus() {
        return false;
    }
}
