/*
 * Times a customer's operation items one after another: it loads the items of a sheet, gives each
 * a countdown of its cost time in minutes, submits each finished item and moves to the next
 * unfinished one. initData binds the header and list, registers a phone-state receiver and
 * requests the items; the success callback marks one item running and starts the timer, whose
 * finish callback chains to the next item. Pause, resume and back handling share isPause,
 * startTime and pauseTime so a resumed item gets only its remaining time. The first button's
 * visibility is the mode flag: visible while timing, gone once the last item finishes.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.OperationCustomerData;
import com.zalnomex.xmind.beans.OperationModel;
import com.zalnomex.xmind.beans.ResponseNoModel;
import com.zalnomex.xmind.beans.UnitListBean;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.customview.dialog.TipsCommomDialog;
import com.zalnomex.xmind.receiver.BroadcastReceiverMgr;
import com.zalnomex.xmind.ui.adapter.OperationProcessAdapter;
import com.zalnomex.xmind.utils.CountDownTimerUtils;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ImageUrlUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OperationProcessActivity extends BaseActivity {

    @BindView(R.id.act_title)
    MyTitleView mTitle;
    @BindView(R.id.act_operation_img_head)
    CircleImageView mImgHead;
    @BindView(R.id.act_operation_name_tv)
    TextView mNameTv;
    @BindView(R.id.act_operation_con_tv)
    TextView mConTv;
    @BindView(R.id.act_operation_processn_recyclerview)
    RecyclerView mRecycler;
    /**
     * Found with findViewById in initData rather than bound; they are assigned there before
     * initListener attaches click handlers to them.
     */
    TextView mBtn1Tv,  mBtn2Tv;

    public OperationProcessAdapter mOperationProcessAdapter;
    /**
     * Shared with the adapter, which renders the same list object; state values set in this class
     * are 0 not reached, 1 running, 2 finished and 3 paused.
     */
    public List<UnitListBean> mCurrentCustomerLists = new ArrayList<>();


    /**
     * Can equal the list size for a moment after the last item finishes, which is how onFinish
     * detects completion.
     */
    public int currentPosition = 0;//当前客户所在位置
    public int allLength=0;//总客户数量

    /**
     * True from setPause until setStart; the second button's click reads it to choose between
     * pausing and resuming.
     */
    private boolean isPause=false;//暂停按钮
    /**
     * Wall-clock start of the current item in ms; on resume it is shifted back by the time already
     * run, so pauseTime - startTime gives running time, not time since the first start.
     */
    private long startTime = 0;
    private long pauseTime = 0;
    /**
     * Static, so one value is shared by every instance; true starts the sheet at item 0, false
     * resumes at the currentPosition intent extra.
     */
    public static boolean isStart = true;
    /**
     * Read from NewOperationStartActivity's static field in setCustomerData and replaced by a
     * fresh object after a successful load.
     */
    public OperationCustomerData customerBasicInfoData=null;//接收从上个界面传递过来,用来显示在头部
    /**
     * Set true on pause and false on resume; the end button's click does nothing while it is
     * false.
     */
    private boolean isClickable=false;//能否点击暂停结束按钮



    /**
     * Cancels the countdown so no finish callback runs on this list and its views after
     * destruction, and unregisters the receiver that initData registered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        currentPosition=0;
        CountDownTimerUtils.getCountDownTimer().cancel();
        unregisterIt();
    }

    // 注册电话监听
    public static final String B_PHONE_STATE = "android.intent.action.PHONE_STATE";
    /**
     * Holds only the latest receiver from registerIt; unregisterIt removes exactly this instance.
     */
    private BroadcastReceiverMgr mBroadcastReceiver;

    public void registerIt() {
        mBroadcastReceiver = new BroadcastReceiverMgr();

        IntentFilter filter = new IntentFilter();
        filter.addAction(B_PHONE_STATE);
        // Highest filter priority, so among receivers of an ordered phone-state broadcast this one
        // is called first.
        filter.setPriority(Integer.MAX_VALUE);
        registerReceiver(mBroadcastReceiver,  filter);

    }
    public void unregisterIt() {
        unregisterReceiver(mBroadcastReceiver);
    }
    @Override
    public int getLayoutId() {
        return R.layout.act_operation_process;
    }

    @Override
    public boolean haveEventBus() {
        return false;
    }

    /**
     * Order matters: the buttons are found before initListener uses them, and the adapter is
     * attached before getOperationlist, whose callback fills the shared list and notifies that
     * adapter.
     */
    @Override
    public void initData() {
        mTitle.setTitle("操作流程");


        //注册监听广播
        registerIt();


        mBtn1Tv=findViewById(R.id.act_operation_process_btn1_tv);
        mBtn2Tv=findViewById(R.id.act_operation_process_btn2_tv);
       setCustomerData();

        mRecycler.setLayoutManager(new LinearLayoutManager(this));

        mOperationProcessAdapter = new OperationProcessAdapter(this, R.layout.adapter_operation_process_layout,mCurrentCustomerLists);
        mRecycler.setAdapter(mOperationProcessAdapter);

        initListener();

        //显示暂停键
        mBtn1Tv.setVisibility(View.VISIBLE);



        getOperationlist();// 请求网络,获得,总的列表


    }

    //设置头部客户信息
    private void setCustomerData() {
        // Cached header data from the previous screen is shown at once if present; a successful
        // load in getOperationlist overwrites these views.
        customerBasicInfoData = NewOperationStartActivity.customerBasicInfoData;
        if(customerBasicInfoData!=null){

                ImageUrlUtil.intoImage(this,mImgHead,customerBasicInfoData.getSeePath());//赋值图片

            mNameTv.setText(customerBasicInfoData.getCustomerName());
            mConTv.setText(customerBasicInfoData.getServerItemName());
        }
    }

    /**
     * 开始, 定时器
     * @param duration
     */
    public void setTimeStart(long duration){
        // One countdown drives the whole sheet: the finish delegate calls setTimeStart again with
        // the next item's duration. Example: costTime 5 gives 5 * 60 * 1000 = 300000 ms.
        CountDownTimerUtils.getCountDownTimer()
                .setMillisInFuture(duration)
                .setFinishDelegate(new CountDownTimerUtils.FinishDelegate() {
                    @Override
                    public void onFinish() {
                        // Clamps the index so the get below stays in range.
                        if(currentPosition>=mCurrentCustomerLists.size()){
                            currentPosition=mCurrentCustomerLists.size() - 1;
                        }

                        //1.本次任务的状态
                        mCurrentCustomerLists.get(currentPosition).setState(2);
                        //2.提交
                        submit(mCurrentCustomerLists.get(currentPosition).getOperationSheetDetailUuid());

                        //3.获得下次的操作位置,即第一个状态不为2的位置
                        if (currentPosition != mCurrentCustomerLists.size() - 1) {
                            // Scans from index 0 rather than currentPosition, so the first item
                            // not in state 2 is chosen. Example: states [2,2,0] after finishing
                            // index 1 give currentPosition 2.
                            for (int i = 0; i < mCurrentCustomerLists.size(); i++) {
                                if (mCurrentCustomerLists.get(i).getState() != 2) {
                                    currentPosition = i;
                                    break;
                                } else {
                                    currentPosition = i;
                                }
                            }
                        } else {
                            // Finishing the last index moves the position past the end, which
                            // selects the completion branch below.
                            currentPosition=mCurrentCustomerLists.size();
                        }

                        //4.判断,是否结束
                        if (currentPosition < mCurrentCustomerLists.size()) {
                            //4.1改变状态
                            mCurrentCustomerLists.get(currentPosition).setState(1);

                            //4.2开始计时
                            startTime = System.currentTimeMillis();

                            //4.2 刷新
                            mOperationProcessAdapter.notifyDataSetChanged();
                            //4.3滚动到该位置
                            mRecycler.smoothScrollToPosition(currentPosition);

                            // The next item runs its full cost time; startTime was reset above, so
                            // a later pause measures from this point.
                            setTimeStart(mCurrentCustomerLists.get(currentPosition).getCostTime() * 60L * 1000L);

                        } else {

                            //当前时间为最后一个,则结束,加载结束页面
                            mOperationProcessAdapter.notifyDataSetChanged();

                            // Hiding the first button switches the screen to completed mode; the
                            // second button's click and setBack test this visibility.
                            if(mBtn1Tv!=null){
                                mBtn1Tv.setVisibility(View.GONE);
                            }else {
                                mBtn1Tv.setVisibility(View.GONE);
                            }


                            if(mBtn2Tv!=null){
                                mBtn2Tv.setText("操作完成");
                            }else {
                                mBtn2Tv.setText("操作完成");
                            }

                            //结束的交给按钮点击了再结束
                        }

                    }
                })
                .start();
    }

    private void initListener() {

        // The title's back arrow behaves like the back key.
        mTitle.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setBack();
            }
        });

        //暂停后可点击结束,确认后进入原因页面
        mBtn1Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // True only after a pause; confirming the dialog opens OperationReasonActivity,
                // cancelling does nothing.
                if(isClickable){
                    TipsCommomDialog tipsCommomDialog = new TipsCommomDialog(OperationProcessActivity.this);
                    tipsCommomDialog.setTipsCommomDialogListener(new TipsCommomDialog.TipsCommomDialogListener() {
                        @Override
                        public void submit() {
                            Intent intent = new Intent(OperationProcessActivity.this, OperationReasonActivity.class);
                            startActivity(intent);
                            //跳转页面
                        }

                        @Override
                        public void cancel() {

                        }
                    });



                }
            }
        });


        //计时中切换暂停/继续,计时结束后进入拍照页面
        mBtn2Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A visible first button means items are still being timed, so this button toggles
                // pause; otherwise it goes on to the photo page.
                if(mBtn1Tv.getVisibility()==View.VISIBLE){
                    //说明还存在退出按钮,属于计时进行中

                    if (isPause) {


                            // setStart works out the remaining time; the end button is disabled
                            // again and shown in grey.
                            setStart();
                            isClickable=false;
                            mBtn1Tv.setBackgroundResource(R.drawable.shape_btn_e7e7e7_20dp);
                            mBtn1Tv.setTextColor(getResources().getColor(R.color.color_ccc));


                    } else {
                            // setPause records pauseTime before the timer is cancelled, so elapsed
                            // time matches the moment of the press.
                            setPause();
                            isClickable=true;
                            CountDownTimerUtils.getCountDownTimer().cancel();
                        mBtn1Tv.setBackgroundResource(R.drawable.shape_btn_b098d8_20);
                        mBtn1Tv.setTextColor(getResources().getColor(R.color.color_b098d8));

                    }



                }else {
                    //加载下一个页面
                    Intent intent = new Intent(OperationProcessActivity.this, OperationPhotoActivity.class);
                    startActivity(intent);
                    // Finishing this activity keeps the photo page from returning here on back.
                    finish();
                }


            }
        });

    }



    private void setBack() {
        //如果计时结束,没有退出按钮,则直接退出本页面
        if(mBtn1Tv.getVisibility()==View.VISIBLE){

            // Remembers whether the user had already paused, so cancelling the dialog resumes only
            // a timer this method paused itself.
            final boolean wasPaused = isPause;
            if (!wasPaused) {
                setPause();
                CountDownTimerUtils.getCountDownTimer().cancel();
            }


            //提示一个对话框,询问是否需要加载出原因页面
            TipsCommomDialog tipsCommomDialog = new TipsCommomDialog(OperationProcessActivity.this);
            tipsCommomDialog.setTipsCommomDialogListener(new TipsCommomDialog.TipsCommomDialogListener() {
                @Override
                public void submit() {
                    Intent intent = new Intent(OperationProcessActivity.this, OperationReasonActivity.class);
                    startActivity(intent);
                    //跳转页面
                }

                @Override
                public void cancel() {
                    //取消的时候,在继续运行
                    if (!wasPaused) {
                        setStart();
                    }

                }
            });
        }else {
            // In completed mode back closes the page without asking.
            finish();
        }

    }



    /**
     * Resumes the current item: remaining ms is cost time minus the time run before the pause,
     * computed before startTime changes because both expressions use the old value. Example:
     * costTime 10 gives 600000 ms; startTime 1000 and pauseTime 121000 give 120000 elapsed, 480000
     * remaining, and startTime becomes now - 120000.
     */
    private void setStart() {
        //开启任务
        mBtn2Tv.setText("暂停");

        //1.重新计算剩余时间
        long time = (mCurrentCustomerLists.get(currentPosition).getCostTime() * 60L * 1000L) - (pauseTime - startTime);
        //按已运行时长回推开始时间,再次暂停时剩余时间才正确
        startTime = System.currentTimeMillis() - (pauseTime - startTime);

        //2.修改按钮状态
        isPause = false;

        //3.修改条目状态
        mCurrentCustomerLists.get(currentPosition).setState(1);

        //4.开始定时器
        setTimeStart(time);

        //5.刷新adapter
        mOperationProcessAdapter.notifyDataSetChanged();


    }

    /**
     * Records the pause moment and marks the current item 3; it does not cancel the timer, so both
     * callers cancel it right after.
     */
    private void setPause() {
        mBtn2Tv.setText("继续");

        pauseTime = System.currentTimeMillis();

        //2.修改按钮状态
        isPause = true;

        //3.修改条目状态
        mCurrentCustomerLists.get(currentPosition).setState(3);

        //4.刷新adapter
        mOperationProcessAdapter.notifyDataSetChanged();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes only the down event of the back key so setBack chooses between the dialog and
        // finishing; every other key gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            setBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);

    }

    /**
     * 请求网络,获得操作流程表
     */
    private void getOperationlist() {

        // The header data's uuid is preferred; without it the sheet uuid comes from the intent
        // extra.
        String operationSheetUuid;
        if(customerBasicInfoData != null){
            operationSheetUuid = customerBasicInfoData.getUuid();
        }else {
            operationSheetUuid=getIntent().getStringExtra("operationSheetUuid");
        }


        String  url = "http://api.example/timer/operation-server/operation/getAppOperationSheetDetailVo/"+operationSheetUuid;
        new EasyRequestUtil<OperationModel>().requestData(url
                , new OnSuccessCallback<OperationModel>() {
                    @Override
                    public void success(OperationModel t) {
                        // Code 0 means success; any other code only shows the server message.
                        if (t.getCode() == 0) {
                            //赋值

                            ImageUrlUtil.intoImage(OperationProcessActivity.this,mImgHead,t.getData().getSeePath());//赋值图片

                            mNameTv.setText(t.getData().getCustomerName());
                            mConTv.setText(t.getData().getServerItemName());
                            customerBasicInfoData = new OperationCustomerData();
                            customerBasicInfoData.setCustomerName(t.getData().getCustomerName());
                            customerBasicInfoData.setServerItemUuid(t.getData().getServerItemUuid());
                            customerBasicInfoData.setServerItemName(t.getData().getServerItemName());
                            customerBasicInfoData.setSeePath(t.getData().getSeePath());
                            customerBasicInfoData.setCustomerId(t.getData().getCustomerId());
                            customerBasicInfoData.setUuid(operationSheetUuid);

                            NewOperationStartActivity.customerBasicInfoData = customerBasicInfoData;//保存最新的一次,如果再退出该页面,就调用显示这个,不至于再次从网络获取信息



                            // Appends rather than replaces; initData requests the list once, so it
                            // starts empty.
                            mCurrentCustomerLists.addAll(t.getData().getUnitList());

                            // An empty list starts no timer and leaves the screen idle.
                            if (mCurrentCustomerLists.size() > 0) {

                                if (isStart) {
                                    currentPosition = 0;  //默认定位到第一个 ,点击开始后
                                    //对数据进行操作,使其成为刚开启状态,只有第一个是1,其他的都是0
                                    for (int i = 0; i < mCurrentCustomerLists.size(); i++) {
                                        mCurrentCustomerLists.get(i).setState(0);
                                    }
                                    mCurrentCustomerLists.get(0).setState(1);

                                    //刷新adapter
                                    mOperationProcessAdapter.notifyDataSetChanged();
                                    startTime = System.currentTimeMillis();
                                    allLength=mCurrentCustomerLists.size();

                                    setTimeStart(mCurrentCustomerLists.get(currentPosition).getCostTime() * 60L * 1000L);

                                }else {
                                    //获取该保存的位置
                                    currentPosition=getIntent().getIntExtra("currentPosition",currentPosition);


                                    //获取未完成的客户以后的全部0
                                    if(currentPosition!=0){

                                        for (int i = 0; i < currentPosition ; i++) {
                                            mCurrentCustomerLists.get(i).setState(2);
                                        }
                                        for (int i = currentPosition; i < mCurrentCustomerLists.size(); i++) {
                                            mCurrentCustomerLists.get(i).setState(0);
                                        }
                                    }else {
                                        for (int i = 0; i < currentPosition; i++) {
                                            mCurrentCustomerLists.get(i).setState(0);
                                        }
                                    }

                                    mCurrentCustomerLists.get(currentPosition).setState(1);
                                    //刷新adapter
                                    mOperationProcessAdapter.notifyDataSetChanged();
                                    startTime = System.currentTimeMillis();
                                    allLength=mCurrentCustomerLists.size();
                                    // The resumed item restarts with its full cost time, not a
                                    // remainder.
                                    setTimeStart(mCurrentCustomerLists.get(currentPosition).getCostTime() * 60L * 1000L);

                                }

                            }

                        } else {
                            ToastUtil.showLongStrToast(OperationProcessActivity.this, t.getMsg());
                        }
                    }
                }, new OnErrorCallback() {
                    @Override
                    public void error(Exception e) {
                        // Network failures show a generic server toast and start no timer.
                        ToastUtil.showShortServerToast(OperationProcessActivity.this);
                    }
                }
        );
    }


    /**
     * 提交状态为已完成
     */
    private void submit(String uuid) {
        // Reports one item finished to the server with an empty parameter map; only failures are
        // shown as toasts, and the local list, already set to state 2 by the caller, is left as
        // is.
        String url = "http://api.example/timer/operation-server/operation/updateOperationSheetDetailFinish/" + uuid;

        HashMap<String, Object> params = new HashMap<>();


        new EasyRequestUtil<ResponseNoModel>().requestData(url, params, new OnSuccessCallback<ResponseNoModel>() {
                    @Override
                    public void success(ResponseNoModel t) {
                        if (t.getCode() != 0) {
                            ToastUtil.showShortToast(OperationProcessActivity.this, t.getMsg());
                        }
                    }
                },
                new OnErrorCallback() {
                    @Override
                    public void error(Exception e) {
                        ToastUtil.showLongStrToast(OperationProcessActivity.this, e.getMessage());
                    }
                }
        );
    }

}
