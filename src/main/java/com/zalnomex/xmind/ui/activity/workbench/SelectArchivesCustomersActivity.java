/*
 * Lets the user search customers by name or phone number and open a chosen customer's record. A
 * keyboard action or the search icon calls Search, which checks the input, hides the keyboard and
 * queries the server for the first page of matches. On success the results replace the contents of
 * data, the list shared with the adapter, and the list or the no-results view is shown. Tapping a
 * row saves its name, id, phone and image path into fields and passes them as extras to
 * ArchivesDetailsActivity.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.content.Intent;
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
import com.zalnomex.xmind.beans.CustomerListVO;
import com.zalnomex.xmind.beans.CustomerListVOPage;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.ExpertArchivesCustomerAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectArchivesCustomersActivity extends BaseActivity {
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
    public ExpertArchivesCustomerAdapter mExpertCustomerAdapter;


    /**
     * Holds the text of the last search the user submitted. Search overwrites it on each call,
     * even when that text is then rejected as blank.
     */
    public String searchStr = "";
    public String name = "";
    private String inStoreUuid;
    private String inStoreName;
    public String phone = "";
    public String customersId = "123";
    private String balance;

    private String seePath;

    /**
     * The adapter holds this same list, so search results are copied into it and the adapter is
     * notified, rather than the list being replaced.
     */
    public List<CustomerListVO> data = new ArrayList<>();
    public static int flag = AppConstant.EDITAPPOINTMENT;

    @Override
    public int getLayoutId() {
        return R.layout.activity_expert_search_customer;
    }

    @Override
    public boolean haveEventBus() {
        // Returning false keeps this screen out of event handling. Results are opened by starting
        // an activity, not by posting events.
        return false;
    }

    @Override
    public void initData() {

        mMyTitleView.setTitle("搜索客户");

        // Listeners are attached before the adapter is created. This order is harmless because
        // Search runs only on user input, and setAdapterData has already run by then.
        initListener();
        setAdapterData();

    }

    private void setAdapterData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mExpertCustomerAdapter = new ExpertArchivesCustomerAdapter(this, R.layout.adapter_expert_customer_layout2, data);
        mRecyclerView.setAdapter(mExpertCustomerAdapter);
       mExpertCustomerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
           @Override
           public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               // The tapped row's values are saved into the activity's fields first and then read
               // back from them to fill the intent extras.
               SelectArchivesCustomersActivity.this.name = data.get(position).getCustomerName();
               SelectArchivesCustomersActivity.this.customersId = data.get(position).getUuid();
               SelectArchivesCustomersActivity.this.seePath = data.get(position).getSeePath();
               SelectArchivesCustomersActivity.this.phone = data.get(position).getPhone();
               Intent intent = new Intent(SelectArchivesCustomersActivity.this, ArchivesDetailsActivity.class);
               intent.putExtra("id", SelectArchivesCustomersActivity.this.customersId);
               // A null or empty name is sent as "", so the receiving screen always gets a
               // non-null name extra.
               if (SelectArchivesCustomersActivity.this.name == null || SelectArchivesCustomersActivity.this.name.equals("")) {
                   intent.putExtra("name", "");
               } else {
                   intent.putExtra("name", SelectArchivesCustomersActivity.this.name);
               }
               intent.putExtra("phone",SelectArchivesCustomersActivity.this.phone);
               intent.putExtra("seePath",SelectArchivesCustomersActivity.this.seePath);

               startActivity(intent);
           }
       });
    }

    public void Search() {
        // 查询顾客信息。
        searchStr = mCustomersEt.getText().toString();
        // Input that is only whitespace, such as "  ", is rejected with a toast and sends no
        // request. Any other input is sent exactly as typed, including leading or trailing spaces.
        if (searchStr.trim().equals("")) {
            ToastUtil.showLongStrToast(this, "请输入顾客手机号码/姓名");
            return;
        }
        // The dialog is shown only after the input check, so an early return never leaves a dialog
        // open.
        showDialog();


        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // 得到InputMethodManager的实例
        View view = getWindow().peekDecorView();
        // peekDecorView can return null before the window's decor exists. In that case hiding the
        // keyboard is simply skipped.
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        EasyRequestUtil<CustomerListVOPage> request = new EasyRequestUtil<>();
        Map<String, Object> params = new HashMap<>();
        // Requests the first page with a page size of 1000, so one call brings back up to 1000
        // matches and later pages are never asked for.
        params.put("nameOrPhone", searchStr);
        params.put("page.currentPage", 1);
        params.put("page.pageSize", "1000");

        request.requestGetData("http://www.server.example/timer/system/app/custInf/appQueryCustomerPage", params, new OnSuccessCallback<CustomerListVOPage>() {
            @Override
            public void success(CustomerListVOPage customerListVOPage) {
                // 成功
                dismissProgressDialog();
                // Only a code of 0 counts as success. Any other code shows the server's msg text
                // as a toast and leaves the current results as they are.
                if (customerListVOPage.getCode() == 0) {
                    // A null data payload only shows the no-results view. The list contents and
                    // the list's visibility stay as they were.
                    if (customerListVOPage.getData() == null) {
                        mNosearchLl.setVisibility(View.VISIBLE);
                    } else {
                        data.clear();
                        data.addAll(customerListVOPage.getData().getList());
                        // The two views toggle. Any results show the list and hide the no-results
                        // view, and zero results do the opposite.
                        if (data.size() > 0) {
                            mNosearchLl.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            mRecyclerView.setVisibility(View.GONE);
                            mNosearchLl.setVisibility(View.VISIBLE);
                        }
                        mExpertCustomerAdapter.notifyDataSetChanged();
                    }

                } else {
                    ToastUtil.showLongStrToast(SelectArchivesCustomersActivity.this, customerListVOPage.getMsg());
                }

            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                // 失败
                dismissProgressDialog();
                // A network or parsing failure only closes the dialog and shows a toast, so any
                // earlier results stay on screen.
                ToastUtil.showShortServerToast(SelectArchivesCustomersActivity.this);
            }
        });

    }

    private void initListener() {


        mCustomersEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only an action id of IME_ACTION_UNSPECIFIED starts a search. Returning false
                // lets the system also apply its own handling of the action.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    Search();
                }
                return false;
            }
        });

        mSearchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the search icon runs the same Search as the keyboard action, including
                // the blank-input check.
                Search();
            }
        });
    }


}
