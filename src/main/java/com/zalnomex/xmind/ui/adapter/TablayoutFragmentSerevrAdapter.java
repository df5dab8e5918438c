package com.zalnomex.xmind.ui.adapter;

import androidx.fragment.app.FragmentManager;

import com.zalnomex.xmind.base.BaseFragment;
import com.zalnomex.xmind.beans.SubServerListData;

import java.util.List;

/**
 * Tab pages: one fragment per title. The titles are kept by reference, so callers may change
 * them and call notifyDataSetChanged to relabel the tabs.
 */
public class TablayoutFragmentSerevrAdapter extends MyFragmentPagerAdapter {
    private List<SubServerListData> titles;

    public TablayoutFragmentSerevrAdapter(FragmentManager fm, List<BaseFragment> fragments, List<SubServerListData> titles) {
        super(fm, fragments);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position).getSubServerName();
    }
}
