/*
 * Shows one operation record for a customer. initData reads the customer details from the
 * launching Intent, fills the header with the phone number masked, and requests the record detail
 * by id. The response picks the layout: with fewer than two unit groups, the units go into a
 * RecyclerView; otherwise each group gets a fragment in a ViewPager that two tab bars both follow.
 * In the paged case, the header container's measured height becomes the scroll threshold for
 * showing rl, and a 100 ms timer settles tab visibility after the pages are built.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.os.Build;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.base.BaseFragment;
import com.zalnomex.xmind.beans.AppOperationSheetDetailVO;
import com.zalnomex.xmind.beans.AppOperationSheetDetailVOModel;
import com.zalnomex.xmind.beans.OperationSheetDetailItemVO;
import com.zalnomex.xmind.beans.OperationSheetUnitVO;
import com.zalnomex.xmind.customview.AutoHeightViewPager;
import com.zalnomex.xmind.customview.JudgeNestedScrollView;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.TablayoutFragmentSerevr1Adapter;
import com.zalnomex.xmind.ui.adapter.TechnologicalProcess1Adapter;
import com.zalnomex.xmind.ui.fragment.NewCustomerArchivesTreatmentFragment;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ImageUrlUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class NewCustomerArchivesTreatmentActivity extends BaseActivity {
    @BindView(R.id.act_shopping_tabLayout)
    XTabLayout mTabLayout;
    @BindView(R.id.act_shopping_tabLayout1)
    XTabLayout mTabLayout1;
    @BindView(R.id.act_shopping_viewPager)
    AutoHeightViewPager mViewPager;
    @BindView(R.id.act_check_operation_details_img_head)
    CircleImageView mImgHead;
    @BindView(R.id.act_check_operation_details_name_tv)
    TextView mNameTv;
    @BindView(R.id.act_check_operation_details_phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.act_check_operation_details_com_tv)
    TextView mComTv;
    @BindView(R.id.act_check_operation_details_ll)
    LinearLayout ll;
    @BindView(R.id.act_check_operation_details_recyclerviewll)
    LinearLayout recyclerviewLl;
    @BindView(R.id.act_shopping_tabLayout_rl)
    LinearLayout rl;
    @BindView(R.id.act_check_operation_details_scrollview)
    JudgeNestedScrollView mNestedScrollView;
    @BindView(R.id.act_title)
    MyTitleView mTitle;
    @BindView(R.id.act_check_operation_details_recyclerview)
    RecyclerView mRecycler;
    private String mServerNameShow;
    private String name;
    private String phone;
    private AppOperationSheetDetailVO mAppOperationSheetDetailVO;
    private String seePath;
    /**
     * initData replaces this with the "id" extra, which is null when the Intent lacks it. The
     * value is appended to the detail request URL.
     */
    private String id = "0";
    /**
     * In the single-group case, units are appended here and the adapter is given this same list.
     */
    private List<OperationSheetUnitVO> list = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * getShoppingTitle replaces this with the response's group list. It is passed to the pager
     * adapter index by index alongside the fragments built from it.
     */
    private List<OperationSheetDetailItemVO> titles = new ArrayList<>();

    /**
     * API 23 is required because the success callback installs a View.OnScrollChangeListener.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initData() {
        mTitle.setTitle("操作记录");
        id = getIntent().getStringExtra("id");
        mServerNameShow = getIntent().getStringExtra("ServerNameShow");
        name = getIntent().getStringExtra("name");
        phone = getIntent().getStringExtra("phone");
        seePath = getIntent().getStringExtra("seePath");
        ImageUrlUtil.intoImage(this, mImgHead, seePath);
        // Keeps the first three and last four digits of an 11-digit run, for example "12345678901"
        // becomes "123****8901". Text without such a run is left unchanged.
        phone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        mNameTv.setText(name);
        mPhoneTv.setText(phone);
        mComTv.setText(mServerNameShow);
        getData();
    }

    private void getData() {
        String url = "http://server.example/timer/operation-server/operation/getOperationSheetDetailPCVoByOperationSheetUuid/" + id;
        EasyRequestUtil<AppOperationSheetDetailVOModel> requestUtil = new EasyRequestUtil<>();
        requestUtil.requestGETData(url, new OnSuccessCallback<AppOperationSheetDetailVOModel>() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void success(AppOperationSheetDetailVOModel appOperationSheetDetailVOModel) {
                dismissProgressDialog();
                // Code 0 means success. Any other code shows the server's message as a long toast
                // and leaves the views as they are.
                if (appOperationSheetDetailVOModel.getCode() == 0) {
                    mAppOperationSheetDetailVO = appOperationSheetDetailVOModel.getData();
                    // The group count picks the layout: one group fills the RecyclerView and hides
                    // the tab and pager views, while two or more go to the tabbed pager.
                    if (mAppOperationSheetDetailVO.getUnitDetailList().size() < 2) {
                        list.addAll(mAppOperationSheetDetailVO.getUnitDetailList().get(0).getUnitList());
                        mRecycler.setLayoutManager(new LinearLayoutManager(NewCustomerArchivesTreatmentActivity.this));
                        mTechnologicalProcessAdapter = new TechnologicalProcess1Adapter(NewCustomerArchivesTreatmentActivity.this, R.layout.adtaper_customer_archives_treatment_layout, list);
                        mRecycler.setAdapter(mTechnologicalProcessAdapter);
                        recyclerviewLl.setVisibility(View.VISIBLE);
                        mTabLayout.setVisibility(View.GONE);
                        rl.setVisibility(View.GONE);
                        mViewPager.setVisibility(View.GONE);
                    } else {
                        getShoppingTitle(mAppOperationSheetDetailVO.getUnitDetailList());
                        // ll's height is known only after a layout pass. The listener removes
                        // itself so it runs once, and until then hight keeps its default of 180.
                        ll.getViewTreeObserver().addOnGlobalLayoutListener(
                                new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        ll.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                        hight = ll.getHeight();
                                    }
                                });
                        mNestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                            @Override
                            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                                // With hight at 600, scrollY 599 keeps rl hidden and 600 shows it.
                                // mTabLayout stays visible either way.
                                if (scrollY < hight) {
                                    mTabLayout.setVisibility(View.VISIBLE);
                                    rl.setVisibility(View.GONE);
                                } else {
                                    mTabLayout.setVisibility(View.VISIBLE);
                                    rl.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    }

                } else {
                    ToastUtil.showLongStrToast(NewCustomerArchivesTreatmentActivity.this, appOperationSheetDetailVOModel.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                ToastUtil.showShortServerToast(NewCustomerArchivesTreatmentActivity.this);
            }
        });

    }

    /**
     * Both tab bars are attached to the same pager, so each reflects the current page. This must
     * run after setFragment has filled fragments.
     */
    private void setTabLayout() {
        TablayoutFragmentSerevr1Adapter adapter = new TablayoutFragmentSerevr1Adapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(adapter);
        // Keeps one page on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(1);
        mTabLayout1.setupWithViewPager(mViewPager);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void setFragment() {
        // Each fragment gets its group's units, the pager and its index, in the same order as
        // titles.
        for (int i = 0; i < titles.size(); i++) {
            NewCustomerArchivesTreatmentFragment baseFragment = NewCustomerArchivesTreatmentFragment.newInstance(titles.get(i).getUnitList(), mViewPager, i);
            fragments.add(baseFragment);

        }
    }

    TechnologicalProcess1Adapter mTechnologicalProcessAdapter;
    /**
     * The steps run in this order: store the groups, build the fragments, attach the adapter, set
     * visibility, then start the timer whose finish makes mTabLayout visible.
     */
    private void getShoppingTitle(List<OperationSheetDetailItemVO> list) {
        titles = list;
        setFragment();
        setTabLayout();
        recyclerviewLl.setVisibility(View.GONE);
        rl.setVisibility(View.GONE);
        mTabLayout.setVisibility(View.GONE);
        mViewPager.setVisibility(View.VISIBLE);
        timerStart();
    }

    /**
     * 格式化时间
     *
     * @param millisecond 毫秒
     * @return 00:00
     */
    public String formatTime(long millisecond) {
        // Integer division drops the sub-second part. For example, 125999 ms gives 125 s, minute 2
        // and second 5, which formats as "02:05". Minutes are not folded into hours, so 3,600,000
        // ms gives "60:00".
        long totalSeconds = millisecond / 1000;
        int minute = (int) (totalSeconds / 60);
        int second = (int) (totalSeconds % 60);
        if (minute < 10) {
            if (second < 10) {
                return "0" + minute + ":0" + second;
            } else {
                return "0" + minute + ":" + second;
            }
        } else {
            if (second < 10) {
                return "" + minute + ":0" + second;
            } else {
                return "" + minute + ":" + second;
            }
        }
    }

    /**
     * Scroll threshold in pixels for showing rl. It is overwritten by ll's measured height once
     * layout completes.
     */
    int hight = 180;
    /**
     * A one-shot 100 ms countdown with a single tick interval. Only onFinish acts: it hides rl and
     * shows mTabLayout after the pager setup in getShoppingTitle.
     */
    private CountDownTimer timer = new CountDownTimer(100, 100) {
        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            rl.setVisibility(View.GONE);
            mTabLayout.setVisibility(View.VISIBLE);
            timerCancel();
        }
    };

    public void timerCancel() {
        timer.cancel();
    }

    public void timerStart() {
        timer.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_customer_archives_treatment;
    }

    @Override
    public boolean haveEventBus() {
        return false;
    }
}
