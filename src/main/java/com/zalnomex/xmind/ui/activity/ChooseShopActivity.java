/*
 * Lists the stores of the signed-in user, read from the user data saved in SpUtil, so one can be
 * picked. initData reads the launch extras and the stored user, fills the list, wires a
 * ChooseShopAdapter with the phone, the code and the user, and turns off pull-to-refresh and
 * load-more. When the screen is launched with isStart true, it also requests an SMS code from the
 * server and opens a dialog; the code entered there is pushed to both the activity and the
 * adapter, and cancelling the dialog closes the activity. outLogin posts the stored access token
 * to the revoke endpoint and shows the server message when the reply code is not 0.
 */
package com.zalnomex.xmind.ui.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.MyApplication;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.AccessTokenModel;
import com.zalnomex.xmind.beans.LoginModelBean;
import com.zalnomex.xmind.beans.ResponseNodata;
import com.zalnomex.xmind.beans.StoreInfolistBean;
import com.zalnomex.xmind.customview.dialog.TipsSmsCommomDialog;
import com.zalnomex.xmind.ui.adapter.ChooseShopAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.SpUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseShopActivity  extends BaseActivity {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Filled from the stored user info in initData and handed to the adapter.
     */
    private List<StoreInfolistBean> storeInfolist =new ArrayList<>();

    public ChooseShopAdapter mChooseShopAdapter;
    public LoginModelBean loginModelBean;
    /**
     * Read from the launch intent; true makes initData ask the server for an SMS code.
     */
    public boolean isStart =false;

    /**
     *  用户输入的验证码
     */
    public String code="123456";
    @Override
    public int getLayoutId() {
        return R.layout.act_choose_shop;
    }

    @Override
    public void initData() {
        isStart =  getIntent().getBooleanExtra("isStart",false);
        // getStringExtra gives null when the intent carries no "code" extra, and that null
        // replaces the default above.
        code =  getIntent().getStringExtra("code");
        loginModelBean = SpUtil.getInstance(mContext).getUserInfo();
        // Expects SpUtil to hold user info that has a store list; both are used here without a
        // null check.
        storeInfolist.addAll(loginModelBean.getStoreList());
        // With both gestures off, the user cannot pull to start a refresh or a load-more.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mChooseShopAdapter = new ChooseShopAdapter(this,R.layout.adapter_choose_shop_layout,storeInfolist,loginModelBean.getPhone(),code,loginModelBean);
        mRecycler.setAdapter(mChooseShopAdapter);
        getStoreInfolist();
        initListener();
        // Runs after the adapter exists, since the dialog's submit callback writes the new code
        // into mChooseShopAdapter.
        if(isStart){
            sendcode();

        }

    }

    @Override
    public boolean haveEventBus() {
        return true;
    }

    private void sendcode() {
        showDialog();
        // The phone number is appended as the last path segment of the GET URL.
        String url = "https://www.server.example/timer/system/login/sendCodeForShiMo/"+loginModelBean.getPhone();
        EasyRequestUtil<ResponseNodata> easyRequestUtil = new EasyRequestUtil<>();
        easyRequestUtil.requestGetData(url, new OnSuccessCallback<ResponseNodata>() {
            @Override
            public void success(ResponseNodata model) {
                dismissProgressDialog();
                // Built only after the server reports that the code was sent. submit stores the
                // typed code on both the activity and the adapter, and cancel leaves the screen.
                new TipsSmsCommomDialog(ChooseShopActivity.this,loginModelBean.getPhone()).setTipsEditCommomDialogListener(new TipsSmsCommomDialog.TipsEditCommomDialogListener() {
                    @Override
                    public void submit(String code) {
                        ChooseShopActivity.this.code=code;
                        mChooseShopAdapter.setCode(code);
                    }
                    @Override
                    public void cancel() {
                       finish();
                    }
                });

                // Shows the server's message alongside the dialog.
                ToastUtil.showShortToast(mContext, model.getMsg());
            }

        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                ToastUtil.showShortServerToast(mContext);
            }
        });
    }
    private void initListener() {


        // Each callback ends its indicator at once, so no spinner stays on screen.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mRefreshLayout.finishLoadMore();
            }
        });
    }


    /**
     * 获取门店信息
     */
    private void getStoreInfolist() {
        // Replaces the field with the store list read again from the saved user info, then asks
        // the adapter to redraw.
        storeInfolist = SpUtil.getInstance(this).getUserInfo().getStoreList();
        mChooseShopAdapter.notifyDataSetChanged();
    }


    private void outLogin() {
        Map<String, Object> params = new HashMap<>();
        // Sends the token saved under "Authorization", or an empty string if none is saved.
        params.put("access_token",  SpUtil.getInstance(MyApplication.getApplication()).getSpString("Authorization", ""));
        EasyRequestUtil<AccessTokenModel> easyRequestUtil = new EasyRequestUtil<>();
        easyRequestUtil.requestData("https://www.server.example/timer/auth-server/oauth/revoke_token", params, new OnSuccessCallback<AccessTokenModel>() {
            @Override
            public void success(AccessTokenModel m) {
                // A code of 0 counts as success and shows no message; any other code shows the
                // server's text.
                if (m.getCode() == 0) {
                } else {
                    ToastUtil.showLongStrToast(ChooseShopActivity.this, m.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                ToastUtil.showShortServerToast(ChooseShopActivity.this);
            }
        });
    }

}
