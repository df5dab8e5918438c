/*
 * Shows one customer's header and the list of preparation items that must all be checked before an
 * operation sheet can be started. initData reads the customer from the intent, sets up the list,
 * requests the prepare items for that customer's uuid and wires the listeners. Tapping a row, or
 * the adapter's own click, toggles that item and re-checks whether every item is selected, which
 * alone enables the save button. Save posts a begin request and, on success, opens
 * OperationProcessActivity.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.OperationCustomerData;
import com.zalnomex.xmind.beans.OperationSheetPrepareModel;
import com.zalnomex.xmind.beans.PrepareTypeVOData;
import com.zalnomex.xmind.beans.ResponseNoModel;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.manager.ScrollLinearLayoutManager;
import com.zalnomex.xmind.ui.adapter.OperationAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ImageUrlUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperationActivity extends BaseActivity {
    @BindView(R.id.act_title)
    MyTitleView mTitle;
    @BindView(R.id.act_operation_img_head)
    CircleImageView mImgHead;
    @BindView(R.id.act_operation_name_tv)
    TextView mNameTv;
    @BindView(R.id.act_operation_con_tv)
    TextView mConTv;
    @BindView(R.id.act_operation_save_tv)
    TextView mSaveTv;
    @BindView(R.id.adapter_operation_customew_layout_cardview)
    CardView mCardview;
    @BindView(R.id.act_operation_recyclerview)
    RecyclerView mRecycler;


    public OperationAdapter mOperationAdapter;
    /**
     * Prepare items shown by the adapter; each item's select flag is the state the save button is
     * derived from.
     */
    public List<PrepareTypeVOData> mCurrentCustomerLists = new ArrayList<>();
    /**
     * Customer passed in by the caller; its uuid builds both request URLs, so it must be set
     * before either request runs.
     */
    public OperationCustomerData customerBasicInfoData = null;

    @Override
    public int getLayoutId() {
        return R.layout.act_operation;
    }

    @Override
    public void initData() {
        mTitle.setTitle("操作流程");

        // Must run before getOperationlist, which reads customerBasicInfoData's uuid for its URL.
        setCustomerData();

        mRecycler.setLayoutManager(new ScrollLinearLayoutManager(this));
        mOperationAdapter = new OperationAdapter(this, R.layout.adapter_operation_layout, mCurrentCustomerLists);
        mRecycler.setAdapter(mOperationAdapter);

        getOperationlist();
        initListener();
    }

    @Override
    public boolean haveEventBus() {
        return false;
    }

    private void setCustomerData() {
        // The caller must put a bundle under this key holding a serializable
        // OperationCustomerData; a missing bundle or entry fails here or on the next lines.
        Bundle bundle = getIntent().getBundleExtra("CustomerBasicInfoData");
        customerBasicInfoData = (OperationCustomerData) bundle.getSerializable("CustomerBasicInfoData");

        ImageUrlUtil.intoImage(this, mImgHead, customerBasicInfoData.getSeePath());
        mNameTv.setText(customerBasicInfoData.getCustomerName());
        mConTv.setText(customerBasicInfoData.getServerItemName());
    }

    public void initListener() {
        mOperationAdapter.setmOnOperationAdapter(new OperationAdapter.OnOperationAdapter() {
            @Override
            public void onClick(int position) {
                if (mCurrentCustomerLists.get(position).isSelect())
                    mCurrentCustomerLists.get(position).setSelect(false);
                else
                    mCurrentCustomerLists.get(position).setSelect(true);
                mOperationAdapter.notifyDataSetChanged();
                // Save is enabled first, then the loop turns it off at the first unselected item;
                // e.g. with three items of which two are selected, the loop reaches the third and
                // disables the button, and only when all three are selected does it stay enabled.
                mSaveTv.setClickable(true);
                mSaveTv.setBackgroundResource(R.drawable.shape_btn_login);
                for (int i = 0; i < mCurrentCustomerLists.size(); i++) {
                    if (mCurrentCustomerLists.get(i).isSelect() == false) {
                        mSaveTv.setBackgroundResource(R.drawable.shape_btn_e1e1e1);
                        mSaveTv.setClickable(false);
                        return;
                    }
                }
            }
        });
        mOperationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same toggle-and-check as the adapter callback above, for taps on the whole row.
                if (mCurrentCustomerLists.get(position).isSelect())
                    mCurrentCustomerLists.get(position).setSelect(false);
                else
                    mCurrentCustomerLists.get(position).setSelect(true);
                mOperationAdapter.notifyDataSetChanged();
                mSaveTv.setClickable(true);
                mSaveTv.setBackgroundResource(R.drawable.shape_btn_login);
                for (int i = 0; i < mCurrentCustomerLists.size(); i++) {
                    if (mCurrentCustomerLists.get(i).isSelect() == false) {
                        mSaveTv.setBackgroundResource(R.drawable.shape_btn_e1e1e1);
                        mSaveTv.setClickable(false);
                        return;
                    }
                }
            }
        });
        mSaveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startOperationlist();
            }
        });
        // setOnClickListener makes a view clickable, so the button is made unclickable again after
        // it, until the selection check or the loaded list enables it.
        mSaveTv.setClickable(false);
    }

    /**
     * 获取操作单列表
     * 选择需要的操作
     */
    private void getOperationlist() {
        String sUrl = "http://api.example/timer/operation-server/operation/getOperationSheetPrepare/" + customerBasicInfoData.getUuid();
        new EasyRequestUtil<OperationSheetPrepareModel>().requestData(sUrl, new OnSuccessCallback<OperationSheetPrepareModel>() {
            @Override
            public void success(OperationSheetPrepareModel dataModel) {
                // The list is appended to only when data is present; a non-zero code or null data
                // changes nothing and shows no message.
                if (dataModel.getCode() == 0 && dataModel.getData() != null) {
                    mCurrentCustomerLists.addAll(dataModel.getData().getPrepareTypeList());
                    mOperationAdapter.notifyDataSetChanged();

                    // With no prepare items there is nothing to check, so save is enabled at once;
                    // otherwise it stays off until every item is selected.
                    if (mCurrentCustomerLists.size() == 0) {
                        mSaveTv.setClickable(true);
                        mSaveTv.setBackgroundResource(R.drawable.shape_btn_login);
                    } else
                        mSaveTv.setClickable(false);
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                ToastUtil.showLongStrToast(OperationActivity.this, e.getMessage());

            }
        });
    }

    /**
     * 开启操作
     */
    private void startOperationlist() {
        String sUrl = "http://api.example/timer/operation-server/operation/beginOperationSheet/" + customerBasicInfoData.getUuid();

        Map<String, Object> map = new HashMap<>();
        // The same fixed value is sent on every start.
        map.put("time", "000");

        new EasyRequestUtil<ResponseNoModel>().requestData(sUrl, map, new OnSuccessCallback<ResponseNoModel>() {
            @Override
            public void success(ResponseNoModel dataModel) {
                if (dataModel.getCode() == 0) {
                    // The flag is set before startActivity so it is already in place when the new
                    // activity is created; this activity is not finished, so going back returns
                    // here.
                    OperationProcessActivity.isStart = true;
                    Intent mIntent = new Intent(OperationActivity.this, OperationProcessActivity.class);
                    startActivity(mIntent);
                } else {
                    // A non-zero code shows the server's message and leaves the screen as it is.
                    ToastUtil.showShortToast(OperationActivity.this, dataModel.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                ToastUtil.showLongStrToast(OperationActivity.this, e.getMessage());
            }
        });
    }
}
