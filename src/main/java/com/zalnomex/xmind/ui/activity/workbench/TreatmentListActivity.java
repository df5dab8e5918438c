/*
 * Shows one customer's treatment records as a paged list. The customer's id, name, phone and
 * avatar path come from the intent, and the header shows the name with a masked phone beside the
 * avatar. The refresh layout drives paging: pull-to-refresh sets currentPage to 1 and load-more
 * increments it before calling getData. The success callback then clears the list only for page 1
 * and appends otherwise. A failed request moves currentPage back, so the page number stays aligned
 * with the data already shown.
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
import com.zalnomex.xmind.beans.OperationSheetPageVO;
import com.zalnomex.xmind.beans.OperationSheetPageVOModel;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.TreatmentReturnvistAdapter;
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

public class TreatmentListActivity extends BaseActivity {


    @BindView(R.id.act_title)
    MyTitleView actTitle;
    @BindView(R.id.act_operation_img_head)
    CircleImageView mImgHead;
    /**
     * Besides the record list, the adapter is also given the customer's name, phone and avatar
     * path from the intent.
     */
    TreatmentReturnvistAdapter mNursingAdapter;
    @BindView(R.id.layout_user_data_layout_name_tv)
    TextView mNameTv;
    @BindView(R.id.act_operation_name_tv)
    TextView actOperationNameTv;
    @BindView(R.id.adapter_operation_customew_layout_cardview)
    CardView adapterOperationCustomewLayoutCardview;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private String id;
    private String name;
    private String phone;
    private String seePath;

    /**
     * The adapter shows this list. getData changes it in place and then notifies the adapter.
     */
    List<OperationSheetPageVO> list = new ArrayList<>();

    /**
     * This is a 1-based page number, sent as page.currentPage on each request. It is changed
     * before a request is made and rolled back if that request fails.
     */
    private int currentPage = 1;
    @Override
    public void initData() {

        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        phone = getIntent().getStringExtra("phone");
        seePath = getIntent().getStringExtra("seePath");

        // 隐藏手机号中间四位
        String phoneStr = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        // For example, 13812345678 becomes 138****5678. A phone string that contains no run of
        // eleven digits is shown unchanged.
        mNameTv.setText(name + " " + phoneStr);

        ImageUrlUtil.intoImage(this, mImgHead, seePath);

        actTitle.setTitle("治疗记录");

        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mNursingAdapter = new TreatmentReturnvistAdapter(this, R.layout.adtaper_customer_archives_treatment_list_layout, list, name, phone, seePath);
        setEmptyView(mNursingAdapter);
        mRecycler.setAdapter(mNursingAdapter);

        initListener();

        // The dialog is shown only for the first load. Refresh and load-more rely on the refresh
        // layout's own indicator, but both callbacks still call dismissProgressDialog.
        showDialog();
        getData();

    }

    /**
     * Requests one page of records for the customer, 10 per page, at the current page number. The
     * result is merged into list.
     */
    private void getData() {
        EasyRequestUtil<OperationSheetPageVOModel> requestData = new EasyRequestUtil<>();
        Map<String, Object> map = new HashMap<>();
        map.put("custUuid", id);
        map.put("page.currentPage", currentPage);
        map.put("page.pageSize", "10");
        String path = "https://www.server.example/timer/operation-server/operation/queryOperationSheetPageVersion2";


        requestData.requestGetData(path, map, new OnSuccessCallback<OperationSheetPageVOModel>() {
            @Override
            public void success(OperationSheetPageVOModel operationSheetPageVOModel) {

                dismissProgressDialog();
                // Page 1 replaces the contents and later pages append. For example, a refresh
                // loads records 1 to 10, and the next load-more, for page 2, adds records 11 to
                // 20.
                if (currentPage == 1) {
                    list.clear();
                }
                list.addAll(operationSheetPageVOModel.getData().getList());
                mNursingAdapter.notifyDataSetChanged();
                //  刷新工作完成后，需要调用以下方法告知刷新结束
                if (mRefreshLayout != null) {
                    // Both finish calls are made because the same callback serves refresh and
                    // load-more, so whichever indicator is running stops.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {

                dismissProgressDialog();
                ToastUtil.showLongStrToast(TreatmentListActivity.this, e.getMessage());
                // For example, if a load-more from page 2 to page 3 fails, currentPage goes back
                // to 2 and the next load-more asks for page 3 again. Page 1 is never decremented.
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

                // Resetting to 1 makes the success callback clear the old rows before adding the
                // fresh first page.
                currentPage = 1;
                getData();

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The next page is chosen before the request. The error callback undoes this step.
                currentPage++;
                getData();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_archives_returnvisit;
    }

    @Override
    public boolean haveEventBus() {
        // Tells BaseActivity that this screen does not use EventBus.
        return false;
    }
}
