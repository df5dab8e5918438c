/*
 * Shows one customer's return-visit record, either as an editable form or read-only. The mode
 * depends on the static isEdit flag. initData reads the customer from intent extras or a
 * ReturnVisitAndBespeakVO, masks the phone number and fills the header. In edit mode the services
 * list is taken from the VO; otherwise getData fetches the record by uuid and setData fills the
 * views. The services list shows at most two rows until onViewClicked expands it. The
 * communication matter is chosen in ChooseFunctionActivity and arrives through onMessageEvent. The
 * save button sends it, the typed feedback and the full services list through submit.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.CommunicationMatterData;
import com.zalnomex.xmind.beans.DistributionData;
import com.zalnomex.xmind.beans.ReturnVisitAndBespeakVO;
import com.zalnomex.xmind.beans.ReturnVisitRecordModel;
import com.zalnomex.xmind.beans.ReturnVisitRecordUpdateVOModel;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.EditReturnVisitAdapter;
import com.zalnomex.xmind.ui.adapter.VisitSeverShowAdapter;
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
 * 编辑回访
 */
public class EditVisitActivity extends BaseActivity {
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
    @BindView(R.id.act_edit_return_visit_recycer)
    RecyclerView mRecycer;
    /**
     * Shows the chosen communication matter text. The whole row mFlowlayoutLl opens the chooser.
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
    /**
     * Static, so its value is shared by every instance and outlives any one screen. It is read in
     * initData and in the chooser click handler, and it defaults to true.
     */
    public static boolean isEdit = true;
    @BindView(R.id.act_edit_return_visit_flowlayout_iv)
    ImageView mFlowlayoutIv;
    public List<DistributionData> adviserLists = new ArrayList<>();
    @BindView(R.id.layout_text_write_ll)
    LinearLayout mWriteLl;
    @BindView(R.id.layout_text_write_tv)
    TextView mWriteTv;
    @BindView(R.id.act_edit_return_visit_ll)
    LinearLayout mLl;
    private EditReturnVisitAdapter mEditReturnVisitAdapter;
    /**
     * Filled from the extra or from the VO's uuid. It is sent as "uuid" on save and appended to
     * the detail URL in getData.
     */
    private String returnVisitRecordUuid = "";
    private String nextVisitDate;//下次回访时间
    /**
     * Set only in onMessageEvent. If nothing was chosen it stays null and is sent as null by
     * submit.
     */
    private String communicationMatter;//沟通事项
    private String phone;//电话
    /**
     * Read from mWriteEt only when save is tapped, so earlier edits are not captured until then.
     */
    private String customerFeedback;//客户反馈
    ReturnVisitAndBespeakVO returnVisitAndBespeakVO;
    /**
     * Full services list. mSeverShowLists below is the subset the adapter displays. The adapter
     * was given that exact list object, so it is always cleared and refilled, never reassigned.
     */
    public List<ReturnVisitAndBespeakVO.ServerNameShowListBean> mSeverLists = new ArrayList<>();
    public List<ReturnVisitAndBespeakVO.ServerNameShowListBean> mSeverShowLists = new ArrayList<>();
    /**
     * The current communication-matter selection, replaced on each RETURNVISIT event and passed
     * back to the chooser when it is opened again.
     */
    public List<CommunicationMatterData> mFunctionLists = new ArrayList<>();
    @BindView(R.id.act_edit_return_visit_phone_iv)
    ImageView mPhoneIv;
    VisitSeverShowAdapter visitSeverShowAdapter;
    @BindView(R.id.act_edit_return_visit_more_tv)
    TextView mMoreTv;
    @BindView(R.id.act_edit_return_visit_more_iv)
    ImageView mMoreIv;
    @BindView(R.id.act_edit_return_visit_more_ll)
    LinearLayout mMoreLl;
    /**
     * Tracks whether the services list currently shows all rows or only the first two.
     */
    public boolean isExpansion = false;//是否展开

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_visit;
    }

    @Override
    public void initData() {
        // A non-null uuid extra means the caller passed the customer fields as separate extras.
        // Otherwise the whole VO carries them.
        returnVisitRecordUuid = getIntent().getStringExtra("returnVisitRecordUuid");
        if (returnVisitRecordUuid == null) {
            returnVisitAndBespeakVO = (ReturnVisitAndBespeakVO) getIntent().getSerializableExtra("ReturnVisitAndBespeakVO");
            returnVisitRecordUuid = returnVisitAndBespeakVO.getUuid();
            phone = returnVisitAndBespeakVO.getPhone();
            // The regex keeps the first three and last four of eleven digits, so 13812345678
            // becomes 138****5678. A value that does not match is shown unchanged, while phone
            // keeps the unmasked number for dialing.
            String phoney = returnVisitAndBespeakVO.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            mNameTv.setText(returnVisitAndBespeakVO.getCustomerName() + " " + phoney);
            ImageUrlUtil.intoImage(this, mImgHead, returnVisitAndBespeakVO.getSeePath());
        } else {
            phone = getIntent().getStringExtra("phone");
            String phoney = getIntent().getStringExtra("phone").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            mNameTv.setText(getIntent().getStringExtra("name") + " " + phoney);
            ImageUrlUtil.intoImage(this, mImgHead, getIntent().getStringExtra("seepath"));
        }
        mTitleTv.setTitle("回访");
        mRecycer.setLayoutManager(new LinearLayoutManager(EditVisitActivity.this));
        visitSeverShowAdapter = new VisitSeverShowAdapter(EditVisitActivity.this, R.layout.adapter_visit_sever_layout, mSeverShowLists);
        mRecycer.setAdapter(visitSeverShowAdapter);
        // Edit mode shows the input box, the save row and the chooser arrow. It reads
        // returnVisitAndBespeakVO directly, so it relies on the VO extra having been loaded above.
        if (isEdit) {
            mSaveLl.setVisibility(View.VISIBLE);
            mWriteLl.setVisibility(View.VISIBLE);
            mWriteTv.setVisibility(View.GONE);
            mFlowlayoutIv.setVisibility(View.VISIBLE);
            mSeverLists.clear();
            mSeverLists.addAll(returnVisitAndBespeakVO.getServerNameShowList());
            // Starts collapsed. For example, five services show rows 0 and 1, and the more row
            // becomes visible. With two or fewer, all are shown and the more row keeps its layout
            // visibility.
            if (mSeverLists.size() > 2) {
                mSeverShowLists.clear();
                mMoreLl.setVisibility(View.VISIBLE);
                for (int i = 0; i < 2; i++) {
                    mSeverShowLists.add(mSeverLists.get(i));
                }
            } else {
                mSeverShowLists.clear();
                mSeverShowLists.addAll(mSeverLists);
            }
            visitSeverShowAdapter.notifyDataSetChanged();
            // Rewrites the name and avatar from the VO, replacing whatever either branch above
            // set.
            String phoney = returnVisitAndBespeakVO.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            mNameTv.setText(returnVisitAndBespeakVO.getCustomerName() + " " + phoney);
            ImageUrlUtil.intoImage(this, mImgHead, returnVisitAndBespeakVO.getSeePath());
        } else {
            mWriteLl.setVisibility(View.GONE);
            mWriteTv.setVisibility(View.VISIBLE);
            mSaveLl.setVisibility(View.GONE);
            mFlowlayoutIv.setVisibility(View.GONE);
            // Read-only mode hides the editing controls, and the record's contents arrive
            // asynchronously through getData and setData.
            getData();
        }
        initListener();
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in. The user still places the call.
     */
    public void diallPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    private void initListener() {
        mPhoneIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diallPhone(phone);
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
                // Counts the trimmed text, so "  ab " shows 2.
                mWriteNumTv.setText(mWriteEt.getText().toString().trim().length() + "");
            }
        });
        mFlowlayoutLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In read-only mode the row ignores taps. The chooser's title and label are passed
                // through its static fields, which must be set before startActivity.
                if (isEdit) {
                    ChooseFunctionActivity.titleStr = "沟通事项";
                    ChooseFunctionActivity.nameStr = "事项";
                    Intent intent = new Intent(EditVisitActivity.this, ChooseFunctionActivity.class);
                    // The list is cast to Serializable to fit the extra. This works because it is
                    // an ArrayList.
                    intent.putExtra("mStartChooseFunctionLists", (Serializable) mFunctionLists);
                    startActivity(intent);
                }
            }
        });
        mSaveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customerFeedback = mWriteEt.getText().toString().trim();
                submit();
            }
        });
    }

    /**
     * Sends the full mSeverLists, not the collapsed subset being shown, together with the current
     * matter, the feedback and the uuid.
     */
    private void submit(){
        Map<String, Object> map = new HashMap<>();
        map.put("communicationMatter", communicationMatter);
        map.put("customerFeedback", customerFeedback);
        map.put("uuid", returnVisitRecordUuid);
        map.put("serverNameShowList", mSeverLists);
        new EasyRequestUtil<ReturnVisitRecordModel>().requestBodyData("https://www.api.example/timer/operation-server/returnVisit/updateReturnVisitRecord", map,
                new OnSuccessCallback<ReturnVisitRecordModel>() {
                    @Override
                    public void success(ReturnVisitRecordModel bean) {
                        // A code of 0 means success. The static flag is set before the result
                        // screen starts, and finish removes this form from the back stack. Any
                        // other code shows the server's message instead.
                        if (bean.getCode() == 0) {
                            ShoppingResultActivity.SHOPPINGRESULTFLAG = 6;
                            Intent intent = new Intent(EditVisitActivity.this, ShoppingResultActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtil.showLongStrToast(EditVisitActivity.this, bean.getMsg());
                        }
                    }
                }, new OnErrorCallback() {
                    @Override
                    public void error(Exception e) {
                        ToastUtil.showShortServerToast(EditVisitActivity.this);
                    }
                });
    }

    /**
     * Delivered on the main thread, so the views can be updated directly. Events with any other
     * code are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getCode() == AppConstant.RETURNVISIT) {
            mFlowlayout.setText(event.getName());
            communicationMatter = event.getName();
            mFunctionLists.clear();
            // The selection list is cleared and refilled in place, so the next chooser launch
            // receives the latest choice.
            mFunctionLists.addAll(event.getmCommunicationMatterData());
        }
    }

    @Override
    public boolean haveEventBus() {
        // onMessageEvent depends on this returning true.
        return true;
    }

    private void getData() {
        // The progress dialog is dismissed on both the success path and the error path below, so
        // it cannot be left showing.
        showDialog();
        // The uuid is appended directly as the last path segment.
        String url = "https://www.api.example/timer/operation-server/returnVisit/getReturnVisitDetailByCustUuid/" + returnVisitRecordUuid;

        new EasyRequestUtil<ReturnVisitRecordUpdateVOModel>().requestGETData(url, new OnSuccessCallback<ReturnVisitRecordUpdateVOModel>() {
            @Override
            public void success(ReturnVisitRecordUpdateVOModel bean) {
                dismissProgressDialog();
                if (bean.getCode() == 0) {
                    setData(bean);
                } else {
                    ToastUtil.showLongStrToast(EditVisitActivity.this, bean.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                ToastUtil.showShortServerToast(EditVisitActivity.this);
            }
        });
    }

    private void setData(final ReturnVisitRecordUpdateVOModel bean) {
        // Unlike the edit path, this replaces the mSeverLists reference with the server's list.
        // onViewClicked reads whichever list is current.
        mSeverLists = bean.getData().getServerNameShowList();
        if (mSeverLists.size() > 2) {
            mSeverShowLists.clear();
            mMoreLl.setVisibility(View.VISIBLE);
            for (int i = 0; i < 2; i++) {
                mSeverShowLists.add(mSeverLists.get(i));
            }
        } else {
            mSeverShowLists.clear();
            mSeverShowLists.addAll(mSeverLists);
        }
        // The adapter keeps mSeverShowLists, so it must be told after each refill, otherwise it
        // would draw stale rows.
        visitSeverShowAdapter.notifyDataSetChanged();
        mFlowlayout.setText(bean.getData().getCommunicationMatter());
        // In this mode the feedback is shown in the read-only mWriteTv rather than the hidden
        // input box.
        mWriteTv.setText(bean.getData().getCustomerFeedback());
    }


    /**
     * Handles the more row tapped through the binder's debounced listener. Each tap flips
     * isExpansion and rebuilds the shown list from mSeverLists.
     */
    @OnClick(R.id.act_edit_return_visit_more_ll)
    public void onViewClicked() {
        if (isExpansion) {
            isExpansion = false;
            mMoreTv.setText("查看所有");
            mMoreIv.setImageResource(R.mipmap.xia);
            mSeverShowLists.clear();
            // Collapsing always takes rows 0 and 1. The row is only shown when mSeverLists has
            // more than two rows, so both exist.
            for (int i = 0; i < 2; i++) {
                mSeverShowLists.add(mSeverLists.get(i));
            }
            visitSeverShowAdapter.notifyDataSetChanged();
        } else {
            isExpansion = true;
            mMoreTv.setText("收起列表");
            mMoreIv.setImageResource(R.mipmap.shang);
            mSeverShowLists.clear();
            // Expanding copies every row. With five services, all five are shown until the next
            // tap collapses the list back to two.
            for (int i = 0; i < mSeverLists.size(); i++) {
                mSeverShowLists.add(mSeverLists.get(i));
            }
            visitSeverShowAdapter.notifyDataSetChanged();
        }
    }
}
