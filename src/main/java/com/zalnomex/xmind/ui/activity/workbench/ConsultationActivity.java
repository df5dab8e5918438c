/*
 * Lists the current customer's past consultation sheets and opens the page for creating a new one.
 * initData requests the history first, then wires the click and refresh listeners while the reply
 * is pending. The request path is built from the supplier code in preferences and
 * CurrentCustomerActivity's static customer id. A successful reply fills the list, attaches a
 * fresh adapter, and shows or hides the history header.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.ConsultantSheetListData;
import com.zalnomex.xmind.beans.ConsultantSheetListModel;
import com.zalnomex.xmind.ui.adapter.HistoryConsultationAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.SpUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/*
问诊
 */
public class ConsultationActivity extends BaseActivity {


    @BindView(R.id.act_consultaion_back_iv)
    ImageView mBackIv;
    @BindView(R.id.act_consultation_establish_tv)
    TextView mEstablishTv;

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.act_consultation_establish_history_ll)
    LinearLayout mHistoryLl;
    private HistoryConsultationAdapter mHistoryConsultationAdapter;
    //历史记录
    public List<ConsultantSheetListData> mHistoryConsultationLists = new ArrayList<>();

    @Override
    public void initData() {
        getHistoryConsultationlist();
        initListener();
    }

    private void getHistoryConsultationlist() {
        // Both path parts are read each time this method runs, so every fetch uses the customer id
        // currently held by CurrentCustomerActivity.
        final String url = "http://www.backend.example/timer/consultant/consultantSth/getConsultantSheetList" + "/" + SpUtil.getInstance(this).getSpString("supplierCode", "") + "/"+ CurrentCustomerActivity.CurrentCustomerId;

        EasyRequestUtil<ConsultantSheetListModel> getHistoryConsultationListUtil = new EasyRequestUtil<>();
        getHistoryConsultationListUtil.requestData(url, new OnSuccessCallback<ConsultantSheetListModel>() {
            @Override
            public void success(ConsultantSheetListModel model) {
                // Only code 0 updates the screen. Any other code leaves the list and header as
                // they were and shows no message.
                if (model.getCode() == 0) {
                    mHistoryConsultationLists.clear();
                    mHistoryConsultationLists.addAll(model.getData());
                    // The layout manager and adapter are created on every successful reply rather
                    // than once, so each fetch puts a new adapter over the refreshed list.
                    mRecycler.setLayoutManager(new LinearLayoutManager(ConsultationActivity.this));
                    mHistoryConsultationAdapter = new HistoryConsultationAdapter(ConsultationActivity.this, R.layout.adapter_history_consultation_layout, mHistoryConsultationLists);
                    mRecycler.setAdapter(mHistoryConsultationAdapter);
                    // The header shows only when there is at least one sheet: for example, 2
                    // sheets show it and 0 hide it.
                    if (mHistoryConsultationLists.size() > 0) {
                        mHistoryLl.setVisibility(View.VISIBLE);
                    } else {
                        mHistoryLl.setVisibility(View.GONE);
                    }

                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception error) {
                // A network failure shows the exception message and leaves the current list in
                // place.
                ToastUtil.showLongStrToast(ConsultationActivity.this, error.getMessage());
            }
        });
    }

    public void initListener() {
        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mEstablishTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens CreateConsultionActivity without finishing this screen.
                Intent mIntent = new Intent(ConsultationActivity.this, CreateConsultionActivity.class);
                ConsultationActivity.this.startActivity(mIntent);
            }
        });
        // Both pull gestures are switched off, so the user cannot trigger the listener below while
        // they stay disabled. Its load-more branch would refetch the whole list rather than a next
        // page.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getHistoryConsultationlist();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_consultation;
    }

    @Override
    public boolean haveEventBus() {
        return false;
    }
}
