/*
 * Binds appointment rows for a draggable list and turns taps into either direct screen launches or
 * calls on a single listener. Two constructor values steer the rendering. type 1 selects a
 * details-only mode. Otherwise flag picks which action buttons are hidden, and a flag of 4 turns
 * off every listener-based action. Each callback receives the row's layout position, read at click
 * time, together with the flag, so the host can tell which list and row the tap came from. Phone
 * taps skip the listener and go straight to the system dialer.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.AppointmentListData;
import com.zalnomex.xmind.ui.activity.workbench.AppointmentDetailsActivity;
import com.zalnomex.xmind.ui.activity.workbench.EditAppointmentActivity;
import com.zalnomex.xmind.utils.ImageUrlUtil;

import java.util.List;

public class NewAppointmentListAdapter extends BaseItemDraggableAdapter<AppointmentListData, BaseViewHolder> {

    /**
     * Context used for image loading and for starting the details screen and the dialer.
     */
    private Context mActivity;
    /**
     * flag selects the button set: 1, 2 and 3 hide or show different actions, and 4 skips all
     * action handlers. type 1 switches to the details-only layout. Both values are fixed at
     * construction.
     */
    private int flag = 0,type;
    /**
     * Optional. Every forwarded click checks it for null and does nothing when it is unset.
     */
    private OnAppointmentListAdapterListener mOnAppointmentListAdapterListener;

    public NewAppointmentListAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<AppointmentListData> data, int i,int t) {
        super(layoutResId, data);
        mActivity = context;
        flag = i;
        type = t;
    }

    /**
     * Runs for each bound row in a fixed order. Common fields are set first, then the visibility
     * for the type or flag, then the click handlers, and last the state icon is hidden.
     */
    @Override
    protected void convert(BaseViewHolder viewHolder, AppointmentListData item) {

        ImageView imageView = viewHolder.getView(R.id.adapter_appointment_list_layout_img_head);
        ImageUrlUtil.intoImage(mActivity, imageView, item.getCustomerPicture());
        viewHolder.setText(R.id.adapter_appointment_list_layout_con_tv, item.getRelationName());
        viewHolder.setText(R.id.adapter_appointment_list_layout_name_tv, item.getCustomerName());
        // In type 1 rows the time shows the combined date and time. The details button is the only
        // action, and the confirm area is hidden.
        if (type==1) {
            viewHolder.setText(R.id.adapter_appointment_list_layout_time_tv, item.getDateAndTime());
            viewHolder.getView(R.id.adapter_appointment_list_layout_see_tv).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.adapter_appointment_list_layout_sure_ll).setVisibility(View.GONE);
            viewHolder.getView(R.id.adapter_appointment_list_layout_see_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Sets the static edit flag on EditAppointmentActivity and clears the item's
                    // deleted mark before the item is serialized. The key "Appointment" is used
                    // both inside the bundle and for the intent extra.
                    EditAppointmentActivity.isEdit = true;
                    Bundle bundle = new Bundle();
                    item.setIsdel(false);
                    bundle.putSerializable("Appointment", item);
                    Intent intent = new Intent(mActivity, AppointmentDetailsActivity.class);
                    intent.putExtra("Appointment", bundle);
                    mActivity.startActivity(intent);
                }
            });

        } else {
            // Other types show only the time. flag 1 hides the confirm button and its divider.
            // flag 3 also hides the call divider and the edit button. flag 2 shows the confirm
            // area and hides the details button. Other flag values change no visibility here.
            viewHolder.setText(R.id.adapter_appointment_list_layout_time_tv, item.getTime());
            if (flag == 1) {
                viewHolder.getView(R.id.adapter_appointment_list_layout_sure_line_view).setVisibility(View.GONE);
                viewHolder.getView(R.id.adapter_appointment_list_layout_sure_tv).setVisibility(View.GONE);
            } else if (flag == 3) {
                viewHolder.getView(R.id.adapter_appointment_list_layout_sure_line_view).setVisibility(View.GONE);
                viewHolder.getView(R.id.adapter_appointment_list_layout_sure_tv).setVisibility(View.GONE);
                viewHolder.getView(R.id.adapter_appointment_list_layout_call_view).setVisibility(View.GONE);
                viewHolder.getView(R.id.adapter_appointment_list_layout_edit_tv).setVisibility(View.GONE);
            } else if (flag == 2) {
                //显示确认
                viewHolder.getView(R.id.adapter_appointment_list_layout_sure_ll).setVisibility(View.VISIBLE);
                viewHolder.getView(R.id.adapter_appointment_list_layout_see_tv).setVisibility(View.GONE);
            }
        }

        // With flag 4 no click handlers are installed here and the secondary delete panel's
        // visibility is not set, so those buttons get no handlers from this adapter.
        if (flag != 4) {
            // The selected mark on the item decides whether the secondary delete panel is visible.
            if (item.isSelect()) {
                viewHolder.getView(R.id.adapter_appointment_list_layout_mdel_ll).setVisibility(View.VISIBLE);
            } else {
                viewHolder.getView(R.id.adapter_appointment_list_layout_mdel_ll).setVisibility(View.GONE);
            }
            viewHolder.getView(R.id.adapter_appointment_list_layout_del_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getmOnAppointmentListAdapterListener() != null) {
                        // The position is read when the row is tapped, not when it is bound, so it
                        // follows rows that were dragged or removed after binding.
                        getmOnAppointmentListAdapterListener().onChange(viewHolder.getLayoutPosition(), flag);
                    }
                }
            });
            viewHolder.getView(R.id.adapter_appointment_list_layout_mdel_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getmOnAppointmentListAdapterListener() != null) {
                        // Selection is cleared on the item before the listener is notified, and
                        // only when a listener exists. The panel itself stays visible until the
                        // row is rebound.
                        item.setSelect(false);
                        getmOnAppointmentListAdapterListener().onChange2(viewHolder.getLayoutPosition(), flag);
                    }
                }
            });

            viewHolder.getView(R.id.adapter_appointment_list_layout_mdels_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getmOnAppointmentListAdapterListener() != null) {
                        // Passes the item itself along with its position, so the host receives the
                        // data object directly.
                        getmOnAppointmentListAdapterListener().onDel(item, viewHolder.getLayoutPosition(), flag);
                    }
                }
            });
            viewHolder.getView(R.id.adapter_appointment_list_layout_call_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dialing does not go through the listener; the customer's number is handed to
                    // the dialer as is.
                    diallPhone(item.getCustomerPhone());
                }
            });
            viewHolder.getView(R.id.adapter_appointment_list_layout_edit_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getmOnAppointmentListAdapterListener() != null) {

                        getmOnAppointmentListAdapterListener().onEdit(item, viewHolder.getLayoutPosition(), flag);
                    }
                }
            });
            viewHolder.getView(R.id.adapter_appointment_list_layout_sure_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getmOnAppointmentListAdapterListener() != null) {
                        getmOnAppointmentListAdapterListener().onSure(item, viewHolder.getLayoutPosition(), flag);
                    }
                }
            });
        }

        // Hidden for every row, whatever the type or flag.
        viewHolder.getView(R.id.adapter_appointment_list_layout_state_iv).setVisibility(View.GONE);
    }

    /**
     * 拨打电话（跳转到拨号界面）
     *
     * @param phone 电话号码
     */
    public void diallPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is involved. A null phone becomes the text "tel:null".
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        mActivity.startActivity(intent);
    }

    /**
     * Each callback receives the tapped row's layout position and the adapter's flag. onChange
     * fires from del_ll and onChange2 from mdel_ll. onDel fires from mdels_ll, onEdit from the
     * edit text and onSure from the confirm text.
     */
    public interface OnAppointmentListAdapterListener {
        void onChange(int position, int flag);

        void onChange2(int position, int flag);

        void onDel(AppointmentListData appointmentListData, int position, int flag);

        void onEdit(AppointmentListData appointmentListData, int position, int flag);

        void onSure(AppointmentListData appointmentListData, int position, int flag);
    }

    public OnAppointmentListAdapterListener getmOnAppointmentListAdapterListener() {
        return mOnAppointmentListAdapterListener;
    }

    public void setmOnAppointmentListAdapterListener(OnAppointmentListAdapterListener onAppointmentListAdapterListener) {
        mOnAppointmentListAdapterListener = onAppointmentListAdapterListener;
    }
}
