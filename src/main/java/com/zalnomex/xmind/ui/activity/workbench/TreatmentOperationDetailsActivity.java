/*
 * Shows a single treatment record as a read-only detail screen. The id from the intent selects the
 * record that getData fetches. The response fills two lists, preparation items and unit
 * parameters, each shown in its own RecyclerView with nested scrolling off, plus header fields for
 * the avatar, name, masked phone, server name and start time. The edit row stays hidden the whole
 * time.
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
import com.zalnomex.xmind.beans.AppOperationSheetDetailPrepareListBean;
import com.zalnomex.xmind.beans.AppOperationSheetDetailUnitListBean;
import com.zalnomex.xmind.beans.AppOperationSheetDetailVO;
import com.zalnomex.xmind.beans.AppOperationSheetDetailVOModel;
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

public class TreatmentOperationDetailsActivity extends BaseActivity {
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
    @BindView(R.id.act_check_operation_details_ll)
    LinearLayout mEditLl;
    /**
     * Both defaults are replaced in initData by the intent's extras. getStringExtra gives null
     * when an extra is absent.
     */
    private String id = "0";
    private String Uuid = "0";

    private CheckOperationDetailsAdapter mCheckOperationDetailsAdapter;
    private CheckOperationDetails2Adapter mCheckOperationDetailsAdapter2;

    /**
     * This holds the detail from the last successful response, and the header fields are read from
     * it.
     */
    private AppOperationSheetDetailVO mAppOperationSheetDetailVO;
    /**
     * This list and prepareList are the backing lists of the two adapters. getData appends to them
     * in place.
     */
    private List<AppOperationSheetDetailUnitListBean> unitList = new ArrayList<>();
    private List<AppOperationSheetDetailPrepareListBean> prepareList = new ArrayList<>();


    @Override
    public void initData() {
        mTitle.setTitle("治疗记录");
        id = getIntent().getStringExtra("id");
        Uuid = getIntent().getStringExtra("Uuid");

        // Hiding the edit row keeps the screen view-only.
        mEditLl.setVisibility(View.GONE);

        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // prepareList goes to the first list with the flag false, and unitList goes to the second
        // with the flag true. Both lists use the same row layout.
        mCheckOperationDetailsAdapter = new CheckOperationDetailsAdapter(this, R.layout.adapter_check_operation_details_layout, prepareList, false);
        mRecyclerview.setAdapter(mCheckOperationDetailsAdapter);

        mRecyclerview2.setLayoutManager(new LinearLayoutManager(this));
        mCheckOperationDetailsAdapter2 = new CheckOperationDetails2Adapter(this, R.layout.adapter_check_operation_details_layout, unitList, true);
        mRecyclerview2.setAdapter(mCheckOperationDetailsAdapter2);
        // With nested scrolling off, neither list dispatches nested scroll events to its parent.
        mRecyclerview2.setNestedScrollingEnabled(false);
        mRecyclerview.setNestedScrollingEnabled(false);

        showDialog();
        getData();
    }

    /**
     * Fetches the detail for id, which is appended to the request path. Both callbacks dismiss the
     * dialog shown in initData.
     */
    private void getData() {

        String path = "https://www.server.example/timer/operation-server/operation/getAppOperationSheetDetail/" + id;
        new EasyRequestUtil<AppOperationSheetDetailVOModel>().requestGETData(path, new OnSuccessCallback<AppOperationSheetDetailVOModel>() {
            @Override
            public void success(AppOperationSheetDetailVOModel appOperationSheetDetailVOModel) {
                dismissProgressDialog();

                // Only code 0 fills the screen. Any other code leaves it empty and shows the
                // server's msg.
                if (appOperationSheetDetailVOModel.getCode() == 0) {

                    mAppOperationSheetDetailVO = appOperationSheetDetailVOModel.getData();
                    // The lists are not cleared first, so this relies on getData running once,
                    // from initData, while both lists are still empty.
                    unitList.addAll(mAppOperationSheetDetailVO.getParamList());
                    prepareList.addAll(mAppOperationSheetDetailVO.getPrepareList());


                    mCheckOperationDetailsAdapter.notifyDataSetChanged();
                    mCheckOperationDetailsAdapter2.notifyDataSetChanged();

                    ImageUrlUtil.intoImage(TreatmentOperationDetailsActivity.this, mImgHead, mAppOperationSheetDetailVO.getSeePath());
                    mNameTv.setText(mAppOperationSheetDetailVO.getCustomerName());
                    // 隐藏手机号中间四位
                    String phoneStr = mAppOperationSheetDetailVO.getPhone()
                            .replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                    // The masking works as on the list screen: for example, 13812345678 becomes
                    // 138****5678, and a phone string without an eleven-digit run is shown
                    // unchanged.
                    mPhoneTv.setText(phoneStr);
                    mComTv.setText(mAppOperationSheetDetailVO.getServerNameShow());

                    // A missing start time shows as empty text instead of leaving the view's
                    // layout default.
                    if (mAppOperationSheetDetailVO.getStartTime() != null) {
                        mTimeTv.setText(mAppOperationSheetDetailVO.getStartTime());
                    } else {
                        mTimeTv.setText("");
                    }

                } else {
                    ToastUtil.showLongStrToast(TreatmentOperationDetailsActivity.this, appOperationSheetDetailVOModel.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {

                dismissProgressDialog();
                // Request failures show a fixed server-error toast rather than the exception
                // message.
                ToastUtil.showShortServerToast(TreatmentOperationDetailsActivity.this);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_treatment_operation_details;
    }

    @Override
    public boolean haveEventBus() {
        return false;
    }
}
