/*
 * Lets the user mark which steps of an operation are skipped. The step list and an id come from
 * the launching intent, and the steps are shown in a list. Tapping a skippable step flips its
 * selected flag. The title's right-hand action posts the whole list in a MessageEvent coded
 * AppConstant.STEP on EventBus and then closes the screen. If the intent brought no steps, getData
 * loads them from the server by id into that same list.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.OperationUnitListVoData;
import com.zalnomex.xmind.beans.OperationUnitListVoModel;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.ProductInstrumentPreparationAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 步骤跳过
 */
public class StepOperationActivity extends BaseActivity {

    @BindView(R.id.act_title)
    MyTitleView actTitle;

    @Override
    public void initData() {

        id = getIntent().getStringExtra("id");
        // This replaces the empty ArrayList from the field initializer, so the adapter, the click
        // handler, getData and the posted event all work on the list object passed in the intent.
        mInstrumentList = (List<OperationUnitListVoData>) getIntent().getSerializableExtra("mInstrumentList");

        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given mInstrumentList itself. getData and the click handler change that
        // list in place and then call notifyDataSetChanged, rather than handing the adapter a new
        // list.
        instrumentPreparationAdapter = new ProductInstrumentPreparationAdapter(this,
                R.layout.adapter_product_instrument_layout, mInstrumentList, true);
        mRecyclerview.setAdapter(instrumentPreparationAdapter);

        instrumentPreparationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

                // 可跳过的步骤才能切换选中状态
                if (mInstrumentList.get(i).getSkip() != 0) {
                    if (mInstrumentList.get(i).isSelect()) {
                        mInstrumentList.get(i).setSelect(false);
                    } else {
                        mInstrumentList.get(i).setSelect(true);
                    }

                    // A full refresh redraws the tapped row with its new selected state.
                    instrumentPreparationAdapter.notifyDataSetChanged();
                }
            }
        });


        actTitle.setTitle("步骤跳过");
        actTitle.setRightTitle("完成");
        actTitle.setRightTitleClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The event carries the same list, including every flag set by taps. finish()
                // closes the screen right after posting, and the list goes to whichever subscriber
                // handles AppConstant.STEP.
                MessageEvent event = new MessageEvent();
                event.setCode(AppConstant.STEP);
                event.setmOperationList(mInstrumentList);
                EventBus.getDefault().post(event);
                finish();
            }
        });

        // The server is asked only when the passed-in list is empty. A non-empty list is shown as
        // it came, with whatever select flags its items already carry.
        if (mInstrumentList.size() == 0) {

            getData();
        }

    }

    private List<OperationUnitListVoData> mInstrumentList = new ArrayList<>();
    private String id;
    ProductInstrumentPreparationAdapter instrumentPreparationAdapter;

    @BindView(R.id.activity_collaborators_operation_recyclerview)
    RecyclerView mRecyclerview;

    /**
     * Shows the progress dialog and fetches the operation units for id, which is appended to the
     * request path. Both callbacks dismiss the dialog before doing anything else.
     */
    private void getData() {

        showDialog();
        String path = "https://www.server.example/timer/goods/serve/getOperationUnitList/" + id;
        new EasyRequestUtil<OperationUnitListVoModel>()
                .requestGETData(path, new OnSuccessCallback<OperationUnitListVoModel>() {
                    @Override
                    public void success(OperationUnitListVoModel operationUnitListVoModel) {

                        dismissProgressDialog();
                        // A code of 0 means success. Any other code leaves the list as it is and
                        // shows the server's msg text.
                        if (operationUnitListVoModel.getCode() == 0) {

                            // Clearing and refilling keeps the same list instance that the adapter
                            // and the click handler use.
                            mInstrumentList.clear();
                            mInstrumentList.addAll(operationUnitListVoModel.getData());
                            instrumentPreparationAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showShortToast(StepOperationActivity.this, operationUnitListVoModel.getMsg());
                        }
                    }
                }, new OnErrorCallback() {
                    @Override
                    public void error(Exception e) {

                        dismissProgressDialog();
                        // Request failures, as opposed to a non-zero code, show the exception's
                        // own message.
                        ToastUtil.showLongStrToast(StepOperationActivity.this, e.getMessage());
                    }
                });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_step_operation;
    }

    @Override
    public boolean haveEventBus() {
        // Tells BaseActivity that this screen takes part in EventBus.
        return true;
    }
}
