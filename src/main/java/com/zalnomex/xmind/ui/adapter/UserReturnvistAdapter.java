/*
 * Binds a customer profile's return-visit records. Each row shows up to two service names plus a
 * total count, the visit date, and a first button that opens a record screen; the button row
 * itself is hidden on every bind. The click handler writes static fields on the target activities
 * before starting them, so those screens read class state set here as well as intent extras.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.ReturnVisitRecordVO;
import com.zalnomex.xmind.ui.activity.workbench.EditReturnVisitActivity;
import com.zalnomex.xmind.ui.activity.workbench.EditVisitActivity;
import com.zalnomex.xmind.ui.activity.workbench.NewVisitEditActivity;

import java.util.List;

// 用于档案回访记录
public class UserReturnvistAdapter extends BaseQuickAdapter<ReturnVisitRecordVO, BaseViewHolder> {
    private Context mActivity;
    private List<ReturnVisitRecordVO> data;
    private String CustomerName;

    public UserReturnvistAdapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List<ReturnVisitRecordVO> data, String customerName) {
        super(layoutResId, data);
        this.mActivity = mActivity;
        this.data = data;
        this.CustomerName = customerName;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReturnVisitRecordVO item) {

        TextView nameTv = helper.getView(R.id.adtaper_customer_archives_treatment_list_layout_name_tv);
        TextView com1Tv = helper.getView(R.id.adtaper_customer_archives_treatment_list_layout_com1_tv);
        TextView com2Tv = helper.getView(R.id.adtaper_customer_archives_treatment_list_layout_com2_tv);
        TextView com3Tv = helper.getView(R.id.adtaper_customer_archives_treatment_list_layout_com3_tv);
        TextView timeTv = helper.getView(R.id.adtaper_customer_archives_treatment_list_layout_time_tv);
        TextView btn1Tv = helper.getView(R.id.adtaper_customer_archives_treatment_list_layout_btn1_tv);
        TextView btn2Tv = helper.getView(R.id.adtaper_customer_archives_treatment_list_layout_btn2_tv);
        TextView btn3Tv = helper.getView(R.id.adtaper_customer_archives_treatment_list_layout_btn3_tv);
        LinearLayout btn_Ll=helper.getView(R.id.adtaper_customer_archives_treatment_list_layout_btn_ll);

        btn_Ll.setVisibility(View.GONE);

        // The service list must be non-null. With more than two entries, the first two names fill
        // the name and com1 views and com2 shows the total, so a list of four gives the first
        // name, the second name and 等4个服务.
        if(item.getServerNameShowList().size()>2){
            nameTv.setText(item.getServerNameShowList().get(0));
            com1Tv.setText(item.getServerNameShowList().get(1));
            com2Tv.setText("等"+item.getServerNameShowList().size()+"个服务");

            com1Tv.setVisibility(View.VISIBLE);
            com2Tv.setVisibility(View.VISIBLE);
        }else {
            // The count text is cleared because a reused row may still hold the total from an item
            // with more than two services. INVISIBLE below keeps com2's space in the layout, while
            // GONE on com1 removes it.
            com2Tv.setText("");
            if(item.getServerNameShowList().size()==1){
                nameTv.setText(item.getServerNameShowList().get(0));
                com1Tv.setVisibility(View.GONE);
                com2Tv.setVisibility(View.INVISIBLE);
            }else if(item.getServerNameShowList().size()==2){
                nameTv.setText(item.getServerNameShowList().get(0));
                com1Tv.setText(item.getServerNameShowList().get(1));
                com1Tv.setVisibility(View.VISIBLE);
                com2Tv.setVisibility(View.INVISIBLE);
            }else {
                // With no services, the name view shows "自主回访" for type 1 and is cleared otherwise.
                com1Tv.setVisibility(View.GONE);
                com2Tv.setVisibility(View.INVISIBLE);
                if(item.getType()==1){
                    nameTv.setText("自主回访");
                }else {
                    nameTv.setText("");
                }
            }
        }

        timeTv.setText(item.getReturnVisitDate());
        // A new listener is attached on every bind, so the captured item always matches the row's
        // current data after its view is reused.
        btn1Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shared title is set before either launch. Each branch sets isEdit to false
                // on its own target class, since a static flag would otherwise keep whatever value
                // an earlier launch left.
                EditReturnVisitActivity.titleStr="回访记录";

                // Both branches pass the same four extras from the item (record uuid, name, phone
                // and see path); only the activity class differs.
                if(item.getType()==0){  // 0随访回访   1 自主回访
                    EditVisitActivity.isEdit=false;
                    Intent intent=new Intent(mActivity, EditVisitActivity.class);
                    intent.putExtra("returnVisitRecordUuid",item.getUuid());
                    intent.putExtra("name",item.getCustomerName());
                    intent.putExtra("phone",item.getPhone());
                    intent.putExtra("seepath",item.getSeePath());
                    mActivity.startActivity(intent);
                }else {
                    NewVisitEditActivity.isEdit=false;
                    Intent intent=new Intent(mActivity, NewVisitEditActivity.class);
                    intent.putExtra("returnVisitRecordUuid",item.getUuid());
                    intent.putExtra("name",item.getCustomerName());
                    intent.putExtra("phone",item.getPhone());
                    intent.putExtra("seepath",item.getSeePath());
                    mActivity.startActivity(intent);
                }


            }
        });

    }
}
