/*
 * Binds a list of project groups, where each row either expands to show its own nested choice list
 * or selects that project directly when tapped. A group whose getOpen() equals 1 gets a nested
 * AppointmentChooseAdapter over its dto list. Tapping that group's header asks the registered
 * listener to open or close it at that position, and isOpen() controls what is visible. Any other
 * group posts a MessageEvent with the project name on the default EventBus and closes the hosting
 * activity.
 */
package com.zalnomex.xmind.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.beans.BespeakChoiceListVo;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.manager.ScrollLinearLayoutManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProjectChooseAdapter extends BaseItemDraggableAdapter<BespeakChoiceListVo, BaseViewHolder> {
    /**
     * Optional. While it is null, header taps on expandable groups do nothing.
     */
    OnProjectChooseAdapterListener mOnProjectChooseAdapterListener;
    private Activity mActivity;
    /**
     * This is the same list as the base adapter's, used only to detect the last row.
     */
    private List<BespeakChoiceListVo> data;

    public OnProjectChooseAdapterListener getmOnProjectChooseAdapterListener() {
        return mOnProjectChooseAdapterListener;
    }

    public void setmOnProjectChooseAdapterListener(OnProjectChooseAdapterListener mOnProjectChooseAdapterListener) {
        this.mOnProjectChooseAdapterListener = mOnProjectChooseAdapterListener;
    }

    public ProjectChooseAdapter(Activity mActivity, @LayoutRes int ret, @Nullable List<BespeakChoiceListVo> data) {
        super(ret, data);
        this.mActivity = mActivity;
        this.data = data;
    }

    @Override
    protected void convert(final BaseViewHolder viewHolder, final BespeakChoiceListVo data) {
        viewHolder.setText(R.id.adapter_project_choose_layout_project_name_tv, data.getName());
        final RecyclerView recyclerView = viewHolder.getView(R.id.adapter_project_choose_layout_project_recyclerview);
        View view = viewHolder.getView(R.id.adapter_project_choose_layout_projec_view);
        View view_bottom = viewHolder.getView(R.id.adapter_project_choose_layout_projec_bottom_view);
        // Only the last row, at position size - 1, shows the bottom view. The else branch clears
        // the view on recycled holders.
        if (viewHolder.getLayoutPosition() == this.data.size() - 1) {
            view_bottom.setVisibility(View.VISIBLE);
        } else {
            view_bottom.setVisibility(View.GONE);
        }
        ImageView imageView = viewHolder.getView(R.id.adapter_project_choose_layout_project_iv);
        if (!data.isOpen()) {
            recyclerView.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            imageView.setImageResource(R.mipmap.smallarrow);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.xianxia);
            view.setVisibility(View.VISIBLE);
        }
        // The nested list is rebuilt on every bind of an expandable group, even while it is
        // collapsed, using the EDITSELECTPROJECT mode and the group's type.
        if (data.getOpen() == 1) {
            recyclerView.setLayoutManager(new ScrollLinearLayoutManager(mActivity));
            AppointmentChooseAdapter adapter = new AppointmentChooseAdapter(mActivity, R.layout.adapter_choose_layout, data.getDto(), AppConstant.EDITSELECTPROJECT, data.getType());
            recyclerView.setAdapter(adapter);
        }
        viewHolder.getView(R.id.adapter_project_choose_layout_project_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.getOpen() == 1) {
                    if (getmOnProjectChooseAdapterListener() != null) {
                        // The adapter does not flip isOpen itself. It passes the opposite of the
                        // current state and the row position, so the listener must update the item
                        // and refresh the list before the change shows.
                        if (data.isOpen()) {
                            getmOnProjectChooseAdapterListener().chang(false, viewHolder.getLayoutPosition());
                        } else {
                            getmOnProjectChooseAdapterListener().chang(true, viewHolder.getLayoutPosition());
                        }
                    }
                } else {
                    // The event is posted before finish(), so it goes out while this screen is
                    // still open.
                    setMessage("0", data.getName());
                    mActivity.finish();
                }
            }
        });
    }

    /**
     * Posts a selection event with code EDITSELECTPROJECT, bespeak type 3 and the given id and
     * name to subscribers registered on the default bus.
     */
    private void setMessage(String id, String name) {
        MessageEvent event = new MessageEvent();
        event.setCode(AppConstant.EDITSELECTPROJECT);
        event.setBespeakType(3);
        event.setName(name);
        event.setId(id);
        EventBus.getDefault().post(event);
    }

    public interface OnProjectChooseAdapterListener {
        void chang(boolean flag, int pos);
    }
}
