/*
 * Shows the nurse workbench customer list and lets the user cancel an entry from it. initData
 * builds the adapter over mCurrentCustomerLists and then fetches the list from the server; the
 * success callback appends to that same list and refreshes the adapter. The adapter's delete
 * callback reports a row position, which cancelOperation sends to the server and, on a zero code,
 * removes from the list. A static mainActivity points at the live instance from initData until
 * that instance's onDestroy.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.CustomerBasicInfoData;
import com.zalnomex.xmind.beans.CustomerBasicInfoDataModel;
import com.zalnomex.xmind.beans.ResponseNoModel;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.NurseTableCustomerAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NurseTableActivity extends BaseActivity {
    @BindView(R.id.act_title)
    MyTitleView mTitle;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;//刷新布局
    /**
     * Backing list of the adapter: rows are added and removed here, then notifyDataSetChanged
     * redraws them.
     */
    public List<CustomerBasicInfoData> mCurrentCustomerLists = new ArrayList<>();
    public NurseTableCustomerAdapter mOperationCustomerAdapter;
    /**
     * Static handle to the current instance, so other code can reach it; null before initData and
     * after this instance is destroyed.
     */
    public static Activity mainActivity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nurse_table;
    }

    @Override
    public void initData() {
        mainActivity = this;

        mTitle.setTitle("护士台");

        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mOperationCustomerAdapter = new NurseTableCustomerAdapter(this, R.layout.adapter_nurse_table_layout, mCurrentCustomerLists);
        mRecycler.setAdapter(mOperationCustomerAdapter);

        getCustomerlist();
        initListener();
    }

    @Override
    public boolean haveEventBus() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clear the handle only if it still points at this instance, so a newer instance that set
        // it in its own initData keeps its reference.
        if (mainActivity == this) {
            mainActivity = null;
        }
    }

    private void initListener() {
        // Pull-to-refresh and load-more are both switched off; the list is loaded once, from
        // initData.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);

        mOperationCustomerAdapter.setmOnOperationCustomerAdapterListener(new NurseTableCustomerAdapter.OnOperationCustomerAdapterListener() {
            @Override
            public void onDel(int position) {
                cancelOperation(position);
            }
        });
    }

    /*
     * 取消操作
     * */
    private void cancelOperation(int position) {
        // The progress dialog opened here is closed in both the success and the error callback.
        showDialog();
        Map<String, Object> map = new HashMap();
        map.put("staffUuid", getStaffUuid());
        map.put("uuid", mCurrentCustomerLists.get(position).getUuid());
        List<String> list = new ArrayList<>();
        list.add("1");
        list.add("2");
        list.add("3");
        map.put("uuid", mCurrentCustomerLists.get(position).getUuid());
        // The row's uuid is sent in the path as well as in the body map.
        String sURL = "http://api.example/timer/system/custInf/cancelNurseWorkbenchCust//" + mCurrentCustomerLists.get(position).getUuid();
        new EasyRequestUtil<ResponseNoModel>().requestBodyData(sURL, map, new OnSuccessCallback<ResponseNoModel>() {
            @Override
            public void success(ResponseNoModel dataModel) {
                dismissProgressDialog();
                // Code 0 means success: the row at the position captured when delete was tapped is
                // dropped; any other code shows the server's message and keeps the row.
                if (dataModel.getCode() == 0) {
                    mCurrentCustomerLists.remove(position);
                    mOperationCustomerAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showShortToast(NurseTableActivity.this, dataModel.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                ToastUtil.showLongStrToast(NurseTableActivity.this, e.getMessage());
            }
        });
    }

    /**
     * 获取护士台客户列表
     */
    private void getCustomerlist() {
        showDialog();
        String sURL = "http://api.example/timer/system/custInf/getNurseWorkbenchCustList";
        new EasyRequestUtil<CustomerBasicInfoDataModel>().requestData(sURL, new OnSuccessCallback<CustomerBasicInfoDataModel>() {
            @Override
            public void success(CustomerBasicInfoDataModel dataModel) {
                dismissProgressDialog();

                // Rows are appended, not replaced; a non-zero code leaves the list as it was and
                // shows nothing beyond closing the dialog.
                if (dataModel.getCode() == 0) {
                    mCurrentCustomerLists.addAll(dataModel.getData());
                    mOperationCustomerAdapter.notifyDataSetChanged();

                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.autoLoadMore();
                    }

                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                // Failures close the dialog and show the exception's message as a long toast.
                ToastUtil.showLongStrToast(NurseTableActivity.this, e.getMessage());
            }
        });
    }
}
