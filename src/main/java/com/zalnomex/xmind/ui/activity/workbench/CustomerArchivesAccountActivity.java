/*
 * Shows one customer's accounts in four sections (equity, point cards, remainder items and
 * month/quarter/year cards) plus a coupon count, each filled by its own HTTP request started from
 * initData. Every section keeps a full list and a preview list of its first two entries at most.
 * The preview RecyclerView shows by default, and a load makes the expand row visible when the full
 * list has more than two entries. onViewClicked then swaps in the full RecyclerView, and
 * setMoreIvBg collapses the other sections while the isMoreOpen flags track the open one. Tapping
 * an entry opens CustomerArchivesCardFlowActivity with a type code from 1 to 4 naming its section.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.CustAccountModel;
import com.zalnomex.xmind.beans.CustAccountVOData;
import com.zalnomex.xmind.beans.CustAccountVOModel;
import com.zalnomex.xmind.beans.CustServerItemAppVo;
import com.zalnomex.xmind.beans.CustServerItemAppVoModel;
import com.zalnomex.xmind.beans.ResponseNumModel;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.EquityAccountAdapter;
import com.zalnomex.xmind.ui.adapter.PointCardAccountAdapter;
import com.zalnomex.xmind.ui.adapter.RemainderAccountAdapter;
import com.zalnomex.xmind.ui.adapter.UserCardAccountAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ImageUrlUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The overrides getLayoutId, haveEventBus and initData are this screen's hooks into BaseActivity;
 * all setup and loading starts in initData.
 */
public class CustomerArchivesAccountActivity extends BaseActivity {

    /**
     * Header views: the title bar, a round avatar loaded from seePath, and a label holding the
     * name and the masked phone.
     */
    @BindView(R.id.act_title)
    MyTitleView actTitle;
    @BindView(R.id.act_operation_img_head)
    CircleImageView amImgHead;
    @BindView(R.id.act_operation_name_tv)
    TextView mNameTv;

    /**
     * Section 1, equity. Each of the four sections repeats this trio: a no-data label, a preview
     * RecyclerView whose name ends in one digit and shows at most two entries, and a full
     * RecyclerView whose name ends in a doubled digit and shows them all.
     */
    @BindView(R.id.activity_customer_archives_no_data_tv1)
    TextView mNoDataTv1;
    @BindView(R.id.activity_customer_archives_account_recyclerview1)
    RecyclerView mRecyclerview1;
    @BindView(R.id.activity_customer_archives_account_recyclerview11)
    RecyclerView mRecyclerview11;

    @BindView(R.id.activity_customer_archives_no_data_tv2)
    TextView mNoDataTv2;
    @BindView(R.id.activity_customer_archives_account_recyclerview2)
    RecyclerView mRecyclerview2;
    @BindView(R.id.activity_customer_archives_account_recyclerview22)
    RecyclerView mRecyclerview22;

    @BindView(R.id.activity_customer_archives_no_data_tv3)
    TextView mNoDataTv3;
    @BindView(R.id.activity_customer_archives_account_recyclerview3)
    RecyclerView mRecyclerview3;
    @BindView(R.id.activity_customer_archives_account_recyclerview33)
    RecyclerView mRecyclerview33;

    @BindView(R.id.activity_customer_archives_no_data_tv4)
    TextView mNoDataTv4;
    @BindView(R.id.activity_customer_archives_account_recyclerview4)
    RecyclerView mRecyclerview4;
    @BindView(R.id.activity_customer_archives_account_recyclerview44)
    RecyclerView mRecyclerview44;

    /**
     * Coupon card: tapping it opens the coupon screen, and mNumTv shows the count returned by
     * getReduceCouponNum.
     */
    @BindView(R.id.activity_customer_archives_account_coupon_cardview)
    CardView mCardView;
    @BindView(R.id.activity_customer_archives_account_num_tv)
    TextView mNumTv;
    @BindView(R.id.activity_customer_archives_account_more_ll)
    LinearLayout mMoreLL1;
    @BindView(R.id.activity_customer_archives_account_more_ll2)
    LinearLayout mMoreLL2;
    @BindView(R.id.activity_customer_archives_account_more_ll3)
    LinearLayout mMoreLL3;
    @BindView(R.id.activity_customer_archives_account_more_ll4)
    LinearLayout mMoreLL4;

    /**
     * Labels inside the expand rows, switched between the view-all and collapse texts, each with a
     * down or up arrow.
     */
    @BindView(R.id.activity_customer_archives_account_more_tv1)
    TextView mMore1Tv;
    @BindView(R.id.activity_customer_archives_account_more_tv2)
    TextView mMore2Tv;
    @BindView(R.id.activity_customer_archives_account_more_tv3)
    TextView mMore3Tv;
    @BindView(R.id.activity_customer_archives_account_more_tv4)
    TextView mMore4Tv;

    /**
     * Read once from the launching intent in initData; id is the customer uuid sent as custUuid
     * with every request and forwarded to the detail screens.
     */
    private String id, name, phone, seePath;

    /**
     * Equity section state: the adapter without a suffix and mEquityLists drive the preview, and
     * the adapter ending in 1 and mEquityListsAll drive the full list. The load callback refills
     * the All list and rebuilds the preview from its first two entries, so the preview is always a
     * prefix of the All list.
     */
    EquityAccountAdapter mEquityAccountAdapter, mEquityAccountAdapter1;
    List<CustAccountVOData> mEquityListsAll = new ArrayList<>();
    List<CustAccountVOData> mEquityLists = new ArrayList<>();

    /**
     * Point-card section, with the same preview/full pairing; its All list never holds more than
     * one entry because getCustAccount wraps a single account.
     */
    PointCardAccountAdapter mPointCardAccountAdapter, mPointCardAccountAdapter1;
    List<CustAccountVOData> mPointCardListsAll = new ArrayList<>();
    List<CustAccountVOData> mPointCardLists = new ArrayList<>();

    /**
     * Remainder-item section, with the same pairing, filled by getCustServerItemVoList using type
     * 1.
     */
    RemainderAccountAdapter mRemainderAccountAdapter, mRemainderAccountAdapter1;
    List<CustServerItemAppVo> mRemainderListsAll = new ArrayList<>();
    List<CustServerItemAppVo> mRemainderLists = new ArrayList<>();

    /**
     * Month/quarter/year card section, with the same pairing, filled by getCustServerItemList
     * using type 2.
     */
    UserCardAccountAdapter mUserCardAccountAdapter, mUserCardAccountAdapter1;
    List<CustServerItemAppVo> mUserCardLists = new ArrayList<>();
    List<CustServerItemAppVo> mUserCardListsAll = new ArrayList<>();

    /**
     * True while the matching section shows its full list. setMoreIvBg recomputes all four from
     * the RecyclerView it expands, so after any expand at most one is true.
     */
    private boolean isMoreOpen1 = false, isMoreOpen2 = false, isMoreOpen3 = false, isMoreOpen4 = false;

    /**
     * Order matters. The intent extras are read first because the requests and click listeners use
     * id and name. All four adapters are attached before any request starts, so each success
     * callback finds its adapter already set.
     */
    @Override
    public void initData() {
        actTitle.setTitle("账户信息");

        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        phone = getIntent().getStringExtra("phone");
        seePath = getIntent().getStringExtra("seePath");

        // Masks the middle four of eleven consecutive digits, so 13812345678 becomes 138****5678,
        // and a string without eleven digits in a row passes through unchanged. phone must be
        // present in the intent, since replaceAll is called on it directly.
        String regex = "(\\d{3})\\d{4}(\\d{4})";
        phone = phone.replaceAll(regex, "$1****$2");

        mNameTv.setText(name + " " + phone);

        ImageUrlUtil.intoImage(this, amImgHead, seePath);
        setEquityAccountAdapter();
        setPointCardAccountAdapter();
        setRemainderAccountAdapter();
        setUserCardAccountAdapter();

        // The coupon card's listener is set here in code, unlike the expand rows, and it passes
        // only the customer id to the coupon screen.
        mCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CustomerArchivesAccountActivity.this, CustomerArchivesCouponActivity.class);

                intent.putExtra("id", id);
                startActivity(intent);
            }
        });

        // Five independent requests; each success callback writes only its own section's lists and
        // views, so the order in which they complete does not change the result. A failed request
        // shows its exception message in a long toast and leaves its section as it was.
        getAccountList();
        getCustAccount();
        getReduceCouponNum();
        getCustServerItemList();
        getCustServerItemVoList();


    }

    /**
     * Sets up the month/quarter/year card section. Both RecyclerViews get a vertical
     * LinearLayoutManager, one adapter serves the preview list and one the full list, and each
     * adapter gets a click listener that opens the flow screen with type 4.
     */
    private void setUserCardAccountAdapter() {
        mRecyclerview4.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview44.setLayoutManager(new LinearLayoutManager(this));

        mUserCardAccountAdapter = new UserCardAccountAdapter(this, R.layout
                .adapter_customer_archives_account_list_layout, mUserCardLists);

        mUserCardAccountAdapter1 = new UserCardAccountAdapter(this, R.layout
                .adapter_customer_archives_account_list_layout, mUserCardListsAll);

        mRecyclerview4.setAdapter(mUserCardAccountAdapter);
        mRecyclerview44.setAdapter(mUserCardAccountAdapter1);

        // Both listeners send the same extras and differ only in the list they read from; id is
        // the entry's server uuid and com carries the whole entry.
        mUserCardAccountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Positions at or past the end of the backing list are ignored, so the get calls
                // below cannot throw IndexOutOfBoundsException.
                if (position < mUserCardLists.size()) {

                    Intent intent = new Intent(CustomerArchivesAccountActivity.this, CustomerArchivesCardFlowActivity.class);

                    intent.putExtra("id", mUserCardLists.get(position).getServerUuid());
                    intent.putExtra("custUuid", id);

                    // Passing the entry object through putExtra requires its class to be
                    // Serializable or Parcelable.
                    intent.putExtra("com", mUserCardLists.get(position));
                    intent.putExtra("type", 4);
                    intent.putExtra("title", "月/季/年卡流水");
                    startActivity(intent);
                }
            }
        });

        mUserCardAccountAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (position < mUserCardListsAll.size()) {

                    Intent intent = new Intent(CustomerArchivesAccountActivity.this, CustomerArchivesCardFlowActivity.class);

                    intent.putExtra("id", mUserCardListsAll.get(position).getServerUuid());
                    intent.putExtra("com", mUserCardListsAll.get(position));
                    intent.putExtra("custUuid", id);

                    intent.putExtra("type", 4);
                    intent.putExtra("title", "月/季/年卡流水");
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 月/季/年卡列表
     */
    private void getCustServerItemList() {
        // Uses the same endpoint as getCustServerItemVoList, and the type parameter selects the
        // set: 2 here for period cards, 1 there for remainder items.
        EasyRequestUtil mEasyRequestUtil = new EasyRequestUtil<>();

        Map<String, Object> map = new HashMap<>();
        map.put("type", "2");
        map.put("custUuid", id);

        mEasyRequestUtil.requestGetData("http://www.server.example/timer/operation-server/custServer/getCustServerItemVoList",
                map, new OnSuccessCallback<CustServerItemAppVoModel>() {

                    @Override
                    public void success(CustServerItemAppVoModel mData) {

                        // Refresh sequence shared by all four loaders: replace the full list,
                        // empty the preview, collapse the section to its preview RecyclerView,
                        // then rebuild the preview.
                        mUserCardListsAll.clear();
                        mUserCardListsAll.addAll(mData.getData());
                        mUserCardLists.clear();

                        // Collapsing here shows the preview even if the section was expanded
                        // before this reload.
                        mRecyclerview44.setVisibility(View.GONE);
                        mRecyclerview4.setVisibility(View.VISIBLE);

                        // Example: 5 entries show the expand row and copy entries 0 and 1 into the
                        // preview; 2 entries hide the row and copy both; 0 entries show the
                        // no-data label instead.
                        if (mUserCardListsAll.size() > 0) {
                            mNoDataTv4.setVisibility(View.GONE);
                            // Hidden first, then shown again below only in the more-than-two
                            // branch.
                            mMoreLL4.setVisibility(View.GONE);
                            if (mUserCardListsAll.size() > 2) {
                                mMoreLL4.setVisibility(View.VISIBLE);
                                for (int i = 0; i < 2; i++) {
                                    mUserCardLists.add(mUserCardListsAll.get(i));
                                }
                            } else {
                                mMoreLL4.setVisibility(View.GONE);
                                for (int i = 0; i < mUserCardListsAll.size(); i++) {
                                    mUserCardLists.add(mUserCardListsAll.get(i));
                                }
                            }
                        } else {
                            mNoDataTv4.setVisibility(View.VISIBLE);
                        }

                        // Only the preview adapter is notified, since the preview RecyclerView is
                        // the one visible after this callback.
                        mUserCardAccountAdapter.notifyDataSetChanged();
                    }
                }, new OnErrorCallback() {
                    @Override
                    public void error(Exception error) {
                        ToastUtil.showLongStrToast(CustomerArchivesAccountActivity.this, error.getMessage());
                    }
                });
    }

    /**
     * Sets up the equity section like the period-card one. Its entries are CustAccountVOData, so
     * the flow screen gets getUuid as id, type 1, and the entry under com2 instead of com.
     */
    private void setEquityAccountAdapter() {
        mRecyclerview1.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview11.setLayoutManager(new LinearLayoutManager(this));

        mEquityAccountAdapter = new EquityAccountAdapter(this, R.layout
                .adapter_customer_archives_account_list_layout, mEquityLists);

        mEquityAccountAdapter1 = new EquityAccountAdapter(this, R.layout
                .adapter_customer_archives_account_list_layout, mEquityListsAll);

        mRecyclerview1.setAdapter(mEquityAccountAdapter);
        mRecyclerview11.setAdapter(mEquityAccountAdapter1);


        mEquityAccountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (position < mEquityLists.size()) {

                    Intent intent = new Intent(CustomerArchivesAccountActivity.this, CustomerArchivesCardFlowActivity.class);
                    intent.putExtra("id", mEquityLists.get(position).getUuid());
                    intent.putExtra("type", 1);
                    intent.putExtra("custUuid", id);

                    intent.putExtra("com2", mEquityLists.get(position));

                    intent.putExtra("title", "权益金流水");
                    startActivity(intent);
                }
            }
        });

        // The full-list listener mirrors the preview one, reading from mEquityListsAll.
        mEquityAccountAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (position < mEquityListsAll.size()) {

                    Intent intent = new Intent(CustomerArchivesAccountActivity.this, CustomerArchivesCardFlowActivity.class);
                    intent.putExtra("id", mEquityListsAll.get(position).getUuid());
                    intent.putExtra("type", 1);
                    intent.putExtra("custUuid", id);

                    intent.putExtra("com2", mEquityListsAll.get(position));

                    intent.putExtra("title", "权益金流水");
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Remainder-item section: same shape with type 3, and it also passes the customer name as
     * custName.
     */
    private void setRemainderAccountAdapter() {
        mRecyclerview3.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview33.setLayoutManager(new LinearLayoutManager(this));

        mRemainderAccountAdapter = new RemainderAccountAdapter(this, R.layout
                .adapter_customer_archives_account_list_layout, mRemainderLists);

        mRemainderAccountAdapter1 = new RemainderAccountAdapter(this, R.layout
                .adapter_customer_archives_account_list_layout, mRemainderListsAll);

        mRecyclerview3.setAdapter(mRemainderAccountAdapter);
        mRecyclerview33.setAdapter(mRemainderAccountAdapter1);

        mRemainderAccountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (position < mRemainderLists.size()) {

                    Intent intent = new Intent(CustomerArchivesAccountActivity.this, CustomerArchivesCardFlowActivity.class);
                    intent.putExtra("id", mRemainderLists.get(position).getServerUuid());
                    intent.putExtra("custUuid", id);

                    intent.putExtra("custName", name);
                    intent.putExtra("com", mRemainderLists.get(position));

                    intent.putExtra("type", 3);
                    intent.putExtra("title", "余项流水");
                    startActivity(intent);
                }
            }
        });

        mRemainderAccountAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (position < mRemainderListsAll.size()) {
                    Intent intent = new Intent(CustomerArchivesAccountActivity.this, CustomerArchivesCardFlowActivity.class);
                    intent.putExtra("id", mRemainderListsAll.get(position).getServerUuid());
                    intent.putExtra("custUuid", id);

                    intent.putExtra("custName", name);
                    intent.putExtra("com", mRemainderListsAll.get(position));

                    intent.putExtra("type", 3);

                    intent.putExtra("title", "余项流水");
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 余项列表
     */
    private void getCustServerItemVoList() {
        EasyRequestUtil mEasyRequestUtil = new EasyRequestUtil<>();

        Map<String, Object> map = new HashMap<>();
        map.put("type", "1");
        map.put("custUuid", id);

        mEasyRequestUtil.requestGetData("http://www.server.example/timer/operation-server/custServer/getCustServerItemVoList",
                map, new OnSuccessCallback<CustServerItemAppVoModel>() {

                    @Override
                    public void success(CustServerItemAppVoModel mData) {

                        // Unlike the period-card loader, this one does not hide the expand row
                        // before the size check; each non-empty branch below sets its visibility
                        // explicitly.
                        mRemainderListsAll.clear();
                        mRemainderListsAll.addAll(mData.getData());
                        mRemainderLists.clear();

                        mRecyclerview33.setVisibility(View.GONE);
                        mRecyclerview3.setVisibility(View.VISIBLE);

                        if (mRemainderListsAll.size() > 0) {
                            mNoDataTv3.setVisibility(View.GONE);
                            if (mRemainderListsAll.size() > 2) {
                                mMoreLL3.setVisibility(View.VISIBLE);
                                for (int i = 0; i < 2; i++) {
                                    mRemainderLists.add(mRemainderListsAll.get(i));
                                }
                            } else {
                                mMoreLL3.setVisibility(View.GONE);
                                for (int i = 0; i < mRemainderListsAll.size(); i++) {
                                    mRemainderLists.add(mRemainderListsAll.get(i));
                                }
                            }
                        } else {
                            mNoDataTv3.setVisibility(View.VISIBLE);
                        }

                        mRemainderAccountAdapter.notifyDataSetChanged();
                    }
                }, new OnErrorCallback() {
                    @Override
                    public void error(Exception error) {
                        ToastUtil.showLongStrToast(CustomerArchivesAccountActivity.this, error.getMessage());
                    }
                });
    }

    /**
     * Point-card section: type 2 with the entry under com2, and unlike the other sections it sends
     * no custUuid extra.
     */
    private void setPointCardAccountAdapter() {
        mRecyclerview2.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview22.setLayoutManager(new LinearLayoutManager(this));

        mPointCardAccountAdapter = new PointCardAccountAdapter(this, R.layout
                .adapter_customer_archives_account_list_layout, mPointCardLists);

        mPointCardAccountAdapter1 = new PointCardAccountAdapter(this, R.layout
                .adapter_customer_archives_account_list_layout, mPointCardListsAll);

        mRecyclerview2.setAdapter(mPointCardAccountAdapter);
        mRecyclerview22.setAdapter(mPointCardAccountAdapter1);


        mPointCardAccountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (position < mPointCardLists.size()) {
                    Intent intent = new Intent(CustomerArchivesAccountActivity.this, CustomerArchivesCardFlowActivity.class);
                    intent.putExtra("id", mPointCardLists.get(position).getUuid());
                    intent.putExtra("type", 2);

                    intent.putExtra("com2", mPointCardLists.get(position));

                    intent.putExtra("title", "点卡流水");
                    startActivity(intent);
                }
            }
        });

        mPointCardAccountAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (position < mPointCardListsAll.size()) {
                    Intent intent = new Intent(CustomerArchivesAccountActivity.this, CustomerArchivesCardFlowActivity.class);
                    intent.putExtra("id", mPointCardListsAll.get(position).getUuid());
                    intent.putExtra("type", 2);

                    intent.putExtra("com2", mPointCardListsAll.get(position));

                    intent.putExtra("title", "点卡流水");
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 点卡列表
     */
    private void getCustAccount() {
        // Fetches one account object, with the customer id appended to the URL path instead of
        // sent as a parameter, and shows it as a one-row list.
        EasyRequestUtil mEasyRequestUtil = new EasyRequestUtil<>();

        String url = "http://www.server.example/timer/account-server/prepaidaccount/getCustAccount/" + id;

        mEasyRequestUtil.requestGETData(url, new OnSuccessCallback<CustAccountModel>() {

            @Override
            public void success(CustAccountModel mData) {

                // Wraps the single result so the shared list logic can run: null data yields an
                // empty list and the no-data label, otherwise one entry.
                List mList = new ArrayList<>();

                if (mData.getData() != null) {
                    mList.add(mData.getData());
                }

                mPointCardListsAll.clear();
                mPointCardListsAll.addAll(mList);
                mPointCardLists.clear();

                mRecyclerview22.setVisibility(View.GONE);

                mRecyclerview2.setVisibility(View.VISIBLE);
                if (mPointCardListsAll.size() > 0) {
                    mNoDataTv2.setVisibility(View.GONE);
                    // With one entry at most, this branch never runs, so this callback never shows
                    // the point-card expand row; for example, one account gives a one-row preview.
                    if (mPointCardListsAll.size() > 2) {
                        mMoreLL2.setVisibility(View.VISIBLE);
                        for (int i = 0; i < 2; i++) {
                            mPointCardLists.add(mPointCardListsAll.get(i));
                        }
                    } else {
                        mMoreLL2.setVisibility(View.GONE);
                        for (int i = 0; i < mPointCardListsAll.size(); i++) {
                            mPointCardLists.add(mPointCardListsAll.get(i));
                        }
                    }
                } else {
                    mNoDataTv2.setVisibility(View.VISIBLE);
                }

                mPointCardAccountAdapter.notifyDataSetChanged();
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception error) {
                ToastUtil.showLongStrToast(CustomerArchivesAccountActivity.this, error.getMessage());
            }
        });
    }

    /**
     * Loads the customer's coupon count for the coupon card label.
     */
    private void getReduceCouponNum() {
        EasyRequestUtil mEasyRequestUtil = new EasyRequestUtil<>();
        Map<String, Object> map = new HashMap<>();

        map.put("custUuid", id);

        mEasyRequestUtil.requestGetData("http://www.server.example/timer/marketing-server/customerCoupon/getReduceCouponNum",
                map, new OnSuccessCallback<ResponseNumModel>() {

                    @Override
                    public void success(ResponseNumModel mData) {

                        // Missing data shows 0 rather than keeping the old text; a number of 3
                        // shows "3张 >".
                        if (mData.getData() != null) {
                            mNumTv.setText(mData.getData().getNumber() + "张 >");
                        } else {
                            mNumTv.setText(0 + "张 >");
                        }
                    }
                }, new OnErrorCallback() {
                    @Override
                    public void error(Exception error) {
                        ToastUtil.showLongStrToast(CustomerArchivesAccountActivity.this, error.getMessage());
                    }
                });
    }

    /**
     * Loads the equity accounts into section 1, using the same refresh sequence as the other list
     * loaders.
     */
    private void getAccountList() {
        EasyRequestUtil mEasyRequestUtil = new EasyRequestUtil<>();
        Map<String, Object> map = new HashMap<>();

        map.put("custUuid", id);

        mEasyRequestUtil.requestGetData("http://www.server.example/timer/account-server/account/getAccountList",
                map, new OnSuccessCallback<CustAccountVOModel>() {

                    @Override
                    public void success(CustAccountVOModel mData) {

                        mEquityListsAll.clear();
                        mEquityListsAll.addAll(mData.getData());
                        mEquityLists.clear();

                        mRecyclerview11.setVisibility(View.GONE);
                        mRecyclerview1.setVisibility(View.VISIBLE);
                        if (mEquityListsAll.size() > 0) {
                            mNoDataTv1.setVisibility(View.GONE);
                            if (mEquityListsAll.size() > 2) {
                                mMoreLL1.setVisibility(View.VISIBLE);
                                for (int i = 0; i < 2; i++) {
                                    mEquityLists.add(mEquityListsAll.get(i));
                                }
                            } else {
                                mMoreLL1.setVisibility(View.GONE);
                                for (int i = 0; i < mEquityListsAll.size(); i++) {
                                    mEquityLists.add(mEquityListsAll.get(i));
                                }
                            }
                        } else {
                            mNoDataTv1.setVisibility(View.VISIBLE);
                        }

                        mEquityAccountAdapter.notifyDataSetChanged();
                    }
                }, new OnErrorCallback() {
                    @Override
                    public void error(Exception error) {
                        ToastUtil.showLongStrToast(CustomerArchivesAccountActivity.this, error.getMessage());
                    }
                });
    }

    /**
     * No event-bus handlers are declared in this class, and this returns false to match.
     */
    @Override
    public boolean haveEventBus() {
        return false;
    }

    /**
     * This layout must contain every id bound above, because a missing id fails at bind time.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_archives_account;
    }

    /**
     * Toggles one section per click. On the first tap, row 1 finds isMoreOpen1 false, so
     * setMoreIvBg expands section 1 and collapses the rest. A second tap finds it true, clears it,
     * and setMoreIvBgAll collapses section 1 back to its preview.
     */
    @OnClick({R.id.activity_customer_archives_account_more_ll, R.id.activity_customer_archives_account_more_ll2, R.id.activity_customer_archives_account_more_ll3, R.id.activity_customer_archives_account_more_ll4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_customer_archives_account_more_ll:
                if (isMoreOpen1) {
                    isMoreOpen1 = false;
                    setMoreIvBgAll(mMore1Tv, mMoreLL1, mRecyclerview11, mRecyclerview1);
                } else {
                    // setMoreIvBg recomputes all four flags, so it overwrites this assignment with
                    // the same value.
                    isMoreOpen1 = true;
                    setMoreIvBg(mMore1Tv, mMoreLL1, mRecyclerview11, mRecyclerview1);
                }
                break;
            case R.id.activity_customer_archives_account_more_ll2:
                if (isMoreOpen2) {
                    isMoreOpen2 = false;
                    setMoreIvBgAll(mMore2Tv, mMoreLL2, mRecyclerview22, mRecyclerview2);
                } else {
                    isMoreOpen2 = true;
                    setMoreIvBg(mMore2Tv, mMoreLL2, mRecyclerview22, mRecyclerview2);
                }
                break;
            case R.id.activity_customer_archives_account_more_ll3:
                if (isMoreOpen3) {
                    isMoreOpen3 = false;
                    setMoreIvBgAll(mMore3Tv, mMoreLL3, mRecyclerview33, mRecyclerview3);
                } else {
                    isMoreOpen3 = true;
                    setMoreIvBg(mMore3Tv, mMoreLL3, mRecyclerview33, mRecyclerview3);
                }
                break;
            case R.id.activity_customer_archives_account_more_ll4:
                if (isMoreOpen4) {
                    isMoreOpen4 = false;
                    setMoreIvBgAll(mMore4Tv, mMoreLL4, mRecyclerview44, mRecyclerview4);
                } else {
                    isMoreOpen4 = true;
                    setMoreIvBg(mMore4Tv, mMoreLL4, mRecyclerview44, mRecyclerview4);
                }
                break;
        }
    }

    /**
     * Expands the given section and collapses the other three, so only one full list shows at a
     * time. mTv is the label, mLinear the expand row, mRvAll the full list and mRv the preview
     * list.
     */
    private void setMoreIvBg(TextView mTv, LinearLayout mLinear, RecyclerView mRvAll, RecyclerView mRv) {
        // The flags follow from which full RecyclerView is being shown. Expanding section 3 while
        // 1 is open sets isMoreOpen1 false and isMoreOpen3 true, so the next tap on row 1 expands
        // it rather than collapsing it.
        isMoreOpen1 = mRvAll == mRecyclerview11;
        isMoreOpen2 = mRvAll == mRecyclerview22;
        isMoreOpen3 = mRvAll == mRecyclerview33;
        isMoreOpen4 = mRvAll == mRecyclerview44;
        // Resets every label and arrow to the collapsed look; the chosen section's label is
        // switched to the collapse text at the end.
        mMore1Tv.setText("查看所有");
        mMore2Tv.setText("查看所有");
        mMore3Tv.setText("查看所有");
        mMore4Tv.setText("查看所有");

        Drawable drawable;
        // setCompoundDrawables draws nothing unless the drawable has bounds, hence the explicit 20
        // by 10 pixel box; this one Drawable instance is shared by all four labels.
        drawable = getResources().getDrawable(R.mipmap.xia);
        drawable.setBounds(0, 0, 20, 10);
        mMore1Tv.setCompoundDrawables(null, null, drawable, null);
        mMore2Tv.setCompoundDrawables(null, null, drawable, null);
        mMore3Tv.setCompoundDrawables(null, null, drawable, null);
        mMore4Tv.setCompoundDrawables(null, null, drawable, null);

        // Every section returns to its preview list before the chosen one is swapped, and that is
        // what collapses any section opened earlier.
        mRecyclerview44.setVisibility(View.GONE);
        mRecyclerview4.setVisibility(View.VISIBLE);
        mRecyclerview33.setVisibility(View.GONE);
        mRecyclerview3.setVisibility(View.VISIBLE);
        mRecyclerview22.setVisibility(View.GONE);
        mRecyclerview2.setVisibility(View.VISIBLE);
        mRecyclerview11.setVisibility(View.GONE);
        mRecyclerview1.setVisibility(View.VISIBLE);

        // This must come after the reset above, or the chosen section would be collapsed again.
        mRv.setVisibility(View.GONE);
        mRvAll.setVisibility(View.VISIBLE);

        mLinear.setVisibility(View.VISIBLE);
        mTv.setText("收起列表");
        // Creates a separate up-arrow drawable for the chosen label only, sized like the down
        // arrow.
        drawable = getResources().getDrawable(R.mipmap.shang);
        drawable.setBounds(0, 0, 20, 10);
        mTv.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Collapses only the given section back to its preview and restores its view-all label and
     * down arrow. The caller has already cleared its isMoreOpen flag, and the other sections are
     * left alone.
     */
    private void setMoreIvBgAll(TextView mTv, LinearLayout mLinear, RecyclerView mRvAll, RecyclerView mRv) {
        mRv.setVisibility(View.VISIBLE);
        mRvAll.setVisibility(View.GONE);

        // The row stays visible so the section can be expanded again.
        mLinear.setVisibility(View.VISIBLE);
        mTv.setText("查看所有");
        Drawable drawable = getResources().getDrawable(R.mipmap.xia);
        drawable.setBounds(0, 0, 20, 10);
        mTv.setCompoundDrawables(null, null, drawable, null);
    }

}
