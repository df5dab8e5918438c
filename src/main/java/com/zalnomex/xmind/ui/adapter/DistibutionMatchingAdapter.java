/*
 * Binds CustServerItemListData rows that show the job title, the staff name and an avatar whose
 * image depends on the item's change state and flag. Taps on the card are forwarded as layout
 * positions to an optional listener. Unlike DistibutionCureAdapter, this adapter starts no screen
 * itself, so the caller's listener decides everything a tap does.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.CustServerItemListData;
import com.zalnomex.xmind.utils.ImageUrlUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DistibutionMatchingAdapter extends BaseItemDraggableAdapter<CustServerItemListData, BaseViewHolder> {
    private Context mActivity;
    OnDistibutionCureAdapter mOnDistibutionCureAdapter;
    public DistibutionMatchingAdapter(Context mActivity,@LayoutRes int layoutResId, @Nullable List<CustServerItemListData> data) {
        super(layoutResId, data);
        this.mActivity=mActivity;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, CustServerItemListData item) {
        viewHolder.setText(R.id.activity_matching_platform_distribution_doctor_name_tv,item.getJobTitleName());
        viewHolder.setText(R.id.activity_matching_platform_distribution_doctor_tv,item.getStaffName());
        CircleImageView circleImageView = viewHolder.getView(R.id.activity_matching_platform_distribution_doctor_iv);
        ImageView imageView = viewHolder.getView(R.id.activity_matching_platform_distribution_doctorh_iv);
        // There are three display states. An unchanged item gets the fixed peitai6 image with the
        // second image hidden. A changed item with flag 0 loads getSeePath(). A changed item with
        // any other flag loads the peitai1 resource. Both changed cases show the second image.
        if(item.isChange()){
            if(item.getFlag()==0){
                ImageUrlUtil.intoImage(mActivity,circleImageView,item.getSeePath());
                imageView.setVisibility(View.VISIBLE);
            }else{
                ImageUrlUtil.intoImage(mActivity,circleImageView,R.mipmap.peitai1);
                imageView.setVisibility(View.VISIBLE);
            }
        }else{
            // The placeholder is set directly rather than through ImageUrlUtil. Every branch sets
            // both the image and the visibility, so a recycled row never keeps the previous item's
            // avatar or badge.
            circleImageView.setImageResource(R.mipmap.peitai6);
            imageView.setVisibility(View.GONE);
        }
        viewHolder.getView(R.id.activity_matching_platform_distribution_cardview1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getmOnDistibutionCureAdapter()!=null){
                    // The position is read at tap time, so it matches the row's current place in
                    // the list.
                    getmOnDistibutionCureAdapter().onClick(viewHolder.getLayoutPosition());
                }
            }
        });
    }
    /**
     * This is a separate nested type from DistibutionCureAdapter's interface of the same name, so
     * a listener written for one adapter cannot be passed to the other.
     */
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
