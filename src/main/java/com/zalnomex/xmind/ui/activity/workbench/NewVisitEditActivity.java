/*
 * Shows one return-visit record screen that either creates a record or displays an existing one,
 * chosen by the static isEdit flag when initData runs. In edit mode the customer and the
 * communication matters are picked on other screens and come back through EventBus into
 * onMessageEvent, dates come from two popup pickers, and feedback is typed in; the save row checks
 * this input and submit posts it as a map of fields. In view mode the record uuid comes from the
 * intent, getData loads the details into read-only views, and the picker and save controls are
 * hidden. timeList is shared by the date adapter, the pickers, the repair toggle and both
 * requests.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.CommunicationMatterData;
import com.zalnomex.xmind.beans.ReturnVisitAndBespeakVO;
import com.zalnomex.xmind.beans.ReturnVisitRecordModel;
import com.zalnomex.xmind.beans.ReturnVisitRecordUpdateVOModel;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.customview.ChangeDate2Popwindow;
import com.zalnomex.xmind.customview.ChangeDate4Popwindow;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.VisitTimeShowAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.SpUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新建或查看回访记录
 */
public class NewVisitEditActivity extends BaseActivity {
    @BindView(R.id.act_title)
    MyTitleView actTitle;

    //客户姓名控件
    @BindView(R.id.activity_new_visit_edit_name_tv)
    TextView mNameTv;
    @BindView(R.id.activity_new_visit_edit_name_iv)
    ImageView mNameIv;
    @BindView(R.id.activity_new_visit_edit_name_ll)
    LinearLayout mNameLl;

    //补充回访时间
    @BindView(R.id.activity_new_visit_edit_repair_iv)
    ImageView mRepairIv;

    //回访时间
    @BindView(R.id.activity_new_visit_edit_time_recycler)
    RecyclerView mTimeRecycler;

    //添加补填回访日期
    @BindView(R.id.activity_new_visit_edit_add_time_ll)
    LinearLayout mAddTimeLl;

    //沟通事项
    @BindView(R.id.act_edit_return_visit_flowlayout)
    TextView mFlowlayout;
    @BindView(R.id.act_edit_return_visit_flowlayout_iv)
    ImageView mFlowlayoutIv;
    @BindView(R.id.act_edit_return_visit_flowlayout_ll)
    LinearLayout mFlowlayoutLl;

    //可编辑控件--客户反馈
    @BindView(R.id.layout_text_write_et)
    EditText mWriteEt;
    @BindView(R.id.layout_text_write_num_tv)
    TextView mWriteNumTv;
    @BindView(R.id.layout_text_write_ll)
    LinearLayout mWriteLl;
    //不可编辑时显示的客户反馈
    @BindView(R.id.layout_text_write_tv)
    TextView mWriteTv;

    //保存按钮
    @BindView(R.id.act_edit_return_visit_save_tv)
    TextView mSaveTv;
    @BindView(R.id.act_edit_return_visit_save_ll)
    LinearLayout mSaveLl;

    //下次回访时间区域
    @BindView(R.id.act_create_return_visit_time_ll)
    LinearLayout mTimeLl;
    @BindView(R.id.act_create_return_visit_time_tv)
    TextView mTimeTv;
    @BindView(R.id.act_create_return_visit_time_iv)
    ImageView mTimeIv;

    //是不是编辑状态
    public static boolean isEdit = true;

    ReturnVisitAndBespeakVO returnVisitAndBespeakVO;

    /**
     * Set only by the selectDate2 picker; if no date was picked it stays null and is sent as null.
     */
    private String nextVisitDate = null;
    private String communicationMatter;//沟通事项
    private String customerFeedback;//客户反馈
    private String returnReason;
    private String storeUuid;
    private String customerUuid;

    /**
     * Passed to the date adapter at construction and sent by submit as replenishmentDateList; the
     * code edits it in place and then calls notifyDataSetChanged rather than handing the adapter a
     * new list.
     */
    private List<String> timeList = new ArrayList<>();
    private VisitTimeShowAdapter visitTimeShowAdapter;

    /**
     * True while the replenishment-date section is open; while it is, save requires at least one
     * date in timeList.
     */
    private boolean isAddTime = false;

    /**
     * In view mode this is replaced by the intent extra or by the uuid in the bundled VO, and
     * becomes the last path segment of the details request.
     */
    private String returnVisitRecordUuid = "";

    //选择功能
    public List<CommunicationMatterData> mFunctionLists = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_visit_edit;
    }

    @Override
    public void initData() {
        //设置标题
        actTitle.setTitle("回访");
        actTitle.setLineViewHide(true);
        // Falls back to an empty string when the preference is absent; submit sends it unchanged.
        storeUuid = SpUtil.getInstance(mContext).getSpString("storeuuid", "");

        // The add-date row starts hidden in both modes; only the repair toggle shows it.
        mAddTimeLl.setVisibility(View.GONE);

        // isEdit is static, so it outlives any one instance and must be set before this screen
        // starts; it is read here once to choose visibility and adapter mode, and read again by
        // the click handlers.
        if (isEdit) {
            mNameIv.setVisibility(View.VISIBLE);
            mTimeIv.setVisibility(View.VISIBLE);

            mSaveLl.setVisibility(View.VISIBLE);
            mWriteLl.setVisibility(View.VISIBLE);
            mWriteTv.setVisibility(View.GONE);

            mFlowlayoutIv.setVisibility(View.VISIBLE);
            //recyclerview
            mTimeRecycler.setLayoutManager(new LinearLayoutManager(this));
            // The last adapter argument is false here and true in view mode; that is the only
            // difference between the two adapters.
            visitTimeShowAdapter = new VisitTimeShowAdapter(this, R.layout.adapter_visit_time_show_layout, timeList, false);
            mTimeRecycler.setAdapter(visitTimeShowAdapter);
        } else {
            mNameIv.setVisibility(View.GONE);
            mTimeIv.setVisibility(View.GONE);

            // A missing extra returns null and sends the code into the VO branch, which
            // dereferences the VO, so one of the two extras has to be present.
            returnVisitRecordUuid = getIntent().getStringExtra("returnVisitRecordUuid");
            //没有传记录uuid时从ReturnVisitAndBespeakVO中读取
            if (returnVisitRecordUuid == null) {
                returnVisitAndBespeakVO = (ReturnVisitAndBespeakVO) getIntent().getSerializableExtra("ReturnVisitAndBespeakVO");
                returnVisitRecordUuid = returnVisitAndBespeakVO.getUuid();
                mNameTv.setText(returnVisitAndBespeakVO.getCustomerName());
                customerUuid = returnVisitAndBespeakVO.getCustomerUuid();
            } else {
                // With a direct uuid, the name comes from a separate name extra and customerUuid
                // stays unset.
                mNameTv.setText(getIntent().getStringExtra("name"));
            }

            //recyclerview
            mTimeRecycler.setLayoutManager(new LinearLayoutManager(this));
            visitTimeShowAdapter = new VisitTimeShowAdapter(this, R.layout.adapter_visit_time_show_layout, timeList, true);
            mTimeRecycler.setAdapter(visitTimeShowAdapter);

            mWriteLl.setVisibility(View.GONE);
            mWriteTv.setVisibility(View.VISIBLE);

            mSaveLl.setVisibility(View.GONE);
            mFlowlayoutIv.setVisibility(View.GONE);

            // Details are loaded only in view mode; edit mode starts with empty fields.
            getData();
        }

        mWriteEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts the trimmed text, so typing two spaces then "ab" shows 2, the same trim
                // that save uses to reject blank feedback.
                mWriteNumTv.setText(mWriteEt.getText().toString().trim().length() + "");
            }
        });

        // This listener is set in both modes. In edit mode tapping any date removes it from timeList, and
        // timeList is the same list that submit sends as replenishmentDateList.
        visitTimeShowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isEdit) {
                    timeList.remove(position);
                    visitTimeShowAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public boolean haveEventBus() {
        // onMessageEvent is an EventBus subscriber and receives the choices made on the other
        // screens only while this activity is registered.
        return true;
    }

    //接收消息事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Events are told apart by code: RETURNVISITCUSTOMERS carries the chosen customer's id and
        // name, RETURNVISIT the matter text plus the list of chosen items; any other code is
        // ignored.
        if (event.getCode() == AppConstant.RETURNVISITCUSTOMERS) {
            mNameIv.setVisibility(View.GONE);//隐藏箭头
            customerUuid = event.getId();
            mNameTv.setText(event.getName());
        } else if (event.getCode() == AppConstant.RETURNVISIT) {
            mFlowlayout.setText(event.getName());
            communicationMatter = event.getName();

            // Clearing before addAll replaces the previous choices instead of appending, so the
            // next time the chooser opens it is given only the latest selection.
            mFunctionLists.clear();
            mFunctionLists.addAll(event.getmCommunicationMatterData());
        }
    }

    @OnClick({R.id.activity_new_visit_edit_name_ll, R.id.activity_new_visit_edit_repair_iv, R.id.act_create_return_visit_time_ll, R.id.act_edit_return_visit_save_ll, R.id.activity_new_visit_edit_add_time_ll, R.id.act_edit_return_visit_flowlayout_ll})
    public void onViewClicked(View view) {
        // Every branch except save checks isEdit, so those rows do nothing in view mode; save has
        // no such check and relies on its row being hidden in view mode.
        switch (view.getId()) {
            case R.id.activity_new_visit_edit_name_ll: //姓名
                if (isEdit) {
                    // The static values are assigned before startActivity, so they already hold
                    // this value when the new screen is created.
                    SelectCustomersActivity.flag = AppConstant.RETURNVISITCUSTOMERS;
                    startActivity(new Intent(this, SelectCustomersActivity.class));
                }
                break;
            case R.id.activity_new_visit_edit_add_time_ll: //添加时间
                if (isEdit) {
                    //跳弹出框
                    selectDate();
                }
                break;
            case R.id.act_create_return_visit_time_ll: //下次回访日期
                //跳弹出框
                if (isEdit) {
                    selectDate2();
                }
                break;
            case R.id.act_edit_return_visit_flowlayout_ll://沟通事项
                if (isEdit) {
                    ChooseFunctionActivity.titleStr = "沟通事项";
                    ChooseFunctionActivity.nameStr = "事项";
                    Intent simpleFunctionChooseActivityIntent = new Intent(this, ChooseFunctionActivity.class);
                    // The cast works because mFunctionLists is an ArrayList, which is
                    // Serializable; a list type that is not Serializable would throw here.
                    simpleFunctionChooseActivityIntent.putExtra("mStartChooseFunctionLists", (Serializable) mFunctionLists);
                    startActivity(simpleFunctionChooseActivityIntent);
                }
                break;
            case R.id.activity_new_visit_edit_repair_iv:
                //补填回访记录
                if (isEdit) {//如果不edit补填时间按钮不允许修改
                    // Turning the section off also clears timeList, so dates picked earlier are
                    // not sent once the toggle is off; turning it on only shows the add row.
                    if (isAddTime) {
                        isAddTime = false;
                        mRepairIv.setImageResource(R.mipmap.huifan2);
                        mAddTimeLl.setVisibility(View.GONE);
                        timeList.clear();
                        visitTimeShowAdapter.notifyDataSetChanged();
                    } else {
                        isAddTime = true;
                        mRepairIv.setImageResource(R.mipmap.huifan1);
                        mAddTimeLl.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // Checks run in order: the trimmed feedback must be non-empty, then, only when the
            // date section is open, timeList must hold a date. A failing check shows a toast and
            // sends nothing. Feedback is stored trimmed just before submit reads it.
            case R.id.act_edit_return_visit_save_ll:
                //保存
                if (mWriteEt.getText().toString().trim().length() > 0) {
                    if (isAddTime) {
                        if (timeList.size() != 0) {//补填日期不为空才能提交
                            customerFeedback = mWriteEt.getText().toString().trim();//客户反馈
                            //请求接口
                            submit();
                        } else {
                            ToastUtil.showShortToast(NewVisitEditActivity.this, "选择补填回访单日期");
                            return;
                        }
                    } else {
                        customerFeedback = mWriteEt.getText().toString().trim();//客户反馈
                        //请求接口
                        submit();
                    }
                } else {
                    ToastUtil.showShortToast(NewVisitEditActivity.this, "请填写客户反馈");
                    return;
                }
                break;
        }
    }

    /**
     * 弹出日期选择框
     */
    private void selectDate() {
        // Each picker opening creates a new popup and a new listener; both listeners write into
        // the same shared timeList.
        final String[] str = new String[10];
        final ChangeDate4Popwindow mChangeBirthDialog = new ChangeDate4Popwindow(this);

        mChangeBirthDialog.showAtLocation(mAddTimeLl, Gravity.BOTTOM, 0, 0);

        mChangeBirthDialog.setBirthdayListener(new ChangeDate4Popwindow.OnBirthListener() {
            @Override
            public void onClick(String year, String month, String day) {
                // Each of year, month and day loses its last character before being joined with
                // hyphens, so a five-character year, a three-character month and a three-character
                // day give a value of 4+1+2+1+2 = 10 characters.
                String yearNum = year.substring(0, year.length() - 1);
                String monthNum = month.substring(0, month.length() - 1);
                String dayNum = day.substring(0, day.length() - 1);
                str[0] = year + "-" + month + "-" + day;
                str[1] = yearNum + "-" + monthNum + "-" + dayNum;

                // A date already in the list ends the callback early, so picking the same day
                // twice leaves a single entry.
                for (int s = 0; s < timeList.size(); s++) {
                    if (timeList.get(s).equals(str[1])) {
                        return;
                    }
                }

                timeList.add(str[1]);
                visitTimeShowAdapter.notifyDataSetChanged();
            }
        });

        //点击弹框外部时关闭弹框
        mChangeBirthDialog.setOutsideTouchable(true);
        // An outside touch is dismissed and consumed only when the popup is not focusable; any
        // other touch returns false and goes on to the popup.
        mChangeBirthDialog.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE && !mChangeBirthDialog.isFocusable()) {
                    mChangeBirthDialog.dismiss();
                    return true;
                }
                return false;
            }
        });
    }
    /**
     * 弹出日期选择框
     */
    private void selectDate2() {
        final String[] str = new String[10];
        final ChangeDate2Popwindow mChangeBirthDialog = new ChangeDate2Popwindow(this);

        mChangeBirthDialog.showAtLocation(mTimeTv, Gravity.BOTTOM, 0, 0);
        // Starts the day wheel at its first item; unlike selectDate, the result replaces a single
        // value instead of growing a list.
        mChangeBirthDialog.getWvDay().setCurrentItem(0);

        mChangeBirthDialog.setBirthdayListener(new ChangeDate2Popwindow.OnBirthListener() {
            @Override
            public void onClick(String year, String month, String day) {
                String yearNum = year.substring(0, year.length() - 1);
                String monthNum = month.substring(0, month.length() - 1);
                String dayNum = day.substring(0, day.length() - 1);
                str[1] = yearNum + "-" + monthNum + "-" + dayNum;

                // The same stripped value is shown and kept in nextVisitDate for submit; picking
                // again overwrites it.
                mTimeTv.setText(str[1]);
                nextVisitDate = str[1];
            }
        });

        //点击弹框外部时关闭弹框
        mChangeBirthDialog.setOutsideTouchable(true);
        mChangeBirthDialog.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE && !mChangeBirthDialog.isFocusable()) {
                    mChangeBirthDialog.dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 详情数据
     */
    private void getData() {
        // showDialog is matched by dismissProgressDialog in both callbacks, so the loading
        // indicator closes on success, on a nonzero code and on a network error.
        showDialog();
        String url = "http://www.service.example/timer/operation-server/returnVisit/getReturnVisitDetailByCustUuid/" + returnVisitRecordUuid;
        EasyRequestUtil<ReturnVisitRecordUpdateVOModel> requestUtil = new EasyRequestUtil<>();
        requestUtil.requestGETData(url, new OnSuccessCallback<ReturnVisitRecordUpdateVOModel>() {
            @Override
            public void success(ReturnVisitRecordUpdateVOModel mReturnVisitRecordUpdateVO) {
                dismissProgressDialog();

                // A code of 0 means success; any other code shows the server's message and leaves
                // the views empty.
                if (mReturnVisitRecordUpdateVO.getCode() == 0) {
                    mFlowlayout.setText(mReturnVisitRecordUpdateVO.getData().getCommunicationMatter());
                    mWriteTv.setText(mReturnVisitRecordUpdateVO.getData().getCustomerFeedback());
                    mTimeTv.setText(mReturnVisitRecordUpdateVO.getData().getNextVisitDate());

                    // A non-empty replenishment list replaces timeList and sets the huifan1 icon,
                    // the same icon the edit-mode toggle shows when open; an empty list sets
                    // huifan2.
                    if (mReturnVisitRecordUpdateVO.getData().getReplenishmentDateList().size() > 0) {
                        timeList.clear();
                        timeList.addAll(mReturnVisitRecordUpdateVO.getData().getReplenishmentDateList());
                        mRepairIv.setImageResource(R.mipmap.huifan1);//补充回访
                        visitTimeShowAdapter.notifyDataSetChanged();
                    } else {
                        mRepairIv.setImageResource(R.mipmap.huifan2);//补充回访
                    }
                } else {
                    ToastUtil.showLongStrToast(NewVisitEditActivity.this, mReturnVisitRecordUpdateVO.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                ToastUtil.showShortServerToast(NewVisitEditActivity.this);
            }
        });
    }

    /**
     * 保存请求
     */
    private void submit() {
        String url = "http://www.service.example/timer/operation-server/returnVisit/saveReturnVisitRecord";
        // HashMap accepts null values, so fields that were never set, such as an unpicked next
        // visit date, still go into the map as null; timeList is put in as the same list object.
        Map<String, Object> map = new HashMap<>();
        map.put("communicationMatter", communicationMatter);//沟通事项
        map.put("customerFeedback", customerFeedback);//客户反馈
        map.put("customerUuid", customerUuid);//客户id
        map.put("nextVisitDate", nextVisitDate);//下次回访时间
        map.put("returnReason", returnReason);//回访原因
        map.put("storeUuid", storeUuid);//门店信息
        map.put("replenishmentDateList", timeList);//补填回访记录日期

        EasyRequestUtil<ReturnVisitRecordModel> requestUtil = new EasyRequestUtil<>();
        requestUtil.requestBodyData(url, map, new OnSuccessCallback<ReturnVisitRecordModel>() {
            @Override
            public void success(ReturnVisitRecordModel mAttritionAnalysisModel) {
                // On code 0, ShoppingResultActivity.SHOPPINGRESULTFLAG is set to 7 before the
                // result screen starts, and this activity then finishes, so back does not return
                // to the filled form; other codes keep the form and show the server's message.
                if (mAttritionAnalysisModel.getCode() == 0) {
                    ShoppingResultActivity.SHOPPINGRESULTFLAG = 7;
                    Intent intent = new Intent(NewVisitEditActivity.this, ShoppingResultActivity.class);
                    startActivity(intent);

                    NewVisitEditActivity.this.finish();
                } else {
                    ToastUtil.showLongStrToast(NewVisitEditActivity.this, mAttritionAnalysisModel.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                // No loading dialog was shown for this request, so the error path only shows a
                // toast and leaves the form as it was.
                ToastUtil.showShortServerToast(NewVisitEditActivity.this);
            }
        });
    }
}
