/*
 * Drives the screen where an operation for one customer is prepared and then started. initData
 * reads the customer record from the launching intent, attaches three selection lists to their
 * RecyclerViews and asks the server for the sub-service's products and instruments. Three child
 * screens are opened from the add buttons; onMessageEvent then takes MessageEvents whose code
 * picks the preparation, step or collaborator section to refresh. The shared isClick flag, set by
 * both the server reply and the preparation event, gates the save button, whose confirm callback
 * posts the selected uuids and collaborators and opens NewProcessOperationActivity on success.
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
import com.zalnomex.xmind.beans.OperationUnitListVoData;
import com.zalnomex.xmind.beans.ResponseNoModel;
import com.zalnomex.xmind.beans.ServeResourceModel;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.customview.dialog.TipsCommomDialog;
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
 * 操作流程开始页面
 */
public class NewOperationStartActivity extends BaseActivity {

    /**
     * Set by setCustomerData and read later for URLs, child-screen extras and the start request;
     * being static, it is shared by every instance and holds whatever the latest setCustomerData
     * call stored.
     */
    public static OperationCustomerData customerBasicInfoData;
    /**
     * These view fields are filled by NewOperationStartActivity$$ViewBinder and set back to null
     * by its unbind, so they are valid only between the two.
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
    /**
     * Hidden, together with enabling save, when the resource request returns null data or empty
     * product and instrument lists.
     */
    @BindView(R.id.activity_new_operation_start_add1_cardview)
    CardView mAdd1RetractCardview;
    @BindView(R.id.activity_new_operation_start_add3_recyclerView)
    RecyclerView mAdd3RecyclerView;
    @BindView(R.id.act_operation_save_tv)
    TextView mSaveTv;


    /**
     * Each adapter is given one show list; the show lists are only cleared and refilled, never
     * reassigned, so the objects handed to the adapters stay the same ones.
     */
    private StartPreparationAdapter mStartPreparationAdapter1;
    private StartPreparationAdapter mStartPreparationAdapter2;
    private StartPreparationAdapter mStartPreparationAdapter3;
    /**
     * True means save may start the operation. It becomes true when the server has nothing to
     * prepare or the preparation event has selected items, and false when that event has none; the
     * step and collaborator events leave it unchanged.
     */
    private boolean isClick = false;
    /**
     * The full lists with selection flags, as last received, so they can be sent back to the child
     * screens and re-filtered when starting.
     */
    private List<OperationUnitListVoData> mInstrumentList1 = new ArrayList<>();
    private List<OperationUnitListVoData> mProductList = new ArrayList<>();
    private List<OperationUnitListVoData> mInstrumentShow1List = new ArrayList<>();
    private List<OperationUnitListVoData> mInstrumentList2 = new ArrayList<>();
    private List<OperationUnitListVoData> mInstrumentShow2List = new ArrayList<>();
    private List<OperationUnitListVoData> mInstrumentList3 = new ArrayList<>();
    private List<OperationUnitListVoData> mInstrumentShow3List = new ArrayList<>();
    /**
     * Copied from the customer record so the start request can send them.
     */
    private String subServerName;
    private String subServerUuid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_operation_start;
    }

    @Override
    public boolean haveEventBus() {
        return true;
    }

    /**
     * setCustomerData must run first because getOperationlist builds its URL from
     * customerBasicInfoData, and the adapters must exist before any MessageEvent calls
     * notifyDataSetChanged on them.
     */
    @Override
    public void initData() {
        mTitle.setTitle("操作流程");
        setCustomerData();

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
     * Outcomes: code 0 with null data, or with both lists empty, hides the preparation card and
     * enables save; code 0 with any item shows the card; any other code only shows the server
     * message.
     */
    private void getOperationlist() {
        showDialog();
        String url = "http://www.api.example/timer/goods/serve/getServeResource/"
                + customerBasicInfoData.getSubServerUuid();
        EasyRequestUtil<ServeResourceModel> easyRequestUtil = new EasyRequestUtil<>();
        easyRequestUtil.requestGETData(url, new OnSuccessCallback<ServeResourceModel>() {
            @Override
            public void success(ServeResourceModel body) {
                // Dismissed first so every reply path closes the progress dialog.
                dismissProgressDialog();
                if (body.getCode() == 0) {
                    if (body.getData() != null) {
                        // Example: 0 instruments and 0 products hides the card; 0 instruments and
                        // 2 products shows it and leaves save as it was.
                        if (body.getData().getInstrumnetList().size() == 0 && body.getData().getProductList().size() == 0) {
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
                    ToastUtil.showShortToast(NewOperationStartActivity.this, body.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                ToastUtil.showLongStrToast(NewOperationStartActivity.this, e.getMessage());
            }
        });
    }


    /**
     * The launching intent must carry a bundle under "CustomerBasicInfoData" holding an
     * OperationCustomerData under the same key; without it getBundleExtra returns null and the
     * next line throws.
     */
    private void setCustomerData() {
        Bundle bundle = getIntent().getBundleExtra("CustomerBasicInfoData");
        customerBasicInfoData = (OperationCustomerData) bundle.getSerializable("CustomerBasicInfoData");

        ImageUrlUtil.intoImage(this, mImgHead, customerBasicInfoData.getSeePath());
        mNameTv.setText(customerBasicInfoData.getCustomerName());
        mConTv.setText(customerBasicInfoData.getServerNameShow());
        subServerName = customerBasicInfoData.getSubServerName();
        subServerUuid = customerBasicInfoData.getSubServerUuid();
    }


    /**
     * Runs on the main thread because every branch changes views; codes other than the three
     * handled are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getCode() == AppConstant.PRODUCTINSTRUMENT) {
            //展示操作准备产品仪器
            mProductList = event.getmProductList();
            // The full lists replace the earlier ones, so the next visit to the preparation screen
            // starts from these selections.
            mInstrumentList1 = event.getmInstrumentList();
            // Cleared in place instead of replaced so the list given to mStartPreparationAdapter1
            // is the one refreshed.
            mInstrumentShow1List.clear();
            List<OperationUnitListVoData> list1 = new ArrayList<>();
            List<OperationUnitListVoData> list = event.getmOperationList();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSelect()) {
                    mInstrumentShow1List.add(list.get(i));
                }
            }
            mStartPreparationAdapter1.notifyDataSetChanged();
            // Example: an operation list of 4 with 2 selected gives a show list of 2, so save is
            // enabled and the summary row appears; with none selected the section falls back to
            // its empty prompt and save is disabled.
            if (list.size() > 0 && mInstrumentShow1List.size() > 0) {
                isClick = true;
                mSaveTv.setBackgroundResource(R.drawable.shape_b993d6_8ca6db_20dp);
                // Counts the selected entries of each full list; e.g. 3 of 5 products and 1 of 2
                // instruments selected give the counts 3 and 1 in the two labels.
                List<OperationUnitListVoData> list2 = new ArrayList<>();
                for (int i = 0; i < mProductList.size(); i++) {
                    if (mProductList.get(i).isSelect()) {
                        list2.add(mProductList.get(i));
                    }
                }
                List<OperationUnitListVoData> list3 = new ArrayList<>();
                for (int i = 0; i < mInstrumentList1.size(); i++) {
                    if (mInstrumentList1.get(i).isSelect()) {
                        list3.add(mInstrumentList1.get(i));
                    }
                }
                mAdd1ProductnumTv.setText("产品准备 " + list2.size() + "种");
                mAdd1InstrumentnumTv.setText("仪器准备 " + list3.size() + "台");
                // Collapses section 1 to its summary row and hides the expanded list and its
                // retract control.
                mAdd1Llayout.setVisibility(View.VISIBLE);
                mAdd1ComTv.setVisibility(View.GONE);
                mAdd1RecyclerView.setVisibility(View.GONE);
                mAdd1RetractTv.setVisibility(View.GONE);
            } else {
                isClick = false;
                mSaveTv.setBackgroundResource(R.drawable.shape_btn_e1e1e1_20dp);
                mAdd1Llayout.setVisibility(View.GONE);
                mAdd1ComTv.setVisibility(View.VISIBLE);
                mAdd1RecyclerView.setVisibility(View.GONE);
                mAdd1RetractTv.setVisibility(View.GONE);
            }
        } else if (event.getCode() == AppConstant.STEP) {
            //展示操作的步骤
            mInstrumentList2 = event.getmOperationList();
            // Like section 1 but without touching isClick; e.g. 6 steps with 2 selected put 2 in
            // mAdd2NumTv and show the summary row.
            mInstrumentShow2List.clear();
            for (int i = 0; i < mInstrumentList2.size(); i++) {
                if (mInstrumentList2.get(i).isSelect()) {
                    mInstrumentShow2List.add(mInstrumentList2.get(i));
                }
            }
            mStartPreparationAdapter2.notifyDataSetChanged();
            if (mInstrumentShow2List.size() > 0) {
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
        } else if (event.getCode() == AppConstant.COLLABORATORS) {
            //展示操作的协助人员
            mInstrumentList3 = event.getmOperationList();
            // The selected collaborator objects kept here are sent whole, not as uuids, by
            // startOperationlist.
            mInstrumentShow3List.clear();
            for (int i = 0; i < mInstrumentList3.size(); i++) {
                if (mInstrumentList3.get(i).isSelect()) {
                    mInstrumentShow3List.add(mInstrumentList3.get(i));
                }
            }
            mStartPreparationAdapter3.notifyDataSetChanged();
            if (mInstrumentShow3List.size() > 0) {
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
     * One handler for all ten ids; the ViewBinder routes every listener here and the switch
     * dispatches on the clicked view's id.
     */
    @OnClick({R.id.activity_new_operation_start_add3_retract_tv, R.id.activity_new_operation_start_add2_retract_tv, R.id.activity_new_operation_start_add1_retract_tv, R.id.activity_new_operation_start_add1_tv, R.id.activity_new_operation_start_add1_details_tv, R.id.activity_new_operation_start_add2_tv, R.id.activity_new_operation_start_add2_details_tv, R.id.activity_new_operation_start_add3_tv, R.id.activity_new_operation_start_add3_details_tv, R.id.act_operation_save_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Does nothing while isClick is false; otherwise builds a TipsCommomDialog whose
            // submit callback runs startOperationlist and whose cancel does nothing.
            case R.id.act_operation_save_tv:
                //开始操作
                if (isClick) {
                    TipsCommomDialog tipsCommomDialog = new TipsCommomDialog(this, "开始后，操作准备内容将不可修改", "确认开始", "取消");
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
            // Passes the full lists with their selection flags so the preparation screen can start
            // from the current choices.
            case R.id.activity_new_operation_start_add1_tv:
                //操作准备添加仪器产品
                Intent intent = new Intent(this, ProductInstrumentPreparationActivity.class);
                intent.putExtra("id", customerBasicInfoData.getSubServerUuid());
                intent.putExtra("mInstrumentList", (Serializable) mInstrumentList1);
                intent.putExtra("mProductList", (Serializable) mProductList);
                startActivity(intent);
                break;
            // Works as an accordion: a visible retract control means section 1 is expanded, so it
            // collapses to the summary; otherwise section 1 expands and sections 2 and 3 collapse
            // to their summary row or empty prompt depending on whether their show list has
            // entries.
            case R.id.activity_new_operation_start_add1_details_tv:
            case R.id.activity_new_operation_start_add1_retract_tv:
                //操作准备展示与隐藏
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

            // Passes the full step list so the step screen can start from the current choices.
            case R.id.activity_new_operation_start_add2_tv:
                //操作步骤管理
                Intent intent1 = new Intent(this, StepOperationActivity.class);
                intent1.putExtra("id", customerBasicInfoData.getSubServerUuid());
                intent1.putExtra("mInstrumentList", (Serializable) mInstrumentList2);
                startActivity(intent1);
                break;

            // Same accordion toggle as section 1, expanding section 2 and collapsing sections 1
            // and 3.
            case R.id.activity_new_operation_start_add2_details_tv:
            case R.id.activity_new_operation_start_add2_retract_tv:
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

            case R.id.activity_new_operation_start_add3_tv:
            case R.id.activity_new_operation_start_add3_retract_tv:
                // Uses the record's own uuid here, while the preparation and step screens receive
                // getSubServerUuid.
                Intent intent2 = new Intent(this, CollaboratorsOperationActivity.class);
                intent2.putExtra("id", customerBasicInfoData.getUuid());
                intent2.putExtra("mInstrumentList", (Serializable) mInstrumentList3);
                startActivity(intent2);
                break;
            // Same accordion toggle, expanding section 3 and collapsing sections 1 and 2.
            case R.id.activity_new_operation_start_add3_details_tv:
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
        }
    }

    /**
     * Builds the JSON body from the current state. Steps come from the already filtered show list,
     * instruments and products are filtered again from the full lists, and collaborators are sent
     * as objects; e.g. 2 selected steps and 1 of 3 instruments selected give two step uuids and
     * one instrument uuid.
     */
    private void startOperationlist() {
        showDialog();
        String url = "http://www.api.example/timer/operation-server/operation/beginOperationSheetCopy";
        Map<String, Object> map = new HashMap<>();
        // The same uuid is passed to NewProcessOperationActivity when the request succeeds.
        map.put("operationSheetUuid", customerBasicInfoData.getUuid());
        List<String> lists = new ArrayList<>();
        for (int i = 0; i < mInstrumentShow2List.size(); i++) {//操作步骤
            lists.add(mInstrumentShow2List.get(i).getUuid());
        }
        map.put("detailUuidList", lists);

        List<String> instrumentLists = new ArrayList<>();
        for (int i = 0; i < mInstrumentList1.size(); i++) {//操作仪器
            if (mInstrumentList1.get(i).isSelect()) {
                instrumentLists.add(mInstrumentList1.get(i).getUuid());
            }
        }

        map.put("instrumentList", instrumentLists);
        // The whole OperationUnitListVoData objects, so the body carries every field they
        // serialize to.
        map.put("staffInStoreVoList", mInstrumentShow3List);//协助人员
        List<String> productList = new ArrayList<>();
        for (int i = 0; i < mProductList.size(); i++) {//操作产品
            if (mProductList.get(i).isSelect()) {
                productList.add(mProductList.get(i).getUuid());
            }
        }
        map.put("productList", productList);
        map.put("subServerUuid", subServerUuid);
        map.put("subServerName", subServerName);
        EasyRequestUtil<ResponseNoModel> easyRequestUtil = new EasyRequestUtil<>();
        easyRequestUtil.requestBodyData(url, map, new OnSuccessCallback<ResponseNoModel>() {
            @Override
            public void success(ResponseNoModel body) {
                dismissProgressDialog();
                // On code 0 the next screen opens without this one being finished; any other code
                // only shows the server message.
                if (body.getCode() == 0) {
                    Intent intent=new Intent(NewOperationStartActivity.this,NewProcessOperationActivity.class);
                    intent.putExtra("operationSheetUuid",customerBasicInfoData.getUuid());
                    startActivity(intent);
                } else {
                    ToastUtil.showShortToast(NewOperationStartActivity.this, body.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                ToastUtil.showLongStrToast(NewOperationStartActivity.this, e.getMessage());
            }
        });
    }
}
