/*
 * Shows a store ranking for a chosen period, range and metric: a podium for the first three
 * entries, a list for the rest, and an optional row for one extra entry. Three int fields plus
 * time hold the query. Handlers in onViewClicked change one of them and call getData, which sends
 * them all as request parameters and redraws every section from the response. getLIMIT loads
 * selectable months into timeList, which selectDate offers in a picker; a pick replaces time and
 * reloads. initData sets day mode with today's date and starts both requests.
 */
package com.zalnomex.xmind.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseFragment;
import com.zalnomex.xmind.beans.StaffAchieveRankListVoModel;
import com.zalnomex.xmind.beans.TimeLimitModel;
import com.zalnomex.xmind.beans.TopTenBean;
import com.zalnomex.xmind.ui.adapter.RankingAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ImageUrlUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreRankingFragment extends BaseFragment {
    @BindView(R.id.new_employeeranking_layout_data_text_tv)
    TextView mDataTextTv;
    @BindView(R.id.new_employeeranking_layout_time_month_tv)
    TextView mTimeMonthTv;
    @BindView(R.id.new_employeeranking_layout_time_data_tv)
    TextView mTimeDataTv;
    @BindView(R.id.new_employeeranking_layout_time_tv)
    TextView mTimeTv;
    @BindView(R.id.new_employeeranking_layout_data_btn_tv)
    TextView mDataBtnTv;
    @BindView(R.id.new_employeeranking_layout_tb_bs_ll)
    LinearLayout mTbBsLl;
    @BindView(R.id.new_employeeranking_layout_tb_qg_ll)
    LinearLayout mTbQgLl;
    @BindView(R.id.new_employeeranking_layout_tb_cz_tv)
    RelativeLayout mTbCzTv;
    @BindView(R.id.new_employeeranking_layout_tb_xf_tv)
    RelativeLayout mTbXfTv;
    @BindView(R.id.new_employeeranking_layout_tb_xh_tv)
    RelativeLayout mTbXhTv;
    @BindView(R.id.new_employeeranking_layout_tb_czhuo_tv)
    RelativeLayout mTbCzhuoTv;
    @BindView(R.id.new_employeeranking_layout_name_tv2)
    TextView mNameTv2; //名字
    @BindView(R.id.new_employeeranking_layout_con_tv2)
    TextView mConTv2; // 地址
    @BindView(R.id.new_employeeranking_layout_name_tv1)
    TextView mNameTv1; //名字
    @BindView(R.id.new_employeeranking_layout_con_tv1)
    TextView mConTv1; // 地址
    @BindView(R.id.new_employeeranking_layout_name_tv3)
    TextView mNameTv3; //名字
    @BindView(R.id.new_employeeranking_layout_con_tv3)
    TextView mConTv3; // 地址
    @BindView(R.id.new_employeeranking_layout_recyclerview)
    RecyclerView mRecycler;
    @BindView(R.id.new_employeeranking_layout_wrb_rl)
    RelativeLayout mWrbRl;
    @BindView(R.id.new_employeeranking_layout_iv2)
    CircleImageView mIv2; // 头像
    @BindView(R.id.new_employeeranking_layout_tv2)
    TextView mTv2;
    @BindView(R.id.new_employeeranking_layout_iv1)
    CircleImageView mIv1; // 头像
    @BindView(R.id.new_employeeranking_layout_tv1)
    TextView mTv1;
    @BindView(R.id.new_employeeranking_layout_iv3)
    CircleImageView mIv3; // 头像
    @BindView(R.id.new_employeeranking_layout_tv3)
    TextView mTv3;
    @BindView(R.id.new_employeeranking_layout_tb_iv1)
    ImageView mTbIv1;
    @BindView(R.id.new_employeeranking_layout_tb_iv2)
    ImageView mTbIv2;
    @BindView(R.id.new_employeeranking_layout_tb_iv3)
    ImageView mTbIv3;
    @BindView(R.id.new_employeeranking_layout_tb_iv4)
    ImageView mTbIv4;
    @BindView(R.id.new_employeeranking_layout_tb_bs_iv)
    ImageView mTbBsIv;
    @BindView(R.id.new_employeeranking_layout_tb_bs_tv)
    TextView mTbBsTv;
    @BindView(R.id.new_employeeranking_layout_tb_qg_iv)
    ImageView mTbQgIv;
    @BindView(R.id.new_employeeranking_layout_tb_qg_tv)
    TextView mTbQgTv;
    @BindView(R.id.adpter_paihang_layout_ranking_tv)
    TextView mRankingTv; // 排名
    @BindView(R.id.adpter_paihang_layout_type_iv)
    ImageView mTypeIv; // 升降图标
    @BindView(R.id.adpter_paihang_layout_num_tv)
    TextView mNumTv;// 排名数字
    @BindView(R.id.adpter_paihang_layout_img) // 头像
    CircleImageView mImg;
    @BindView(R.id.adpter_paihang_layout_com_tv)// 名字
            TextView mComTv;
    @BindView(R.id.adpter_paihang_layout_region_tv)
    TextView mRegionTv; //地区
    @BindView(R.id.adpter_paihang_layout_price_util2_tv)
    TextView mPriceUtil2Tv;
    @BindView(R.id.adpter_paihang_layout_price_tv)
    TextView mPriceTv;// 价格
    @BindView(R.id.adpter_paihang_layout_price_util1_tv)
    TextView mPriceUtil1Tv; // 单位
    @BindView(R.id.new_employeeranking_layout_util1_tv3)
    TextView mUtil1Tv3;
    @BindView(R.id.new_employeeranking_layout_util2_tv3)
    TextView mUtil2Tv3;
    @BindView(R.id.new_employeeranking_layout_util2_tv1)
    TextView mUtil2Tv1;
    @BindView(R.id.new_employeeranking_layout_util1_tv1)
    TextView mUtil1Tv1;
    @BindView(R.id.new_employeeranking_layout_util2_tv2)
    TextView mUtil2Tv2;
    @BindView(R.id.new_employeeranking_layout_util1_tv2)
    TextView mUtil1Tv2;

    /**
     * Created once in initData. getData relies on it and calls notifyDataSetChanged on it around
     * refilling mLists.
     */
    private RankingAdapter mRankingAdapter;

    /**
     * Tracks which mode the toggle is in. It must stay consistent with timeType, and the toggle
     * handler is the only place that changes the two, always together.
     */
    private boolean isMonth = false;
    /**
     * Query date sent as the month parameter: a yyyy-MM-dd string in day mode, a yyyy-MM string in
     * month mode, or whichever entry the month picker returned.
     */
    private String time;
    private int timeType = 1; // 1:日 2:月
    /**
     * Either 2 or 3, set by the two range tabs. The value 3 also makes the podium show address
     * lines and the extra row show its region, and the value is copied onto each list item.
     */
    private int rangeType = 2;
    /**
     * From 1 to 4, set by the four metric tabs. The value 4 shows values as plain counts; the
     * others divide them by 10000 through changeF2Y.
     */
    private int actionType = 1;

    @BindView(R.id.new_employeeranking_layout_ll2)
    LinearLayout ll2;
    @BindView(R.id.new_employeeranking_layout_ll1)
    LinearLayout ll1;
    @BindView(R.id.new_employeeranking_layout_ll3)
    LinearLayout ll3;
    @BindView(R.id.new_employeeranking_layout_llb)
    LinearLayout llb;
    @BindView(R.id.new_employeeranking_layout_llzw)
    LinearLayout llzw;
    @BindView(R.id.new_employeeranking_layout_tvzw)
    TextView mTvzw;

    /**
     * Entries from fourth place on, handed to the adapter; cleared and refilled on every
     * successful getData.
     */
    private List<TopTenBean> mLists = new ArrayList<>();
    /**
     * Month choices loaded by getLIMIT. It stays empty until the first successful load, and its
     * size decides whether a tap on the month label opens the picker or fetches first.
     */
    private List<String> timeList = new ArrayList<>();

    @Override
    public boolean haveEventBus() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.new_storeranking_layout;
    }

    @Override
    public void initView() {

    }

    /**
     * Puts the screen into the same day-mode state the toggle produces, so isMonth false and
     * timeType 1 start out matching the labels and the visible date view.
     */
    @Override
    public void initData() {
        mDataBtnTv.setText("本月");
        mDataTextTv.setText("今日榜单");

        // SimpleDateFormat built this way uses the default locale and time zone, so the query date
        // is the device's local date.
        time = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        mTimeDataTv.setText(time);


        mTimeDataTv.setVisibility(View.VISIBLE);
        mTimeMonthTv.setVisibility(View.GONE);
        mTimeTv.setVisibility(View.VISIBLE);

        // Rows are laid out vertically. The adapter is given mLists, which getData fills later, so
        // the list starts empty.
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRankingAdapter = new RankingAdapter(getActivity(), R.layout.adpter_paihang_layout, mLists, 1);
        mRankingAdapter.openLoadAnimation(3);
        mRecycler.setAdapter(mRankingAdapter);
        mRecycler.scrollToPosition(0);//跳到最上面

        // getLIMIT(false) only preloads timeList without opening the picker. The two requests run
        // independently, and neither waits for the other.
        getLIMIT(false);
        getData();
    }

    /**
     * Reloads both the month choices and the ranking with the current query fields; the mode and
     * tab selections stay as they are.
     */
    public void refreshDate() {
        getLIMIT(false);
        getData();
    }

    @OnClick({R.id.new_employeeranking_layout_data_text_tv, R.id.new_employeeranking_layout_time_month_tv, R.id.new_employeeranking_layout_time_data_tv, R.id.new_employeeranking_layout_time_tv, R.id.new_employeeranking_layout_data_btn_tv, R.id.new_employeeranking_layout_tb_bs_ll, R.id.new_employeeranking_layout_tb_qg_ll, R.id.new_employeeranking_layout_tb_cz_tv, R.id.new_employeeranking_layout_tb_xf_tv, R.id.new_employeeranking_layout_tb_xh_tv, R.id.new_employeeranking_layout_tb_czhuo_tv, R.id.new_employeeranking_layout_iv2, R.id.new_employeeranking_layout_tv2, R.id.new_employeeranking_layout_iv1, R.id.new_employeeranking_layout_tv1, R.id.new_employeeranking_layout_iv3, R.id.new_employeeranking_layout_tv3, R.id.new_employeeranking_layout_name_tv2, R.id.new_employeeranking_layout_con_tv2, R.id.new_employeeranking_layout_name_tv1, R.id.new_employeeranking_layout_con_tv1, R.id.new_employeeranking_layout_name_tv3, R.id.new_employeeranking_layout_con_tv3})
    public void onViewClicked(View view) {
        // Every bound clickable view lands here. The cases for names, avatars, values, address
        // lines and the title only break, and ids with no case do nothing. Only the toggle, the
        // tabs and the month label change state.
        switch (view.getId()) {

            case R.id.new_employeeranking_layout_name_tv1:
            case R.id.new_employeeranking_layout_name_tv2:
            case R.id.new_employeeranking_layout_name_tv3:
            case R.id.new_employeeranking_layout_iv2: // 头像

                break;
            case R.id.new_employeeranking_layout_tv2:
                break;
            case R.id.new_employeeranking_layout_iv1:

                break;
            case R.id.new_employeeranking_layout_tv1:
                break;
            case R.id.new_employeeranking_layout_iv3:

                break;
            case R.id.new_employeeranking_layout_data_text_tv:
            case R.id.new_employeeranking_layout_con_tv1:
            case R.id.new_employeeranking_layout_con_tv2:
            case R.id.new_employeeranking_layout_con_tv3:

                break;
            // Flips between day and month mode. Each branch sets timeType, isMonth, the two
            // labels, time and which date view is visible; the shared getData call below then
            // reloads with the new values.
            case R.id.new_employeeranking_layout_data_btn_tv: // 日/月按钮

                // Switching back to day mode resets time to today, discarding any month chosen in
                // the picker.
                if (isMonth) {
                    timeType = 1;
                    isMonth = false;
                    mDataBtnTv.setText("本月");
                    mDataTextTv.setText("今日榜单");

                    time = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                    mTimeDataTv.setText(time);


                    mTimeDataTv.setVisibility(View.VISIBLE);
                    mTimeMonthTv.setVisibility(View.GONE);
                    mTimeTv.setVisibility(View.VISIBLE);
                } else {
                    // Month mode starts at the current month; the picker can change it afterwards.
                    timeType = 2;
                    isMonth = true;
                    mDataBtnTv.setText("今日");
                    mDataTextTv.setText("本月榜单");

                    mTimeDataTv.setVisibility(View.GONE);
                    mTimeMonthTv.setVisibility(View.VISIBLE);

                    String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                    time = new SimpleDateFormat("yyyy-MM").format(new Date());

                    mTimeMonthTv.setText(time);

                    // Until the response arrives, the period line is built from the yyyy-MM string
                    // plus "-01" and today's yyyy-MM-dd, so it spans from the first of the current
                    // month to today. A successful response with data replaces it with the
                    // server's time string.
                    mTimeTv.setText("采集 " + time + "-01至" + day);
                    mTimeTv.setVisibility(View.VISIBLE);
                }
                getData();
                break;
            // Selects range type 2 and restyles both range tabs so this one looks active; the
            // other range tab's branch below applies the opposite styling with rangeType 3.
            case R.id.new_employeeranking_layout_tb_bs_ll:
                rangeType = 2;
                mTbBsLl.setBackgroundResource(R.drawable.shap_ffffff_0);
                mTbQgLl.setBackgroundResource(R.drawable.shap_f6f5f5_top_r_8);
                mTbBsIv.setImageResource(R.mipmap.baobiao_18);
                mTbBsTv.setTextColor(getActivity().getResources().getColor(R.color.text_424242));

                mTbQgIv.setImageResource(R.mipmap.baobiao_2);
                mTbQgTv.setTextColor(getActivity().getResources().getColor(R.color.text_818181));
                getData();
                break;
            case R.id.new_employeeranking_layout_tb_qg_ll:
                rangeType = 3;
                mTbQgLl.setBackgroundResource(R.drawable.shap_fff_top_r_8);
                mTbBsLl.setBackgroundResource(R.drawable.shap_f6f5f5_0);
                mTbBsIv.setImageResource(R.mipmap.baobiao_14);
                mTbBsTv.setTextColor(getActivity().getResources().getColor(R.color.text_818181));

                mTbQgIv.setImageResource(R.mipmap.baobiao_19);
                mTbQgTv.setTextColor(getActivity().getResources().getColor(R.color.text_424242));
                getData();
                break;
            // Each of the four metric tabs sets actionType, moves the indicator with setTbIv and
            // reloads. The ids pair up with the values as cz 1, xf 2, xh 3 and czhuo 4.
            case R.id.new_employeeranking_layout_tb_cz_tv:
                actionType = 1;
                setTbIv(mTbIv1);
                getData();
                break;
            case R.id.new_employeeranking_layout_tb_xf_tv:
                actionType = 2;
                setTbIv(mTbIv2);
                getData();
                break;
            case R.id.new_employeeranking_layout_tb_xh_tv:
                actionType = 3;
                setTbIv(mTbIv3);
                getData();
                break;
            case R.id.new_employeeranking_layout_tb_czhuo_tv:
                actionType = 4;
                setTbIv(mTbIv4);
                getData();
                break;
            // If timeList is already filled, the picker opens at once. Otherwise getLIMIT(true)
            // loads the list and opens the picker from its success callback, so a failed load only
            // shows a toast.
            case R.id.new_employeeranking_layout_time_month_tv:
                if (timeList.size() > 0) {
                    selectDate();
                } else {
                    getLIMIT(true);
                }
                break;
        }
    }

    /**
     * Hides all four indicator images and then shows the given one, so exactly one of the four is
     * visible after any metric tab tap.
     */
    private void setTbIv(ImageView iv) {
        mTbIv1.setVisibility(View.GONE);
        mTbIv2.setVisibility(View.GONE);
        mTbIv3.setVisibility(View.GONE);
        mTbIv4.setVisibility(View.GONE);
        iv.setVisibility(View.VISIBLE);
    }


    /**
     * Sends the current query fields and redraws the screen from the response. The progress dialog
     * shown first is dismissed in both callbacks. On success the list is emptied, the unit labels
     * are set for the metric, and the podium, list and extra row are rebuilt. If the response has
     * no data, the list stays empty and the podium and extra row keep their previous content.
     */
    private void getData() {
        activity.showDialog();
        EasyRequestUtil easyRequestUtil = new EasyRequestUtil();
        Map<String, Object> map = new HashMap<>();
        // rankingType is fixed for this screen; only the other four parameters change with user
        // input.
        map.put("rankingType", "2");
        map.put("rangeType", rangeType);
        map.put("actionType", actionType);
        map.put("timeType", timeType);         // 时间类型 1:日 2:月
        map.put("month", time);               // 时间  type == 1 => yyyy-MM-dd    type == 2 => yyyy-MM

        easyRequestUtil.requestGetData("http://www.report-host.example/timer/reportform/census/ranking", map, new OnSuccessCallback<StaffAchieveRankListVoModel>() {
            @Override
            public void success(StaffAchieveRankListVoModel bms) {
                activity.dismissProgressDialog();
                // Clearing and notifying before the response is applied keeps the adapter from
                // showing the previous ranking's rows when the new response has three or fewer
                // entries or no data.
                mLists.clear();
                mRankingAdapter.notifyDataSetChanged();

                // The podium unit labels follow actionType. For 4, only the second label is shown,
                // with a count suffix; otherwise both are shown and the second gets the suffix
                // used for scaled values.
                if (actionType == 4) {
                    mUtil2Tv3.setText(" 次");
                    mUtil2Tv3.setVisibility(View.VISIBLE);
                    mUtil1Tv3.setVisibility(View.GONE);

                    mUtil2Tv1.setText(" 次");
                    mUtil2Tv1.setVisibility(View.VISIBLE);
                    mUtil1Tv1.setVisibility(View.GONE);

                    mUtil2Tv2.setText(" 次");
                    mUtil2Tv2.setVisibility(View.VISIBLE);
                    mUtil1Tv2.setVisibility(View.GONE);

                } else {
                    mUtil2Tv3.setText(" W");
                    mUtil2Tv3.setVisibility(View.VISIBLE);
                    mUtil1Tv3.setVisibility(View.VISIBLE);

                    mUtil2Tv1.setText(" W");
                    mUtil2Tv1.setVisibility(View.VISIBLE);
                    mUtil1Tv1.setVisibility(View.VISIBLE);

                    mUtil2Tv2.setText(" W");
                    mUtil2Tv2.setVisibility(View.VISIBLE);
                    mUtil1Tv2.setVisibility(View.VISIBLE);
                }

                // With data present, the empty-state block is hidden first, and only the
                // zero-entry branch shows it again.
                if (bms.getData() != null) {
                    mTimeTv.setText(bms.getData().getTimeStr());// 时间

                    llzw.setVisibility(View.GONE);
                    // The branches choose the podium layout by entry count. Three or more entries
                    // fill all slots, two hide slot 3, one hides slots 2 and 3, and none hides the
                    // podium for the empty message. Slots 1, 2 and 3 hold topTen indexes 0, 1 and
                    // 2.
                    if (bms.getData().getTopTen().size() >= 3) {// 前3页面展示
                        ll1.setVisibility(View.VISIBLE);
                        ll2.setVisibility(View.VISIBLE);
                        ll3.setVisibility(View.VISIBLE);
                        llb.setVisibility(View.VISIBLE);

                        ImageUrlUtil.intoImage3(getActivity(), mIv1, bms.getData().getTopTen().get(0).getSeePath());
                        ImageUrlUtil.intoImage3(getActivity(), mIv2, bms.getData().getTopTen().get(1).getSeePath());
                        ImageUrlUtil.intoImage3(getActivity(), mIv3, bms.getData().getTopTen().get(2).getSeePath());

                        // Counts are shown as they are; other metrics are converted with
                        // changeF2Y, so a num of 123456 is shown as 12.34.
                        if (actionType == 4) {
                            setTextView(mTv1, bms.getData().getTopTen().get(0).getNum() + "");
                            setTextView(mTv2, bms.getData().getTopTen().get(1).getNum() + "");
                            setTextView(mTv3, bms.getData().getTopTen().get(2).getNum() + "");
                        } else {
                            setTextView(mTv1, changeF2Y(bms.getData().getTopTen().get(0).getNum() + ""));
                            setTextView(mTv2, changeF2Y(bms.getData().getTopTen().get(1).getNum() + ""));
                            setTextView(mTv3, changeF2Y(bms.getData().getTopTen().get(2).getNum() + ""));
                        }

                        mNameTv1.setText(bms.getData().getTopTen().get(0).getStoreName());
                        mNameTv2.setText(bms.getData().getTopTen().get(1).getStoreName());
                        mNameTv3.setText(bms.getData().getTopTen().get(2).getStoreName());

                        mConTv1.setText(bms.getData().getTopTen().get(0).getAddressName());
                        mConTv2.setText(bms.getData().getTopTen().get(1).getAddressName());
                        mConTv3.setText(bms.getData().getTopTen().get(2).getAddressName());

                        // Address lines are shown only for range type 3, although their text is
                        // set either way.
                        if (rangeType == 3) {
                            mConTv1.setVisibility(View.VISIBLE);
                            mConTv2.setVisibility(View.VISIBLE);
                            mConTv3.setVisibility(View.VISIBLE);
                        } else {
                            mConTv1.setVisibility(View.GONE);
                            mConTv2.setVisibility(View.GONE);
                            mConTv3.setVisibility(View.GONE);
                        }

                        // Entries past the podium go to the list: with ten entries, indexes 3 to 9
                        // give seven rows.
                        if (bms.getData().getTopTen().size() > 3) {// 第4名起交给 RecyclerView 展示
                            for (int i = 3; i < bms.getData().getTopTen().size(); i++) {
                                mLists.add(bms.getData().getTopTen().get(i));
                            }
                            // mLists was cleared at the start of the callback, so this loop tags
                            // only the items just added with the current rangeType.
                            for (int i = 0; i < mLists.size(); i++) {
                                mLists.get(i).setRangeType(rangeType);
                            }
                        }

                    } else if (bms.getData().getTopTen().size() >= 2) {
                        // INVISIBLE rather than GONE keeps slot 3's space in the layout while it
                        // shows nothing.
                        ll1.setVisibility(View.VISIBLE);
                        ll2.setVisibility(View.VISIBLE);
                        ll3.setVisibility(View.INVISIBLE);
                        llb.setVisibility(View.VISIBLE);

                        ImageUrlUtil.intoImage3(getActivity(), mIv1, bms.getData().getTopTen().get(0).getSeePath());
                        ImageUrlUtil.intoImage3(getActivity(), mIv2, bms.getData().getTopTen().get(1).getSeePath());

                        if (actionType == 4) {
                            setTextView(mTv1, bms.getData().getTopTen().get(0).getNum() + "");
                            setTextView(mTv2, bms.getData().getTopTen().get(1).getNum() + "");
                        } else {
                            setTextView(mTv1, changeF2Y(bms.getData().getTopTen().get(0).getNum() + ""));
                            setTextView(mTv2, changeF2Y(bms.getData().getTopTen().get(1).getNum() + ""));
                        }

                        mNameTv1.setText(bms.getData().getTopTen().get(0).getStoreName());
                        mNameTv2.setText(bms.getData().getTopTen().get(1).getStoreName());

                        mConTv1.setText(bms.getData().getTopTen().get(0).getAddressName());
                        mConTv2.setText(bms.getData().getTopTen().get(1).getAddressName());

                        // The unused slot's texts are cleared so values from an earlier response
                        // do not remain on screen.
                        mTv3.setText("");
                        mNameTv3.setText("");
                        mConTv3.setText("");

                        if (rangeType == 3) {
                            mConTv1.setVisibility(View.VISIBLE);
                            mConTv2.setVisibility(View.VISIBLE);
                            mConTv3.setVisibility(View.VISIBLE);
                        } else {
                            mConTv1.setVisibility(View.GONE);
                            mConTv2.setVisibility(View.GONE);
                            mConTv3.setVisibility(View.GONE);
                        }
                    } else if (bms.getData().getTopTen().size() >= 1) {
                        // With one entry, only slot 1 is filled, and slots 2 and 3 are made
                        // invisible.
                        ll1.setVisibility(View.VISIBLE);
                        ll2.setVisibility(View.INVISIBLE);
                        ll3.setVisibility(View.INVISIBLE);
                        llb.setVisibility(View.VISIBLE);

                        ImageUrlUtil.intoImage3(getActivity(), mIv1, bms.getData().getTopTen().get(0).getSeePath());

                        if (actionType == 4) {
                            setTextView(mTv1, bms.getData().getTopTen().get(0).getNum() + "");
                        } else {
                            setTextView(mTv1, changeF2Y(bms.getData().getTopTen().get(0).getNum() + ""));
                        }

                        mNameTv1.setText(bms.getData().getTopTen().get(0).getStoreName());
                        mConTv1.setText(bms.getData().getTopTen().get(0).getAddressName());

                        // Both unused slots lose their value, name and address texts.
                        mTv3.setText("");
                        mNameTv3.setText("");
                        mTv2.setText("");
                        mNameTv2.setText("");
                        mConTv3.setText("");
                        mConTv2.setText("");
                        if (rangeType == 3) {
                            mConTv1.setVisibility(View.VISIBLE);
                            mConTv2.setVisibility(View.VISIBLE);
                            mConTv3.setVisibility(View.VISIBLE);
                        } else {
                            mConTv1.setVisibility(View.GONE);
                            mConTv2.setVisibility(View.GONE);
                            mConTv3.setVisibility(View.GONE);
                        }

                    } else if (bms.getData().getTopTen().size() == 0) {
                        // With no entries, the whole podium area is hidden. The empty message is
                        // built from the current title text plus a fixed suffix, so it follows
                        // whether the day or month title is showing.
                        ll1.setVisibility(View.GONE);
                        ll2.setVisibility(View.GONE);
                        ll3.setVisibility(View.GONE);
                        llb.setVisibility(View.GONE);
                        llzw.setVisibility(View.VISIBLE);
                        mTvzw.setText(mDataTextTv.getText().toString() + "暂未生成");
                    }

                    // isShow controls the extra row, which is filled from getOtherStaff: ranking,
                    // avatar, rankNum, name and value.
                    if (bms.getData().isShow()) {
                        mWrbRl.setVisibility(View.VISIBLE);
                        mRankingTv.setText(bms.getData().getOtherStaff().getRanking() + ""); //排名
                        ImageUrlUtil.intoImage3(getActivity(), mImg, bms.getData().getOtherStaff().getSeePath());
                        mNumTv.setText(bms.getData().getOtherStaff().getRankNum() + "");// 编号
                        mComTv.setText(bms.getData().getOtherStaff().getStoreName()); // 名字
                        mPriceTv.setText(bms.getData().getOtherStaff().getNum() + ""); //价格
                        // As on the podium, metric 4 shows the raw number and the other metrics go
                        // through changeF2Y; this setTextView call decides what mPriceTv finally
                        // shows.
                        if (actionType == 4) {
                            setTextView(mPriceTv, bms.getData().getOtherStaff().getNum() + "");
                        } else {
                            setTextView(mPriceTv, changeF2Y(bms.getData().getOtherStaff().getNum() + ""));
                        }

                        // rankChange values 1 and 2 each select their own icon; any other value
                        // falls back to a third icon.
                        if (bms.getData().getOtherStaff().getRankChange() == 1) {
                            mTypeIv.setImageResource(R.mipmap.baobiao_12);
                        } else if (bms.getData().getOtherStaff().getRankChange() == 2) {
                            mTypeIv.setImageResource(R.mipmap.baobiao_11);
                        } else {
                            mTypeIv.setImageResource(R.mipmap.baobiao_10);
                        }

                        // The region line is hidden for range type 2 and shows the address for any
                        // other range type.
                        if (rangeType == 2) {
                            mRegionTv.setText(""); // 地址
                            mRegionTv.setVisibility(View.GONE);
                        } else {
                            mRegionTv.setText(bms.getData().getOtherStaff().getAddressName() + ""); // 地址
                            mRegionTv.setVisibility(View.VISIBLE);
                        }

                        // This unit choice follows the entry's own getActionType, not the
                        // actionType field. For 4, only the first unit label shows, with the count
                        // suffix.
                        if (bms.getData().getOtherStaff().getActionType() == 4) {
                            mPriceUtil1Tv.setVisibility(View.VISIBLE);
                            mPriceUtil2Tv.setVisibility(View.GONE);
                            mPriceUtil1Tv.setText(" 次");

                        } else {
                            mPriceUtil2Tv.setVisibility(View.VISIBLE);
                            mPriceUtil1Tv.setVisibility(View.VISIBLE);
                            mPriceUtil1Tv.setText(" W");

                        }
                    } else {
                        mWrbRl.setVisibility(View.GONE);
                    }

                    // The second notify comes after mLists was refilled, so the list shows the new
                    // entries from fourth place on.
                    mRankingAdapter.notifyDataSetChanged();
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                // The exception message is shown as a toast; mLists and the views keep what they
                // had before the request.
                activity.dismissProgressDialog();
                ToastUtil.showLongStrToast(getActivity(), e.getMessage());
            }
        });
    }


    /**
     * Turns an amount string into units of 10000 with two decimals, cutting off extra digits
     * instead of rounding. For example, 123456 becomes 12.3456 and then 12.34, and 99 becomes
     * 0.0099 and then 0.00. Text that is not a decimal number makes the BigDecimal constructor
     * throw NumberFormatException.
     */
    public String changeF2Y(String amount) {
        BigDecimal bigDecimal = new BigDecimal(amount);
        // divide without a scale is exact here, because dividing by 10000 always gives a
        // terminating decimal, so it does not throw ArithmeticException.
        BigDecimal ret = bigDecimal.divide(new BigDecimal("10000"));
        DecimalFormat df = new DecimalFormat("0.00");
        // RoundingMode.DOWN truncates toward zero, so 12.349 is shown as 12.34, not 12.35.
        df.setRoundingMode(RoundingMode.DOWN);
        return df.format(ret);
    }


    @SuppressLint("ResourceAsColor")
    public void selectDate() {
        // Builds a fresh picker over timeList each time; the styling values are ARGB colors and
        // sizes passed straight to the picker.
        SinglePicker<String> picker = new SinglePicker<String>(getActivity(), timeList);
        picker.setCanLoop(false);   //不支持循环
        picker.setTopBackgroundColor(Color.WHITE);
        picker.setTopHeight(32);   //头部高度
        picker.setTopLineColor(0xffeeeeee);
        picker.setTopLineHeight(1);
        picker.setCancelTextColor(0xff999999);
        picker.setCancelTextSize(16);
        picker.setSubmitTextColor(0xff108ee9);
        picker.setSubmitTextSize(16);
        picker.setSelectedTextColor(0xff333333);
        picker.setUnSelectedTextColor(0xC9999999);
        picker.setWheelModeEnable(false);
        LineConfig config = new LineConfig();
        config.setColor(getActivity().getResources().getColor(R.color.color_eeeeee));//线颜色
        config.setAlpha(120);//线透明度
        picker.setLineConfig(config);
        picker.setItemWidth(200);
        picker.setBackgroundColor(0xFFFFFFFF); //滚轮背景颜色
        // The wheel always starts at the first entry, not at the month currently held in time.
        picker.setSelectedIndex(0);//初始化位置
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
               // The picked string becomes the query date unchanged and triggers a reload; the
               // label that opens the picker is shown only in month mode.
               time = item;
               mTimeMonthTv.setText(time);
               getData();
            }
        });
        picker.show();
    }

    /**
     * 获取月份下拉
     */
    private void getLIMIT(final boolean is) {
        // Loads the selectable months with no parameters. When is is true, the picker opens once
        // the list has arrived; initData and refreshDate pass false, so they only refresh
        // timeList.
        EasyRequestUtil easyRequestUtil = new EasyRequestUtil();
        Map<String, Object> mParames = new HashMap<>();
        easyRequestUtil.requestGetData("http://www.report-host.example/timer/reportform/census/time/limit", mParames, new OnSuccessCallback<TimeLimitModel>() {
            @Override
            public void success(TimeLimitModel bms) {
                dismissProgressDialog();
                timeList.clear();
                // The list is replaced rather than appended to, so repeated loads do not duplicate
                // entries.
                timeList.addAll(bms.getData());
                if (is) {
                    selectDate();
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                // On failure, timeList keeps its previous contents and the picker does not open.
                dismissProgressDialog();
                ToastUtil.showLongStrToast(getActivity(), e.getMessage());
            }
        });
    }
}
