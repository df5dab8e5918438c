/*
 * Binds return-visit rows showing the customer, a service count and the joined service names, and
 * launches screens or the dialer directly from row taps. The constructor's flag chooses both which
 * buttons are visible and which screen the view button opens. flag 1 shows the confirm area
 * instead of the view button. flag 2 opens the visit editor in view mode rather than the new-visit
 * editor. Each launch sets a static isEdit field on the target activity before starting it, and
 * passes the row object as an extra.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.AppointmentListData;
import com.zalnomex.xmind.beans.ReturnVisitAndBespeakVO;
import com.zalnomex.xmind.ui.activity.workbench.EditVisitActivity;
import com.zalnomex.xmind.ui.activity.workbench.NewVisitEditActivity;
import com.zalnomex.xmind.utils.ImageUrlUtil;

import java.util.List;

public class NewVisitListAdapter extends BaseItemDraggableAdapter<ReturnVisitAndBespeakVO, BaseViewHolder> {

    private Context mActivity;
    /**
     * Fixed at construction; only the values 1 and 2 are tested.
     */
    private int flag = 0;
    private OnNewVisitListAdapterListener mOnNewVisitListAdapterListener;

    public NewVisitListAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<ReturnVisitAndBespeakVO> data,int i) {
        super(layoutResId, data);
        mActivity = context;
        flag=i;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ReturnVisitAndBespeakVO item) {

        ImageView imageView=viewHolder.getView(R.id.adapter_visit_list_layout_img_head);
        ImageUrlUtil.intoImage(mActivity,imageView,item.getSeePath());


        // The count label shows the number of service entries, so 3 entries give "等3个服务". An empty
        // list clears the label.
        if (item.getServerNameShowList().size()>0){

            viewHolder.setText(R.id.adapter_visit_list_layout_num_tv,"等"+item.getServerNameShowList().size()+"个服务");
        }else {

            viewHolder.setText(R.id.adapter_visit_list_layout_num_tv,"");
        }

        // Every name is followed by two spaces, so A and B give "A  B  ". An empty list leaves the
        // text empty.
        String str="";
        for (int i = 0; i < item.getServerNameShowList().size(); i++) {

            str+=item.getServerNameShowList().get(i).getContent()+"  ";
        }


        viewHolder.setText(R.id.adapter_visit_list_layout_con_tv,str);
        viewHolder.setText(R.id.adapter_visit_list_layout_name_tv,item.getCustomerName());

        viewHolder.getView(R.id.adapter_visit_list_layout_call_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                diallPhone(item.getPhone());
            }
        });
        viewHolder.getView(R.id.adapter_visit_list_layout_edit_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The edit button opens EditVisitActivity with isEdit set to true, whatever the
                // flag.
                EditVisitActivity.isEdit=true;
                Intent intent=new Intent(mActivity, EditVisitActivity.class);
                intent.putExtra("ReturnVisitAndBespeakVO",item);
                mActivity.startActivity(intent);
            }
        });

        viewHolder.getView(R.id.adapter_visit_list_layout_see_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only flag 2 views the visit in EditVisitActivity; every other flag views it in
                // NewVisitEditActivity. Both branches first set isEdit to false on the chosen
                // activity.
                if (flag==2){
                    EditVisitActivity.isEdit=false;
                    Intent intent=new Intent(mActivity, EditVisitActivity.class);
                    intent.putExtra("ReturnVisitAndBespeakVO",item);
                    mActivity.startActivity(intent);
                }else {
                    NewVisitEditActivity.isEdit=false;
                    Intent intent=new Intent(mActivity, NewVisitEditActivity.class);
                    intent.putExtra("ReturnVisitAndBespeakVO",item);
                    mActivity.startActivity(intent);
                }

            }
        });

        // Both branches set both views, so a reused row never keeps the other mode's buttons.
        if (flag==1){
            viewHolder.getView(R.id.adapter_visit_list_layout_sure_ll).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.adapter_visit_list_layout_see_tv).setVisibility(View.GONE);
        }else {
            viewHolder.getView(R.id.adapter_visit_list_layout_sure_ll).setVisibility(View.GONE);
            viewHolder.getView(R.id.adapter_visit_list_layout_see_tv).setVisibility(View.VISIBLE);

        }
    }

    /**
     * 拨打电话（跳转到拨号界面）
     *
     * @param phone 电话号码
     */
    public void diallPhone(String phone) {
        // Opens the dialer prefilled with the number without placing the call. A null phone
        // becomes "tel:null".
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        mActivity.startActivity(intent);
    }

    public interface OnNewVisitListAdapterListener {

        void onEdit(AppointmentListData appointmentListData, int position, int flag);

    }

    public OnNewVisitListAdapterListener getmOnNewVisitListAdapterListener() {
        return mOnNewVisitListAdapterListener;
    }

    public void setmOnNewVisitListAdapterListener(OnNewVisitListAdapterListener onNewVisitListAdapterListener) {
        mOnNewVisitListAdapterListener = onNewVisitListAdapterListener;
    }
}
