/*
 * Lists grouped work-form summaries. Each outer row holds a two-column grid of CheckAdapter tiles
 * for that group. Tapping a tile opens CheckInterestsActivity for that tile's type. The time
 * string given at construction, or assigned later to the public field, is sent with every tap.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.WorkFormSumHomeListVo;
import com.zalnomex.xmind.beans.WorkFormSumVo;
import com.zalnomex.xmind.ui.activity.workbench.CheckInterestsActivity;

import java.util.List;

public class CheckHomeAdapter extends BaseQuickAdapter<WorkFormSumHomeListVo, BaseViewHolder> {
    private Context mActivity;
    private List<WorkFormSumHomeListVo> data;
    public String time;

    public CheckHomeAdapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List<WorkFormSumHomeListVo> data, String time) {
        super(layoutResId, data);
        this.mActivity = mActivity;
        this.data = data;
        this.time = time;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final WorkFormSumHomeListVo item) {
        RecyclerView comRv = helper.getView(R.id.act_check_home_recyclerview);
        // The separator above a row is hidden only for the first row, so groups are divided
        // without a line before the first one.
        if (helper.getLayoutPosition() == 0) {
            helper.getView(R.id.act_check_home_view).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.act_check_home_view).setVisibility(View.VISIBLE);
        }
        // A new layout manager and a new CheckAdapter are created on every bind, so a recycled row
        // never keeps the previous group's tiles.
        comRv.setLayoutManager(new GridLayoutManager(mActivity, 2));
        CheckAdapter comAdapter = new CheckAdapter(mActivity, R.layout.adpter_check_layout, item.getList());
        comRv.setAdapter(comAdapter);
        comAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mActivity, CheckInterestsActivity.class);
                // The tile's type is sent under the key flag and its name under name. time is read
                // from the field when the tile is tapped, not when the row is bound.
                intent.putExtra("flag", ((WorkFormSumVo) item.getList().get(position)).getType());
                intent.putExtra("time", time);
                intent.putExtra("name", ((WorkFormSumVo) item.getList().get(position)).getName());
                mActivity.startActivity(intent);
            }
        });

    }


}
