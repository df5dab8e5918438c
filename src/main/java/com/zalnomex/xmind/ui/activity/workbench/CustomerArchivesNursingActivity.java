/*
 * Shows a customer's nursing plans ten per page, under a header with the avatar, the name and a
 * masked phone number taken from the intent. initData publishes this instance in the static field,
 * fills the header and builds NursingAdapter over list. It then wires refresh and load-more, shows
 * a progress dialog and asks for page 1. Refresh empties list and resets currentPage to 1, while
 * load-more raises it first. Every reply appends to list; a failure lowers the page again, toasts
 * the exception message and stops both spinners.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.OperationPlanVO;
import com.zalnomex.xmind.beans.OperationPlanVOPage;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.NursingAdapter;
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
 * 描述:用户档案====》护理计划
 */
public class CustomerArchivesNursingActivity extends BaseActivity {

    @BindView(R.id.act_title)
    MyTitleView actTitle;
    @BindView(R.id.act_operation_img_head)
    CircleImageView mImgHead;//头像
    @BindView(R.id.layout_user_data_layout_name_tv)
    TextView mNameTv;//用户姓名
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    NursingAdapter mNursingAdapter;
    /**
     * Shared with the adapter by reference, so changes here show only after notifyDataSetChanged.
     */
    List<OperationPlanVO> list = new ArrayList<>();
    private String id;
    private int currentPage = 1;
    private String name;
    private String phone;
    private String seePath;
    private String phoneString;

    /**
     * initData points this static handle at the newest instance. onDestroy clears it when it still points here.
     */
    public static CustomerArchivesNursingActivity customerArchivesNursingActivity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_archives_nursing;
    }

    @Override
    public void initData() {
        customerArchivesNursingActivity = this;
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        phone = getIntent().getStringExtra("phone");
        seePath = getIntent().getStringExtra("seePath");
        // Any run of eleven digits keeps its first three and last four, so 13812345678 becomes
        // 138****5678; text with no such run is left as is.
        phoneString = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        mNameTv.setText(name + " " + phoneString);
        ImageUrlUtil.intoImage(CustomerArchivesNursingActivity.this, mImgHead, seePath);
        actTitle.setTitle("护理计划");
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter also receives the customer's name and id, besides the shared list.
        mNursingAdapter = new NursingAdapter(this, R.layout.adapter_customer_archives_nursing_layout, list, name, id);
        setEmptyView(mNursingAdapter);
        mRecycler.setAdapter(mNursingAdapter);
        initListener();
        // The dialog opened here is closed by dismissProgressDialog in both callbacks of getData.
        showDialog();
        getData();
    }

    private void getData() {
        EasyRequestUtil<OperationPlanVOPage> easyRequestUtil = new EasyRequestUtil<>();
        Map<String, Object> map = new HashMap<>();
        map.put("custUuid", id);
        map.put("page.currentPage", currentPage);
        map.put("page.pageSize", "10");
        easyRequestUtil.requestGetData("http://www.backend.example/timer/operation-server/operation/queryOperationPlanPage", map, new OnSuccessCallback<OperationPlanVOPage>() {
            @Override
            public void success(OperationPlanVOPage data) {
                dismissProgressDialog();
                // The reply is appended without checking a status code or an empty page, so a
                // load-more that returns nothing leaves currentPage on the page just asked for.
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
                ToastUtil.showLongStrToast(CustomerArchivesNursingActivity.this, e.getMessage());
                // Example: load-more moves the page from 2 to 3 and the request fails, so it goes
                // back to 2 and the next load-more retries 3.
                if (currentPage > 1) {
                    currentPage--;
                }
                // unbind nulls this field, so the check skips the spinner calls when a reply comes
                // after the views were released.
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
                // The list is emptied and the adapter told before the new request, so stale rows
                // vanish at once.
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

    @Override
    protected void onDestroy() {
        // The identity check keeps an older instance's destruction from wiping the handle that a
        // newer instance set in initData.
        if (customerArchivesNursingActivity == this) {
            customerArchivesNursingActivity = null;
        }
        super.onDestroy();
    }

}
