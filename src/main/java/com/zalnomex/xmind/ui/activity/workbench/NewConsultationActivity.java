/*
 * Lists a customer's consultation records page by page under a header showing the customer's name
 * and avatar. initData takes id, name and seePath from intent extras, connects the adapter to
 * mHistoryConsultationLists and loads page 1 with a progress dialog. Pull-to-refresh clears the
 * list and resets to page 1, and load-more advances currentPage. Each successful response appends
 * its page to the shared list. Both callbacks end the refresh and load-more animations, whichever
 * one started the request.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.ConsultantSheetListData;
import com.zalnomex.xmind.beans.ConsultantSheetModel;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.HistoryConsultationAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ImageUrlUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewConsultationActivity extends BaseActivity {

    @BindView(R.id.act_operation_img_head)
    CircleImageView mImgHead;
    @BindView(R.id.act_operation_name_tv)
    TextView mNameTv;
    @BindView(R.id.adapter_operation_customew_layout_cardview)
    CardView mCardview;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.act_title)
    MyTitleView actTitle;
    private String id;
    private String name;
    private String seePath;
    private HistoryConsultationAdapter mHistoryConsultationAdapter;
    /**
     * Passed to the adapter in initData and only ever changed in place with clear and addAll, so
     * the adapter and this field always refer to the same list.
     */
    public List<ConsultantSheetListData> mHistoryConsultationLists = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_consultation;
    }

    @Override
    public boolean haveEventBus() {
        return false;
    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        seePath = getIntent().getStringExtra("seePath");
        actTitle.setTitle("咨询记录");
        mNameTv.setText(name);
        ImageUrlUtil.intoImage(this, mImgHead, seePath);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mHistoryConsultationAdapter = new HistoryConsultationAdapter(this, R.layout.adapter_history_consultation_layout, mHistoryConsultationLists);
        setEmptyView(mHistoryConsultationAdapter);
        mRecycler.setAdapter(mHistoryConsultationAdapter);
        initListener();
        showDialog();
        getData();
    }

    private void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                // Clearing and notifying before the request empties the view at once, so stale
                // rows are not mixed with the fresh page 1.
                mHistoryConsultationLists.clear();
                mHistoryConsultationAdapter.notifyDataSetChanged();
                getData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                currentPage++;
                getData();
            }
        });
    }

    /**
     * One-based page index sent as page.currentPage: reset to 1 on refresh, increased on load-more
     * and decreased again when a load-more fails.
     */
    private int currentPage = 1;

    private void getData() {
        EasyRequestUtil<ConsultantSheetModel> easyRequestUtil = new EasyRequestUtil<>();
        Map<String, Object> map = new HashMap<>();
        map.put("custUuid", id);
        map.put("page.currentPage", currentPage);
        // The page size is sent as the string "10", while currentPage is sent as an int.
        map.put("page.pageSize", "10");
        easyRequestUtil.requestGetData("http://api.example/timer/consultant/consultantSth/queryPage",
                map, new OnSuccessCallback<ConsultantSheetModel>() {
                    @Override
                    public void success(ConsultantSheetModel consultantSheetModel) {
                        dismissProgressDialog();
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // Responses with a non-zero code leave the list unchanged and show no
                        // message.
                        if (consultantSheetModel.getCode() == 0) {
                            mHistoryConsultationLists.addAll(consultantSheetModel.getData().getList());
                            mHistoryConsultationAdapter.notifyDataSetChanged();
                        }
                    }
                }, new OnErrorCallback() {
                    @Override
                    public void error(Exception e) {
                        dismissProgressDialog();
                        // Undoes the load-more increment so the next load-more asks for the same
                        // page again; for example, a failure on page 3 leaves currentPage at 2,
                        // and the retry requests 3. Page 1 is never decreased.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        ToastUtil.showLongStrToast(NewConsultationActivity.this, e.getMessage());
                    }
                });
    }
}
