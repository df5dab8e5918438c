/*
 * Lists the staff returned for one store UUID and reports the one the user taps. initData sets the
 * title, reads the store UUID from the intent, attaches an adapter backed by mChooseDataList and
 * requests the list; the success callback turns each returned entry into a ChooseData holding
 * staff name and UUID. A tap posts that name and UUID in a MessageEvent and closes the screen, so
 * the caller learns the choice only through EventBus.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.AdviserListModel;
import com.zalnomex.xmind.beans.ChildItemListBeanXData;
import com.zalnomex.xmind.beans.ChooseData;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.AppChooseAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseAscriptionActivity extends BaseActivity {
    @BindView(R.id.act_title)
    MyTitleView mTitle;
    @BindView(R.id.act_choose_project_recycler)
    RecyclerView mRecycler;
    /**
     * Shared with the adapter by reference, so the fetch refills this object in place.
     */
    public List<ChooseData> mChooseDataList = new ArrayList<>();
    public AppChooseAdapter mChooseAdapter;
    private String inStoreUuid = "";

    @Override
    public void initData() {
        mTitle.setTitle("选择归属");
        //接收值
        inStoreUuid = getIntent().getStringExtra("inStoreUuid");
        //布局修改
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mChooseAdapter = new AppChooseAdapter(this, R.layout.adapter_consultation_functionlist_layout, mChooseDataList);
        mRecycler.setAdapter(mChooseAdapter);
        //获取数据
        getDate();
        //其他以后操作
        initLister();
    }


    /**
     * 获取数据
     */
    private void getDate() {
        String url = "http://www.service.example/timer/system/staff/getAdviserList/" + inStoreUuid;

        EasyRequestUtil<AdviserListModel> easyRequestUtil = new EasyRequestUtil<>();
        easyRequestUtil.requestGETData(url, new OnSuccessCallback<AdviserListModel>() {
            @Override
            public void success(AdviserListModel model) {
                // The list is rebuilt from scratch on each success, so repeated responses never
                // duplicate rows; an empty response leaves an empty list.
                mChooseDataList.clear();

                for (int i = 0; i < model.getData().size(); i++) {
                    ChooseData data = new ChooseData();
                    // Each item of the response is cast to ChildItemListBeanXData; the staff name
                    // becomes the row title and the staff UUID its id.
                    data.setTitle(((ChildItemListBeanXData) model.getData().get(i)).getStaffName());
                    data.setId(((ChildItemListBeanXData) model.getData().get(i)).getStaffUuid());
                    mChooseDataList.add(data);
                }

                mChooseAdapter.notifyDataSetChanged();
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                ToastUtil.showShortServerToast(mContext);
            }
        });
    }


    /**
     * 初始化其他数据
     */
    private void initLister() {
        mChooseAdapter.setmAppChooseAdapterAdapter(new AppChooseAdapter.onAppChooseAdapterAdapter() {
            @Override
            public void onClick(int position) {
                MessageEvent event = new MessageEvent();
                // The code INDEMNIFYSELECTCASCRIPTION lets receivers pick this event out; name and
                // id come from the tapped row, so position must index mChooseDataList as filled by
                // the last fetch.
                event.setCode(AppConstant.INDEMNIFYSELECTCASCRIPTION);
                event.setName(mChooseDataList.get(position).getTitle());
                event.setId(mChooseDataList.get(position).getId());
                EventBus.getDefault().post(event);
                finish();
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_choose_project;
    }


    @Override
    public boolean haveEventBus() {
        return true;
    }
}
