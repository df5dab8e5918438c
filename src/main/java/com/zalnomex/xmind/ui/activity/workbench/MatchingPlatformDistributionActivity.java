/*
 * Screen where a staff member sets up a session for one customer's service item: how many units to
 * use, which sub-services, which staff member fills each job title, and which room. initData reads
 * the customer record from the launching intent, wires the quantity box and the sub-service list,
 * then getCustServerRoleList fetches the job titles and appends a room entry at the end. Each
 * selection opens another screen, and the results return through onMessageEvent, which updates
 * serverSecondList, mDistributionData and the room fields. Submit reads those same fields, checks
 * that a sub-service, a room and every staff slot are set, then posts the session and opens the
 * result screen.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.CustServerItemListData;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.CommunicationMatterData;
import com.zalnomex.xmind.beans.CustServerItemListMode;
import com.zalnomex.xmind.beans.CustomerBasicInfoData;
import com.zalnomex.xmind.beans.LoginModelBean;
import com.zalnomex.xmind.beans.OperatorVO;
import com.zalnomex.xmind.beans.ResponseNoModel;
import com.zalnomex.xmind.beans.ServerSecondDetailVOData;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.DistibutionMatchingAdapter;
import com.zalnomex.xmind.ui.adapter.ServerPreparationAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ImageUrlUtil;
import com.zalnomex.xmind.utils.SpUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchingPlatformDistributionActivity extends BaseActivity {
    @BindView(R.id.act_title)
    MyTitleView actTitle;
    @BindView(R.id.act_operation_img_head)
    CircleImageView mImgHead;
    @BindView(R.id.act_operation_name_tv)
    TextView mNameTv;
    @BindView(R.id.act_operation_con_tv)
    TextView mConTv;
    @BindView(R.id.adapter_operation_customew_layout_cardview)
    CardView mCardview;
    @BindView(R.id.activity_matching_platform_distribution_reduce_iv)
    ImageView mReduceIv;
    @BindView(R.id.activity_matching_platform_distribution_nun_et)
    EditText mNunEt;
    @BindView(R.id.activity_matching_platform_distribution_add_iv)
    ImageView mAddIv;
    @BindView(R.id.activity_matching_platform_distribution_unit_tv)
    TextView mUnitTv;
    @BindView(R.id.activity_matching_platform_distribution_service_ll)
    LinearLayout mServiceLl;
    @BindView(R.id.activity_matching_platform_distribution_service_recyclerview)
    RecyclerView mServiceRecyclerview;
    @BindView(R.id.activity_matching_platform_distribution_service_com_tv)
    TextView mServiceComTv;
    @BindView(R.id.activity_matching_platform_distribution_cardview1)
    CardView mCardview1;
    @BindView(R.id.activity_matching_platform_distribution_view1)
    View mView1;
    @BindView(R.id.activity_matching_platform_distribution_cardview2)
    CardView mCardview2;
    @BindView(R.id.activity_matching_platform_distribution_view2)
    View mView2;
    @BindView(R.id.activity_matching_platform_distribution_cardview3)
    CardView mCardview3;
    @BindView(R.id.activity_matching_platform_distribution_view3)
    View mView3;
    @BindView(R.id.activity_matching_platform_distribution_cardview4)
    CardView mCardview4;
    @BindView(R.id.activity_matching_platform_distribution_btn)
    TextView mBtn;
    @BindView(R.id.activity_matching_platform_distribution_doctor_iv)
    ImageView mDoctorIv;
    @BindView(R.id.activity_matching_platform_distribution_doctorh_iv)
    ImageView mDoctorhIv;
    @BindView(R.id.activity_matching_platform_distribution_doctor_tv)
    TextView mDoctorTv;
    @BindView(R.id.activity_matching_platform_distribution_nurse_iv)
    ImageView mNurseIv;
    @BindView(R.id.activity_matching_platform_distribution_nurseh_iv)
    ImageView mNursehIv;
    @BindView(R.id.activity_matching_platform_distribution_nurse_tv)
    TextView mNurseTv;
    @BindView(R.id.activity_matching_platform_distribution_room_iv)
    ImageView mRoomIv;
    @BindView(R.id.activity_matching_platform_distribution_roomh_iv)
    ImageView mRoomhIv;
    @BindView(R.id.activity_matching_platform_distribution_room_tv)
    TextView mRoomTv;
    @BindView(R.id.activity_matching_platform_distribution_doctor_rl)
    RelativeLayout mDoctorRl;
    @BindView(R.id.activity_matching_platform_distribution_nurse_rl)
    RelativeLayout mNurseRl;
    @BindView(R.id.activity_matching_platform_distribution_room_rl)
    RelativeLayout mRoomRl;
    @BindView(R.id.activity_matching_platform_distribution_recyclerview)
    RecyclerView mRecycler;
    /**
     * Chosen quantity. The text watcher keeps it between 1 and max(numAll, 1); the reduce button
     * never lowers it below 1, and the add button never raises it beyond numAll.
     */
    private int num = 1;
    /**
     * Remaining units for the item, read from the customer record; it is the upper limit for num.
     */
    private int numAll = 1;
    private int unitType = 0;  //单位类型 1 为项目类型为次 2为项目类型为支（瓶）
    /**
     * Static, so it is shared by every instance of this screen; initData writes it and Submit
     * reads it.
     */
    public static String customerUuid = "";
    private CustomerBasicInfoData mCustomerBasicInfoData;
    /**
     * One entry per job title from the server, plus a room entry appended last; the grid adapter
     * shows this list and Submit reads it.
     */
    public List<CustServerItemListData> mDistributionData = new ArrayList<>();
    public DistibutionMatchingAdapter mDistibutionCureAdapter;
    private String projectId = "";
    /**
     * Last sub-service selection received from the event bus; it goes back to the chooser screen
     * so that the earlier choices can be shown again.
     */
    private ServerSecondDetailVOData serverSecondDetailVOData = null;
    /**
     * Only the selected sub-services, rebuilt on each SELECTFW event.
     */
    public List<CommunicationMatterData> serverSecondList = new ArrayList<>();
    public ServerPreparationAdapter mServerPreparationAdapter;
    private String doctorId = "";
    private String doctorName = "";
    private String doctorHeadImage = "";
    private String nurseId = "";
    private String nurseName = "";
    private String nurseHeadImage = "";
    private String roomName = "";
    /**
     * Null means no room has been picked yet; Submit refuses to post while it is null.
     */
    private String roomId = null;
    /**
     * Index in mDistributionData of the grid cell tapped most recently; staff and room results
     * returned by the event bus are written to that entry.
     */
    private int mPosition = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_matching_platform_distribution;
    }

    @Override
    public boolean haveEventBus() {
        return true;
    }

    @Override
    public void initData() {
        actTitle.setTitle("配台");
        // The launching intent must carry a bundle under this key that holds the serializable
        // customer record under the same key, or this line throws.
        mCustomerBasicInfoData = (CustomerBasicInfoData) getIntent().getBundleExtra("CustomerBasicInfoData").getSerializable("CustomerBasicInfoData");
        customerUuid = mCustomerBasicInfoData.getCustUuid();
        mNameTv.setText(mCustomerBasicInfoData.getName());
        ImageUrlUtil.intoImage(this, mImgHead, mCustomerBasicInfoData.getSeePath());
        projectId = mCustomerBasicInfoData.getServerUuid();//查询项目的Uuid
        numAll = mCustomerBasicInfoData.getServerNum();  //项目剩余次数（或者瓶数
        mConTv.setText(mCustomerBasicInfoData.getServerName());
        unitType = mCustomerBasicInfoData.getUnitType();//单位类型 1 为项目类型为次 2为项目类型为支（瓶）
        // Any unit type other than 1 shows the bottle or stick label.
        if (unitType == 1) {
            mUnitTv.setText("次");
        } else {
            mUnitTv.setText("支");
        }
        //设置只能输入数字
        mNunEt.setKeyListener(DigitsKeyListener.getInstance("0123456789"));

        mNunEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String number = s.toString();//读取编辑框里面的内容
                int len = s.toString().length();//获取输入值的字符长度
                // A lone 0 is rewritten to 1; the next pass then parses it and sets num to 1.
                if (len == 1 && number.startsWith("0")) {
                    s.replace(0, 1, "1");  //当第一个值为0时，将其替换为1
                    return;
                }
                // An empty box leaves num at its previous value.
                if (len > 0) {  //当编辑框里面有内容的时候
                    // The limit never drops below 1, so an item with zero units left still accepts
                    // a quantity of 1.
                    int maxNum = Math.max(numAll, 1);
                    // BigInteger is used because a long run of digits would overflow parseInt. For
                    // example, with numAll 3, typing 5 shows the shortage toast and the box
                    // becomes 3, and the next pass sets num to 3.
                    if (new BigInteger(number).compareTo(BigInteger.valueOf(maxNum)) > 0) {
                        ToastUtil.showLongStrToast(MatchingPlatformDistributionActivity.this, "余项不足");
                        s.replace(0, len, "" + maxNum);
                        return;
                    }
                    num = Integer.parseInt(number);
                    // The reduce icon shows whether the count can still go down, that is, whether
                    // num is above 1.
                    if (num > 1) {
                        mReduceIv.setImageResource(R.mipmap.peitai3);
                    } else {
                        mReduceIv.setImageResource(R.mipmap.peitai5);
                    }
                }
            }
        });

        mServiceRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mServerPreparationAdapter = new ServerPreparationAdapter(this, R.layout.adapter_choose_sever_layout, serverSecondList);
        mServiceRecyclerview.setAdapter(mServerPreparationAdapter);
        // Loads the job-title slots; the staff grid has no adapter until this request succeeds.
        getCustServerRoleList();
    }

    /**
     * GETs the job titles for projectId, then builds the staff grid and its tap handling over
     * mDistributionData.
     */
    private void getCustServerRoleList() {
        String subURL = "http://www.staff-platform.example/timer/goods/serve/getCustServerJobTitleList/" + projectId;
        EasyRequestUtil<CustServerItemListMode> mGetDistributionListData = new EasyRequestUtil<>();
        mGetDistributionListData.requestGETData(subURL, new OnSuccessCallback<CustServerItemListMode>() {
            @Override
            public void success(CustServerItemListMode result) {
                // The list is cleared and refilled rather than replaced, because the click handler
                // and Submit read the mDistributionData field directly.
                mDistributionData.clear();
                mDistributionData.addAll(result.getData());
                // Synthetic room cell with flag 1; it is always last, which is why Submit's staff
                // loop stops one short of the list size.
                CustServerItemListData data = new CustServerItemListData();
                data.setJobTitleName("房间");
                data.setFlag(1);
                mDistributionData.add(data);
                // Three columns; with two job titles the grid shows doctor, nurse and room on one
                // row.
                mRecycler.setLayoutManager(new GridLayoutManager(MatchingPlatformDistributionActivity.this, 3));
                mDistibutionCureAdapter = new DistibutionMatchingAdapter(MatchingPlatformDistributionActivity.this, R.layout.adapter_distribution_matching_layout, mDistributionData);
                mRecycler.setAdapter(mDistibutionCureAdapter);
                mDistibutionCureAdapter.setmOnDistibutionCureAdapter(new DistibutionMatchingAdapter.OnDistibutionCureAdapter() {
                    @Override
                    public void onClick(int position) {
                        // Remembered so that the result arriving later in onMessageEvent is
                        // written to this cell.
                        mPosition = position;
                        // Flag 0 marks a server job title, and the picker gets that title's uuid;
                        // the room cell sends an empty id and the room flag instead.
                        if (mDistributionData.get(position).getFlag() == 0) {
                            Intent intent = new Intent(MatchingPlatformDistributionActivity.this, SelectAccessoryActivity.class);
                            intent.putExtra("name", "选择" + mDistributionData.get(position).getJobTitleName());
                            intent.putExtra("id", "" + mDistributionData.get(position).getJobTitleUuid());
                            intent.putExtra("flag", AppConstant.SELECTACCESSORY);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(MatchingPlatformDistributionActivity.this, SelectAccessoryActivity.class);
                            intent.putExtra("name", "选择房间");
                            intent.putExtra("flag", AppConstant.SELECTACCESSORYROOM);
                            intent.putExtra("id", "");
                            startActivity(intent);
                        }
                    }
                });
                mDistibutionCureAdapter.notifyDataSetChanged();
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                ToastUtil.showShortServerToast(mContext);
            }
        });
    }

    @OnClick({R.id.activity_matching_platform_distribution_reduce_iv, R.id.activity_matching_platform_distribution_add_iv,
            R.id.activity_matching_platform_distribution_service_ll, R.id.activity_matching_platform_distribution_cardview1,
            R.id.activity_matching_platform_distribution_cardview2, R.id.activity_matching_platform_distribution_cardview3, R.id.activity_matching_platform_distribution_btn, R.id.activity_matching_platform_distribution_doctor_rl,
            R.id.activity_matching_platform_distribution_nurse_rl, R.id.activity_matching_platform_distribution_room_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_matching_platform_distribution_reduce_iv:
                // num is already 1 at the floor, so a tap there does nothing.
                if (num > 1) {
                    num = num - 1;
                    // setText runs the text watcher, which parses the new value back into num and
                    // checks it against the limit.
                    mNunEt.setText("" + num);
                    if (num == 1) {
                        mReduceIv.setImageResource(R.mipmap.peitai5);
                    }
                }
                break;
            case R.id.activity_matching_platform_distribution_add_iv:
                // At the limit the add button only shows the shortage toast; for example, with
                // numAll 2 and num 2, num stays 2.
                if (num < numAll) {
                    num = num + 1;
                    mNunEt.setText("" + num);
                    if (num > 1) {
                        mReduceIv.setImageResource(R.mipmap.peitai3);
                    }
                } else {
                    ToastUtil.showLongStrToast(this, "余项不足");
                }
                break;
            case R.id.activity_matching_platform_distribution_service_ll://配台
                Intent intent = new Intent(this, ChooseMatchingPlatformServiceActivity.class);
                intent.putExtra("id", projectId);
                // The current quantity num, not the remaining total, is sent under the key numAll.
                intent.putExtra("numAll", num);
                intent.putExtra("unitType", unitType);
                // Null until the first SELECTFW event arrives; after that it carries the previous
                // selection.
                intent.putExtra("serverSecondDetailVOData", serverSecondDetailVOData);
                startActivity(intent);
                break;
            case R.id.activity_matching_platform_distribution_cardview1:
            case R.id.activity_matching_platform_distribution_doctor_rl://医生
                Intent intent1 = new Intent(this, SelectAccessoryActivity.class);
                intent1.putExtra("name", "选择医生");
                intent1.putExtra("flag", AppConstant.SELECTACCESSORYDOCTOR);
                startActivity(intent1);
                break;
            case R.id.activity_matching_platform_distribution_cardview2:
            case R.id.activity_matching_platform_distribution_nurse_rl://护士
                Intent intent2 = new Intent(this, SelectAccessoryActivity.class);
                intent2.putExtra("name", "选择护士");
                intent2.putExtra("flag", AppConstant.SELECTACCESSORYNURSE);
                startActivity(intent2);
                break;
            case R.id.activity_matching_platform_distribution_cardview3://房间
            case R.id.activity_matching_platform_distribution_room_rl:
                Intent intent3 = new Intent(this, SelectAccessoryActivity.class);
                intent3.putExtra("name", "选择房间");
                intent3.putExtra("flag", AppConstant.SELECTACCESSORYROOM);
                startActivity(intent3);
                break;
            case R.id.activity_matching_platform_distribution_btn://提交
                // All validation happens inside Submit; the button only starts it.
                Submit();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getCode() == AppConstant.SELECTFW) {//配台
            serverSecondList.clear();
            serverSecondDetailVOData = event.getmServerSecondDetailVOData();
            // Keeps only the items marked selected, in their original order.
            for (int i = 0; i < serverSecondDetailVOData.getSupportList().size(); i++) {
                if (serverSecondDetailVOData.getSupportList().get(i).isSelect()) {
                    // A selected item with a count of 0 is raised to 1 on the shared object
                    // itself, so the count sent by Submit is at least 1.
                    if (serverSecondDetailVOData.getSupportList().get(i).getNum() == 0) {
                        serverSecondDetailVOData.getSupportList().get(i).setNum(1);
                    }
                    serverSecondList.add(serverSecondDetailVOData.getSupportList().get(i));
                }
            }
            mServerPreparationAdapter.notifyDataSetChanged();
            // The prompt text is hidden exactly when at least one sub-service is selected.
            if (serverSecondList.size() > 0) {  //当配台项目大于0的时候隐藏请选择
                mServiceComTv.setVisibility(View.GONE);
            } else {
                mServiceComTv.setVisibility(View.VISIBLE);
            }
        }
        // The room result sets the fields Submit sends and also writes the name and id into the
        // grid entry at mPosition.
        if (event.getCode() == AppConstant.SELECTACCESSORYROOM) {//房间，显示UI
            roomId = event.getId();
            roomName = event.getName();
            mDistributionData.get(mPosition).setChange(true);
            mDistributionData.get(mPosition).setStaffName(event.getName());//配置员工姓名
            mDistributionData.get(mPosition).setStaffUuid(event.getId());//配置员工uuid
            mDistibutionCureAdapter.notifyDataSetChanged();
        } else if (event.getCode() == AppConstant.SELECTACCESSORY) {//配套，显示UI
            mDistributionData.get(mPosition).setChange(true);
            mDistributionData.get(mPosition).setStaffName(event.getName());//配置员工姓名
            mDistributionData.get(mPosition).setStaffUuid(event.getId());//配置员工uuid
            mDistributionData.get(mPosition).setSeePath(event.getSeePath());//配置员工头像
            mDistibutionCureAdapter.notifyDataSetChanged();
        }
    }

    //提交
    private void Submit() {
        // Disabled here so that repeated taps cannot send twice; every exit path below turns it
        // back on.
        mBtn.setClickable(false);
        Map<String, Object> mHashMap = new HashMap<>();
        LoginModelBean loginModelBean = SpUtil.getInstance(this).getUserInfo();
        mHashMap.put("counselorName", loginModelBean.getName());//顾问姓名
        mHashMap.put("counselorUuid", loginModelBean.getUuid());//顾问uuid
        mHashMap.put("customerUuid", customerUuid);//顾客uuid
        mHashMap.put("storeUuid", SpUtil.getInstance(this).getSpString("storeuuid", ""));//门店uuid
        mHashMap.put("roomName", roomName);//房间
        mHashMap.put("roomUuid", roomId);//房间
        mHashMap.put("serverUuid", projectId); //项目uuid
        // The quantity is sent as the raw box text, which may differ from num when the box is
        // empty.
        mHashMap.put("consumeNum", mNunEt.getText().toString());//消费数量
        // The checks run in this order: sub-services, then room, then each staff slot, and only
        // the first failure is reported.
        if (serverSecondList.size() <= 0) {
            mBtn.setClickable(true);
            ToastUtil.showLongStrToast(this, "请选择项目");
            return;
        }
        if (roomId == null) {
            mBtn.setClickable(true);
            ToastUtil.showLongStrToast(this, "请选择房间");
            return;
        }
        List<OperatorVO> operatorVOS = new ArrayList<>();
        // The last entry is the room cell added in getCustServerRoleList, so it is left out of the
        // staff list.
        for (int i = 0; i < mDistributionData.size() - 1; i++) {
            OperatorVO mOperatorVO = new OperatorVO();
            mOperatorVO.setItemJobUuid(mDistributionData.get(i).getUuid());
            mOperatorVO.setJobTitleName(mDistributionData.get(i).getJobTitleName());
            mOperatorVO.setJobTitleUuid(mDistributionData.get(i).getJobTitleUuid());
            // An empty staff uuid means that slot was never filled; the toast names that job
            // title.
            if (mDistributionData.get(i).getStaffUuid().equals("")) {
                mBtn.setClickable(true);
                ToastUtil.showLongStrToast(this, "请选择" + mDistributionData.get(i).getJobTitleName());
                return;
            }
            mOperatorVO.setStaffUuid(mDistributionData.get(i).getStaffUuid());
            mOperatorVO.setStaffName(mDistributionData.get(i).getStaffName());
            operatorVOS.add(mOperatorVO);
        }
        mHashMap.put("operatorVOList", operatorVOS);//员工列表
        List<CommunicationMatterData> subServerList = new ArrayList<>();
        // Each selected sub-service is copied into a new object with only its count, name and
        // uuid.
        for (int i = 0; i < serverSecondList.size(); i++) {
            CommunicationMatterData data = new CommunicationMatterData();
            data.setConsumeNum(serverSecondList.get(i).getNum());
            data.setSubServerName(serverSecondList.get(i).getName());
            data.setSubServerUuid(serverSecondList.get(i).getUuid());
            subServerList.add(data);
        }
        mHashMap.put("subServerList", subServerList);// 配台列表
        showDialog();
        EasyRequestUtil<ResponseNoModel> mSubmitData = new EasyRequestUtil<>();
        mSubmitData.requestBodyData("http://www.staff-platform.example/timer/operation-server/operation/saveOperationSheetCopy", mHashMap, new OnSuccessCallback<ResponseNoModel>() {
            @Override
            public void success(ResponseNoModel result) {
                mBtn.setClickable(true);
                dismissProgressDialog();
                // A response code of 0 means success: the result screen is opened with mode 14 and
                // this screen closes; any other code shows the server's message.
                if (result.getCode() == 0) {
                    // The result screen reads this static flag, so it must be set before the
                    // screen is started.
                    ShoppingResultActivity.SHOPPINGRESULTFLAG = 14;
                    Intent intent = new Intent(MatchingPlatformDistributionActivity.this, ShoppingResultActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtil.showShortToast(MatchingPlatformDistributionActivity.this, result.getMsg());
                }

            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                // On a network error the button is enabled again so the user can retry.
                mBtn.setClickable(true);
                dismissProgressDialog();
                ToastUtil.showShortServerToast(mContext);
            }
        });
    }
}
