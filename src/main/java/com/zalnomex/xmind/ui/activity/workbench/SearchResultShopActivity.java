/*
 * Lists goods whose name matches a search string passed in the "SearchStr" extra, two per row in
 * pages of ten, with pull-to-refresh and load-more. The cart badge count comes from a cached
 * GoodsBean keyed by ShoppingActivity.CurrentCustomerId. It is read once in initData and again
 * whenever an AppConstant.SHOPPINGCODE event arrives. currentPage is shared by the refresh
 * listener and the request callbacks: refresh resets it to 1, load-more advances it, and a failed
 * request steps it back. Both the badge and the top-bar cart area open ShoppingCartActivity.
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
import com.zalnomex.xmind.ui.adapter.ShoppingListAdapter;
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

public class SearchResultShopActivity extends BaseActivity {

    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.act_shopping_num_tv)
    TextView mNumTv;
    @BindView(R.id.act_shopping_car_ll)
    LinearLayout actShoppingCarLl;
    @BindView(R.id.frag_shopping_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.frag_shopping_refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.no_data_ll)
    LinearLayout noDataLl;

    private String mSearchStr;
    /**
     * The page to request next. It starts at 1, and the failure paths never take it below 1.
     */
    private int currentPage = 1;
    /**
     * Backs the adapter directly: the request callback clears it on page 1 and appends to it on
     * later pages.
     */
    public List<GoodsListBean> shoppingLists = new ArrayList<>();
    public ShoppingListAdapter mShoppingListAdapter;
    /**
     * The number of entries in the cached goods list, shown on the badge only when above zero.
     */
    private int shoppingNun = 0;


    @Override
    public void initData() {
        imgTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mNumTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SearchResultShopActivity.this, ShoppingCartActivity.class);
                startActivity(intent);
            }
        });

        actShoppingCarLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SearchResultShopActivity.this, ShoppingCartActivity.class);
                startActivity(intent);
            }
        });

        // If the extra is absent this is null, and both the title and the name filter receive
        // null.
        mSearchStr = getIntent().getStringExtra("SearchStr");
        tvTopTitle.setText(mSearchStr);


        // A missing cache entry counts as an empty cart, which hides the badge.
        GoodsBean shoppingInfo = (GoodsBean) mCache.getAsObject(ShoppingActivity.CurrentCustomerId);
        if (shoppingInfo != null) {
            shoppingNun = shoppingInfo.getGoodsList().size();
        } else {
            shoppingNun = 0;
        }
        if (shoppingNun == 0) {
            mNumTv.setVisibility(View.GONE);
        } else {
            mNumTv.setVisibility(View.VISIBLE);
            mNumTv.setText("" + shoppingNun);
        }

        // Two goods per row.
        mRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        mShoppingListAdapter = new ShoppingListAdapter(this, R.layout.adapter_shopping_list_layout, shoppingLists);
        mRecycler.setAdapter(mShoppingListAdapter);
        getShoppinglist();
        initListener();

    }


    private void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                getShoppinglist();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, so a failure must undo it; the failure
                // branches below do this.
                currentPage++;
                getShoppinglist();
            }
        });
    }

    private void getShoppinglist() {
        Map<String, Object> map = new HashMap<>();
        // The parameters use the server's dotted paging names; with pageSize 10, page 3 covers
        // results 21 to 30.
        map.put("page.currentPage", currentPage);
        map.put("page.pageSize", 10);
        map.put("storeInfoUuid", getStoreInfoUuid());
        map.put("supplierCode", getSupplierCode());
        map.put("mallType", 1);
        map.put("name", mSearchStr);

        EasyRequestUtil<GoodsModel> requestUtil = new EasyRequestUtil<>();
        requestUtil.requestGetData("http://api.store.example/timer/goods/getGoods", map, new OnSuccessCallback<GoodsModel>() {
            @Override
            public void success(GoodsModel model) {
                if (model.getCode() == 0) {
                    // Page 1 replaces the list, as after a pull-to-refresh. Later pages append, so
                    // loading page 2 adds up to ten items after the first ten.
                    if (currentPage == 1) {
                        shoppingLists.clear();
                    }
                    shoppingLists.addAll(model.getData().getGoodsList());
                    mShoppingListAdapter.notifyDataSetChanged();
                    // The null checks skip the view updates if the binding has been cleared by the
                    // time the response arrives; an empty result shows the no-data panel.
                    if (noDataLl != null && shoppingLists.size() <= 0) {
                        noDataLl.setVisibility(View.VISIBLE);
                    } else if (noDataLl != null) {
                        noDataLl.setVisibility(View.GONE);
                    }
                } else {
                    // Rolling back keeps the next load-more asking for the same page: a failed
                    // page 3 returns currentPage to 2, so the next load-more requests 3 again.
                    if (currentPage > 1) {
                        currentPage--;
                    }
                    ToastUtil.showLongStrToast(SearchResultShopActivity.this, model.getMsg());
                }
                if (mRefreshLayout != null) {
                    // Both finish calls run on every outcome, so neither the refresh spinner nor
                    // the load-more spinner is left running.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                if (currentPage > 1) {
                    currentPage--;
                }
                // Unlike the server-error branch, this toast shows the exception's own message.
                ToastUtil.showLongStrToast(SearchResultShopActivity.this, e.getMessage());
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getCode() == AppConstant.SHOPPINGCODE) {
            setGoodsNum();
        }
    }

    /**
     * Counts the same way as initData: 0 or a missing cache entry hides the badge, and 4 cached
     * goods shows "4".
     */
    private void setGoodsNum() {
        GoodsBean shoppingInfo = (GoodsBean) mCache.getAsObject(ShoppingActivity.CurrentCustomerId);
        if (shoppingInfo != null) {
            shoppingNun = shoppingInfo.getGoodsList().size();
        } else {
            shoppingNun = 0;
        }
        if (shoppingNun > 0) {
            mNumTv.setVisibility(View.VISIBLE);
            mNumTv.setText("" + shoppingNun);
        } else {
            mNumTv.setVisibility(View.GONE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result_shop;
    }

    @Override
    public boolean haveEventBus() {
        return true;
    }

    public void refreshDate() {
    }
}
