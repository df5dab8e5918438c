/*
 * Binds each CustServerItemListData to a row that shows its job title and chosen staff name, and
 * turns a tap on the row into a jump to ChooseActivity to pick staff for that job title. The click
 * handler first reports the row's position to the optional OnDistibutionCureAdapter listener. It
 * then writes the title, the mode flag and the job-title uuid into ChooseActivity's static fields
 * and only after that starts the screen. Those fields must be set before startActivity, because
 * the Intent carries no extras.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.CustServerItemListData;
import com.zalnomex.xmind.ui.activity.workbench.ChooseActivity;

import java.util.List;

public class DistibutionCureAdapter extends BaseItemDraggableAdapter<CustServerItemListData, BaseViewHolder> {
    /**
     * Used only by the row click handler to launch ChooseActivity.
     */
    private Context mActivity;
    /**
     * Optional listener; while it is null, a tap only opens the picker.
     */
    OnDistibutionCureAdapter mOnDistibutionCureAdapter;
    public DistibutionCureAdapter(Context mActivity,@LayoutRes int layoutResId, @Nullable List<CustServerItemListData> data) {
        super(layoutResId, data);
        this.mActivity=mActivity;
    }
    @Override
    protected void convert(BaseViewHolder viewHolder, CustServerItemListData item) {
        viewHolder.setText(R.id.adapter_distribution_cure_layout_name_tv,item.getJobTitleName());
        // A non-empty staff name is written into the row's staff text; otherwise it shows 请选择.
        if(!item.getStaffName().equals("")){
            viewHolder.setText(R.id.adapter_distribution_cure_layout_com_tv,item.getStaffName());
        }else{
            viewHolder.setText(R.id.adapter_distribution_cure_layout_com_tv,"请选择");
        }
        viewHolder.getView(R.id.adapter_distribution_cure_layout_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getmOnDistibutionCureAdapter()!=null){
                    // The position is read when the tap happens, not when the row is bound, so it
                    // reflects where the row sits after items are moved or dragged.
                    getmOnDistibutionCureAdapter().onClick(viewHolder.getLayoutPosition());
                }
                // For example, a job title "X" gives the picker the title "选择X".
                ChooseActivity.title="选择"+item.getJobTitleName();
                ChooseActivity.flag= AppConstant.CHOOSEPEOPLE;
                ChooseActivity.id=item.getJobTitleUuid();
                Intent intent=new Intent(mActivity,ChooseActivity.class);
                mActivity.startActivity(intent);
            }
        });
    }

    public interface OnDistibutionCureAdapter{
        void onClick(int postion);
    }

    public OnDistibutionCureAdapter getmOnDistibutionCureAdapter() {
        return mOnDistibutionCureAdapter;
    }

    public void setmOnDistibutionCureAdapter(OnDistibutionCureAdapter mOnDistibutionCureAdapter) {
        this.mOnDistibutionCureAdapter = mOnDistibutionCureAdapter;
    }
}
