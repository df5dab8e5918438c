/*
 * Lets a counselor assign a treatment for one customer: pick a project, pick a room, fill a staff
 * member for every job title the project needs, then save. Picker screens are opened from onClick,
 * and their choices come back as EventBus MessageEvents handled in onMessageEvent. Choosing a
 * project triggers getCustServerRoleList, which replaces mDistributionData and rebuilds the
 * adapter. Submit validates the project, the room and each row's staff, then posts the whole
 * assignment and finishes on a code of 0.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.CustServerItemListData;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.CustServerItemListMode;
import com.zalnomex.xmind.beans.CustomerBasicInfoData;
import com.zalnomex.xmind.beans.LoginModelBean;
import com.zalnomex.xmind.beans.OperatorVO;
import com.zalnomex.xmind.beans.ResponseNoModel;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.manager.ScrollLinearLayoutManager;
import com.zalnomex.xmind.ui.adapter.DistibutionCureAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.SpUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DistributionCureActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static copy of the customer's uuid, overwritten each time initData runs, and sent as
     * customerUuid by Submit.
     */
    public static String customerUuid = "";
    @BindView(R.id.act_distribution_cure_back_iv)
    ImageView mBackIv;
    @BindView(R.id.act_distribution_cure_name_tv)
    TextView mNameTv;
    @BindView(R.id.act_distribution_cure_project_name_tv)
    TextView mProjectNameTv;
    @BindView(R.id.act_distribution_cure_room_name_tv)
    TextView mRoomNameTv;
    @BindView(R.id.act_distribution_cure_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.act_distribution_cure_save)
    TextView mSave;
    @BindView(R.id.act_distribution_cure_project_ll)
    LinearLayout mProjectLl;
    @BindView(R.id.act_distribution_cure_room_ll)
    LinearLayout mRoomLl;
    private CustomerBasicInfoData mCustomerBasicInfoData;
    public List<CustServerItemListData> mDistributionData = new ArrayList<>();
    public DistibutionCureAdapter mDistibutionCureAdapter;
    private String projectId = "";
    private String roomId = "";
    private String roomName = "";
    /**
     * Row index of the last row clicked in the adapter. A CHOOSEPEOPLE event writes the chosen
     * staff into this row, so it must be set before that picker returns; it defaults to row 0.
     */
    private int mPosition = 0;
    private int specType = 0;
    /**
     * Guard against double submission. onClick clears it before calling Submit, and every path out
     * of Submit sets it back to true, including validation failures and both request callbacks.
     */
    private boolean isClick = true;

    @Override
    public int getLayoutId() {
        return R.layout.act_distribution_cure;
    }

    @Override
    public boolean haveEventBus() {
        return true;
    }

    @Override
    public void initData() {
        // Requires a bundle extra "CustomerBasicInfoData" holding a serialized
        // CustomerBasicInfoData under the same key.
        mCustomerBasicInfoData = (CustomerBasicInfoData) getIntent().getBundleExtra("CustomerBasicInfoData")
                .getSerializable("CustomerBasicInfoData");
        customerUuid = mCustomerBasicInfoData.getUuid();
        mNameTv.setText(mCustomerBasicInfoData.getName());
        initLister();
    }

    // 初始化点击事件
    private void initLister() {
        // All clickable views route to this activity's onClick, which dispatches on the view id.
        mBackIv.setOnClickListener(this);
        mSave.setOnClickListener(this);
        mProjectLl.setOnClickListener(this);
        mProjectLl.setOnClickListener(this);
        mRoomLl.setOnClickListener(this);
    }

    // 提交
    private void Submit() {
        // Disables the button for the duration of the request, in addition to the isClick flag.
        mSave.setClickable(false);
        String url = "http://www.service-host.example/timer/operation-server/operation/saveOperationSheetCopy";
        // The map is filled before validation. If validation fails it is simply discarded, and
        // nothing is sent.
        Map<String, Object> map = new HashMap<>();
        LoginModelBean bean = SpUtil.getInstance(this).getUserInfo();
        map.put("counselorName", bean.getName());
        map.put("counselorUuid", bean.getUuid());
        map.put("customerUuid", customerUuid);
        map.put("storeUuid", SpUtil.getInstance(this).getSpString("storeuuid", ""));
        map.put("roomName", roomName);
        map.put("roomUuid", roomId);
        map.put("serverUuid", projectId);
        map.put("specType", specType);

        // An empty projectId or roomId means no choice has yet arrived from the matching picker.
        if (projectId.equals("")) {
            mSave.setClickable(true);
            isClick = true;
            ToastUtil.showLongStrToast(this, "请选择项目");
            return;
        }

        if (roomId.equals("")) {
            mSave.setClickable(true);
            isClick = true;
            ToastUtil.showLongStrToast(this, "请选择房间");
            return;
        }

        // Converts each role row to an OperatorVO in list order. For example, with three roles
        // where the second has no staff, the toast names the second job title and the method
        // returns without sending anything.
        List<OperatorVO> datalist = new ArrayList<>();
        for (int i = 0; i < mDistributionData.size(); i++) {
            OperatorVO data = new OperatorVO();
            data.setItemJobUuid(mDistributionData.get(i).getUuid());
            data.setJobTitleName(mDistributionData.get(i).getJobTitleName());
            data.setJobTitleUuid(mDistributionData.get(i).getJobTitleUuid());
            // Every row must have a staff uuid before saving; the first empty one stops the whole
            // submission.
            if (mDistributionData.get(i).getStaffUuid().equals("")) {
                mSave.setClickable(true);
                isClick = true;
                ToastUtil.showLongStrToast(this, "请选择" + mDistributionData.get(i).getJobTitleName());
                return;
            }
            data.setStaffUuid(mDistributionData.get(i).getStaffUuid());
            data.setStaffName(mDistributionData.get(i).getStaffName());
            datalist.add(data);
        }
        map.put("operatorVOList", datalist);

        // This dialog is closed by both the success and error callbacks.
        showDialog();
        new EasyRequestUtil<ResponseNoModel>().requestBodyData(url, map, new OnSuccessCallback<ResponseNoModel>() {
            @Override
            public void success(ResponseNoModel bean) {
                // The button is re-enabled on every response. Only a code of 0 closes the screen;
                // any other code keeps the user's choices so they can retry.
                mSave.setClickable(true);
                dismissProgressDialog();
                if (bean.getCode() == 0) {
                    finish();
                } else {
                    ToastUtil.showShortToast(DistributionCureActivity.this, bean.getMsg());
                }
                isClick = true;
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                // On failure the button and flag are restored, so the user can press save again
                // with the same selections.
                mSave.setClickable(true);
                dismissProgressDialog();
                isClick = true;
                ToastUtil.showShortServerToast(mContext);
            }
        });
    }

    //通过eventbus接受到广播中的数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Dispatches on the event code. Project choice also reloads the role rows, room choice
        // only stores id and name, and people choice fills the row at mPosition.
        if (messageEvent.getCode() == AppConstant.CHOOSEPROJECT) {
            projectId = messageEvent.getId();
            specType = messageEvent.getSpecType();
            mProjectNameTv.setText(messageEvent.getName());
            // 获取项目所需的岗位角色列表
            getCustServerRoleList();
        } else if (messageEvent.getCode() == AppConstant.CHOOSEROOM) {
            roomId = messageEvent.getId();
            roomName = messageEvent.getName();
            mRoomNameTv.setText(messageEvent.getName());
        } else if (messageEvent.getCode() == AppConstant.CHOOSEPEOPLE) {
            // Updates the existing row object in place, then refreshes the whole list, so the
            // staff name appears in the clicked row.
            mDistributionData.get(mPosition).setStaffName(messageEvent.getName());
            mDistributionData.get(mPosition).setStaffUuid(messageEvent.getId());
            mDistibutionCureAdapter.notifyDataSetChanged();
        }
    }

    // 获取项目所需的岗位角色列表
    private void getCustServerRoleList() {
        // The role list depends on the chosen project, so it is fetched again every time a project
        // is picked.
        String url = "http://www.service-host.example/timer/goods/serve/getCustServerJobTitleList/" + projectId;
        new EasyRequestUtil<CustServerItemListMode>().requestGETData(url, new OnSuccessCallback<CustServerItemListMode>() {
            @Override
            public void success(CustServerItemListMode bean) {
                // Clearing first drops staff choices made for a previous project, so rows never
                // mix job titles from two projects.
                mDistributionData.clear();
                mDistributionData.addAll(bean.getData());
                // A new layout manager and adapter are installed on every successful load,
                // replacing the previous ones.
                mRecycler.setLayoutManager(new ScrollLinearLayoutManager(DistributionCureActivity.this));
                mDistibutionCureAdapter = new DistibutionCureAdapter(DistributionCureActivity.this,
                        R.layout.adapter_distribution_cure_layout, mDistributionData);
                mRecycler.setAdapter(mDistibutionCureAdapter);
                // The adapter reports which row was clicked; storing it in mPosition ties the next
                // staff selection to that row.
                mDistibutionCureAdapter.setmOnDistibutionCureAdapter(new DistibutionCureAdapter.OnDistibutionCureAdapter() {
                    @Override
                    public void onClick(int position) {
                        mPosition = position;
                    }
                });
                mDistibutionCureAdapter.notifyDataSetChanged();
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                // On failure the previous role rows stay as they were.
                dismissProgressDialog();
                ToastUtil.showShortServerToast(mContext);
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_distribution_cure_back_iv:
                finish();
                break;
            case R.id.act_distribution_cure_project_ll:
                // The project picker gets no extras; its choice comes back as a CHOOSEPROJECT
                // event.
                Intent intentProject = new Intent(this, ChooseProjectActivity.class);
                startActivity(intentProject);
                break;
            case R.id.act_distribution_cure_room_ll:
                // ChooseActivity is configured through static fields set before it starts; the
                // room choice is handled as a CHOOSEROOM event in onMessageEvent.
                ChooseActivity.title = "选择房间";
                ChooseActivity.flag = AppConstant.CHOOSEROOM;
                Intent intentRoom = new Intent(this, ChooseActivity.class);
                startActivity(intentRoom);
                break;
            case R.id.act_distribution_cure_save:
                // Taps made while a submission is in progress are ignored until isClick is reset.
                if (isClick) {
                    isClick = false;
                    Submit();
                }
                break;
            default:
                break;
        }
    }

}
