/*
 * Supplement-order screen ("补单") for the customer held in
 * NewOperationStartActivity.customerBasicInfoData. Tapping the card opens ChooseFunctionActivity
 * with the current product list. The result comes back as a MessageEvent with code SUPPLEMENT,
 * which rebuilds the adapter rows and the total from the selected entries. Count changes from the
 * adapter update the matching selected entry and recompute the total. Submit turns selected
 * entries into ProductVOList items and posts them to saveOrder; on success it opens
 * ShoppingResultActivity.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.CommunicationMatterData;
import com.zalnomex.xmind.beans.OperationCustomerData;
import com.zalnomex.xmind.beans.ParamVOListBean;
import com.zalnomex.xmind.beans.ParamVOListBeanX;
import com.zalnomex.xmind.beans.ResponseNodata;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.beans.shopping.ProductVOList;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.manager.ScrollLinearLayoutManager;
import com.zalnomex.xmind.ui.adapter.OperationParameterList3Adapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ImageUrlUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OperationSupplementActivity extends BaseActivity {

    @BindView(R.id.act_title)
    MyTitleView mTitle;

    @BindView(R.id.act_operation_img_head)
    CircleImageView mImgHead;

    @BindView(R.id.act_operation_name_tv)
    TextView mNameTv;

    @BindView(R.id.act_operation_con_tv)
    TextView mConTv;

    @BindView(R.id.act_operation_supplement_cardview)
    CardView mCardview;

    @BindView(R.id.act_operation_supplement_recycler)
    RecyclerView mRecycler;

    @BindView(R.id.act_operation_supplement_price_tv)
    TextView mPriceTv;

    @BindView(R.id.act_operation_supplement_submit_tv)
    TextView mSubmitTv;

    @BindView(R.id.act_operation_supplement_submit_ll)
    LinearLayout mSubmitLl;

    /**
     * Rows shown by the adapter, one per selected product; rebuilt from lists on each SUPPLEMENT
     * event.
     */
    private List<ParamVOListBeanX> mOperationLists = new ArrayList<>();

    private OperationParameterList3Adapter mOperationParameterListAdapter;

    /**
     * Every product returned by the picker, selected or not; it feeds the total, the submit and
     * the next picker launch.
     */
    private List<CommunicationMatterData> lists = new ArrayList<>();

    /**
     * Starting value for each total, so every sum begins at 0.00.
     */
    String price = "0.00";
    /**
     * Recomputed from price each time rather than adjusted, so earlier totals never carry over.
     */
    private BigDecimal allPrice;
    /**
     * Filled only when submit is tapped, from the selected entries of lists.
     */
    public List<ProductVOList> mProductVOList = new ArrayList<>();
    private OperationCustomerData customerBasicInfoData;

    @Override
    public boolean haveEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_operation_supplement;
    }

    @Override
    public void initData() {
        mTitle.setTitle("补单");

        setCustomerData();
        mRecycler.setLayoutManager(new ScrollLinearLayoutManager(this));
        mOperationParameterListAdapter = new OperationParameterList3Adapter(this,
                R.layout.adapter_operation_parameter_list_layout, mOperationLists, true);
        mRecycler.setAdapter(mOperationParameterListAdapter);

        // initListener registers callbacks on mOperationParameterListAdapter, so it must run after
        // the adapter is created above.
        initListener();

        // The submit bar stays hidden until an event brings at least one selected product.
        mSubmitLl.setVisibility(View.GONE);
    }

    /**
     * 顾客信息
     */
    private void setCustomerData() {
        // If the static field was not set by an earlier screen, the next line throws a
        // NullPointerException.
        customerBasicInfoData = NewOperationStartActivity.customerBasicInfoData;
        ImageUrlUtil.intoImage(this, mImgHead, customerBasicInfoData.getSeePath());
        mNameTv.setText(customerBasicInfoData.getCustomerName());
        mConTv.setText(customerBasicInfoData.getServerNameShow());
    }

    private void initListener() {

        mCardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The titles go to ChooseFunctionActivity through its static fields, not through
                // the intent.
                ChooseFunctionActivity.titleStr = "添加产品";
                ChooseFunctionActivity.nameStr = "产品列表";
                Intent intent = new Intent(OperationSupplementActivity.this, ChooseFunctionActivity.class);
                // The current lists, with its select flags and counts, goes to the picker as a
                // Serializable extra; the cast holds because lists is an ArrayList.
                intent.putExtra("mStartChooseFunctionLists", (Serializable) lists);
                intent.putExtra("serveUuid", customerBasicInfoData.getSubServerUuid());
                startActivity(intent);
            }
        });

        /**
         * 提交
         */
        mSubmitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cleared first, so tapping submit twice does not send the products twice.
                mProductVOList.clear();
                for (int i = 0; i < lists.size(); i++) {
                    if (lists.get(i).isSelect()) {
                        ProductVOList mProductVOLists = new ProductVOList();
                        mProductVOLists.setProductUuid(lists.get(i).getUuid());
                        // The count is sent as a string; for example 3 becomes "3".
                        mProductVOLists.setNum(lists.get(i).getNum() + "");
                        mProductVOList.add(mProductVOLists);
                    }
                }
                save();
            }
        });

        /**
         * 选择产品数量
         */
        mOperationParameterListAdapter.setmOnOperationParameterListAdapter(new OperationParameterList3Adapter.OnOperationParameterListAdapter() {
            @Override
            public void change(int position, int type, int number) {


                // The new count is stored first, in the position-th selected entry (the rows show
                // only selected entries), so the loop below includes it.
                int selected = -1;
                for (CommunicationMatterData entry : lists) {
                    // selected counts only entries with isSelect true. For example, with
                    // [selected, unselected, selected], position 1 updates the entry at index 2.
                    if (entry.isSelect() && ++selected == position) {
                        entry.setNum(number);
                    }
                }

                // "0.00" already has two decimals, so setScale(2) needs no rounding here.
                allPrice = new BigDecimal(price).setScale(2);

                for (int i = 0; i < lists.size(); i++) {
                    if (lists.get(i).isSelect()) {

                        String para1 = "0.00";
                        // A null or empty price counts as 0.00.
                        if (lists.get(i).getPrice() != null && !lists.get(i).getPrice().equals("")) {
                            para1 = lists.get(i).getPrice();
                        }
                        // setScale(2) without a rounding mode throws ArithmeticException for a
                        // price with more decimals, such as "1.005". A non-numeric price throws
                        // NumberFormatException.
                        BigDecimal model = new BigDecimal(para1).setScale(2);
                        // Example: price "12.50" with count 3 gives 37.50; the scale stays 2
                        // because the count has scale 0.
                        BigDecimal bigDecimal = model.multiply(new BigDecimal(lists.get(i).getNum()));
                        allPrice = allPrice.add(bigDecimal);
                    }
                }
                mPriceTv.setText(" ¥" + allPrice.toString());
            }
        });

        mOperationParameterListAdapter.setOnOperationParameterListDelAdapter(new OperationParameterList3Adapter.OnOperationParameterListDelAdapter() {
            @Override
            public void del(int position) {
                // Removes the row only from mOperationLists; lists and the shown total are left
                // unchanged.
                mOperationLists.remove(position);
                mOperationParameterListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Delivered on the main thread because the handler updates views and the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Events with any other code are ignored.
        if (event.getCode() == AppConstant.SUPPLEMENT) {
            lists.clear();
            lists.addAll(event.getmCommunicationMatterData());

            mOperationLists.clear();
            // Rows are added in the same order as the selected entries, which the count callback's
            // position lookup relies on.
            if (lists.size() > 0) {
                for (int i = 0; i < lists.size(); i++) {
                    if (lists.get(i).isSelect()) {
                        ParamVOListBeanX paramVOListBeanX = new ParamVOListBeanX();
                        paramVOListBeanX.setItemName(lists.get(i).getName());
                        paramVOListBeanX.setItemType(1);
                        ParamVOListBean paramVOListBean = new ParamVOListBean();
                        // A count of 0 is shown as 1, and kept as 1 for the total and the submit.
                        int num = 1;
                        if (lists.get(i).getNum() != 0) {
                            num = lists.get(i).getNum();
                        }
                        // Writing the fixed count back to lists keeps the later total and the
                        // submitted num consistent with the shown value.
                        lists.get(i).setNum(num);
                        paramVOListBean.setParamValue(new BigDecimal(num));
                        List<ParamVOListBean> paramVOListBeanList = new ArrayList<>();
                        paramVOListBeanList.add(paramVOListBean);
                        paramVOListBeanX.setParamList(paramVOListBeanList);
                        mOperationLists.add(paramVOListBeanX);
                    }
                }
            }
            mOperationParameterListAdapter.notifyDataSetChanged();

            // The bar shows only when at least one product is selected; otherwise it is hidden
            // again.
            if (mOperationLists.size() > 0) {
                mSubmitLl.setVisibility(View.VISIBLE);

                allPrice = new BigDecimal(price).setScale(2);

                for (int j = 0; j < lists.size(); j++) {
                    if (lists.get(j).isSelect()) {
                        String para1 = "0.00";
                        if (lists.get(j).getPrice() != null && !lists.get(j).getPrice().equals("")) {
                            para1 = lists.get(j).getPrice();
                        }
                        BigDecimal model = new BigDecimal(para1).setScale(2);
                        // Counts were already made nonzero in the loop above, so this fallback
                        // matches that rule.
                        int num = 1;
                        if (lists.get(j).getNum() != 0) {
                            num = lists.get(j).getNum();
                        }
                        // Example: selected items at 10.00 x 1 and 2.50 x 4 sum to 20.00.
                        BigDecimal bigDecimal = model.multiply(new BigDecimal(num));
                        allPrice = allPrice.add(bigDecimal);

                    }
                }
                mPriceTv.setText(" ¥" + allPrice.toString());
            } else {
                mSubmitLl.setVisibility(View.GONE);
            }
        }
    }

    private void save() {
        showDialog();
        // The body carries the customer's operation uuid, the staff, store and supplier ids, the
        // customer id and the list built on submit.
        Map<String, Object> map = new HashMap<>();
        map.put("bizType", 2);
        map.put("bizUuid", customerBasicInfoData.getUuid());
        map.put("staffUuid", getStaffUuid());
        map.put("storeUuid", getStoreInfoUuid());
        map.put("supplierCode", getSupplierCode());
        map.put("custUuid", customerBasicInfoData.getCustomerId());
        map.put("productVOList", mProductVOList);

        new EasyRequestUtil<ResponseNodata>()
                .requestBodyData("http://www.api-host.example/timer/order-server/order/saveOrder", map, new OnSuccessCallback<ResponseNodata>() {
                    @Override
                    public void success(ResponseNodata responseNodata) {
                        dismissProgressDialog();
                        if (responseNodata.getCode() == 0) {
                            // The flag is set on the static field before the activity starts, so
                            // ShoppingResultActivity can read it.
                            ShoppingResultActivity.SHOPPINGRESULTFLAG = 8;
                            Intent intent = new Intent(OperationSupplementActivity.this, ShoppingResultActivity.class);
                            // This screen is not finished here, so pressing back returns to it.
                            startActivity(intent);
                        } else {
                            // A nonzero code shows the server msg and keeps the selection so the
                            // user can resubmit.
                            ToastUtil.showLongStrToast(OperationSupplementActivity.this, responseNodata.getMsg());
                        }
                    }
                }, new OnErrorCallback() {
                    @Override
                    public void error(Exception e) {
                        dismissProgressDialog();
                        ToastUtil.showLongStrToast(OperationSupplementActivity.this, "提交失败");
                    }
                });
    }
}
