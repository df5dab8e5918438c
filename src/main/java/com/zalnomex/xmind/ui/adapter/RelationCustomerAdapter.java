/*
 * Lists customers who can be attached to an order, showing each one's name, or the phone when the
 * name is null or empty, with an avatar. Tapping a row builds a TipsCommomDialog. When its submit
 * callback runs, the chosen customer goes into static fields of CurrentCustomerActivity,
 * ShoppingResultActivity.SHOPPINGRESULTFLAG is set to 1, and the product list travels on in an
 * OrderModel. The constructor's flag picks the next screen: ShopPlaceOrderDKActivity, which also
 * receives shoppingLists, or ShopPlaceOrderActivity.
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
import com.zalnomex.xmind.ui.activity.workbench.ShopPlaceOrderActivity;
import com.zalnomex.xmind.ui.activity.workbench.ShopPlaceOrderDKActivity;
import com.zalnomex.xmind.ui.activity.workbench.ShoppingResultActivity;
import com.zalnomex.xmind.utils.ImageUrlUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RelationCustomerAdapter extends BaseQuickAdapter<CustomerBasicInfoData, BaseViewHolder> {

    private Activity mActivity;
    /**
     * Both constructors overwrite this initial list with the caller's argument, so passing null
     * leaves it null.
     */
    public List<ProductVOList> mProductVOList = new ArrayList<>();
    private boolean flag = false;
    /**
     * Read only when flag is true. The four-argument constructor leaves it as an empty list with
     * flag false.
     */
    public List<GoodsListBean> shoppingLists = new ArrayList<>();

    public RelationCustomerAdapter(Activity mActivity, @LayoutRes int layoutResId, @Nullable List<CustomerBasicInfoData> data, List<ProductVOList> productVOList) {
        super(layoutResId, data);
        this.mActivity = mActivity;
        this.mProductVOList = productVOList;
    }

    public RelationCustomerAdapter(Activity mActivity, @LayoutRes int layoutResId, @Nullable List<CustomerBasicInfoData> data, List<ProductVOList> productVOList, List<GoodsListBean> shoppingLists, boolean flag) {
        super(layoutResId, data);
        this.mActivity = mActivity;
        this.mProductVOList = productVOList;
        this.shoppingLists = shoppingLists;
        this.flag = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerBasicInfoData item) {
        if (item.getName() != null && !item.getName().equals("")) {
            helper.setText(R.id.adapter_relation_customew_layout_name_tv, item.getName());
        } else {
            helper.setText(R.id.adapter_relation_customew_layout_name_tv, item.getPhone());
        }
        ImageView headImg = helper.getView(R.id.adapter_relation_customew_layout_img_head);
        ImageUrlUtil.intoImage(mActivity, headImg, item.getSeePath());

        // The listener captures this item, so it is attached again on every bind; a recycled
        // holder then opens the customer it shows now.
        helper.getView(R.id.adapter_relation_customew_layout_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is given the raw name, which can be null or empty even when the row
                // shows the phone.
                TipsCommomDialog builder = new TipsCommomDialog(mActivity, item.getName());
                builder.setTipsCommomDialogListener(new TipsCommomDialog.TipsCommomDialogListener() {
                    @Override
                    public void submit() {


                        if (item.getName() != null && !item.getName().equals("")) {
                            // Uses the same name-or-phone fallback as the row label. The values go
                            // into static fields, which outlive this adapter and are overwritten
                            // by each confirmed pick.
                            CurrentCustomerActivity.CurrentCustomerNmae = item.getName();
                        } else {
                            CurrentCustomerActivity.CurrentCustomerNmae = item.getPhone();
                        }
                        CurrentCustomerActivity.CurrentCustomerImgUrl = item.getSeePath();
                        CurrentCustomerActivity.CurrentCustomerId = item.getUuid();


                        OrderModel orderModel = new OrderModel();
                        orderModel.setmProductVOList(mProductVOList);

                        // The Bundle holding the OrderModel is itself put as the intent extra
                        // "OrderModel". The receiver must read a Bundle under that key and then
                        // the serializable "OrderModel" inside it.
                        Bundle window = new Bundle();
                        window.putSerializable("OrderModel", orderModel);
                        ShoppingResultActivity.SHOPPINGRESULTFLAG = 1;

                        Intent intent;
                        if (flag) {
                            // The cast needs the list to implement Serializable, as ArrayList
                            // does; otherwise submit throws ClassCastException.
                            window.putSerializable("mGoodsListBeanList", (Serializable) shoppingLists);
                            intent = new Intent(mActivity, ShopPlaceOrderDKActivity.class);
                        }else {
                            intent = new Intent(mActivity, ShopPlaceOrderActivity.class);
                        }

                        intent.putExtra("OrderModel", window);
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
