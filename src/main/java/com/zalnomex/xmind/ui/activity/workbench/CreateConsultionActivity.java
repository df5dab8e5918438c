/*
 * Builds a consultation sheet for the current customer. initData shows the customer name and
 * requests the category tree, and the adapter and its listener exist only after that request
 * succeeds. Adapter callbacks either record a category and child position and open
 * ChooseFunctionActivity, or write edited names and ids into data. A CHOOSEFUNCTION event then
 * updates the child at the recorded positions. Save flattens data into consultSheetItemVOList, and
 * submit posts it, storing the returned id in a static before opening the result screen.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.ChildItemListBeanXData;
import com.zalnomex.xmind.beans.CommunicationMatterData;
import com.zalnomex.xmind.beans.ConsultSheetItemVO;
import com.zalnomex.xmind.beans.ConsultantItemListModel;
import com.zalnomex.xmind.beans.CustomerBasicInfoData;
import com.zalnomex.xmind.beans.ResponseNoModel;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.ConsultationListAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.SpUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 创建咨询单
 */
public class CreateConsultionActivity extends BaseActivity {

    @BindView(R.id.act_title)
    MyTitleView mTitle;
    @BindView(R.id.act_create_consultion_name_tv)
    TextView mNameTv;
    @BindView(R.id.act_create_consultion_user_data_ll)
    LinearLayout mUserDataLl;
    @BindView(R.id.act_create_consultion_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.act_create_consultion_save_tv)
    TextView mSaveTv;


    /**
     * Created only in the load success callback; onMessageEvent dereferences it.
     */
    private ConsultationListAdapter mConsultationListAdapter;

    /**
     * Cleared and refilled on every save click before submit sends it.
     */
    private List<ConsultSheetItemVO> consultSheetItemVOList = new ArrayList<>();

    /**
     * Three levels: categories, each with child items, each child with a function list. The whole
     * list is replaced by the server data on load.
     */
    private List<ChildItemListBeanXData> data = new ArrayList<>();
    /**
     * Category and child index of the last clicked child, default 0; onMessageEvent uses them to
     * locate the child to update.
     */
    private int mPosition1=0;
    private int mPosition2=0;

    @Override
    public void initData() {
        mTitle.setTitle("咨询单");
        // The customer name comes from a static field on CurrentCustomerActivity, not from the
        // intent.
        mNameTv.setText(CurrentCustomerActivity.CurrentCustomerNmae);
        mRecyclerView.setFocusableInTouchMode(false);
        mRecyclerView.requestFocus();
        // The list stays empty until this request returns code 0.
        getFunctionLists();
    }

    /**
     * Must run after mConsultationListAdapter is assigned, which is why the success callback calls
     * it.
     */
    private void initListener() {
        mConsultationListAdapter.setmOnConsultationListAdapterListeren(new ConsultationListAdapter.onConsultationListAdapterListeren() {
            @Override
            public void onClick(int position1, int position2, String nameStr, List<CommunicationMatterData> mCommunicationMatterDataList) {

                // Saved so the later CHOOSEFUNCTION event updates this same child.
                mPosition1 = position1;
                mPosition2 = position2;

                // ChooseFunctionActivity gets its title and name through static fields rather than
                // extras.
                ChooseFunctionActivity.titleStr = "咨询单";
                ChooseFunctionActivity.nameStr = nameStr;
                Intent mIntent = new Intent(CreateConsultionActivity.this, ChooseFunctionActivity.class);
                // The cast throws ClassCastException at runtime if the child's list object is not
                // Serializable.
                mIntent.putExtra("mStartChooseFunctionLists", (Serializable) data.get(position1).getChildItemList().get(position2).getmCurrentFunctionLists());
                mIntent.putExtra("itemUuid", data.get(position1).getChildItemList().get(position2).getUuid());
                startActivity(mIntent);
            }

            @Override
            public void onEdit(int position1, int position2, String id, String editContent) {
                // position2 of -1 targets the category itself. For example, onEdit(2, -1, ...)
                // renames data[2], while onEdit(2, 0, ...) renames child 0 of data[2].
                if (position2 != -1) {
                    data.get(position1).getChildItemList().get(position2).setName(editContent);
                    data.get(position1).getChildItemList().get(position2).setId(id);
                } else {
                    data.get(position1).setName(editContent);
                    data.get(position1).setId(id);
                }
            }

        });
    }

    /**
     * 获取所有分类以及分类下的所有大项
     */
    private void getFunctionLists() {
        // Appends the supplierCode stored through SpUtil, or the given default if none is stored.
        String urlStr = "https://www.consult-service.example/timer/consultant/consultantSth/getConsultantItemList/" + SpUtil.getInstance(this).getSpString("supplierCode","");
        new EasyRequestUtil<ConsultantItemListModel>().requestData(urlStr,new OnSuccessCallback<ConsultantItemListModel>(){
            @Override
            public void success(ConsultantItemListModel model) {
                // Any other code leaves the list empty with no message.
                if (model.getCode() == 0) {
                    data = model.getData();
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(CreateConsultionActivity.this));
                    mConsultationListAdapter = new ConsultationListAdapter(CreateConsultionActivity.this, R.layout.adapter_consultation_layout, data, true);
                    mRecyclerView.setAdapter(mConsultationListAdapter);
                    initListener();
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                // Transport or parse failures surface only as a toast of the exception message.
                ToastUtil.showLongStrToast(CreateConsultionActivity.this, e.getMessage());
            }
        });
    }


    @Override
    public boolean haveEventBus() {
        // Answers true to BaseActivity's query; onMessageEvent below depends on this activity
        // being registered.
        return true;
    }

    /**
     * Runs on the main thread because notifyDataSetChanged touches the RecyclerView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getCode() == AppConstant.CHOOSEFUNCTION) {

            // Empties the old list object before the setter replaces the reference, so any other
            // holder of that same list also sees it empty.
            data.get(mPosition1).getChildItemList().get(mPosition2).getmCurrentFunctionLists().clear();

            data.get(mPosition1).getChildItemList().get(mPosition2).setmCurrentFunctionLists(event.getmCommunicationMatterData());
            // The chosen name becomes the child's displayed content.
            data.get(mPosition1).getChildItemList().get(mPosition2).setContent(event.getName());
            mConsultationListAdapter.notifyDataSetChanged();

        }
    }


    /**
     * 提交咨询单
     */
    public void submit() {
        Map<String, Object> mMap = new HashMap<>();
        // Customer and supplier ids come from statics and BaseActivity helpers; itemList is
        // whatever the save click last built.
        mMap.put("customerUuid", CurrentCustomerActivity.CurrentCustomerId);
        mMap.put("supplierCode",getSupplierCode());
        mMap.put("itemList", consultSheetItemVOList);
        mMap.put("staffUuid",getStaffUuid());
        new EasyRequestUtil<ResponseNoModel>().requestBodyData("https://www.consult-service.example/timer/consultant/consultantSth/saveConsultantSheet",mMap,new OnSuccessCallback<ResponseNoModel>(){

            @Override
            public void success(ResponseNoModel model) {
                if (model.getCode() == 0) {
                    // The returned id is kept in a static for later screens, and the result screen
                    // reads the flag set on the next line.
                    CurrentCustomerActivity.CurrentCustomerConsultationID = model.getData();
                    ShoppingResultActivity.SHOPPINGRESULTFLAG = 4;
                    Intent mIntent = new Intent(CreateConsultionActivity.this, ShoppingResultActivity.class);
                    startActivity(mIntent);
                    // Finishing removes this sheet from the back stack once it is saved.
                    finish();
                } else {
                    // A non-zero code keeps the screen open and shows the server's msg.
                    ToastUtil.showLongStrToast(CreateConsultionActivity.this, model.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                ToastUtil.showLongStrToast(CreateConsultionActivity.this,e.getMessage());
            }
        });
    }

    @OnClick({R.id.act_create_consultion_user_data_ll, R.id.act_create_consultion_save_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_create_consultion_user_data_ll:
                // Only the uuid is filled; the object is wrapped in a Bundle that is itself put as
                // an extra under the same key.
                CustomerBasicInfoData mUserInfo = new CustomerBasicInfoData();
                mUserInfo.setUuid(CurrentCustomerActivity.CurrentCustomerId);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("CustomerBasicInfoData", mUserInfo);
                Intent mIntent = new Intent(CreateConsultionActivity.this, EditCurrentCustomerActivity.class);
                mIntent.putExtra("CustomerBasicInfoData", mBundle);
                startActivity(mIntent);
                break;
            case R.id.act_create_consultion_save_tv:
                // rebuild the item list from scratch on each save attempt
                consultSheetItemVOList.clear();
                // Flattening rule: an editable category adds one item from its own name and id;
                // otherwise each editable child adds one item, and each non-editable child adds
                // one item per selected function. For example, with A editable, and B holding
                // editable child C and child D whose functions f1 is selected and f2 is not, the
                // result is [A, C, f1].
                for (int index1 = 0; index1 < data.size(); index1++) {
                    if (data.get(index1).isEditable()) {
                        ConsultSheetItemVO model = new ConsultSheetItemVO();
                        model.setContent(data.get(index1).getName());
                        model.setUuid(data.get(index1).getId());
                        consultSheetItemVOList.add(model);
                    } else {
                        List<ChildItemListBeanXData> dataxList = data.get(index1).getChildItemList();
                        for (int index2 = 0; index2 < dataxList.size(); index2++) {
                            if (dataxList.get(index2).isEditable()){
                                ConsultSheetItemVO model = new ConsultSheetItemVO();
                                model.setContent(dataxList.get(index2).getName());
                                model.setUuid(dataxList.get(index2).getId());
                                consultSheetItemVOList.add(model);
                            }else{
                                List<CommunicationMatterData> CommunicationMatterDatas = dataxList.get(index2).getmCurrentFunctionLists();
                                for (int index3 = 0; index3 < CommunicationMatterDatas.size(); index3++) {
                                   if (CommunicationMatterDatas.get(index3).isSelect()){
                                       ConsultSheetItemVO model = new ConsultSheetItemVO();
                                       model.setContent(CommunicationMatterDatas.get(index3).getName());
                                       model.setUuid(CommunicationMatterDatas.get(index3).getUuid());
                                       consultSheetItemVOList.add(model);
                                   }
                                }
                            }
                        }
                    }
                }
                // Submitted even when nothing was selected and the list is empty.
                submit();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        // Layout resource BaseActivity inflates for this screen.
        return R.layout.act_create_consultion;
    }

}
