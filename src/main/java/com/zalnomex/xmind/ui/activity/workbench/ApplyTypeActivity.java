/*
 * Shows the approval types the user may apply for. initData sets the title and fetches the list
 * once. When the response code is 0, the entry of type 7 is dropped and the rest is shown in a
 * vertical RecyclerView through ApplyTypeAdapter. A non-zero code shows the server's message, and
 * a network error shows a generic server toast.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.UseableTypesData;
import com.zalnomex.xmind.beans.UseableTypesModel;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.ApplyTypeAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请类型
 */
public class ApplyTypeActivity extends BaseActivity {


    @BindView(R.id.act_title)
    MyTitleView mTitle;
    @BindView(R.id.act_apply_type_recyclerview)
    RecyclerView mRecycler;
    /**
     * Replaced by the server's list on success; until then it is an empty list.
     */
    public List<UseableTypesData> mLists = new ArrayList<>();
    public ApplyTypeAdapter mApplyListAdapter;


    @Override
    public void initData() {
        mTitle.setTitle("申请类型");
        initListener();
        getData();
    }

    /**
     * 获取数据
     */
    private void getData() {

        EasyRequestUtil<UseableTypesModel> mEasyRequestUtil = new EasyRequestUtil<>();
        mEasyRequestUtil
                .requestGETData("https://www.company.example/timer/approval-server/approvalType/getUseableTypes", new OnSuccessCallback<UseableTypesModel>() {
                    @Override
                    public void success(UseableTypesModel data) {
                        if (data.getCode() == 0) {
                            mLists = data.getData();
                            // The loop keeps the last index whose type is 7, so only that entry is
                            // removed, e.g. types [1, 7, 3] become [1, 3]; with no match the index
                            // stays -1 and nothing is removed.
                            int index = -1;
                            for (int i = 0; i < mLists.size(); i++) {
                                if (mLists.get(i).getType() == 7) {
                                    index = i;
                                }
                            }
                            if (index != -1) {
                                // index is an int, so this removes by position and not by object.
                                mLists.remove(index);
                            }
                            // The layout manager and adapter are attached only once data has
                            // arrived, so the list shows nothing before that or after a failed
                            // request.
                            mRecycler.setLayoutManager(new LinearLayoutManager(ApplyTypeActivity.this));
                            mApplyListAdapter = new ApplyTypeAdapter(ApplyTypeActivity.this, R.layout.adapter_apply_type_layout, mLists);
                            mRecycler.setAdapter(mApplyListAdapter);
                        } else {
                            ToastUtil.showLongStrToast(ApplyTypeActivity.this, data.getMsg());
                        }
                    }
                }, new OnErrorCallback() {
                    @Override
                    public void error(Exception e) {
                        dismissProgressDialog();
                        ToastUtil.showShortServerToast(ApplyTypeActivity.this);
                    }
                });
    }

    private void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_apply_type;
    }

    @Override
    public boolean haveEventBus() {
        // Returns false because this screen subscribes to no events.
        return false;
    }
}
