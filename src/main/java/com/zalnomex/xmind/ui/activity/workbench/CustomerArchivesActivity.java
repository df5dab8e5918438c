/*
 * Shows the customer-archive screen: a title bar whose search icon opens
 * SelectArchivesCustomersActivity, a head count fetched from the backend, and five tabs, each a
 * CustomerArchivesFragment for one member category. initData builds the title list first, starts
 * the count request, then builds one fragment per title and finally hands both lists to a
 * TablayoutFragmentAdapter behind the ViewPager and tab strip. The titles and fragments lists are
 * filled in step, so index i of one matches index i of the other.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.base.BaseFragment;
import com.zalnomex.xmind.beans.ResponseNoModel;
import com.zalnomex.xmind.beans.shopping.ShoppingTitleListData;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.TablayoutFragmentAdapter;
import com.zalnomex.xmind.ui.fragment.CustomerArchivesFragment;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import java.util.ArrayList;
import java.util.List;

public class CustomerArchivesActivity extends BaseActivity {
    @BindView(R.id.act_title)
    MyTitleView actTitle;
    @BindView(R.id.activity_customer_archives_num_people)
    TextView mNumPeople;
    @BindView(R.id.activity_customer_archives_tabLayout)
    XTabLayout mTabLayout;
    @BindView(R.id.activity_customer_archives_viewPager)
    ViewPager mViewPager;

    /**
     * Filled by setFragment in the same order as titles, one fragment per title.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private List<ShoppingTitleListData> titles = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_archives;
    }

    @Override
    public boolean haveEventBus() {
        return false;
    }

    @Override
    public void initData() {
        actTitle.setTitle("客户档案");
        actTitle.getSearchIv().setImageResource(R.mipmap.shousuo_h);
        actTitle.getSearchIv().setVisibility(View.VISIBLE);
        actTitle.getSearchIv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the static flag on EditAppointmentActivity to false;
                // CustomerArchivesCardFlowActivity sets the same flag to true before opening the
                // editor, so whichever screen ran last decides its value.
                EditAppointmentActivity.isEdit = false;
                Intent intent = new Intent(CustomerArchivesActivity.this, SelectArchivesCustomersActivity.class);
                startActivity(intent);
            }
        });
        // Order matters: setFragment reads titles, so setTitle must run first, and setTabLayout
        // needs both lists filled; getNum only starts an asynchronous request and does not block
        // the rest.
        setTitle();
        getNum();
        setFragment();
        setTabLayout();

    }

    private void setTitle() {
        // Each entry pairs a tab label with a numeric type, 1 to 5, which setFragment passes on to
        // its fragment.
        ShoppingTitleListData bean = new ShoppingTitleListData("活跃会员",1);
        titles.add(bean);
        bean = new ShoppingTitleListData("生日会员",2);
        titles.add(bean);
        bean = new ShoppingTitleListData("M1会员",3);
        titles.add(bean);
        bean = new ShoppingTitleListData("M3会员",4);
        titles.add(bean);
        bean = new ShoppingTitleListData("M6会员",5);
        titles.add(bean);


    }

    private void setTabLayout() {
        TablayoutFragmentAdapter mAdapter = new TablayoutFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(mAdapter);
        // A limit of 6 exceeds the four neighbours any of the five pages can have, so every
        // fragment stays alive once created.
        mViewPager.setOffscreenPageLimit(6);
        mTabLayout.setupWithViewPager(mViewPager);

    }

    private void setFragment() {
        for (int i = 0; i < titles.size(); i++) {
            // The int type becomes a string argument, for example type 3 becomes "3".
            CustomerArchivesFragment customerArchivesFragment = CustomerArchivesFragment.newInstance(titles.get(i).getType()+"");
            fragments.add(customerArchivesFragment);
        }

    }

    private void getNum() {
        new EasyRequestUtil<ResponseNoModel>().requestData("http://www.backend.example/timer/system/app/custInf/getStoreCount", new OnSuccessCallback<ResponseNoModel>() {
            @Override
            public void success(ResponseNoModel mData) {

                // Runs when the count request succeeds; the returned data is shown followed by a
                // unit suffix.
                mNumPeople.setText(mData.getData() + "人");

            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                ToastUtil.showLongStrToast(CustomerArchivesActivity.this, e.getMessage());
            }
        });
    }
}
