/*
 * Runs an operation sheet picked by the "operationSheetUuid" intent extra: it loads the sheet's
 * service units, shows them, and lets the user mark the sheet done. initData wires the title's
 * back button, builds two adapters and calls getOperationlist, whose response decides which
 * adapter the RecyclerView gets. Both the title back arrow and the hardware back key go through
 * setBack. Both setBack and the bottom button can reach doneOperationSheet, which on success opens
 * OperationPhotoActivity and closes this screen. The loaded customer summary is also passed to
 * NewOperationStartActivity through its static field.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.OperationCustomerData;
import com.zalnomex.xmind.beans.OperationModel;
import com.zalnomex.xmind.beans.OperationSheetUnitDetailVO;
import com.zalnomex.xmind.beans.ResponseNoModel;
import com.zalnomex.xmind.beans.UnitListBean;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.customview.dialog.TipsCommomDialog;
import com.zalnomex.xmind.ui.adapter.MatchingNewProcessOperationAdapter;
import com.zalnomex.xmind.ui.adapter.NewProcessOperationAdapter;
import com.zalnomex.xmind.utils.CountDownTimerUtils;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MatchingNewProcessOperationActivity extends BaseActivity {

    @BindView(R.id.act_title)
    MyTitleView actTitle;
    @BindView(R.id.act_operation_process_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.act_operation_process_btn2_tv)
    TextView mBtn1Tv;
    /**
     * Used when the sheet has more than one service entry, with one row per entry.
     */
    MatchingNewProcessOperationAdapter mNewProcessOperationAdapter;
    /**
     * Used when the sheet has a single entry, listing that entry's units held in mLists.
     */
    NewProcessOperationAdapter mOperationAdapter;
    String operationSheetUuid;
    public List<OperationSheetUnitDetailVO> mCurrentCustomerLists = new ArrayList<>();
    private OperationCustomerData customerBasicInfoData = null;
    public List<UnitListBean> mLists = new ArrayList<>();

    /**
     * The visibility of the done button picks the path. While it is visible, the shared countdown
     * timer is cancelled and a TipsCommomDialog is built whose submit completes the sheet and
     * whose cancel does nothing. When it is hidden, the screen simply finishes.
     */
    private void setBack() {
        if (mBtn1Tv.getVisibility() == View.VISIBLE) {
            CountDownTimerUtils.getCountDownTimer().cancel();
            TipsCommomDialog dialog = new TipsCommomDialog(this);
            dialog.setTipsCommomDialogListener(new TipsCommomDialog.TipsCommomDialogListener() {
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
        // 4 is KeyEvent.KEYCODE_BACK; the event is consumed so the default back handling never
        // runs and setBack decides instead.
        if (keyCode == 4 && event.getAction() == KeyEvent.ACTION_DOWN) {
            setBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_matching_new_process_operation;
    }

    @Override
    public boolean haveEventBus() {
        // This screen answers true to the base class's event-bus query.
        return true;
    }

    @Override
    public void initData() {
        actTitle.setTitle("操作");
        actTitle.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setBack();
            }
        });
        // Read before the adapters and request are set up, because both getOperationlist and
        // doneOperationSheet build their requests from it.
        operationSheetUuid = getIntent().getStringExtra("operationSheetUuid");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mNewProcessOperationAdapter = new MatchingNewProcessOperationAdapter(this, R.layout.adpter_matching_new_process_operation_layout, mCurrentCustomerLists);
        mOperationAdapter = new NewProcessOperationAdapter(MatchingNewProcessOperationActivity.this, R.layout.adapter_new_process_layout, mLists);

        initListener();
        getOperationlist();
    }

    private void initListener() {
        // The bottom button completes the sheet directly, with no confirmation step.
        mBtn1Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               doneOperationSheet();
            }
        });
        mNewProcessOperationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Only the clicked entry's unit list is sent, as a Serializable extra under the
                // key "mCurrentCustomerLists".
                Intent intent = new Intent(MatchingNewProcessOperationActivity.this, MatchingProcessDetailsActivity.class);
                intent.putExtra("mCurrentCustomerLists", (Serializable) mCurrentCustomerLists.get(i).getUnitList());
                startActivity(intent);
            }
        });
    }

    /**
     * Posts a body holding only the sheet uuid. On code 0 it opens the photo screen and finishes
     * this one, so back does not return here. Otherwise the server message is toasted, and
     * transport errors show the exception message.
     */
    private void doneOperationSheet() {
        //提交服务完成   需要传操作表单id
        showDialog();
        Map<String,Object> params = new HashMap<>();
        params.put("operationSheetUuid",operationSheetUuid);
        new EasyRequestUtil<ResponseNoModel>().requestBodyData("https://api.example/timer/operation-server/operation/doneOperationSheet", params, new OnSuccessCallback<ResponseNoModel>() {
            @Override
            public void success(ResponseNoModel mModel) {
                dismissProgressDialog();
                if (mModel.getCode() == 0){
                    //跳转到拍照页面
                    Intent intent = new Intent(MatchingNewProcessOperationActivity.this,OperationPhotoActivity.class);
                    startActivity(intent);
                    finish();
                }else {
                    ToastUtil.showShortToast(MatchingNewProcessOperationActivity.this,mModel.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                ToastUtil.showLongStrToast(MatchingNewProcessOperationActivity.this,e.getMessage());
            }
        });
    }

    private void getOperationlist() {
        showDialog();
        String url = "https://api.example/timer/operation-server/operation/getOperationListing/" + operationSheetUuid;
        new EasyRequestUtil<OperationModel>().requestData(url, new OnSuccessCallback<OperationModel>() {
            @Override
            public void success(OperationModel mModel) {
                // The dialog is closed first, whatever the response code.
                dismissProgressDialog();
                if (mModel.getCode() == 0) {
                    //设置新数据
                    customerBasicInfoData = new OperationCustomerData();
                    customerBasicInfoData.setCustomerName(mModel.getData().getCustomerName());
                    customerBasicInfoData.setServerItemUuid(mModel.getData().getServerItemUuid());
                    customerBasicInfoData.setServerItemName(mModel.getData().getServerItemName());
                    customerBasicInfoData.setSeePath(mModel.getData().getSeePath());
                    customerBasicInfoData.setCustomerId(mModel.getData().getCustomerId());
                    customerBasicInfoData.setServerNameShow(mModel.getData().getServerNameShow());
                    customerBasicInfoData.setSubServerUuid(mModel.getData().getSubServerUuid());
                    customerBasicInfoData.setSubServerName(mModel.getData().getSubServerName());
                    customerBasicInfoData.setUuid(operationSheetUuid);
                    NewOperationStartActivity.customerBasicInfoData = customerBasicInfoData;
                    // Cleared before adding so a reload does not append duplicates to the earlier
                    // entries.
                    mCurrentCustomerLists.clear();
                    mCurrentCustomerLists.addAll(mModel.getData().getUnitDetailList());

                    // The adapter is chosen by entry count. With 3 entries,
                    // mNewProcessOperationAdapter shows one row each. With 1 entry, that level is
                    // skipped and its units appear directly through mOperationAdapter. With 0
                    // entries, the RecyclerView gets no adapter.
                    if (mCurrentCustomerLists.size() > 1) {
                        //需要加载展示所有的服务
                        mRecyclerview.setAdapter(mNewProcessOperationAdapter);
                    } else {
                        mLists.clear();
                        if (mModel.getData().getUnitDetailList().size() > 0) {
                            mLists.addAll(mModel.getData().getUnitDetailList().get(0).getUnitList());
                            mRecyclerview.setAdapter(mOperationAdapter);
                        }
                    }

                } else {
                    ToastUtil.showLongStrToast(MatchingNewProcessOperationActivity.this, mModel.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                ToastUtil.showShortServerToast(MatchingNewProcessOperationActivity.this);
            }
        });
    }
}
