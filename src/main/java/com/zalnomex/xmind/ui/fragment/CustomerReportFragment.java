/*
 * Shows a customer report in a day mode and a month mode, each filled by its own GET request
 * through EasyRequestUtil. Day mode calls getCustNumber, which fills piechartView1 and the mHx*
 * counts. Month mode calls getCustDetailAnalyzeVo, which fills piechartView2 to piechartView4, the
 * mRs* counts and six bar views. The fields time, isMonth and timeList carry state between clicks,
 * requests and the month picker. time holds a day string in day mode and a month string in month
 * mode, and it is also handed to the detail screen. onViewClicked switches modes, opens the picker
 * or starts StatisticsFlowingWaterActivity.
 */
package com.zalnomex.xmind.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseFragment;
import com.zalnomex.xmind.beans.CustDetailAnalyzeVo;
import com.zalnomex.xmind.beans.CustDetailAnalyzeVoModel;
import com.zalnomex.xmind.beans.CustNumberVo;
import com.zalnomex.xmind.beans.CustNumberVoModel;
import com.zalnomex.xmind.beans.PieChartBean;
import com.zalnomex.xmind.beans.TimeLimitModel;
import com.zalnomex.xmind.customview.piechart.MyPieChartView2;
import com.zalnomex.xmind.customview.piechart.PieEntry;
import com.zalnomex.xmind.customview.piechart.PieView;
import com.zalnomex.xmind.customview.piechart.PieView2;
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

public class CustomerReportFragment extends BaseFragment {

    @BindView(R.id.layout_report_time_data_tv)
    TextView mDataTv;
    @BindView(R.id.layout_report_time_month_tv)
    TextView mMonthTv;
    @BindView(R.id.layout_report_time_tv)
    TextView mTimeTv;
    @BindView(R.id.layout_report_time_month_ll)
    LinearLayout mMonthDataLl;
    @BindView(R.id.layout_report_time_data_btn_tv)
    TextView mDataBtnTv;
    @BindView(R.id.layout_report_time_month_btn_tv)
    TextView mMonthBtnTv;
    @BindView(R.id.piechart_view1)
    PieView piechartView1;
    @BindView(R.id.new_customer_achievement_layout_data_ll)
    LinearLayout mDataLl;
    @BindView(R.id.piechart_view2)
    MyPieChartView2 piechartView2;
    @BindView(R.id.piechart_view3)
    MyPieChartView2 piechartView3;
    @BindView(R.id.piechart_view4)
    PieView2 piechartView4;
    @BindView(R.id.new_customer_achievement_layout_month_ll)
    LinearLayout mMonthLl;
    @BindView(R.id.new_customer_achievement_layout_all_price_tv)
    TextView mAllPriceTv;
    @BindView(R.id.new_customer_achievement_layout_hx_bd_tv)
    TextView mHxBdTv;
    @BindView(R.id.new_customer_achievement_layout_hx_bd_ll)
    LinearLayout mHxBdLl;
    @BindView(R.id.new_customer_achievement_layout_hx_xk_tv)
    TextView mHxXkTv;
    @BindView(R.id.new_customer_achievement_layout_hx_xk_ll)
    LinearLayout mHxXkLl;
    @BindView(R.id.new_customer_achievement_layout_hx_sk_tv)
    TextView mHxSkTv;
    @BindView(R.id.new_customer_achievement_layout_hx_sk_ll)
    LinearLayout mHxSkLl;
    @BindView(R.id.new_customer_achievement_layout_hx_fbd_tv)
    TextView mHxFbdTv;
    @BindView(R.id.new_customer_achievement_layout_hx_fbd_ll)
    LinearLayout mHxFbdLl;
    @BindView(R.id.new_customer_achievement_layout_rs_xk_tv)
    TextView mRsXkTv;
    @BindView(R.id.new_customer_achievement_layout_rs_pc_tv)
    TextView mRsPcTv;
    @BindView(R.id.new_customer_achievement_layout_rs_zhy_tv)
    TextView mRsZhyTv;
    @BindView(R.id.new_customer_achievement_layout_yxk_cardview)
    CardView mYxkCardview;
    @BindView(R.id.new_customer_achievement_layout_rs_skl_tv)
    TextView mRsSklTv;
    @BindView(R.id.new_customer_achievement_layout_rs_skhy_tv)
    TextView mRsSkhyTv;
    @BindView(R.id.new_customer_achievement_layout_rs_lk_tv)
    TextView mRsLkTv;
    @BindView(R.id.new_customer_achievement_layout_rs_lkz_tv)
    TextView mRsLkzTv;
    @BindView(R.id.new_customer_achievement_layout_rs_hy_tv)
    TextView mRsHyTv;
    @BindView(R.id.new_customer_achievement_layout_rs_m1_tv)
    TextView mRsM1Tv;
    @BindView(R.id.new_customer_achievement_layout_rs_m3_tv)
    TextView mRsM3Tv;
    @BindView(R.id.new_customer_achievement_layout_rs_m6_tv)
    TextView mRsM6Tv;
    @BindView(R.id.new_customer_achievement_layout_jh_lk_tv)
    TextView mJhLkTv;
    @BindView(R.id.new_customer_achievement_layout_lk_jh_ll)
    LinearLayout mLkJhLl;
    @BindView(R.id.new_customer_achievement_layout_ls_lk_tv)
    TextView mLsLkTv;
    @BindView(R.id.new_customer_achievement_layout_lk_ls_ll)
    LinearLayout mLkLsLl;
    @BindView(R.id.new_customer_achievement_layout_rs_skl_ll)
    LinearLayout mRsSklLl;
    @BindView(R.id.new_customer_achievement_layout_rs_skhy_ll)
    LinearLayout mRsSkhyLl;
    @BindView(R.id.new_customer_achievement_layout_view)
    View mView;
    @BindView(R.id.new_customer_achievement_layout_jh_m1)
    View mJhM1;
    @BindView(R.id.new_customer_achievement_layout_jh_m3)
    View mJhM3;
    @BindView(R.id.new_customer_achievement_layout_jh_m6)
    View mJhM6;
    @BindView(R.id.new_customer_achievement_layout_ls_m1)
    View mLsM1;
    @BindView(R.id.new_customer_achievement_layout_ls_m3)
    View mLsM3;
    @BindView(R.id.new_customer_achievement_layout_ls_m6)
    View mLsM6;

    /**
     * Used as the request parameter and as an extra for the detail screen. It is "yyyy-MM-dd"
     * after initData or the day button, and "yyyy-MM" after the month button or a picker choice.
     */
    private String time;
    /**
     * Chooses which request refreshDate repeats. Only the day and month buttons change it.
     */
    private boolean isMonth = false;
    /**
     * The last month-mode payload. It is overwritten on every success, even when the payload is
     * null.
     */
    private CustDetailAnalyzeVo custDetailAnalyzeVo;
    /**
     * The last day-mode payload, overwritten on every success in the same way.
     */
    private CustNumberVo custNumberVo;

    /**
     * Reloads the month list without opening the picker, then repeats the current mode's request
     * with the current time, so a picked month is kept. The two requests run independently, and
     * either may finish first.
     */
    public void refreshDate() {
        if (isMonth) {
            getLIMIT(false);
            getCustDetailAnalyzeVo();
        } else {
            getLIMIT(false);
            getCustNumber();
        }
    }

    /**
     * Starts at 120 and is replaced by mView's height after its first layout. The bar sizes are
     * computed from mView's measured height, read at response time.
     */
    int height = 120;

    @Override
    public void initData() {
        // The listener removes itself on its first call, so height is read once, after mView has
        // been laid out. Reading getHeight directly here, before layout, would return 0.
        mView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                height = mView.getHeight();
            }
        });
        // Day mode is the starting state, matching isMonth's default of false, so time starts as
        // today's date.
        time = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        mDataTv.setText(time);
        // Fetches the month list up front without opening the picker, so a later tap on the month
        // selector can open it immediately.
        getLIMIT(false);
        getCustNumber();
    }

    /**
     * Choices for the month picker. Only getLIMIT fills it, replacing the whole list. While it is
     * empty, a tap on the month selector fetches it first.
     */
    private List<String> timeList = new ArrayList<>();

    /**
     * Fetches the month analysis for time and writes it into the month views. The progress dialog
     * is shown through the activity and dismissed on either outcome. The null checks skip both
     * steps when the fragment has no activity.
     */
    private void getCustDetailAnalyzeVo() {
        if (activity != null) {
            activity.showDialog();
        }
        EasyRequestUtil<CustDetailAnalyzeVoModel> easyRequestUtil = new EasyRequestUtil<>();
        Map<String, Object> map = new HashMap<>();
        map.put("month", time);
        easyRequestUtil.requestGetData("http://api.example/timer/reportform/custSignIn/getCustDetailAnalyzeVo", map, new OnSuccessCallback<CustDetailAnalyzeVoModel>() {
            @Override
            public void success(CustDetailAnalyzeVoModel model) {
                if (activity != null) {
                    activity.dismissProgressDialog();
                }
                // Assigned before the null check. A response without data therefore clears the
                // previous payload but leaves the views showing their old values.
                custDetailAnalyzeVo = model.getData();
                if (custDetailAnalyzeVo != null) {
                    // Replaces the range header written by the month button or picker with the
                    // range the server reports.
                    mTimeTv.setText("数据采集 " + custDetailAnalyzeVo.getTimeStart() + "至" + custDetailAnalyzeVo.getTimeEnd());
                    mAllPriceTv.setText(custDetailAnalyzeVo.getNumberOfSum() + "");
                    mRsXkTv.setText(custDetailAnalyzeVo.getNumberOfNew() + "");
                    mRsPcTv.setText(custDetailAnalyzeVo.getNumberOfNewArrive() + "");
                    mRsZhyTv.setText(custDetailAnalyzeVo.getNumberOfNewChangeToMember() + "");
                    mRsSklTv.setText(custDetailAnalyzeVo.getNumberOfScatterer() + "");
                    mRsSkhyTv.setText(custDetailAnalyzeVo.getNumberOfScattererChangeToMember() + "");
                    mRsLkzTv.setText(custDetailAnalyzeVo.getNumberOfOlderSum() + "");
                    mRsHyTv.setText(custDetailAnalyzeVo.getNumActiveMembership() + "");
                    mRsM1Tv.setText(custDetailAnalyzeVo.getNumM1() + "");
                    mRsM3Tv.setText(custDetailAnalyzeVo.getNumM3() + "");
                    mRsM6Tv.setText(custDetailAnalyzeVo.getNumM6() + "");
                    mJhLkTv.setText(custDetailAnalyzeVo.getActivationSum() + "");
                    mLsLkTv.setText(custDetailAnalyzeVo.getRunOfSum() + "");
                    List<PieChartBean> pieChartBeanList = new ArrayList<>();
                    // When both counts are zero, the chart still gets its two slices, both drawn
                    // in gray instead of their usual colors.
                    if (custDetailAnalyzeVo.getNumberOfNew() == 0 && custDetailAnalyzeVo.getNumberOfNewChangeToMember() == 0) {
                        pieChartBeanList.add(new PieChartBean(150, custDetailAnalyzeVo.getNumberOfNew(), 0xffd4d4d4, Color.WHITE, "新客到店"));
                        pieChartBeanList.add(new PieChartBean(150, custDetailAnalyzeVo.getNumberOfNewChangeToMember(), 0xffd4d4d4, Color.WHITE, "新客转会员"));
                    } else {
                        pieChartBeanList.add(new PieChartBean(150, custDetailAnalyzeVo.getNumberOfNew(), 0xfff78484, Color.WHITE, "新客到店"));
                        pieChartBeanList.add(new PieChartBean(150, custDetailAnalyzeVo.getNumberOfNewChangeToMember(), 0xff95d6c6, Color.WHITE, "新客转会员"));
                    }
                    piechartView2.setData(pieChartBeanList);
                    piechartView2.setIsNeedAnimation(true, 2000);
                    List<PieChartBean> pieChartBeanList1 = new ArrayList<>();
                    if (custDetailAnalyzeVo.getNumberOfScatterer() == 0 && custDetailAnalyzeVo.getNumberOfScattererChangeToMember() == 0) {
                        pieChartBeanList1.add(new PieChartBean(150, custDetailAnalyzeVo.getNumberOfScatterer(), 0xffd4d4d4, Color.WHITE, "散客到店"));
                        pieChartBeanList1.add(new PieChartBean(150, custDetailAnalyzeVo.getNumberOfScattererChangeToMember(), 0xffd4d4d4, Color.WHITE, "散客转会员"));
                    } else {
                        pieChartBeanList1.add(new PieChartBean(150, custDetailAnalyzeVo.getNumberOfScatterer(), 0xff72b8e4, Color.WHITE, "散客到店"));
                        pieChartBeanList1.add(new PieChartBean(150, custDetailAnalyzeVo.getNumberOfScattererChangeToMember(), 0xff95d6c6, Color.WHITE, "散客转会员"));
                    }
                    piechartView3.setData(pieChartBeanList1);
                    piechartView3.setIsNeedAnimation(true, 2000);
                    List<PieEntry> pieEntryList = new ArrayList<>();
                    // With all four counts zero, the chart draws four equal gray slices of 20 and
                    // hides percentages, which would otherwise each read 25% (20 of 80).
                    if (custDetailAnalyzeVo.getNumM6() == 0 && custDetailAnalyzeVo.getNumActiveMembership() == 0 &&
                            custDetailAnalyzeVo.getNumM3() == 0 && custDetailAnalyzeVo.getNumM1() == 0) {
                        pieEntryList.add(new PieEntry(20f, "M6会员", 0xffd4d4d4));
                        pieEntryList.add(new PieEntry(20f, "活跃会员", 0xffd4d4d4));
                        pieEntryList.add(new PieEntry(20f, "M3会员数", 0xffd4d4d4));
                        pieEntryList.add(new PieEntry(20f, "M1会员数", 0xffd4d4d4));
                        piechartView4.setData(pieEntryList).setDisPlayPercent(false).refresh();
                    } else {
                        // In the non-zero case, the real counts become the slice values, and
                        // percentages are shown.
                        pieEntryList.add(new PieEntry(custDetailAnalyzeVo.getNumM6(), "M6会员", 0xff77869a));
                        pieEntryList.add(new PieEntry(custDetailAnalyzeVo.getNumActiveMembership(), "活跃会员", 0xff72b8e4));
                        pieEntryList.add(new PieEntry(custDetailAnalyzeVo.getNumM3(), "M3会员数", 0xfff7b262));
                        pieEntryList.add(new PieEntry(custDetailAnalyzeVo.getNumM1(), "M1会员数", 0xfff78484));
                        piechartView4.setData(pieEntryList).setDisPlayPercent(true).setShowAnimator(true).refresh();
                    }
                    int sum = custDetailAnalyzeVo.getNumActiveMembership() + custDetailAnalyzeVo.getNumM1() +
                            custDetailAnalyzeVo.getNumM3() + custDetailAnalyzeVo.getNumM6();
                    // Measured at the moment the response arrives. If mView has not been measured
                    // yet, this is 0, and every bar below gets height 0.
                    int viewHeigth = mView.getMeasuredHeight();
                    // Each bar is sized against its own group's total. For example, an
                    // activationM1 of 5 out of an activationSum of 20, with a 200 px view, gives 5
                    // * 200 / 20 = 50 px.
                    setBarHeight(mJhM1, custDetailAnalyzeVo.getActivationM1(), custDetailAnalyzeVo.getActivationSum(), viewHeigth);
                    setBarHeight(mJhM3, custDetailAnalyzeVo.getActivationM3(), custDetailAnalyzeVo.getActivationSum(), viewHeigth);
                    setBarHeight(mJhM6, custDetailAnalyzeVo.getActivationM6(), custDetailAnalyzeVo.getActivationSum(), viewHeigth);
                    setBarHeight(mLsM1, custDetailAnalyzeVo.getRunM1(), custDetailAnalyzeVo.getRunOfSum(), viewHeigth);
                    setBarHeight(mLsM3, custDetailAnalyzeVo.getRunM3(), custDetailAnalyzeVo.getRunOfSum(), viewHeigth);
                    setBarHeight(mLsM6, custDetailAnalyzeVo.getRunM6(), custDetailAnalyzeVo.getRunOfSum(), viewHeigth);
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                // On failure, the dialog is closed and the exception message is shown as a toast.
                // The views keep their previous values.
                if (activity != null) {
                    activity.dismissProgressDialog();
                }
                ToastUtil.showLongStrToast(getActivity(), e.getMessage());
            }
        });
    }

    /**
     * Day-mode request. It sends an empty parameter map, so the date held in time never reaches
     * the server.
     */
    private void getCustNumber() {
        if (activity != null) {
            activity.showDialog();
        }
        new EasyRequestUtil<CustNumberVoModel>().requestGetData("http://api.example/timer/reportform/custSignIn/getCustNumber", new HashMap<>(), new OnSuccessCallback<CustNumberVoModel>() {
            @Override
            public void success(CustNumberVoModel model) {
                if (activity != null) {
                    activity.dismissProgressDialog();
                }
                custNumberVo = model.getData();
                if (custNumberVo != null) {
                    // mAllPriceTv is also written by the month request, so it shows whichever of
                    // the two requests succeeded last.
                    mAllPriceTv.setText(custNumberVo.getNumberOfSum() + "");
                    mHxBdTv.setText(custNumberVo.getNumberOfMember() + "");
                    mHxXkTv.setText(custNumberVo.getNumberOfNew() + "");
                    mHxSkTv.setText(custNumberVo.getNumberOfScatterer() + "");
                    mHxFbdTv.setText(custNumberVo.getNumberOfOtherStoreMember() + "");
                    List<PieEntry> pieEntryList = new ArrayList<>();
                    // The same all-zero rule as the month chart: four equal gray slices with
                    // percentages hidden. Any non-zero count switches to real values and colors.
                    if (custNumberVo.getNumberOfOtherStoreMember() == 0 && custNumberVo.getNumberOfScatterer() == 0 &&
                            custNumberVo.getNumberOfMember() == 0 && custNumberVo.getNumberOfNew() == 0) {
                        pieEntryList.add(new PieEntry(20f, "非本店会籍", 0xffd4d4d4));
                        pieEntryList.add(new PieEntry(20f, "散客", 0xffd4d4d4));
                        pieEntryList.add(new PieEntry(20f, "本店会员", 0xffd4d4d4));
                        pieEntryList.add(new PieEntry(20f, "新客", 0xffd4d4d4));
                        piechartView1.setData(pieEntryList).setDisPlayPercent(false).refresh();
                    } else {
                        pieEntryList.add(new PieEntry(custNumberVo.getNumberOfOtherStoreMember(), "非本店会籍", 0xff77869a));
                        pieEntryList.add(new PieEntry(custNumberVo.getNumberOfScatterer(), "散客", 0xff72b8e4));
                        pieEntryList.add(new PieEntry(custNumberVo.getNumberOfMember(), "本店会员", 0xff73d4ac));
                        pieEntryList.add(new PieEntry(custNumberVo.getNumberOfNew(), "新客", 0xfff78484));
                        piechartView1.setData(pieEntryList).setShowAnimator(true).setDisPlayPercent(true).refresh();
                    }

                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                if (activity != null) {
                    activity.dismissProgressDialog();
                }
                ToastUtil.showLongStrToast(getActivity(), e.getMessage());
            }
        });
    }

    @OnClick({R.id.new_customer_achievement_layout_xk_ll, R.id.new_customer_achievement_layout_xhy_ll, R.id.new_customer_achievement_layout_rs_skhy_ll,
            R.id.new_customer_achievement_layout_rs_skl_ll, R.id.layout_report_time_month_ll, R.id.layout_report_time_data_btn_tv, R.id.layout_report_time_month_btn_tv,
            R.id.new_customer_achievement_layout_hx_bd_ll, R.id.new_customer_achievement_layout_hx_xk_ll, R.id.new_customer_achievement_layout_hx_sk_ll,
            R.id.new_customer_achievement_layout_hx_fbd_ll, R.id.new_customer_achievement_layout_yxk_cardview, R.id.new_customer_achievement_layout_lk_jh_ll,
            R.id.new_customer_achievement_layout_lk_ls_ll})
    public void onViewClicked(View view) {
        Intent intent;
        // Each case id is one of the fourteen ids the binder wires to this method. Every case that
        // opens a screen starts StatisticsFlowingWaterActivity with type, flag, time and title
        // extras.
        switch (view.getId()) {
            case R.id.layout_report_time_data_btn_tv: //日数据
                mDataLl.setVisibility(View.VISIBLE);
                mMonthLl.setVisibility(View.GONE);
                // Replays the day chart's animation with its old data while the new request is
                // running.
                piechartView1.setShowAnimator(true).refresh();
                // Returns to day mode and resets time to today's date, so any month chosen earlier
                // is discarded.
                isMonth = false;
                mDataTv.setVisibility(View.VISIBLE);
                mMonthDataLl.setVisibility(View.GONE);
                mDataBtnTv.setBackgroundResource(R.drawable.shap_b098d8_1ab098d8_11);
                mDataBtnTv.setTextColor(getActivity().getResources().getColor(R.color.text_b098d8));
                mMonthBtnTv.setBackgroundResource(R.drawable.shap_999_fff_11);
                mMonthBtnTv.setTextColor(getActivity().getResources().getColor(R.color.text_999));
                time = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                mDataTv.setText(time);
                getCustNumber();
                break;
            case R.id.layout_report_time_month_btn_tv://月数据
                mDataLl.setVisibility(View.GONE);
                mMonthLl.setVisibility(View.VISIBLE);
                // Replays the month charts' animations with their old data until the request below
                // returns.
                piechartView2.setIsNeedAnimation(true, 2000);
                piechartView3.setIsNeedAnimation(true, 2000);
                piechartView4.setShowAnimator(true).refresh();
                isMonth = true;
                mDataTv.setVisibility(View.GONE);
                mMonthDataLl.setVisibility(View.VISIBLE);
                mDataBtnTv.setBackgroundResource(R.drawable.shap_999_fff_11);
                mDataBtnTv.setTextColor(getActivity().getResources().getColor(R.color.text_999));
                mMonthBtnTv.setBackgroundResource(R.drawable.shap_b098d8_1ab098d8_11);
                mMonthBtnTv.setTextColor(getActivity().getResources().getColor(R.color.text_b098d8));
                // The header runs from the first of the current month ("-01" appended to the month
                // string) to today's full date. A successful response then replaces it.
                String sdfString2 = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                // Month mode always restarts at the current month, regardless of what was picked
                // before.
                time = new SimpleDateFormat("yyyy-MM").format(new Date());
                mMonthTv.setText(time);
                mTimeTv.setText("数据采集 " + time + "-01" + "至" + sdfString2);
                getCustDetailAnalyzeVo();
                break;
            case R.id.layout_report_time_month_ll: //月数据
                // If the list is already loaded, the picker opens at once. Otherwise
                // getLIMIT(true) loads the list and opens the picker from its success callback.
                if (timeList.size() > 0) {
                    selectDate();
                } else {
                    getLIMIT(true);
                }
                break;
            // Detail entries pass the current time, which is a month string only if the month
            // button or the picker set it last.
            case R.id.new_customer_achievement_layout_xhy_ll: //本月新会员
                intent = new Intent(getActivity(), StatisticsFlowingWaterActivity.class);
                intent.putExtra("type", 12);
                intent.putExtra("flag", 0);
                intent.putExtra("time", time);
                intent.putExtra("title", "本月新会员");
                startActivity(intent);
                break;
            case R.id.new_customer_achievement_layout_xk_ll: //本月新客
                intent = new Intent(getActivity(), StatisticsFlowingWaterActivity.class);
                intent.putExtra("type", 7);
                intent.putExtra("flag", 0);
                intent.putExtra("time", time);
                intent.putExtra("title", "本月新客");
                startActivity(intent);
                break;
            case R.id.new_customer_achievement_layout_rs_skhy_ll: //本月散客转会员
                intent = new Intent(getActivity(), StatisticsFlowingWaterActivity.class);
                intent.putExtra("type", 11);
                intent.putExtra("flag", 0);
                intent.putExtra("time", time);
                intent.putExtra("title", "本月散客转会员");
                startActivity(intent);
                break;
            case R.id.new_customer_achievement_layout_rs_skl_ll: //本月到店散客
                intent = new Intent(getActivity(), StatisticsFlowingWaterActivity.class);
                intent.putExtra("type", 10);
                intent.putExtra("flag", 0);
                intent.putExtra("time", time);
                intent.putExtra("title", "本月到店散客");
                startActivity(intent);
                break;
            // The four day-flow entries share type 6 and the same title, and differ only in flag:
            // 0, 1, 2 and 3 for the hx_bd, hx_xk, hx_sk and hx_fbd rows.
            case R.id.new_customer_achievement_layout_hx_bd_ll://会员
                intent = new Intent(getActivity(), StatisticsFlowingWaterActivity.class);
                intent.putExtra("type", 6);
                intent.putExtra("flag", 0);
                intent.putExtra("time", time);
                intent.putExtra("title", "当日客流");
                startActivity(intent);
                break;
            case R.id.new_customer_achievement_layout_hx_fbd_ll://非本店会员
                intent = new Intent(getActivity(), StatisticsFlowingWaterActivity.class);
                intent.putExtra("type", 6);
                intent.putExtra("flag", 3);
                intent.putExtra("time", time);
                intent.putExtra("title", "当日客流");
                startActivity(intent);
                break;
            case R.id.new_customer_achievement_layout_hx_sk_ll://散客
                intent = new Intent(getActivity(), StatisticsFlowingWaterActivity.class);
                intent.putExtra("type", 6);
                intent.putExtra("flag", 2);
                intent.putExtra("time", time);
                intent.putExtra("title", "当日客流");
                startActivity(intent);
                break;
            case R.id.new_customer_achievement_layout_hx_xk_ll://新客
                intent = new Intent(getActivity(), StatisticsFlowingWaterActivity.class);
                intent.putExtra("type", 6);
                intent.putExtra("flag", 1);
                intent.putExtra("time", time);
                intent.putExtra("title", "当日客流");
                startActivity(intent);
                break;
            // The two older-customer entries differ from each other only in type (8 and 9) and
            // title.
            case R.id.new_customer_achievement_layout_lk_jh_ll://激活老客
                intent = new Intent(getActivity(), StatisticsFlowingWaterActivity.class);
                intent.putExtra("type", 8);
                intent.putExtra("flag", 0);
                intent.putExtra("time", time);
                intent.putExtra("title", "激活老客");
                startActivity(intent);
                break;
            case R.id.new_customer_achievement_layout_lk_ls_ll://流失老客
                intent = new Intent(getActivity(), StatisticsFlowingWaterActivity.class);
                intent.putExtra("type", 9);
                intent.putExtra("flag", 0);
                intent.putExtra("time", time);
                intent.putExtra("title", "流失老客");
                startActivity(intent);
                break;
        }
    }

    /**
     * Opens a single-column, non-looping picker over timeList. It needs the list filled first,
     * which onViewClicked and getLIMIT(true) ensure.
     */
    @SuppressLint("ResourceAsColor")
    public void selectDate() {
        SinglePicker<String> picker = new SinglePicker<>(getActivity(), timeList);
        picker.setCanLoop(false);
        picker.setTopBackgroundColor(0xffffffff);
        picker.setTopHeight(32);
        picker.setTopLineColor(0xffeeeeee);
        picker.setTopLineHeight(1);
        picker.setCancelTextColor(0xff999999);
        picker.setCancelTextSize(16);
        picker.setSubmitTextColor(0xff108ee9);
        picker.setSubmitTextSize(16);
        picker.setSelectedTextColor(0xff333333);
        picker.setUnSelectedTextColor(0xc9999999);
        picker.setWheelModeEnable(false);
        LineConfig config = new LineConfig();
        config.setColor(getActivity().getResources().getColor(R.color.color_eeeeee));//线颜色
        config.setAlpha(120);//线透明度
        picker.setLineConfig(config);
        picker.setItemWidth(200);
        picker.setBackgroundColor(0xFFFFFFFF);
        // Always starts at the first entry, not at the month currently shown.
        picker.setSelectedIndex(0);
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // The picked entry becomes time as-is and is sent as the month parameter. The
                // header appends "-01" and "-31" to it until the response replaces the header.
                time = item;
                mMonthTv.setText(time);
                mTimeTv.setText("数据采集 " + time + "-01" + "至" + time + "-31");
                getCustDetailAnalyzeVo();
            }
        });
        picker.show();
    }

    /**
     * Loads the picker's month list. The callback captures show, and when show is true it opens
     * the picker once the list is loaded. The list is cleared before refilling, so repeated calls
     * replace it rather than append to it.
     */
    private void getLIMIT(boolean show) {
        new EasyRequestUtil<TimeLimitModel>().requestGetData("http://api.example/timer/reportform/census/time/limit", new HashMap<>(), new OnSuccessCallback<TimeLimitModel>() {
            @Override
            public void success(TimeLimitModel model) {
                // Closes the dialog through the fragment's own method rather than the activity's.
                // This method never opens a dialog itself.
                dismissProgressDialog();
                timeList.clear();
                timeList.addAll(model.getData());
                if (show) {
                    selectDate();
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                ToastUtil.showLongStrToast(getActivity(), e.getMessage());
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.new_customer_achievement_layout;
    }

    @Override
    public boolean haveEventBus() {
        return false;
    }

    /**
     * Requiring both values to be above zero keeps the division off zero. A bar whose count is
     * zero is set to height 0. The code multiplies before it divides, so integer division does
     * not round small shares down to 0. For example, 3 * 240 / 12 = 60 px, while 3 / 12 alone
     * would give 0.
     */
    private void setBarHeight(View bar, int count, int sum, int viewHeigth) {
        // The cast requires bar's parent to be a RelativeLayout. Layout params of any other type
        // throw ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bar.getLayoutParams();
        layoutParams.height = (count > 0 && sum > 0) ? count * viewHeigth / sum : 0;
        // Setting the params back is what requests a new layout. Changing the height field on its
        // own would not resize the bar on screen.
        bar.setLayoutParams(layoutParams);
    }
}
