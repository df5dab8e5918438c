/*
 * Lets the user search customers by phone number or name, pick one, send the choice out as a
 * MessageEvent and close. initData sets the title, wires the Enter key and the search icon to
 * Search, and attaches the adapter to the data list. Search asks the server, refills that list in
 * place and switches between the result list and the no-result layout. Tapping a row copies its
 * fields into this activity's fields, and setChange posts them with the static flag as the event
 * code.
 */
package com.zalnomex.xmind.ui.activity.workbench;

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

/**
 * @Description 选择 selectionCustomers :  选择顾客
 */

public class SelectCustomersActivity extends BaseActivity {
    @BindView(R.id.act_select_customers_et)
    EditText mCustomersEt;
    @BindView(R.id.act_title)
    MyTitleView mMyTitleView;
    @BindView(R.id.act_select_customers_search_iv)
    ImageView mSearchIv;
    @BindView(R.id.act_select_customers_nosearch_ll)
    LinearLayout mNosearchLl;
    @BindView(R.id.act_select_customers_recyclerview)
    RecyclerView mRecyclerView;
    public ExpertCustomerAdapter mExpertCustomerAdapter;


    /**
     * Last text submitted to Search; it is sent as the info parameter of each request and, for
     * some flags, is also part of the path.
     */
    public String searchStr = "";
    public String name = "";
    public String phone = "";
    public String customersId = "123";
    /**
     * Backing list for the adapter; Search clears and refills this same instance rather than
     * replacing it, so the adapter sees the new rows.
     */
    public List<CustSupplierData> data = new ArrayList<>();
    private String inStoreName;
    private String inStoreUuid;
    private String seePath ;
    private String balance ;


    /**
     * Static, so one value is shared by every instance; it chooses the search path in Search and
     * becomes the event code in setChange. Defaults to EDITAPPOINTMENT.
     */
    public static int flag = AppConstant.EDITAPPOINTMENT; // 返回到哪里去

    @Override
    public boolean haveEventBus() {
        // Posting in setChange goes through EventBus.getDefault and does not need this activity to
        // be registered.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_expert_search_customer;
    }

    @Override
    public void initData() {
        mMyTitleView.setTitle("搜索客户");

        initListener();

        setAdapterData();



    }

    private void setAdapterData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mExpertCustomerAdapter = new ExpertCustomerAdapter(this, R.layout.adapter_expert_customer_layout, data);
        mRecyclerView.setAdapter(mExpertCustomerAdapter);

        // 点击事件
        mExpertCustomerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes data, the list the adapter shows, so the entry read here is the
                // row that was tapped.
                name = data.get(position).getName();
                customersId = data.get(position).getUuid();
                seePath = data.get(position).getSeePath() ;
                phone = data.get(position).getPhone();
                inStoreName = data.get(position).getStoreName();
                inStoreUuid = data.get(position).getStoreUuid() ;
                // A blank name falls back to the masked phone: the regex keeps the first three and
                // last four digits of an eleven-digit run and stars the middle four, so
                // 13812345678 becomes 138****5678.
                if(name==null||name.equals("")){
                    name = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})","$1****$2");
                }

                // The choice is posted first and then the screen closes; nothing is returned
                // through an activity result.
                setChange();

                finish();
            }
        });
    }

    // 搜索
    public void Search() {
    searchStr = mCustomersEt.getText().toString();
    // Text that is empty after trimming only shows a hint toast; no request is sent.
    if (searchStr.trim().equals("")) {
        ToastUtil.showLongStrToast(SelectCustomersActivity.this, "请输入顾客手机号码/姓名");
    } else {
        showDialog();

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE); //得到InputMethodManager的实例

        // peekDecorView returns null if the window has no decor view yet, and then hiding the
        // keyboard is skipped.
        View view = getWindow().peekDecorView();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);//关闭软键盘
        }

        String url = "";

        // These eight flags and EDITSELECTCUSTOMERS put the search text into the path; any other
        // flag uses a fixed path and relies on the info parameter alone.
        if (flag==AppConstant.RETREATPOINTCARD ||
                flag==AppConstant.YUERTIAOZHENGXUANZHEGUKE ||
                flag==AppConstant.INDEMNIFYSELECTCPROJECTS ||
                flag==AppConstant.TUIZHUANGXUANZHEGUKE ||
                flag==AppConstant.TUIKASHENQIXUANZHEGUKE ||
                flag==AppConstant.YANQISHNEGQIXUANZHEGUKE ||
                flag==AppConstant.INDEMNIFYSELECTCUSTOMERS ||
                flag==AppConstant.APPLYSELECTCUSTOMERS ) {
            url = "http://api.example/timer/system/custInf/findStaffCust/" + searchStr;
        } else  if (flag==AppConstant.EDITSELECTCUSTOMERS) {
            url = "http://api.example/timer/system/custInf/findStaffCust/" + searchStr;
        } else {
            url = "http://api.example/timer/system/custInf/getSupplierCust";
        }

        EasyRequestUtil<CustSupplierModel> mConsultationFunctionListModelEasyRequestUtil = new EasyRequestUtil<>();
        Map<String, Object> mStringObjectMap = new HashMap<>();
        mStringObjectMap.put("supplierCode", getSupplierCode());
        mStringObjectMap.put("info", searchStr);

        mConsultationFunctionListModelEasyRequestUtil.requestGetData(url, mStringObjectMap, new OnSuccessCallback<CustSupplierModel>() {
            @Override
            public void success(CustSupplierModel custSupplierDataModel) {
                dismissProgressDialog();

                // Code 0 is success; any other code shows the server's msg as a toast and leaves
                // the list as it was.
                if (custSupplierDataModel.getCode()==0) {
                    List<CustSupplierData> data1 = custSupplierDataModel.getData();
                    // A null data field shows the no-result layout but leaves the previous rows
                    // and the list view's visibility unchanged.
                    if (data1 == null) {
                        mNosearchLl.setVisibility(View.VISIBLE);
                    } else {
                        data.clear();
                        data.addAll(custSupplierDataModel.getData());
                        // 更新列表
                        if (data.size()>0) {
                            mNosearchLl.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            mRecyclerView.setVisibility(View.GONE);
                            mNosearchLl.setVisibility(View.VISIBLE);
                        }

                        // Copies each row's name into its custName before the adapter is told to
                        // redraw.
                        for (int i = 0; i < data.size(); i++) {
                            data.get(i).setCustName(data.get(i).getName());
                        }
                        mExpertCustomerAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.showLongStrToast(SelectCustomersActivity.this, custSupplierDataModel.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                // On a failed request the dialog is closed and a generic server toast is shown;
                // the list and its visibility stay unchanged.
                dismissProgressDialog();
                ToastUtil.showShortServerToast(SelectCustomersActivity.this);
            }
        });
}

}

    private void initListener() {
        // 搜索
        mCustomersEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL is the action id sent for an Enter key press rather than an IME action
                // button, so only Enter starts a search here; returning false lets the default
                // handling continue.
                if (actionId == EditorInfo.IME_NULL) {
                    Search();
                }
                return false;
            }
        });
        mSearchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Search();

            }
        });
    }

    // 修改数据，并传值
    private void setChange() {
        // Packs the selected customer into one event: the phone goes in as the message, the uuid
        // as the id, and flag as the code.
        MessageEvent message = new MessageEvent();
        message.setCode(flag);
        message.setName(name);
        message.setInStoreName(inStoreName);
        message.setInStoreUuid(inStoreUuid);
        message.setSeePath(seePath);
        message.setId(customersId);
        message.setMessage(phone);
        message.setBalance(balance);
        EventBus.getDefault().post(message);
    }
}
