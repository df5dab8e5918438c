/*
 * Runs a step-by-step skip screen with one MatchingStepOperationFragment page per sub-service
 * title from the intent, in a ViewPager tied to a tab strip. A bottom label advances through the
 * tabs and, past the last step, posts the collected per-step data and closes. initData reads the
 * intent, then getTitleList fills titles, setFragment builds the fragments and
 * operationUnitListVoShowData, and setTabLayout attaches them. current is shared by the label
 * click and tab selection, and EventBus SKIP and SKIPS messages replace one step's instrument list
 * while the screen is open.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.base.BaseFragment;
import com.zalnomex.xmind.beans.OperationUnitListData;
import com.zalnomex.xmind.beans.OperationUnitListVoData;
import com.zalnomex.xmind.beans.SubServerListData;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.TablayoutFragmentSerevrAdapter;
import com.zalnomex.xmind.ui.fragment.MatchingStepOperationFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchingStepOperationActivity extends BaseActivity {

    @BindView(R.id.act_title)
    MyTitleView actTitle;
    @BindView(R.id.activity_matching_step_operation_tabLayout)
    XTabLayout mTabLayout;
    @BindView(R.id.activity_matching_step_operation_viewPager)
    ViewPager mViewPager;
    /**
     * fragments, titles and operationUnitListVoShowData are index-aligned: entry i of each belongs
     * to step i.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private List<SubServerListData> titles = new ArrayList<>();
    private List<OperationUnitListData> operationUnitListVoShowData = new ArrayList<>();
    //匹配 跳转后 子系列数据修改
    private List<OperationUnitListData> mInstrumentList=new ArrayList<>();
    private int current = 0;
    private String id;
    @BindView(R.id.activity_matching_step_operation_tv)
    TextView nextTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_matching_step_operation;
    }

    @Override
    public boolean haveEventBus() {
        return true;
    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra("id");
        // Per-step data from the caller; when non-empty, setFragment reuses it instead of giving
        // each step an empty list, and expects at least one entry per title.
        mInstrumentList= (List<OperationUnitListData>) getIntent().getSerializableExtra("mInstrumentList");
        actTitle.setTitle("步骤跳过");
        getTitleList();

        nextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example with three titles: clicks take current from 0 to 1 (label 下一步, tab 1),
                // then to 2 (last index, label 完成, tab 2), then to 3, which falls to the else
                // branch, posts the STEP event with every step's data and closes the screen.
                current++;
                if (current == titles.size() - 1) {
                    nextTv.setText("完成");
                    mTabLayout.getTabAt(current).select();
                } else if (current < titles.size() - 1) {
                    nextTv.setText("下一步");
                    mTabLayout.getTabAt(current).select();
                } else {
                    MessageEvent mMessageEvent = new MessageEvent();
                    mMessageEvent.setCode(AppConstant.STEP);
                    mMessageEvent.setmOperationUnitListData(operationUnitListVoShowData);
                    EventBus.getDefault().post(mMessageEvent);
                    finish();
                }
            }
        });
        mTabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Keeps current in step with tabs the user taps directly, so the next click
                // advances from the tapped tab rather than from the last clicked one.
                current = tab.getPosition();
                if (tab.getPosition() == titles.size() - 1) {
                    nextTv.setText("完成");
                } else {
                    nextTv.setText("下一步");
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Both codes replace the instrument list of the step at messageEvent.getCurrent(); SKIP
        // first calls clear on the list that entry currently returns, SKIPS only sets the new one.
        // The size check skips the work until setFragment has filled operationUnitListVoShowData.
        if (messageEvent.getCode() == AppConstant.SKIP) {
            // 跳转后 若再匹配 则清除数据 重新添加
            if (operationUnitListVoShowData.size() > 0) {
                operationUnitListVoShowData.get(messageEvent.getCurrent()).getmInstrumentList().clear();
                operationUnitListVoShowData.get(messageEvent.getCurrent()).setmInstrumentList(messageEvent.getmInstrumentList());
            }
        } else if (messageEvent.getCode() == AppConstant.SKIPS) {
            if (operationUnitListVoShowData.size() > 0) {
                operationUnitListVoShowData.get(messageEvent.getCurrent()).setmInstrumentList(messageEvent.getmInstrumentList());

            }
        }

    }

    /**
     * 设置tabLayout
     */
    private void setTabLayout() {
        TablayoutFragmentSerevrAdapter tablayoutFragmentAdapter = new TablayoutFragmentSerevrAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(tablayoutFragmentAdapter);
        // Setting the limit to the step count keeps every step's page alive while paging, so a
        // fragment is not rebuilt when the user moves away and back.
        mViewPager.setOffscreenPageLimit(titles.size());
        mTabLayout.setupWithViewPager(mViewPager);   //将tabLayout和ViewPager关联起来。
    }

    private void setFragment() {
        fragments.clear();

        // In this branch operationUnitListVoShowData holds the same OperationUnitListData objects
        // as the caller's list, and fragment i gets that entry's instrument list.
        if (mInstrumentList.size()>0){

            operationUnitListVoShowData.clear();
            operationUnitListVoShowData.addAll(mInstrumentList);
            for (int i = 0; i < titles.size(); i++) {
                MatchingStepOperationFragment matchingStepFragment = MatchingStepOperationFragment.newInstance(titles.get(i).getSubServerUuid(), mInstrumentList.get(i).getmInstrumentList(), i);
                fragments.add(matchingStepFragment);
            }

        }else {
            // Without prior data each step gets a fresh OperationUnitListData whose empty list
            // object is the same one handed to fragment i.
            for (int i = 0; i < titles.size(); i++) {
                OperationUnitListData operationUnitListData = new OperationUnitListData();
                ArrayList<OperationUnitListVoData> mInstrumentList = new ArrayList<>();
                operationUnitListData.setmInstrumentList(mInstrumentList);
                operationUnitListVoShowData.add(operationUnitListData);
                MatchingStepOperationFragment matchingStepFragment = MatchingStepOperationFragment.newInstance(titles.get(i).getSubServerUuid(), mInstrumentList, i);
                fragments.add(matchingStepFragment);
            }
        }

    }

    private void getTitleList() {
        // titles must be replaced from the intent before setFragment and setTabLayout run, since
        // both size their work by it.
        titles = (List<SubServerListData>) getIntent().getSerializableExtra("idlist");
        setFragment();
        setTabLayout();
    }
}
