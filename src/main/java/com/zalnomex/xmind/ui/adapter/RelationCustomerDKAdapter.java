/*
 * Shows the same customer rows as RelationCustomerAdapter: the name, or the phone when the name is
 * null or empty, with an avatar. Tapping a row builds a TipsCommomDialog. On submit, the customer
 * goes into CurrentCustomerActivity's static fields and SHOPPINGRESULTFLAG is set to 1.
 * ShopPlaceOrderNewDKActivity is always the screen opened, and it gets only the OrderModel with
 * the product list.
 */
package com.zalnomex.xmind.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.CustomerBasicInfoData;
import com.zalnomex.xmind.beans.OrderModel;
import com.zalnomex.xmind.beans.shopping.GoodsListBean;
import com.zalnomex.xmind.beans.shopping.ProductVOList;
import com.zalnomex.xmind.customview.dialog.TipsCommomDialog;
import com.zalnomex.xmind.ui.activity.workbench.CurrentCustomerActivity;
import com.zalnomex.xmind.ui.activity.workbench.ShopPlaceOrderNewDKActivity;
import com.zalnomex.xmind.ui.activity.workbench.ShoppingResultActivity;
import com.zalnomex.xmind.utils.ImageUrlUtil;

import java.util.ArrayList;
import java.util.List;

public class RelationCustomerDKAdapter extends BaseQuickAdapter<CustomerBasicInfoData, BaseViewHolder> {

    private Activity mActivity;
    public List<ProductVOList> mProductVOList = new ArrayList<>();
    private boolean flag = false;
    public List<GoodsListBean> shoppingLists = new ArrayList<>();


    /**
     * The four-argument constructor keeps flag false and shoppingLists empty; the six-argument one
     * stores both values.
     */
    public RelationCustomerDKAdapter(Activity mActivity, @LayoutRes int layoutResId, @Nullable List<CustomerBasicInfoData> data, List<ProductVOList> productVOList) {
        super(layoutResId, data);
        this.mActivity = mActivity;
        this.mProductVOList = productVOList;
    }

    public RelationCustomerDKAdapter(Activity mActivity, @LayoutRes int layoutResId, @Nullable List<CustomerBasicInfoData> data, List<ProductVOList> productVOList, List<GoodsListBean> shoppingLists, boolean flag) {
        super(layoutResId, data);
        this.mActivity = mActivity;
        this.mProductVOList = productVOList;
        this.shoppingLists = shoppingLists;
        this.flag = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerBasicInfoData item) {
        // An empty name counts as missing, so the phone is shown instead.
        if (item.getName() != null && !item.getName().equals("")) {
            helper.setText(R.id.adapter_relation_customew_layout_name_tv, item.getName());
        } else {
            helper.setText(R.id.adapter_relation_customew_layout_name_tv, item.getPhone());
        }
        ImageView headImg = helper.getView(R.id.adapter_relation_customew_layout_img_head);
        ImageUrlUtil.intoImage(mActivity, headImg, item.getSeePath());

        // The click listener is attached again on every bind, so a recycled holder acts on the
        // item it currently shows.
        helper.getView(R.id.adapter_relation_customew_layout_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is given the raw name, which may be null or empty.
                TipsCommomDialog builder = new TipsCommomDialog(mActivity, item.getName());
                builder.setTipsCommomDialogListener(new TipsCommomDialog.TipsCommomDialogListener() {
                    @Override
                    public void submit() {


                        // The static fields are overwritten on each confirmed pick and keep that
                        // value after this adapter is gone.
                        if (item.getName() != null && !item.getName().equals("")) {
                            CurrentCustomerActivity.CurrentCustomerNmae = item.getName();
                        } else {
                            CurrentCustomerActivity.CurrentCustomerNmae = item.getPhone();
                        }
                        CurrentCustomerActivity.CurrentCustomerImgUrl = item.getSeePath();
                        CurrentCustomerActivity.CurrentCustomerId = item.getUuid();


                        OrderModel orderModel = new OrderModel();
                        orderModel.setmProductVOList(mProductVOList);
                        // The OrderModel travels inside a Bundle that is itself stored under the
                        // extra "OrderModel", so the receiver unwraps it in two steps.
                        Bundle window = new Bundle();
                        window.putSerializable("OrderModel", orderModel);
                        ShoppingResultActivity.SHOPPINGRESULTFLAG = 1;

                        Intent intent = new Intent(mActivity, ShopPlaceOrderNewDKActivity.class);

                        intent.putExtra("OrderModel", window);
                        // Starts from the adapter's Activity, so the new screen stacks on that
                        // activity's task.
                        mActivity.startActivity(intent);
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
        });


    }


}
