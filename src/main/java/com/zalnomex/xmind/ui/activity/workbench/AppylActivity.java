/*
 * Approval home screen: on start it registers itself in the static mainActivity, fetches pending
 * and sent counts to label two cards, and opens one of three screens when a card is tapped.
 * getCount shows a dialog that each callback dismisses, and onDestroy clears mainActivity only if
 * it still points to this instance.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.AppointmentCountMode;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import java.util.HashMap;
import java.util.Map;

public class AppylActivity extends BaseActivity {
    /**
     * Holds the most recently initialised instance. It is cleared when that instance is destroyed.
     */
    public static Activity mainActivity;
    @BindView(R.id.act_title)
    MyTitleView mTitle;
    /*待我审批*/
    @BindView(R.id.act_apply_apply_cardview)
    CardView mApplyCardview;
    @BindView(R.id.act_apply_apply_num)
    TextView mApplyNum;
    /*发起单子*/
    @BindView(R.id.act_apply_add_apply_cardview)
    CardView mAddApplyCardview;
    /*我发起的*/
    @BindView(R.id.act_apply_my_apply_tv)
    TextView mMyApplyTv;
    @BindView(R.id.act_apply_my_apply_cardview)
    CardView mMyApplyCardview;

    private int appylyNum = 0; //未审批的消息数量
    @Override
    public void initData() {
        mainActivity = this;
        mTitle.setTitle("审批");

        // The request is asynchronous; the card labels change only when its success callback runs.
        getCount();
        initListener();
    }

    public void initListener(){
        // Tapping the pending card opens MyApplyActivity, the add card ApplyTypeActivity, and the
        // sent card MyAppylySponsorActivity, each on top of this screen.
        mApplyCardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AppylActivity.this,MyApplyActivity.class);
                startActivity(intent);
            }
        });
        mAddApplyCardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AppylActivity.this,ApplyTypeActivity.class);
                startActivity(intent);
            }
        });
        mMyApplyCardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AppylActivity.this,MyAppylySponsorActivity.class);
                startActivity(intent);
            }
        });
    }

    /*获取审批未完成的条数*/
    private void getCount() {
        // The dialog shown here is dismissed in both the success and the error callback, so it
        // does not stay up after the request ends.
        showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("staffUuid", getStaffUuid());
        new EasyRequestUtil<AppointmentCountMode>()
                .requestGetData("http://www.server.example/timer/approval-server/approval/app/getApprovalNum", map, new OnSuccessCallback<AppointmentCountMode>() {
                    @Override
                    public void success(AppointmentCountMode appointmentModel) {
                        dismissProgressDialog();
                        // Code 0 marks success; otherwise the labels stay unchanged and the server
                        // message is shown as a long toast.
                        if (appointmentModel.getCode() == 0) {
                            appylyNum = appointmentModel.getData().getPendingNum();
                            // A zero count shows the bare label, any other count is appended in
                            // parentheses: 4 pending gives 我的审批(4).
                            if (appylyNum == 0) {
                                mApplyNum.setText("我的审批");
                            } else {
                                mApplyNum.setText("我的审批(" + appylyNum + ")");
                            }
                             // The sent count follows the same rule on the second label, read
                             // straight from the response without being stored.
                             if (appointmentModel.getData().getPushNum() == 0) {
                                mMyApplyTv.setText("我发起的");
                            } else {
                                mMyApplyTv.setText("我发起的(" + appointmentModel.getData().getPushNum() + ")");
                            }
                        } else {
                            ToastUtil.showLongStrToast(AppylActivity.this, appointmentModel.getMsg());
                        }
                    }
                }, new OnErrorCallback() {
                    @Override
                    public void error(Exception e) {
                        dismissProgressDialog();
                        ToastUtil.showShortServerToast(AppylActivity.this);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Compared before clearing so that destroying an older instance after a newer one has
        // initialised does not wipe the newer reference.
        if (mainActivity == this) {
            mainActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_apply;
    }


    @Override
    public boolean haveEventBus() {
        return false;
    }
}
