/*
 * Shows one customer's service items in two lists. Items in the supported list can be tapped to
 * open MatchingPlatformDistributionActivity. Items in the unsupported list appear in a section
 * that is hidden when empty. initData reads the customer from the intent, fills the header, wires
 * each RecyclerView to an adapter over one of the two ArrayLists, and then calls getDate. getDate
 * fetches the detail for customerUuid and refills both lists in place. The adapters keep the same
 * list objects, so every refresh clears and adds to a list and then notifies its adapter.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.CustServerItemListData;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.ChooseData;
import com.zalnomex.xmind.beans.CustServerItemDetailVOModel;
import com.zalnomex.xmind.beans.CustServerItemListMode;
import com.zalnomex.xmind.beans.CustomerBasicInfoData;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.ChooseMatchingPlatformAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ImageUrlUtil;
import com.zalnomex.xmind.utils.SpUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 配台选择
 */

public  class MatchingPlatformActivity extends BaseActivity {

    @BindView(R.id.act_title)
    MyTitleView actTitle;


    @BindView(R.id.act_operation_img_head)
    CircleImageView mImgHead;
    @BindView(R.id.act_operation_name_tv)
    TextView mNameTv;

    @BindView(R.id.activity_choose_current_service_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.act_choose_project_norecycler)
    RecyclerView mNorecycler;
    @BindView(R.id.act_choose_project_llayout)
    LinearLayout mNoProjectLlayout;


    public ChooseMatchingPlatformAdapter mChooseSeverAdapter;
    public ChooseMatchingPlatformAdapter mNoChooseAdapter;
    /**
     * Both adapters are built over these exact list instances, so they must be cleared and
     * refilled rather than reassigned; a new list would leave an adapter rendering the old one.
     */
    public List<ChooseData> mChooseDataList = new ArrayList<>();
    public List<ChooseData> mNoChooseDataList = new ArrayList<>();
    /**
     * Static, so the value set by the latest initData is shared by every instance and readable
     * from other classes; it is empty until initData runs.
     */
    public static String customerUuid = "";
    /**
     * Read from the intent in initData, then mutated by each supported-item tap and forwarded to
     * the next screen.
     */
    private CustomerBasicInfoData mCustomerBasicInfoData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_matching_platform;
    }

    @Override
    public boolean haveEventBus() {
        return false;
    }

    @Override
    public void initData() {
        actTitle.setTitle("配台");

        // Falls back to an empty string when the preference is unset; getNoDate puts this value
        // into its URL.
        supplierCode = SpUtil.getInstance(mContext).getSpString("supplierCode", "");
        // Expects a Bundle extra named CustomerBasicInfoData that holds a Serializable under the
        // same key; when the extra is missing, getBundleExtra returns null and this line throws
        // NullPointerException.
        mCustomerBasicInfoData = (CustomerBasicInfoData) getIntent().getBundleExtra("CustomerBasicInfoData").getSerializable("CustomerBasicInfoData");
        customerUuid = mCustomerBasicInfoData.getCustUuid();
        mNameTv.setText(mCustomerBasicInfoData.getName());
        ImageUrlUtil.intoImage(MatchingPlatformActivity.this,mImgHead,mCustomerBasicInfoData.getSeePath());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both lists share one row layout; only the final flag differs, true here and false for
        // the unsupported list below.
        mChooseSeverAdapter = new ChooseMatchingPlatformAdapter(this, R.layout.adapter_choose_matching_platform_layout, mChooseDataList,true);
        mRecyclerView.setAdapter(mChooseSeverAdapter);
        mChooseSeverAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes the same list the adapter renders, so the tapped row's id,
                // title, count and unit type are copied onto the shared customer record; a later
                // tap overwrites these values on the same object.
                mCustomerBasicInfoData.setServerUuid(mChooseDataList.get(position).getId());
                mCustomerBasicInfoData.setServerName(mChooseDataList.get(position).getTitle());
                mCustomerBasicInfoData.setServerNum(mChooseDataList.get(position).getNum());
                mCustomerBasicInfoData.setUnitType(mChooseDataList.get(position).getUnitType());
                bundle.putSerializable("CustomerBasicInfoData",mCustomerBasicInfoData);
                Intent intent = new Intent(MatchingPlatformActivity.this, MatchingPlatformDistributionActivity.class);
                // The record is wrapped in a Bundle under the same key inside an extra of that
                // name, the shape initData reads on this screen.
                intent.putExtra("CustomerBasicInfoData", bundle);
                startActivity(intent);
            }
        });

        mNorecycler.setLayoutManager(new LinearLayoutManager(this));
        // No click listener is set on this adapter, so unsupported rows only display.
        mNoChooseAdapter = new ChooseMatchingPlatformAdapter(this, R.layout.adapter_choose_matching_platform_layout, mNoChooseDataList,false);
        mNorecycler.setAdapter(mNoChooseAdapter);

        // Runs last because its callback notifies both adapters, which must already exist.
        getDate();

    }

    private void getDate() {
        // Each outcome of the request closes this dialog: the success callback does it first, and
        // the error callback does it too.
        showDialog();
        String url = "http://www.backend.example/timer/operation-server/custServer/getCustServerItemDetail/" + customerUuid;
        new EasyRequestUtil<CustServerItemDetailVOModel>().requestGETData(url, new OnSuccessCallback<CustServerItemDetailVOModel>() {
            @Override
            public void success(CustServerItemDetailVOModel model) {
                dismissProgressDialog();
                // A code of 0 means success; any other code shows the server message and leaves
                // both lists as they were.
                if (model.getCode() == 0) {
                    mChooseDataList.clear();
                    // Each supportList entry becomes one row: serverName to title, serverUuid to
                    // id, residualSum to num, plus specType and unitType. For example, three
                    // entries give three tappable rows.
                    for (int i = 0; i < model.getData().getSupportList().size(); i++) {
                        ChooseData data = new ChooseData();
                        data.setTitle(model.getData().getSupportList().get(i).getServerName());
                        data.setId(model.getData().getSupportList().get(i).getServerUuid());
                        data.setNum(model.getData().getSupportList().get(i).getResidualSum());
                        data.setSetSpecType(model.getData().getSupportList().get(i).getSpecType());
                        data.setUnitType(model.getData().getSupportList().get(i).getUnitType());
                        mChooseDataList.add(data);
                    }
                    mChooseSeverAdapter.notifyDataSetChanged();

                    mNoChooseDataList.clear();
                    // Copies the same fields as the loop above except unitType, which only the tap
                    // handler forwards, and that handler exists only on the supported list.
                    for (int i = 0; i < model.getData().getNotSupportList().size(); i++) {
                        ChooseData data = new ChooseData();
                        data.setTitle(model.getData().getNotSupportList().get(i).getServerName());
                        data.setId(model.getData().getNotSupportList().get(i).getServerUuid());
                        data.setNum(model.getData().getNotSupportList().get(i).getResidualSum());
                        data.setSetSpecType(model.getData().getNotSupportList().get(i).getSpecType());
                        mNoChooseDataList.add(data);
                    }

                    // The section is shown only when at least one unsupported item came back; with
                    // zero it is set to GONE and takes no space.
                    if (mNoChooseDataList.size() > 0) {
                        mNoProjectLlayout.setVisibility(View.VISIBLE);
                    } else {
                        mNoProjectLlayout.setVisibility(View.GONE);
                    }
                    mNoChooseAdapter.notifyDataSetChanged();

                } else {
                    ToastUtil.showLongStrToast(MatchingPlatformActivity.this, model.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                // On a transport failure, both lists keep their previous contents and a generic
                // server toast is shown.
                dismissProgressDialog();
                ToastUtil.showShortServerToast(mContext);
            }
        });
    }

    private void getNoDate() {
        // Fetches only the unsupported list, keyed by supplier code and customer; data here is a
        // flat list rather than the split object getDate reads.
        String url = "http://www.backend.example/timer/operation-server/custServer/getCustServerItemListCopy/" + supplierCode + "/" + customerUuid;
        new EasyRequestUtil<CustServerItemListMode>().requestGETData(url, new OnSuccessCallback<CustServerItemListMode>() {
            @Override
            public void success(CustServerItemListMode mode) {
                dismissProgressDialog();
                if (mode.getCode() == 0) {
                    mNoChooseDataList.clear();
                    for (int i = 0; i < mode.getData().size(); i++) {
                        ChooseData data = new ChooseData();
                        data.setTitle(mode.getData().get(i).getServerName());
                        data.setId(mode.getData().get(i).getServerUuid());
                        data.setNum(mode.getData().get(i).getResidualSum());
                        data.setSetSpecType(mode.getData().get(i).getSpecType());
                        mNoChooseDataList.add(data);
                    }

                    // Same visibility rule as in getDate: the section is visible only when the
                    // refilled list is non-empty.
                    if (mNoChooseDataList.size() > 0) {
                        mNoProjectLlayout.setVisibility(View.VISIBLE);
                    } else {
                        mNoProjectLlayout.setVisibility(View.GONE);
                    }
                    mNoChooseAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showLongStrToast(MatchingPlatformActivity.this, mode.getMsg());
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
