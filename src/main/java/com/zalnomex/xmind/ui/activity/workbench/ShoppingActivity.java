/*
 * Shows a tabbed shop screen and a badge with the number of goods in the current customer's cart.
 * initData reads the "title" extra, sets the badge from the cache, starts the title request and
 * wires the click listeners. On success, the fetched titles become one ShoppingFragment each, and
 * only then is the pager adapter built over both lists. The badge is refreshed on every onResume
 * and on each MessageEvent carrying SHOPPINGCODE. The static CurrentCustomerId is the cache key
 * for the cart and is read by ShoppingCartActivity too, so both screens show the same cart.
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
import com.zalnomex.xmind.ui.fragment.ShoppingFragment;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.SpUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShoppingActivity extends BaseActivity {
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

    String title;
    /**
     * Static, so whatever sets it chooses the cart that this screen and ShoppingCartActivity both
     * load from mCache.
     */
    public static String CurrentCustomerId = "";

    @Override
    public int getLayoutId() {
        return R.layout.act_shopping;
    }

    @Override
    public boolean haveEventBus() {
        return true;
    }

    private  List<BaseFragment> fragments = new ArrayList<>();
    private List<ShoppingTitleListData> titles = new ArrayList<>();
    /**
     * Cart item count last read from the cache; only drives the mNumTv badge.
     */
    private int shoppingNun = 0;

    @Override
    public void initData() {
        // The caller must pass a non-null "title" extra, because getShoppingTitle and setFragment
        // call equals on it.
        title = getIntent().getStringExtra("title");
        tvTopTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShoppingActivity.this, SearchShopActivity.class);
                startActivity(intent);
            }
        });

        // A missing cached GoodsBean counts as an empty cart, and a count of zero hides the badge;
        // setGoodsNum repeats the same rule.
        GoodsBean goodsBean = (GoodsBean) mCache.getAsObject(CurrentCustomerId);
        if (goodsBean != null) {
            shoppingNun = goodsBean.getGoodsList().size();
        } else {
            shoppingNun = 0;
        }
        if (shoppingNun == 0) {
            mNumTv.setVisibility(View.GONE);
        } else {
            mNumTv.setVisibility(View.VISIBLE);
            mNumTv.setText(""+shoppingNun);
        }

        getShoppingTitle();
        initListener();
    }

    /**
     * 初始化 tablayout
     */
    private void setTabLayout() {
        // Must run after setFragment, since the adapter pairs the fragments list with titles by
        // position.
        TablayoutFragmentAdapter adapter = new TablayoutFragmentAdapter(getSupportFragmentManager(),fragments,titles);
        mViewPager.setAdapter(adapter);
        // Keeps one page on each side of the current one alive in the pager.
        mViewPager.setOffscreenPageLimit(1);
        mTabLayout.setupWithViewPager(mViewPager);
    }


    private void setFragment() {
        // Builds one fragment per title in the same order, so tab i shows fragment i. For the "商城"
        // title every flag is false; otherwise only type 2 gets true. For example, types [1, 2]
        // give flags [false, true].
        for (int i=0; i<titles.size(); i++) {
            ShoppingFragment shoppingFragment;
            if (title.equals("商城")) {
                shoppingFragment = ShoppingFragment.newInstance(titles.get(i).getUuid(), false);
                fragments.add(shoppingFragment);
            } else {
                if (titles.get(i).getType() == 2) {
                    shoppingFragment = ShoppingFragment.newInstance(titles.get(i).getUuid(), true);
                } else {
                    shoppingFragment = ShoppingFragment.newInstance(titles.get(i).getUuid(), false);
                }
                fragments.add(shoppingFragment);
            }
        }
    }


    private void getShoppingTitle() {
        String supplierCode = SpUtil.getInstance(mContext).getSpString("supplierCode", "");
        String strUrl = "";
        // The last path segment picks the title set: 1 for "商城", 2 for any other title;
        // supplierCode comes from SharedPreferences and defaults to "".
        if (title.equals("商城")) {
            strUrl = "http://www.shop.example/timer/goods/title/findParentTitle/" + supplierCode + "/1";
        } else {
            strUrl = "http://www.shop.example/timer/goods/title/findParentTitle/" + supplierCode + "/2";
        }

        new EasyRequestUtil<ShoppingTitleListMode>().requestData(strUrl, new OnSuccessCallback<ShoppingTitleListMode>() {
            @Override
            public void success(ShoppingTitleListMode shoppingTitleListMode) {
                // Replaces the list object, so the adapter must be created after this point to see
                // the new titles.
                titles = shoppingTitleListMode.getData();
                setFragment();
                setTabLayout();
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                // On failure the message is shown as a long toast and no tabs are built.
                ToastUtil.showLongStrToast(ShoppingActivity.this, e.getMessage());
            }
        });
    }


    public void initListener() {
        imgTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mShoppingCarLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShoppingActivity.this, ShoppingCartActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Delivered on the main thread because setGoodsNum changes mNumTv.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getCode() == AppConstant.SHOPPINGCODE) {
            setGoodsNum();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the cart on each return to this screen, such as after items were removed in
        // ShoppingCartActivity.
        setGoodsNum();
    }


    private void setGoodsNum() {
        GoodsBean goodsBean = (GoodsBean) mCache.getAsObject(CurrentCustomerId);
        if (goodsBean != null) {
            shoppingNun = goodsBean.getGoodsList().size();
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
}
