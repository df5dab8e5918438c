/*
 * Lists the application types the user may start and, on a tap, opens the form screen that matches
 * the item's type code. The code is read at tap time, and a switch maps it to one activity class.
 * Codes with no screen leave the intent unset, and the final null check then makes the tap do
 * nothing.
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
import com.zalnomex.xmind.beans.UseableTypesData;
import com.zalnomex.xmind.ui.activity.workbench.ApplyBalanceAdjustmenActivity;
import com.zalnomex.xmind.ui.activity.workbench.ApplyIndemnifyActivity;
import com.zalnomex.xmind.ui.activity.workbench.ApplyMembershipActivity;
import com.zalnomex.xmind.ui.activity.workbench.ApplyPostponeActivity;
import com.zalnomex.xmind.ui.activity.workbench.ApplyProjectAdjustmentActivity;
import com.zalnomex.xmind.ui.activity.workbench.ApplyRetreatActivity;
import com.zalnomex.xmind.ui.activity.workbench.ApplyRetreatCarActivity;
import com.zalnomex.xmind.ui.activity.workbench.RetreatPointCardActivity;

import java.util.List;

public class ApplyTypeAdapter extends BaseItemDraggableAdapter<UseableTypesData, BaseViewHolder> {

    private Context mActivity;

    public ApplyTypeAdapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List<UseableTypesData> data) {
        super(layoutResId, data);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, UseableTypesData item) {
        helper.setText(R.id.adapter_apply_type_layout_name_tv, item.getName( ));

        helper.getView(R.id.adapter_apply_type_layout_name_ll).setOnClickListener(new View.OnClickListener( ) {
            @Override
            public void onClick(View view) {

                Intent intent = null;
                // Codes 0 to 6 and 8 each map to one screen; for example, type 5 opens
                // ApplyProjectAdjustmentActivity and type 8 opens RetreatPointCardActivity.
                switch (item.getType( )) {
                    case 0:
                        //会员卡
                        intent = new Intent(mActivity, ApplyMembershipActivity.class);
                        break;
                    case 1:
                        //顺延
                        intent = new Intent(mActivity, ApplyPostponeActivity.class);

                        break;
                    case 2:
                        //赔偿
                        intent = new Intent(mActivity, ApplyIndemnifyActivity.class);
                        break;
                    case 3:
                        //退款
                        intent = new Intent(mActivity, ApplyRetreatActivity.class);

                        break;
                    case 4:
                        //退定金车
                        intent = new Intent(mActivity, ApplyRetreatCarActivity.class);

                        break;  
                    case 5:
                        //项目调整
                        intent = new Intent(mActivity, ApplyProjectAdjustmentActivity.class);
                        break;
                    case 6:
                        //余额调整
                        intent = new Intent(mActivity, ApplyBalanceAdjustmenActivity.class);

                        break;

                    // Type 7 sets no target, so, like any code outside the switch, it reaches the
                    // null check with nothing to start.
                    case 7:
                        //跟进退款
                        break;
                    case 8:
                        intent = new Intent(mActivity, RetreatPointCardActivity.class);
                        break;


                    default:
                        break;
                }

                // No extras are added; each screen is started with its class alone.
                if (intent != null) {
                    mActivity.startActivity(intent);
                }

            }
        });
    }

}
