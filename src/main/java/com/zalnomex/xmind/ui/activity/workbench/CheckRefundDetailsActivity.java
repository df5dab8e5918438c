/*
 * Shows one refund, looked up by message Uuid: the customer's head image, name, phone, refund time
 * and detail lines. It also lets the user confirm the refund. initData reads the extras, hides
 * mWrongLl, shows or hides the action row, attaches the adapter over the details list, and then
 * calls getData. getData fills that list in place. Confirming calls the same state-ack endpoint as
 * CheckOperationDetailsActivity. It then hides the action row and posts a MessageEvent with the
 * same code on the default EventBus.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.WorkformModel;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.beans.shopping.ShoppingData;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.CheckRefundDetailsAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ImageUrlUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CheckRefundDetailsActivity extends BaseActivity {

    @BindView(R.id.act_title)
    MyTitleView mTitle;
    @BindView(R.id.act_check_refund_details_img_head)
    CircleImageView mImgHead;
    @BindView(R.id.act_check_refund_details_name_tv)
    TextView mNameTv;
    @BindView(R.id.act_check_refund_details_phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.act_check_refund_details_recyclerview)
    RecyclerView mRecycler;
    @BindView(R.id.act_check_refund_details_time_tv)
    TextView mTimeTv;
    @BindView(R.id.act_check_refund_details_wrong_ll)
    LinearLayout mWrongLl;
    @BindView(R.id.act_check_refund_details_sure_tv)
    TextView mSureTv;
    @BindView(R.id.act_check_refund_details_ll)
    LinearLayout mEditLl;


    private CheckRefundDetailsAdapter mCheckConsumptionDetailsAdapter;
    /**
     * This single id keys both the detail request and the confirmation request.
     */
    private String Uuid="0";//消息ID
    private boolean isEdit=true;//能否提交编辑
    /**
     * Handed to the adapter in initData and filled with addAll, so it must stay the same list
     * object.
     */
    private List<ShoppingData> details=new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.act_check_refund_details;
    }

    @Override
    public boolean haveEventBus() {
        // Posting in getSconfirmData uses EventBus.getDefault() directly and does not depend on
        // this flag.
        return false;
    }

    @Override
    public void initData() {
        mTitle.setTitle("退款详情");
        // Only Uuid is read; this screen takes no separate "id" extra. A missing extra leaves Uuid
        // null.
        Uuid=getIntent().getStringExtra("Uuid");
        isEdit=getIntent().getBooleanExtra("isEdit",true);

        initListeren();

        // mWrongLl is always hidden on this screen, and its click listener is empty.
        mWrongLl.setVisibility(View.GONE);

        // Only mSureTv is reachable inside the row, since mWrongLl is hidden.
        if (isEdit) {
            mEditLl.setVisibility(View.VISIBLE);
        } else {
            mEditLl.setVisibility(View.GONE);
        }

        mRecycler.setLayoutManager(new LinearLayoutManager(CheckRefundDetailsActivity.this));
        mCheckConsumptionDetailsAdapter = new CheckRefundDetailsAdapter(CheckRefundDetailsActivity.this, R.layout.adapter_check_refund_layout, details,false);
        mRecycler.setAdapter(mCheckConsumptionDetailsAdapter);

        // Called after the adapter is attached, so the callback's notify reaches a live adapter.
        getData();



    }

    private void getData() {

        // The refund is looked up by message Uuid. For example, Uuid "7" requests
        // .../getRefundDetail/7.
        String url="http://www.server.example/timer/bill/workform/getRefundDetail/"+Uuid;

        EasyRequestUtil<WorkformModel> easyRequestUtil=new EasyRequestUtil<>();

        easyRequestUtil.requestGETData(url,new OnSuccessCallback<WorkformModel>() {
            @Override
            public void success(WorkformModel response) {

                // Code 0 fills the screen. Any other code shows the server message as a long
                // toast.
                if(response.getCode()==0){

                    ImageUrlUtil.intoImage(mContext,mImgHead,response.getData().getCustomerHead());
                    mNameTv.setText(response.getData().getCustomerName());
                    mPhoneTv.setText(response.getData().getCustomerPhone());
                    // The refund time goes straight to setText; TextView shows a null value as
                    // empty.
                    mTimeTv.setText(response.getData().getRefundTime());

                    // Rows are appended, so each successful call adds to the existing rows.
                    details.addAll(response.getData().getDetails());
                    mCheckConsumptionDetailsAdapter.notifyDataSetChanged();

                }else{
                    ToastUtil.showLongStrToast(CheckRefundDetailsActivity.this,response.getMsg());

                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                // On a transport failure, the progress dialog is dismissed and a generic
                // server-error toast is shown.
                dismissProgressDialog();
                ToastUtil.showShortServerToast(CheckRefundDetailsActivity.this);
            }
        });


    }


    private void initListeren() {

        // Intentionally empty; the view is hidden in initData.
        mWrongLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        mSureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getSconfirmData();

            }
        });

    }

    private void getSconfirmData() {
        // Same state-ack endpoint and key as in CheckOperationDetailsActivity.
        String url="http://www.server.example/timer/bill/workform/stateAck/"+Uuid;


        EasyRequestUtil<WorkformModel> easyRequestUtil=new EasyRequestUtil<>();

        easyRequestUtil.requestGETData(url,new OnSuccessCallback<WorkformModel>() {
            @Override
            public void success(WorkformModel response) {

                if(response.getCode()==0){

                    // Hiding the row stops a second confirmation from this screen.
                    mEditLl.setVisibility(View.GONE);
                    //弹出消息，更新消息状态
                    MessageEvent messageEvent=new MessageEvent();
                    // The event has the same code and id form as in CheckOperationDetailsActivity,
                    // so receivers see the same event shape from both screens.
                    messageEvent.setCode(AppConstant.SHUXIANGSHENGPI);
                    messageEvent.setId(Uuid);

                    EventBus.getDefault().post(messageEvent);


                }else{
                    // On a nonzero code, the row stays visible and the server message is shown.
                    ToastUtil.showLongStrToast(CheckRefundDetailsActivity.this,response.getMsg());

                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                ToastUtil.showShortServerToast(CheckRefundDetailsActivity.this);
            }
        });



    }

}
