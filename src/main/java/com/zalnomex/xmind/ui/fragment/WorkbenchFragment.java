/*
 * Shows the staff workbench: a header with the logged-in user's avatar, name, role and store, a
 * three-column grid of menu entries, and a reminder icon for the counts of pending return visits
 * and appointments. initData reads the stored user info, builds the grid adapter over the stored
 * menu list, attaches the listeners and then requests the counts. The response stores the counts
 * in num1 and num2, which the reminder dialog reads both when it pops up automatically and when
 * the icon is tapped. Tapping a grid cell maps the entry's code to a screen; tapping the header
 * opens the user detail screen.
 */
package com.zalnomex.xmind.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseFragment;
import com.zalnomex.xmind.beans.ErrorEvent;
import com.zalnomex.xmind.beans.LoginModelBean;
import com.zalnomex.xmind.beans.ReturnVisiteAndBespeakNumVoModel;
import com.zalnomex.xmind.beans.WorkBenchDate;
import com.zalnomex.xmind.customview.dialog.ToDayShowDialog;
import com.zalnomex.xmind.ui.activity.UserDateActivity;
import com.zalnomex.xmind.ui.activity.workbench.AppointmentActivity;
import com.zalnomex.xmind.ui.activity.workbench.AppylActivity;
import com.zalnomex.xmind.ui.activity.workbench.CheckActivity;
import com.zalnomex.xmind.ui.activity.workbench.CurrentCustomerActivity;
import com.zalnomex.xmind.ui.activity.workbench.MyCustomerActivity;
import com.zalnomex.xmind.ui.activity.workbench.NurseTableActivity;
import com.zalnomex.xmind.ui.activity.workbench.OperationChooseCustomerActivity;
import com.zalnomex.xmind.ui.activity.workbench.OrderListActivity;
import com.zalnomex.xmind.ui.activity.workbench.ShoppingActivity;
import com.zalnomex.xmind.ui.activity.workbench.ShoppingCartActivity;
import com.zalnomex.xmind.ui.activity.workbench.ShoppingTageActivity;
import com.zalnomex.xmind.ui.activity.workbench.VisitActivity;
import com.zalnomex.xmind.ui.adapter.WorkBenchAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ImageUrlUtil;
import com.zalnomex.xmind.utils.SpUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

import qiu.niorgai.StatusBarCompat;

public class WorkbenchFragment extends BaseFragment {
    @BindView(R.id.frag_workbench_recycler)
    RecyclerView mWorkbenchRecycler;
    @BindView(R.id.act_main_img_head)
    CircleImageView mImgHead;
    @BindView(R.id.act_main_img_head_rl)
    RelativeLayout mImgHeadRl;
    @BindView(R.id.act_main_name_tv)
    TextView mNameTv;
    @BindView(R.id.act_main_position_tv)
    TextView mPositionTv;
    @BindView(R.id.act_main_shop_tv)
    TextView mShopTv;
    @BindView(R.id.frag_workbench_today_iv)
    ImageView mToDayIv;
    /**
     * Starts empty but is replaced in setUserData; the adapter and the item click handler both
     * index into whatever list this holds, so positions match the shown cells.
     */
    private List<WorkBenchDate> mWorkBenchDate = new ArrayList<>();
    WorkBenchAdapter mWorkBenchAdapter;
    /**
     * Counts from the last successful response, 0 until one arrives; a failed request leaves the
     * previous values in place.
     */
    private int num1;
    private int num2;
    private int type=0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_workbench;
    }


    @Override
    public boolean haveEventBus() {
        // Returns true so that ErrorEvent posts can reach getPostErro below.
        return true;
    }

    @Override
    public void initView() {
        StatusBarCompat.translucentStatusBar(activity, true);
    }


    @Override
    public void initData() {
        // Must run before the adapter is built, because it swaps mWorkBenchDate for the stored
        // menu list that the adapter is given.
        setUserData();
        mWorkbenchRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mWorkBenchAdapter = new WorkBenchAdapter(getActivity(), R.layout.adapter_woekbench_layout, mWorkBenchDate);
        mWorkbenchRecycler.setAdapter(mWorkBenchAdapter);
        // Needs mWorkBenchAdapter to exist, so it comes after the adapter is created; the count
        // request goes last, once the icon's listener is in place.
        initListener();
        getReturnVisitAndBespeakNum();
    }

    private void setUserData() {
        // The avatar comes from the stored user's seePath, while the store name is read from its
        // own "storename" preference and falls back to an empty string.
        LoginModelBean data =SpUtil.getInstance(getActivity()).getUserInfo();
        ImageUrlUtil.intoImage(getActivity(), mImgHead, data.getSeePath());
        mNameTv.setText(data.getName());
        mShopTv.setText(SpUtil.getInstance(getActivity()).getSpString("storename",""));
        mPositionTv.setText(data.getRoleName());
        // Reassigns the reference rather than filling the existing list, so only objects created
        // after this line see the menu entries.
        mWorkBenchDate = data.getMenuList();
    }

    public void initListener() {
        mToDayIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // num1 and num2 are read at tap time, so the dialog shows the counts from the
                // latest successful request.
                new ToDayShowDialog(activity,activity.getSupportFragmentManager(),num1,num2).showDialog();
            }
        });

        mWorkBenchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent  = null;
                // Chooses the target screen by the entry's string code; for example "APP_BILL"
                // opens CheckActivity.
                switch (mWorkBenchDate.get(position).getCode()) {
                    case "APP_CUSTOMER_IN_STORE":
                        intent = new Intent(activity, MyCustomerActivity.class);
                        break;
                    case "APP_BESPEAK":
                        intent = new Intent(activity, AppointmentActivity.class);
                        break;
                    case "APP_RETURN_VISIT":
                        intent = new Intent(activity,VisitActivity.class);
                        break;
                    case "APP_OPERATION":
                        intent = new Intent(activity, OperationChooseCustomerActivity.class);
                        break;
                    case "APP_SHOPPING_MALL":
                        // Before opening the tag screen, static fields on other activities are
                        // set: the customer id from the "ClientId" preference (defaulting to "0"),
                        // a fixed cart label, and a consultation flag of 0.
                        ShoppingActivity.CurrentCustomerId=SpUtil.getInstance(getActivity()).getSpString("ClientId","0");
                        ShoppingCartActivity.ShoppingCarName = "关联顾客";
                        CurrentCustomerActivity.IsCurrentCustomerConsultation = 0;
                        intent = new Intent(activity, ShoppingTageActivity.class);
                        break;
                    case "APP_BILL":
                        intent = new Intent(activity, CheckActivity.class);
                        break;
                    case "APP_APPROVAL":
                        intent = new Intent(activity, AppylActivity.class);
                        break;
                    case "APP_STORE_ORDER":
                        intent = new Intent(activity, OrderListActivity.class);
                        break;
                    case "APP_NURSE_WORKBENCH":
                        intent = new Intent(activity, NurseTableActivity.class);
                        break;
                }
                // unknown menu codes have no target screen
                if (intent != null) {
                    startActivity(intent);
                }
            }
        });

        mImgHeadRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, UserDateActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 获取所有工作台数据
     */
    public List<WorkBenchDate> getAllWorkBenchDate() {
        // Builds a new fixed list of seven entries on each call; the list order differs from the
        // numeric ids, so for example id 7 sits fourth.
        List<WorkBenchDate> data = new ArrayList<>();

        data.add(new WorkBenchDate("在店顾客", 1, R.mipmap.red_group2));
        data.add(new WorkBenchDate("预约", 2, R.mipmap.red_group3));
        data.add(new WorkBenchDate("操作", 4, R.mipmap.red_set));
        data.add(new WorkBenchDate("审批", 7, R.mipmap.red_group9));
        data.add(new WorkBenchDate("商城", 5, R.mipmap.red_group8));
        data.add(new WorkBenchDate("工单核对", 6, R.mipmap.red_group4));
        data.add(new WorkBenchDate("回访", 3, R.mipmap.red_group7));

        return data;
    }

    public void refreshDate() {
        // Only reruns the count request; the header and the menu grid are not reloaded.
        getReturnVisitAndBespeakNum();
    }

    @Subscribe
    public void getPostErro(ErrorEvent mPublicPost) {
        // Closes the progress dialog only when an event actually arrives and the fragment is still
        // attached to an activity.
        if (mPublicPost != null) {
            if (activity != null) {
                activity.dismissProgressDialog();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions so that its callbacks on this fragment receive
        // the grant outcome.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reapplies the translucent status bar from initView each time the fragment becomes
        // visible again.
        if (!hidden) {
            StatusBarCompat.translucentStatusBar(activity, true);
        }
    }


    /**
     * 获取待回访和预约的客户数
     */
    private void getReturnVisitAndBespeakNum() {
        // Shows the progress dialog before the request; both the success and the error callback
        // dismiss it.
        activity.showDialog();
        HashMap<String, Object> map = new HashMap<>();
        new EasyRequestUtil<ReturnVisiteAndBespeakNumVoModel>().requestGetData("http://www.server.example/timer/operation-server/returnVisit/getReturnVisitAndBespeakNum", map, new OnSuccessCallback<ReturnVisiteAndBespeakNumVoModel>() {
            @Override
            public void success(ReturnVisiteAndBespeakNumVoModel data) {
                activity.dismissProgressDialog();
                // Hides the icon first, so it ends up visible only when the code is 0 and at least
                // one count is positive.
                mToDayIv.setVisibility(View.GONE);
                if (data.getCode()==0) {
                    num1 = data.getData().getNum1();
                    num2 = data.getData().getNum2();
                    // For example, num1 = 0 and num2 = 3 shows the icon and may pop up the dialog.
                    if (num1 > 0||num2>0) {
                        mToDayIv.setVisibility(View.VISIBLE);
                        // With the "jinritixing" flag off, the dialog pops up on every request.
                        // With it on, the dialog pops up only when the "jinritixingdata" string
                        // differs from today's date formatted as yyyy-MM-dd.
                        if(SpUtil.getInstance(getActivity()).getBooleanValue("jinritixing",false))
                        {
                            if(SpUtil.getInstance(getActivity()).getSpString("jinritixingdata","").equals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()))))
                            {

                            }else
                            {
                                new ToDayShowDialog(activity,activity.getSupportFragmentManager(),num1,num2).showDialog();
                            }
                        }else
                        {
                            new ToDayShowDialog(activity,activity.getSupportFragmentManager(),num1,num2).showDialog();
                        }
                    }else
                    {
                        mToDayIv.setVisibility(View.GONE);
                    }
                } else {
                    // A non-zero code hides the icon and shows the server's message as a long
                    // toast; num1 and num2 keep their previous values.
                    mToDayIv.setVisibility(View.GONE);

                    ToastUtil.showLongStrToast(getActivity(), data.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                // On a request failure the dialog is closed, the icon is hidden and a generic
                // server toast is shown, while the stored counts stay unchanged.
                activity.dismissProgressDialog();
                mToDayIv.setVisibility(View.GONE);

                ToastUtil.showShortServerToast(getActivity());
            }
        });
    }
}
