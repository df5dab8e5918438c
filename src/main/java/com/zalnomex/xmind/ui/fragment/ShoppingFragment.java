/*
 * Shows one category of goods in a two-column grid, paged from the server. newInstance puts the
 * parent title uuid and the isDianKa switch into the arguments, and onCreate reads them back.
 * initData builds two adapters over the same shoppingLists but attaches only the one that isDianKa
 * selects. Refresh resets to page one and load-more moves to the next page. getShoppinglist sends
 * the page, store, supplier and parentTitleUuid, replaces the list for page one or appends to it
 * otherwise, then notifies the attached adapter.
 */
package com.zalnomex.xmind.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseFragment;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.beans.shopping.GoodsListBean;
import com.zalnomex.xmind.beans.shopping.GoodsModel;
import com.zalnomex.xmind.ui.adapter.ShoppingListAdapter;
import com.zalnomex.xmind.ui.adapter.ShoppingListDKAdapter;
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
public class ShoppingFragment extends BaseFragment {

    @BindView(R.id.frag_shopping_recycler)
    RecyclerView mRecycler;
    public ShoppingListAdapter mShoppingListAdapter;
    public ShoppingListDKAdapter mShoppingListDKAdapter;

    @BindView(R.id.frag_shopping_refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private int currentPage = 1;
    public String parentTitleUuid = "";

    public static ShoppingFragment newInstance(String parentTitleUuid,boolean isDianKa) {
        ShoppingFragment fragment = new ShoppingFragment();
        Bundle bundle = new Bundle();
        // The uuid is stored under the key "flag", and onCreate reads it back into
        // parentTitleUuid.
        bundle.putString("flag", parentTitleUuid);
        bundle.putBoolean("isDianKa",isDianKa);
        fragment.setArguments(bundle);
        return fragment;
    }

    private boolean isDianKa=false;

    /**
     * Both adapters share this list, so the success callback only changes this list and then
     * notifies whichever adapter is attached.
     */
    public List<GoodsListBean> shoppingLists=new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            // If the arguments exist but lack this key, getString yields null and overwrites the
            // "" default.
            parentTitleUuid = mBundle.getString("flag");
            isDianKa=mBundle.getBoolean("isDianKa");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_shopping;
    }

    @Override
    public boolean haveEventBus() {
        return true;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        mRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mShoppingListAdapter = new ShoppingListAdapter(getActivity(), R.layout.adapter_shopping_list_layout, shoppingLists);
        mShoppingListDKAdapter = new ShoppingListDKAdapter(getActivity(), R.layout.adapter_shopping_list_dk_layout, shoppingLists);
        // isDianKa picks both the adapter and its row layout. The same value decides which adapter
        // is notified on success, so the two choices must stay in step.
        if (isDianKa){
            mRecycler.setAdapter(mShoppingListDKAdapter);
        }else {
            mRecycler.setAdapter(mShoppingListAdapter);
        }
        getShoppinglist();
        initListener();
    }

    private void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh leaves the current rows on screen. The list is cleared only when the
                // page-one response succeeds, so a failed refresh keeps the old rows.
                currentPage = 1;
                getShoppinglist();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, from page 2 this requests page 3, whose rows are appended after the
                // first 20.
                currentPage++;
                getShoppinglist();
            }
        });
    }


    /**
     * Receives MessageEvents on the main thread and ignores them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
    }

    private void getShoppinglist() {
        Map<String,Object> map=new HashMap<>();
        map.put("page.currentPage",currentPage);
        map.put("page.pageSize",10);
        // The store and supplier ids come from inherited getters.
        map.put("storeInfoUuid",getStoreInfoUuid());
        map.put("supplierCode",getSupplierCode());
        map.put("parentTitleUuid",parentTitleUuid);

        new EasyRequestUtil<GoodsModel>().requestGetData("http://www.api-host.example/timer/goods/getGoods", map,
                new OnSuccessCallback<GoodsModel>() {
                    @Override
                    public void success(GoodsModel mGoodsModel) {

                        if (mGoodsModel.getCode()==0){
                            // Page one replaces the list and later pages append to it. For
                            // example, refreshing from 30 rows clears them all and adds the new
                            // first ten.
                            if (currentPage==1){
                                shoppingLists.clear();
                            }
                            shoppingLists.addAll(mGoodsModel.getData().getGoodsList());
                            if (isDianKa){
                                mShoppingListDKAdapter.notifyDataSetChanged();
                            }else {
                                mShoppingListAdapter.notifyDataSetChanged();
                            }

                        }else {
                            // Rolls back the increment from load-more so that the same page is
                            // asked for again, and page 1 is never lowered.
                            if (currentPage > 1) {
                                currentPage--;
                            }
                            ToastUtil.showLongStrToast(getActivity(),mGoodsModel.getMsg());
                        }
                        // Both finish calls run in every case, so neither the refresh header nor
                        // the load-more footer is left running.
                        if (mRefreshLayout!=null){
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
                // On a network failure, the toast shows the exception's own message.
                ToastUtil.showLongStrToast(getActivity(),e.getMessage());
                if (mRefreshLayout!=null){
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            }
        });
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
        // Each time the fragment is shown again after being hidden, the translucent status bar is
        // applied again through the inherited activity field.
        if (!hidden) {//显示
            StatusBarCompat.translucentStatusBar(activity, true);
        }
    }
}
