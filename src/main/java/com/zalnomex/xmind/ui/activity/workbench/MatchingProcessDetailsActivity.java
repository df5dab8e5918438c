/*
 * Shows a list of UnitListBean items under a title, using a RecyclerView adapter over one shared
 * list. initData swaps the default empty list for the one deserialized from the intent extra
 * mCurrentCustomerLists, then builds the adapter over it. getOperationlist fetches an operation
 * sheet by operationSheetUuid and builds a customer summary from the response. It stores that
 * summary in a static field of NewOperationStartActivity, then refills the shared list in place
 * and notifies the adapter.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.OperationCustomerData;
import com.zalnomex.xmind.beans.OperationModel;
import com.zalnomex.xmind.beans.UnitListBean;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.NewProcessOperationAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import java.util.ArrayList;
import java.util.List;

public  class MatchingProcessDetailsActivity extends BaseActivity {

    @BindView(R.id.act_title)
    MyTitleView actTitle;
    @BindView(R.id.act_operation_process_recyclerview)
    RecyclerView mRecyclerview;

    NewProcessOperationAdapter mNewProcessOperationAdapter;
    /**
     * Replaced in initData by the list from the intent; from then on the adapter and
     * getOperationlist share that one object.
     */
    public List<UnitListBean> mCurrentCustomerLists = new ArrayList<>();
    /**
     * Appended to the detail URL by getOperationlist and copied into the summary's uuid.
     */
    String operationSheetUuid;
    private OperationCustomerData customerBasicInfoData = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_matching_process_details;
    }

    @Override
    public boolean haveEventBus() {
        return true;
    }

    @Override
    public void initData() {
        actTitle.setTitle("详情");
        // An unchecked cast: nothing checks the element type, and if the extra is missing the
        // result is null.
        mCurrentCustomerLists = (List<UnitListBean>) getIntent().getSerializableExtra("mCurrentCustomerLists");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Built after the assignment above so that the adapter holds the intent's list rather than
        // the discarded initial ArrayList.
        mNewProcessOperationAdapter = new NewProcessOperationAdapter(this, R.layout.adapter_new_process_layout, mCurrentCustomerLists);
        mRecyclerview.setAdapter(mNewProcessOperationAdapter);

    }

    private void getOperationlist() {
        showDialog();
        String url = "http://www.backend.example/timer/operation-server/operation/getAppOperationSheetDetailVo/" + operationSheetUuid;
        new EasyRequestUtil<OperationModel>().requestData(url, new OnSuccessCallback<OperationModel>() {
            @Override
            public void success(OperationModel model) {
                dismissProgressDialog();
                if (model.getCode() == 0) {
                    // A fresh summary is built on each success; its uuid is the sheet id used in
                    // the request, not a value read from the response.
                    customerBasicInfoData = new OperationCustomerData();
                    customerBasicInfoData.setCustomerName(model.getData().getCustomerName());
                    customerBasicInfoData.setServerItemUuid(model.getData().getServerItemUuid());
                    customerBasicInfoData.setServerItemName(model.getData().getServerItemName());
                    customerBasicInfoData.setSeePath(model.getData().getSeePath());
                    customerBasicInfoData.setCustomerId(model.getData().getCustomerId());
                    customerBasicInfoData.setServerNameShow(model.getData().getServerNameShow());
                    customerBasicInfoData.setSubServerUuid(model.getData().getSubServerUuid());
                    customerBasicInfoData.setSubServerName(model.getData().getSubServerName());
                    customerBasicInfoData.setUuid(operationSheetUuid);

                    // A static field is shared across the process, so this summary stays reachable
                    // after this screen closes.
                    NewOperationStartActivity.customerBasicInfoData = customerBasicInfoData;

                    // Clears and fills the adapter's own list in place so the notify below redraws
                    // the new units.
                    mCurrentCustomerLists.clear();
                    mCurrentCustomerLists.addAll(model.getData().getUnitList());
                    mNewProcessOperationAdapter.notifyDataSetChanged();

                } else {
                    // A non-zero code shows the server message and leaves the displayed list
                    // unchanged.
                    ToastUtil.showLongStrToast(MatchingProcessDetailsActivity.this, model.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                ToastUtil.showShortServerToast(MatchingProcessDetailsActivity.this);
            }
        });
    }
}
