/*
 * Shows one operation sheet: the customer header, two item lists and the start time. It also
 * offers two actions: open a supplement screen, or confirm the related message. initData reads the
 * intent extras, attaches adapters over two shared list fields and then calls getData. getData
 * fills those lists in place and refreshes the header. mAppOperationSheetDetailVO stays null until
 * that fetch succeeds, and the supplement action waits on it. Confirming calls a separate
 * state-ack endpoint keyed by Uuid. It then hides the action row and posts a MessageEvent on the
 * default EventBus.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.AppOperationSheetDetailPrepareListBean;
import com.zalnomex.xmind.beans.AppOperationSheetDetailUnitListBean;
import com.zalnomex.xmind.beans.AppOperationSheetDetailVO;
import com.zalnomex.xmind.beans.AppOperationSheetDetailVOModel;
import com.zalnomex.xmind.beans.WorkformModel;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.CheckOperationDetails2Adapter;
import com.zalnomex.xmind.ui.adapter.CheckOperationDetailsAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ImageUrlUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CheckOperationDetailsActivity extends BaseActivity {

    @BindView(R.id.act_title)
    MyTitleView mTitle;
    @BindView(R.id.act_check_operation_details_img_head)
    CircleImageView mImgHead;
    @BindView(R.id.act_check_operation_details_name_tv)
    TextView mNameTv;
    @BindView(R.id.act_check_operation_details_phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.act_check_operation_details_com_tv)
    TextView mComTv;
    @BindView(R.id.act_check_operation_details_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.act_check_operation_details_recyclerview2)
    RecyclerView mRecyclerview2;
    @BindView(R.id.act_check_operation_details_time_tv)
    TextView mTimeTv;
    @BindView(R.id.act_check_operation_details_wrong_ll)
    LinearLayout mWrongLl;
    @BindView(R.id.act_check_operation_details_sure_tv)
    TextView mSureTv;
    @BindView(R.id.act_check_operation_details_ll)
    LinearLayout mEditLl;


    /**
     * Both ids are overwritten in initData by getStringExtra, which returns null when the extra is
     * absent. id feeds only the detail URL; Uuid feeds the ack URL and the posted event.
     */
    private String id="0";//工单ID
    private String Uuid="0";//消息ID
    /**
     * Read with a default of true, so the action row shows unless the caller passes false.
     */
    private boolean isEdit=true;//能否提交编辑
    /**
     * The "2" adapter lists unitList in mRecyclerview2. The other adapter lists prepareList in
     * mRecyclerview.
     */
    private CheckOperationDetails2Adapter mCheckOperationDetailsAdapter2;
    private CheckOperationDetailsAdapter mCheckOperationDetailsAdapter;
    /**
     * Null until getData succeeds. The mWrongLl click handler checks for this.
     */
    private AppOperationSheetDetailVO mAppOperationSheetDetailVO;

    /**
     * Both lists go to the adapters at construction and are later filled with addAll. They must
     * keep their identity, because assigning a new list would leave the adapters showing the old
     * one.
     */
    private List<AppOperationSheetDetailUnitListBean> unitList = new ArrayList<>();
    private List<AppOperationSheetDetailPrepareListBean> prepareList = new ArrayList<>();



    @Override
    public int getLayoutId() {
        return R.layout.act_check_operation_details;
    }

    @Override
    public boolean haveEventBus() {
        // Posting in getSconfirmData does not depend on this flag, because it uses
        // EventBus.getDefault() directly.
        return false;
    }

    @Override
    public void initData() {
        mTitle.setTitle("工单详情");
        id=getIntent().getStringExtra("id");
        Uuid=getIntent().getStringExtra("Uuid");
        isEdit=getIntent().getBooleanExtra("isEdit",true);

        // Listeners are attached before any data arrives. Clicking mWrongLl does nothing until the
        // detail has loaded.
        initListeren();

        // The action row holds mWrongLl and mSureTv's row; hiding it is the read-only mode.
        if (isEdit) {
            mEditLl.setVisibility(View.VISIBLE);
        } else {
            mEditLl.setVisibility(View.GONE);
        }

        mRecyclerview.setLayoutManager(new LinearLayoutManager(CheckOperationDetailsActivity.this));
        mCheckOperationDetailsAdapter = new CheckOperationDetailsAdapter(CheckOperationDetailsActivity.this, R.layout.adapter_check_operation_details_layout, prepareList,false);
        mRecyclerview.setAdapter(mCheckOperationDetailsAdapter);

        mRecyclerview2.setLayoutManager(new LinearLayoutManager(CheckOperationDetailsActivity.this));
        mCheckOperationDetailsAdapter2 = new CheckOperationDetails2Adapter(CheckOperationDetailsActivity.this, R.layout.adapter_check_operation_details_layout, unitList,true);
        mRecyclerview2.setAdapter(mCheckOperationDetailsAdapter2);

        // Neither list takes part in nested scrolling, so neither dispatches nested scroll events
        // to a scrolling parent.
        mRecyclerview2.setNestedScrollingEnabled(false);
        mRecyclerview.setNestedScrollingEnabled(false);

        // Runs last, so both adapters exist before the success callback notifies them.
        getData();

    }

    private void getData() {
        // The sheet id is the last path segment. For example, id "42" requests
        // .../getAppOperationSheetDetail/42, and a null id becomes the text "null".
        String url="http://www.server.example/timer/operation-server/operation/getAppOperationSheetDetail/"+id;

        EasyRequestUtil<AppOperationSheetDetailVOModel> easyRequestUtil=new EasyRequestUtil<>();

        easyRequestUtil.requestGETData(url,new OnSuccessCallback<AppOperationSheetDetailVOModel>() {
            @Override
            public void success(AppOperationSheetDetailVOModel response) {

                // A code of 0 means success. Any other code shows the server's message as a long
                // toast and changes nothing.
                if(response.getCode()==0){

                    mAppOperationSheetDetailVO=response.getData();

                    // paramList fills unitList (second list) and prepareList fills the first.
                    // Items are appended, so each successful call adds to what the lists already
                    // hold.
                    unitList.addAll(mAppOperationSheetDetailVO.getParamList());
                    prepareList.addAll(mAppOperationSheetDetailVO.getPrepareList());

                    // The adapters were built over these same list objects, so notifying them is
                    // enough to redraw.
                    mCheckOperationDetailsAdapter.notifyDataSetChanged();
                    mCheckOperationDetailsAdapter2.notifyDataSetChanged();

                    ImageUrlUtil.intoImage(mContext,mImgHead,mAppOperationSheetDetailVO.getSeePath());
                    mNameTv.setText(mAppOperationSheetDetailVO.getCustomerName());
                    mPhoneTv.setText(mAppOperationSheetDetailVO.getPhone());
                    mComTv.setText(mAppOperationSheetDetailVO.getServerNameShow());
                    // A missing start time shows as empty text instead of keeping the layout's
                    // text.
                    if(mAppOperationSheetDetailVO.getStartTime()!=null){
                        mTimeTv.setText(mAppOperationSheetDetailVO.getStartTime());
                    }else{
                        mTimeTv.setText("");
                    }


                }else{
                    ToastUtil.showLongStrToast(CheckOperationDetailsActivity.this,response.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
              // On a transport failure, the progress dialog is dismissed and a generic
              // server-error toast is shown.
              dismissProgressDialog();
                ToastUtil.showShortServerToast(CheckOperationDetailsActivity.this);
            }
        });


    }

    private void initListeren() {

        mWrongLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The handler does nothing until the detail has loaded.
                if(mAppOperationSheetDetailVO!=null){

                    // The supplement screen gets no intent extras. The data travels only through
                    // the static NewOperationStartActivity.customerBasicInfoData, and these
                    // setters overwrite it.
                    NewOperationStartActivity.customerBasicInfoData.setSeePath(mAppOperationSheetDetailVO.getSeePath());
                    NewOperationStartActivity.customerBasicInfoData.setCustomerName(mAppOperationSheetDetailVO.getCustomerName());
                    NewOperationStartActivity.customerBasicInfoData.setServerItemName(mAppOperationSheetDetailVO.getServerItemName());
                    NewOperationStartActivity.customerBasicInfoData.setServerItemUuid(mAppOperationSheetDetailVO.getServerItemUuid());
                    NewOperationStartActivity.customerBasicInfoData.setCustomerId(mAppOperationSheetDetailVO.getCustUuid());
                    NewOperationStartActivity.customerBasicInfoData.setUuid(mAppOperationSheetDetailVO.getOperationSheetUuid());
                    NewOperationStartActivity.customerBasicInfoData.setServerNameShow(mAppOperationSheetDetailVO.getServerNameShow());

                    // Joins the sub-server UUIDs with commas and no trailing comma. For example,
                    // [a, b, c] gives "a,b,c", a single item gives "a", and an empty list gives
                    // "".
                    String sondis="";
                    for(int i=0;i<mAppOperationSheetDetailVO.getSubServerList().size();i++){
                        if(i==mAppOperationSheetDetailVO.getSubServerList().size()-1){
                            sondis+=mAppOperationSheetDetailVO.getSubServerList().get(i).getSubServerUuid();
                        }else{
                            sondis+=mAppOperationSheetDetailVO.getSubServerList().get(i).getSubServerUuid()+",";
                        }
                    }
                       NewOperationStartActivity.customerBasicInfoData.setSubServerUuid(sondis);

                    Intent intent=new Intent(CheckOperationDetailsActivity.this,OperationSupplementActivity.class);
                    startActivity(intent);
                }

            }
        });

        mSureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends the confirmation for the message id, not the sheet id.
                getSconfirmData();

            }
        });

    }

    private void getSconfirmData() {
        // Keyed by Uuid, the message id. The refund screen calls the same endpoint.
        String url="http://www.server.example/timer/bill/workform/stateAck/"+Uuid;


        EasyRequestUtil<WorkformModel> easyRequestUtil=new EasyRequestUtil<>();

        easyRequestUtil.requestGETData(url,new OnSuccessCallback<WorkformModel>() {
            @Override
            public void success(WorkformModel response) {

                if(response.getCode()==0){

                    // Hides the action row so this screen cannot confirm the same message a second
                    // time.
                    mEditLl.setVisibility(View.GONE);
                    //弹出消息，更新消息状态
                    MessageEvent messageEvent=new MessageEvent();
                    // The event carries the code SHUXIANGSHENGPI and the message Uuid, so
                    // listeners can match the confirmed message.
                    messageEvent.setCode(AppConstant.SHUXIANGSHENGPI);
                    messageEvent.setId(Uuid);

                    // The event is posted even though this activity returns false from
                    // haveEventBus.
                    EventBus.getDefault().post(messageEvent);



                }else{
                    // On a nonzero code, the row stays visible so the user can retry.
                    ToastUtil.showLongStrToast(CheckOperationDetailsActivity.this,response.getMsg());

                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                ToastUtil.showShortServerToast(CheckOperationDetailsActivity.this);
            }
        });



    }


}
