/*
 * Shows the appointment choices for one customer in a list, fetched once when the screen starts.
 * initData reads the customer UUID from the intent, attaches an adapter that shares
 * mChooseDataLists, requests the data, then registers listeners. The success callback refills that
 * shared list and notifies the adapter, and the adapter's open/close callback flips a flag on one
 * item and redraws.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.BespeakChoiceListVo;
import com.zalnomex.xmind.beans.BespeakChoiceListVoModel;
import com.zalnomex.xmind.ui.adapter.ProjectChooseAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ChooseAppointmentProjectActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.act_choose_appointment_project_back_iv)
    ImageView mBackIv;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    public ProjectChooseAdapter mAdapter;
    /**
     * The adapter is built with this same list object, so it is cleared and refilled in place,
     * never reassigned, or the adapter would keep showing the old list.
     */
    public List<BespeakChoiceListVo> mChooseDataLists = new ArrayList<>();
    private String CustomerUuid = "";


    @Override
    public void initData() {
        // Read before getData, because the request path ends with this value after the supplier
        // code.
        CustomerUuid = getIntent().getStringExtra("CustomerUuid");
        //初始化布局
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ProjectChooseAdapter(this, R.layout.adapter_project_choose_layout, mChooseDataLists);
        mRecycler.setAdapter(mAdapter);

        getData();
        //初始化监听器
        initListenter();
    }

    /**
     * 获取数据
     */
    private void getData() {
        String url = "http://www.service.example/timer/bespeak/getBespeakChoiceList/" + getSupplierCode() + "/" + CustomerUuid;

        EasyRequestUtil<BespeakChoiceListVoModel> easyRequestUtil = new EasyRequestUtil<>();
        easyRequestUtil.requestGETData(url, new OnSuccessCallback<BespeakChoiceListVoModel>() {
            @Override
            public void success(BespeakChoiceListVoModel model) {
                dismissProgressDialog();
                // A code of 0 marks success; any other code shows the server's message and leaves
                // the current list untouched.
                if (model.getCode() == 0) {
                    mChooseDataLists.clear();
                    mChooseDataLists.addAll(model.getData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showShortToast(mContext, model.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                ToastUtil.showShortServerToast(mContext);
            }
        });
    }


    /**
     * 初始化监听器
     */
    private void initListenter() {
        //关闭刷新和加载
        mRefreshLayout.setEnableRefresh(false);
        // Pull-to-refresh and load-more are both off, so the single request from initData is the
        // only load this screen makes.
        mRefreshLayout.setEnableLoadMore(false);

        //关闭事件
        mBackIv.setOnClickListener(this);

        //adapter初始化
        mAdapter.setmOnProjectChooseAdapterListener(new ProjectChooseAdapter.OnProjectChooseAdapterListener() {
            @Override
            public void chang(boolean isOpen, int position) {
                // The adapter reports the row position and its new open state; the state is kept
                // on the list item, and the whole list is then redrawn.
                mChooseDataLists.get(position).setOpen(isOpen);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the back icon is registered with this listener, so it is the only case handled.
            case R.id.act_choose_appointment_project_back_iv:
                finish();
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_choose_appointment_pruject;
    }


    @Override
    public boolean haveEventBus() {
        return true;
    }

}
