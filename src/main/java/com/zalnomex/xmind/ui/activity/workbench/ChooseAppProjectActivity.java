/*
 * Lists service projects for a customer. Depending on the static flag set by the caller, it either
 * lets the user tap one project and sends it back by event, or shows the projects through a
 * ChooseAdapter. flag picks the adapter in initData and both the url and the field mapping in
 * getDate. The success callback repeats the same four-way test to pick which adapter to notify, so
 * the two tests must stay in step. The supplier code comes from shared preferences and the
 * customer uuid from the "customerUuid" intent extra.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.CustServerItemListData;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.ChooseData;
import com.zalnomex.xmind.beans.CustServerItemListMode;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.AppChooseAdapter;
import com.zalnomex.xmind.ui.adapter.ChooseAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.SpUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseAppProjectActivity extends BaseActivity {
    @BindView(R.id.act_title)
    MyTitleView mTitle;
    @BindView(R.id.act_choose_project_recycler)
    RecyclerView mRecycler;
    /**
     * Being static, flag keeps its value between launches, so callers must set it before every
     * start.
     */
    public static int flag = 0;
    public List<ChooseData> mChooseDataList = new ArrayList<>();
    /**
     * Only one of these two adapters is created per launch, chosen by flag; the other one stays
     * null.
     */
    public ChooseAdapter mChooseAdapter2;
    public AppChooseAdapter mChooseAdapter;
    private String supplierCode = "";
    private String customerUuid = "";

    @Override
    public int getLayoutId() {
        return R.layout.act_choose_project;
    }

    @Override
    public boolean haveEventBus() {
        return true;
    }

    @Override
    public void initData() {
        mTitle.setTitle("选择项目");
        supplierCode = SpUtil.getInstance(mContext).getSpString("supplierCode", "");
        customerUuid = getIntent().getStringExtra("customerUuid");
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        // These flags use the plain choose list; all others pick a single item and return it by event
        if (flag != AppConstant.TUIZHUANGXUANZHEXIANGMU && flag != AppConstant.INDEMNIFYSELECTCPROJECTS && flag != AppConstant.YANQISHNEGQIXUANZHEXIANGMU && flag != AppConstant.INDEMNIFYSELECTCPROJECT) {
            mChooseAdapter = new AppChooseAdapter(this, R.layout.adapter_consultation_functionlist_layout, mChooseDataList);
            mRecycler.setAdapter(mChooseAdapter);
            mChooseAdapter.setmAppChooseAdapterAdapter(new AppChooseAdapter.onAppChooseAdapterAdapter() {
                @Override
                public void onClick(int position) {
                    // The event's code is the flag itself, so a subscriber can tell which kind of
                    // choice it answers. The message is num as text; for example, a residual sum
                    // of 3 is sent as "3".
                    MessageEvent messageEvent = new MessageEvent();
                    messageEvent.setCode(flag);
                    messageEvent.setName(mChooseDataList.get(position).getTitle());
                    messageEvent.setId(mChooseDataList.get(position).getId());
                    messageEvent.setMessage(mChooseDataList.get(position).getNum() + "");
                    EventBus.getDefault().post(messageEvent);
                    finish();
                }
            });
        } else {
            // ChooseAdapter also receives flag, so the same list renders the way that flag asks
            // for.
            mChooseAdapter2 = new ChooseAdapter(this, R.layout.adapter_choose_layout, mChooseDataList, flag);
            mRecycler.setAdapter(mChooseAdapter2);
        }
        getDate();
    }

    private void getDate() {
        // TUIZHUANGXUANZHEXIANGMU asks for the approval item list and INDEMNIFYSELECTCPROJECT asks
        // for services by supplier code alone. Every other flag, including
        // INDEMNIFYSELECTCPROJECTS and YANQISHNEGQIXUANZHEXIANGMU, asks for the customer's service
        // item list.
        String url = "";
        if (flag == AppConstant.TUIZHUANGXUANZHEXIANGMU) {
            url = "http://www.store-api.example/timer/operation-server/custServer/getApprovalCustServerItemList/" + supplierCode + "/" + customerUuid;
        } else if (flag == AppConstant.INDEMNIFYSELECTCPROJECT) {
            url = "http://www.store-api.example/timer/goods/serve/getServeBysupplierCode/" + supplierCode;
        } else {
            url = "http://www.store-api.example/timer/operation-server/custServer/getCustServerItemList/" + supplierCode + "/" + customerUuid;
        }
        // This uses requestGETData, and no progress dialog is opened before it, although the error
        // path still calls dismissProgressDialog.
        new EasyRequestUtil<CustServerItemListMode>().requestGETData(url, new OnSuccessCallback<CustServerItemListMode>() {
            @Override
            public void success(CustServerItemListMode custServerItemListMode) {
                mChooseDataList.clear();
                // For INDEMNIFYSELECTCPROJECT each row takes the item's name and uuid with num 0.
                // Otherwise it takes serverName, serverUuid and the residual sum, so an item with
                // a residual sum of 2 gives a row with num 2.
                for (int i = 0; i < custServerItemListMode.getData().size(); i++) {
                    ChooseData chooseData = new ChooseData();
                    if (flag == AppConstant.INDEMNIFYSELECTCPROJECT) {
                        chooseData.setTitle(custServerItemListMode.getData().get(i).getName());
                        chooseData.setId(custServerItemListMode.getData().get(i).getUuid());
                        chooseData.setNum(0);
                        mChooseDataList.add(chooseData);
                    } else {
                        chooseData.setTitle(custServerItemListMode.getData().get(i).getServerName());
                        chooseData.setId(custServerItemListMode.getData().get(i).getServerUuid());
                        chooseData.setNum(custServerItemListMode.getData().get(i).getResidualSum());
                        mChooseDataList.add(chooseData);
                    }
                }
                // This is the same test as in initData, so the adapter notified is the one that
                // was created. If the two tests drift apart, this line would call
                // notifyDataSetChanged on the null adapter.
                if (flag != AppConstant.TUIZHUANGXUANZHEXIANGMU && flag != AppConstant.INDEMNIFYSELECTCPROJECTS && flag != AppConstant.YANQISHNEGQIXUANZHEXIANGMU && flag != AppConstant.INDEMNIFYSELECTCPROJECT) {
                    mChooseAdapter.notifyDataSetChanged();
                } else {
                    mChooseAdapter2.notifyDataSetChanged();
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                // On error the list keeps its earlier rows, and a generic server toast tells the
                // user the load failed.
                dismissProgressDialog();
                ToastUtil.showShortServerToast(mContext);
            }
        });
    }

}
