/*
 * Shows one consumption work order and lets staff confirm it. The screen shows the customer's head
 * image, name and phone, the bought products, the item count, the amount, the payment type and the
 * time. initData reads the intent extras, attaches an adapter over the shared data list and calls
 * getData, which fetches the order by id and fills the views. Tapping mSureTv runs
 * getSconfirmData. That call acknowledges the record by Uuid, hides the edit bar and posts a
 * MessageEvent, which CheckInterestsActivity uses to mark the matching row confirmed.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.ProductListBean;
import com.zalnomex.xmind.beans.WorkOrderVOModel;
import com.zalnomex.xmind.beans.WorkformModel;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.manager.ScrollLinearLayoutManager;
import com.zalnomex.xmind.ui.adapter.CheckConsumptionDetailsAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ImageUrlUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 查看消费详情
 */
public class CheckConsumptionDetailsActivity extends BaseActivity {
    @BindView(R.id.act_title)
    MyTitleView mTitle;
    @BindView(R.id.act_check_consumption_details_img_head)
    CircleImageView mImgHead;
    @BindView(R.id.act_check_consumption_details_name_tv)
    TextView mNameTv;
    @BindView(R.id.act_check_consumption_details_phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.act_check_consumption_details_recyclerview)
    RecyclerView mRecycler;
    @BindView(R.id.act_check_consumption_details_goods_num_tv)
    TextView mGoodsNumTv;
    @BindView(R.id.act_check_consumption_details_price_tv)
    TextView mPriceTv;
    @BindView(R.id.act_check_consumption_details_nmode_tv)
    TextView mNmodeTv;
    @BindView(R.id.act_check_consumption_details_time_tv)
    TextView mTimeTv;
    @BindView(R.id.act_check_consumption_details_ll)
    LinearLayout mEditLl;
    @BindView(R.id.act_check_consumption_details_wrong_ll)
    LinearLayout mWrongLl;
    @BindView(R.id.act_check_consumption_details_sure_tv)
    TextView mSureTv;
    private CheckConsumptionDetailsAdapter mCheckConsumptionDetailsAdapter;
    /**
     * The order id appended to the fetch URL. initData replaces it with the "id" extra.
     */
    private String id = "0";
    private boolean isEdit = true;
    /**
     * The record key used for the acknowledgement, also sent as the event id.
     */
    private String Uuid = "0";
    /**
     * The backing list shared with the adapter. getData changes it in place and then notifies the
     * adapter, so the list must never be reassigned.
     */
    private List<ProductListBean> data = new ArrayList<>();
    /**
     * Comes from the "type" extra. The value 6 switches the price display to points, and the flag
     * is also passed to the adapter.
     */
    private int flag;

    @Override
    public int getLayoutId() {
        return R.layout.act_check_consumption_details;
    }

    @Override
    public void initData() {
        mTitle.setTitle("工单详情");
        // getStringExtra returns null when the extra is absent, and that null overrides the "0"
        // default.
        id = getIntent().getStringExtra("id");
        isEdit = getIntent().getBooleanExtra("isEdit", true);
        Uuid = getIntent().getStringExtra("Uuid");
        flag = getIntent().getIntExtra("type", 0);
        initListeren();
        mWrongLl.setVisibility(View.GONE);
        // Only editable orders show the confirm bar. While the bar is GONE, mSureTv cannot be
        // tapped.
        if (isEdit) {
            mEditLl.setVisibility(View.VISIBLE);
        } else {
            mEditLl.setVisibility(View.GONE);
        }
        mRecycler.setLayoutManager(new ScrollLinearLayoutManager(this));
        mCheckConsumptionDetailsAdapter = new CheckConsumptionDetailsAdapter(this, R.layout.adapter_check_consumption_details_layout, data, flag);
        mRecycler.setAdapter(mCheckConsumptionDetailsAdapter);
        // The fetch runs after the adapter is attached, so notifyDataSetChanged in the callback
        // shows the rows.
        getData();
    }

    @Override
    public boolean haveEventBus() {
        return false;
    }

    private void getData() {
        String url = "https://www.api.example/timer/order-server/order/getWorkOrder/" + id;
        new EasyRequestUtil<WorkOrderVOModel>().requestGETData(url, new OnSuccessCallback<WorkOrderVOModel>() {
            @Override
            public void success(WorkOrderVOModel model) {
                // Code 0 means success. Any other code shows the server's message as a toast.
                if (model.getCode() == 0) {
                    // The list is cleared first so that a repeated fetch does not duplicate rows.
                    data.clear();
                    data.addAll(model.getData().getProductList());
                    // A coupon row is appended only for a non-null, non-empty amount other than
                    // the exact string "0.00". For example, "5.00" adds a row named 优惠券 priced
                    // "5.00".
                    if (model.getData().getDiscountAmount() != null && !model.getData().getDiscountAmount().equals("") && !model.getData().getDiscountAmount().equals("0.00")) {
                        ProductListBean bean = new ProductListBean();
                        bean.setProductName("优惠券");
                        bean.setSelect(false);
                        bean.setActualPrice("" + model.getData().getDiscountAmount());
                        data.add(bean);
                    }
                    mCheckConsumptionDetailsAdapter.notifyDataSetChanged();
                    ImageUrlUtil.intoImage(mContext, mImgHead, model.getData().getCustomerHead());
                    mNameTv.setText(model.getData().getCustomerName());
                    mPhoneTv.setText(model.getData().getCustomerPhone());
                    // The count reads the response's product list, so the coupon row is not
                    // counted. For example, 3 products plus a coupon shows 共3件商品.
                    mGoodsNumTv.setText("共" + model.getData().getProductList().size() + "件商品");
                    // When flag is 6, the amount is shown as points with the suffix 点, as in 120点.
                    // Otherwise it is prefixed with ¥, as in ¥120.
                    if (flag == 6){
                        mPriceTv.setText(model.getData().getPaymentAmount() + "点");
                    }else {
                        mPriceTv.setText("¥" + model.getData().getPaymentAmount());
                    }
                    // The "" prefix turns the value into a String for setText. A null value
                    // becomes the text "null".
                    mNmodeTv.setText("" + model.getData().getPayTypeStr());
                    mTimeTv.setText("" + model.getData().getPayTime());
                } else {
                    ToastUtil.showLongStrToast(CheckConsumptionDetailsActivity.this, model.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                ToastUtil.showShortServerToast(CheckConsumptionDetailsActivity.this);
            }
        });
    }

    private void initListeren() {
        mWrongLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mSureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSconfirmData();
            }
        });
    }

    private void getSconfirmData() {
        // The acknowledgement is keyed by Uuid, not by the id that was used to fetch the order.
        String url = "https://www.api.example/timer/bill/workform/stateAck/" + Uuid;
        new EasyRequestUtil<WorkformModel>().requestGETData(url, new OnSuccessCallback<WorkformModel>() {
            @Override
            public void success(WorkformModel model) {
                if (model.getCode() == 0) {
                    // Hiding the bar stops this screen from sending a second confirmation.
                    mEditLl.setVisibility(View.GONE);
                    MessageEvent messageEvent = new MessageEvent();
                    // The event carries the SHUXIANGSHENGPI code and the Uuid.
                    // CheckInterestsActivity compares that Uuid with each row's getUuid and sets
                    // matching rows to state 1.
                    messageEvent.setCode(AppConstant.SHUXIANGSHENGPI);
                    messageEvent.setId(Uuid);
                    EventBus.getDefault().post(messageEvent);
                } else {
                    ToastUtil.showLongStrToast(CheckConsumptionDetailsActivity.this, model.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                ToastUtil.showShortServerToast(CheckConsumptionDetailsActivity.this);
            }
        });
    }
}
