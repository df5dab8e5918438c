/*
 * Shows one return-visit record either for viewing or, when the static title equals a fixed
 * literal, for filling in communication matters and customer feedback. initData reads the record
 * uuid from the intent, sets view visibility for the mode, wires listeners and starts a GET for
 * the record detail. The success callback of that GET passes the detail to setData, which fills
 * the header, the operator grid and the texts. Chosen matters arrive as a MessageEvent that
 * updates communicationMatter and mFunctionLists. Saving sends these with the typed feedback and
 * the uuid, and a zero code opens ShoppingResultActivity and finishes. titleStr is static, so it
 * must be set before this screen starts.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.CommunicationMatterData;
import com.zalnomex.xmind.beans.DistributionData;
import com.zalnomex.xmind.beans.ReturnVisitRecordDetailsModel;
import com.zalnomex.xmind.beans.ReturnVisitRecordModel;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.EditReturnVisitAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ImageUrlUtil;
import com.zalnomex.xmind.utils.TextUtil;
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

public class EditReturnVisitActivity extends BaseActivity {

    @BindView(R.id.act_title)
    MyTitleView mTitleTv;
    @BindView(R.id.act_edit_return_visit_time_tv)
    TextView mTimeTv;
    @BindView(R.id.act_edit_return_visit_img_head)
    CircleImageView mImgHead;
    @BindView(R.id.act_edit_return_visit_name_tv)
    TextView mNameTv;
    @BindView(R.id.act_edit_return_visit_con_tv)
    TextView mConTv;
    @BindView(R.id.act_edit_return_visit_self_time_tv)
    TextView mSelfTimeTv;
    /**
     * Shows one column per operator, with the span count set in setData.
     */
    @BindView(R.id.act_edit_return_visit_recycer)
    RecyclerView mRecycer;

    /**
     * Shows the chosen communication matter text and is the click target area's label; it is a
     * TextView despite its name.
     */
    @BindView(R.id.act_edit_return_visit_flowlayout)
    TextView mFlowlayout;
    @BindView(R.id.layout_text_write_et)
    EditText mWriteEt;
    @BindView(R.id.layout_text_write_num_tv)
    TextView mWriteNumTv;
    @BindView(R.id.act_edit_return_visit_save_tv)
    TextView mSaveTv;
    @BindView(R.id.act_edit_return_visit_save_ll)
    LinearLayout mSaveLl;
    @BindView(R.id.act_edit_return_visit_flowlayout_ll)
    LinearLayout mFlowlayoutLl;
    @BindView(R.id.act_edit_return_visit_con_ll)
    LinearLayout mConLl;
    @BindView(R.id.act_edit_return_visit_flowlayout_iv)
    ImageView mFlowlayoutIv;

    @BindView(R.id.layout_text_write_ll)
    LinearLayout mWriteLl;

    @BindView(R.id.layout_text_write_tv)
    TextView mWriteTv;

    @BindView(R.id.act_edit_return_visit_ll)
    LinearLayout mLl;

    private EditReturnVisitAdapter mEditReturnVisitAdapter;
    /**
     * setData only appends to this list and never clears it, so each call adds the operators
     * again.
     */
    public List<DistributionData> adviserLists = new ArrayList<>();
    /**
     * Static, so its value is shared by every instance; whichever code sets it last decides the
     * mode of the next screen. It is compared with the same literal in initData, the click
     * listener and setData.
     */
    public static String titleStr = "";
    /**
     * Set from the edit text only when save is tapped.
     */
    private String customerFeedback;
    /**
     * Set only by onMessageEvent; if no selection event has arrived, submit sends null for this
     * key.
     */
    private String communicationMatter;
    /**
     * initData replaces this default with the intent extra; the value ends the detail url and is
     * sent as uuid on save.
     */
    private String returnVisitRecordUuid = "";
    /**
     * Last selected matters, sent to the chooser as a Serializable extra and replaced on each
     * matching event.
     */
    public List<CommunicationMatterData> mFunctionLists = new ArrayList<>();
    private String nextVisitDate;

    @Override
    public int getLayoutId() {
        return R.layout.act_edit_return_visit;
    }

    @Override
    public void initData() {
        returnVisitRecordUuid = getIntent().getStringExtra("returnVisitRecordUuid");
        mTitleTv.setTitle(titleStr);
        // Fill-in mode shows the editor, save bar and arrow and hides the read-only feedback text;
        // any other title does the reverse.
        if (titleStr.equals("填写回访单")){
            mSaveLl.setVisibility(View.VISIBLE);
            mWriteLl.setVisibility(View.VISIBLE);
            mWriteTv.setVisibility(View.GONE);
            mFlowlayoutIv.setVisibility(View.VISIBLE);
        }else {
            mWriteLl.setVisibility(View.GONE);
            mWriteTv.setVisibility(View.VISIBLE);
            mSaveLl.setVisibility(View.GONE);
            mFlowlayoutIv.setVisibility(View.GONE);
        }

        initListener();
        // Runs after the visibility and listener setup, since its callback writes into these
        // views.
        getData();
    }

    private void initListener(){
        mWriteEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts trimmed characters, so typing "  ab " shows 2.
                mWriteNumTv.setText("" + mWriteEt.getText().toString().trim().length());
            }
        });

        mFlowlayoutLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In view mode the click does nothing.
                if (titleStr.equals("填写回访单")){
                    // The chooser reads its title and label from static fields, so they are
                    // assigned before startActivity.
                    ChooseFunctionActivity.titleStr = "沟通事项";
                    ChooseFunctionActivity.nameStr = "事项";
                    Intent intentVisit = new Intent(EditReturnVisitActivity.this, ChooseFunctionActivity.class);
                    // The cast holds because the field is an ArrayList; the
                    // CommunicationMatterData elements must also be Serializable for the extra to
                    // be written.
                    intentVisit.putExtra("mStartChooseFunctionLists", (Serializable) mFunctionLists);
                    startActivity(intentVisit);
                }
            }
        });

        mSaveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Feedback is taken at tap time; communicationMatter is whatever the last event
                // set.
                customerFeedback = mWriteEt.getText().toString().trim();
                submit();
            }
        });

    }

    /**
     * Posts matter, feedback and uuid as a body map; a response code of 0 counts as success.
     */
    private void submit(){
        Map<String, Object> params = new HashMap<>();
        params.put("communicationMatter", communicationMatter);
        params.put("customerFeedback", customerFeedback);
        params.put("uuid",returnVisitRecordUuid);
        new EasyRequestUtil<ReturnVisitRecordModel>().requestBodyData("http://www.server.example/timer/operation-server/returnVisit/updateReturnVisitRecord",
                params, new OnSuccessCallback<ReturnVisitRecordModel>() {
                    @Override
                    public void success(ReturnVisitRecordModel returnVisitRecordModel) {
                        // A nonzero code keeps the user on this screen with the server's message
                        // and the inputs intact.
                        if(returnVisitRecordModel.getCode() == 0){
                            // The result screen reads this static flag rather than an intent
                            // extra, so it is set before that activity starts.
                            ShoppingResultActivity.SHOPPINGRESULTFLAG = 6;
                            Intent intent = new Intent(EditReturnVisitActivity.this, ShoppingResultActivity.class);
                            startActivity(intent);
                            // Finishing after the launch removes this editor, so back from the
                            // result screen does not return here.
                            finish();
                        }else {
                            ToastUtil.showLongStrToast(EditReturnVisitActivity.this, returnVisitRecordModel.getMsg());
                        }
                    }
                }, new OnErrorCallback() {
                    @Override
                    public void error(Exception e) {
                        // Transport failures show a generic server toast and leave the inputs as
                        // typed.
                        ToastUtil.showShortServerToast(EditReturnVisitActivity.this);
                    }
                });
    }

    @Override
    public boolean haveEventBus() {
        return true;
    }

    /**
     * Delivered on the main thread, so views can be updated directly; events with any other code
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getCode() == AppConstant.RETURNVISIT){
            mFlowlayout.setText(event.getName());
            communicationMatter = event.getName();
            // Clearing and refilling keeps the same list object, which the next chooser launch
            // sends.
            mFunctionLists.clear();
            mFunctionLists.addAll(event.getmCommunicationMatterData());
        }
    }

    private void getData(){
        // Both callbacks dismiss the dialog, so it closes whether the request succeeds, returns an
        // error code or fails.
        showDialog();
        String url = "http://www.server.example/timer/operation-server/returnVisit/getReturnVisitRecordDetail/" + returnVisitRecordUuid;
        new EasyRequestUtil<ReturnVisitRecordDetailsModel>().requestGETData(url,
                new OnSuccessCallback<ReturnVisitRecordDetailsModel>() {
                    @Override
                    public void success(ReturnVisitRecordDetailsModel returnVisitRecordDetailsModel) {
                        dismissProgressDialog();
                        if (returnVisitRecordDetailsModel.getCode() == 0){
                            setData(returnVisitRecordDetailsModel);
                        }else {
                            ToastUtil.showLongStrToast(EditReturnVisitActivity.this, returnVisitRecordDetailsModel.getMsg());
                        }
                    }
                }, new OnErrorCallback() {
                    @Override
                    public void error(Exception e) {
                        dismissProgressDialog();
                        ToastUtil.showShortServerToast(EditReturnVisitActivity.this);
                    }
                });
    }


    /**
     * Fills the views from the record detail and does nothing when the detail's data is null.
     */
    private void setData(ReturnVisitRecordDetailsModel returnVisitRecordDetailsModel){
        if (returnVisitRecordDetailsModel.getData() != null){
            if (returnVisitRecordDetailsModel.getData().getOperatorList() != null){
                // Copies each operator's job title and staff name into a DistributionData for the
                // adapter.
                for (int i = 0; i < returnVisitRecordDetailsModel.getData().getOperatorList().size(); i++) {
                    DistributionData distributionData = new DistributionData();
                    distributionData.setTitle(returnVisitRecordDetailsModel.getData().getOperatorList().get(i).getJobTitleName());
                    distributionData.setName(returnVisitRecordDetailsModel.getData().getOperatorList().get(i).getStaffUuidName());
                    adviserLists.add(distributionData);
                }
                // A span count below 1 is rejected by GridLayoutManager, so the grid is set up
                // only with at least one operator; for three operators the span is 3, putting all
                // of them in one row.
                if (adviserLists.size() > 0){
                    mRecycer.setLayoutManager(new GridLayoutManager(
                            EditReturnVisitActivity.this, adviserLists.size()));
                    mEditReturnVisitAdapter = new EditReturnVisitAdapter(EditReturnVisitActivity.this,
                            R.layout.adapter_edit_return_visit_layout, adviserLists);
                    mRecycer.setAdapter(mEditReturnVisitAdapter);
                }
            }
            // In fill-in mode the matter text is left for onMessageEvent, so a selection that
            // arrived before the response is not overwritten.
            if (!titleStr.equals("填写回访单")){
                mFlowlayout.setText(returnVisitRecordDetailsModel.getData().getCommunicationMatter());
            }
            mTimeTv.setText(returnVisitRecordDetailsModel.getData().getReturnVisitDate());
            mWriteTv.setText(returnVisitRecordDetailsModel.getData().getCustomerFeedback());

            // A null or empty server name is treated as a manual record: the server rows hide and
            // mConTv gets a fixed label instead.
            if (returnVisitRecordDetailsModel.getData().getServerNameShow() == null ||
                    returnVisitRecordDetailsModel.getData().getServerNameShow().equals("")){
                mConLl.setVisibility(View.GONE);
                mLl.setVisibility(View.GONE);
                mConTv.setText("手工回访单");
            }else {
                mLl.setVisibility(View.VISIBLE);
                mConLl.setVisibility(View.VISIBLE);
                mConTv.setText(returnVisitRecordDetailsModel.getData().getServerNameShow());
                mSelfTimeTv.setText(returnVisitRecordDetailsModel.getData().getOperationDate());
            }
            // mask the middle four digits of the phone number
            String phoneStr = returnVisitRecordDetailsModel.getData().getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            // The name line shows the masked phone, for example 13812345678 as 138****5678; a
            // phone with no run of eleven digits passes through unchanged.
            mNameTv.setText(returnVisitRecordDetailsModel.getData().getCustomerName() + " " + phoneStr);
            // Loads the image at seePath into the round head view.
            ImageUrlUtil.intoImage(EditReturnVisitActivity.this, mImgHead, returnVisitRecordDetailsModel.getData().getSeePath());

            // In view mode the feedback and matter are set again through TextUtil, after the plain
            // setText calls above, so TextUtil's result is what stays on screen.
            if (!titleStr.equals("填写回访单")){
                TextUtil.setText(mWriteTv, returnVisitRecordDetailsModel.getData().getCustomerFeedback());
                TextUtil.setText(mFlowlayout, returnVisitRecordDetailsModel.getData().getCommunicationMatter());
            }
        }
    }
}
