/*
 * Shows a customer's return-visit records ten per page, under a header with the avatar and name
 * from the intent. initData fills the header, builds UserReturnvistAdapter over list, wires
 * refresh and load-more, then shows a progress dialog and requests page 1. Each request sends
 * custUuid, currentPage, a page size of 10 and version 1. A reply is appended to list and the
 * adapter notified. A failure lowers a raised page again, toasts the exception message and closes
 * both spinners.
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
import com.zalnomex.xmind.beans.ReturnVisitRecordVO;
import com.zalnomex.xmind.beans.ReturnVisitRecordVOPage;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.UserReturnvistAdapter;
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

/**
 * 描述:用户档案====》回访记录
 */
public class CustomerArchivesReturnvisitActivity extends BaseActivity {

    @BindView(R.id.act_title)
    MyTitleView actTitle;
    @BindView(R.id.act_operation_img_head)
    CircleImageView mImgHead;//头像
    @BindView(R.id.layout_user_data_layout_name_tv)
    TextView mNameTv;//用户姓名
    @BindView(R.id.act_operation_name_tv)
    TextView actOperationNameTv;
    @BindView(R.id.adapter_operation_customew_layout_cardview)
    CardView adapterOperationCustomewLayoutCardview;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    UserReturnvistAdapter mNursingAdapter;
    /**
     * The adapter holds this same list, so every clear or addAll here is followed by
     * notifyDataSetChanged.
     */
    List<ReturnVisitRecordVO> list = new ArrayList<>();
    private String id;
    private int currentPage = 1;
    private String name;
    private String seePath;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_archives_returnvisit;
    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        seePath = getIntent().getStringExtra("seePath");
        // Only the name is shown here; no phone number is read from the intent.
        mNameTv.setText(name);
        ImageUrlUtil.intoImage(CustomerArchivesReturnvisitActivity.this, mImgHead, seePath);
        actTitle.setTitle("回访记录");
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter also receives the customer's name, besides the shared list.
        mNursingAdapter = new UserReturnvistAdapter(this, R.layout.adtaper_customer_archives_treatment_list_layout, list, name);
        setEmptyView(mNursingAdapter);
        mRecycler.setAdapter(mNursingAdapter);
        initListener();
        // Both callbacks of getData call dismissProgressDialog, closing this dialog whichever way
        // the first request ends.
        showDialog();
        getData();
    }

    private void getData() {
        EasyRequestUtil<ReturnVisitRecordVOPage> easyRequestUtil = new EasyRequestUtil<>();
        Map<String, Object> map = new HashMap<>();
        map.put("custUuid", id);
        map.put("page.currentPage", currentPage);
        map.put("page.pageSize", "10");
        map.put("version", "1");
        easyRequestUtil.requestGetData("http://www.backend.example/timer/operation-server/returnVisit/pc/getReturnVisitRecordPage", map, new OnSuccessCallback<ReturnVisitRecordVOPage>() {
            @Override
            public void success(ReturnVisitRecordVOPage data) {
                dismissProgressDialog();
                // Appending without a status or empty-page check means an empty load-more leaves
                // currentPage on the page it just asked for.
                list.addAll(data.getData().getList());
                mNursingAdapter.notifyDataSetChanged();
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                // Example: load-more raises the page from 4 to 5 and the request fails, so it
                // returns to 4 and the next load-more asks for 5 again; page 1 is never lowered.
                if (currentPage > 1) {
                    currentPage--;
                }
                ToastUtil.showLongStrToast(CustomerArchivesReturnvisitActivity.this, e.getMessage());
                // unbind nulls this field, so a reply that arrives after the views were released
                // skips the spinner calls.
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * 刷新监听
     */
    private void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing and notifying before the page reset and request empties the screen at
                // once, so the page-1 reply is not added after stale rows.
                list.clear();
                mNursingAdapter.notifyDataSetChanged();
                currentPage = 1;
                getData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                currentPage++;
                getData();
            }
        });
    }

    @Override
    public boolean haveEventBus() {
        return false;
    }

}
