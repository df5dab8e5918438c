/*
 * Shows goods in swipeable pages, one per title fetched from the server, and keeps a badge with
 * the count of goods cached for the current customer. initData reads the badge count from mCache,
 * starts the title request and wires the click listeners. The request's success callback fills
 * titles, builds one ShoppingNewFragment per title and only then attaches the adapter. The badge
 * is refreshed again in onResume and whenever an EventBus MessageEvent with code SHOPPINGDKCODE
 * arrives; both paths go through setGoodsNum.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.base.BaseFragment;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.beans.shopping.GoodsBean;
import com.zalnomex.xmind.beans.shopping.ShoppingTitleListData;
import com.zalnomex.xmind.beans.shopping.ShoppingTitleListMode;
import com.zalnomex.xmind.ui.adapter.TablayoutFragmentAdapter;
import com.zalnomex.xmind.ui.fragment.ShoppingNewFragment;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.SpUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShoppingPointCardActivity extends BaseActivity {
    public static String CurrentCustomerId = "";//当前选择顾客的id
    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.act_shopping_num_tv)
    TextView mNumTv;
    @BindView(R.id.act_shopping_tabLayout)
    XTabLayout mTabLayout;
    @BindView(R.id.act_shopping_viewPager)
    ViewPager mViewPager;
    @BindView(R.id.act_shopping_car_ll)
    LinearLayout mShoppingCarLl;
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Replaced wholesale by the server list on success, so it is empty until the response arrives;
     * the title click handler and the adapter both read it.
     */
    private List<ShoppingTitleListData> titles = new ArrayList<>();
    /**
     * Count of goods in the cached GoodsBean; 0 when nothing is cached.
     */
    private int shoppingNun = 0;
    String title;

    @Override
    public void initData() {
        title = getIntent().getStringExtra("title");
        // The tab strip stays hidden even though setTabLayout later links it to the pager; pages
        // can still be changed by swiping the ViewPager.
        mTabLayout.setVisibility(View.GONE);
        tvTopTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShoppingPointCardActivity.this, SearchShopDKActivity.class);
                // Before the title request succeeds the list is empty, so the search page then
                // opens without a parentTitleUuid extra.
                if (titles.size()>0){
                    intent.putExtra("parentTitleUuid",titles.get(0).getUuid());
                }
                startActivity(intent);

            }
        });
        // The cache key is ShoppingActivity's customer id plus the suffix "dk", the same key
        // setGoodsNum reads. For example, a cached bean holding 3 goods shows "3", and a missing
        // entry hides the badge.
        GoodsBean disShopping = (GoodsBean) mCache.getAsObject(ShoppingActivity.CurrentCustomerId + "dk");
        if (disShopping != null) {
            shoppingNun = disShopping.getGoodsList().size();
        } else {
            shoppingNun = 0;
        }
        if (shoppingNun == 0) {
            mNumTv.setVisibility(View.GONE);
        } else {
            mNumTv.setVisibility(View.VISIBLE);
            mNumTv.setText(shoppingNun + "");
        }
        // Asynchronous: the pages appear only when the success callback runs.
        getShoppingTitle();

        initListener();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_shopping;
    }

    private void setTabLayout() {
        TablayoutFragmentAdapter adapter = new TablayoutFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(adapter);
        // Keeps one page on each side of the current one alive, so neighbouring fragments are not
        // recreated on every swipe.
        mViewPager.setOffscreenPageLimit(1);

        // Runs after setAdapter so the tabs can be filled from the adapter's titles.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    //创建Frgament
    private void setFragment() {
        // Appends one fragment per title in the same order as titles, so page i of the adapter
        // matches title i; calling it twice would append a second set.
        for (int i = 0; i < titles.size(); i++) {

            ShoppingNewFragment fragment = ShoppingNewFragment.newInstance(titles.get(i).getUuid(),true);
            fragments.add(fragment);
        }
    }

    //获取标题数据
    private void getShoppingTitle() {
        // The path ends with the supplierCode saved in preferences (an empty string when none is
        // stored) followed by a fixed segment.
        String url = "http://www.server.example/timer/goods/title/findParentTitle/" +
                SpUtil.getInstance(mContext).getSpString("supplierCode", "") + "/2";
        EasyRequestUtil<ShoppingTitleListMode> easyRequestUtil = new EasyRequestUtil<>();
        easyRequestUtil.requestData(url, new OnSuccessCallback<ShoppingTitleListMode>() {
            @Override
            public void success(ShoppingTitleListMode shoppingTitleListMode) {
                // setFragment and setTabLayout both read titles, so it has to be assigned before
                // they run.
                titles = shoppingTitleListMode.getData();
                setFragment();
                setTabLayout();
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                // On failure no pages are built, and the exception message is shown as a long
                // toast.
                ToastUtil.showLongStrToast(ShoppingPointCardActivity.this, e.getMessage());
            }
        });
    }

    public void initListener() {
        imgTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //点击购物车
        mShoppingCarLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShoppingPointCardActivity.this, ShoppingCartDKActivity.class);
                startActivity(intent);
            }
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only SHOPPINGDKCODE is handled; other codes are ignored.
        switch (event.getCode()) {
            case AppConstant.SHOPPINGDKCODE:
                setGoodsNum();
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the badge on every return to this page, so a count that changed while another
        // page was in front is shown.
        setGoodsNum();
    }
    private void setGoodsNum() {
        GoodsBean disShopping = (GoodsBean) mCache.getAsObject(ShoppingActivity.CurrentCustomerId + "dk");

        if (disShopping != null) {
            shoppingNun = disShopping.getGoodsList().size();
        } else {
            shoppingNun = 0;
        }
        // Unlike initData this tests > 0; both reach the same result because a list size is never
        // negative.
        if (shoppingNun > 0) {
            mNumTv.setVisibility(View.VISIBLE);
            mNumTv.setText(shoppingNun + "");
        } else {
            mNumTv.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean haveEventBus() {
        return true;
    }

}
