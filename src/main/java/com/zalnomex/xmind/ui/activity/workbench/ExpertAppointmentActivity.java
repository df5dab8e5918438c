/*
 * Shows one appointment order for a customer, with the customer's name at the top and a vertical
 * list of its sub-visit entries below. initData reads the visit uuid, customer uuid and customer
 * name from the launching Intent. setData then attaches an adapter over mList before getData
 * fetches the entries for the visit uuid and appends them. This order matters because the success
 * callback calls notifyDataSetChanged on the adapter that setData creates. A nonzero response code
 * shows the server's message as a long toast, and a request error shows a short server toast.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.ExperAppointmentListModel;
import com.zalnomex.xmind.beans.ExperAppointmentListVOData;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.ExperAppointmentAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpertAppointmentActivity extends BaseActivity {
    @BindView(R.id.act_title)
    MyTitleView mMyTitle;
    @BindView(R.id.act_edit_appointment_name_tv)
    TextView mNameTv;
    @BindView(R.id.act_edit_appointment_name_iv)
    ImageView mNameIv;
    @BindView(R.id.act_edit_appointment_name_ll)
    LinearLayout mNameLl;
    @BindView(R.id.act_edit_appointment_recyclerview)
    RecyclerView mRecyclerview;

    /**
     * Filled from Intent extras in initData, and any missing extra stays null. CustUuid is handed
     * on to the adapter.
     */
    private String specialistVisitUuid, CustUuid, CustName;
    /**
     * The adapter holds this same list by reference, so entries appended here show up after
     * notifyDataSetChanged. The list is only appended to and is never replaced.
     */
    private List<ExperAppointmentListVOData> mList = new ArrayList<>();
    ExperAppointmentAdapter mAdapter;

    /**
     * Reached through the binder's debouncing listener; tapping the name row simply closes the
     * screen.
     */
    @OnClick({R.id.act_edit_appointment_name_ll})
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_expert_appointment;
    }

    @Override
    public boolean haveEventBus() {
        return true;
    }

    @Override
    public void initData() {
        mMyTitle.setTitle("预约单");
        specialistVisitUuid = getIntent().getStringExtra("specialistVisitUuid");
        CustUuid = getIntent().getStringExtra("CustUuid");
        CustName = getIntent().getStringExtra("CustName");
        mNameTv.setText(CustName);
        // Turns off the list's own nested scrolling so it scrolls together with its parent.
        mRecyclerview.setNestedScrollingEnabled(false);
        setData();
        getData();
    }

    public void getData() {
        String url = "https://www.appointments.example/timer/bespeak/specialistVist/findVisitSonByVisitId";
        Map<String, Object> map = new HashMap<>();
        map.put("specialistVisitUuid", specialistVisitUuid);
        new EasyRequestUtil<ExperAppointmentListModel>().requestGetData(url, map, new OnSuccessCallback<ExperAppointmentListModel>() {
            @Override
            public void success(ExperAppointmentListModel model) {
                // Code 0 means success. Results are appended rather than replacing old ones, so
                // each further getData call adds its entries after the existing ones.
                if (model.getCode() == 0) {
                    mList.addAll(model.getData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showLongStrToast(ExpertAppointmentActivity.this, model.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                ToastUtil.showShortServerToast(ExpertAppointmentActivity.this);
            }
        });
    }

    private void setData() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ExperAppointmentAdapter(this, R.layout.adatper_expert_appointment_layout, mList, CustUuid);
        mRecyclerview.setAdapter(mAdapter);
    }
}
