/*
 * Shows the step list of one operation sheet. initData sets the title, attaches the adapter to
 * mCurrentCustomerLists and requests the sheet detail, whose success callback appends the returned
 * steps to that list and redraws it.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.OperationCustomerData;
import com.zalnomex.xmind.beans.OperationSheetDetailModel;
import com.zalnomex.xmind.beans.UnitListBean;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.OperationChoiceStepAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import java.util.ArrayList;
import java.util.List;

public class OperationChoicestepActivity extends BaseActivity {
    @BindView(R.id.act_title)
    MyTitleView mTitle;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    private OperationChoiceStepAdapter mCheckConsumptionDetailsAdapter;
    /**
     * Backing list for the adapter; filled only by the detail request's success callback.
     */
    public List<UnitListBean> mCurrentCustomerLists = new ArrayList<>();
    public OperationCustomerData customerBasicInfoData = null;

    @Override
    public int getLayoutId() {
        return R.layout.act_operation_choicestep;
    }

    @Override
    public void initData() {
        mTitle.setTitle("选择步骤");

        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built before the request so that the callback can notify it.
        mCheckConsumptionDetailsAdapter = new OperationChoiceStepAdapter(this, R.layout.adapter_history_consultation_layout, mCurrentCustomerLists);
        mRecycler.setAdapter(mCheckConsumptionDetailsAdapter);

        getOperationlist();
    }

    @Override
    public boolean haveEventBus() {
        return false;
    }

    /**
     * 获取操作单列表
     * 选择需要的操作
     */
    private void getOperationlist() {
        // The caller must pass the sheet's uuid as the operationSheetUuid string extra; it is
        // appended to the path.
        String sUrl = "http://api.example/timer/operation-server/operation/getOperationSheetDetailByOperationSheetUuid/" + getIntent().getStringExtra("operationSheetUuid");
        new EasyRequestUtil<OperationSheetDetailModel>().requestData(sUrl, new OnSuccessCallback<OperationSheetDetailModel>() {
            @Override
            public void success(OperationSheetDetailModel dataModel) {
                // On code 0 the steps are appended to any rows already present; any other code
                // shows the server's message as a long toast.
                if (dataModel.getCode() == 0) {
                    mCurrentCustomerLists.addAll(dataModel.getData());
                    mCheckConsumptionDetailsAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showLongStrToast(OperationChoicestepActivity.this, dataModel.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                // Request failures show a generic server toast instead of the exception message,
                // unlike the other screens here.
                ToastUtil.showShortServerToast(OperationChoicestepActivity.this);

            }
        });
    }
}
