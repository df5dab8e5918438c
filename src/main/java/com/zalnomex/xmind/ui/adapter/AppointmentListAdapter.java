/*
 * Renders appointment rows showing the customer picture, relation name, customer name and time,
 * and wires the row buttons to a listener that the host sets through
 * setmOnAppointmentListAdapterListener. The flag passed to the constructor picks the row's
 * behaviour. Flag 2 gives a display-only row, where none of the button visibility or click wiring
 * runs. Any other flag wires every button, and only flag 1 can show the confirm action. Each
 * callback carries the row's layout position at click time and the flag, so one listener can serve
 * several lists. The call button dials directly and does not need a listener.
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

public class AppointmentListAdapter extends BaseItemDraggableAdapter<AppointmentListData, BaseViewHolder> {

    /**
     * The Context used both for image loading and for starting the dialer.
     */
    private Context mActivity;
    private OnAppointmentListAdapterListener mOnAppointmentListAdapterListener;
    /**
     * Selects which controls a row gets; 1 and 2 are the values that convert tests.
     */
    private int flag = 0;

    public AppointmentListAdapter(Context activity, @LayoutRes int layoutResId, @Nullable List<AppointmentListData> data, int flag) {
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
        if (flag != 2) {
            if (flag == 1){
                // Example: with flag 1, an item whose state is 2 shows the confirm divider and
                // button, while an item with state 0 or 3 hides both. Every flag other than 1 and
                // 2 hides them.
                if (item.getState() == 2){
                    viewHolder.getView(R.id.adapter_appointment_list_layout_sure_line_view).setVisibility(View.VISIBLE);
                    viewHolder.getView(R.id.adapter_appointment_list_layout_sure_tv).setVisibility(View.VISIBLE);
                }else {
                    viewHolder.getView(R.id.adapter_appointment_list_layout_sure_line_view).setVisibility(View.GONE);
                    viewHolder.getView(R.id.adapter_appointment_list_layout_sure_tv).setVisibility(View.GONE);
                }
            }else {
                viewHolder.getView(R.id.adapter_appointment_list_layout_sure_line_view).setVisibility(View.GONE);
                viewHolder.getView(R.id.adapter_appointment_list_layout_sure_tv).setVisibility(View.GONE);
            }
            // Panel visibility is read from the item on each bind, so it follows the data and not
            // whatever a recycled view showed before.
            if (item.isSelect()) {
                viewHolder.getView(R.id.adapter_appointment_list_layout_mdel_ll).setVisibility(View.VISIBLE);
            } else {
                viewHolder.getView(R.id.adapter_appointment_list_layout_mdel_ll).setVisibility(View.GONE);
            }

            // The del tap reports only the position and the flag; unlike onDel, it passes no item.
            viewHolder.getView(R.id.adapter_appointment_list_layout_del_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at click time, so a listener set after binding still
                    // gets clicks. With no listener set, the tap does nothing.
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
                        // The item's select flag is cleared before the listener runs, so a rebind
                        // will hide the mdel panel. With no listener set, the flag stays as it
                        // was.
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
                    // Dialing does not check the listener, so the call button works even when none
                    // is set.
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

        }
        // The state icon is set outside the flag check, so it is updated for every flag, including
        // 2.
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
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        // Example: phone 12345 becomes the URI tel:12345.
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
     * The row callbacks, each given the layout position at click time and the adapter's flag.
     * onChange comes from del, onChange2 from mdel, onDel from mdels, onEdit from edit and onSure
     * from sure.
     */
    public interface OnAppointmentListAdapterListener {
        void onChange(int position, int flag);

        void onDel(AppointmentListData data, int position, int flag);

        void onChange2(int position, int flag);

        void onEdit(AppointmentListData appointmentListData, int layoutPosition, int flag);

        void onSure(AppointmentListData appointmentListData, int layoutPosition, int flag);
    }
}
