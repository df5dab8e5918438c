/*
 * Fills in a consultation sheet for the customer held in CurrentCustomerActivity's static fields.
 * initData shows the customer name, wires the adapter to mFunctionLists, requests the item
 * definitions and then attaches listeners. Tapping a function row or the recent-treatment row
 * opens ChooseFunctionActivity. The choice comes back as an EventBus MessageEvent, and mPosition,
 * set before launch, decides whether the event updates that row or mRecentList. Save gathers the
 * selected entries from every row, the selected recent-treatment entries and the free text into
 * consultSheetItemVOList, then posts them with submit.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.ChildItemListBeanXData;
import com.zalnomex.xmind.beans.CommunicationMatterData;
import com.zalnomex.xmind.beans.ConsultSheetItemVO;
import com.zalnomex.xmind.beans.ConsultantItemListVOModel;
import com.zalnomex.xmind.beans.CustomerBasicInfoData;
import com.zalnomex.xmind.beans.ResponseNoModel;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.manager.ScrollLinearLayoutManager;
import com.zalnomex.xmind.ui.adapter.ConsultationFunctionListAdapter;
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

public class CreateConsultionActivity2 extends BaseActivity {

    @BindView(R.id.act_create_consultion_back_iv)
    ImageView mBackIv;
    @BindView(R.id.act_create_consultion_name_tv)
    TextView mNameTv;
    @BindView(R.id.act_create_consultion_user_data_ll)
    LinearLayout mUserDataLl;
    @BindView(R.id.act_create_consultion_user_data_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.act_create_consultion_cure_flowlayout)//近期治疗
            TextView mCureFlowlayout;
    @BindView(R.id.act_create_consultion_cure_ll)
    LinearLayout mCureLl;
    @BindView(R.id.act_create_consultion_save_tv)
    TextView mSaveTv;
    @BindView(R.id.layout_text_write_et)
    EditText mWriteEt;
    @BindView(R.id.layout_text_write_num_tv)
    TextView mWriteNumTv;


    /**
     * Holds one row per child of the chief-complaint item. Each row also carries the entries
     * chosen for it, reached through getmCurrentFunctionLists.
     */
    public List<ChildItemListBeanXData> mFunctionLists = new ArrayList<>();//全部的功能数据

    private ConsultationFunctionListAdapter mConsultationFunctionListAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.act_create_consultion2;
    }

    @Override
    public void initData() {
        mNameTv.setText(CurrentCustomerActivity.CurrentCustomerNmae);

        mRecycler.setLayoutManager(new ScrollLinearLayoutManager(this));
        // The adapter gets this same list instance, which is why later updates change
        // mFunctionLists in place and then call notifyDataSetChanged instead of replacing it.
        mConsultationFunctionListAdapter = new ConsultationFunctionListAdapter(this, R.layout.adapter_consultation_functionlist_layout, mFunctionLists, true);
        mRecycler.setAdapter(mConsultationFunctionListAdapter);
        mRecycler.setFocusableInTouchMode(false);
        mRecycler.requestFocus();

        // The request is asynchronous, so the list stays empty and no rows show until the success
        // callback runs.
        getFunctionLists();

        // This must come after the adapter is created, because initListener registers a callback
        // on mConsultationFunctionListAdapter.
        initListener();
    }

    /**
     * Filled by getFunctionLists. The family-history id also tags the free-text entry on save.
     */
    private String mRecentId = "", mfamilyId = "";

    /**
     * Loads the item definitions for the supplierCode kept in shared preferences. Items are
     * matched by exact display name. The chief-complaint item's children become the function
     * rows, and the recent-treatment and family-history uuids are kept; a name that is absent
     * leaves its id unchanged.
     */
    private void getFunctionLists() {
        String url = "https://www.consult.example/timer/consultant/consultantSth/getConsultantItemList/" + SpUtil.getInstance(CreateConsultionActivity2.this).getSpString("supplierCode", "");
        new EasyRequestUtil<ConsultantItemListVOModel>()
                .requestData(url, new OnSuccessCallback<ConsultantItemListVOModel>() {
                    @Override
                    public void success(ConsultantItemListVOModel model) {
                        // Every item is checked. If the chief-complaint name appears twice, the
                        // list is cleared each time, so the later item's children win.
                        for (int i = 0; i < model.getData().size(); i++) {
                            if (model.getData().get(i).getItemName().equals("客户主诉")) {
                                mFunctionLists.clear();
                                mFunctionLists.addAll(model.getData().get(i).getChildItemList());
                                mConsultationFunctionListAdapter.notifyDataSetChanged();
                            } else if (model.getData().get(i).getItemName().equals("近期治疗")) {
                                mRecentId = model.getData().get(i).getUuid();
                            } else if (model.getData().get(i).getItemName().equals("家族病史")) {
                                mfamilyId = model.getData().get(i).getUuid();
                            }
                        }
                    }
                }, new OnErrorCallback() {
                    @Override
                    public void error(Exception e) {
                        // A failed load only shows the exception message; the list stays as it
                        // was.
                        ToastUtil.showLongStrToast(CreateConsultionActivity2.this, e.getMessage());
                    }
                });
    }

    private void initListener() {
        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mUserDataLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the uuid is set on the new object. The bundle goes into the Intent under
                // the same key as the object inside it.
                CustomerBasicInfoData mCustomerBasicInfoData = new CustomerBasicInfoData();
                mCustomerBasicInfoData.setUuid(CurrentCustomerActivity.CurrentCustomerId);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("CustomerBasicInfoData", mCustomerBasicInfoData);
                Intent mIntent = new Intent(CreateConsultionActivity2.this, EditCurrentCustomerActivity.class);
                mIntent.putExtra("CustomerBasicInfoData", mBundle);
                startActivity(mIntent);
            }
        });


        mConsultationFunctionListAdapter.setMonConsultationFunctionListAdapter(new ConsultationFunctionListAdapter.onConsultationFunctionListAdapter() {
            @Override
            public void onEdit(int index, String id, String name) {

            }

            @Override
            public void onClick(int position) {
                // Remembers which row launched the chooser, so onMessageEvent can write the result
                // back to that row.
                mPosition = position;
                // The title and name reach the chooser through static fields, while the
                // preselected entries and the item uuid travel as extras.
                ChooseFunctionActivity.titleStr = "咨询单";
                ChooseFunctionActivity.nameStr = mFunctionLists.get(position).getItemName();
                Intent mIntent = new Intent(CreateConsultionActivity2.this, ChooseFunctionActivity.class);
                mIntent.putExtra("mStartChooseFunctionLists", (Serializable) mFunctionLists.get(position).getmCurrentFunctionLists());
                mIntent.putExtra("itemUuid", mFunctionLists.get(position).getUuid());
                startActivity(mIntent);
            }
        });

        mCureLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting mPosition to -1 sends the next CHOOSEFUNCTION event to mRecentList
                // instead of a function row.
                mPosition = -1;
                ChooseFunctionActivity.titleStr = "咨询单";
                ChooseFunctionActivity.nameStr = "近期治疗";
                Intent mIntent = new Intent(CreateConsultionActivity2.this, ChooseFunctionActivity.class);
                // mRecentList is only ever cleared and refilled, never replaced, so it stays the
                // ArrayList from its declaration and the Serializable cast holds.
                mIntent.putExtra("mStartChooseFunctionLists", (Serializable) mRecentList);
                mIntent.putExtra("itemUuid", mRecentId);
                startActivity(mIntent);
            }
        });

        mSaveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // rebuild the collected items on every save
                mCurrentFunctionLists.clear();
                consultSheetItemVOList.clear();

                // Entries from all rows are flattened first and then filtered by isSelect. For
                // example, rows holding 2 and 3 entries with one selected in each yield 2 items.
                for (int i = 0; i < mFunctionLists.size(); i++) {
                    mCurrentFunctionLists.addAll(mFunctionLists.get(i).getmCurrentFunctionLists());
                }

                for (int i = 0; i < mCurrentFunctionLists.size(); i++) {
                    if (mCurrentFunctionLists.get(i).isSelect()) {
                        ConsultSheetItemVO data = new ConsultSheetItemVO();
                        data.setContent(mCurrentFunctionLists.get(i).getName());
                        data.setUuid(mCurrentFunctionLists.get(i).getUuid());
                        consultSheetItemVOList.add(data);
                    }
                }

                // Selected recent-treatment entries come after the function entries. The item
                // order in the request is rows, then recent treatment, then free text.
                for (int i = 0; i < mRecentList.size(); i++) {
                    if (mRecentList.get(i).isSelect()) {
                        ConsultSheetItemVO data = new ConsultSheetItemVO();
                        data.setContent(mRecentList.get(i).getName());
                        data.setUuid(mRecentList.get(i).getUuid());

                        consultSheetItemVOList.add(data);
                    }
                }

                // Free text is sent only when it is non-empty. It is tagged with the
                // family-history item's uuid rather than an entry uuid.
                if (mWriteEt.getText().toString().length() > 0) {
                    ConsultSheetItemVO data = new ConsultSheetItemVO();
                    data.setContent(mWriteEt.getText().toString());
                    data.setUuid(mfamilyId);
                    consultSheetItemVOList.add(data);
                }

                submit();
            }
        });

        mWriteEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current character count, for example 12 after typing twelve
                // characters. No limit is enforced here.
                mWriteNumTv.setText(s.length() + "");
            }
        });

    }

    /**
     * Index into mFunctionLists of the row waiting for a chooser result, or -1 for the
     * recent-treatment row.
     */
    private int mPosition = 0;
    private List<CommunicationMatterData> mRecentList = new ArrayList<>();//近期治疗
    /**
     * Scratch list that each save clears and refills by flattening every row's entries.
     */
    private List<CommunicationMatterData> mCurrentFunctionLists = new ArrayList<>();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Events with any other code are ignored.
        if (event.getCode() == AppConstant.CHOOSEFUNCTION) {
            if (mPosition != -1) {
                // The row's old entry list is emptied, and then the list carried by the event
                // takes its place. The row's content text becomes the event's name.
                mFunctionLists.get(mPosition).getmCurrentFunctionLists().clear();
                mFunctionLists.get(mPosition).setmCurrentFunctionLists(event.getmCommunicationMatterData());
                mFunctionLists.get(mPosition).setContent(event.getName());
                mConsultationFunctionListAdapter.notifyDataSetChanged();
                // Resetting mPosition to -1 after use means a later event that follows no row tap
                // updates mRecentList.
                mPosition = -1;
            } else {
                mRecentList.clear();
                mRecentList.addAll(event.getmCommunicationMatterData());
                // Recent treatment is shown only as the event's name text; the chosen entries stay
                // in mRecentList until save.
                mCureFlowlayout.setText(event.getName());
            }
        }
    }

    @Override
    public boolean haveEventBus() {
        return true;
    }

    /**
     * The save listener rebuilds this payload right before calling submit. submit reads it as it
     * is and does not rebuild it.
     */
    private List<ConsultSheetItemVO> consultSheetItemVOList = new ArrayList<>();

    public void submit() {
        String supplierCode = SpUtil.getInstance(this).getSpString("supplierCode", "");
        Map<String, Object> params = new HashMap<>();
        // The customer uuid comes from the same static field used when opening the customer
        // editor.
        params.put("customerUuid", CurrentCustomerActivity.CurrentCustomerId);
        params.put("supplierCode", supplierCode);
        params.put("itemList", consultSheetItemVOList);

        new EasyRequestUtil<ResponseNoModel>()
                .requestBodyData("https://www.consult.example/timer/consultant/consultantSth/saveConsultantSheet", params,
                        new OnSuccessCallback<ResponseNoModel>() {
                            @Override
                            public void success(ResponseNoModel model) {
                                // Only code 0 moves on: a static flag is set on
                                // ShoppingResultActivity before it is launched. Any other code
                                // gives no feedback.
                                if (model.getCode() == 0) {
                                    ShoppingResultActivity.SHOPPINGRESULTFLAG = 4;
                                    Intent mIntent = new Intent(CreateConsultionActivity2.this, ShoppingResultActivity.class);
                                    startActivity(mIntent);
                                }
                            }
                        },
                        new OnErrorCallback() {
                            @Override
                            public void error(Exception e) {
                                // A network or parse failure shows the exception message and
                                // leaves the collected items in place for another save.
                                ToastUtil.showLongStrToast(CreateConsultionActivity2.this, e.getMessage());
                            }
                        });
    }
}
