/*
 * Shows a picker list of either staff members or rooms and reports the user's choice back over
 * EventBus. The "flag" intent extra picks both the request URL in getDate and how each response
 * row is turned into a ChooseData. initData reads the extras, builds the list and adapter over
 * mAdviserList, then starts the asynchronous load; the success callback refills that same list in
 * place. A tap turns the chosen row into a MessageEvent whose code is the flag, posts it and
 * closes the screen.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.ChooseData;
import com.zalnomex.xmind.beans.CustServerItemListMode;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.SelectAccessoryAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.SpUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @ Description 选择员工或房间
 */
public class SelectAccessoryActivity extends BaseActivity {

    @BindView(R.id.act_title)
    MyTitleView mMyTitleView;//标题
    @BindView(R.id.act_choose_adviser_recyclerview)
    RecyclerView mRecyclerview;
    /**
     * This one instance is handed to the adapter, so the load callback must clear and refill it
     * rather than replace it, or the adapter would keep showing the old list.
     */
    private List<ChooseData> mAdviserList = new ArrayList<>();
    SelectAccessoryAdapter mConsultationFunctionListAdapter;
    /**
     * Starts in staff mode. It is also copied into the posted event's code, so a subscriber can
     * tell which kind of picker answered.
     */
    private int flag = AppConstant.SELECTACCESSORY;
    /**
     * Staff mode appends this to the request path after the store uuid.
     */
    private String id;
    @Override
    public int getLayoutId() {
        return R.layout.act_choose_adviser;
    }

    @Override
    public boolean haveEventBus() {
        return true;
    }

    @Override
    public void initData() {
        // A missing "flag" extra falls back to staff mode. "id" and "name" are null when absent.
        flag = getIntent().getIntExtra("flag",AppConstant.SELECTACCESSORY);
        id = getIntent().getStringExtra("id");
        String name = getIntent().getStringExtra("name");
        mMyTitleView.setTitle(name);//标题

        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before getDate runs, because the success callback calls
        // notifyDataSetChanged on it.
        mConsultationFunctionListAdapter = new SelectAccessoryAdapter(this, R.layout.adapter_select_accessory_layout, mAdviserList);
        mRecyclerview.setAdapter(mConsultationFunctionListAdapter);

        getDate();
        initListenter();
    }

    private void initListenter() {

        mConsultationFunctionListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
             // Arguments go by position. The row's title becomes the event name, its id the event
             // id, and its count turned to text becomes the message (num 3 gives "3"). Its time
             // and spec-type string fill the event's time and specTypeStr.
             setMessage(mAdviserList.get(position).getBespeakType(),mAdviserList.get(position).getId(), mAdviserList.get(position).getTitle(),mAdviserList.get(position).getSeePath(),mAdviserList.get(position).getSetSpecType(),mAdviserList.get(position).getNum()+"",mAdviserList.get(position).getTime(),mAdviserList.get(position).getSpecTypeString());
             // The event is posted synchronously before finish, so the screen is closed only after
             // subscribers have been reached.
             finish();
            }
        });

    }
    /**
     * Parameter names don't describe their contents. The second argument is stored as the id, the
     * third as the name, the sixth as the message, the seventh as the time and the eighth as the
     * spec-type text.
     */
    private void setMessage(int bespeakType,String str, String time,String seePath,int specType,String specTypeStr,String time2,String time3){
        MessageEvent mMessageEvent = new MessageEvent();
        mMessageEvent.setBespeakType(bespeakType);
        mMessageEvent.setCode(flag);
        mMessageEvent.setName(time);
        mMessageEvent.setSeePath(seePath);
        mMessageEvent.setId(str);
        mMessageEvent.setMessage(specTypeStr);
        mMessageEvent.setSpecType(specType);
        mMessageEvent.setTime(time2);
        mMessageEvent.setSpecTypeStr(time3);

        EventBus.getDefault().post(mMessageEvent);
    }

    private void getDate() {
        // The loading dialog shown here is closed by both the success and the error callbacks.
        showDialog();
        String storeInfoData = null;
        // Staff rows are fetched by store uuid and the passed id. Rooms use the "storeuuid" value
        // saved in preferences, or an empty string if none is stored.
        if (flag == AppConstant.SELECTACCESSORY) {//员工
             storeInfoData = "http://www.server.example/timer/system/staff/getStoreStaffList/"+getStoreInfoUuid()+"/"+this.id;
        } else if(flag == AppConstant.SELECTACCESSORYROOM) {//房间
            storeInfoData = "http://www.server.example/timer/system/store/getRoom/"+SpUtil.getInstance(mContext).getSpString("storeuuid","");
        }
        new EasyRequestUtil<CustServerItemListMode>()
                .requestData(storeInfoData, new OnSuccessCallback<CustServerItemListMode>() {
                    @Override
                    public void success(CustServerItemListMode customDetailsMode) {
                        dismissProgressDialog();
                        // The list is cleared before refilling, so a repeated load replaces the
                        // rows instead of appending duplicates. An empty response leaves an empty
                        // list.
                        mAdviserList.clear();
                        for (int i = 0; i < customDetailsMode.getData().size(); i++) {
                            ChooseData mChooseData = new ChooseData();
                            // Staff rows carry a seePath, a staff name and a staff uuid. Room rows
                            // set only the name and the uuid, so their other ChooseData fields
                            // keep their defaults.
                            if (flag == AppConstant.SELECTACCESSORY) {//员工
                                mChooseData.setSeePath((customDetailsMode.getData().get(i).getSeePath()));
                                mChooseData.setTitle(customDetailsMode.getData().get(i).getStaffName());
                                mChooseData.setId(customDetailsMode.getData().get(i).getStaffUuid());

                            } else if (flag == AppConstant.SELECTACCESSORYROOM) {//房间
                                mChooseData.setTitle(customDetailsMode.getData().get(i).getRoomName());
                                mChooseData.setId(customDetailsMode.getData().get(i).getUuid());
                            }
                            mAdviserList.add(mChooseData);
                        }

                        mConsultationFunctionListAdapter.notifyDataSetChanged();
                    }
                }, new OnErrorCallback() {
                    @Override
                    public void error(Exception e) {
                        dismissProgressDialog();
                        // On failure the list keeps whatever it held before, and only a toast
                        // tells the user.
                        ToastUtil.showShortServerToast(mContext);
                    }
                });
    }

}
