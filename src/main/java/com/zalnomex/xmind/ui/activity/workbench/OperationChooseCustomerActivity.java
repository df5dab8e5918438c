/*
 * Shows the staff member's list of pending operation records and lets each one be cancelled.
 * initData attaches an adapter to mCurrentCustomerLists and then loads that list once from the
 * server. The adapter's delete callback sends a cancel request and, when the server returns a zero
 * result code, removes that row from the list. The live instance is also kept in the static
 * mainActivity, which OperationParameterActivity passes to AppManager when it closes the flow;
 * onDestroy clears that field only while it still points at this instance.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.OperationCustomerData;
import com.zalnomex.xmind.beans.OperationCustomerModel;
import com.zalnomex.xmind.beans.ResponseNoModel;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.OperationCustomerAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperationChooseCustomerActivity extends BaseActivity {

    @BindView(R.id.act_title)
    MyTitleView mTitle;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * The adapter is built on this list, so rows are added or removed here and then the adapter is
     * told to redraw with notifyDataSetChanged.
     */
    public List<OperationCustomerData> mCurrentCustomerLists = new ArrayList<>();
    public OperationCustomerAdapter mOperationCustomerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.act_operation_choose_customer;
    }

    @Override
    public boolean haveEventBus() {
        return false;
    }

    /**
     * Holds the current instance from initData until onDestroy; it is null whenever no instance of
     * this screen is alive.
     */
    public static Activity mainActivity;
    /**
     * Nothing in this class changes it, so the adapter is always built with false.
     */
    private boolean flag = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer instance may already have overwritten the static field; the identity check stops
        // this one from clearing that newer reference.
        if (mainActivity == this) {
            mainActivity = null;
        }
    }

    @Override
    public void initData() {
        mainActivity = this;
        mTitle.setTitle("待操作");

        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before getCustomerlist runs, because the success callback calls
        // notifyDataSetChanged on it.
        mOperationCustomerAdapter = new OperationCustomerAdapter(this, R.layout.adapter_operation_customew_layout, mCurrentCustomerLists, flag);
        setEmptyView2(mOperationCustomerAdapter);
        mRecycler.setAdapter(mOperationCustomerAdapter);
        getCustomerlist();
        // initListener dereferences mOperationCustomerAdapter, so it has to follow the adapter's
        // creation.
        initListener();
    }

    private void initListener() {
        // With both gestures off, the list is loaded only once each time the screen opens and
        // cannot be refreshed by hand.
        mRefreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        mRefreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        mOperationCustomerAdapter.setmOnOperationCustomerAdapterListener(new OperationCustomerAdapter.OnOperationCustomerAdapterListener() {
            @Override
            public void onDel(int poiston) {
                // The position the adapter reports is used directly as an index into
                // mCurrentCustomerLists.
                cancelOperation(poiston);
            }
        });
    }

    /**
     * 取消操作
     */
    private void cancelOperation(int poiston) {
        showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("staffUuid", getStaffUuid());
        params.put("version", "v1");
        // The position must be a valid index into mCurrentCustomerLists; the same index is removed
        // again once the server confirms.
        params.put("uuid", mCurrentCustomerLists.get(poiston).getUuid());
        new EasyRequestUtil<ResponseNoModel>()
                .requestBodyData("https://www.operation-api.example/timer/operation-server/operation/cancelOperationSheet", params, new OnSuccessCallback<ResponseNoModel>() {
                            @Override
                            public void success(ResponseNoModel mResponseModel) {
                                dismissProgressDialog();
                                // Code 0 means the server accepted the cancel, and only then is
                                // the row removed; otherwise the list is left as it is and the
                                // server's message is shown.
                                if (mResponseModel.getCode() == 0) {
                                    // For example, with rows [A, B, C] and position 1, B is
                                    // removed and the list becomes [A, C].
                                    mCurrentCustomerLists.remove(poiston);
                                    mOperationCustomerAdapter.notifyDataSetChanged();
                                } else {
                                    ToastUtil.showShortToast(OperationChooseCustomerActivity.this, mResponseModel.getMsg());
                                }

                            }
                        },
                        new OnErrorCallback() {
                            @Override
                            public void error(Exception e) {
                                dismissProgressDialog();
                                ToastUtil.showLongStrToast(OperationChooseCustomerActivity.this, e.getMessage());
                            }
                        });
    }


    private void getCustomerlist() {
        showDialog();
        // The staff uuid is appended as the last path segment instead of being sent as a
        // parameter.
        String url = "https://www.operation-api.example/timer/operation-server/operation/getUndisposedList/" + getStaffUuid();
        new EasyRequestUtil<OperationCustomerModel>()
                .requestData(url, new OnSuccessCallback<OperationCustomerModel>() {
                            @Override
                            public void success(OperationCustomerModel mResponseModel) {
                                dismissProgressDialog();
                                if (mResponseModel.getCode() == 0) {
                                    // addAll appends without clearing first, which matches the
                                    // single load per screen. A non-zero code leaves the list
                                    // unchanged and shows no message.
                                    mCurrentCustomerLists.addAll(mResponseModel.getData());
                                    mOperationCustomerAdapter.notifyDataSetChanged();
                                    // The field becomes null once the bindings are cleared, so a
                                    // response that arrives late skips these calls.
                                    if (mRefreshLayout != null) {
                                        mRefreshLayout.finishRefresh();
                                        mRefreshLayout.autoLoadMore();
                                    }
                                }

                            }
                        },
                        new OnErrorCallback() {
                            @Override
                            public void error(Exception e) {
                                dismissProgressDialog();
                                ToastUtil.showLongStrToast(OperationChooseCustomerActivity.this, e.getMessage());
                            }
                        });
    }


}
