/*
 * Shows the operation record of one operation sheet: customer header (avatar, name, masked phone,
 * service name) from intent extras, then the sheet's time, steps and stop state from a GET
 * request. initData fills the header, attaches an adapter to the shared list and calls getData.
 * The success callback appends to that same list and notifies the adapter, so the adapter must
 * exist before the response arrives.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.AppOperationSheetDetailVO;
import com.zalnomex.xmind.beans.AppOperationSheetDetailVOModel;
import com.zalnomex.xmind.beans.OperationSheetUnitVOList;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.TechnologicalProcessAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ImageUrlUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CustomerArchivesTreatmentActivity extends BaseActivity {

    @BindView(R.id.act_check_operation_details_img_head)
    CircleImageView mImgHead;
    @BindView(R.id.act_check_operation_details_name_tv)
    TextView mNameTv;
    @BindView(R.id.act_check_operation_details_phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.act_check_operation_details_com_tv)
    TextView mComTv;
    @BindView(R.id.act_check_operation_details_state_tv)
    TextView mStateTv;
    @BindView(R.id.act_check_operation_details_time_tv)
    TextView mTimeTv;
    @BindView(R.id.act_check_operation_details_state_ll)
    LinearLayout mStatell;
    @BindView(R.id.act_title)
    MyTitleView mTitle;
    @BindView(R.id.act_check_operation_details_recyclerview)
    RecyclerView mRecycler;

    /**
     * Operation sheet id. It is replaced by the "id" intent extra in initData before any request
     * is made.
     */
    private String id = "0";
    private String name;
    private String phone;
    private String mServerNameShow;
    private String seePath;
    private AppOperationSheetDetailVO mAppOperationSheetDetailVO;
    /**
     * List shared with TechnologicalProcessAdapter. It is only ever appended to and notified,
     * never reassigned, so the adapter keeps seeing the same instance.
     */
    private List<OperationSheetUnitVOList> list = new ArrayList<>();
    TechnologicalProcessAdapter mTechnologicalProcessAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_archives_treatment;
    }

    @Override
    public boolean haveEventBus() {
        return false;
    }

    @Override
    public void initData() {
        mTitle.setTitle("操作记录");
        // All header values come from intent extras, so the launching screen must supply "id",
        // "ServerNameShow", "name", "phone" and "seePath".
        id = getIntent().getStringExtra("id");
        mServerNameShow = getIntent().getStringExtra("ServerNameShow");
        name = getIntent().getStringExtra("name");
        phone = getIntent().getStringExtra("phone");
        seePath = getIntent().getStringExtra("seePath");
        ImageUrlUtil.intoImage(this, mImgHead, seePath);
        // Masks the middle four digits of every run of eleven digits, for example 12345678901
        // becomes 123****8901. A phone of any other shape is shown unchanged.
        phone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        mNameTv.setText(name);
        mPhoneTv.setText(phone);
        mComTv.setText(mServerNameShow);

        // The adapter is attached while the list is still empty; rows appear only after getData's
        // success callback fills the list.
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mTechnologicalProcessAdapter = new TechnologicalProcessAdapter(this,
                R.layout.adtaper_customer_archives_treatment_layout, list);
        mRecycler.setAdapter(mTechnologicalProcessAdapter);
        // The progress dialog opened here is closed in both the success and error callbacks of
        // getData.
        showDialog();
        getData();
    }

    // 获取数据
    private void getData() {
        // Builds the request by appending the sheet id from the intent to the detail endpoint
        // path.
        String uel = "http://www.service-host.example/timer/operation-server/operation/getOperationSheetDetailPCVoByOperationSheetUuid/" + id;
        new EasyRequestUtil<AppOperationSheetDetailVOModel>().requestGETData(uel, new OnSuccessCallback<AppOperationSheetDetailVOModel>() {

            @Override
            public void success(AppOperationSheetDetailVOModel model) {
                dismissProgressDialog();
                // Code 0 means success. Any other code shows the server's message and leaves the
                // screen with only the header filled.
                if (model.getCode() == 0) {
                    mAppOperationSheetDetailVO = model.getData();
                    mTimeTv.setText(mAppOperationSheetDetailVO.getOperationTime());
                    // Appends rather than replaces, so each successful response adds its steps to
                    // whatever the list already holds.
                    list.addAll(mAppOperationSheetDetailVO.getOperationSheetUnitVOList());
                    mTechnologicalProcessAdapter.notifyDataSetChanged();
                    if (mAppOperationSheetDetailVO.getOperationStateDetail() != null) {
                        // State 4 is the only state for which the stop-reason row is made visible.
                        // The row keeps its layout default for every other state. The empty-string
                        // concatenation turns a null reason into the text "null" instead of
                        // throwing.
                        if (mAppOperationSheetDetailVO.getOperationStateDetail().getState() == 4) {
                            mStatell.setVisibility(View.VISIBLE);
                            mStateTv.setText("" + mAppOperationSheetDetailVO.getOperationStateDetail()
                                    .getStopReason());
                        }
                    }
                } else {
                    ToastUtil.showLongStrToast(CustomerArchivesTreatmentActivity.this, model.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                // Network or parsing failures only close the dialog and show the generic server
                // toast; the list stays empty.
                dismissProgressDialog();
                ToastUtil.showShortServerToast(CustomerArchivesTreatmentActivity.this);
            }
        });
    }
}
