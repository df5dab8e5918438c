/*
 * Shows one past consultation sheet, picked by the "ConsultationId" intent extra, as a list of
 * purchased products under a header with the sheet's date, customer name and item answers.
 * initData builds the product adapter, attaches the header and then starts getData. When getData
 * succeeds it fills the header and goes straight on to getShoppinglist. One progress dialog covers
 * both requests: getData closes it only on failure, and the product-list callbacks close it on
 * every outcome. The fetched sheet is kept in mConsultSheetItemDetailVODada, which the header's
 * customer row reads when tapped.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.BizOrderProductVO;
import com.zalnomex.xmind.beans.BizOrderProductVOModel;
import com.zalnomex.xmind.beans.ChildItemListBeanXData;
import com.zalnomex.xmind.beans.ConsultSheetItemDetailVODada;
import com.zalnomex.xmind.beans.ConsultSheetItemDetailVOModel;
import com.zalnomex.xmind.beans.CustomerBasicInfoData;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.ConsultationListAdapter;
import com.zalnomex.xmind.ui.adapter.HistoryConsultationShoppingListAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class HistoryConsultationActivity extends BaseActivity {

    @BindView(R.id.act_title)
    MyTitleView mTitle;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Backing list owned by the product adapter; it is cleared and refilled in place so the
     * adapter keeps seeing the same instance.
     */
    public List<BizOrderProductVO> mShoppingLists = new ArrayList<>();
    private String mConsultationId;
    private View headerView;
    private TextView mTimeTv;
    private TextView mNameTv;
    private LinearLayout mUserDataLl;
    private LinearLayout mShopLl;
    private RecyclerView mUserDataRecycler;
    private ConsultationListAdapter mConsultationFunctionListAdapter;
    /**
     * Item tree of the sheet, replaced as a whole in setHeadData by the list the server returned.
     */
    public  List<ChildItemListBeanXData> mhildItemListBeanLists = new ArrayList<>();
    private HistoryConsultationShoppingListAdapter mHistoryConsultationShoppingListAdapter;
    public ConsultSheetItemDetailVODada mConsultSheetItemDetailVODada;


    @Override
    public void initData() {
        mTitle.setTitle("咨询单详情");
        mConsultationId = getIntent().getStringExtra("ConsultationId");
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before setHeaderView, which adds the header to it, so the header
        // scrolls as the first row of this adapter.
        mHistoryConsultationShoppingListAdapter = new HistoryConsultationShoppingListAdapter(this, R.layout.adapter_history_consultation_shopping_layout, mShoppingLists);
        //设置头部视图
        setHeaderView();
        mRecycler.setAdapter(mHistoryConsultationShoppingListAdapter);
        getData();
        initListener();
    }

    //头部视图
    private void setHeaderView() {
        // Inflated with a null parent, so the XML root's layout params are dropped; explicit
        // MATCH_PARENT/WRAP_CONTENT params are set below to make the header span the list width.
        headerView = getLayoutInflater().inflate(R.layout.header_history_consultation_layout, null);
        mTimeTv = headerView.findViewById(R.id.header_history_consultation_layout_time_tv);
        mNameTv = headerView.findViewById(R.id.header_history_consultation_layout_name_tv);
        mUserDataLl = headerView.findViewById(R.id.header_history_consultation_layout_user_data_ll);
        mUserDataRecycler = headerView.findViewById(R.id.header_history_consultation_layout_user_data_recycler);
        mShopLl = headerView.findViewById(R.id.header_history_consultation_layout_shop_ll);

        // Uses mConsultSheetItemDetailVODada, which is only set once getData succeeds. A tap
        // before that is ignored.
        mUserDataLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mConsultSheetItemDetailVODada == null) {
                    return;
                }
                CustomerBasicInfoData customerBasicInfoData = new CustomerBasicInfoData();
                customerBasicInfoData.setUuid(mConsultSheetItemDetailVODada.getCustUuid());
                // The customer goes as a Serializable inside a Bundle, and the Bundle itself is
                // stored under the same "CustomerBasicInfoData" key, so the receiving screen must
                // unwrap two levels; only the uuid is filled in.
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("CustomerBasicInfoData", customerBasicInfoData);
                Intent mIntent = new Intent(HistoryConsultationActivity.this, EditCurrentCustomerActivity.class);
                mIntent.putExtra("CustomerBasicInfoData", mBundle);
                startActivity(mIntent);
            }
        });
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mHistoryConsultationShoppingListAdapter.addHeaderView(headerView);
    }

    /**
     * Requires mConsultSheetItemDetailVODada to be set, so it is only called from getData's
     * success path.
     */
    private void setHeadData() {
        mhildItemListBeanLists = mConsultSheetItemDetailVODada.getItemList();
        //通过下一级childItemList循环把所有二级的editable都设置成false
        for (int i = 0; i < mhildItemListBeanLists.size(); i++) {
            List<ChildItemListBeanXData> childItemList = mhildItemListBeanLists.get(i).getChildItemList();
            for (int j = 0; j < childItemList.size(); j++) {
                childItemList.get(j).setEditable(false);
            }
        }
        mUserDataRecycler.setLayoutManager(new LinearLayoutManager(this));
        mConsultationFunctionListAdapter = new ConsultationListAdapter(this, R.layout.adapter_consultation_layout, mhildItemListBeanLists, false);
        mUserDataRecycler.setAdapter(mConsultationFunctionListAdapter);
        mUserDataRecycler.setFocusableInTouchMode(false);
        mUserDataRecycler.requestFocus();
        // The header shows the sheet's creation date and customer name as the server sent them.
        mTimeTv.setText(mConsultSheetItemDetailVODada.getCreateDate());
        mNameTv.setText(mConsultSheetItemDetailVODada.getCustName());
    }

    private void getData() {
        // On success the dialog opened here stays up into getShoppinglist; every other exit from
        // getData closes it.
        showDialog();
        String url = "https://api.example/timer/consultant/consultantSth/getConsultantSheetDetail/" + mConsultationId;

        new EasyRequestUtil<ConsultSheetItemDetailVOModel>().requestData(url, new OnSuccessCallback<ConsultSheetItemDetailVOModel>() {
            @Override
            public void success(ConsultSheetItemDetailVOModel mModel) {
                // Code 0 means success; the header is filled before the product request starts, so
                // the sheet data is in place whatever that request returns.
                if (mModel.getCode() == 0) {
                    mConsultSheetItemDetailVODada = mModel.getData();
                   setHeadData();
                    getShoppinglist();
                } else {
                    dismissProgressDialog();
                    ToastUtil.showLongStrToast(HistoryConsultationActivity.this, mModel.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                ToastUtil.showShortServerToast(HistoryConsultationActivity.this);
            }
        });
    }

    private void getShoppinglist() {
        // This check runs before the request, and on the first call the list is still empty, so
        // the shop section starts hidden until products arrive.
        if (mShoppingLists.size() > 0){
            mShopLl.setVisibility(View.VISIBLE);
        }else {
            mShopLl.setVisibility(View.GONE);
        }
        String url = "https://api.example/timer/order-server/order/findBizOrderProductList/1/" + mConsultationId;
        new EasyRequestUtil<BizOrderProductVOModel>().requestData(url, new OnSuccessCallback<BizOrderProductVOModel>() {
            @Override
            public void success(BizOrderProductVOModel responseModel) {
                // Closes the dialog opened in getData whatever code comes back.
                dismissProgressDialog();
                if (responseModel.getCode() == 0) {
                    // Replacing the contents rather than the list keeps the adapter's reference
                    // valid; for example, 3 returned products show the shop section and 0 hide it.
                    mShoppingLists.clear();
                    mShoppingLists.addAll(responseModel.getData());
                    mHistoryConsultationShoppingListAdapter.notifyDataSetChanged();
                    if (mShoppingLists.size() > 0){
                        mShopLl.setVisibility(View.VISIBLE);
                    }else {
                        mShopLl.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtil.showLongStrToast(HistoryConsultationActivity.this, responseModel.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                ToastUtil.showShortServerToast(HistoryConsultationActivity.this);
            }
        });
    }


    public void initListener() {
        // Pull-to-refresh is turned off, and a load-more gesture is finished at once without
        // fetching, so the loading footer does not keep spinning.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public boolean haveEventBus() {
        // This screen answers false to the base class's event-bus query.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_history_consultation;
    }
}
