/*
 * Lets the user pick collaborating staff and send the choice back. initData takes an id and a
 * staff list from the intent, shows the list through ProductInstrumentPreparationAdapter, and
 * toggles selection on tap. The "完成" title button posts the list inside a MessageEvent through
 * EventBus and closes the screen. When the passed list is empty, getData loads staff from the
 * server into that same list.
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

@SuppressWarnings("ALL")
public class CollaboratorsOperationActivity extends BaseActivity {

    @BindView(R.id.act_title)
    MyTitleView actTitle;
    @BindView(R.id.activity_collaborators_operation_recyclerview)
    RecyclerView mRecyclerview;
    private String id;
    private List<OperationUnitListVoData> mInstrumentList = new ArrayList<>();
    ProductInstrumentPreparationAdapter instrumentPreparationAdapter;

    @Override
    public void initData() {
        id = getIntent().getStringExtra("id");
        // The passed list replaces the empty list the field starts with, and its size later
        // decides whether the server is asked for staff.
        mInstrumentList = (List<OperationUnitListVoData>) getIntent().getSerializableExtra("mInstrumentList");
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        instrumentPreparationAdapter = new ProductInstrumentPreparationAdapter(this, R.layout.adapter_product_instrument_layout,
                mInstrumentList, true);
        mRecyclerview.setAdapter(instrumentPreparationAdapter);
        instrumentPreparationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Items whose skip value is 0 ignore taps. Any other value flips isSelect; for
                // example, a selected item with skip 1 becomes unselected. The whole list is
                // redrawn after each toggle.
                if (mInstrumentList.get(i).getSkip() != 0) {
                    if (mInstrumentList.get(i).isSelect()) {
                        mInstrumentList.get(i).setSelect(false);
                    } else {
                        mInstrumentList.get(i).setSelect(true);
                    }
                    instrumentPreparationAdapter.notifyDataSetChanged();
                }
            }
        });


        actTitle.setTitle("协作人员");
        actTitle.setRightTitle("完成");
        actTitle.setRightTitleClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageEvent event = new MessageEvent();
                event.setCode(AppConstant.COLLABORATORS);
                // The event carries the whole list, selected and unselected items alike. Its code
                // is COLLABORATORS, so subscribers can tell it apart from other MessageEvents.
                // finish runs right after posting.
                event.setmOperationList(mInstrumentList);
                EventBus.getDefault().post(event);
                finish();
            }
        });
        // Staff are fetched only when nothing was passed in, so a non-empty passed list is shown
        // as it is and keeps its selection flags instead of being overwritten by a fresh load.
        if (mInstrumentList.size() == 0) {
            getData();
        }
    }

    /**
     * 获取人员信息
     */

    private void getData() {
        showDialog();
        String url = "http://www.backend.example/timer/system/staff/getStaffInStoreVo";
        EasyRequestUtil<OperationUnitListVoModel> operationUnitListUtil = new EasyRequestUtil<>();
        operationUnitListUtil.requestGETData(url, new OnSuccessCallback<OperationUnitListVoModel>() {
            @Override
            public void success(OperationUnitListVoModel model) {
                dismissProgressDialog();
                if (model.getCode() == 0) {
                    // clear followed by addAll refills the existing list object, which is the same
                    // one the finish button later posts. On a nonzero code the list stays as it
                    // was and the server message is shown.
                    mInstrumentList.clear();
                    mInstrumentList.addAll(model.getData());
                    instrumentPreparationAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showShortToast(CollaboratorsOperationActivity.this, model.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception error) {
                // On failure the dialog closes and the exception's message is shown as a long
                // toast.
                dismissProgressDialog();
                ToastUtil.showLongStrToast(CollaboratorsOperationActivity.this, error.getMessage());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collaborators_operation;
    }

    @Override
    public boolean haveEventBus() {
        return true;
    }
}
