/*
 * Renders appointment rows with the same layout ids as the list adapter: customer picture,
 * relation name, customer name and time. Flag 0 shows the sure divider and the call and del
 * controls; any other flag hides all three. Click handlers are attached whatever the flag, and
 * each forwards its action, the layout position and the flag to a listener set by the host. The
 * mdel panel follows each item's select flag, and the state icon follows startType. The sure
 * text's own visibility is never set here, only its divider's.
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
import com.zalnomex.xmind.utils.ImageUrlUtil;

import java.util.List;

public class AppointmentSeeListAdapter extends BaseItemDraggableAdapter<AppointmentListData, BaseViewHolder> {

    /**
     * The Context used for image loading and for starting the dialer.
     */
    private Context mActivity;
    private OnAppointmentListAdapterListener mOnAppointmentListAdapterListener;
    /**
     * Zero gives the full set of controls; every other value hides call, del and the sure divider.
     */
    private int flag = 0;

    public AppointmentSeeListAdapter(Context activity, @LayoutRes int layoutResId, @Nullable List<AppointmentListData> data, int flag) {
        super(layoutResId, data);
        mActivity = activity;
        this.flag = flag;
    }

    @Override
    protected void convert(final BaseViewHolder viewHolder, final AppointmentListData item) {
        final ImageView imageView = viewHolder.getView(R.id.adapter_appointment_list_layout_img_head);
        ImageUrlUtil.intoImage(mActivity, imageView, item.getCustomerPicture());
        viewHolder.setText(R.id.adapter_appointment_list_layout_con_tv, item.getRelationName());
        viewHolder.setText(R.id.adapter_appointment_list_layout_name_tv, item.getCustomerName());
        viewHolder.setText(R.id.adapter_appointment_list_layout_time_tv, item.getTime());
        // Example: with flag 1, call and del are hidden, so dialing and onChange cannot be reached
        // from those rows. Edit, sure and the mdel panel stay as the layout and the select flag
        // leave them.
        if (flag != 0) {
            viewHolder.getView(R.id.adapter_appointment_list_layout_sure_line_view).setVisibility(View.GONE);
            viewHolder.getView(R.id.adapter_appointment_list_layout_call_ll).setVisibility(View.GONE);
            viewHolder.getView(R.id.adapter_appointment_list_layout_del_ll).setVisibility(View.GONE);
        }else {
            viewHolder.getView(R.id.adapter_appointment_list_layout_sure_line_view).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.adapter_appointment_list_layout_call_ll).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.adapter_appointment_list_layout_del_ll).setVisibility(View.VISIBLE);
        }
        // Read from the item on each bind, so a recycled holder shows the current item's panel
        // state.
        if (item.isSelect()) {
            viewHolder.getView(R.id.adapter_appointment_list_layout_mdel_ll).setVisibility(View.VISIBLE);
        } else {
            viewHolder.getView(R.id.adapter_appointment_list_layout_mdel_ll).setVisibility(View.GONE);
        }

        // Listeners are set on every bind, even on hidden views. Each replaces the holder's
        // previous listener, so a click always refers to the item bound now.
        viewHolder.getView(R.id.adapter_appointment_list_layout_del_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is looked up at click time; with none set, the tap is ignored.
                if (getmOnAppointmentListAdapterListener() != null) {
                    getmOnAppointmentListAdapterListener()
                            .onChange(viewHolder.getLayoutPosition(), flag);
                }
            }
        });
        viewHolder.getView(R.id.adapter_appointment_list_layout_mdel_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getmOnAppointmentListAdapterListener() != null) {
                    // The select flag is cleared before the callback runs, so a rebind hides the
                    // panel. It stays set when no listener exists.
                    item.setSelect(false);
                    getmOnAppointmentListAdapterListener()
                            .onChange2(viewHolder.getLayoutPosition(), flag);
                }
            }
        });
        viewHolder.getView(R.id.adapter_appointment_list_layout_mdels_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getmOnAppointmentListAdapterListener() != null) {
                    getmOnAppointmentListAdapterListener()
                            .onDel(item, viewHolder.getLayoutPosition(), flag);
                }
            }
        });
        viewHolder.getView(R.id.adapter_appointment_list_layout_call_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dials without going through the listener.
                diallPhone(item.getCustomerPhone());
            }
        });
        viewHolder.getView(R.id.adapter_appointment_list_layout_edit_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getmOnAppointmentListAdapterListener() != null) {
                    getmOnAppointmentListAdapterListener()
                            .onEdit(item, viewHolder.getLayoutPosition(), flag);
                }
            }
        });
        viewHolder.getView(R.id.adapter_appointment_list_layout_sure_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getmOnAppointmentListAdapterListener() != null) {
                    getmOnAppointmentListAdapterListener()
                            .onSure(item, viewHolder.getLayoutPosition(), flag);
                }
            }
        });

        // Updated on every bind, whatever the flag.
        if (item.getStartType() == 1) {
            viewHolder.getView(R.id.adapter_appointment_list_layout_state_iv).setVisibility(View.VISIBLE);
        } else {
            viewHolder.getView(R.id.adapter_appointment_list_layout_state_iv).setVisibility(View.GONE);
        }
    }

    /**
     * 调用拨号功能
     * @param phone 电话号码
     */
    public void diallPhone(String phone){
        // Opens the dialer with tel: followed by the number, so 12345 becomes tel:12345. It does
        // not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        mActivity.startActivity(intent);
    }

    public OnAppointmentListAdapterListener getmOnAppointmentListAdapterListener() {
        return mOnAppointmentListAdapterListener;
    }

    public void setmOnAppointmentListAdapterListener(OnAppointmentListAdapterListener mOnAppointmentListAdapterListener) {
        this.mOnAppointmentListAdapterListener = mOnAppointmentListAdapterListener;
    }

    /**
     * It has the same methods as the list adapter's listener but is a separate type, so a host
     * serving both adapters must implement each one.
     */
    public interface OnAppointmentListAdapterListener {
        void onChange(int position, int flag);

        void onDel(AppointmentListData data, int position, int flag);

        void onChange2(int position, int flag);

        void onEdit(AppointmentListData appointmentListData, int layoutPosition, int flag);

        void onSure(AppointmentListData appointmentListData, int layoutPosition, int flag);
    }
}
