/*
 * Prepares one customer's operation before it starts and then submits the preparation to the
 * server. initData first reads the customer from the launching intent and joins its sub-service
 * ids, because the resource request URL uses that string; only then does it wire three lists and
 * call getOperationlist. Selections made on three picker screens return through onMessageEvent,
 * which keeps the full lists, refills the shown lists in place and switches each section between a
 * summary and a placeholder. onViewClicked opens those pickers with the current lists and expands
 * one section at a time, and the save tap, allowed only while isClick is true, confirms and calls
 * startOperationlist. The number of sub-services decides which picker, request shape and next
 * screen are used.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.OperationCustomerData;
import com.zalnomex.xmind.beans.OperationUnitListData;
import com.zalnomex.xmind.beans.OperationUnitListVoData;
import com.zalnomex.xmind.beans.ResponseNoModel;
import com.zalnomex.xmind.beans.ServeResourceModel;
import com.zalnomex.xmind.beans.SubServerListData;
import com.zalnomex.xmind.beans.SubServerVO;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.customview.dialog.TipsCommomDialog;
import com.zalnomex.xmind.customview.dialog.TsMatchingCommomDialog;
import com.zalnomex.xmind.ui.adapter.StartPreparationAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ImageUrlUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 操作准备
 */
public class MatchingOperationStartActivity extends BaseActivity {
    /**
     * These fields are filled by the generated binder and set back to null by its unbind, so they
     * are usable only while the binding is active.
     */
    @BindView(R.id.act_title)
    MyTitleView mTitle;
    @BindView(R.id.act_operation_img_head)
    CircleImageView mImgHead;
    @BindView(R.id.act_operation_name_tv)
    TextView mNameTv;
    @BindView(R.id.act_operation_con_tv)
    TextView mConTv;
    @BindView(R.id.adapter_operation_customew_layout_cardview)
    CardView adapterOperationCustomewLayoutCardview;
    @BindView(R.id.activity_new_operation_start_add1_tv)
    TextView mAdd1Tv;
    @BindView(R.id.activity_new_operation_start_add1_com_tv)
    TextView mAdd1ComTv;
    @BindView(R.id.activity_new_operation_start_add1_productnum_tv)
    TextView mAdd1ProductnumTv;
    @BindView(R.id.activity_new_operation_start_add1_instrumentnum_tv)
    TextView mAdd1InstrumentnumTv;
    @BindView(R.id.activity_new_operation_start_add1_details_tv)
    TextView mAdd1DetailsTv;
    @BindView(R.id.activity_new_operation_start_add1_llayout)
    LinearLayout mAdd1Llayout;
    @BindView(R.id.activity_new_operation_start_add2_llayout)
    LinearLayout mAdd2Llayout;
    @BindView(R.id.activity_new_operation_start_add3_llayout)
    LinearLayout mAdd3Llayout;
    @BindView(R.id.activity_new_operation_start_add1_recyclerView)
    RecyclerView mAdd1RecyclerView;
    @BindView(R.id.activity_new_operation_start_add2_tv)
    TextView mAdd2Tv;
    @BindView(R.id.activity_new_operation_start_add2_com_tv)
    TextView mAdd2ComTv;
    @BindView(R.id.activity_new_operation_start_add2_num_tv)
    TextView mAdd2NumTv;
    @BindView(R.id.activity_new_operation_start_add2_details_tv)
    TextView mAdd2DetailsTv;
    @BindView(R.id.activity_new_operation_start_add2_recyclerView)
    RecyclerView mAdd2RecyclerView;
    @BindView(R.id.activity_new_operation_start_add3_tv)
    TextView mAdd3Tv;
    @BindView(R.id.activity_new_operation_start_add3_com_tv)
    TextView mAdd3ComTv;
    @BindView(R.id.activity_new_operation_start_add3_num_tv)
    TextView mAdd3NumTv;
    @BindView(R.id.activity_new_operation_start_add3_details_tv)
    TextView mAdd3DetailsTv;
    @BindView(R.id.activity_new_operation_start_add1_retract_tv)
    TextView mAdd1RetractTv;
    @BindView(R.id.activity_new_operation_start_add2_retract_tv)
    TextView mAdd2RetractTv;
    @BindView(R.id.activity_new_operation_start_add3_retract_tv)
    TextView mAdd3RetractTv;
    @BindView(R.id.activity_new_operation_start_add1_cardview)
    CardView mAdd1RetractCardview;
    @BindView(R.id.activity_new_operation_start_add3_recyclerView)
    RecyclerView mAdd3RecyclerView;
    @BindView(R.id.act_operation_save_tv)
    TextView mSaveTv;
    /**
     * Gates the save tap: while false, tapping save does nothing. It becomes true when the server
     * reports nothing to prepare, or when section 1 returns at least one selected entry, and false
     * when section 1 returns with none selected.
     */
    private boolean isClick = false;

    /**
     * Each adapter wraps one of the show lists below, and those lists are cleared and refilled in
     * place rather than reassigned, so each adapter keeps seeing the same list object.
     */
    private StartPreparationAdapter mStartPreparationAdapter1 ;
    private StartPreparationAdapter mStartPreparationAdapter2  ;
    private StartPreparationAdapter mStartPreparationAdapter3 ;
    /**
     * The full instrument list last received for section 1, with selection flags; it is sent back
     * to the picker and filtered by isSelect when the operation starts.
     */
    private List<OperationUnitListVoData> mInstrumentList1 =new ArrayList<>();
    /**
     * The full product list last received for section 1; treated the same way as mInstrumentList1.
     */
    private List<OperationUnitListVoData> mProductList =new ArrayList<>();
    /**
     * Selected entries displayed in section 1's list, backing mStartPreparationAdapter1.
     */
    private List<OperationUnitListVoData> mInstrumentShow1List=new ArrayList<>();
    /**
     * Step list for the single sub-service case; it is filled only when there are at most one
     * sub-services, and its selected uuids become the details of that sub-service at submit time.
     */
    private List<OperationUnitListVoData> mInstrumentList =new ArrayList<>();
    private List<OperationUnitListVoData> mInstrumentShow2List=new ArrayList<>();
    private List<OperationUnitListVoData> mInstrumentList3 =new ArrayList<>();
    private List<OperationUnitListVoData> mInstrumentShow3List=new ArrayList<>();
    /**
     * Per-sub-service lists used when there is more than one sub-service; startOperationlist reads
     * it by sub-service position, so its order has to match getSubServerList.
     */
    private List<OperationUnitListData> mOperationUnitListData=new ArrayList<>();
    /**
     * Public and static, so it always holds the customer of the screen instance that most recently
     * ran setCustomerData.
     */
    public static OperationCustomerData customerBasicInfoData;
    /**
     * Starts empty and is filled once by setCustomerData with the comma-joined sub-service ids; it
     * stays empty if the customer has no sub-services.
     */
    private String  subServerUuid =  "";

    @Override
    public int getLayoutId() {
        return   R.layout.activity_matching_operation_start ;
    }

    @Override
    public void initData() {
        // Shows the help trigger in the title bar; each tap opens a new tips dialog.
        mTitle.setTitle("操作准备");
        mTitle.getTvTiShi().setVisibility(View.VISIBLE);
        mTitle.getTvTiShi().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TsMatchingCommomDialog(MatchingOperationStartActivity.this).showDialog();
            }
        });
        // Must run before getOperationlist, because the request URL ends with the subServerUuid
        // string built here.
        setCustomerData();

        // Each section gets a vertical list whose adapter shares that section's show list with
        // onMessageEvent.
        mAdd1RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mStartPreparationAdapter1 = new StartPreparationAdapter(this, R.layout.adapter_start_operation_layout, mInstrumentShow1List);
        mAdd1RecyclerView.setAdapter(mStartPreparationAdapter1);
        mAdd2RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mStartPreparationAdapter2 = new StartPreparationAdapter(this, R.layout.adapter_start_operation_layout, mInstrumentShow2List);
        mAdd2RecyclerView.setAdapter(mStartPreparationAdapter2);
        mAdd3RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mStartPreparationAdapter3 = new StartPreparationAdapter(this, R.layout.adapter_start_operation_layout, mInstrumentShow3List);
        mAdd3RecyclerView.setAdapter(mStartPreparationAdapter3);
        getOperationlist();
    }

    /**
     * 服务项目资源列表
     */
    private void getOperationlist() {
        // A progress dialog is shown here, and both the success and the error callback dismiss it.
        showDialog();
        // With sub-service ids a and b the path ends in "a,b"; with no sub-services it ends in an
        // empty segment.
        String url = "http://www.api-server.example/timer/goods/serve/getServeResource/"+subServerUuid;
        new EasyRequestUtil<ServeResourceModel>().requestGETData(url, new OnSuccessCallback<ServeResourceModel>() {
            @Override
            public void success(ServeResourceModel t) {
                dismissProgressDialog();
                // A code other than 0 only shows the server message and leaves the card and the
                // save state unchanged.
                if (t.getCode() == 0) {
                    if (t.getData() != null) {
                        // When there are neither instruments nor products to prepare, section 1 is
                        // hidden and saving is enabled at once, because no product or instrument
                        // selection can be made; a null data payload is treated the same way.
                        if (t.getData().getInstrumnetList().size() == 0 && t.getData().getProductList().size() == 0) {

                            mAdd1RetractCardview.setVisibility(View.GONE);
                            isClick = true;
                            mSaveTv.setBackgroundResource(R.drawable.shape_b993d6_8ca6db_20dp);
                        } else {

                            mAdd1RetractCardview.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mAdd1RetractCardview.setVisibility(View.GONE);
                        isClick = true;
                        mSaveTv.setBackgroundResource(R.drawable.shape_b993d6_8ca6db_20dp);
                    }
                } else {
                    // The server's message is shown as a short toast.
                    ToastUtil.showShortToast(MatchingOperationStartActivity.this, t.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                // Network or parsing failures are shown with the exception message.
                ToastUtil.showLongStrToast(MatchingOperationStartActivity.this, e.getMessage());
            }
        });
    }

    private void setCustomerData() {
        // The customer is read from a nested bundle that uses the same key as the extra itself.
        Bundle bundle = getIntent().getBundleExtra("CustomerBasicInfoData");
        customerBasicInfoData = (OperationCustomerData) bundle .getSerializable("CustomerBasicInfoData");
        ImageUrlUtil.intoImage(this, mImgHead, customerBasicInfoData.getSeePath());
        mNameTv.setText(customerBasicInfoData.getCustomerName());
        mConTv.setText(customerBasicInfoData.getServerNameJoin());
        // Builds a comma-joined id string with a comma after every id except the last: ids a, b, c
        // give "a,b,c", and a single id a gives "a".
        if (customerBasicInfoData.getSubServerList().size() > 0) {
            if (customerBasicInfoData.getSubServerList().size() > 1) {
                for (int i = 0; i < customerBasicInfoData.getSubServerList().size(); i++) {
                    if (i < customerBasicInfoData.getSubServerList().size() - 1) {
                        subServerUuid = subServerUuid + customerBasicInfoData.getSubServerList().get(i).getSubServerUuid() + ",";
                    } else {
                        subServerUuid = subServerUuid + customerBasicInfoData.getSubServerList().get(i).getSubServerUuid();
                    }
                }
            } else {
                subServerUuid = subServerUuid + customerBasicInfoData.getSubServerList().get(0).getSubServerUuid();
            }
        }
    }

    @Override
    public boolean haveEventBus() {
        // True because this screen's selections arrive only through the onMessageEvent subscriber.
        return true;
    }


    /**
     * MAIN thread mode delivers on the UI thread, so the handler can update views and adapters
     * directly. The event code picks one of three sections, and any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getCode() == AppConstant.PRODUCTINSTRUMENT) {
            // The full product and instrument lists are kept as sent, so that reopening the picker
            // shows the earlier choices and submission can filter them.
            mProductList = messageEvent.getmProductList();
            mInstrumentList1 = messageEvent.getmInstrumentList() ;
            mInstrumentShow1List.clear();
            List<OperationUnitListVoData> mOperationList = new ArrayList<>();
            mOperationList = messageEvent.getmOperationList();
            // The displayed list comes from the selected entries of the event's operation list,
            // not from the product or instrument lists.
            for (int i = 0; i < mOperationList.size(); i++) {
                if (mOperationList.get(i).isSelect()) {
                    mInstrumentShow1List.add(mOperationList.get(i));
                }
            }
            mStartPreparationAdapter1.notifyDataSetChanged();
            // Saving is enabled only when at least one operation entry is selected. The counts
            // come from the isSelect filters below: 3 products with 2 selected and 1 selected
            // instrument put 2 and 1 into the two labels.
            if (mOperationList.size() > 0 && mInstrumentShow1List.size() > 0) {
                isClick = true;
                mSaveTv.setBackgroundResource(R.drawable.shape_b993d6_8ca6db_20dp);
                List<OperationUnitListVoData> mProductList1 = new ArrayList<>();
                for (int i = 0; i < mProductList.size(); i++) {
                    if (mProductList.get(i).isSelect()) {
                        mProductList1.add(mProductList.get(i));
                    }
                }
                // This local list shadows the field of the same name, so the section 2 step list
                // is not affected.
                List<OperationUnitListVoData> mInstrumentList = new ArrayList<>();
                for (int i = 0; i < mInstrumentList1.size(); i++) {
                    if (mInstrumentList1.get(i).isSelect()) {
                        mInstrumentList.add(mInstrumentList1.get(i));
                    }
                }
                mAdd1ProductnumTv.setText("产品准备 " + mProductList1.size() + "种");
                mAdd1InstrumentnumTv.setText("仪器准备 " + mInstrumentList.size() + "台");
                // Collapsed summary state: the summary row is visible and the placeholder, the
                // list and the retract control are hidden.
                mAdd1Llayout.setVisibility(View.VISIBLE);
                mAdd1ComTv.setVisibility(View.GONE);
                mAdd1RecyclerView.setVisibility(View.GONE);
                mAdd1RetractTv.setVisibility(View.GONE);
            } else {
                // An empty selection disables saving again, even if the server earlier reported
                // nothing to prepare.
                isClick = false;
                mSaveTv.setBackgroundResource(R.drawable.shape_btn_e1e1e1_20dp);
                mAdd1Llayout.setVisibility(View.GONE);
                mAdd1ComTv.setVisibility(View.VISIBLE);
                mAdd1RecyclerView.setVisibility(View.GONE);
                mAdd1RetractTv.setVisibility(View.GONE);
            }
        } else if (messageEvent.getCode() == AppConstant.STEP) {
            // With more than one sub-service, the selected steps of every sub-service are merged
            // into one shown list. Otherwise the flat list is stored in mInstrumentList so it can
            // be sent back to the picker and used at submit time.
            mInstrumentShow2List.clear();
            if (customerBasicInfoData.getSubServerList().size() > 1) {
                mOperationUnitListData = messageEvent.getmOperationUnitListData();
                for (int i = 0; i < mOperationUnitListData.size(); i++) {
                    List<OperationUnitListVoData> mInstrumentList = mOperationUnitListData.get(i).getmInstrumentList();
                    for (int j = 0; j < mInstrumentList.size(); j++) {
                        if (mInstrumentList.get(j).isSelect()) {
                            mInstrumentShow2List.add(mInstrumentList.get(j));
                        }
                    }

                }
            } else {
                mInstrumentList = messageEvent.getmOperationList();
                mInstrumentShow2List.clear();
                for (int i = 0; i < mInstrumentList.size(); i++) {
                    if (mInstrumentList.get(i).isSelect()) {
                        mInstrumentShow2List.add(mInstrumentList.get(i));
                    }
                }
            }
            mStartPreparationAdapter2.notifyDataSetChanged();
            if (mInstrumentShow2List.size() > 0) {
                // The label shows how many steps are selected across all sub-services; for
                // example, 2 in the first and 1 in the second gives 3.
                mAdd2NumTv.setText("已跳过" + mInstrumentShow2List.size() + "步");
                mAdd2Llayout.setVisibility(View.VISIBLE);
                mAdd2ComTv.setVisibility(View.GONE);
                mAdd2RecyclerView.setVisibility(View.GONE);
                mAdd2RetractTv.setVisibility(View.GONE);
            } else {
                mAdd2Llayout.setVisibility(View.GONE);
                mAdd2ComTv.setVisibility(View.VISIBLE);
                mAdd2RecyclerView.setVisibility(View.GONE);
                mAdd2RetractTv.setVisibility(View.GONE);
            }
        } else if (messageEvent.getCode() == AppConstant.COLLABORATORS) {
            // Section 3 keeps the full people list for the picker and displays only the selected
            // entries.
            mInstrumentList3 = messageEvent.getmOperationList();
            mInstrumentShow3List.clear();
            for (int i = 0; i < mInstrumentList3.size(); i++) {
                if (mInstrumentList3.get(i).isSelect()) {
                    mInstrumentShow3List.add(mInstrumentList3.get(i));
                }
            }
            mStartPreparationAdapter3.notifyDataSetChanged();
            if (mInstrumentShow3List.size() > 0) {
                // The count label shows the number of selected people; with none selected the
                // placeholder is shown instead.
                mAdd3NumTv.setText("已添加" + mInstrumentShow3List.size() + "人");
                mAdd3Llayout.setVisibility(View.VISIBLE);
                mAdd3ComTv.setVisibility(View.GONE);
                mAdd3RecyclerView.setVisibility(View.GONE);
                mAdd3RetractTv.setVisibility(View.GONE);
            } else {
                mAdd3Llayout.setVisibility(View.GONE);
                mAdd3ComTv.setVisibility(View.VISIBLE);
                mAdd3RecyclerView.setVisibility(View.GONE);
                mAdd3RetractTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Handles all ten ids wired by the binder and branches on the id of the tapped view.
     */
    @OnClick({R.id.act_operation_save_tv, R.id.activity_new_operation_start_add1_details_tv, R.id.activity_new_operation_start_add2_details_tv, R.id.activity_new_operation_start_add3_details_tv, R.id.activity_new_operation_start_add1_retract_tv, R.id.activity_new_operation_start_add2_retract_tv, R.id.activity_new_operation_start_add3_retract_tv, R.id.activity_new_operation_start_add1_tv, R.id.activity_new_operation_start_add2_tv, R.id.activity_new_operation_start_add3_tv})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.act_operation_save_tv:
                // While isClick is false the tap is ignored, so an operation cannot start until
                // section 1 is ready or the server reports nothing to prepare.
                if (isClick) {
                    // Confirm calls startOperationlist; cancel has an empty body and does nothing.
                    TipsCommomDialog tipsCommomDialog = new TipsCommomDialog(this,"开始后，操作准备内容将不可修改", "确认开始", "取消");
                    tipsCommomDialog.setTipsCommomDialogListener(new TipsCommomDialog.TipsCommomDialogListener() {
                        @Override
                        public void submit() {
                            startOperationlist();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
                break;
            case R.id.activity_new_operation_start_add1_details_tv:
            case R.id.activity_new_operation_start_add1_retract_tv:
                // Details and retract share one toggle, with the retract control's visibility
                // acting as the expanded flag. Collapsing returns to the summary; expanding
                // section 1 collapses sections 2 and 3 to a summary or placeholder depending on
                // whether their show lists are empty, so only one section is expanded at a time.
                if (mAdd1RetractTv.getVisibility() == View.VISIBLE) {
                    mAdd1RecyclerView.setVisibility(View.GONE);
                    mAdd1RetractTv.setVisibility(View.GONE);
                    mAdd1Llayout.setVisibility(View.VISIBLE);
                } else {
                    mAdd1Llayout.setVisibility(View.GONE);
                    mAdd1ComTv.setVisibility(View.GONE);
                    mAdd1RecyclerView.setVisibility(View.VISIBLE);
                    mAdd1RetractTv.setVisibility(View.VISIBLE);

                    mAdd2RetractTv.setVisibility(View.GONE);
                    mAdd3RetractTv.setVisibility(View.GONE);

                    mAdd2RecyclerView.setVisibility(View.GONE);
                    if (mInstrumentShow2List.size() > 0) {
                        mAdd2Llayout.setVisibility(View.VISIBLE);
                        mAdd2ComTv.setVisibility(View.GONE);
                    } else {
                        mAdd2Llayout.setVisibility(View.GONE);
                        mAdd2ComTv.setVisibility(View.VISIBLE);
                    }
                    mAdd3RecyclerView.setVisibility(View.GONE);
                    if (mInstrumentShow3List.size() > 0) {
                        mAdd3Llayout.setVisibility(View.VISIBLE);
                        mAdd3ComTv.setVisibility(View.GONE);
                    } else {
                        mAdd3Llayout.setVisibility(View.GONE);
                        mAdd3ComTv.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.activity_new_operation_start_add1_tv:
                // The picker receives the joined sub-service ids and the current full lists, so
                // earlier selections come back marked.
                Intent mIntent1 = new Intent(this, ProductInstrumentPreparationActivity.class);
                mIntent1.putExtra("id", subServerUuid );
                mIntent1.putExtra("mInstrumentList", (Serializable)mInstrumentList1 );
                mIntent1.putExtra("mProductList", (Serializable)mProductList );
                startActivity(mIntent1);
                break;
            case R.id.activity_new_operation_start_add2_details_tv:
            case R.id.activity_new_operation_start_add2_retract_tv:
                // Same toggle as section 1, with section 2 expanded and sections 1 and 3
                // collapsed.
                if (mAdd2RetractTv.getVisibility() == View.VISIBLE) {
                    mAdd2RecyclerView.setVisibility(View.GONE);
                    mAdd2RetractTv.setVisibility(View.GONE);
                    mAdd2Llayout.setVisibility(View.VISIBLE);
                } else {
                    mAdd2Llayout.setVisibility(View.GONE);
                    mAdd2ComTv.setVisibility(View.GONE);
                    mAdd2RecyclerView.setVisibility(View.VISIBLE);
                    mAdd2RetractTv.setVisibility(View.VISIBLE);

                    mAdd1RetractTv.setVisibility(View.GONE);
                    mAdd3RetractTv.setVisibility(View.GONE);
                    mAdd1RecyclerView.setVisibility(View.GONE);
                    if (mInstrumentShow1List.size() > 0) {
                        mAdd1Llayout.setVisibility(View.VISIBLE);
                        mAdd1ComTv.setVisibility(View.GONE);
                    } else {
                        mAdd1Llayout.setVisibility(View.GONE);
                        mAdd1ComTv.setVisibility(View.VISIBLE);
                    }
                    mAdd3RecyclerView.setVisibility(View.GONE);
                    if (mInstrumentShow3List.size() > 0) {
                        mAdd3Llayout.setVisibility(View.VISIBLE);
                        mAdd3ComTv.setVisibility(View.GONE);
                    } else {
                        mAdd3Llayout.setVisibility(View.GONE);
                        mAdd3ComTv.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.activity_new_operation_start_add2_tv:
                // More than one sub-service opens the multi-service picker with the sub-service
                // list and the per-service data; otherwise the single picker receives the first
                // sub-service's id, which requires at least one sub-service.
                if (customerBasicInfoData.getSubServerList().size() > 1) {
                    Intent mIntent22 = new Intent(this, MatchingStepOperationActivity.class);
                    mIntent22.putExtra("idlist", (Serializable) customerBasicInfoData.getSubServerList());
                    mIntent22.putExtra("mInstrumentList", (Serializable) mOperationUnitListData);
                    startActivity(mIntent22);
                } else {
                    Intent mIntent2 = new Intent(this, StepOperationActivity.class);
                    mIntent2.putExtra("id", customerBasicInfoData.getSubServerList().get(0).getSubServerUuid());
                    mIntent2.putExtra("mInstrumentList", (Serializable) mInstrumentList);
                    startActivity(mIntent2);
                }
                break;
            case R.id.activity_new_operation_start_add3_details_tv:
                // Section 3 uses only its details control for this toggle; its retract control is
                // handled with the add button below.
                if (mAdd3RetractTv.getVisibility() == View.VISIBLE) {
                    mAdd3RecyclerView.setVisibility(View.GONE);
                    mAdd3RetractTv.setVisibility(View.GONE);
                    mAdd3Llayout.setVisibility(View.VISIBLE);
                } else {
                    mAdd3Llayout.setVisibility(View.GONE);
                    mAdd3ComTv.setVisibility(View.GONE);
                    mAdd3RecyclerView.setVisibility(View.VISIBLE);
                    mAdd1RetractTv.setVisibility(View.GONE);
                    mAdd2RetractTv.setVisibility(View.GONE);
                    mAdd3RetractTv.setVisibility(View.VISIBLE);

                    mAdd1RecyclerView.setVisibility(View.GONE);
                    if (mInstrumentShow1List.size() > 0) {
                        mAdd1Llayout.setVisibility(View.VISIBLE);
                        mAdd1ComTv.setVisibility(View.GONE);
                    } else {
                        mAdd1Llayout.setVisibility(View.GONE);
                        mAdd1ComTv.setVisibility(View.VISIBLE);
                    }
                    mAdd2RecyclerView.setVisibility(View.GONE);
                    if (mInstrumentShow2List.size() > 0) {
                        mAdd2Llayout.setVisibility(View.VISIBLE);
                        mAdd2ComTv.setVisibility(View.GONE);
                    } else {
                        mAdd2Llayout.setVisibility(View.GONE);
                        mAdd2ComTv.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.activity_new_operation_start_add3_retract_tv:
            case R.id.activity_new_operation_start_add3_tv:
                // The collaborator picker is keyed by the operation sheet uuid and receives the
                // full people list.
                Intent mIntent3 = new Intent(this, CollaboratorsOperationActivity.class);
                mIntent3.putExtra("id", customerBasicInfoData.getUuid());
                mIntent3.putExtra("mInstrumentList", (Serializable)mInstrumentList3 );
                startActivity(mIntent3);
                break;
        }
    }

    private void startOperationlist() {
        // Builds the request body from the sheet id, one entry per sub-service with its selected
        // detail uuids, a version, the selected instrument and product uuids, and the selected
        // people.
        showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("operationSheetUuid", customerBasicInfoData.getUuid());
        List<SubServerVO> list = new ArrayList<>();
        // With exactly one sub-service, its details come from mInstrumentList, the flat list
        // filled by the section 2 event.
        if (customerBasicInfoData.getSubServerList().size() < 2 && customerBasicInfoData.getSubServerList().size() > 0) {
            SubServerVO serverVO = new SubServerVO();
            serverVO.setSubServerName(customerBasicInfoData.getSubServerList().get(0).getSubServerName());
            serverVO.setSubServerUuid(customerBasicInfoData.getSubServerList().get(0).getSubServerUuid());
            List<String> listString = new ArrayList<>();
            for (int i = 0; i < mInstrumentList.size(); i++) {
                if (mInstrumentList.get(i).isSelect()) {
                    listString.add(mInstrumentList.get(i).getUuid());
                }
            }
            serverVO.setDetailUuidList(listString);
            list.add(serverVO);
        } else {
            // With zero or more than one sub-services, each one takes its details from
            // mOperationUnitListData at the same index. If section 2 never reported back, every
            // detail list is empty; with zero sub-services the list itself is empty.
            for (int j = 0; j < customerBasicInfoData.getSubServerList().size(); j++) {
                SubServerVO serverVO = new SubServerVO();
                serverVO.setSubServerName(customerBasicInfoData.getSubServerList().get(j).getSubServerName());
                serverVO.setSubServerUuid(customerBasicInfoData.getSubServerList().get(j).getSubServerUuid());
                List<String> listString = new ArrayList<>();
                if (mOperationUnitListData.size() > 0) {
                    List<OperationUnitListVoData> mOperationList = mOperationUnitListData.get(j).getmInstrumentList();
                    for (int i = 0; i < mOperationList.size(); i++) {
                        if (mOperationList.get(i).isSelect()) {
                            listString.add(mOperationList.get(i).getUuid());
                        }
                    }
                }
                serverVO.setDetailUuidList(listString);
                list.add(serverVO);
            }
        }
        map.put("subServerList", list);

        map.put("version", "v1");

        List<String> list_instrument = new ArrayList<>();
        for (int i = 0; i < mInstrumentList1.size(); i++) {
            if (mInstrumentList1.get(i).isSelect()) {
                list_instrument.add(mInstrumentList1.get(i).getUuid());
            }
        }
        map.put("instrumentList", list_instrument); //仪器列表（UUID）

        // People are sent as the selected objects themselves, while instruments and products are
        // sent as uuids.
        map.put("staffInStoreVoList", mInstrumentShow3List);
        List<String> list_product = new ArrayList<>();
        for (int i = 0; i < mProductList.size(); i++) {
            if (mProductList.get(i).isSelect()) {
                list_product.add(mProductList.get(i).getUuid());
            }
        }
        map.put("productList", list_product);
        String url = "http://www.api-server.example/timer/operation-server/operation/beginOperationSheetCopy";
        // The body is posted, and both callbacks dismiss the progress dialog.
        new EasyRequestUtil<ResponseNoModel>().requestBodyData(url, map, new OnSuccessCallback<ResponseNoModel>() {
            @Override
            public void success(ResponseNoModel t) {
                dismissProgressDialog();
                if (t.getCode() == 0) {
                    // The next screen follows the same sub-service count rule as the step picker,
                    // and both receive the operation sheet uuid.
                    if (customerBasicInfoData.getSubServerList().size() > 1) {
                        Intent mIntent = new Intent(MatchingOperationStartActivity.this, MatchingNewProcessOperationActivity.class);
                        mIntent.putExtra("operationSheetUuid", customerBasicInfoData.getUuid());
                        startActivity(mIntent);
                    } else {
                        Intent mIntent = new Intent(MatchingOperationStartActivity.this, NewProcessOperationActivity.class);
                        mIntent.putExtra("operationSheetUuid", customerBasicInfoData.getUuid());
                        startActivity(mIntent);
                    }
                } else {
                    // A non-zero code stays on this screen and shows the server message.
                    ToastUtil.showShortToast(MatchingOperationStartActivity.this, t.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                ToastUtil.showLongStrToast(MatchingOperationStartActivity.this, e.getMessage());
            }
        });
    }
}
