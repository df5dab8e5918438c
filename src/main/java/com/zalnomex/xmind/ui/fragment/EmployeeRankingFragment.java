/*
 * Shows a staff ranking: a podium for the first three entries, a scrolling list for the rest, and
 * an optional row for the viewer's own standing. Four fields form the query: rangeType,
 * actionType, timeType and time. onViewClicked changes them from the tab, toggle and picker views
 * and then calls getData, whose success callback rebuilds the podium, list and own row from the
 * response. getLIMIT separately loads the selectable months into timeList for selectDate. initData
 * starts in daily mode for today and triggers both requests; refreshDate repeats them with the
 * current filters.
 */
package com.zalnomex.xmind.ui.fragment;

import android.annotation.SuppressLint;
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

/**
 * Every BindView field must exist in the layout from getLayoutId, because the binder treats each
 * id as required.
 */
public class EmployeeRankingFragment extends BaseFragment{


    /**
     * Podium score texts: response entry 0 goes to slot 1, entry 1 to slot 2, entry 2 to slot 3.
     */
    @BindView(R.id.new_employeeranking_layout_tv1)
    TextView mTv1;
    @BindView(R.id.new_employeeranking_layout_tv2)
    TextView mTv2;
    @BindView(R.id.new_employeeranking_layout_tv3)
    TextView mTv3;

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
    @BindView(R.id.new_employeeranking_layout_recyclerview)
    RecyclerView mRecycler;
    @BindView(R.id.new_employeeranking_layout_iv1)
    CircleImageView mIv1;
    @BindView(R.id.new_employeeranking_layout_iv2)
    CircleImageView mIv2;
    @BindView(R.id.new_employeeranking_layout_iv3)
    CircleImageView mIv3;
    @BindView(R.id.new_employeeranking_layout_wrb_rl)
    RelativeLayout mWrbRl;
    @BindView(R.id.new_employeeranking_layout_tb_iv1)
    ImageView mTbIv1;
    @BindView(R.id.new_employeeranking_layout_tb_iv2)
    ImageView mTbIv2;
    @BindView(R.id.new_employeeranking_layout_tb_iv3)
    ImageView mTbIv3;
    @BindView(R.id.new_employeeranking_layout_tb_iv4)
    ImageView mTbIv4;
    @BindView(R.id.new_employeeranking_layout_tb_bd_iv)
    ImageView mTbBdIv;
    @BindView(R.id.new_employeeranking_layout_tb_bd_tv)
    TextView mTbBdTv;
    @BindView(R.id.new_employeeranking_layout_tb_bs_iv)
    ImageView mTbBsIv;
    @BindView(R.id.new_employeeranking_layout_tb_bs_tv)
    TextView mTbBsTv;
    @BindView(R.id.new_employeeranking_layout_tb_qg_iv)
    ImageView mTbQgIv;
    @BindView(R.id.new_employeeranking_layout_tb_qg_tv)
    TextView mTbQgTv;
    @BindView(R.id.new_employeeranking_layout_tb_bd_ll)
    LinearLayout mTbBdLl;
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
    @BindView(R.id.adpter_paihang_layout_ranking_tv)
    TextView mRankingTv;
    @BindView(R.id.adpter_paihang_layout_type_iv)
    ImageView mTypeIv;
    @BindView(R.id.adpter_paihang_layout_num_tv)
    TextView mNumTv;
    @BindView(R.id.adpter_paihang_layout_img)
    CircleImageView mImg;
    @BindView(R.id.adpter_paihang_layout_com_tv)
    TextView mComTv;
    @BindView(R.id.adpter_paihang_layout_region_tv)
    TextView mRegionTv;
    @BindView(R.id.adpter_paihang_layout_price_util2_tv)
    TextView mPriceUtil2Tv;
    @BindView(R.id.adpter_paihang_layout_price_tv)
    TextView mPriceTv;
    @BindView(R.id.adpter_paihang_layout_price_util1_tv)
    TextView mPriceUtil1Tv;
    @BindView(R.id.new_employeeranking_layout_con_tv1)
    TextView mConTv1;
    @BindView(R.id.new_employeeranking_layout_con_tv2)
    TextView mConTv2;
    @BindView(R.id.new_employeeranking_layout_con_tv3)
    TextView mConTv3;
    @BindView(R.id.new_employeeranking_layout_tb_czhuo_tv)
    RelativeLayout mTbCzhuoTv;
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
    @BindView(R.id.new_employeeranking_layout_name_tv2)
    TextView mNameTv2;
    @BindView(R.id.new_employeeranking_layout_name_tv1)
    TextView mNameTv1;
    @BindView(R.id.new_employeeranking_layout_name_tv3)
    TextView mNameTv3;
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
     * Adapter over mLists, showing the entries beyond the top three.
     */
    private RankingAdapter mRankingAdapter;
    /**
     * Mirrors timeType: false with timeType 1, true with 2. The date toggle flips both together.
     */
    private boolean isMonth = false;
    /**
     * Selected range tab, 1 to 3, set by the three tab rows. Value 1 also hides store names on the
     * podium and the own row.
     */
    private int rangeType = 1;
    /**
     * Selected metric, 1 to 4, from the four metric tabs. 4 shows raw counts with a count unit;
     * the others show amounts scaled by changeF2Y.
     */
    private int actionType = 1;
    /**
     * Sent as the timeType parameter; only the day/month toggle changes it.
     */
    private int timeType = 1;//1日2月
    /**
     * Entries from index 3 onward of the last response. The same instance is handed to the adapter
     * and changed in place.
     */
    private List<TopTenBean> mLists = new ArrayList<>();
    /**
     * Always sent as the month parameter: yyyy-MM-dd in daily mode, yyyy-MM or a picked item in
     * monthly mode.
     */
    private String time;
    /**
     * Months offered by the picker, filled by getLIMIT; empty until that request succeeds.
     */
    private List<String> timeList = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.new_employeeranking_layout;
    }

    @Override
    public boolean haveEventBus() {
        return false;
    }

    @Override
    public void initView() {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {

        // Sets the same daily-mode state the toggle restores, so the first load matches a later
        // switch back to daily.
        mDataBtnTv.setText("本月");
        mDataTextTv.setText("今日榜单");
        // SimpleDateFormat uses the device's default time zone, so today's date is the device's
        // date.
        time = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        mTimeDataTv.setText(time);
        mTimeDataTv.setVisibility(View.VISIBLE);
        mTimeMonthTv.setVisibility(View.GONE);
        mTimeTv.setVisibility(View.VISIBLE);

        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives mLists itself. getData refills that same instance and then calls
        // notifyDataSetChanged, so the field must not be reassigned.
        mRankingAdapter = new RankingAdapter(getActivity(), R.layout.adpter_paihang_layout, mLists, 0);
        mRankingAdapter.openLoadAnimation(3);
        mRecycler.setAdapter(mRankingAdapter);
        mRecycler.scrollToPosition(0);
        // Both requests are asynchronous and independent: getData sends today's date from time and
        // does not read timeList.
        getLIMIT(false);
        getData();
    }

    /**
     * Re-runs both loads, keeping whichever range, metric and time are currently selected.
     */
    public void refreshDate() {

        getLIMIT(false);
        getData();
    }

    /**
     * One handler for every listed id. Range tabs set rangeType and the tab styling, metric tabs
     * set actionType and the indicator, the toggle switches day/month, and the month label opens
     * the picker; each of these refetches. The remaining ids either fall into empty cases or have
     * no case at all.
     */
    @SuppressLint("SetTextI18n")
    @OnClick({R.id.new_employeeranking_layout_data_text_tv, R.id.new_employeeranking_layout_time_month_tv, R.id.new_employeeranking_layout_time_data_tv, R.id.new_employeeranking_layout_time_tv, R.id.new_employeeranking_layout_data_btn_tv, R.id.new_employeeranking_layout_tb_bd_ll, R.id.new_employeeranking_layout_tb_bs_ll, R.id.new_employeeranking_layout_tb_qg_ll, R.id.new_employeeranking_layout_tb_cz_tv, R.id.new_employeeranking_layout_tb_xf_tv, R.id.new_employeeranking_layout_tb_xh_tv, R.id.new_employeeranking_layout_tb_czhuo_tv, R.id.new_employeeranking_layout_iv2, R.id.new_employeeranking_layout_tv2, R.id.new_employeeranking_layout_iv1, R.id.new_employeeranking_layout_tv1, R.id.new_employeeranking_layout_iv3, R.id.new_employeeranking_layout_tv3, R.id.new_employeeranking_layout_name_tv2, R.id.new_employeeranking_layout_con_tv2, R.id.new_employeeranking_layout_name_tv1, R.id.new_employeeranking_layout_con_tv1, R.id.new_employeeranking_layout_name_tv3, R.id.new_employeeranking_layout_con_tv3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each range case restyles all three tabs, not just the new one, so the previous tab's
            // look is reset.
            case R.id.new_employeeranking_layout_tb_bd_ll:
                rangeType = 1;
                mTbBdLl.setBackgroundResource(R.drawable.shap_fff_top_8);
                mTbBsLl.setBackgroundResource(R.drawable.shap_f6f5f5_0);
                mTbQgLl.setBackgroundResource(R.drawable.shap_f6f5f5_top_r_8);
                mTbBdIv.setImageResource(R.mipmap.baobiao_13);
                mTbBdTv.setTextColor(getActivity().getResources().getColor(R.color.text_424242));
                mTbBsIv.setImageResource(R.mipmap.baobiao_14);
                mTbBsTv.setTextColor(getActivity().getResources().getColor(R.color.text_818181));
                mTbQgIv.setImageResource(R.mipmap.baobiao_2);
                mTbQgTv.setTextColor(getActivity().getResources().getColor(R.color.text_818181));
                getData();
                break;
            case R.id.new_employeeranking_layout_tb_bs_ll:
                rangeType = 2;
                mTbBsLl.setBackgroundResource(R.drawable.shap_ffffff_0);
                mTbBdLl.setBackgroundResource(R.drawable.shap_f6f5f5_top_8);
                mTbQgLl.setBackgroundResource(R.drawable.shap_f6f5f5_top_r_8);
                mTbBdIv.setImageResource(R.mipmap.baobiao_20);
                mTbBdTv.setTextColor(getActivity().getResources().getColor(R.color.text_818181));
                mTbBsIv.setImageResource(R.mipmap.baobiao_18);
                mTbBsTv.setTextColor(getActivity().getResources().getColor(R.color.text_424242));
                mTbQgIv.setImageResource(R.mipmap.baobiao_2);
                mTbQgTv.setTextColor(getActivity().getResources().getColor(R.color.text_818181));
                getData();
                break;
            case R.id.new_employeeranking_layout_tb_qg_ll:
                rangeType = 3;
                mTbQgLl.setBackgroundResource(R.drawable.shap_fff_top_r_8);
                mTbBdLl.setBackgroundResource(R.drawable.shap_f6f5f5_top_8);
                mTbBsLl.setBackgroundResource(R.drawable.shap_f6f5f5_0);
                mTbBdIv.setImageResource(R.mipmap.baobiao_20);
                mTbBdTv.setTextColor(getActivity().getResources().getColor(R.color.text_818181));
                mTbBsIv.setImageResource(R.mipmap.baobiao_14);
                mTbBsTv.setTextColor(getActivity().getResources().getColor(R.color.text_818181));
                mTbQgIv.setImageResource(R.mipmap.baobiao_19);
                mTbQgTv.setTextColor(getActivity().getResources().getColor(R.color.text_424242));
                getData();
                break;
            // Metric tabs change only actionType and the indicator; the unit labels follow in
            // getData's success callback.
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
            case R.id.new_employeeranking_layout_time_data_tv://年月日

                break;
            case R.id.new_employeeranking_layout_time_month_tv://年月
                // Uses the cached months if there are any. Otherwise it loads them first, and
                // getLIMIT(true) opens the picker from its success callback.
                if(timeList.size()>0) {
                    selectDate();
                }else{
                    getLIMIT(true);
                }
                break;
            case R.id.new_employeeranking_layout_time_tv://年月日-年月日
                break;
            case R.id.new_employeeranking_layout_data_btn_tv://时间分割
                // isMonth true means the view is monthly now, so this branch returns to daily with
                // today's full date.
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
                    timeType = 2;
                    isMonth = true;
                    mDataBtnTv.setText("今日");
                    mDataTextTv.setText("本月榜单");
                    mTimeDataTv.setVisibility(View.GONE);
                    mTimeMonthTv.setVisibility(View.VISIBLE);
                    // Monthly mode covers the first of the month up to today. mTimeTv shows the
                    // time text followed by "-01", a separator and today's yyyy-MM-dd, until the
                    // response's timeStr replaces it.
                    String time2 = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                    time = new SimpleDateFormat("yyyy-MM").format(new Date());
                    mTimeMonthTv.setText(time);
                    mTimeTv.setText("采集 " + time + "-01至" + time2);
                    mTimeTv.setVisibility(View.VISIBLE);
                }
                // Refetch runs in both directions of the toggle.
                getData();
                break;
            // Podium image and score clicks land here and do nothing.
            case R.id.new_employeeranking_layout_iv2:
            case R.id.new_employeeranking_layout_tv2:
            case R.id.new_employeeranking_layout_iv1:
            case R.id.new_employeeranking_layout_tv1:
            case R.id.new_employeeranking_layout_iv3:
            case R.id.new_employeeranking_layout_tv3:

                break;
        }
    }


    /**
     * Hides all four metric indicators, then shows img; when img is one of the four, exactly one
     * stays visible.
     */
    private void setTbIv(ImageView img) {
        mTbIv1.setVisibility(View.GONE);
        mTbIv2.setVisibility(View.GONE);
        mTbIv3.setVisibility(View.GONE);
        mTbIv4.setVisibility(View.GONE);
        img.setVisibility(View.VISIBLE);

    }


    private void getData() {
        // Builds the query from the current fields, with rankingType fixed. No dialog is opened
        // here, but both callbacks dismiss the progress dialog.
        EasyRequestUtil easyRequestUtil = new EasyRequestUtil();
        Map<String, Object> params = new HashMap<>();
        params.put("rankingType", "1");
        params.put("rangeType", rangeType);
        params.put("actionType", actionType);
        params.put("timeType", timeType);//1日2月
        params.put("month", time);
        easyRequestUtil.requestGetData("http://server.example/timer/reportform/census/ranking", params, new OnSuccessCallback<StaffAchieveRankListVoModel>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void success(StaffAchieveRankListVoModel result) {
                dismissProgressDialog();
                // A null data payload leaves every view, the list and the adapter unchanged.
                if (result.getData() != null) {
                    mTimeTv.setText(result.getData().getTimeStr());
                    llzw.setVisibility(View.GONE);
                    // The list is cleared on every non-null response and refilled only when more
                    // than three entries arrive, so with three or fewer the list ends up empty.
                    mLists.clear();
                    // Metric 4 puts the count unit on the second labels and hides the first
                    // labels. Other metrics show both labels, with the amount unit on the second.
                    if(actionType==4){
                        mUtil2Tv3.setText(" 次");
                        mUtil2Tv3.setVisibility(View.VISIBLE);
                        mUtil1Tv3.setVisibility(View.GONE);
                        mUtil2Tv1.setText(" 次");
                        mUtil2Tv1.setVisibility(View.VISIBLE);
                        mUtil1Tv1.setVisibility(View.GONE);
                        mUtil2Tv2.setText(" 次");
                        mUtil2Tv2.setVisibility(View.VISIBLE);
                        mUtil1Tv2.setVisibility(View.GONE);
                    }else{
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
                    // Branches on entry count. 3 or more fills every slot; 2 makes slot 3
                    // INVISIBLE so the podium keeps its spacing; 1 does the same for slots 2 and
                    // 3; 0 hides the podium with GONE and shows the placeholder.
                    if (result.getData().getTopTen().size()>=3) {//3个以上
                        ll1.setVisibility(View.VISIBLE);
                        ll2.setVisibility(View.VISIBLE);
                        ll3.setVisibility(View.VISIBLE);
                        llb.setVisibility(View.VISIBLE);
                        ImageUrlUtil.intoImage3(getActivity(), mIv1, result.getData().getTopTen().get(0).getSeePath());
                        ImageUrlUtil.intoImage3(getActivity(), mIv2, result.getData().getTopTen().get(1).getSeePath());
                        ImageUrlUtil.intoImage3(getActivity(), mIv3, result.getData().getTopTen().get(2).getSeePath());
                        if(actionType==4){
                            setTextView(mTv1,result.getData().getTopTen().get(0).getNum()+"");
                            setTextView(mTv2,result.getData().getTopTen().get(1).getNum()+"");
                            setTextView(mTv3,result.getData().getTopTen().get(2).getNum()+"");
                        }else{
                            // Amount metrics go through changeF2Y; for example, num 123456 is
                            // shown as 12.34.
                            setTextView(mTv1,changeF2Y(result.getData().getTopTen().get(0).getNum()+""));
                            setTextView(mTv2,changeF2Y(result.getData().getTopTen().get(1).getNum()+""));
                            setTextView(mTv3,changeF2Y(result.getData().getTopTen().get(2).getNum()+""));
                        }

                        // Names and store names are always set; rangeType decides below whether
                        // the store line is visible.
                        mNameTv1.setText(result.getData().getTopTen().get(0).getStaffName());
                        mNameTv2.setText(result.getData().getTopTen().get(1).getStaffName());
                        mNameTv3.setText(result.getData().getTopTen().get(2).getStaffName());
                        mConTv1.setText(result.getData().getTopTen().get(0).getStoreName());
                        mConTv2.setText(result.getData().getTopTen().get(1).getStoreName());
                        mConTv3.setText(result.getData().getTopTen().get(2).getStoreName());
                        // Range 1 hides the store line under each podium name; ranges 2 and 3 show
                        // it.
                        if(rangeType==1){
                            mConTv1.setVisibility(View.GONE);
                            mConTv2.setVisibility(View.GONE);
                            mConTv3.setVisibility(View.GONE);
                        }else{
                            mConTv1.setVisibility(View.VISIBLE);
                            mConTv2.setVisibility(View.VISIBLE);
                            mConTv3.setVisibility(View.VISIBLE);
                        }
                        // Copies entries from index 3 up into mLists and stamps each with the
                        // current rangeType. For example, 10 entries give a 7-row list.
                        if (result.getData().getTopTen().size() > 3) {
                            for (int i = 3; i < result.getData().getTopTen().size(); i++) {
                                mLists.add(result.getData().getTopTen().get(i));
                            }
                            for (int i=0;i<mLists.size();i++){
                                mLists.get(i).setRangeType(rangeType);
                            }
                        }
                    }
                    else if(result.getData().getTopTen().size()>=2){//2个
                        ll1.setVisibility(View.VISIBLE);
                        ll2.setVisibility(View.VISIBLE);
                        ll3.setVisibility(View.INVISIBLE);
                        llb.setVisibility(View.VISIBLE);
                        ImageUrlUtil.intoImage3(getActivity(), mIv1, result.getData().getTopTen().get(0).getSeePath());
                        ImageUrlUtil.intoImage3(getActivity(), mIv2, result.getData().getTopTen().get(1).getSeePath());
                        if(actionType==4){
                            setTextView(mTv1,result.getData().getTopTen().get(0).getNum()+"");
                            setTextView(mTv2,result.getData().getTopTen().get(1).getNum()+"");
                        }else{
                            setTextView(mTv1,changeF2Y(result.getData().getTopTen().get(0).getNum()+""));
                            setTextView(mTv2,changeF2Y(result.getData().getTopTen().get(1).getNum()+""));
                        }
                        // Slot 3 texts are cleared so values from an earlier, longer response do
                        // not remain behind the invisible slot.
                        mTv3.setText("");
                        mNameTv3.setText("");
                        mConTv3.setText("");
                        mNameTv1.setText(result.getData().getTopTen().get(0).getStaffName());
                        mNameTv2.setText(result.getData().getTopTen().get(1).getStaffName());

                        mConTv1.setText(result.getData().getTopTen().get(0).getStoreName());
                        mConTv2.setText(result.getData().getTopTen().get(1).getStoreName());
                        if(rangeType==1){
                            mConTv1.setVisibility(View.GONE);
                            mConTv2.setVisibility(View.GONE);
                            mConTv3.setVisibility(View.GONE);
                        }else{
                            mConTv1.setVisibility(View.VISIBLE);
                            mConTv2.setVisibility(View.VISIBLE);
                            mConTv3.setVisibility(View.VISIBLE);
                        }
                    }
                    else if(result.getData().getTopTen().size()>=1){//1个
                        ll1.setVisibility(View.VISIBLE);
                        ll2.setVisibility(View.INVISIBLE);
                        ll3.setVisibility(View.INVISIBLE);
                        llb.setVisibility(View.VISIBLE);
                        ImageUrlUtil.intoImage3(getActivity(), mIv1, result.getData().getTopTen().get(0).getSeePath());
                        if(actionType==4){
                            setTextView(mTv1,result.getData().getTopTen().get(0).getNum()+"");
                        }else{
                            setTextView(mTv1,changeF2Y(result.getData().getTopTen().get(0).getNum()+""));
                        }
                        mNameTv1.setText(result.getData().getTopTen().get(0).getStaffName());
                        mConTv1.setText(result.getData().getTopTen().get(0).getStoreName());
                        // Slots 2 and 3 are cleared for the same reason when only one entry
                        // arrives.
                        mTv3.setText("");
                        mNameTv3.setText("");
                        mTv2.setText("");
                        mNameTv2.setText("");
                        mConTv3.setText("");
                        mConTv2.setText("");
                        if(rangeType==1){
                            mConTv1.setVisibility(View.GONE);
                            mConTv2.setVisibility(View.GONE);
                            mConTv3.setVisibility(View.GONE);
                        }else{
                            mConTv1.setVisibility(View.VISIBLE);
                            mConTv2.setVisibility(View.VISIBLE);
                            mConTv3.setVisibility(View.VISIBLE);
                        }
                    }else if(result.getData().getTopTen().size()==0){
                        ll1.setVisibility(View.GONE);
                        ll2.setVisibility(View.GONE);
                        ll3.setVisibility(View.GONE);
                        llb.setVisibility(View.GONE);
                        llzw.setVisibility(View.VISIBLE);
                        mTvzw.setText(mDataTextTv.getText().toString()+"暂未生成");
                    }
                    // The own row is shown only when the response flag is set; its values come
                    // from otherStaff.
                    if (result.getData().isShow()) {
                        mWrbRl.setVisibility(View.VISIBLE);

                        mRankingTv.setText(result.getData().getOtherStaff().getRanking() + "");
                        ImageUrlUtil.intoImage3(getActivity(), mImg, result.getData().getOtherStaff().getSeePath());
                        mNumTv.setText(result.getData().getOtherStaff().getRankNum() + "");
                        mComTv.setText(result.getData().getOtherStaff().getStaffName());
                        // The plain number set here is then replaced through setTextView with the
                        // metric's formatting.
                        mPriceTv.setText(result.getData().getOtherStaff().getNum() + "");
                        if(actionType==4){
                            setTextView(mPriceTv,result.getData().getOtherStaff().getNum() + "");
                        }else{
                            setTextView(mPriceTv,changeF2Y(result.getData().getOtherStaff().getNum() + ""));
                        }
                        // rankChange 1 and 2 each pick their own icon; any other value uses the
                        // third.
                        if (result.getData().getOtherStaff().getRankChange() == 1) {
                            mTypeIv.setImageResource(R.mipmap.baobiao_12);
                        } else if (result.getData().getOtherStaff().getRankChange() == 2) {
                            mTypeIv.setImageResource(R.mipmap.baobiao_11);
                        } else {
                            mTypeIv.setImageResource(R.mipmap.baobiao_10);
                        }
                        // Range 1 empties and hides the store text here too, matching the podium.
                        if(rangeType==1){
                            mRegionTv.setText("");
                            mRegionTv.setVisibility(View.GONE);
                        }else {
                            mRegionTv.setText(result.getData().getOtherStaff().getStoreName()+"");
                            mRegionTv.setVisibility(View.VISIBLE);
                        }
                        // The unit here follows the otherStaff entry's own actionType, not the
                        // actionType field.
                        if(result.getData().getOtherStaff().getActionType()==4){
                            mPriceUtil1Tv.setVisibility(View.VISIBLE);
                            mPriceUtil2Tv.setVisibility(View.GONE);
                            mPriceUtil1Tv.setText(" 次");
                        }else{
                            mPriceUtil2Tv.setVisibility(View.VISIBLE);
                            mPriceUtil1Tv.setVisibility(View.VISIBLE);
                            mPriceUtil1Tv.setText(" W");
                        }
                    } else {
                        mWrbRl.setVisibility(View.GONE);
                    }
                    // Notified after every non-null response, including when mLists stays empty.
                    mRankingAdapter.notifyDataSetChanged();

                }

            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception error) {
                // On failure, dismisses the dialog and shows the exception message; the views keep
                // their previous content.
                dismissProgressDialog();
                ToastUtil.showLongStrToast(getActivity(), error.getMessage());
            }
        });
    }
   /**
    * Scales a number string by 1/10000 and formats it to two decimals, truncating toward zero:
    * "123456" gives 12.3456, shown as "12.34"; "5" gives "0.00"; "-123456" gives "-12.34".
    * Dividing by a power of ten always terminates, so divide needs no scale. A non-numeric string
    * throws NumberFormatException from the BigDecimal constructor.
    */
   public String changeF2Y(String l) {
      BigDecimal b=new BigDecimal(l).divide(new BigDecimal("10000"));
      DecimalFormat df=new DecimalFormat("0.00");
      df.setRoundingMode(RoundingMode.DOWN);
      String result=df.format(b);
      return result;
    }




    /**
     * 选择时间
     */
    @SuppressLint("ResourceAsColor")
    public void selectDate() {
        // Builds a single-column picker over timeList and shows it at once; picking an item
        // triggers a refetch.
        final SinglePicker<String> picker = new SinglePicker<>(getActivity(), timeList);
        picker.setCanLoop(false);//禁用循环
        picker.setTopBackgroundColor(0xFFFFFFFF);
        picker.setTopHeight(32);
        picker.setTopLineColor(0xFFeeeeee);
        picker.setTopLineHeight(1);
        picker.setCancelTextColor(0xff999999);
        picker.setCancelTextSize(16);
        picker.setSubmitTextColor(0xffef7117);
        picker.setSubmitTextSize(16);
        picker.setSelectedTextColor(0xff333333);
        picker.setUnSelectedTextColor(0xC9999999);
        picker.setWheelModeEnable(false);
        LineConfig config = new LineConfig();
        config.setColor(getActivity().getResources().getColor(R.color.color_eeeeee));//线颜色
        config.setAlpha(120);//线alpha值
        picker.setLineConfig(config);
        picker.setItemWidth(200);
        picker.setBackgroundColor(0xFFFFFFFF);
        // The first month in timeList is preselected, whatever month is currently shown.
        picker.setSelectedIndex(0);
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // The pick becomes the query's time. mTimeTv changes only through the response's
                // timeStr.
                time = item;
                mTimeMonthTv.setText(time);
                getData();
            }
        });
        picker.show();
    }
    /**
     * Loads the selectable months into timeList; flag true opens the picker once they arrive,
     * which the month-label click uses when nothing is cached.
     */
    private void getLIMIT(boolean flag) {
        // Opened through the host activity and dismissed in both callbacks below.
        activity.showDialog();
        EasyRequestUtil easyRequestUtil = new EasyRequestUtil();
        Map<String, Object> params = new HashMap<>();
        easyRequestUtil.requestGetData("http://server.example/timer/reportform/census/time/limit", params, new OnSuccessCallback<TimeLimitModel>() {
            @Override
            public void success(TimeLimitModel result) {
                activity.dismissProgressDialog();
                // Replaced rather than appended, so repeated loads, such as every refreshDate, do
                // not duplicate months.
                timeList.clear();
                timeList.addAll(result.getData());
                // With flag set, the picker opens with whatever list came back, even an empty one.
                if(flag){
                    selectDate();
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception error) {
                activity.dismissProgressDialog();
                ToastUtil.showLongStrToast(getActivity(), error.getMessage());
            }
        });
    }
}
