/*
 * Shows the step list of one operation sheet, identified by the operationSheetUuid intent extra,
 * and lets the user end it. initData wires the views and listeners, then getOperationlist fetches
 * the sheet, fills the step, time and service text views, copies customer details into a static
 * field on NewOperationStartActivity, and feeds the first unit group into the recycler adapter.
 * Ending the sheet, from the second button or from the dialog listener installed in setBack, posts
 * the uuid to the done endpoint and on success opens OperationPhotoActivity and closes this
 * screen.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.OperationCustomerData;
import com.zalnomex.xmind.beans.OperationModel;
import com.zalnomex.xmind.beans.OperationSheetUnitDetailVO;
import com.zalnomex.xmind.beans.ResponseNoModel;
import com.zalnomex.xmind.beans.UnitListBean;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.customview.dialog.TipsCommomDialog;
import com.zalnomex.xmind.receiver.BroadcastReceiverMgr;
import com.zalnomex.xmind.ui.adapter.NewProcessOperationAdapter;
import com.zalnomex.xmind.utils.CountDownTimerUtils;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 操作
 */
public class NewProcessOperationActivity extends BaseActivity {

    /**
     * These fields are assigned by the binder's lookups and set to null on unbind, so they cannot
     * be private and must not be touched after unbind.
     */
    @BindView(R.id.act_title)
    MyTitleView mTitle;
    @BindView(R.id.act_operation_con_tv)
    TextView mConTv;
    @BindView(R.id.act_operation_process_step_tv)
    TextView mStepTv;//总步骤
    @BindView(R.id.act_operation_process_time_tv)
    TextView mTimeTv;//总时长
    @BindView(R.id.adapter_operation_customew_layout_cardview)
    CardView mCardview;
    @BindView(R.id.act_operation_process_recyclerview)
    RecyclerView mRecyclerview;

    @BindView(R.id.act_operation_process_btn1_tv)
    TextView mBtn1Tv;
    @BindView(R.id.act_operation_process_btn2_tv)
    TextView mBtn2Tv;
    @BindView(R.id.act_operation_process_ScrollView)
    NestedScrollView nestedScrollView;
    NewProcessOperationAdapter mNewProcessOperationAdapter;

    /**
     * Backing list handed to the adapter at construction; it is cleared and refilled in place on
     * each successful load, so the adapter always sees the same list instance.
     */
    public List<UnitListBean> mCurrentCustomerLists = new ArrayList<>();
    public int allLength = 0;

    /**
     * Checked by the first button's click listener; while it is false a tap on that button does
     * nothing.
     */
    private boolean isClickable = false;
    private int nestedScrollViewTop;

    /**
     * Built from the listing response, so it stays null until a load returns code 0.
     */
    private OperationCustomerData customerBasicInfoData = null;

    /**
     * Key for both requests, read from the intent in initData; if the extra is absent this is null
     * and string concatenation appends the text null to the listing URL.
     */
    String operationSheetUuid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_process_operation;
    }

    @Override
    public void initData() {
        // Keeps the display awake while this activity's window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        mTitle.setTitle("操作流程");
        // With nested scrolling off, scroll gestures on the list are handled by the enclosing
        // scroll view, which scrollByDistance drives.
        mRecyclerview.setNestedScrollingEnabled(false);

        operationSheetUuid = getIntent().getStringExtra("operationSheetUuid");

        mRecyclerview.setLayoutManager(new LinearLayoutManager(NewProcessOperationActivity.this));
        // The adapter is created over the shared list here but only attached once a load returns
        // at least one unit group.
        mNewProcessOperationAdapter = new NewProcessOperationAdapter(NewProcessOperationActivity.this, R.layout.adapter_new_process_layout, mCurrentCustomerLists);

        // With the first button hidden, setBack takes its else branch and simply finishes.
        mBtn1Tv.setVisibility(View.GONE);
        mBtn2Tv.setText("结束");

        initListener();

        getOperationlist();
    }

    private void initListener() {
        mTitle.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBack();
            }
        });

        mBtn1Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only when the flag is set does a tap install a dialog listener whose submit
                // opens OperationReasonActivity without finishing this screen.
                if (isClickable) {
                    new TipsCommomDialog(NewProcessOperationActivity.this).setTipsCommomDialogListener(new TipsCommomDialog.TipsCommomDialogListener() {
                        @Override
                        public void submit() {
                            Intent intent = new Intent(NewProcessOperationActivity.this, OperationReasonActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                }
            }
        });

        mBtn2Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doneOperationSheet();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Shared by the title's back arrow and the hardware back key. When the first button is visible
     * it cancels the shared countdown timer and installs a dialog listener whose submit ends the
     * sheet; otherwise it finishes at once.
     */
    private void setBack() {
        if (mBtn1Tv.getVisibility() == View.VISIBLE) {
            CountDownTimerUtils.getCountDownTimer().cancel();
            new TipsCommomDialog(NewProcessOperationActivity.this).setTipsCommomDialogListener(new TipsCommomDialog.TipsCommomDialogListener() {
                @Override
                public void submit() {
                    doneOperationSheet();
                }

                @Override
                public void cancel() {
                }
            });
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's down event is handled here; returning true consumes it so super does
        // not also act on it, and every other key goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            setBack();

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取操作流程
     */
    private void getOperationlist() {
        // The progress dialog is dismissed first in both callbacks, so each way out of the request
        // closes it.
        showDialog();
        String url = "https://www.operation-api.example/timer/operation-server/operation/getOperationListing/" + operationSheetUuid;
        EasyRequestUtil<OperationModel> easyRequestUtil = new EasyRequestUtil<>();
        easyRequestUtil.requestData(url, new OnSuccessCallback<OperationModel>() {
            @Override
            public void success(OperationModel bean) {
                dismissProgressDialog();
                // A code of 0 marks success; any other code shows the server's message and leaves
                // the views and list as they were.
                if (bean.getCode() == 0) {
                    mStepTv.setText(bean.getData().getSumOfStep());
                    mTimeTv.setText(bean.getData().getSumOfTime());
                    mConTv.setText(bean.getData().getServerNameShow());

                    // Copies the customer and service fields, plus this sheet's uuid, into a
                    // static field of NewOperationStartActivity, so that activity sees the same
                    // object without it being passed through an intent.
                    customerBasicInfoData = new OperationCustomerData();
                    customerBasicInfoData.setCustomerName(bean.getData().getCustomerName());
                    customerBasicInfoData.setServerItemUuid(bean.getData().getServerItemUuid());
                    customerBasicInfoData.setServerItemName(bean.getData().getServerItemName());
                    customerBasicInfoData.setSeePath(bean.getData().getSeePath());
                    customerBasicInfoData.setCustomerId(bean.getData().getCustomerId());
                    customerBasicInfoData.setServerNameShow(bean.getData().getServerNameShow());
                    customerBasicInfoData.setSubServerUuid(bean.getData().getSubServerUuid());
                    customerBasicInfoData.setSubServerName(bean.getData().getSubServerName());
                    customerBasicInfoData.setUuid(operationSheetUuid);
                    NewOperationStartActivity.customerBasicInfoData = customerBasicInfoData;

                    // Clearing first makes a reload replace rather than append. Only the first
                    // unit group is shown: with groups of 3 and 5 units the list ends with the 3
                    // units of the first. An empty detail list leaves the list cleared and the
                    // adapter unattached.
                    mCurrentCustomerLists.clear();
                    if (bean.getData().getUnitDetailList().size() > 0) {
                        mCurrentCustomerLists.addAll(((OperationSheetUnitDetailVO) bean.getData().getUnitDetailList().get(0)).getUnitList());
                        mRecyclerview.setAdapter(mNewProcessOperationAdapter);
                    }
                } else {
                    ToastUtil.showLongStrToast(NewProcessOperationActivity.this, bean.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                // Failures of the request itself show a generic server toast, not the exception
                // message.
                ToastUtil.showShortServerToast(NewProcessOperationActivity.this);
            }
        });
    }

    /**
     * The same value is used first as a fling velocity and then as a vertical pixel offset;
     * positive values move the content toward its bottom.
     */
    public void scrollByDistance(int distance) {
        nestedScrollView.fling(distance);
        nestedScrollView.smoothScrollBy(0, distance);
    }

    public static final String B_PHONE_STATE = "android.intent.action.PHONE_STATE";
    private BroadcastReceiverMgr mBroadcastReceiver;

    @Override
    public boolean haveEventBus() {
        return true;
    }


    /**
     * 结束
     */
    private void doneOperationSheet() {
        showDialog();
        // The uuid is the only field in the request body.
        Map<String, Object> map = new HashMap<>();
        map.put("operationSheetUuid", operationSheetUuid);
        EasyRequestUtil<ResponseNoModel> easyRequestUtil = new EasyRequestUtil<>();
        easyRequestUtil.requestBodyData("https://www.operation-api.example/timer/operation-server/operation/doneOperationSheet", map, new OnSuccessCallback<ResponseNoModel>() {
            @Override
            public void success(ResponseNoModel bean) {
                dismissProgressDialog();
                // On success the photo screen opens and this one finishes, so going back from
                // there does not return here.
                if (bean.getCode() == 0) {
                    Intent intent = new Intent(NewProcessOperationActivity.this, OperationPhotoActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtil.showShortToast(NewProcessOperationActivity.this, bean.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                // Unlike the listing request, a failure here shows the exception's own message.
                ToastUtil.showLongStrToast(NewProcessOperationActivity.this, e.getMessage());
            }
        });
    }
}
