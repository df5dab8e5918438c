/*
 * Shows a two-column, paged grid of goods that match a search string passed in the launching
 * Intent, with a back button and a cart badge. initData reads the extras, fills the badge from the
 * cached cart, attaches the adapter to shoppingLists and issues the first request. After that,
 * pull-to-refresh resets currentPage to 1 and load-more increments it, and both then call
 * getShoppinglist. The request callbacks replace or extend shoppingLists, toggle the empty-state
 * view and stop the refresh layout's animations. The badge is recomputed whenever an EventBus
 * MessageEvent carrying SHOPPINGDKCODE arrives.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.beans.shopping.GoodsBean;
import com.zalnomex.xmind.beans.shopping.GoodsListBean;
import com.zalnomex.xmind.beans.shopping.GoodsModel;
import com.zalnomex.xmind.ui.adapter.ShoppingListDKNewAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索结果界面
 */
public class SearchResultShopDKActivity extends BaseActivity {

    /**
     * 1-based page index sent as page.currentPage; refresh resets it, load-more advances it before
     * the request, and a failed load-more steps it back.
     */
    private int currentPage = 1;
    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.act_shopping_num_tv)
    TextView mNumTv;
    @BindView(R.id.act_shopping_car_ll)
    LinearLayout actShoppingCarLl;
    @BindView(R.id.no_data_ll)
    LinearLayout noDataLl;
    @BindView(R.id.frag_shopping_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.frag_shopping_refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Shared by reference with the adapter: it is changed in place and then notifyDataSetChanged
     * is called, so assigning a new list object would leave the adapter showing the old one.
     */
    public List<GoodsListBean> shoppingLists = new ArrayList<>();
    public ShoppingListDKNewAdapter mShoppingListDKAdapter;
    private String mSearchStr;
    /**
     * Size of the cached cart's goods list, shown in mNumTv; zero hides the badge.
     */
    private int shoppingNun = 0;
    private String parentTitleUuid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result_shop;
    }

    @Override
    public void initData() {
        imgTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The number badge and the cart row both open the same cart screen.
        mNumTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SearchResultShopDKActivity.this, ShoppingCartDKActivity.class);
                startActivity(intent);
            }
        });
        actShoppingCarLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入购物车
                Intent intent = new Intent(SearchResultShopDKActivity.this, ShoppingCartDKActivity.class);
                startActivity(intent);
            }
        });
        // The search text and parentTitleUuid come only from the Intent and are null if the caller
        // left them out; both go into every request's parameters.
        mSearchStr = getIntent().getStringExtra("SearchStr");
        parentTitleUuid = getIntent().getStringExtra("parentTitleUuid");
        tvTopTitle.setText(mSearchStr);
        //设置购物车数量
        GoodsBean shoppingCarBeans = (GoodsBean) mCache.getAsObject(ShoppingActivity.CurrentCustomerId + "dk");
        if (shoppingCarBeans != null) {
            shoppingNun = shoppingCarBeans.getGoodsList().size();
        } else {
            shoppingNun = 0;
        }
        if (shoppingNun == 0) {
            mNumTv.setVisibility(View.GONE);
        } else {
            mNumTv.setVisibility(View.VISIBLE);
            mNumTv.setText(shoppingNun + "");
        }
        // Two columns, so a full page of 10 items fills five rows.
        mRecycler.setLayoutManager(new GridLayoutManager(this, 2));

        mShoppingListDKAdapter = new ShoppingListDKNewAdapter(this, R.layout.adapter_shopping_list_dk_layout2, shoppingLists);
        mRecycler.setAdapter(mShoppingListDKAdapter);

        getShoppinglist();
        initListener();
    }

    public void refreshDate() {

    }

    private void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1, which makes the success callback clear the
                // list before adding the results.
                currentPage = 1;
                getShoppinglist();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request. If the request fails, the callbacks decrement
                // it, so a failed page 3 goes back to 2 and the next load-more asks for page 3
                // again.
                currentPage++;
                getShoppinglist();
            }
        });
    }

    //获取商品列表
    private void getShoppinglist() {
        // Asks for 10 items per page with mallType fixed at 2, plus store and supplier values from
        // the base class, the category uuid and the search name.
        Map<String, Object> map = new HashMap<>();
        map.put("page.currentPage", currentPage);
        map.put("page.pageSize", 10);
        map.put("storeInfoUuid", getStoreInfoUuid());
        map.put("supplierCode", getSupplierCode());
        map.put("mallType", 2);
        map.put("parentTitleUuid", parentTitleUuid);
        map.put("name", mSearchStr);
        new EasyRequestUtil<GoodsModel>().requestGetData("http://www.shop.example/timer/goods/getGoods", map,
                new OnSuccessCallback<GoodsModel>() {
                    @Override
                    public void success(GoodsModel shoppingLists1) {
                        // Code 0 means success. Page 1 replaces the old items and later pages are
                        // appended, so after three full pages the list holds 30.
                        if (shoppingLists1.getCode() == 0) {
                            if (currentPage == 1) {
                                shoppingLists.clear();
                            }
                            shoppingLists.addAll(shoppingLists1.getData().getGoodsList());
                            // The empty state depends on the combined list, so an empty later page
                            // keeps earlier items on screen. The null checks keep the callback
                            // from failing if the bound view fields have already been cleared.
                            if (noDataLl != null && shoppingLists.size() <= 0) {
                                noDataLl.setVisibility(View.VISIBLE);
                            } else if (noDataLl != null) {
                                noDataLl.setVisibility(View.GONE);
                            }
                            mShoppingListDKAdapter.notifyDataSetChanged();

                        } else {
                            // A nonzero code shows the server message and undoes a load-more page
                            // step; the list stays unchanged.
                            ToastUtil.showLongStrToast(SearchResultShopDKActivity.this, shoppingLists1.getMsg());
                            if (currentPage > 1) {
                                currentPage--;
                            }

                        }
                        // Both finish calls run whichever gesture started the request, so the
                        // spinner stops for either refresh or load-more.
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                        }
                    }
                }, new OnErrorCallback() {
                    @Override
                    public void error(Exception e) {
                        // A failed request takes the same rollback and finish steps as a nonzero
                        // code.
                        ToastUtil.showLongStrToast(SearchResultShopDKActivity.this, e.getMessage());
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public boolean haveEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Only SHOPPINGDKCODE events update the badge; events with other codes are ignored.
        if (messageEvent.getCode() == AppConstant.SHOPPINGDKCODE) {
            setGoodsNum();
        }
    }

    /**
     * Recomputes the badge from the same cache key as initData, so cart changes made elsewhere
     * show up while this screen stays open.
     */
    private void setGoodsNum() {
        //设置购物车数量
        GoodsBean shoppingCarBeans = (GoodsBean) mCache.getAsObject(ShoppingActivity.CurrentCustomerId + "dk");
        if (shoppingCarBeans != null) {
            shoppingNun = shoppingCarBeans.getGoodsList().size();
        } else {
            shoppingNun = 0;
        }
        if (shoppingNun > 0) {
            mNumTv.setVisibility(View.VISIBLE);
            mNumTv.setText(shoppingNun + "");
        } else {
            mNumTv.setVisibility(View.GONE);
        }
    }
}
