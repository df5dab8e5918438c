/*
 * Shows the history of one customer card or service item, chosen by the integer type extra. For
 * type 4 the header comes from a service-item object and two CustomerFlowingWaterFragment tabs
 * share a pager; for every other type the header shows a name with a balance or count, and a
 * RecyclerView is filled page by page from one of two backend queries. getData, its success and
 * error callbacks and the refresh listener share currentPage and mLists: a refresh goes back to
 * page 1 and replaces the list, a load-more asks for the next page and appends. Type 3 also offers
 * a title-bar button that opens the appointment editor pre-filled for this customer.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.base.BaseFragment;
import com.zalnomex.xmind.beans.AccountFlowVOModel;
import com.zalnomex.xmind.beans.AccountFlowVoData;
import com.zalnomex.xmind.beans.AppointmentListData;
import com.zalnomex.xmind.beans.CustAccountVOData;
import com.zalnomex.xmind.beans.CustServerItemAppVo;
import com.zalnomex.xmind.beans.shopping.ShoppingTitleListData;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.FlowingWaterAccountAdapter;
import com.zalnomex.xmind.ui.adapter.TablayoutFragmentAdapter;
import com.zalnomex.xmind.ui.fragment.CustomerFlowingWaterFragment;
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

public class CustomerArchivesCardFlowActivity extends BaseActivity {
    @BindView(R.id.act_title)
    MyTitleView actTitle;
    @BindView(R.id.activity_customer_archives_card_flow_name_tv)
    TextView mNameTv;
    @BindView(R.id.activity_customer_archives_card_flow_type_tv)
    TextView mTypeTv;
    @BindView(R.id.activity_customer_archives_card_flow_com_tv)
    TextView mComTv;
    @BindView(R.id.activity_customer_archives_card_flow_num_tv)
    TextView mNumTv;

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.act_shopping_tabLayout)
    XTabLayout mTabLayout;
    //ViewPager
    @BindView(R.id.act_shopping_viewPager)
    ViewPager mViewPager;
    private TablayoutFragmentAdapter mAdapter;
    private CustomerFlowingWaterFragment mCustomerFlowingWaterFragment1;
    private CustomerFlowingWaterFragment mCustomerFlowingWaterFragment2;

    private List<BaseFragment> fragments = new ArrayList<>();
    private List<ShoppingTitleListData> titles = new ArrayList<>();
    FlowingWaterAccountAdapter mArchivesAdapter;
    /**
     * Value of the "type" extra, 0 when absent; it chooses the layout branch in initData and the
     * query in getData.
     */
    private int type;
    private String title;

    /**
     * custServerItemAppVo comes from the "com" extra and is read for types 3 and 4;
     * custAccountVOData comes from "com2" and is read for the other types.
     */
    private CustServerItemAppVo custServerItemAppVo;
    private CustAccountVOData custAccountVOData;
    private String custUuid;
    /**
     * Uuid of the card or service item; sent as accountUuid or serverUuid in getData, as the
     * relation uuid in the appointment, and to both type 4 fragments.
     */
    private String id;
    private String custName;


    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_archives_card_flow;
    }

    @Override
    public boolean haveEventBus() {
        return false;
    }

    @Override
    public void initData() {
        custServerItemAppVo = (CustServerItemAppVo) getIntent().getSerializableExtra("com");
        custAccountVOData = (CustAccountVOData) getIntent().getSerializableExtra("com2");
        custUuid = getIntent().getStringExtra("custUuid");
        id = getIntent().getStringExtra("id");
        custName = getIntent().getStringExtra("custName");
        type = getIntent().getIntExtra("type", 0);
        title = getIntent().getStringExtra("title");
        actTitle.setTitle(title);
        // Type 4 takes the tab branch only: no list adapter, refresh listener or list request is
        // set up here.
        if (type == 4) {
            mRecycler.setVisibility(View.GONE);
            mTabLayout.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
            getTablayoutTitle();
            setFragment();
            setTabLayout();
            mNameTv.setText(custServerItemAppVo.getServerName());
            mComTv.setText(custServerItemAppVo.getExpireDateBefore());
            mTypeTv.setVisibility(View.VISIBLE);
            mTypeTv.setText(custServerItemAppVo.getSpecTypeName() + "");
            // Null or empty content hides the line; otherwise it is shown with the content.
            if (custServerItemAppVo.getContent() == null || custServerItemAppVo.getContent().equals("")) {
                mNumTv.setVisibility(View.GONE);
            } else {
                mNumTv.setVisibility(View.VISIBLE);
                mNumTv.setText(custServerItemAppVo.getContent() + "");
            }

        } else {
            if (type == 3) {
                actTitle.setRightTitle("预约");
                actTitle.setRightTitleColor(R.color.color_ff5a7a);
                actTitle.getTvRight().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Store and staff values come from shared preferences with empty-string
                        // defaults, so a missing entry yields an empty field on the bean, not
                        // null.
                        String storeuuid = SpUtil.getInstance(CustomerArchivesCardFlowActivity.this).getSpString("storeuuid", "");
                        String storename = SpUtil.getInstance(CustomerArchivesCardFlowActivity.this).getSpString("storename", "");
                        String ClientId = SpUtil.getInstance(CustomerArchivesCardFlowActivity.this).getSpString("ClientId", "");
                        String UserName = SpUtil.getInstance(CustomerArchivesCardFlowActivity.this).getSpString("UserName", "");
                        AppointmentListData bean = new AppointmentListData();
                        bean.setBespeakType("1");
                        bean.setCustomerUuid(custUuid);
                        bean.setStoreStaffName(UserName);
                        bean.setStoreUuid(storeuuid);
                        bean.setStoreName(storename);
                        bean.setStoreStaffUuid(ClientId);
                        bean.setRelationUuid(id);
                        // Date and time are set to empty strings, not left unset.
                        bean.setDate("");
                        bean.setTime("");
                        bean.setCustomerName(custName);
                        bean.setRelationName(custServerItemAppVo.getServerName());
                        // Static flag read by EditAppointmentActivity; it is true on this path and
                        // reset to false by the archives search button.
                        EditAppointmentActivity.isEdit = true;
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("Appointment", bean);
                        Intent intent = new Intent(CustomerArchivesCardFlowActivity.this, EditAppointmentActivity.class);
                        // The bean travels inside a Bundle that is itself stored under
                        // "Appointment", so the receiver must read the Bundle first and then the
                        // serializable inside it under the same key.
                        intent.putExtra("Appointment",bundle);
                        startActivity(intent);
                    }
                });
                mNameTv.setText(custServerItemAppVo.getServerName());
                // Service items (type 3) show a count from getNum; type 1 shows the balance as is,
                // and any other type, including 2, adds a unit suffix.
                mComTv.setText("余项  " + custServerItemAppVo.getNum() + "次");
            } else if (type == 1) {
                mNameTv.setText(custAccountVOData.getCardName());
                mComTv.setText("余额 " + custAccountVOData.getBalance());
            } else {
                mNameTv.setText(custAccountVOData.getCardName());
                mComTv.setText("余额 " + custAccountVOData.getBalance() + "点");
            }

            mRecycler.setVisibility(View.VISIBLE);
            mTabLayout.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
            mRecycler.setLayoutManager(new LinearLayoutManager(this));
            // getData later changes this same mLists object and calls notifyDataSetChanged, rather
            // than creating a new adapter.
            mArchivesAdapter = new FlowingWaterAccountAdapter(this,
                    R.layout.adapter_customer_archives_flowing_list_layout, mLists, type);
            setEmptyView(mArchivesAdapter);
            mRecycler.setAdapter(mArchivesAdapter);
            // The listener is attached before the first load, and that first getData runs with
            // currentPage 1.
            initListener();
            getData();
        }


    }

    /**
     * Declared below initData but initialised with the instance, so the list exists before
     * initData passes it to the adapter.
     */
    List<AccountFlowVoData> mLists = new ArrayList<>();
    /**
     * One-based page index shared by getData, its callbacks and the refresh listener.
     */
    private int currentPage = 1;

    private void getData() {
        // The dialog is dismissed in both callbacks.
        showDialog();
        String url;
        Map<String, Object> map = new HashMap<>();
        // types 1 and 2 are accounts, the rest are service items
        if (type == 1
                || type == 2) {
            url = "http://www.backend.example/timer/account-server/account/queryAppAccountFlowPage";
            map.put("accountUuid", id);
        } else {
            url = "http://www.backend.example/timer/operation-server/custServer/querCustServerItemRecordPage";
            map.put("serverUuid", id);
            map.put("custUuid", custUuid);
        }
        // Page number is sent as an int, page size as the string "10".
        map.put("page.currentPage", currentPage);
        map.put("page.pageSize", "10");
        new EasyRequestUtil<AccountFlowVOModel>().requestGetData(url,
                map,
                new OnSuccessCallback<AccountFlowVOModel>() {
                    @Override
                    public void success(AccountFlowVOModel model) {
                        dismissProgressDialog();
                        // Only page 1 clears; for page 2 or higher the new rows are appended after
                        // those already shown.
                        if (currentPage == 1) {
                            mLists.clear();
                        }
                        mLists.addAll(model.getData().getList());
                        mArchivesAdapter.notifyDataSetChanged();
                        // Both finish calls run because the same request serves pull-to-refresh
                        // and load-more; the null check covers a response arriving after unbind
                        // has cleared the field.
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                        }
                    }
                },
                new OnErrorCallback() {
                    @Override
                    public void error(Exception e) {
                        dismissProgressDialog();
                        ToastUtil.showLongStrToast(CustomerArchivesCardFlowActivity.this, e.getMessage());
                        // Undoes the increment from onLoadMore: a failed request for page 3 sets
                        // currentPage back to 2, so the next load-more asks for page 3 again; page
                        // 1 is never lowered.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    private void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the successful fetch clear the old rows, so refreshed
                // rows do not append after them.
                currentPage = 1;
                getData();

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // The page advances before the request, and the error path steps it back.
                currentPage++;
                getData();
            }
        });
    }

    private void setFragment() {
        // Both fragments receive the same customer and item uuids and differ only in the first
        // argument, 4 or 5.
        mCustomerFlowingWaterFragment1 = CustomerFlowingWaterFragment.newInstance(4, custUuid, id);
        mCustomerFlowingWaterFragment2 = CustomerFlowingWaterFragment.newInstance(5, custUuid, id);
        fragments.add(mCustomerFlowingWaterFragment1);
        fragments.add(mCustomerFlowingWaterFragment2);


    }

    public void getTablayoutTitle() {
        // Two labels, added in the same order as the fragments in setFragment, so label i belongs
        // to fragment i.
        ShoppingTitleListData bean = new ShoppingTitleListData("操作记录");
        titles.add(bean);
        bean = new ShoppingTitleListData("使用记录");

        titles.add(bean);

    }

    private void setTabLayout() {
        mAdapter = new TablayoutFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(mAdapter);
        // A limit of 2 keeps both pages alive, since with two pages each has only one neighbour.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setupWithViewPager(mViewPager);
        // Fixed mode shows both tabs at once instead of a scrolling strip.
        mTabLayout.setTabMode(XTabLayout.MODE_FIXED);


    }

}
