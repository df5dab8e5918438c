/*
 * Shows a customer's saved cart as a list, lets the user tick items one by one or all at once, and
 * hands the ticked items to the next ordering screen. initData loads the cart from the cache and
 * fills shoppingLists. It then sets the count title and the empty panel, attaches the adapter and
 * calls initListener. The adapter shares shoppingLists and reports deletions and tick changes
 * through a callback, which keeps the count, the empty panel and isAllSelect in step. onClick
 * handles the select-all toggle, checkout and the empty-panel button, and checkout builds its
 * order from the ticked rows via getProductVOLists.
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
import com.zalnomex.xmind.ui.adapter.ShoppingCarListDKAdapter;
import com.zalnomex.xmind.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartDKActivity extends BaseActivity implements View.OnClickListener {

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
    private ShoppingCarListDKAdapter mShoppingCarListAdapter;
    /**
     * The same list instance is given to the adapter, so removing or re-ticking items here changes
     * the rows once notifyDataSetChanged runs.
     */
    public List<GoodsListBean> shoppingLists = new ArrayList<>();
    /**
     * Count shown in the title; initData overwrites this starting value on both paths, and doDel
     * lowers it by one per deletion.
     */
    private int shoppingAllNun = 10;
    /**
     * Mirrors whether every row is ticked and picks the icon on the select-all text.
     */
    private boolean isAllSelect = false;
    public String customerUuid = "";

    @Override
    public int getLayoutId() {
        return R.layout.act_shopping_dk_cart;
    }

    @Override
    public boolean haveEventBus() {
        return false;
    }

    @Override
    public void initData() {
        // The cache key is the current customer id with "dk" appended, so each customer has a
        // separate cart; a missing entry leaves the list empty and the count at zero.
        GoodsBean bean = (GoodsBean) mCache.getAsObject(ShoppingActivity.CurrentCustomerId+"dk");
        if(bean!=null){
            shoppingLists.addAll(bean.getGoodsList());
            shoppingAllNun = bean.getGoodsList().size();
        }else {
            shoppingAllNun = 0;
        }
        // The title embeds the item count, e.g. three cached goods put 3 inside the brackets.
        mTitle.setTitle("购物车（"+shoppingAllNun+"）");
//        设置购物类型
        mShoppingTv.setText(ShoppingCartActivity.ShoppingCarName);
        if(shoppingLists.size()==0){
            mNodataLl.setVisibility(View.VISIBLE);
        }else {
            mNodataLl.setVisibility(View.GONE);
        }
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mShoppingCarListAdapter = new ShoppingCarListDKAdapter(this,R.layout.adapter_shopping_car_list_layout,shoppingLists);
        mRecycler.setAdapter(mShoppingCarListAdapter);
        // initListener must run after the adapter exists, because it registers the callback on
        // mShoppingCarListAdapter.
        initListener();
    }

    public void initListener() {
        mNodataTv.setOnClickListener(this);
        mShoppingTv.setOnClickListener(this);
        mAllSelectTv.setOnClickListener(this);
        // Refresh and load-more are both off, so the list changes only through this screen's own
        // callbacks.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);

        mShoppingCarListAdapter.setOnShoppingCarListAdapter(new ShoppingCarListDKAdapter.OnShoppingCarListAdapter() {
            @Override
            public void doDel(GoodsListBean bean) {
                // Removal uses the bean the adapter passes in; in a cart of 3, deleting one shows
                // 2 in the title, and deleting the last shows 0 and reveals the no-data panel.
                shoppingLists.remove(bean);
                mShoppingCarListAdapter.notifyDataSetChanged();
                shoppingAllNun--;
                mTitle.setTitle("购物车（"+shoppingAllNun+"）");
                if(shoppingLists.size()==0){
                    mNodataLl.setVisibility(View.VISIBLE);
                }else {
                    mNodataLl.setVisibility(View.GONE);
                }
            }

            @Override
            public void select() {
                // Either prior state gives the same outcome: the scan stops at the first unticked
                // row and shows weixuanzhong; otherwise, an empty list included, isAllSelect
                // becomes true and xuanzhong is shown.
                if(isAllSelect) {
                    for (int i=0;i<shoppingLists.size();i++){
                        if(!shoppingLists.get(i).isSelect()){
                            isAllSelect = false;
                            Drawable drawable = getResources().getDrawable(R.mipmap.weixuanzhong);
                            // setCompoundDrawables draws with the drawable's own bounds, so they
                            // are set to 54 by 54 pixels first; without them the icon has no size.
                            drawable.setBounds(0, 0, 54, 54);
                            mAllSelectTv.setCompoundDrawables(drawable, null, null, null);
                            return;
                        }
                    }
                    isAllSelect = true;
                    Drawable drawable = getResources().getDrawable(R.mipmap.xuanzhong);
                    drawable.setBounds(0, 0, 54, 54);
                    mAllSelectTv.setCompoundDrawables(drawable, null, null, null);
                }else {
                    for (int i=0;i<shoppingLists.size();i++){
                        if(!shoppingLists.get(i).isSelect()){
                            isAllSelect = false;
                            Drawable drawable = getResources().getDrawable(R.mipmap.weixuanzhong);
                            drawable.setBounds(0, 0, 54, 54);
                            mAllSelectTv.setCompoundDrawables(drawable, null, null, null);
                            return;
                        }
                    }
                    isAllSelect = true;
                    Drawable drawable = getResources().getDrawable(R.mipmap.xuanzhong);
                    drawable.setBounds(0, 0, 54, 54);
                    mAllSelectTv.setCompoundDrawables(drawable, null, null, null);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        Drawable drawable;
        switch (v.getId()) {
            case R.id.act_shopping_car_all_select_tv:
                // Select-all flips isAllSelect, ticks or unticks every row to match and redraws
                // the list; the icon is swapped after the branch.
                if(isAllSelect){
                    isAllSelect = false;
                    drawable = getResources().getDrawable(R.mipmap.weixuanzhong);
                    for (int i=0;i<shoppingLists.size();i++){
                        shoppingLists.get(i).setSelect(false);
                    }
                    mShoppingCarListAdapter.notifyDataSetChanged();
                }else {
                    isAllSelect = true;
                    drawable = getResources().getDrawable(R.mipmap.xuanzhong);
                    for (int i=0;i<shoppingLists.size();i++){
                        shoppingLists.get(i).setSelect(true);
                    }
                    mShoppingCarListAdapter.notifyDataSetChanged();
                }
                drawable.setBounds(0, 0, 54, 54);
                mAllSelectTv.setCompoundDrawables(drawable, null, null, null);
                break;
            case R.id.act_shopping_car_shopping_tv:
//                下单前先检查选择的商品数据
                List<ProductVOList> mProductVOLists = getProductVOLists();
                // Checkout needs at least one ticked row; otherwise a short toast asks the user to
                // pick goods and no screen starts.
                if(mProductVOLists.size()>0){
                    OrderModel model = new OrderModel();
                    model.setmProductVOList(mProductVOLists);
                    Bundle bundle = new Bundle();
                    // The OrderModel is nested in a Bundle under the same key, so the next screen
                    // reads the bundle extra first and then the serializable inside it.
                    bundle.putSerializable("OrderModel",model);
                    // The cart name set in ShoppingCartActivity picks the route: one value leads
                    // to RelationCustomerDKActivity, and any other goes to
                    // ShopPlaceOrderNewDKActivity.
                    if(ShoppingCartActivity.ShoppingCarName.equals("关联顾客")){
                        Intent intent = new Intent(this,RelationCustomerDKActivity.class);
                        intent.putExtra("OrderModel",bundle);
                        startActivity(intent);
                    }else {
//                        去结算
                        ShoppingResultActivity.SHOPPINGRESULTFLAG = 2;
                        // The static result flag just above is written only on this route, before
                        // the order screen starts.
                        Intent intent = new Intent(this,ShopPlaceOrderNewDKActivity.class);
                        intent.putExtra("OrderModel",bundle);
                        startActivity(intent);
                    }
                }else{
                    ToastUtil.showShortToast(ShoppingCartDKActivity.this,"请选择商品");
                }
                break;
            case R.id.act_shopping_car_shopping_nodata_tv:
                finish();
                break;
        }
    }

    @NonNull
    private List<ProductVOList> getProductVOLists() {
        List<ProductVOList> mProductVOList = new ArrayList<>();
        for (int i=0;i<shoppingLists.size();i++){
            if(shoppingLists.get(i).isSelect()){
                ProductVOList productVOList = new ProductVOList();
                productVOList.setNum(shoppingLists.get(i).getGoodNum()+"");
                productVOList.setProductUuid(shoppingLists.get(i).getUuid());
                mProductVOList.add(productVOList);
            }
        }
        return mProductVOList;
    }
}
