/*
 * Lists the cart items cached for ShoppingActivity.CurrentCustomerId, lets the user select or
 * delete them, and passes the selected ones on as an OrderModel. initData copies the cached goods
 * into shoppingLists, sets the count title, the empty view and the adapter, then initListener
 * wires the clicks and adapter callbacks. Adapter callbacks delete entries or recheck whether
 * every item is selected. The select-all view flips all selection flags. The checkout view
 * converts selected items into ProductVOList entries and opens RelationCustomerActivity or
 * ShopPlaceOrderActivity depending on the static ShoppingCarName.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.OrderModel;
import com.zalnomex.xmind.beans.shopping.GoodsBean;
import com.zalnomex.xmind.beans.shopping.GoodsListBean;
import com.zalnomex.xmind.beans.shopping.ProductVOList;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.ShoppingCarListAdapter;
import com.zalnomex.xmind.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.act_title)
    MyTitleView mTitle;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.act_shopping_car_all_select_tv)
    TextView mAllSelectTv;
    @BindView(R.id.act_shopping_car_shopping_tv)
    TextView mShoppingTv;
    @BindView(R.id.act_shopping_car_shopping_nodata_tv)
    TextView mNodataTv;
    @BindView(R.id.act_shopping_car_shopping_nodata_ll)
    LinearLayout mNodataLl;

    private ShoppingCarListAdapter mShoppingCarListAdapter;
    /**
     * The adapter is built over this list and notified after each change to it.
     */
    public List<GoodsListBean> shoppingLists = new ArrayList<>();

    /**
     * Overwritten in both branches of initData before it is shown.
     */
    private int shoppingAllNun = 10;
    /**
     * Mirrors the select-all icon: true shows xuanzhong, false shows weixuanzhong.
     */
    private boolean isAllSelect = false;

    /**
     * Static checkout route: while it equals its initial value, checkout opens
     * RelationCustomerActivity; any other value opens ShopPlaceOrderActivity. It is also the
     * checkout view's text.
     */
    public static String ShoppingCarName = "关联顾客";

    @Override
    public int getLayoutId() {
        return R.layout.act_shopping_cart;
    }

    @Override
    public boolean haveEventBus() {
        return false;
    }

    public String customerUuid = "";


    @Override
    public void initData() {
        GoodsBean goodsBean = (GoodsBean) mCache.getAsObject(ShoppingActivity.CurrentCustomerId);
        if (goodsBean != null) {
            // Only the in-memory list is filled; deletions here never write back to mCache.
            shoppingLists.addAll(goodsBean.getGoodsList());
            shoppingAllNun = goodsBean.getGoodsList().size();
        } else {
            shoppingAllNun = 0;
        }

        mTitle.setTitle("购物车（"+shoppingAllNun+"）");
        mShoppingTv.setText(ShoppingCarName);

        if (shoppingLists.size() == 0) {
            mNodataLl.setVisibility(View.VISIBLE);
        } else {
            mNodataLl.setVisibility(View.GONE);
        }
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mShoppingCarListAdapter = new ShoppingCarListAdapter(this, R.layout.adapter_shopping_car_list_layout, shoppingLists);
        mRecycler.setAdapter(mShoppingCarListAdapter);
        initListener();
    }


    public void initListener() {
        mNodataTv.setOnClickListener(this);
        mShoppingTv.setOnClickListener(this);
        mAllSelectTv.setOnClickListener(this);

        // Both refresh and load-more are disabled, so the layout only wraps the list.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);

        mShoppingCarListAdapter.setOnShoppingCarListAdapter(new ShoppingCarListAdapter.OnShoppingCarListAdapter() {
            @Override
            public void doDel(GoodsListBean goodsListBean) {
                // The count is decremented separately from the list, so it stays equal to the list
                // size only while each doDel removes one entry that is present.
                shoppingLists.remove(goodsListBean);
                mShoppingCarListAdapter.notifyDataSetChanged();
                shoppingAllNun--;
                mTitle.setTitle("购物车（"+shoppingAllNun+"）");

                if (shoppingLists.size() == 0) {
                    mNodataLl.setVisibility(View.VISIBLE);
                } else {
                    mNodataLl.setVisibility(View.GONE);
                }
            }

            @Override
            public void select() {
                if (isAllSelect) {
                    for (int i=0; i<shoppingLists.size(); i++) {
                        if (!shoppingLists.get(i).isSelect()) {
                            isAllSelect = false;
                            Drawable drawable = getResources().getDrawable(R.mipmap.weixuanzhong);
                            // setCompoundDrawables draws using the drawable's bounds, so the 54×54
                            // bounds must be set first or the icon has no size.
                            drawable.setBounds(0,0,54,54);
                            mAllSelectTv.setCompoundDrawables(drawable, null, null, null);
                            return;
                        }
                    }
                    isAllSelect = true;
                    Drawable drawable = getResources().getDrawable(R.mipmap.xuanzhong);
                    drawable.setBounds(0,0,54,54);
                    mAllSelectTv.setCompoundDrawables(drawable, null, null, null);
                } else {
                    for (int i=0; i<shoppingLists.size(); i++) {
                        if (!shoppingLists.get(i).isSelect()) {
                            isAllSelect = false;
                            Drawable drawable = getResources().getDrawable(R.mipmap.weixuanzhong);
                            drawable.setBounds(0,0,54,54);
                            mAllSelectTv.setCompoundDrawables(drawable, null, null, null);
                            return;
                        }
                    }
                    isAllSelect = true;
                    Drawable drawable = getResources().getDrawable(R.mipmap.xuanzhong);
                    drawable.setBounds(0,0,54,54);
                    mAllSelectTv.setCompoundDrawables(drawable, null, null, null);
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_shopping_car_all_select_tv:
                Drawable drawable;
                // Toggles from the current state and applies the new flag to every item, then
                // redraws the list so each row's check state follows.
                if (isAllSelect) {
                    isAllSelect = false;
                    drawable = getResources().getDrawable(R.mipmap.weixuanzhong);
                    for (int i=0; i<shoppingLists.size(); i++) {
                        shoppingLists.get(i).setSelect(false);
                    }
                    mShoppingCarListAdapter.notifyDataSetChanged();
                } else {
                    isAllSelect = true;
                    drawable = getResources().getDrawable(R.mipmap.xuanzhong);
                    for (int i=0; i<shoppingLists.size(); i++) {
                        shoppingLists.get(i).setSelect(true);
                    }
                    mShoppingCarListAdapter.notifyDataSetChanged();
                }
                drawable.setBounds(0,0,54,54);
                mAllSelectTv.setCompoundDrawables(drawable, null, null, null);
                break;
            case R.id.act_shopping_car_shopping_tv:

                List<ProductVOList> productVOLists = getProductVOLists();
                // With nothing selected, only a toast is shown and no screen opens.
                if (productVOLists.size() > 0) {
                    OrderModel orderModel = new OrderModel();

                    orderModel.setmProductVOList(productVOLists);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("OrderModel", orderModel);

                    if (ShoppingCarName.equals("关联顾客")) {
                        Intent intent = new Intent(this, RelationCustomerActivity.class);
                        // The OrderModel travels in a Bundle under "OrderModel", and that bundle
                        // is itself put in the intent under the same key.
                        intent.putExtra("OrderModel", bundle);
                        startActivity(intent);
                    } else {
                        // Sets the static result flag to 2 before opening the place-order screen.
                        ShoppingResultActivity.SHOPPINGRESULTFLAG = 2;
                        Intent intent = new Intent(this, ShopPlaceOrderActivity.class);
                        intent.putExtra("OrderModel", bundle);
                        startActivity(intent);
                    }
                } else {
                    ToastUtil.showShortToast(this, "请选择商品");
                }
                break;
            case R.id.act_shopping_car_shopping_nodata_tv:
                // The empty-state text closes the cart and returns to the previous screen.
                finish();
                break;
        }
    }

    @NonNull
    private List<ProductVOList> getProductVOLists() {
        List<ProductVOList> productVOLists = new ArrayList<>();
        for (int i=0; i<shoppingLists.size(); i++) {
            if (shoppingLists.get(i).isSelect()) {
                ProductVOList productVOList = new ProductVOList();
                productVOList.setNum(shoppingLists.get(i).getGoodNum()+"");
                productVOList.setProductUuid(shoppingLists.get(i).getUuid());
                productVOLists.add(productVOList);
            }
        }
        return productVOLists;
    }
}
