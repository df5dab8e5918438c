/*
 * Displays a list of OperationSheetUnitVO rows, passed in through the fragment arguments, in a
 * recycler that uses TechnologicalProcess1Adapter. The AutoHeightViewPager comes through the
 * constructor, not the arguments. So initView hands the root view to it under index flag only when
 * a pager was given. A fragment recreated through the no-arg constructor has no pager and skips
 * that step.
 */
package com.zalnomex.xmind.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseFragment;
import com.zalnomex.xmind.beans.AppOperationSheetDetailVO;
import com.zalnomex.xmind.beans.OperationSheetUnitVO;
import com.zalnomex.xmind.customview.AutoHeightViewPager;
import com.zalnomex.xmind.ui.adapter.TechnologicalProcess1Adapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class NewCustomerArchivesTreatmentFragment extends BaseFragment {

    @BindView(R.id.act_check_operation_details_recyclerview)
    RecyclerView mRecycler;

    TechnologicalProcess1Adapter mTechnologicalProcessAdapter;
    /**
     * onCreate replaces it with the list stored in the arguments; it stays empty only when there
     * are no arguments.
     */
    private List<OperationSheetUnitVO> list = new ArrayList<>();
    private AppOperationSheetDetailVO mAppOperationSheetDetailVO;

    private AutoHeightViewPager viewPager;
    private int flag = 0;

    public NewCustomerArchivesTreatmentFragment() {
    }

    public NewCustomerArchivesTreatmentFragment(AutoHeightViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public static NewCustomerArchivesTreatmentFragment newInstance(
            List<OperationSheetUnitVO> mOperationListVO, AutoHeightViewPager viewPager, int position) {
        NewCustomerArchivesTreatmentFragment fragment = new NewCustomerArchivesTreatmentFragment(viewPager);
        Bundle args = new Bundle();
        // The list itself must be Serializable, such as an ArrayList, or this cast throws
        // ClassCastException.
        args.putSerializable("detailUuidList", (Serializable) mOperationListVO);
        args.putInt("flag", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();

        if (bundle != null) {
            list = (List<OperationSheetUnitVO>) bundle.getSerializable("detailUuidList");
            flag = bundle.getInt("flag");
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_customer_treamtment_layout;
    }

    @Override
    public void initView() {

        if (viewPager != null) {
            // flag holds the position given to newInstance, so each page registers its view under
            // its own index.
            viewPager.setObjectForPosition(getRottView(), flag);
        }
    }

    @Override
    public void initData() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mTechnologicalProcessAdapter = new TechnologicalProcess1Adapter(
                getActivity(), R.layout.adtaper_customer_archives_treatment_layout, list);
        mRecycler.setAdapter(mTechnologicalProcessAdapter);
    }

    @Override
    public boolean haveEventBus() {
        // Returns false; the class has no Subscribe methods, and its list changes only through its
        // arguments.
        return false;
    }
}
