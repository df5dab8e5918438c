/*
 * Shows one work-form entry for review: the customer's avatar, name and creation time, followed by
 * content lines whose wording and unit depend on the form type passed as flag. Rows whose state is
 * 0 show an operation row. Taps on the action controls go to an optional
 * OnCheckInterestsListAdapter listener, along with the row's position. Tapping the row body opens
 * a detail screen chosen by the same flag. That screen receives the related UUID, the form's own
 * UUID, the flag, and an isEdit value that is true only for state 0. The flag codes match the form
 * types that CheckAdapter switches on.
 */
package com.zalnomex.xmind.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.OperationCustomerData;
import com.zalnomex.xmind.beans.OperatorData;
import com.zalnomex.xmind.beans.WorkformDataBean;
import com.zalnomex.xmind.ui.activity.workbench.CheckConsumptionDetailsActivity;
import com.zalnomex.xmind.ui.activity.workbench.CheckOperationDetailsActivity;
import com.zalnomex.xmind.ui.activity.workbench.CheckRefundDetailsActivity;
import com.zalnomex.xmind.ui.activity.workbench.NewOperationStartActivity;
import com.zalnomex.xmind.utils.ImageUrlUtil;

import java.util.List;

public class CheckInterestsListAdapter extends BaseItemDraggableAdapter<WorkformDataBean,BaseViewHolder> {
    private Context mActivity;
    /**
     * The listener is public and can also be set through setmOnCheckInterestsListAdapter. While it
     * is null, the error, supplement and confirm taps do nothing.
     */
    public OnCheckInterestsListAdapter mOnCheckInterestsListAdapter;
    private int flag = 0;

    /**
     * flag is fixed for the adapter's lifetime, so every row in one list uses the same content
     * wording and the same tap target.
     */
    public CheckInterestsListAdapter(Context mActivity, @LayoutRes int layoutResId, @Nullable List<WorkformDataBean> data, int flag) {
        super(layoutResId, data);
        this.mActivity = mActivity;
        this.flag = flag;
    }

    @Override
    protected void convert(final BaseViewHolder  helper, final WorkformDataBean item) {
        // The avatar is loaded from getCustomerHead. The flag 5 tap also passes this value on as
        // the see path.
        ImageView img_head = helper.getView(R.id.adapter_check_interests_img_head);
        ImageUrlUtil.intoImage(mActivity, img_head, item.getCustomerHead());
        helper.setText(R.id.adapter_check_interests_name_tv, item.getCustomerName());
        helper.setText(R.id.adapter_check_interests_time_tv, item.getCreateTime());
        LinearLayout ll2 = helper.getView(R.id.adapter_check_interests_ll2);
        LinearLayout ll_operation = helper.getView(R.id.adapter_check_interests_operation_ll);
        RelativeLayout relativeLayout = helper.getView(R.id.adapter_check_interests_rl);
        // Recycled views keep their old visibility, so the second content line, price, error row,
        // divider and supplement text are reset here before the flag switch decides what to show.
        ll2.setVisibility(View.VISIBLE);
        View view = helper.getView(R.id.adapter_check_interests_view);
        TextView supplement_tv = helper.getView(R.id.adapter_check_interests_supplement_tv);
        TextView adapter_check_interests_con1_tv = helper.getView(R.id.adapter_check_interests_con1_tv);
        TextView tv_more1 = helper.getView(R.id.adapter_check_interests_more1_tv);
        TextView adapter_check_interests_con2_tv = helper.getView(R.id.adapter_check_interests_con2_tv);
        TextView tv_more2 = helper.getView(R.id.adapter_check_interests_more2_tv);
        TextView pricce = helper.getView(R.id.adapter_check_interests_price_tv);
        LinearLayout ll = helper.getView(R.id.adapter_check_interests_errors_ll);
        TextView adapter_check_interests_sconfirm_tv = helper.getView(R.id.adapter_check_interests_sconfirm_tv);
        ll.setVisibility(View.GONE);
        pricce.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        supplement_tv.setVisibility(View.GONE);
        // Only state 0 shows the operation row; any other value hides it.
        if (item.getState() == 0) {
            ll_operation.setVisibility(View.VISIBLE);
        } else {
            ll_operation.setVisibility(View.GONE);
        }
        // Each case sets the first content line. Flags 3, 4, 5, 8, 9 and 10 leave ll2 visible and
        // also fill the second line. A flag outside the listed cases leaves both text lines as a
        // recycled view had them.
        switch (flag) {
            case 0:
                adapter_check_interests_con1_tv.setText(item.getContent());
                tv_more1.setVisibility(View.GONE);
                ll2.setVisibility(View.GONE);
                break;
            // Flag 1 shows the amount bare, flag 2 prefixes it with ¥ (e.g. ¥25), and flag 6 adds
            // a 点 suffix (25点). For all three the more text is made visible but set to empty.
            case 1:
                adapter_check_interests_con1_tv.setText(item.getContent());
                tv_more1.setText("");
                pricce.setText("" + item.getAmount());
                pricce.setVisibility(View.VISIBLE);
                tv_more1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.GONE);
                break;
            case 2:
                adapter_check_interests_con1_tv.setText(item.getContent());
                tv_more1.setText("");
                pricce.setText("¥" + item.getAmount());
                pricce.setVisibility(View.VISIBLE);
                tv_more1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.GONE);
                break;
            case 6:
                adapter_check_interests_con1_tv.setText(item.getContent());
                tv_more1.setText("");
                pricce.setText(item.getAmount() + "点");
                pricce.setVisibility(View.VISIBLE);
                tv_more1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.GONE);
                break;
            case 7:
                adapter_check_interests_con1_tv.setText(item.getContent());
                tv_more1.setVisibility(View.GONE);
                ll2.setVisibility(View.GONE);
                break;
            // For flags 3 and 5 the first line shows the first operator's job title followed by
            // their staff name. With no operators it falls back to 关联归属 plus the item's own staff
            // name. getOperators must not return null here.
            case 3:
            case 5:
                if (item.getOperators().size() > 0) {
                    adapter_check_interests_con1_tv.setText(((OperatorData) item.getOperators().get(0)).getJobTitleName()+ ((OperatorData) item.getOperators().get(0)).getStaffName());
                } else {
                    adapter_check_interests_con1_tv.setText("关联归属" + item.getStaffName());
                }
                tv_more1.setVisibility(View.GONE);
                // The second line puts the displayed service name in brackets, so a service shown
                // as X reads 消耗一次 [X] 服务.
                adapter_check_interests_con2_tv.setText("消耗一次 ["+item.getServerNameShow()+"] 服务");
                tv_more2.setVisibility(View.GONE);
                break;
            // The refund flags share one layout: the amount on the first line (bare for 4, with ¥
            // for 8 and 9, with a 点 suffix for 10), the refund method on the second line, and a
            // visible 详情 link.
            case 4:
                adapter_check_interests_con1_tv.setText("退款 " + item.getAmount());
                tv_more1.setVisibility(View.GONE);
                adapter_check_interests_con2_tv.setText("退款方式 " + item.getRefundTypeName());
                tv_more2.setText("详情");
                tv_more2.setVisibility(View.VISIBLE);
                break;
            case 8:
                adapter_check_interests_con1_tv.setText("退款 ¥" + item.getAmount());
                tv_more1.setVisibility(View.GONE);
                adapter_check_interests_con2_tv.setText("退款方式 " + item.getRefundTypeName());
                tv_more2.setText("详情");
                tv_more2.setVisibility(View.VISIBLE);
                break;
            case 9:
                adapter_check_interests_con1_tv.setText("退款 ¥" + item.getAmount());
                tv_more1.setVisibility(View.GONE);
                adapter_check_interests_con2_tv.setText("退款方式 " + item.getRefundTypeName());
                tv_more2.setText("详情");
                tv_more2.setVisibility(View.VISIBLE);
                break;
            case 10:
                adapter_check_interests_con1_tv.setText("退款 " + item.getAmount() + "点");
                tv_more1.setVisibility(View.GONE);
                adapter_check_interests_con2_tv.setText("退款方式 " + item.getRefundTypeName());
                tv_more2.setText("详情");
                tv_more2.setVisibility(View.VISIBLE);
                break;

        }


        // Listeners are attached again on every bind, so they capture the current item. The error
        // callback carries no position.
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getmOnCheckInterestsListAdapter() != null) {
                    getmOnCheckInterestsListAdapter().onErrors();
                }

            }
        });
        supplement_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getmOnCheckInterestsListAdapter() != null) {
                    // The position is read when the view is tapped, so it is the row's current
                    // layout position rather than its position at bind time.
                    getmOnCheckInterestsListAdapter().onSupplement(helper.getLayoutPosition());
                }
            }
        });

        adapter_check_interests_sconfirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getmOnCheckInterestsListAdapter() != null) {
                    getmOnCheckInterestsListAdapter().onSconfirm(helper.getLayoutPosition());
                }
            }
        });

        // The row body opens a detail screen chosen by flag. Flags 0, 3 and 7 have no case here,
        // so tapping those rows does nothing.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (flag) {
                    case 1:
                    case 2:
                    case 6:
                        // Flags 1, 2 and 6 open CheckConsumptionDetailsActivity, passing the
                        // related UUID as id and the form's own UUID as Uuid. isEdit is true only
                        // while state is 0.
                        Intent intent = new Intent(mActivity, CheckConsumptionDetailsActivity.class);
                        intent.putExtra("id", item.getRelationUuid());
                        intent.putExtra("Uuid", item.getUuid());
                        intent.putExtra("type", flag);
                        if (item.getState()==0){
                            intent.putExtra("isEdit",  true);
                        }else {
                            intent.putExtra("isEdit",  false);
                        }
                        mActivity.startActivity(intent);
                        break;
                    case 4:
                    case 8:
                    case 9:
                    case 10:
                        // The refund flags open CheckRefundDetailsActivity with the same extras.
                        Intent intent2 = new Intent(mActivity, CheckRefundDetailsActivity.class);
                        intent2.putExtra("id", item.getRelationUuid());
                        intent2.putExtra("Uuid", item.getUuid());
                        if (item.getState()==0){
                            intent2.putExtra("isEdit",  true);
                        }else {
                            intent2.putExtra("isEdit",  false);
                        }
                        intent2.putExtra("type", flag);
                        mActivity.startActivity(intent2);
                        break;
                    case 5:
                        // Flag 5 first fills the static
                        // NewOperationStartActivity.customerBasicInfoData with this row's customer
                        // and service data, and only then starts the activity. Each later tap on a
                        // flag 5 row overwrites that shared value.
                        OperationCustomerData operationCustomerData = new OperationCustomerData();
                        operationCustomerData.setServerItemUuid(item.getServerUuid());
                        operationCustomerData.setCustomerName(item.getCustomerName());
                        operationCustomerData.setServerItemName(item.getServerName());
                        operationCustomerData.setSeePath(item.getCustomerHead());
                        operationCustomerData.setCustomerId(item.getCustomerUuid());
                        operationCustomerData.setUuid(item.getRelationUuid());
                        operationCustomerData.setServerNameShow(item.getServerNameShow());
                        operationCustomerData.setSubServerUuid(item.getSubServerUuid());
                        NewOperationStartActivity.customerBasicInfoData = operationCustomerData;
                        Intent intent3 = new Intent(mActivity, CheckOperationDetailsActivity.class);
                        intent3.putExtra("id", item.getRelationUuid());
                        intent3.putExtra("Uuid", item.getUuid());
                        intent3.putExtra("type", flag);
                        if (item.getState()==0){
                            intent3.putExtra("isEdit",  true);
                        }else {
                            intent3.putExtra("isEdit",  false);
                        }
                        mActivity.startActivity(intent3);
                        break;
                }

            }
        });

    }

    /**
     * The click handlers call this when tapped, so replacing the listener after binding also
     * affects rows already on screen.
     */
    public OnCheckInterestsListAdapter getmOnCheckInterestsListAdapter() {
        return mOnCheckInterestsListAdapter;
    }

    public void setmOnCheckInterestsListAdapter(OnCheckInterestsListAdapter mOnCheckInterestsListAdapter) {
        this.mOnCheckInterestsListAdapter = mOnCheckInterestsListAdapter;
    }

    /**
     * Callbacks for the row controls: onErrors for the error row, and onSconfirm and onSupplement
     * with the tapped row's layout position.
     */
    public interface OnCheckInterestsListAdapter {
        void onErrors();

        void onSconfirm(int position);

        void onSupplement(int position);

    }
}
