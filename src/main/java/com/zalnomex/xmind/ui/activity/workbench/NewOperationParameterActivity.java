/*
 * Shows the consumable parameters of one operation sheet in a list, lets staff edit them, and
 * posts every value back to the server. initData takes the customer info shared through
 * NewOperationStartActivity's static field, builds the adapter over mCurrentCustomerLists, wires
 * the listeners, and then loads the listing. The adapter reports edits through a callback that
 * writes into that same list, and Submit later flattens it into the request body. The flag field
 * is set just before each Submit call and decides which screen opens when the server answers.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.AppointmentMode;
import com.zalnomex.xmind.beans.OperationCustomerData;
import com.zalnomex.xmind.beans.OperationModel;
import com.zalnomex.xmind.beans.OperationParamVO;
import com.zalnomex.xmind.beans.ParamVOListBean;
import com.zalnomex.xmind.beans.ParamVOListBeanX;
import com.zalnomex.xmind.beans.UnitListBean;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.customview.dialog.TipsCommomDialog;
import com.zalnomex.xmind.manager.AppManager;
import com.zalnomex.xmind.ui.activity.MainActivity;
import com.zalnomex.xmind.ui.adapter.NewOperationParameterAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewOperationParameterActivity extends BaseActivity {
    @BindView(R.id.act_title)
    MyTitleView mTitle;
    @BindView(R.id.act_operation_parameter_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.act_operation_parameter_end_tv)
    TextView mEndTv;
    @BindView(R.id.act_operation_parameter_supplement_tv)
    TextView mSupplementTv;

    /**
     * The adapter holds this list by reference. The loader replaces its contents in place with
     * clear plus addAll, so notifyDataSetChanged is enough to refresh the rows. After a successful
     * load it holds one UnitListBean.
     */
    public List<UnitListBean> mCurrentCustomerLists = new ArrayList<>();
    public NewOperationParameterAdapter mOperationParameterAdapter;

    /**
     * Rebuilt on every submit from the current values in mCurrentCustomerLists.
     */
    private List<OperationParamVO> operationParamVOList = new ArrayList<>();            //参数调整列表

    public OperationCustomerData customerBasicInfoData;                      //客户基础信息

    /**
     * Taken from the shared customer info when present, otherwise from the launching intent's
     * "operationSheetUuid" extra. Both the load and the submit request paths end with it.
     */
    public String operationSheetUuid;                                         //手术单号

    /**
     * Read later, inside the submit response callback. A value of 1 opens
     * OperationSupplementActivity; 0 goes to ShoppingResultActivity and finishes this screen.
     */
    private int flag = 0;

    @Override
    public int getLayoutId() {
        return R.layout.act_new_operation_parameter;
    }

    @Override
    public boolean haveEventBus() {
        return false;
    }

    @Override
    public void initData() {
        mTitle.setTitle("参数调整");
        // Must run before getOperationlist, which checks customerBasicInfoData to choose where the
        // sheet id comes from.
        setCustomerData();
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mOperationParameterAdapter = new NewOperationParameterAdapter(this, R.layout.adapter_new_operation_parameter_layout, mCurrentCustomerLists);
        mRecycler.setAdapter(mOperationParameterAdapter);
        mRecycler.setNestedScrollingEnabled(false);
        // Runs after the adapter is created, because initListener registers the edit callback on
        // it.
        initListener();
        getOperationlist();
    }

    /**
     *   添加返回监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of Back is consumed and routed to setBack, so the default Back
        // handling never runs for it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            setBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     *   设置点击返回退出弹框
     */
    private void setBack(){
        TipsCommomDialog tipsCommomDialog = new TipsCommomDialog(this, true);
        tipsCommomDialog.setTipsCommomDialogListener(new TipsCommomDialog.TipsCommomDialogListener() {
            @Override
            public void submit() {
                // Confirming the dialog uses the flag 0 path, the one that ends on the result
                // screen.
                flag = 0;
                Submit();
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     *   设置客户信息
     */
    private void setCustomerData(){
        // Copies the static reference. If NewOperationStartActivity has not set it, this stays
        // null and the sheet id falls back to the intent extra.
        customerBasicInfoData = NewOperationStartActivity.customerBasicInfoData;
    }

    private void initListener(){
        mTitle.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBack();
            }
        });

        mEndTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button stays disabled until the submit request answers; both response
                // callbacks re-enable both buttons.
                mEndTv.setClickable(false);
                flag = 0;
                Submit();
            }
        });

        mSupplementTv.setOnClickListener(new View.OnClickListener() {//补充材料：提交后跳转到 OperationSupplementActivity
            @Override
            public void onClick(View v) {
                mSupplementTv.setClickable(false);//解决快速点击的问题
                flag = 1;
                Submit();
            }
        });

        mOperationParameterAdapter.setmOperationParameterAdapter(new NewOperationParameterAdapter.OnOperationParameterAdapter() {
            @Override
            public void change(int listPosition, int groupPosition, int paramPosition, int value) {
                // The adapter's int is widened without rounding; for example, 15 becomes a
                // BigDecimal of 15 with scale 0.
                BigDecimal paramValue = new BigDecimal(value);
                    // The three indexes walk unit, group and parameter, so they must match the
                    // list the adapter was built from. The new value stays in the bean and is sent
                    // only when Submit runs.
                    mCurrentCustomerLists.get(listPosition).getParamVOList().get(groupPosition).getParamList().get(paramPosition).setParamValue(paramValue);
            }
        });
    }

    /**
     *   获取术中参数列表(实物)
     */
    private void getOperationlist(){
        // The progress dialog is dismissed in both the success and the error callbacks.
        showDialog();
        if (customerBasicInfoData != null){
            operationSheetUuid = customerBasicInfoData.getUuid();
        }else {
            operationSheetUuid = getIntent().getStringExtra("operationSheetUuid");
        }

        String url = "http://www.server.example/timer/operation-server/operation/getOperationListing/" + operationSheetUuid;
        EasyRequestUtil<OperationModel> easyRequestUtil = new EasyRequestUtil<>();
        easyRequestUtil.requestData(url, new OnSuccessCallback<OperationModel>() {
            @Override
            public void success(OperationModel returnInfo) {
                dismissProgressDialog();
                // A code of 0 counts as success; any other code only shows the server's message
                // and leaves the list unchanged.
                if(returnInfo.getCode() == 0){
                    // The new object replaces any instance taken from NewOperationStartActivity,
                    // so it carries only the fields set below plus the uuid.
                    customerBasicInfoData = new OperationCustomerData();//必须初始化对象
                    customerBasicInfoData.setServerItemUuid(returnInfo.getData().getServerItemUuid());
                    customerBasicInfoData.setCustomerName(returnInfo.getData().getCustomerName());
                    customerBasicInfoData.setServerItemName(returnInfo.getData().getServerItemName());
                    customerBasicInfoData.setSeePath(returnInfo.getData().getSeePath());
                    customerBasicInfoData.setCustomerId(returnInfo.getData().getCustomerId());
                    String serverUuids = "";
                    String serverUuidPaths = "";
                    // Joins the sub-server ids without a trailing separator. With ids a, b and c,
                    // serverUuids becomes "a,b,c" and serverUuidPaths becomes "a/b/c"; an empty
                    // list leaves both as empty strings.
                    for (int j = 0; j < returnInfo.getData().getSubServerList().size(); j++){
                        if (j == returnInfo.getData().getSubServerList().size() - 1){
                            serverUuids = serverUuids + returnInfo.getData().getSubServerList().get(j).getSubServerUuid();
                            serverUuidPaths = serverUuidPaths + returnInfo.getData().getSubServerList().get(j).getSubServerUuid();
                        }else {
                            serverUuids = serverUuids + returnInfo.getData().getSubServerList().get(j).getSubServerUuid() + ",";
                            serverUuidPaths = serverUuidPaths + returnInfo.getData().getSubServerList().get(j).getSubServerUuid() + "/";
                        }
                    }
                    customerBasicInfoData.setSubServerUuid(serverUuids);
                    customerBasicInfoData.setUuid(operationSheetUuid);
                    // Writes the rebuilt info back to the shared static field, so later reads of
                    // NewOperationStartActivity.customerBasicInfoData get this sheet's data.
                    NewOperationStartActivity.customerBasicInfoData = customerBasicInfoData;
                    List<UnitListBean> unitListBeans = new ArrayList<>();
                    // All consumables are wrapped in a single unit, so rows from this load report
                    // listPosition 0 to the edit callback.
                    UnitListBean unitListBean = new UnitListBean();
                    unitListBean.setParamVOList(returnInfo.getData().getConsumableList());
                    unitListBeans.add(unitListBean);
                    mCurrentCustomerLists.clear();
                    mCurrentCustomerLists.addAll(unitListBeans);
                    mOperationParameterAdapter.notifyDataSetChanged();
                }else {
                    ToastUtil.showLongStrToast(NewOperationParameterActivity.this, returnInfo.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                // A transport failure leaves the previous list contents in place.
                ToastUtil.showShortServerToast(NewOperationParameterActivity.this);
            }
        });
    }

    /**
     *   提交参数调整，成功或失败后都按 flag 跳转
     */
    private void Submit(){
        // Cleared first so that a repeated submit does not append a second copy of every
        // parameter.
        operationParamVOList.clear();

        // Flattens unit, then group, then parameter into uuid and value pairs in display order.
        // For example, one unit with groups of 3 and 2 parameters yields 5 entries.
        for (int i = 0; i < mCurrentCustomerLists.size(); i++){
            List<ParamVOListBeanX> paramVOListBeanXes = mCurrentCustomerLists.get(i).getParamVOList();
            for (int j = 0; j < paramVOListBeanXes.size(); j++){
                List<ParamVOListBean> paramVOListBeans = paramVOListBeanXes.get(j).getParamList();
                for (int k = 0; k < paramVOListBeans.size(); k++){
                    OperationParamVO operationParamVO = new OperationParamVO();
                    operationParamVO.setOperationParamUuid(paramVOListBeans.get(k).getUuid());
                    operationParamVO.setParamValue(paramVOListBeans.get(k).getParamValue());
                    operationParamVOList.add(operationParamVO);
                }
            }
        }

        Map<String, Object> map = new HashMap<>();
        // The request body has the single key "operationParamList" holding the flattened list.
        map.put("operationParamList",operationParamVOList);

        String url = "http://www.server.example/timer/operation-server/operation/updateOperationParam/" + operationSheetUuid;
        EasyRequestUtil<AppointmentMode> easyRequestUtil = new EasyRequestUtil<>();
        easyRequestUtil.requestBodyData(url, map, new OnSuccessCallback<AppointmentMode>() {
            @Override
            public void success(AppointmentMode s) {
                dismissProgressDialog();
                // The buttons are re-enabled before navigating because the flag 1 branch leaves
                // this screen on the stack, where they must work again.
                mSupplementTv.setClickable(true);
                mEndTv.setClickable(true);
                if (s.getCode() == 0){
                    if(flag == 1){//涉及到后续追加问题 flag = 1 ：后续追加 flag = 0 ：不追加
                        Intent intent = new Intent(NewOperationParameterActivity.this,OperationSupplementActivity.class);
                        startActivity(intent);
                    }else{
                        // The static SHOPPINGRESULTFLAG is assigned before startActivity, so the
                        // value is already in place when ShoppingResultActivity starts. This
                        // screen then finishes.
                        AppManager.getAppManager().finishotherActivity(MainActivity.mainActivity, NewOperationParameterActivity.this,OperationChooseCustomerActivity.mainActivity);
                        ShoppingResultActivity.SHOPPINGRESULTFLAG = 9;
                        Intent intent = new Intent(NewOperationParameterActivity.this, ShoppingResultActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }else{
                    // The server's message is shown before navigating. On the flag 0 branch this
                    // screen finishes right after, so only the toast remains visible.
                    ToastUtil.showLongStrToast(NewOperationParameterActivity.this, s.getMsg());
                    if(flag == 1){
                        Intent intent = new Intent(NewOperationParameterActivity.this,OperationSupplementActivity.class);
                        startActivity(intent);
                    }else{
                        AppManager.getAppManager().finishotherActivity(MainActivity.mainActivity, NewOperationParameterActivity.this,OperationChooseCustomerActivity.mainActivity);
                        ShoppingResultActivity.SHOPPINGRESULTFLAG = 9;
                        Intent intent = new Intent(NewOperationParameterActivity.this,ShoppingResultActivity.class);
                        startActivity(intent);
                        finish();
                    }

                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                // On a transport error no navigation happens, so the user stays on this screen
                // with the edited values and can submit again.
                mSupplementTv.setClickable(true);
                mEndTv.setClickable(true);
                dismissProgressDialog();
                ToastUtil.showShortServerToast(mContext);
            }
        });
    }
}
