/*
 * Search entry screen for the DK result flow. It reads parentTitleUuid from its own Intent. When
 * the keyboard submits non-empty text, it opens SearchResultShopDKActivity with the trimmed text
 * and that uuid. Back and cancel both close the screen, blank input shows a toast, and the layout
 * is the same one SearchShopActivity uses.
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
public class SearchShopDKActivity extends BaseActivity {


    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    EditText tvTopTitle;
    @BindView(R.id.activity_search_shop_qx_tv)
    TextView activitySearchShopQxTv;
    /**
     * Received from the caller and only passed on to the result screen, which sends it as a
     * request parameter; null when the caller gave none.
     */
    private String parentTitleUuid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_shop;
    }


    @Override
    public void initData() {
        // Read before any listener is set, so the value is in place by the time a search is
        // submitted.
        parentTitleUuid = getIntent().getStringExtra("parentTitleUuid");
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
                // As in SearchShopActivity, only IME_NULL, the action id reported for the Enter
                // key, starts a search.
                if (actionId == EditorInfo.IME_NULL) {
                    if (tvTopTitle.getText().toString().trim().length() > 0) {
                        Intent intent = new Intent(SearchShopDKActivity.this, SearchResultShopDKActivity.class);
                        intent.putExtra("SearchStr", tvTopTitle.getText().toString().trim());
                        intent.putExtra("parentTitleUuid", parentTitleUuid);
                        startActivity(intent);
                    } else {
                        ToastUtil.showLongStrToast(SearchShopDKActivity.this, "请输入商品名称");
                    }
                }
                // False leaves the action unconsumed for the editor's default handling.
                return false;
            }
        });
    }


    @Override
    public boolean haveEventBus() {
        return false;
    }
}
