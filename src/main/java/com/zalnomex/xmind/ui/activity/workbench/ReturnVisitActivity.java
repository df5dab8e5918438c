/*
 * Shows the return-visit entry screen. On setup it sets the page title and wires two cards: one
 * opens the visit list and the other opens the visit-creation screen. It also fetches the store's
 * count of unhandled visits and shows it on the list card. The count request takes the store id
 * from shared preferences under "storeuuid", with an empty string as the default. A static
 * reference to the live instance is kept while that instance exists.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.ResponseNoModel;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.SpUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

//回访
public class ReturnVisitActivity extends BaseActivity {

    @BindView(R.id.act_title)
    MyTitleView mTitle;
    @BindView(R.id.act_return_visit_num)
    TextView mNum;
    @BindView(R.id.act_return_visit_cardview)
    CardView mCardview;
    @BindView(R.id.act_return_visit_add_cardview)
    CardView mAddCardview;

    /**
     * Holds the current instance so other code can reach it; onDestroy clears it only if it still
     * points at this one.
     */
    public static ReturnVisitActivity mainActivity;

    @Override
    public void initData() {
        mTitle.setTitle("回访");

        mainActivity = this;
        initListener();

        getData();

    }


    private void getData() {
        String url = "http://api.store.example/timer/operation-server/returnVisit/getUndisposedCount/" + SpUtil.getInstance(mContext).getSpString("storeuuid", "");
        EasyRequestUtil<ResponseNoModel> requestUtil = new EasyRequestUtil<>();
        requestUtil.requestGETData(url, new OnSuccessCallback<ResponseNoModel>() {
            @Override
            public void success(ResponseNoModel model) {
                dismissProgressDialog();
                // Code 0 means success. Any other code shows the server's message as a toast and
                // leaves the label unchanged.
                if (model.getCode() == 0) {
                    // The data is compared as a string: "3" yields 门店回访(3), while "0" shows the
                    // bare label with no count.
                    if (!model.getData().equals("0")) {
                        mNum.setText("门店回访(" + model.getData() + ")");
                    } else {
                        mNum.setText("门店回访");
                    }
                } else {
                    ToastUtil.showLongStrToast(ReturnVisitActivity.this, model.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                ToastUtil.showShortServerToast(ReturnVisitActivity.this);
            }
        });
    }

    public void initListener() {

        mCardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ReturnVisitActivity.this, ReturnVisitListActivity.class);
                startActivity(intent);
            }
        });

        mAddCardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ReturnVisitActivity.this, CreateReturnVisitActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onDestroy() {
        // The identity check stops an older instance that is destroyed after a newer one has
        // started from wiping the newer one's reference.
        if (mainActivity == this) {
            mainActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_return_visit;
    }

    @Override
    public boolean haveEventBus() {
        return false;
    }

}
