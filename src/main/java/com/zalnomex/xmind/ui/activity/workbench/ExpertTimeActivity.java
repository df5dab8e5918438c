/*
 * Lets the user pick one of two periods. Tapping the first or second row posts a MessageEvent
 * coded EXPERTTIME, carrying that row's label, through the default EventBus. initData sets the
 * title and empties both count text views. The screen stays open after posting, so each tap posts
 * another event.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.customview.MyTitleView;

import org.greenrobot.eventbus.EventBus;

public class ExpertTimeActivity extends BaseActivity {

    @BindView(R.id.act_title)
    MyTitleView actTitle;
    @BindView(R.id.activity_expert_time_name_tv1)
    TextView activityExpertTimeNameTv1;
    @BindView(R.id.activity_expert_time_num_tv1)
    TextView activityExpertTimeNumTv1;
    @BindView(R.id.activity_expert_time_ll1)
    LinearLayout activityExpertTimeLl1;
    @BindView(R.id.adapter_choose_layout_view)
    View adapterChooseLayoutView;
    @BindView(R.id.activity_expert_time_name_tv2)
    TextView activityExpertTimeNameTv2;
    @BindView(R.id.activity_expert_time_num_tv2)
    TextView activityExpertTimeNumTv2;
    @BindView(R.id.activity_expert_time_ll2)
    LinearLayout activityExpertTimeLl2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_expert_time;
    }

    @Override
    public boolean haveEventBus() {
        // Returns false; this screen only posts events and declares no subscriber methods.
        return false;
    }

    @Override
    public void initData() {
        actTitle.setTitle("选择时段");
        // Both count labels start empty, and nothing in this class fills them later.
        activityExpertTimeNumTv1.setText("");
        activityExpertTimeNumTv2.setText("");
    }


    @OnClick({R.id.activity_expert_time_ll1, R.id.activity_expert_time_ll2})
    public void onViewClicked(View view) {
        // Any id other than the two rows matches no case and posts nothing.
        switch (view.getId()) {
            case R.id.activity_expert_time_ll1:
                setMessage("上午");
                break;
            case R.id.activity_expert_time_ll2:
                setMessage("下午");
                break;
        }
    }

    /**
     * Builds a new event for each tap, setting only code and name, so the label string is the
     * whole payload.
     */
    private void setMessage(String name) {
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setCode(AppConstant.EXPERTTIME);
        messageEvent.setName(name);
        EventBus.getDefault().post(messageEvent);     //发布数据
    }
}
