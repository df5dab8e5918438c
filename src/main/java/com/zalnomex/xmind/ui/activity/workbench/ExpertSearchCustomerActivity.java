/*
 * Lets staff search customers by phone number or name and hands the chosen one on. The static flag
 * picks both the endpoint Search calls and what tapping a result does: either open
 * ExpertAppointmentActivity with the customer id and display name, or post a MessageEvent and
 * close. Results go into the single data list owned by this activity, which the adapter shares, so
 * each reply is applied by clearing and refilling that list and then notifying the adapter.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.CustSupplierData;
import com.zalnomex.xmind.beans.CustSupplierModel;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.ExpertCustomerAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ExpertSearchCustomerActivity extends BaseActivity {


    @BindView(R.id.act_title)
    MyTitleView mMyTitleView;
    @BindView(R.id.act_select_customers_et)
    EditText mCustomersEt;
    @BindView(R.id.act_select_customers_search_iv)
    ImageView mSearchIv;
    @BindView(R.id.act_select_customers_nosearch_ll)
    LinearLayout mNosearchLl;
    @BindView(R.id.act_select_customers_recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Being static, a value set for one entry persists into later instances of this screen until
     * changed. Search and the item click handler both branch on it. In Search, any value other
     * than the two special constants takes the general supplier search path; on click, any other
     * value does nothing.
     */
    public static int flag = AppConstant.EDITAPPOINTMENT; // 判断是从哪个页面进入的



    /**
     * Holds the raw, untrimmed text of the last Search attempt, including attempts rejected as
     * blank.
     */
    public String searchStr = ""; // 搜索关键字
    /**
     * This same list instance is handed to the adapter in setAdapterData, so it is changed in
     * place with clear and addAll; assigning a new list here would leave the adapter showing the
     * old one.
     */
    public List<CustSupplierData> data = new ArrayList<>();
    public ExpertCustomerAdapter mExpertCustomerAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_expert_search_customer;
    }

    @Override
    public boolean haveEventBus() {
        // Returns false; this class posts events from item clicks but declares no subscriber
        // methods of its own.
        return false;
    }

    @Override
    public void initData() {
        mMyTitleView.setTitle("查询顾客");
        // Listeners are attached before the adapter exists, but a search can only start from user
        // input, which is handled after initData has returned and created the adapter.
        initListener();
        setAdapterData();
    }


    /**
     * 搜索
     */
    public void Search() {
        searchStr = mCustomersEt.getText().toString();
        // Input of only whitespace, such as three spaces, shows a toast and sends no request. Any
        // other input is sent as typed, without trimming.
        if (searchStr.trim().equals("")) {
            ToastUtil.showLongStrToast(this, "请输入顾客手机号码/姓名");
            return;
        }
        // The progress dialog opened here is closed by every success and error callback below,
        // each of which calls dismissProgressDialog first.
        showDialog();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor view yet; in that case hiding
        // the keyboard is skipped.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        // With this flag the keyword goes into the URL path and no supplier code is sent.
        if(flag == AppConstant.TUIKUANXUANZHEGUKE){
            // Uri.encode escapes characters not allowed in a path segment, for example a space
            // becomes %20 and a slash becomes %2F, so the keyword stays a single segment.
            String uu = "http://www.service-host.example/timer/order-server/order/getOrderCustInfoList/" + Uri.encode(searchStr);
            new EasyRequestUtil<CustSupplierModel>().requestData(uu, new OnSuccessCallback<CustSupplierModel>() {
                @Override
                public void success(CustSupplierModel model) {
                    dismissProgressDialog();
                    // Code 0 means success. Any other code shows the server message and leaves the
                    // current list and the no-result view as they were.
                    if (model.getCode() == 0) {
                        if (model.getData() == null
                                || model.getData().size() == 0) {
                            // A null or empty result shows the no-result layout and empties the
                            // list. RecyclerView visibility is left unchanged, but with no items
                            // it shows nothing.
                            mNosearchLl.setVisibility(View.VISIBLE);
                            data.clear();
                            mExpertCustomerAdapter.notifyDataSetChanged();
                        } else {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mNosearchLl.setVisibility(View.GONE);
                            data.clear();
                            // Items are copied in unchanged here; unlike the other two branches,
                            // custName is not filled from name.
                            data.addAll(model.getData());
                            mExpertCustomerAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtil.showLongStrToast(ExpertSearchCustomerActivity.this, model.getMsg());
                    }
                }
            }, new OnErrorCallback() {
                @Override
                public void error(Exception e) {
                    dismissProgressDialog();
                    ToastUtil.showShortServerToast(ExpertSearchCustomerActivity.this);
                }
            });
        }else if(flag == AppConstant.OZHUANJIAYUYUEGUKE){
            String uu = "http://www.service-host.example/timer/system/custInf/findStaffCust/" + Uri.encode(searchStr);
            EasyRequestUtil<CustSupplierModel> eu = new EasyRequestUtil<>();
            Map<String, Object> params = new HashMap<>();
            params.put("supplierCode", getSupplierCode());
            eu.requestGetData(uu, params, new OnSuccessCallback<CustSupplierModel>() {
                @Override
                public void success(CustSupplierModel model) {
                    dismissProgressDialog();
                    if (model.getCode() == 0) {
                        if (model.getData() == null
                                || model.getData().size() == 0) {
                            mNosearchLl.setVisibility(View.VISIBLE);
                            data.clear();
                            mExpertCustomerAdapter.notifyDataSetChanged();
                        } else {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mNosearchLl.setVisibility(View.GONE);
                            data.clear();
                            data.addAll(model.getData());
                            // Copies name into custName for every item, because the click handler
                            // reads getCustName for the display name it passes on.
                            for(int i = 0;i<data.size();i++){
                                data.get(i).setCustName(data.get(i).getName());
                            }
                            mExpertCustomerAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtil.showLongStrToast(ExpertSearchCustomerActivity.this, model.getMsg());
                    }
                }
            }, new OnErrorCallback() {
                @Override
                public void error(Exception e) {
                    dismissProgressDialog();
                    ToastUtil.showShortServerToast(ExpertSearchCustomerActivity.this);
                }
            });
        }else {
            EasyRequestUtil<CustSupplierModel> eu = new EasyRequestUtil<>();
            Map<String, Object> params = new HashMap<>();
            params.put("supplierCode", getSupplierCode());
            params.put("info", searchStr);
            eu.requestGetData("http://www.service-host.example/timer/system/custInf/getSupplierCust", params, new OnSuccessCallback<CustSupplierModel>() {
                @Override
                public void success(CustSupplierModel model) {
                    dismissProgressDialog();
                    if (model.getCode() == 0) {
                        if (model.getData() == null
                                || model.getData().size() == 0) {
                            mNosearchLl.setVisibility(View.VISIBLE);
                            data.clear();
                            mExpertCustomerAdapter.notifyDataSetChanged();
                        } else {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mNosearchLl.setVisibility(View.GONE);
                            data.clear();
                            data.addAll(model.getData());
                            for(int i = 0;i<data.size();i++){
                                data.get(i).setCustName(data.get(i).getName());
                            }
                            mExpertCustomerAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtil.showLongStrToast(ExpertSearchCustomerActivity.this, model.getMsg());
                    }
                }
            }, new OnErrorCallback() {
                @Override
                public void error(Exception e) {
                    dismissProgressDialog();
                    ToastUtil.showShortServerToast(ExpertSearchCustomerActivity.this);
                }
            });
        }
    }

    /**
     * 设置adapter
     */
    private void setAdapterData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the shared data list, so later clear and addAll calls on data show
        // up after notifyDataSetChanged.
        mExpertCustomerAdapter = new ExpertCustomerAdapter(this, R.layout.adapter_expert_customer_layout, data);
        mRecyclerView.setAdapter(mExpertCustomerAdapter);
        mExpertCustomerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Appointment flow: forwards the specialistVisitUuid extra this screen was started
                // with, plus the tapped customer's uuid, and leaves this screen open.
                if (flag == AppConstant.OZHUANJIAYUYUEGUKE) {
                    String id = getIntent().getStringExtra("specialistVisitUuid");
                    Intent intent = new Intent(ExpertSearchCustomerActivity.this, ExpertAppointmentActivity.class);
                    intent.putExtra("specialistVisitUuid", id);
                    intent.putExtra("CustUuid", data.get(position).getUuid());
                    // A null or empty custName falls back to the phone masked by the regex. For
                    // example, 13812345678 becomes 138****5678, while a phone with no run of 11
                    // digits passes through unchanged.
                    if (data.get(position).getCustName() != null && !data.get(position).getCustName().equals("")) {
                        intent.putExtra("CustName", data.get(position).getCustName());
                    } else {
                        intent.putExtra("CustName", data.get(position).getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                    }
                    startActivity(intent);
                } else  if (flag == AppConstant.TUIKUANXUANZHEGUKE) {
                    MessageEvent event = new MessageEvent();
                    event.setCode(flag);
                    event.setId(data.get(position).getCustUuid());
                    if (data.get(position).getCustName() != null && !data.get(position).getCustName().equals("")) {
                        event.setName(data.get(position).getCustName());
                    } else {
                        event.setName(data.get(position).getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                    }
                    EventBus.getDefault().post(event);     //发布数据
                    finish();
                }
            }
        });
    }

    private void initListener() {
        mCustomersEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_NULL starts a search, which is the action id reported for an Enter key
                // press rather than an IME action button. Returning false lets the EditText keep
                // its default handling.
                if(actionId == EditorInfo.IME_NULL){
                    Search();
                }
                return false;
            }
        });
        // The search icon runs the same Search path as the Enter key.
        mSearchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Search();
            }
        });
    }
}
