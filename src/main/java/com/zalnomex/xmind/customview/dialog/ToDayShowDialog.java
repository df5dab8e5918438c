/*
 * Shows a popup with two server-loaded lists of entries, one per type, and a tab bar that switches
 * between them. The constructor inflates the layout, binds the views and the stored toggle, builds
 * the dialog, turns off refresh and load-more on both lists, and passes the two counts to
 * setTitle. setTitle attaches an adapter to each list, adds a tab for each positive count, shows
 * and fetches the matching list, then wires the pager and the tab listener. Tapping a row
 * dismisses the dialog and opens an edit screen filled from that row. The constructor does not
 * show the dialog, so the caller must call showDialog.
 */
package com.zalnomex.xmind.customview.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.base.BaseFragment;
import com.zalnomex.xmind.beans.AppointmentListData;
import com.zalnomex.xmind.beans.ReturnVisitAndBespeakVO;
import com.zalnomex.xmind.beans.ReturnVisitAndBespeakVOModel;
import com.zalnomex.xmind.beans.shopping.ShoppingTitleListData;
import com.zalnomex.xmind.ui.activity.workbench.EditAppointmentActivity;
import com.zalnomex.xmind.ui.activity.workbench.EditVisitActivity;
import com.zalnomex.xmind.ui.adapter.TablayoutFragmentAdapter;
import com.zalnomex.xmind.ui.adapter.ToDayShowAdapter;
import com.zalnomex.xmind.ui.fragment.ToDayShowFragment;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.SDUIUtil;
import com.zalnomex.xmind.utils.SpUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ToDayShowDialog {

    private LayoutInflater mInflater;
    private BaseActivity mContext;
    private int height;

    private View contentView;
    private Dialog dialog;
    private TextView mbtn;
    private ImageView iv;
    private LinearLayout ll;
    private List<BaseFragment> fragments = new ArrayList<>();
    private List<ShoppingTitleListData> titles = new ArrayList<>();
    /**
     * Backs mApplyListAdapter, the first list; getlist fills it with type 1, and goActivity reads
     * from it when the row type is 0.
     */
    private List<ReturnVisitAndBespeakVO> mToDayShowList = new ArrayList<>();
    /**
     * Backs mApplyListAdapter2, the second list; getlist fills it with type 2, and goActivity
     * reads from it for any other row type.
     */
    private List<ReturnVisitAndBespeakVO> mToDayShowList1 = new ArrayList<>();


    private XTabLayout mTabLayout;
    private ViewPager mViewPager;
    private FragmentManager fragmentManager;
    /**
     * 集合
     */
    private RecyclerView mRecyclerView;
    private RecyclerView mRecyclerView2;
    private ToDayShowAdapter mApplyListAdapter;
    private ToDayShowAdapter mApplyListAdapter2;
    private SmartRefreshLayout mSmartRefreshLayout;
    private SmartRefreshLayout mSmartRefreshLayout2;
    /**
     * Counts shown in the tab labels; setTitle also uses them to decide which tabs exist.
     */
    private int num1;
    private int num2;

    public ToDayShowDialog(BaseActivity context, FragmentManager fragmentManager, int num1, int num2) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        contentView = mInflater.inflate(R.layout.dialog_taday_layout, null);
        this.fragmentManager = fragmentManager;
        this.num1 = num1;
        this.num2 = num2;
        // findViewById has to run first: initDialog needs contentView, and the refresh-layout
        // setup and setTitle use the views it binds.
        findViewById();
        initDialog();

        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout2.setEnableLoadMore(false);
        mSmartRefreshLayout2.setEnableRefresh(false);

        setTitle(num1, num2);
    }

    private void initView() {
        showDialog();
    }

    private void initDialog() {
        dialog = new Dialog(mContext, R.style.MyDialog);
        dialog.setContentView(contentView);
        // This dialog closes on an outside touch, and its width is set to the screen width taken
        // from SDUIUtil.
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.menushow);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        layoutParams.width = SDUIUtil.getScreenWidth(mContext);

        window.setAttributes(layoutParams);

    }

    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dissDailog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void setTitle(int num1, int num2) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Each adapter gets its own backing list and a trailing 0 or 1. Clicks from either adapter
        // dismiss the dialog before goActivity chooses a list and a screen from the type it
        // receives.
        mApplyListAdapter = new ToDayShowAdapter(mContext, R.layout.layout_to_day_show_frag_list, mToDayShowList, 0);
        mRecyclerView.setAdapter(mApplyListAdapter);
        mApplyListAdapter.setOnToDayShowAdapterOnClickListener(new ToDayShowAdapter.OnToDayShowAdapterOnClickListener() {
            @Override
            public void onClick(int pos, int type) {
                dissDailog();
                goActivity(pos, type);
            }
        });

        mRecyclerView2.setLayoutManager(new LinearLayoutManager(mContext));
        mApplyListAdapter2 = new ToDayShowAdapter(mContext, R.layout.layout_to_day_show_frag_list, mToDayShowList1, 1);
        mRecyclerView2.setAdapter(mApplyListAdapter2);
        mApplyListAdapter2.setOnToDayShowAdapterOnClickListener(new ToDayShowAdapter.OnToDayShowAdapterOnClickListener() {
            @Override
            public void onClick(int pos, int type) {
                dissDailog();
                goActivity(pos, type);
            }
        });

        titles.clear();
        // Worked cases: num1=3, num2=0 adds one tab labelled with 3 and loads type 1; num1=0,
        // num2=5 adds only the second-label tab and loads type 2; both positive adds both tabs and
        // loads type 1 first. If neither count is positive, no tab is added and nothing is
        // fetched.
        if (num1 > 0 && num2 > 0) {
            ShoppingTitleListData title1 = new ShoppingTitleListData("待回访(" + num1 + ")", 0);
            titles.add(title1);

            ShoppingTitleListData title2 = new ShoppingTitleListData("待预约(" + num2 + ")", 1);
            titles.add(title2);

            mSmartRefreshLayout.setVisibility(View.VISIBLE);
            mSmartRefreshLayout2.setVisibility(View.GONE);

            getlist(1,mApplyListAdapter,mToDayShowList);
        } else if (num1 < 1 && num2 > 0) {
            ShoppingTitleListData title2 = new ShoppingTitleListData("待预约(" + num2 + ")", 1);
            titles.add(title2);
            mSmartRefreshLayout.setVisibility(View.GONE);
            mSmartRefreshLayout2.setVisibility(View.VISIBLE);

            getlist(2,mApplyListAdapter2,mToDayShowList1);
        } else if (num1 > 0 && num2 < 1) {
            ShoppingTitleListData title1 = new ShoppingTitleListData("待回访(" + num1 + ")", 0);
            titles.add(title1);
            mSmartRefreshLayout.setVisibility(View.VISIBLE);
            mSmartRefreshLayout2.setVisibility(View.GONE);
            getlist(1,mApplyListAdapter,mToDayShowList);
        }
        setFragment();
        setTabLayout();
        // Added after setTabLayout, so building the tabs does not fire it; the first load comes
        // from the branches above. Every selection fetches again, so switching tabs reloads the
        // list each time.
        mTabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull XTabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    mSmartRefreshLayout.setVisibility(View.VISIBLE);
                    mSmartRefreshLayout2.setVisibility(View.GONE);
                    getlist(1,mApplyListAdapter,mToDayShowList);
                } else {
                    mSmartRefreshLayout.setVisibility(View.GONE);
                    mSmartRefreshLayout2.setVisibility(View.VISIBLE);
                    getlist(2,mApplyListAdapter2,mToDayShowList1);
                }
            }

            @Override
            public void onTabUnselected(@NonNull XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(@NonNull XTabLayout.Tab tab) {

            }
        });
    }

    /**
     * Shows the activity's progress dialog, then GETs the list with type appended to the path and
     * an empty parameter map. Both callbacks hide the progress first. On code 0 the given list is
     * refilled and the given adapter refreshed, so callers must pass a matching list and adapter
     * pair. A non-zero code shows the server message as a long toast.
     */
    private void getlist(int type,ToDayShowAdapter adapter,List<ReturnVisitAndBespeakVO> list) {
        mContext.showDialog();

        HashMap<String, Object> params = new HashMap<>();
        String url = "https://api.example/timer/operation-server/returnVisit/getReturnVisitAndBespeakVOList/" + type;
        EasyRequestUtil<ReturnVisitAndBespeakVOModel> easyRequestUtil = new EasyRequestUtil<>();
        easyRequestUtil.requestGetData(url, params, new OnSuccessCallback<ReturnVisitAndBespeakVOModel>() {
            @Override
            public void success(ReturnVisitAndBespeakVOModel result) {
                mContext.dismissProgressDialog();
                if (result.getCode() == 0) {
                    // The list is cleared and refilled in place because the adapter was built on
                    // this same list object.
                    list.clear();
                    list.addAll(result.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showLongStrToast(mContext, result.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                mContext.dismissProgressDialog();
                ToastUtil.showShortServerToast(mContext);
            }
        });
    }

    private void setTabLayout() {
        final TablayoutFragmentAdapter mAdapter = new TablayoutFragmentAdapter(fragmentManager, fragments, titles);
        // The pager lives in the dialog window, so its pages are plain empty views; titles come from mAdapter.
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The page count follows titles, so when only one count is positive there is a
                // single page and a single tab.
                return titles.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mAdapter.getPageTitle(position);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        // There are at most two pages, so a limit of 2 keeps both blank pages alive.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void setFragment() {
        // One fragment per title keeps the fragment list the same length as the titles handed to
        // the title adapter; setTitle calls this only after titles is filled.
        fragments.clear();
        for (int i = 0; i < titles.size(); i++) {
            ToDayShowFragment fragment = new ToDayShowFragment();
            fragments.add(fragment);
        }
    }

    private void findViewById() {
        mViewPager = (ViewPager) contentView.findViewById(R.id.frag_report_form_layout_viewPager);
        mTabLayout = (XTabLayout) contentView.findViewById(R.id.frag_report_form_layout_tabLayout);
        mRecyclerView = (RecyclerView) contentView.findViewById(R.id.recycler);
        mSmartRefreshLayout = (SmartRefreshLayout) contentView.findViewById(R.id.refreshLayout);
        mRecyclerView2 = (RecyclerView) contentView.findViewById(R.id.recycler2);
        mSmartRefreshLayout2 = (SmartRefreshLayout) contentView.findViewById(R.id.refreshLayout2);
        mbtn = (TextView) contentView.findViewById(R.id.dialog_taday_layout_btn_tv);
        iv = (ImageView) contentView.findViewById(R.id.dialog_taday_layout_iv);
        ll = (LinearLayout) contentView.findViewById(R.id.dialog_taday_layout_ll);

        // The stored jinritixing flag chooses the toggle icon when the dialog opens. Tapping ll
        // flips it: switching off stores false and an empty jinritixingdata, and switching on
        // stores true and today's date in yyyy-MM-dd form.
        if (SpUtil.getInstance(mContext).getBooleanValue("jinritixing", false)) {
            iv.setImageResource(R.mipmap.huifan1);
        } else {
            iv.setImageResource(R.mipmap.weixuanzhongjinri);
        }
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SpUtil.getInstance(mContext).getBooleanValue("jinritixing", false)) {
                    iv.setImageResource(R.mipmap.weixuanzhongjinri);
                    SpUtil.getInstance(mContext).putBooleanValue("jinritixing", false);
                    SpUtil.getInstance(mContext).saveSpString("jinritixingdata", "");
                } else {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = new Date(System.currentTimeMillis());
                    SpUtil.getInstance(mContext).putBooleanValue("jinritixing", true);
                    SpUtil.getInstance(mContext).saveSpString("jinritixingdata", format.format(date));
                    iv.setImageResource(R.mipmap.huifan1);
                }

            }
        });

        // This button only closes the dialog; the toggle keeps whatever was last saved.
        mbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissDailog();
            }

        });
    }

    private void goActivity(int position, int type) {
        // Type 0 marks the visit editor as editing and passes it the entry from the first list as
        // an extra. Any other type builds an appointment with bespeak type "1", the customer's id
        // and name from the second list, and blank staff, relation, date and time fields, then
        // passes it in a bundle under "Appointment". position must be in range for the list that
        // matches type.
        if (type == 0) {
            EditVisitActivity.isEdit = true;
            Intent intent = new Intent(mContext, EditVisitActivity.class);
            intent.putExtra("ReturnVisitAndBespeakVO", mToDayShowList.get(position));
            mContext.startActivity(intent);

        } else {
            AppointmentListData appointmentListData = new AppointmentListData();
            appointmentListData.setBespeakType("1");
            appointmentListData.setCustomerUuid(mToDayShowList1.get(position).getCustomerUuid());
            appointmentListData.setStoreStaffName("");
            appointmentListData.setRelationUuid("");
            appointmentListData.setDate("");
            appointmentListData.setTime("");
            appointmentListData.setCustomerName(mToDayShowList1.get(position).getCustomerName());
            appointmentListData.setRelationName("");
            EditAppointmentActivity.isEdit = true;
            Bundle bundle = new Bundle();
            bundle.putSerializable("Appointment", appointmentListData);
            Intent intent2 = new Intent(mContext, EditAppointmentActivity.class);
            intent2.putExtra("Appointment", bundle);
            mContext.startActivity(intent2);
        }
    }

}
