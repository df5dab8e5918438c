/*
 * Shows a two-column, pull-to-refresh grid of goods for one parent category, fetched page by page
 * from a goods endpoint. newInstance stores the category id and a display mode in the arguments,
 * and onCreate reads them back. initData builds two adapters over the one shared shoppingLists,
 * attaches the one the mode picks, loads page 1 and installs the refresh listener. getShoppinglist
 * is the single loader: page 1 replaces the list, later pages append, and failures roll
 * currentPage back. Both callbacks end any refresh or load-more animation.
 */
package com.zalnomex.xmind.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseFragment;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.beans.shopping.GoodsListBean;
import com.zalnomex.xmind.beans.shopping.GoodsModel;
import com.zalnomex.xmind.ui.adapter.ShoppingListAdapter;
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

import qiu.niorgai.StatusBarCompat;

@SuppressLint("ValidFragment")
public class ShoppingNewFragment extends BaseFragment {
    /**
     * Sent as parentTitleUuid on every request; stays empty if the fragment has no arguments.
     */
    public String parentTitleUuid = "";
    public ShoppingListAdapter mShoppingListAdapter;
    public ShoppingListDKNewAdapter mShoppingListDKAdapter;
    @BindView(R.id.frag_shopping_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.frag_shopping_refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Backing list shared by both adapters, so whichever adapter is attached shows the same rows.
     */
    public List<GoodsListBean> shoppingLists = new ArrayList<>();
    Unbinder unbinder;
    private int currentPage = 1;
    /**
     * Chooses which adapter is attached and which one is notified after a load; the two must match
     * or the visible grid would not update.
     */
    private boolean isDianKa = false;

    public static ShoppingNewFragment newInstance(String parentUuid, boolean isDianKa) {
        ShoppingNewFragment newFragment = new ShoppingNewFragment();
        Bundle bundle = new Bundle();
        // The category id travels under the key "flag", which onCreate reads back.
        bundle.putString("flag", parentUuid);
        bundle.putBoolean("isDianKa", isDianKa);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            parentTitleUuid = arguments.getString("flag");
            isDianKa = arguments.getBoolean("isDianKa");
        }
    }

    @Override
    public void initData() {
        // Two columns per row. Both adapters are created even though only one is attached, and
        // each gets the empty view.
        mRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mShoppingListAdapter = new ShoppingListAdapter(getActivity(),
                R.layout.adapter_shopping_list_layout, shoppingLists);
        mShoppingListDKAdapter = new ShoppingListDKNewAdapter(getActivity(),
                R.layout.adapter_shopping_list_dk_layout2, shoppingLists);

        setEmptyView2(mShoppingListAdapter);
        setEmptyView2(mShoppingListDKAdapter);

        if (isDianKa) {
            mRecycler.setAdapter(mShoppingListDKAdapter);
        } else {
            mRecycler.setAdapter(mShoppingListAdapter);
        }

        getShoppinglist();
        initListener();
    }

    private void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, which also makes the success path clear the list.
                currentPage = 1;
                getShoppinglist();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request and is rolled back on an error or a
                // nonzero code. For example, two load-mores request page 3.
                currentPage = currentPage + 1;
                getShoppinglist();
            }
        });
    }

    private void getShoppinglist() {
        Map<String, Object> params = new HashMap<>();
        // The page number and a fixed page size of 10 go as flat dotted keys in the query.
        params.put("page.currentPage", currentPage);
        params.put("page.pageSize", 10);
        params.put("storeInfoUuid", ShoppingNewFragment.this.getStoreInfoUuid());
        params.put("supplierCode", getSupplierCode());
        params.put("parentTitleUuid", parentTitleUuid);
        EasyRequestUtil mRequest = new EasyRequestUtil();
        mRequest.requestGetData("http://api.shop.example/timer/goods/getGoods",
                params, new OnSuccessCallback<GoodsModel>() {
                    @Override
                    public void success(GoodsModel response) {
                        if (response.getCode() == 0) {

                            // Page 1 (initial load or pull-to-refresh) replaces the rows, and any
                            // later page appends; for example, page 2 adds its up to 10 items
                            // after the first 10.
                            if (currentPage == 1) {
                                shoppingLists.clear();
                            }
                            shoppingLists.addAll(response.getData().getGoodsList());

                            if (isDianKa) {
                                mShoppingListDKAdapter.notifyDataSetChanged();
                            } else {
                                mShoppingListAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtil.showLongStrToast(getActivity(), response.getMsg());
                            // Undoes the advance made by onLoadMore so the next load-more asks for
                            // the same page again; page 1 never drops below 1.
                            if (currentPage > 1) {
                                currentPage--;
                            }
                        }
                        // Stops both animations whichever gesture started the request; the null
                        // check covers a view already cleared by unbind.
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                        }
                    }
                }, new OnErrorCallback() {
                    @Override
                    public void error(Exception e) {
                        // A transport failure shows the exception message and rolls the page back
                        // the same way as a nonzero code.
                        ToastUtil.showLongStrToast(getActivity(), e.getMessage());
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
    public int getLayoutId() {
        return R.layout.frag_shopping;
    }


    @Override
    public boolean haveEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
    }

    public void refreshDate() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Reapplies the translucent status bar each time the fragment becomes visible again.
            StatusBarCompat.translucentStatusBar(activity, true);
        }
    }
}
