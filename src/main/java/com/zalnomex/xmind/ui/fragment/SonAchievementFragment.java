/*
 * Shows one month of achievement rows, fetched for a year-month string held in time. initData sets
 * time to the current month, builds a list with a header that shows time, and loads it. Tapping
 * the header's layout opens a year-month picker whose choice updates the header and time and then
 * reloads. getAchievementlist replaces the whole list on each success and wraps each request in a
 * progress dialog that both callbacks close. An ErrorEvent on the event bus also closes the
 * activity's dialog.
 */
package com.zalnomex.xmind.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseFragment;
import com.zalnomex.xmind.beans.AchievementData;
import com.zalnomex.xmind.beans.AchievementModel;
import com.zalnomex.xmind.beans.ErrorEvent;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.customview.ChangeDatePopwindow;
import com.zalnomex.xmind.ui.adapter.AchievementAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qiu.niorgai.StatusBarCompat;

@SuppressLint("ValidFragment")
public class SonAchievementFragment extends BaseFragment {
    public AchievementAdapter mAchievementAdapter;
    public List<AchievementData> achievementLists = new ArrayList<>();
    @BindView(R.id.frag_son_achievement_recycler)
    RecyclerView mRecycler;
    private int flag = 0;
    /**
     * Year-month string in "yyyy-MM" form at start, sent as the date parameter; selectDate
     * overwrites it with the picked month.
     */
    private String time;

    public static SonAchievementFragment newInstance(int flag) {
        SonAchievementFragment tabFragment = new SonAchievementFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        tabFragment.setArguments(bundle);
        return tabFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            flag = arguments.getInt("flag");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_son_achievement;
    }


    @Override
    public void initView() {
        StatusBarCompat.translucentStatusBar(activity, true);
    }

    @Override
    public void initData() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        // The initial month is the device's current month, formatted with the default time zone
        // and locale.
        time = sdf.format(new Date());

        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAchievementAdapter = new AchievementAdapter(getActivity(),
                R.layout.adapter_achievement_list_layout, achievementLists);

        // The header is added to the adapter rather than the list, so achievementLists holds only
        // data rows.
        View mHeadrView = getLayoutInflater().inflate(R.layout.item_rili_layout, null);
        TextView mTime = mHeadrView.findViewById(R.id.item_rili_layout_time_tv);
        LinearLayout mLlLayout = mHeadrView.findViewById(R.id.item_rili_layout_ll);

        mTime.setText(time);

        mLlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDate(mTime);
            }
        });

        mAchievementAdapter.addHeaderView(mHeadrView);

        mRecycler.setAdapter(mAchievementAdapter);
        mRecycler.scrollToPosition(0);
        getAchievementlist();
    }


    /**
     * 弹出选择日期框
     *
     * @param tvBirthday 修改后日期的显示位置
     */
    private void selectDate(final TextView tvBirthday) {

        // Only slots 0 and 1 are written; the array lets the anonymous listener store values
        // through a final reference.
        final String[] date = new String[10];// 初始化最大容量为10的日期
        final ChangeDatePopwindow mChangeBirthDialog = new ChangeDatePopwindow(getActivity());
        Calendar calendar = Calendar.getInstance();
        // The day wheel is hidden, so only year and month are picked.
        mChangeBirthDialog.getWvDay().setVisibility(View.GONE);
        mChangeBirthDialog.showAtLocation(tvBirthday, Gravity.BOTTOM, 0, 0);
        // Calendar.MONTH counts from 0, and that value is used directly as the month wheel's
        // index.
        mChangeBirthDialog.getWvMonth().setCurrentItem(calendar.get(Calendar.MONTH));

        mChangeBirthDialog.setBirthdayListener(new ChangeDatePopwindow.OnBirthListener() {

            @Override
            public void onClick(String year, String month, String day) {
                // Each picker string loses its last character, so a year of five characters keeps
                // four. date[1] then joins the trimmed year and month with a dash.
                String year_1 = year.substring(0, year.length() - 1);
                String maoth_1 = month.substring(0, month.length() - 1);
                date[0] = year + "-" + month + "-" + day;
                date[1] = year_1 + "-" + maoth_1;
                tvBirthday.setText(date[1]);
                // time is set before the request so the reload asks for the newly picked month.
                time = date[1];
                getAchievementlist();
            }
        });
        mChangeBirthDialog.setOutsideTouchable(true);
        mChangeBirthDialog.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch outside dismisses the popup only when it is not focusable, and returning
                // true consumes that touch; any other touch passes through.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    if (!mChangeBirthDialog.isFocusable()) {
                        mChangeBirthDialog.dismiss();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    private void getAchievementlist() {
        showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("date", time);
        EasyRequestUtil mRequest = new EasyRequestUtil();
        mRequest.requestGetData("http://api.shop.example/timer/bill/achievement/getAchievement",
                params, new OnSuccessCallback<AchievementModel>() {
                    @Override
                    public void success(AchievementModel response) {
                        dismissProgressDialog();
                        if (response.getCode() == 0) {
                            // No paging here: each success replaces every row with the returned
                            // month.
                            achievementLists.clear();
                            achievementLists.addAll(response.getData());
                            mAchievementAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showLongStrToast(getActivity(), response.getMsg());
                        }
                    }
                }, new OnErrorCallback() {
                    @Override
                    public void error(Exception e) {
                        dismissProgressDialog();
                        // Errors show a generic server toast instead of the exception message.
                        ToastUtil.showShortServerToast(getActivity());
                    }
                });
    }

    public void refreshDate() {
        // Reloads the current value of time, keeping whichever month the picker last set.
        getAchievementlist();
    }

    @Subscribe
    public void getPostErro(ErrorEvent messageEvent) {
        // Runs on the posting thread because no thread mode is set; it closes the hosting
        // activity's dialog when an ErrorEvent arrives.
        if (messageEvent != null && activity != null) {
            activity.dismissProgressDialog();
        }
    }

    @Override
    public boolean haveEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
