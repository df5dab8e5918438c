/*
 * Lists appointment records for one specialist uuid in a RecyclerView inside a refresh layout.
 * newInstance stores the uuid as the string flag, and onCreate reads it back. initData builds the
 * adapter over mList, loads the records once, and then installs refresh handling with load-more
 * switched off. getData sends one request with no page number. A reply with code 0 appends its
 * data, any other code shows the server message, and a transport error shows a generic toast.
 */
package com.zalnomex.xmind.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseFragment;
import com.zalnomex.xmind.beans.ExperAppointmentListModel;
import com.zalnomex.xmind.beans.ExperAppointmentListVOData;
import com.zalnomex.xmind.ui.adapter.ExperAppointmentListAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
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

@SuppressLint("ValidFragment")
public class ExperAppointmentFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Sent to the server as specialistUuid. It stays null when the fragment was created without
     * arguments.
     */
    private String flag;
    ExperAppointmentListAdapter mAdapter;
    private List<ExperAppointmentListVOData> mList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_exper_appointment_layout;
    }

    @Override
    public boolean haveEventBus() {
        return false;
    }

    /**
     * Nothing to prepare here; all list setup and loading happen in initData.
     */
    @Override
    public void initView() {

    }

    public static ExperAppointmentFragment newInstance(String flag) {
        ExperAppointmentFragment fragment = new ExperAppointmentFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("flag", flag);
        fragment.setArguments(mBundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            flag = bundle.getString("flag");
        }
    }

    @Override
    public void initData() {
        // setData runs first so mAdapter exists before getData's success callback calls
        // notifyDataSetChanged on it.
        setData();
        showDialog();
        getData();
        // Load-more is disabled; getData sends no page number, so only pull-to-refresh reloads the
        // list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is emptied before reloading because the success callback only appends.
                // Without this the same records would appear twice after a refresh.
                mList.clear();
                mAdapter.notifyDataSetChanged();
                getData();
            }
        });
    }


    private void setData() {
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ExperAppointmentListAdapter(getActivity(), R.layout.adatper_expert_appointment_list_layout, mList);
        recycler.setAdapter(mAdapter);
    }

    public void getData() {
        showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("specialistUuid", flag);
        new EasyRequestUtil<ExperAppointmentListModel>().requestGetData("http://www.service.example/timer/bespeak/specialistVist/findappVisitById", map, new OnSuccessCallback<ExperAppointmentListModel>() {
            @Override
            public void success(ExperAppointmentListModel experAppointmentListModel) {
                dismissProgressDialog();
                // Both indicators are stopped on every reply, whatever the code, so a rejected
                // request does not leave the spinner running.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Code 0 counts as success, and the returned records are added after any already
                // in mList.
                if (experAppointmentListModel.getCode() == 0) {
                    mList.addAll(experAppointmentListModel.getData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showLongStrToast(getActivity(), experAppointmentListModel.getMsg());
                }

            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // On a transport failure the list is left unchanged and only a generic server
                // toast is shown.
                ToastUtil.showShortServerToast(getActivity());
            }
        });
    }
}
