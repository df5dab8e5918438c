/*
 * Shows the head-nurse list, lets the user mark one, and assigns the customer passed in the intent
 * to that nurse. initData reads the customer, attaches the adapter and fetches the list. A row tap
 * sets single selection through each entry's open flag. The button hands the selected id to
 * Submit, which posts the assignment and opens ShoppingResultActivity on success.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.AdviserListModel;
import com.zalnomex.xmind.beans.ChooseData;
import com.zalnomex.xmind.beans.CustomerBasicInfoData;
import com.zalnomex.xmind.beans.ResponseNoModel;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.ChooseHeadNursesAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分配护士长
 */
public class SelectionOfHeadNursesActivity extends BaseActivity {
    @BindView(R.id.act_title)
    MyTitleView actTitle;
    @BindView(R.id.activity_selection_of_head_nurses_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.activity_selection_of_head_nurses_btn)
    TextView mBtn;
    /**
     * Shared with the adapter: rows are changed in place and notifyDataSetChanged redraws them.
     * The open flag on each entry marks the chosen row.
     */
    private List<ChooseData> mAdviserList = new ArrayList<>();
    ChooseHeadNursesAdapter mConsultationFunctionListAdapter;
    private CustomerBasicInfoData mCustomerBasicInfoData;
    private String customerUuid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_selection_of_head_nurses;
    }

    @Override
    public boolean haveEventBus() {
        return false;
    }

    @Override
    public void initData() {
        actTitle.setTitle("选择护士长");
        // The launching intent must carry a bundle extra named CustomerBasicInfoData that holds a
        // Serializable of that type under the same key; only its uuid is kept.
        mCustomerBasicInfoData = (CustomerBasicInfoData) getIntent().getBundleExtra("CustomerBasicInfoData").getSerializable("CustomerBasicInfoData");
        customerUuid = mCustomerBasicInfoData.getUuid();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mConsultationFunctionListAdapter = new ChooseHeadNursesAdapter(this, R.layout.adapter_head_nurses_layout, mAdviserList);
        mRecyclerview.setAdapter(mConsultationFunctionListAdapter);
        getAdviserList();
        initListenter();
    }

    private void initListenter() {

        mConsultationFunctionListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every entry first keeps at most one row open, so a tap moves the
                // selection rather than adding to it.
                for (int i = 0; i < mAdviserList.size(); i++) {
                    mAdviserList.get(i).setOpen(false);
                }
                mAdviserList.get(position).setOpen(true);
                mConsultationFunctionListAdapter.notifyDataSetChanged();
            }
        });


    }

    private void getAdviserList() {
        EasyRequestUtil<AdviserListModel> mConsultationFunctionListModelEasyRequestUtil = new EasyRequestUtil<>();
        mConsultationFunctionListModelEasyRequestUtil.requestData("http://api.example/timer/system/staff/getHeadNursesList", new OnSuccessCallback<AdviserListModel>() {
            @Override
            public void success(AdviserListModel adviserListModel) {
                dismissProgressDialog();
                if (adviserListModel.getCode() == 0) {
                    mAdviserList.clear();
                    // Each staff entry becomes a ChooseData with staffName as its name, staffUuid
                    // as its id and nothing selected, replacing the previous contents.
                    for (int i = 0; i < adviserListModel.getData().size(); i++) {
                        ChooseData data = new ChooseData();
                        data.setName(adviserListModel.getData().get(i).getStaffName());
                        data.setId(adviserListModel.getData().get(i).getStaffUuid());
                        data.setOpen(false);
                        mAdviserList.add(data);
                    }
                    mConsultationFunctionListAdapter.notifyDataSetChanged();
                } else
                    ToastUtil.showLongStrToast(SelectionOfHeadNursesActivity.this, adviserListModel.getMsg());

            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                ToastUtil.showShortServerToast(SelectionOfHeadNursesActivity.this);
            }
        });
    }

    /**
     * Holds the id chosen at the last confirm; Submit reads it instead of taking a parameter.
     */
    private String staffUuid = null;

    @OnClick(R.id.activity_selection_of_head_nurses_btn)
    public void onViewClicked() {
        // Takes the first open entry; under the single-selection rule in the item listener there
        // is at most one.
        for (int i = 0; i < mAdviserList.size(); i++) {
            if (mAdviserList.get(i).isOpen()) {
                staffUuid = mAdviserList.get(i).getId();
                break;
            }
        }
        // Without a chosen id no request is sent and a prompt toast is shown instead.
        if (staffUuid == null) {
            ToastUtil.showLongStrToast(this, "请选择护士长");
            return;
        }
        Submit();
    }

    private void Submit() {
        Map<String, Object> mostHashMap = new HashMap<>();
        // The body pairs the customer from the intent with the chosen staff id.
        mostHashMap.put("custUuid", customerUuid);
        mostHashMap.put("staffUuid", staffUuid);
        showDialog();
        EasyRequestUtil<ResponseNoModel> mCreateUserReluestUtil = new EasyRequestUtil<>();
        mCreateUserReluestUtil.requestBodyData("http://api.example/timer/system/staff/assignCust", mostHashMap, new OnSuccessCallback<ResponseNoModel>() {
            @Override
            public void success(ResponseNoModel responseNoModel) {
                dismissProgressDialog();
                if (responseNoModel.getCode() == 0) {
                    // The result screen's static flag is set before that screen is started, and
                    // this screen finishes so that back navigation skips it.
                    ShoppingResultActivity.SHOPPINGRESULTFLAG = 13;
                    Intent intent = new Intent(SelectionOfHeadNursesActivity.this, ShoppingResultActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    // A non-zero code leaves this screen open with the selection intact, so the
                    // user can confirm again.
                    ToastUtil.showShortToast(SelectionOfHeadNursesActivity.this, responseNoModel.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                ToastUtil.showShortServerToast(mContext);
            }
        });
    }
}
