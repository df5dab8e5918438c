/*
 * Shows a paged list of store orders that can be narrowed by one customer and by one creation
 * date, and opens an order's detail screen when a row is tapped. initData sets up the list and the
 * refresh listeners and loads page one. A change to either filter resets currentPage to 1, empties
 * orderLists and calls getData; the filter can be set by the date picker or a customer event, or
 * cleared with its icon. getData builds query parameters from the isGuke and isData flags and
 * appends the returned page to the list the adapter shows. An event with the other handled code
 * marks the products of matching orders with state 2.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.content.Intent;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.OrderListVoData;
import com.zalnomex.xmind.beans.ProductListBean;
import com.zalnomex.xmind.beans.ResultPageOrderListVoModel;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.customview.ChangeDate4Popwindow;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.OrderListAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单
 */
public class OrderListActivity extends BaseActivity {
    @BindView(R.id.act_title)
    MyTitleView actTitle;
    @BindView(R.id.activity_order_list_name_tv)
    TextView mNameTv;
    @BindView(R.id.activity_order_list_guke_iv)
    ImageView mGukeIv;
    @BindView(R.id.activity_order_list_guke_llayout)
    LinearLayout mGukeLlayout;
    @BindView(R.id.activity_order_list_data_tv)
    TextView mDataTv;
    @BindView(R.id.activity_order_list_data_iv)
    ImageView mDataIv;
    @BindView(R.id.activity_order_list_data_llayout)
    LinearLayout mDataLlayout;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * True while a customer filter is active. getData then sends custId as custUuid.
     */
    private boolean isGuke = false;
    private String custId;//客户ID
    /**
     * True while a date filter is active. getData then sends time as createDate.
     */
    private boolean isData = false;
    private String time;

    @Override
    public void initData() {
        actTitle.setTitle("订单");//设置标题
        //日期格式
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date();
        // Today's date in year-month-day form with zero-padded month and day. It fills time before
        // any filter is chosen, so time is never null when getData reads it.
        time = formatter.format(curDate);

        mRecycler.setLayoutManager(new LinearLayoutManager(this));

        // The adapter is given orderLists itself. Later addAll and clear calls on that list change
        // what is shown once notifyDataSetChanged runs.
        mOrderAdapter = new OrderListAdapter(this,R.layout.adapter_order_list_layout,orderLists);
        mRecycler.setAdapter(mOrderAdapter);
        mRecycler.scrollToPosition(0);//让RecyclerView滚动到指定位置。

        /**
         * 点击条目事件,查看订单详情
         */
        mOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(OrderListActivity.this,MyOrderDetailsActivity.class);
            // position indexes orderLists directly, so the list has to match what the adapter
            // displays.
            intent.putExtra("subOrderUuid",orderLists.get(position).getUuid());
            startActivity(intent);
        });
        // The first load shows the progress dialog. Both getData callbacks dismiss it.
        showDialog();
        getData();

        /**
         * 刷新
         */
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request. On failure the error callback steps it
                // back, so a retry asks for the same page.
                currentPage ++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts over with page 1 and an emptied list, so the first page does not
                // duplicate rows already shown.
                currentPage = 1;
                orderLists.clear();
                mOrderAdapter.notifyDataSetChanged();
                getData();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }

    /**
     * 选择日期
     */
    private void selectDate() {
        String[] da = new String[10];
        ChangeDate4Popwindow mChangeBirthDialog = new ChangeDate4Popwindow(this);
        mChangeBirthDialog.showAtLocation(mDataTv, Gravity.BOTTOM, 0, 0);
        mChangeBirthDialog.setBirthdayListener(new ChangeDate4Popwindow.OnBirthListener() {
            @Override
            public void onClick(String year, String month, String day) {
                // Each part drops its last character before the parts are joined with hyphens. The
                // stripped form becomes both the label text and the createDate filter.
                String year1 = year.substring(0,year.length()-1);
                String month1 = month.substring(0,month.length()-1);
                String day1 = day.substring(0,day.length()-1);
                da[0] = year + "-" + month + "-" + day;
                da[1] = year1+"-"+month1+"-"+day1;
                mDataTv.setText(da[1]);
                time = da[1];
                // The date filter is turned on and the icon switches to the clear icon. The
                // data_iv branch of onViewClicked reads isData to turn the filter off again.
                isData = true;
                mDataIv.setImageResource(R.mipmap.del);
                // Like every filter change, this reloads from page 1 into an emptied list.
                currentPage = 1;
                orderLists.clear();
                mOrderAdapter.notifyDataSetChanged();
                showDialog();
                getData();
            }
        });

        //点击空白区域时，隐藏pop
        mChangeBirthDialog.setOutsideTouchable(true);
        // A touch outside the popup closes it only when the popup is not focusable. Returning true
        // consumes that touch, and other touches pass through.
        mChangeBirthDialog.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE && !mChangeBirthDialog.isFocusable()) {
                    mChangeBirthDialog.dismiss();
                    return true;
                }
                return false;
            }
        });

    }
    /**
     * 获取网络数据
     */
    private void getData() {
        Map<String,Object> params = new HashMap<>();
        // Pages start at 1 and hold ten rows each. currentPage is sent as a number, while pageSize
        // is sent as a string.
        params.put("page.currentPage",currentPage);
        params.put("page.pageSize","10");
        params.put("source",1);
        // Each filter adds its parameter only while its flag is set, so with both off only paging
        // and source are sent.
        if (isGuke){
            params.put("custUuid",custId);
        }
        if (isData){
            params.put("createDate",time);
        }
        new EasyRequestUtil<ResultPageOrderListVoModel>().
                requestGetData("http://orders.example/timer/order-server/order/queryStoreOrderPage", params,
                        new OnSuccessCallback<ResultPageOrderListVoModel>() {
                            @Override
                            public void success(ResultPageOrderListVoModel resultPageOrderListVoModel) {
                                dismissProgressDialog();
                                // Both finish calls are made whatever the outcome, because this
                                // method serves the first load, pull-to-refresh and load-more, and
                                // the layout may be in either state.
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                                // Code 0 counts as success, and the rows are appended. Callers
                                // that want page one afresh must clear orderLists first. Any other
                                // code shows the server's message and keeps the rows already
                                // shown.
                                if (resultPageOrderListVoModel.getCode() == 0){
                                    orderLists.addAll(resultPageOrderListVoModel.getData().getList());
                                    mOrderAdapter.notifyDataSetChanged();
                                }else {
                                    ToastUtil.showLongStrToast(OrderListActivity.this,resultPageOrderListVoModel.getMsg());
                                }

                            }
                        }, new OnErrorCallback() {
                            @Override
                            public void error(Exception e) {
                                dismissProgressDialog();
                                // Rolling back only above page 1 keeps currentPage at 1 or more.
                                if (currentPage > 1) {
                                    currentPage--;
                                }
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                                ToastUtil.showShortServerToast(OrderListActivity.this);
                            }
                        });
    }

    @OnClick({R.id.activity_order_list_guke_iv, R.id.activity_order_list_guke_llayout, R.id.activity_order_list_data_iv, R.id.activity_order_list_data_llayout})
    public void onViewClicked(View view) {
        // The icons act as toggles. With a filter active they clear it and reload; otherwise they
        // open the same chooser as their row.
        switch (view.getId()) {
            case R.id.activity_order_list_guke_iv:
                if (isGuke){
                    isGuke = false;
                    mGukeIv.setImageResource(R.mipmap.smallarrow1);
                    mNameTv.setText("按客户查询订单");
                    currentPage = 1;
                    orderLists.clear();
                    mOrderAdapter.notifyDataSetChanged();
                    showDialog();
                    getData();

                }else {
                    // The static flag is set before the search screen starts. It holds the same
                    // constant that onMessageEvent matches to apply a chosen customer.
                    ExpertSearchCustomerActivity.flag = AppConstant.TUIKUANXUANZHEGUKE;
                    Intent intent = new Intent(OrderListActivity.this,ExpertSearchCustomerActivity.class);
                    startActivity(intent);
                }
                break;
            // Tapping the row always opens the search screen, even when a customer is already set.
            // A new selection replaces custId.
            case R.id.activity_order_list_guke_llayout:
                ExpertSearchCustomerActivity.flag = AppConstant.TUIKUANXUANZHEGUKE;
                Intent intent = new Intent(OrderListActivity.this,ExpertSearchCustomerActivity.class);
                startActivity(intent);
                break;
            case R.id.activity_order_list_data_iv:
                if (isData){
                    isData = false;
                    mDataIv.setImageResource(R.mipmap.smallarrow1);
                    mDataTv.setText("请选择订单日期");
                    currentPage = 1;
                    orderLists.clear();
                    mOrderAdapter.notifyDataSetChanged();
                    showDialog();
                    getData();
                }else {
                    selectDate();
                }
                break;
            // Tapping the row always opens the picker, so a date can be changed without clearing
            // it first.
            case R.id.activity_order_list_data_llayout:
                selectDate();
                break;
        }
    }

    public OrderListAdapter mOrderAdapter;
    public int currentPage = 1;
    public List<OrderListVoData> orderLists = new ArrayList<>();

    /**
     * 接受EventBus消息
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event){
        // For a customer selection, this sets the filter, shows the name, swaps the icon to the
        // clear icon and reloads from page 1.
        if (event.getCode() == AppConstant.TUIKUANXUANZHEGUKE){
            custId = event.getId();
            mNameTv.setText(event.getName());
            isGuke = true;
            mGukeIv.setImageResource(R.mipmap.del);
            currentPage = 1;
            orderLists.clear();
            mOrderAdapter.notifyDataSetChanged();
            showDialog();
            getData();
        }else if (event.getCode() == AppConstant.SHUXINGDIDAN){
            // Each order whose uuid equals the event id has every product set to state 2. The loop
            // does not stop at the first match.
            for (int i =0;i<orderLists.size();i++){
                if (event.getId().equals(orderLists.get(i).getUuid())){
                    for (int j =0;j<orderLists.get(i).getProductList().size();j++){
                        ((ProductListBean) orderLists.get(i).getProductList().get(j)).setProductState(2);
                    }
                    mOrderAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Answers true. onMessageEvent is the subscriber method this screen provides.
     */
    @Override
    public boolean haveEventBus() {
        return true;
    }
}
