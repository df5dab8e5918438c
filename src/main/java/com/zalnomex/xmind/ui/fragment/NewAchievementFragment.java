/*
 * Shows a report screen for a chosen day or month: a set of amount texts, three pie charts, and
 * tappable rows that each open StatisticsFlowingWaterActivity for one category. The fields time
 * and type, with isMonth kept beside type, describe the current query. initData, the day and month
 * buttons, the month picker and refreshDate change or reuse these fields and then call
 * achievement, which requests the report and, on success, passes the body through setData into the
 * views and charts. getLIMIT loads the selectable months into timeList, which selectDate offers in
 * a single-column picker.
 */
package com.zalnomex.xmind.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseFragment;
import com.zalnomex.xmind.beans.CustNumberVo;
import com.zalnomex.xmind.beans.CustNumberVoModel;
import com.zalnomex.xmind.beans.PieChartBean;
import com.zalnomex.xmind.beans.TimeLimitModel;
import com.zalnomex.xmind.customview.piechart.MyPieChartView;
import com.zalnomex.xmind.ui.activity.workbench.StatisticsFlowingWaterActivity;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewAchievementFragment extends BaseFragment {
    @BindView(R.id.new_achievement_layout_all_price_tv)
    TextView mAllPriceTv;//业绩金额
    @BindView(R.id.new_achievement_layout_cz_qyj_price_tv)
    TextView mCzQyjPriceTv;//充值-权益金金额
    @BindView(R.id.new_achievement_layout_cz_dk_price_tv)
    TextView mCzDkPriceTv;//充值-点卡金额
    @BindView(R.id.new_achievement_layout_cz_dk_dprice_tv)
    TextView mCzDkDpriceTv;//充值-点卡点数
    @BindView(R.id.new_achievement_layout_xf_qyj_price_tv)
    TextView mXfQyjPriceTv;//消费-权益金金额
    @BindView(R.id.new_achievement_layout_xf_dk_price_tv)
    TextView mXfDkPriceTv;//消费-点卡金额
    @BindView(R.id.new_achievement_layout_xf_dk_dprice_tv)
    TextView mXfDkDpriceTv;//消费-点卡点数
    @BindView(R.id.new_achievement_layout_xf_qt_price_tv)
    TextView mXfQtPriceTv;//消费-其他金额
    @BindView(R.id.new_achievement_layout_tk_qyj_price_tv)
    TextView mTkQyjPriceTv;//退款-权益金金额
    @BindView(R.id.new_achievement_layout_tk_dk_price_tv)
    TextView mTkDkPriceTv;//退款-点卡金额
    @BindView(R.id.new_achievement_layout_tk_dk_dprice_tv)
    TextView mTkDkDpriceTv;//退款-点卡点数
    @BindView(R.id.new_achievement_layout_tk_qt_price_tv)
    TextView mTkQtPriceTv;//退款-其他金额
    @BindView(R.id.new_achievement_layout_hx_price_tv)
    TextView mHxPriceTv;//核销金额
    @BindView(R.id.new_achievement_layout_xh_price_tv)
    TextView mXhPriceTv;//消耗金额
    @BindView(R.id.new_achievement_layout_cz_qyj_price_ll)
    LinearLayout newAchievementLayoutCzQyjPriceLl;
    @BindView(R.id.new_achievement_layout_cz_dk_price_ll)
    LinearLayout newAchievementLayoutCzDkPriceLl;
    @BindView(R.id.new_achievement_layout_xf_qyj_price_ll)
    LinearLayout newAchievementLayoutXfQyjPriceLl;
    @BindView(R.id.new_achievement_layout_xf_dk_price_ll)
    LinearLayout newAchievementLayoutXfDkPriceLl;
    @BindView(R.id.new_achievement_layout_xf_qt_price_ll)
    LinearLayout newAchievementLayoutXfQtPriceLl;
    @BindView(R.id.new_achievement_layout_tk_qyj_price_ll)
    LinearLayout newAchievementLayoutTkQyjPriceLl;
    @BindView(R.id.new_achievement_layout_tk_dk_price_ll)
    LinearLayout newAchievementLayoutTkDkPriceLl;
    @BindView(R.id.new_achievement_layout_tk_qt_price_ll)
    LinearLayout newAchievementLayoutTkQtPriceLl;
    @BindView(R.id.new_achievement_layout_hx_price_ll)
    CardView newAchievementLayoutHxPriceLl;
    @BindView(R.id.new_achievement_layout_xh_price_ll)
    CardView newAchievementLayoutXhPriceLl;
    @BindView(R.id.new_achievement_layout_ll)
    LinearLayout mLinearLayout;
    @BindView(R.id.layout_report_time_data_tv)
    TextView mDataTv;
    @BindView(R.id.layout_report_time_month_tv)
    TextView mMonthTv;
    @BindView(R.id.layout_report_time_tv)
    TextView mTimeTv;
    @BindView(R.id.layout_report_time_month_ll)
    LinearLayout mMonthLl;
    @BindView(R.id.layout_report_time_data_btn_tv)
    TextView mDataBtnTv;
    @BindView(R.id.layout_report_time_month_btn_tv)
    TextView mMonthBtnTv;
    /**
     * Kept in step with type: false while type is 1 and true while type is 2. Only the detail-row
     * cases in onViewClicked read it.
     */
    private boolean isMonth = false;//判断当前是否以月查询
    /**
     * Sent as the type parameter of every report request. The day button sets it to 1 and the
     * month button to 2; the month picker leaves it unchanged.
     */
    private int type = 1;//查询类型 1代表日 2代表月
    /**
     * Last non-null report body. setData reads only this field, so it has to be assigned before
     * setData runs.
     */
    private CustNumberVo custNumberVo;
    /**
     * Replaced on each successful getLIMIT. While it is empty, a tap on the month row fetches it
     * first and opens the picker afterwards.
     */
    private List<String> timeList = new ArrayList<>();//可选时间
    /**
     * Date sent to the server and to detail screens. It uses the pattern yyyy-MM-dd in day mode
     * and yyyy-MM in month mode, or holds whatever string the picker supplied.
     */
    private String time;//查询时间
    @BindView(R.id.piechart_view1)
    MyPieChartView pieChartView1;
    private List<PieChartBean> mList;
    @BindView(R.id.piechart_view2)
    MyPieChartView pieChartView2;
    @BindView(R.id.piechart_view3)
    MyPieChartView pieChartView3;
    @BindView(R.id.new_achievement_layout_xh_cxprice_tv)
    TextView mXhCxpriceTv;
    @Override
    public int getLayoutId() {
        return R.layout.new_achievement_layout;
    }


    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // time must be set before achievement, because the request map copies it. type is left at
        // its initial 1, so the first load asks for today's figures.
        time = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        mDataTv.setText(time);
        // Prefetches the month list without opening the picker, so a later tap on the month row
        // can show the picker at once.
        getLIMIT(false);
        achievement();
    }

    @Override
    public boolean haveEventBus() {
        return false;
    }

    /**
     * Shows the progress dialog and sends time and type in the parameter map. Both callbacks
     * dismiss the dialog. A null body skips setData, so the screen keeps the previous figures.
     */
    private void achievement() {
        activity.showDialog();
        EasyRequestUtil easyRequestUtil = new EasyRequestUtil<CustNumberVoModel>();
        Map<String, Object> map = new HashMap<>();
        map.put("time", time);
        map.put("type", type);
        easyRequestUtil.requestGetData("http://www.app-server.example/timer/reportform/census/achievement", map, new OnSuccessCallback<CustNumberVoModel>() {
            @Override
            public void success(CustNumberVoModel custNumberVoModel) {
                activity.dismissProgressDialog();
                custNumberVo = custNumberVoModel.getData();
                if (custNumberVo != null) setData();
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                activity.dismissProgressDialog();
                // The error path only toasts the exception message; custNumberVo and the views
                // keep their earlier values.
                ToastUtil.showLongStrToast(getActivity(), e.getMessage());
            }
        });
    }

    /**
     * Writes each figure from custNumberVo into its text view, then builds one list per pie chart
     * and hands each list to its chart. Every text goes first to setText and then, as the same
     * string, to setTextView.
     */
    private void setData() {
        mTimeTv.setText("" + custNumberVo.getTimeRange());
        mAllPriceTv.setText(custNumberVo.getBusinessIncome() + "");
        setTextView(mAllPriceTv, custNumberVo.getBusinessIncome() + "");
        // Two values joined by a slash, e.g. an add of 120.00 and a write-off of 30.00 display as
        // 120.00/30.00.
        mCzQyjPriceTv.setText(custNumberVo.getEquityAdd() + "/" + custNumberVo.getEquityWriteOff());
        setTextView(mCzQyjPriceTv, custNumberVo.getEquityAdd() + "/" + custNumberVo.getEquityWriteOff());
        mCzDkPriceTv.setText(custNumberVo.getPointCardAddMoney() + "");
        setTextView(mCzDkPriceTv, custNumberVo.getPointCardAddMoney() + "");
        // Counts are wrapped in brackets with a unit suffix, e.g. 5 becomes (5点).
        mCzDkDpriceTv.setText("(" + custNumberVo.getPointCardAddNum() + "点)");
        setTextView(mCzDkDpriceTv, "(" + custNumberVo.getPointCardAddNum() + "点)");
        mXfQyjPriceTv.setText(custNumberVo.getEquityUse() + "");
        setTextView(mXfQyjPriceTv, custNumberVo.getEquityUse() + "");
        mXfDkPriceTv.setText(custNumberVo.getPointCardUseMoney() + "");
        setTextView(mXfDkPriceTv, custNumberVo.getPointCardUseMoney() + "");
        mXfDkDpriceTv.setText("(" + custNumberVo.getPointCardUseNum() + "点)");
        setTextView(mXfDkDpriceTv, "(" + custNumberVo.getPointCardUseNum() + "点)");
        mXfQtPriceTv.setText(custNumberVo.getOtherUseMoney() + "");
        setTextView(mXfQtPriceTv, custNumberVo.getOtherUseMoney() + "");
        mTkQyjPriceTv.setText(custNumberVo.getEquityBack() + "");
        setTextView(mTkQyjPriceTv, custNumberVo.getEquityBack() + "");
        mTkDkPriceTv.setText(custNumberVo.getPointCardBackMoney() + "");
        setTextView(mTkDkPriceTv, custNumberVo.getPointCardBackMoney() + "");
        mTkDkDpriceTv.setText("(" + custNumberVo.getPointCardBackNum() + "点)");
        setTextView(mTkDkDpriceTv, "(" + custNumberVo.getPointCardBackNum() + "点)");
        mTkQtPriceTv.setText(custNumberVo.getOtherBackMoney() + "");
        setTextView(mTkQtPriceTv, custNumberVo.getOtherBackMoney() + "");
        mHxPriceTv.setText(custNumberVo.getStoreWriteOff() + "");
        setTextView(mHxPriceTv, custNumberVo.getStoreWriteOff() + "");
        mXhPriceTv.setText(custNumberVo.getServeOperateMoney() + "");
        setTextView(mXhPriceTv, custNumberVo.getServeOperateMoney() + "");
        mXhCxpriceTv.setText("(" + custNumberVo.getServeOperateNum() + "次)");
        setTextView(mXhCxpriceTv, "(" + custNumberVo.getServeOperateNum() + "次)");
        //设置饼状图的数据
        List<PieChartBean> mList = new ArrayList<>();
        // Real slices are drawn unless the amounts count as zero. Zero means both strings equal
        // "0.00", or both equal "0". In that case two placeholder entries carrying the constant
        // 50, where real entries carry an amount, are drawn instead. With a point-card amount of
        // 0.00 and an equity amount of 15.50, the else branch runs.
        if (custNumberVo.getPointCardAddMoney().equals("0.00") && custNumberVo.getEquityAdd().equals("0.00")) {
            mList.add(new PieChartBean(135, 50, 0xffd4d4d4, 0, "  "));
            mList.add(new PieChartBean(135, 50, 0xffd4d4d4, 0, " "));
        } else if (custNumberVo.getPointCardAddMoney().equals("0") && custNumberVo.getEquityAdd().equals("0")) {
            mList.add(new PieChartBean(135, 50, 0xffd4d4d4, 0, "  "));
            mList.add(new PieChartBean(135, 50, 0xffd4d4d4, 0, " "));
        } else {
            mList.add(new PieChartBean(115, custNumberVo.getPointCardAddMoneyfloat(), 0xff72b8e4, 0xff666666, "点卡 "));
            mList.add(new PieChartBean(135, custNumberVo.getEquityAddfloat(), 0xff857af1, 0xff666666, "权益金"));
        }
        //设置第二张图的数据 //创建一个列表对象
        List<PieChartBean> mLists = new ArrayList<>();
        // The second chart applies the same rule to three amounts. All three must match the same
        // zero literal for the three placeholder entries to be used.
        if (custNumberVo.getOtherUseMoney().equals("0.00") && custNumberVo.getPointCardUseMoney().equals("0.00") && custNumberVo.getEquityUse().equals("0.00")) {
            mLists.add(new PieChartBean(135, 50, 0xffd4d4d4, 0, "  "));
            mLists.add(new PieChartBean(135, 50, 0xffd4d4d4, 0, "  "));
            mLists.add(new PieChartBean(135, 50, 0xffd4d4d4, 0, " "));
        } else if (custNumberVo.getOtherUseMoney().equals("0") && custNumberVo.getPointCardUseMoney().equals("0") && custNumberVo.getEquityUse().equals("0")) {
            mLists.add(new PieChartBean(135, 50, 0xffd4d4d4, 0, "  "));
            mLists.add(new PieChartBean(135, 50, 0xffd4d4d4, 0, "  "));
            mLists.add(new PieChartBean(135, 50, 0xffd4d4d4, 0, " "));
        } else {
            mLists.add(new PieChartBean(95, custNumberVo.getOtherUseMoneyfloat(), 0xfff7b262, 0xff666666, "其他现金"));
            mLists.add(new PieChartBean(115, custNumberVo.getPointCardUseMoneyfloat(), 0xff72b8e4, 0xff666666, "点卡"));
            mLists.add(new PieChartBean(135, custNumberVo.getEquityUsefloat(), 0xff857af1, 0xff666666, "权益金"));
        }
        //设置第三张图的数据 //创建一个列表对象
        List<PieChartBean> mListss = new ArrayList<>();
        // The third chart repeats the rule with the three Back amounts and their float getters.
        if (custNumberVo.getOtherBackMoney().equals("0.00") && custNumberVo.getPointCardBackMoney().equals("0.00") && custNumberVo.getEquityBack().equals("0.00")) {
            mListss.add(new PieChartBean(135, 50, 0xffd4d4d4, 0, "  "));
            mListss.add(new PieChartBean(135, 50, 0xffd4d4d4, 0, "  "));
            mListss.add(new PieChartBean(135, 50, 0xffd4d4d4, 0, " "));
        } else if (custNumberVo.getOtherBackMoney().equals("0") && custNumberVo.getPointCardBackMoney().equals("0") && custNumberVo.getEquityBack().equals("0")) {
            mListss.add(new PieChartBean(135, 50, 0xffd4d4d4, 0, "  "));
            mListss.add(new PieChartBean(135, 50, 0xffd4d4d4, 0, "  "));
            mListss.add(new PieChartBean(135, 50, 0xffd4d4d4, 0, " "));
        } else {
            mListss.add(new PieChartBean(95, custNumberVo.getOtherBackMoneyfloat(), 0xfff7b262, 0xff666666, "其他现金"));
            mListss.add(new PieChartBean(115, custNumberVo.getPointCardBackMoneyfloat(), 0xff72b8e4, 0xff666666, "点卡"));
            mListss.add(new PieChartBean(135, custNumberVo.getEquityBackfloat(), 0xff857af1, 0xff666666, "权益金"));
        }
        // A fresh list is built on every call, so each reload passes new entries to each chart
        // before turning on its animation.
        pieChartView1.setData(mList);
        pieChartView2.setData(mLists);
        pieChartView3.setData(mListss);
        pieChartView1.setIsNeedAnimation(true, 2000);
        pieChartView2.setIsNeedAnimation(true, 2000);
        pieChartView3.setIsNeedAnimation(true, 2000);
    }

    /**
     * Reloads the month list, without opening the picker, and the report for the current time and
     * type. A refresh therefore keeps whichever day or month is currently selected.
     */
    public void refreshDate() {
        getLIMIT(false);
        achievement();
    }

    /**
     * Single handler for all thirteen bound ids, dispatching on view id. The two mode buttons
     * switch between day and month and reload, and the month row opens the picker. Each amount row
     * opens StatisticsFlowingWaterActivity with type and flag extras identifying the row, the
     * current time, an isdata value mirroring isMonth, and a title chosen by mode.
     */
    @OnClick({R.id.layout_report_time_data_btn_tv, R.id.layout_report_time_month_btn_tv, R.id.layout_report_time_month_ll, R.id.new_achievement_layout_cz_qyj_price_ll,
            R.id.new_achievement_layout_cz_dk_price_ll, R.id.new_achievement_layout_xf_qyj_price_ll, R.id.new_achievement_layout_xf_dk_price_ll, R.id.new_achievement_layout_xf_qt_price_ll,
            R.id.new_achievement_layout_tk_qyj_price_ll, R.id.new_achievement_layout_tk_dk_price_ll, R.id.new_achievement_layout_tk_qt_price_ll,
            R.id.new_achievement_layout_hx_price_ll, R.id.new_achievement_layout_xh_price_ll})
    public void onViewClicked(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.layout_report_time_data_btn_tv:
                // Day mode: resets time to today even if another day was showing, restyles both
                // buttons so this one looks selected, and reloads.
                type = 1;
                isMonth = false;
                mDataTv.setVisibility(View.VISIBLE);
                mMonthLl.setVisibility(View.GONE);
                mDataBtnTv.setBackgroundResource(R.drawable.shap_b098d8_1ab098d8_11);
                mDataBtnTv.setTextColor(getActivity().getResources().getColor(R.color.text_b098d8));
                mMonthBtnTv.setBackgroundResource(R.drawable.shap_999_fff_11);
                mMonthBtnTv.setTextColor(getActivity().getResources().getColor(R.color.text_999));
                time = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                mDataTv.setText(time);
                achievement();
                break;
            case R.id.layout_report_time_month_btn_tv:
                // Month mode: time becomes the current year and month, formatted yyyy-MM. The
                // range label is built locally, from day 01 of that month up to today's
                // yyyy-MM-dd.
                type = 2;
                isMonth = true;
                mDataTv.setVisibility(View.GONE);
                mMonthLl.setVisibility(View.VISIBLE);
                mDataBtnTv.setBackgroundResource(R.drawable.shap_999_fff_11);
                mDataBtnTv.setTextColor(getActivity().getResources().getColor(R.color.text_999));
                mMonthBtnTv.setBackgroundResource(R.drawable.shap_b098d8_1ab098d8_11);
                mMonthBtnTv.setTextColor(getActivity().getResources().getColor(R.color.text_b098d8));
                String time1 = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                time = new SimpleDateFormat("yyyy-MM").format(new Date());
                mMonthTv.setText(time);
                // Provisional label; setData overwrites mTimeTv with the server's time range once
                // a report arrives with a body.
                mTimeTv.setText("采集 " + time + "-01" + "至" + time1);
                achievement();
                break;

            case R.id.layout_report_time_month_ll:
                // When the list is already loaded, the picker opens at once. Otherwise
                // getLIMIT(true) fetches the list and opens the picker from its success callback.
                if (timeList.size() > 0) selectDate();
                else getLIMIT(true);
                break;
            case R.id.new_achievement_layout_cz_qyj_price_ll:
                intent = new Intent(getActivity(), StatisticsFlowingWaterActivity.class);
                // type and flag together identify the row. This row, the xf_qyj row and the tk_qyj
                // row share type 0 and differ by flag 0, 2 and 3.
                intent.putExtra("type", 0);
                intent.putExtra("flag", 0);
                intent.putExtra("time", time);
                // isdata is 2 in month mode and 1 in day mode. time is passed unchanged, so in
                // month mode the detail screen receives a yyyy-MM string.
                if (isMonth) {
                    intent.putExtra("title", "权益金月流水");
                    intent.putExtra("isdata", 2);
                } else {
                    intent.putExtra("isdata", 1);
                    intent.putExtra("title", "权益金日流水");
                }
                startActivity(intent);
                break;
            case R.id.new_achievement_layout_cz_dk_price_ll:
                intent = new Intent(getActivity(), StatisticsFlowingWaterActivity.class);
                // Point-card rows share type 2. This row, the xf_dk row and the tk_dk row use flag
                // 0, 1 and 2.
                intent.putExtra("type", 2);
                intent.putExtra("flag", 0);
                intent.putExtra("time", time);
                if (isMonth) {
                    intent.putExtra("title", "点卡月流水");
                    intent.putExtra("isdata", 2);
                } else {
                    intent.putExtra("isdata", 1);
                    intent.putExtra("title", "点卡日流水");
                }
                startActivity(intent);
                break;
            case R.id.new_achievement_layout_xf_qyj_price_ll:
                intent = new Intent(getActivity(), StatisticsFlowingWaterActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("flag", 2);
                intent.putExtra("time", time);
                if (isMonth) {
                    intent.putExtra("title", "权益金月流水");
                    intent.putExtra("isdata", 2);
                } else {
                    intent.putExtra("isdata", 1);
                    intent.putExtra("title", "权益金日流水");
                }
                startActivity(intent);
                break;
            case R.id.new_achievement_layout_xf_dk_price_ll:
                intent = new Intent(getActivity(), StatisticsFlowingWaterActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("flag", 1);
                intent.putExtra("time", time);
                if (isMonth) {
                    intent.putExtra("title", "点卡月流水");
                    intent.putExtra("isdata", 2);
                } else {
                    intent.putExtra("isdata", 1);
                    intent.putExtra("title", "点卡日流水");
                }
                startActivity(intent);
                break;
            case R.id.new_achievement_layout_xf_qt_price_ll:
                intent = new Intent(getActivity(), StatisticsFlowingWaterActivity.class);
                // The qt rows share type 3, with flag 0 here and flag 1 for the tk_qt row.
                intent.putExtra("type", 3);
                intent.putExtra("flag", 0);
                intent.putExtra("time", time);
                if (isMonth) {
                    intent.putExtra("title", "其他现金月流水");
                    intent.putExtra("isdata", 2);
                } else {
                    intent.putExtra("isdata", 1);
                    intent.putExtra("title", "其他现金日流水");
                }
                startActivity(intent);
                break;
            case R.id.new_achievement_layout_tk_qyj_price_ll:
                intent = new Intent(getActivity(), StatisticsFlowingWaterActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("flag", 3);
                intent.putExtra("time", time);
                if (isMonth) {
                    intent.putExtra("title", "权益金月流水");
                    intent.putExtra("isdata", 2);
                } else {
                    intent.putExtra("isdata", 1);
                    intent.putExtra("title", "权益金日流水");
                }
                startActivity(intent);
                break;
            case R.id.new_achievement_layout_tk_dk_price_ll:
                intent = new Intent(getActivity(), StatisticsFlowingWaterActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("flag", 2);
                intent.putExtra("time", time);
                if (isMonth) {
                    intent.putExtra("title", "点卡月流水");
                    intent.putExtra("isdata", 2);
                } else {
                    intent.putExtra("isdata", 1);
                    intent.putExtra("title", "点卡日流水");
                }
                startActivity(intent);
                break;
            case R.id.new_achievement_layout_tk_qt_price_ll:
                intent = new Intent(getActivity(), StatisticsFlowingWaterActivity.class);
                intent.putExtra("type", 3);
                intent.putExtra("flag", 1);
                intent.putExtra("time", time);
                if (isMonth) {
                    intent.putExtra("title", "其他现金月流水");
                    intent.putExtra("isdata", 2);
                } else {
                    intent.putExtra("isdata", 1);
                    intent.putExtra("title", "其他现金日流水");
                }
                startActivity(intent);
                break;
            case R.id.new_achievement_layout_hx_price_ll:
                intent = new Intent(getActivity(), StatisticsFlowingWaterActivity.class);
                // The hx and xh cards each get their own type, 4 and 5, and both use flag 0.
                intent.putExtra("type", 4);
                intent.putExtra("flag", 0);
                intent.putExtra("time", time);
                if (isMonth) {
                    intent.putExtra("title", "核销月流水");
                    intent.putExtra("isdata", 2);
                } else {
                    intent.putExtra("isdata", 1);
                    intent.putExtra("title", "核销日流水");
                }
                startActivity(intent);
                break;
            case R.id.new_achievement_layout_xh_price_ll:
                intent = new Intent(getActivity(), StatisticsFlowingWaterActivity.class);
                intent.putExtra("type", 5);
                intent.putExtra("flag", 0);
                intent.putExtra("time", time);
                if (isMonth) {
                    intent.putExtra("title", "消耗月流水");
                    intent.putExtra("isdata", 2);
                } else {
                    intent.putExtra("isdata", 1);
                    intent.putExtra("title", "消耗日流水");
                }
                startActivity(intent);
                break;
        }
    }


    /**
     * Suppresses the lint warning about resource ids passed where a colour value is expected.
     */
    @SuppressLint("ResourceAsColor")
    public void selectDate() {
        // Shows timeList in a non-looping, non-wheel single-column picker, with the first entry
        // preselected by setSelectedIndex(0).
        SinglePicker<String> picker = new SinglePicker<>(getActivity(), timeList);
        picker.setCanLoop(false);//禁用循环
        picker.setTopBackgroundColor(0xFFFFFFFF);
        picker.setTopHeight(32);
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
        picker.setBackgroundColor(0xFFFFFFFF);
        picker.setSelectedIndex(0);
        // A picked entry becomes the new time, updates the month and range labels and triggers a
        // reload. type is left as it is, so the request keeps whichever mode was last chosen.
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                time = item;
                mMonthTv.setText(time);
                // Provisional label; setData replaces it with the server's time range once the
                // report arrives with a body.
                mTimeTv.setText("数据采集 " + time + "-01至" + time + "-31");
                achievement();
            }
        });
        picker.show();
    }

    /**
     * Requests the selectable months with an empty parameter map and replaces timeList with the
     * result. When isSelect is true, it then opens the picker.
     */
    private void getLIMIT(boolean isSelect) {
        EasyRequestUtil easyRequestUtil = new EasyRequestUtil<TimeLimitModel>();
        Map<String, Object> map = new HashMap<>();
        easyRequestUtil.requestGetData("http://www.app-server.example/timer/reportform/census/time/limit", map, new OnSuccessCallback<TimeLimitModel>() {
            @Override
            public void success(TimeLimitModel timeLimitModel) {
                dismissProgressDialog();
                // Clearing before addAll keeps repeated fetches, from initData and refreshDate,
                // from piling up duplicate entries.
                timeList.clear();
                timeList.addAll(timeLimitModel.getData());
                // Opening the picker inside the callback, rather than after the request call,
                // ensures it appears only once the list has arrived.
                if (isSelect) selectDate();
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                // On failure, timeList keeps its previous contents and no picker is shown.
                dismissProgressDialog();
                ToastUtil.showLongStrToast(getActivity(), e.getMessage());
            }
        });
    }

    private void setPieChaetView1() {
    }

}
