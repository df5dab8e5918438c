/*
 * Lists the appointments booked against one expert visit for a chosen date. initData reads the
 * visit uuid and attaches the adapter to mNotStoreAppointmentLists. It then calls getTime(false)
 * to load the visit's dates. If at least one date comes back, the first becomes time and
 * getAppointmentlist loads that day's entries. Tapping the date row opens a SinglePicker over
 * datelist, fetching the dates first if the list is empty, and picking a date clears the list and
 * reloads it. An entry leaves the list after an adapter row's delete request succeeds, or when a
 * DELYUYUE MessageEvent with a matching uuid arrives.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.annotation.SuppressLint;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.ExpertAppointmentData;
import com.zalnomex.xmind.beans.ExpertAppointmentTimeModel;
import com.zalnomex.xmind.beans.ExpertAppointmentVoModel;
import com.zalnomex.xmind.beans.ResponseNoModel;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.ExperAppointmentListDetailAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExperAppointmentListDetailsActivity extends BaseActivity {

    @BindView(R.id.act_title)
    MyTitleView actTitle;
    @BindView(R.id.act_appointment_list_time_tv)
    TextView mTimeTv;
    @BindView(R.id.act_appointment_list_time_ll)
    LinearLayout mTimeLl;
    private ExperAppointmentListDetailAdapter mAppointmentListAdapter; //适配器
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Backing list shared with the adapter by reference, so each add, remove or clear here is
     * followed by notifyDataSetChanged for the rows to update.
     */
    public List<ExpertAppointmentData> mNotStoreAppointmentLists = new ArrayList<>();
    /**
     * Static, so the chosen date is shared by every instance of this class. It is the dateOfVisit
     * query value and decides the picker's preselected row.
     */
    public static String time; //时间
    public String specialistVisitUuid;
    private SinglePicker<String> picker;
    /**
     * Date strings filled by getTime; each successful fetch appends to this list.
     */
    List<String> datelist = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_exper_appointment_list_details;
    }

    @Override
    public void initData() {
        actTitle.setTitle("预约列表");
        specialistVisitUuid = getIntent().getStringExtra("specialistVisitUuid");
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAppointmentListAdapter = new ExperAppointmentListDetailAdapter(this, R.layout.adapter_exper_appointment_list_layout, mNotStoreAppointmentLists);
        mRecycler.setAdapter(mAppointmentListAdapter);
        mRecycler.scrollToPosition(0);
        //获取时间列表
        getTime(false);
        // The list request sends only the visit uuid and the date, with no paging value, so
        // load-more is turned off.
        refreshLayout.setEnableLoadMore(false);
        /**
         * 取消预约的监听
         */
        mAppointmentListAdapter.setmOnExperAppointmentListDetailAdapterListener(new ExperAppointmentListDetailAdapter.OnExperAppointmentListDetailAdapterListener() {
            @Override
            public void onChange2(int i) {
                // Clears the selection on every entry; the index argument is not used.
                for (int j = 0; j < mNotStoreAppointmentLists.size(); j++) {
                    mNotStoreAppointmentLists.get(j).setSelect(false);
                }
            }

            @Override
            public void onDel(ExpertAppointmentData item, int i) {
                // Removal from the list waits for the server to confirm, inside getDel's success
                // callback.
                getDel(item.getSpecialistBespeakUuid(), item);
            }

            @Override
            public void onChange(int i) {
                // Makes i the only selected entry: with three entries and i=1, entries 0 and 2 end
                // false and entry 1 true.
                for (int j = 0; j < mNotStoreAppointmentLists.size(); j++) {
                    mNotStoreAppointmentLists.get(j).setSelect(false);
                }
                mNotStoreAppointmentLists.get(i).setSelect(true);
            }
        });
    }

    /**
     * 删除这条预约
     */
    private void getDel(String specialistBespeakUuid, ExpertAppointmentData item) {
        showDialog();
        HashMap<String, Object> map = new HashMap<>();
        String url = "http://www.backend.example/timer/bespeak/specialistBespeak/deleteSpecialistBespeak/" + specialistBespeakUuid;
        new EasyRequestUtil().requestData(url, map, new OnSuccessCallback<ResponseNoModel>() {
            @Override
            public void success(ResponseNoModel responseNoModel) {
                dismissProgressDialog();
                if (responseNoModel.getCode() == 0) {
                    // Removes by object identity, so the row's position is not needed; the whole
                    // list is then redrawn.
                    mNotStoreAppointmentLists.remove(item);
                    mAppointmentListAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showLongStrToast(ExperAppointmentListDetailsActivity.this, responseNoModel.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                ToastUtil.showShortServerToast(ExperAppointmentListDetailsActivity.this);
            }
        });
    }

    /**
     * 预约列表
     */
    private void getAppointmentlist() {
        Map<String, Object> map = new HashMap<>();
        map.put("specialistVisitUuid", specialistVisitUuid); //专家预约列表uuid
        // Reads the static time, which getTime or the picker sets before calling this method.
        map.put("dateOfVisit", time);
        new EasyRequestUtil().requestGetData("http://www.backend.example/timer/bespeak/specialistBespeak/findSpecialistBespeakList", map, new OnSuccessCallback<ExpertAppointmentVoModel>() {
            @Override
            public void success(ExpertAppointmentVoModel model) {
                if (model.getCode() == 0) {
                    // Results are appended, so the picker clears the list before reloading; the
                    // first load starts from an empty list.
                    mNotStoreAppointmentLists.addAll(model.getData());
                    mAppointmentListAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showLongStrToast(ExperAppointmentListDetailsActivity.this, model.getMsg());
                }
                // Both the refresh and load-more indicators are ended in both callbacks, so the
                // layout leaves its loading state on success, server error or network failure
                // alike.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ToastUtil.showShortServerToast(ExperAppointmentListDetailsActivity.this);
            }
        });
    }

    @Override
    public boolean haveEventBus() {
        // Returns true because onMessageEvent has to receive the delete events posted by the
        // details screen.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        //删除预约
        if (messageEvent.getCode() == AppConstant.DELYUYUE) {
            for (int i = 0; i < mNotStoreAppointmentLists.size(); i++) {
                // The event id is the deleted appointment's uuid; the loop returns at the first
                // match, so each event removes at most one entry.
                if (mNotStoreAppointmentLists.get(i).getSpecialistBespeakUuid().equals(messageEvent.getId())) {
                    mNotStoreAppointmentLists.remove(i);
                    mAppointmentListAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }

    }

    @OnClick(R.id.act_appointment_list_time_ll)
    public void onViewClicked() {
        // With dates already loaded the picker opens at once; otherwise getTime(true) fetches the
        // dates and opens the picker in its success callback.
        if (datelist.size() > 0) {
            selectDate();
        } else {
            getTime(true);
        }
    }

    /**
     * When select is true, the picker opens once the dates arrive. When it is false, the first
     * date is chosen and its appointments are loaded, and nothing further happens if no dates were
     * returned.
     */
    private void getTime(boolean select) {
        Map<String, Object> map = new HashMap<>();
        map.put("specialistVisitUuid", specialistVisitUuid); //专家预约列表uuid
        new EasyRequestUtil().requestGetData("http://www.backend.example/timer/bespeak/specialistVist/findDateListByVisitId", map, new OnSuccessCallback<ExpertAppointmentTimeModel>() {
            @Override
            public void success(ExpertAppointmentTimeModel model) {
                if (model.getCode() == 0) {
                    datelist.addAll(model.getData());
                    if (select) {
                        selectDate();
                    } else {
                        if (datelist.size() > 0) {
                            time = datelist.get(0);
                            mTimeTv.setText("" + time);
                            getAppointmentlist();
                        }

                    }
                } else {
                    ToastUtil.showLongStrToast(ExperAppointmentListDetailsActivity.this, model.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                ToastUtil.showShortServerToast(ExperAppointmentListDetailsActivity.this);
            }
        });
    }


    /**
     * 选择时间
     */
    @SuppressLint("ResourceAsColor")
    public void selectDate() {
        // A fresh picker is built on each call over the current contents of datelist.
        picker = new SinglePicker<>(this, datelist);
        picker.setCanLoop(false);//禁止循环
        picker.setTopBackgroundColor(0xFFFFFFFF);
        picker.setTopHeight(32);
        picker.setTopLineColor(0xFFEEEEEE);
        picker.setTopLineHeight(1);
        picker.setCancelTextColor(0xff999999);
        picker.setCancelTextSize(16);
        picker.setSubmitTextColor(0xff108ee9);
        picker.setSubmitTextSize(16);
        picker.setSelectedTextColor(0xff333333);
        picker.setUnSelectedTextColor(0xc9999999);
        picker.setWheelModeEnable(false);
        LineConfig config = new LineConfig();
        config.setColor(ContextCompat.getColor(this, R.color.color_eeeeee));//线颜色
        config.setAlpha(120);//线透明度
        picker.setLineConfig(config);
        picker.setItemWidth(200);
        picker.setBackgroundColor(0xFFFFFFFF);
        // indexOf returns -1 when time is not in datelist (for example, while it is still null),
        // and Math.max turns that into 0, so the first date is preselected.
        picker.setSelectedIndex(Math.max(0, datelist.indexOf(time)));
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                mTimeTv.setText(item);
                time = item;
                // Clearing before the reload is needed because getAppointmentlist appends;
                // otherwise the previous date's rows would stay above the new ones.
                mNotStoreAppointmentLists.clear();
                mAppointmentListAdapter.notifyDataSetChanged();
                getAppointmentlist();
            }
        });
        picker.show();
    }
}
