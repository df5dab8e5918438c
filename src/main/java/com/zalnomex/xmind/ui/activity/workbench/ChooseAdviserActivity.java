/*
 * Loads the advisers of the current store into a list. When one is tapped, it posts that adviser's
 * name and uuid on the default EventBus under code EDITSELEADVISEr and then closes. initData
 * builds the adapter over mAdviserList before it starts the fetch. The fetch refills that same
 * list, so the tap handler reads positions from the same data the rows were drawn from.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.AdviserListModel;
import com.zalnomex.xmind.beans.ChildItemListBeanXData;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.ConsultationFunctionListAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.SpUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseAdviserActivity extends BaseActivity {
    @BindView(R.id.act_title)
    MyTitleView mMyTitleView;
    @BindView(R.id.act_choose_adviser_recyclerview)
    RecyclerView mRecyclerview;
    private List<ChildItemListBeanXData> mAdviserList = new ArrayList<>();
    ConsultationFunctionListAdapter mConsultationFunctionListAdapter;

    @Override
    public boolean haveEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_choose_adviser;
    }

    @Override
    public void initData() {
        mMyTitleView.setTitle("选择顾问");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds mAdviserList itself, so getAdviserList must clear and addAll into it;
        // assigning a new list would leave the adapter showing stale rows.
        mConsultationFunctionListAdapter = new ConsultationFunctionListAdapter(this, R.layout.adapter_consultation_functionlist_layout, mAdviserList, true, false);
        mRecyclerview.setAdapter(mConsultationFunctionListAdapter);
        getAdviserList();
        initListenter();
    }

    private void initListenter() {
        mConsultationFunctionListAdapter.setMonConsultationFunctionListAdapter(new ConsultationFunctionListAdapter.onConsultationFunctionListAdapter() {
            @Override
            public void onEdit(int position, String content, String title) {

            }

            @Override
            public void onClick(int position) {
                // position indexes mAdviserList directly. Joining staffUuid with "" turns it into
                // a String whatever its declared type is.
                setChange(mAdviserList.get(position).getStaffName(), ""+mAdviserList.get(position).getStaffUuid());
                // The event is posted before finish, so subscribers get the chosen adviser while
                // this screen is closing.
                finish();
            }
        });
    }

    private void getAdviserList() {
        // The store uuid comes from shared preferences under the key "storeuuid".
        String url = "http://www.store-api.example/timer/system/staff/getAdviserList/" + SpUtil.getInstance(mContext).getSpString("storeuuid", "");
        new EasyRequestUtil<AdviserListModel>().requestData(url, new OnSuccessCallback<AdviserListModel>() {
            @Override
            public void success(AdviserListModel response) {
                dismissProgressDialog();
                // A code of 0 counts as success and replaces the whole list. Any other code shows
                // the server's msg and leaves the current rows untouched.
                if (response.getCode() == 0) {
                    mAdviserList.clear();
                    mAdviserList.addAll(response.getData());
                    mConsultationFunctionListAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showLongStrToast(ChooseAdviserActivity.this, response.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                // A transport failure gets the generic server toast, and the list stays as it was.
                ToastUtil.showShortServerToast(ChooseAdviserActivity.this);
            }
        });
    }

    /**
     * value becomes the event's name and value2 its id. Subscribers tell this selection apart from
     * other events by the EDITSELEADVISEr code.
     */
    private void setChange(String value, String value2) {
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setCode(AppConstant.EDITSELEADVISEr);
        messageEvent.setName(value);
        messageEvent.setId(value2);
        EventBus.getDefault().post(messageEvent);
    }
}
