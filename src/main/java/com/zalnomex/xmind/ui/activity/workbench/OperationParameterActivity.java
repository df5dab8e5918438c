/*
 * Lets staff adjust the consumable parameters of one operation record and submit them, then either
 * go on to a supplement screen or close the flow on a result screen. initData first shows the
 * customer data cached in NewOperationStartActivity.customerBasicInfoData. It then loads the
 * record's consumable list into mCurrentCustomerLists, which the adapter displays and edits
 * through its change callback. Submit flattens every parameter of every consumable into
 * operationParamVOList and posts it, and the flag field, set by whichever button or dialog started
 * the submit, picks the next screen. A successful load also rebuilds the cached customer data and
 * writes it back to that static field.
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
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.customview.dialog.TipsCommomDialog;
import com.zalnomex.xmind.manager.AppManager;
import com.zalnomex.xmind.ui.activity.MainActivity;
import com.zalnomex.xmind.ui.adapter.OperationParameterListAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ImageUrlUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperationParameterActivity extends BaseActivity {


    @BindView(R.id.act_title)
    MyTitleView mTitle;
    @BindView(R.id.act_operation_img_head)
    CircleImageView mImgHead;
    @BindView(R.id.act_operation_name_tv)
    TextView mNameTv;
    @BindView(R.id.act_operation_con_tv)
    TextView mConTv;
    @BindView(R.id.act_operation_parameter_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.act_operation_parameter_end_tv)
    TextView mEndTv;
    @BindView(R.id.act_operation_parameter_supplement_tv)
    TextView mSupplementTv;
    /**
     * Filled only by getOperationlist. Each entry holds a param list whose values the adapter's
     * change callback overwrites in place.
     */
    public List<ParamVOListBeanX> mCurrentCustomerLists = new ArrayList<>();
    public OperationParameterListAdapter mOperationParameterAdapter;
    /**
     * Cleared at the start of every Submit, so repeated submits never carry entries over from an
     * earlier attempt.
     */
    private List<OperationParamVO> operationParamVOList = new ArrayList<>();
    /**
     * Starts as the static value from NewOperationStartActivity and is replaced by a new object
     * after a successful load.
     */
    public OperationCustomerData customerBasicInfoData;
    /**
     * Used in both the load url and the submit url. It comes from the cached customer data when
     * that exists, otherwise from the intent extra operationSheetUuid.
     */
    public String operationSheetUuid;//单据id
    /**
     * Read in Submit's success callback; each caller sets it just before calling Submit.
     */
    private int flag = 0;//0 结束 1补充

    @Override
    public int getLayoutId() {
        return R.layout.act_operation_parameter;
    }

    @Override
    public boolean haveEventBus() {
        return false;
    }

    @Override
    public void initData() {
        mTitle.setTitle("参数调整");
        // Runs before the request so the header shows cached values at once; a successful load
        // later overwrites them with values from the server.
        setCustomerData();
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mOperationParameterAdapter = new OperationParameterListAdapter(this, R.layout.adapter_operation_parameter_list_layout, mCurrentCustomerLists);
        mRecycler.setAdapter(mOperationParameterAdapter);
        mRecycler.setNestedScrollingEnabled(false);
        // initListener registers the adapter's change callback, so it has to come after the
        // adapter is created.
        initListener();
        // getOperationlist reads customerBasicInfoData, which setCustomerData has just filled, to
        // choose the sheet uuid, so these two calls must stay in this order.
        getOperationlist();
    }

    /**
     * 实体键盘监听
     *
     * @param keyCode 键盘代表码
     * @param event   事件
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The back key is routed to setBack instead of closing the screen; returning true
                // stops the default back handling.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    setBack();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setBack() {
        // Confirming the dialog submits as the end action with flag 0. Cancelling does nothing, so
        // the screen stays open.
        TipsCommomDialog dialog = new TipsCommomDialog(this, true);
        dialog.setTipsCommomDialogListener(new TipsCommomDialog.TipsCommomDialogListener() {
            @Override
            public void submit() {
                flag = 0;
                Submit();
            }

            @Override
            public void cancel() {
            }
        });

    }

    private void setCustomerData() {
        customerBasicInfoData = NewOperationStartActivity.customerBasicInfoData;
        // When the static value is null, the header fields stay unset until the load succeeds.
        if (customerBasicInfoData != null) {
            ImageUrlUtil.intoImage(OperationParameterActivity.this, mImgHead, customerBasicInfoData.getSeePath());
            mNameTv.setText(customerBasicInfoData.getCustomerName());
            mConTv.setText(customerBasicInfoData.getServerNameShow());
        }
    }

    private void initListener() {
        mTitle.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBack();
            }
        });
        mEndTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button stays disabled until the request answers. Both of Submit's callbacks
                // make it clickable again, so a second tap cannot start another submit while one
                // is in flight.
                mEndTv.setClickable(false);
                flag = 0;
                Submit();
            }
        });
        mSupplementTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSupplementTv.setClickable(false);
                flag = 1;
                Submit();
            }
        });
        mOperationParameterAdapter.setmOnOperationParameterListAdapter(new OperationParameterListAdapter.OnOperationParameterListAdapter() {
            @Override
            public void change(int position, int preposition, int number) {
                // position indexes the consumable and preposition the parameter inside it. The int
                // the adapter reports is stored as a BigDecimal; for example, 3 becomes 3 with
                // scale 0.
                BigDecimal decimal = new BigDecimal(number);
                mCurrentCustomerLists.get(position).getParamList().get(preposition).setParamValue(decimal);
            }
        });
    }


    private void getOperationlist() {
        showDialog();
        if (customerBasicInfoData != null) {
            // Cached data takes priority over the intent extra.
            operationSheetUuid = customerBasicInfoData.getUuid();
        } else {
            operationSheetUuid = getIntent().getStringExtra("operationSheetUuid");
        }
        String url = "https://www.operation-api.example/timer/operation-server/operation/getOperationListing/" + operationSheetUuid;
        new EasyRequestUtil<OperationModel>()
                .requestData(url, new OnSuccessCallback<OperationModel>() {
                            @Override
                            public void success(OperationModel mResponseModel) {
                                dismissProgressDialog();
                                // Only code 0 updates the screen; any other code shows the
                                // server's message and leaves the list as it was.
                                if (mResponseModel.getCode() == 0) {
                                    ImageUrlUtil.intoImage(OperationParameterActivity.this, mImgHead, mResponseModel.getData().getSeePath());
                                    mNameTv.setText(mResponseModel.getData().getCustomerName());
                                    mConTv.setText(mResponseModel.getData().getServerNameShow());
                                    // The old cached object is discarded, and only the fields set
                                    // below are taken from the response.
                                    customerBasicInfoData = new OperationCustomerData();
                                    customerBasicInfoData.setServerItemUuid(mResponseModel.getData().getServerItemUuid());
                                    customerBasicInfoData.setCustomerName(mResponseModel.getData().getCustomerName());
                                    customerBasicInfoData.setServerItemName(mResponseModel.getData().getServerItemName());
                                    customerBasicInfoData.setSeePath(mResponseModel.getData().getSeePath());
                                    customerBasicInfoData.setCustomerId(mResponseModel.getData().getCustomerId());
                                    String shwoName = "";
                                    String ids = "";
                                    // Joins the sub-server uuids two ways, with "/" for the
                                    // display text and "," for the id list, and adds no separator
                                    // after the last item. For example, uuids a, b and c give
                                    // "a/b/c" and "a,b,c"; an empty list gives two empty strings.
                                    for (int i = 0; i < mResponseModel.getData().getSubServerList().size(); i++) {
                                        if (i == mResponseModel.getData().getSubServerList().size() - 1) {
                                            //最后一项不加分隔符
                                            shwoName += mResponseModel.getData().getSubServerList().get(i).getSubServerUuid();
                                            ids += mResponseModel.getData().getSubServerList().get(i).getSubServerUuid();
                                        } else {
                                            shwoName += mResponseModel.getData().getSubServerList().get(i).getSubServerUuid() + "/";
                                            ids += mResponseModel.getData().getSubServerList().get(i).getSubServerUuid() + ",";
                                        }
                                    }
                                    customerBasicInfoData.setServerNameShow(shwoName);
                                    customerBasicInfoData.setSubServerUuid(ids);
                                    customerBasicInfoData.setSubServerName(shwoName);
                                    // Copying the sheet uuid in means a later load that starts
                                    // from this cached data resolves to the same record.
                                    customerBasicInfoData.setUuid(operationSheetUuid);
                                    // Writing back to the static field lets later screens that
                                    // read it see the data from this load.
                                    NewOperationStartActivity.customerBasicInfoData = customerBasicInfoData;

                                    // Clearing before adding makes a repeated load replace the
                                    // rows rather than duplicate them.
                                    mCurrentCustomerLists.clear();
                                    mCurrentCustomerLists.addAll(mResponseModel.getData().getConsumableList());
                                    mOperationParameterAdapter.notifyDataSetChanged();
                                } else {
                                    ToastUtil.showLongStrToast(OperationParameterActivity.this, mResponseModel.getMsg());
                                }
                            }
                        },
                        new OnErrorCallback() {
                            @Override
                            public void error(Exception e) {
                                dismissProgressDialog();
                                // The exception's message is not shown; a generic server toast
                                // appears instead.
                                ToastUtil.showShortServerToast(OperationParameterActivity.this);
                            }
                        });
    }

    private void Submit() {
        // This is the same list the adapter shows, so values edited through the change callback
        // are included.
        List<ParamVOListBeanX> mDatalists = mCurrentCustomerLists;
        operationParamVOList.clear();
        // Flattens the nested lists in order, consumable i and then each of its parameters j. For
        // example, two consumables with 2 and 3 parameters give 5 entries.
        for (int i = 0; i < mDatalists.size(); i++) {
            List<ParamVOListBean> paramVOList = mDatalists.get(i).getParamList();
            for (int j = 0; j < paramVOList.size(); j++) {
                OperationParamVO operationParamVO = new OperationParamVO();
                operationParamVO.setOperationParamUuid(paramVOList.get(j).getUuid());
                operationParamVO.setParamValue(paramVOList.get(j).getParamValue());
                operationParamVOList.add(operationParamVO);
            }
        }
        Map<String, Object> params = new HashMap<>();
        // The whole flattened list goes under one key, while the sheet uuid travels in the url
        // path.
        params.put("operationParamList", operationParamVOList);
        String url = "https://www.operation-api.example/timer/operation-server/operation/updateOperationParam/" + operationSheetUuid;
        new EasyRequestUtil<AppointmentMode>()
                .requestBodyData(url, params, new OnSuccessCallback<AppointmentMode>() {
                            @Override
                            public void success(AppointmentMode mResponseModel) {
                                dismissProgressDialog();
                                mSupplementTv.setClickable(true);
                                mEndTv.setClickable(true);
                                // Routing does not depend on the result code. A non-zero code
                                // shows the server's message, then takes the same path as code 0.
                                if (mResponseModel.getCode() == 0) {
                                    if (flag == 1) {//补充
                                        // With flag 1, the supplement screen opens and this screen
                                        // is not finished, so back returns here.
                                        Intent intent = new Intent(OperationParameterActivity.this, OperationSupplementActivity.class);
                                        startActivity(intent);
                                    } else {
                                        // Passes MainActivity.mainActivity, this screen and
                                        // OperationChooseCustomerActivity.mainActivity to
                                        // AppManager; the chooser's reference is null once that
                                        // screen has been destroyed.
                                        AppManager.getAppManager().finishotherActivity(MainActivity.mainActivity, OperationParameterActivity.this, OperationChooseCustomerActivity.mainActivity);
                                        // This is a static field rather than an intent extra, so
                                        // it has to be set before the result screen starts.
                                        ShoppingResultActivity.SHOPPINGRESULTFLAG = 9;
                                        Intent intent = new Intent(OperationParameterActivity.this, ShoppingResultActivity.class);
                                        startActivity(intent);
                                        // Finishing this screen means back from the result screen
                                        // does not return to it.
                                        finish();
                                    }
                                } else {
                                    ToastUtil.showLongStrToast(OperationParameterActivity.this, mResponseModel.getMsg());
                                    if (flag == 1) {//补充
                                        Intent intent = new Intent(OperationParameterActivity.this, OperationSupplementActivity.class);
                                        startActivity(intent);
                                    } else {
                                        AppManager.getAppManager().finishotherActivity(MainActivity.mainActivity, OperationParameterActivity.this, OperationChooseCustomerActivity.mainActivity);
                                        ShoppingResultActivity.SHOPPINGRESULTFLAG = 9;
                                        Intent intent = new Intent(OperationParameterActivity.this, ShoppingResultActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            }
                        },
                        new OnErrorCallback() {
                            @Override
                            public void error(Exception e) {
                                // The buttons are re-enabled on failure as well, so the user can
                                // retry the submit.
                                mSupplementTv.setClickable(true);
                                mEndTv.setClickable(true);
                                dismissProgressDialog();
                                ToastUtil.showShortServerToast(mContext);
                            }
                        });
    }

}
