/*
 * Lets the user tick products and instruments in two two-column grids and sends the result back
 * through EventBus. initData reads the id and any earlier lists from the intent, then wires the
 * adapters, the item toggles and the "完成" title action. It fetches the lists from the server only
 * when both arrive empty. Each item tap flips that item's select flag and then calls setIsSelect,
 * which recomputes the select-all flags and header icons. A header tap in onViewClicked instead
 * sets or clears every item in its list, and each change to a list is followed by
 * notifyDataSetChanged on the adapter built on it.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.OperationUnitListVoData;
import com.zalnomex.xmind.beans.ServeResourceModel;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.ProductInstrumentPreparationAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * desc： 产品及仪器准备
 */

public class ProductInstrumentPreparationActivity extends BaseActivity {


    @BindView(R.id.act_title)
    MyTitleView actTitle;
    @BindView(R.id.activity_product_instrument_preparation_product_tv)
    TextView mProductTv;
    @BindView(R.id.activity_product_instrument_preparation_product_recyclerView)
    RecyclerView mProductRecyclerView;
    @BindView(R.id.activity_product_instrument_preparation_instrument_tv)
    TextView mInstrumentTv;
    @BindView(R.id.activity_product_instrument_preparation_instrument_recyclerView)
    RecyclerView mInstrumentRecyclerView;
    /**
     * Two instances of the same adapter and item layout, one per grid, each built on the list it
     * displays.
     */
    ProductInstrumentPreparationAdapter productPreparationAdapter, instrumentPreparationAdapter;
    private List<OperationUnitListVoData> mProductList = new ArrayList<>();
    private List<OperationUnitListVoData> mInstrumentList = new ArrayList<>();
    /**
     * Holds products first and then instruments, filled only when the user taps the right title.
     */
    private List<OperationUnitListVoData> mList = new ArrayList<>();
    /**
     * True when every item in the matching list is selected, which also holds for an empty list.
     * The flag picks the header icon and decides whether a header tap selects all or clears all.
     */
    private boolean isProductAll = false, isInstrumentAll = false;
    /**
     * drawable2 marks a list where every item is selected and drawable1 any other list.
     * setCompoundDrawables draws only with bounds already set, hence the setBounds calls below.
     */
    private Drawable drawable1, drawable2;
    private String id;

    @Override
    public boolean haveEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_instrument_preparation;
    }

    @Override
    public void initData() {
        // Lists passed in the intent keep their select flags, so the grids open with those ticks.
        id = getIntent().getStringExtra("id");
        mInstrumentList = (List<OperationUnitListVoData>) getIntent().getSerializableExtra("mInstrumentList");
        mProductList = (List<OperationUnitListVoData>) getIntent().getSerializableExtra("mProductList");


        mProductRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        productPreparationAdapter = new ProductInstrumentPreparationAdapter(this, R.layout.adapter_product_instrument_layout, mProductList, false);
        mProductRecyclerView.setAdapter(productPreparationAdapter);
        productPreparationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips only the tapped item, then the full refresh redraws it and setIsSelect
                // updates the header. For example, ticking the last unticked of three products
                // makes isProductAll true.
                if (mProductList.get(position).isSelect()) {
                    mProductList.get(position).setSelect(false);
                } else {
                    mProductList.get(position).setSelect(true);
                }
                productPreparationAdapter.notifyDataSetChanged();
                setIsSelect();
            }
        });

        mInstrumentRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        instrumentPreparationAdapter = new ProductInstrumentPreparationAdapter(this, R.layout.adapter_product_instrument_layout, mInstrumentList, false);
        mInstrumentRecyclerView.setAdapter(instrumentPreparationAdapter);
        instrumentPreparationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mInstrumentList.get(position).isSelect()) {
                    mInstrumentList.get(position).setSelect(false);
                } else {
                    mInstrumentList.get(position).setSelect(true);
                }
                instrumentPreparationAdapter.notifyDataSetChanged();
                setIsSelect();
            }
        });


        actTitle.setTitle("产品及仪器准备");
        actTitle.setRightTitle("完成");
        actTitle.setRightTitleClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries the combined list and each list on its own under code
                // AppConstant.PRODUCTINSTRUMENT, and the activity closes right after posting it.
                mList.addAll(mProductList);
                mList.addAll(mInstrumentList);
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setCode(AppConstant.PRODUCTINSTRUMENT);
                messageEvent.setmOperationList(mList);
                messageEvent.setmInstrumentList(mInstrumentList);
                messageEvent.setmProductList(mProductList);
                EventBus.getDefault().post(messageEvent);
                finish();
            }
        });

        drawable2 = getResources().getDrawable(R.mipmap.xuanzhong);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight()); //设置图片参数
        drawable1 = getResources().getDrawable(R.mipmap.weixuanzhong);
        drawable1.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());

        // Both headers start with drawable1 until setIsSelect or a header tap decides otherwise.
        mProductTv.setCompoundDrawables(drawable1, null, null, null);
        mInstrumentTv.setCompoundDrawables(drawable1, null, null, null);

        // Fetches from the server only when both lists are empty. If either list has items, there
        // is no fetch and the flags are computed from the lists that were passed in.
        if (mProductList.size() == 0 && mInstrumentList.size() == 0) {
            getOperationlist();
        } else {
            setIsSelect();
        }
    }

    /**
     * Each loop stops at the first unselected item. For example, products [selected, unselected,
     * selected] stop at index 1, which leaves isProductAll false. An empty list skips its loop, so
     * its flag stays true and its header shows drawable2.
     */
    private void setIsSelect() {
        isProductAll = true;
        isInstrumentAll = true;
        for (int i = 0; i < mProductList.size(); i++) {
            if (!mProductList.get(i).isSelect()) {
                isProductAll = false;
                break;
            }
        }
        for (int i = 0; i < mInstrumentList.size(); i++) {
            if (!mInstrumentList.get(i).isSelect()) {
                isInstrumentAll = false;
                break;
            }
        }

        if (isProductAll) {
            mProductTv.setCompoundDrawables(drawable2, null, null, null);
        } else {
            mProductTv.setCompoundDrawables(drawable1, null, null, null);
        }

        if (isInstrumentAll) {
            mInstrumentTv.setCompoundDrawables(drawable2, null, null, null);
        } else {
            mInstrumentTv.setCompoundDrawables(drawable1, null, null, null);
        }

    }

    /**
     * A header tap toggles select-all according to the current flag. If every item was selected,
     * all items are cleared; otherwise all are set, so a partly ticked list becomes fully ticked.
     * The flag and icon are set directly here rather than through setIsSelect.
     */
    @OnClick({R.id.activity_product_instrument_preparation_product_tv, R.id.activity_product_instrument_preparation_instrument_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_product_instrument_preparation_product_tv://产品全选
                if (isProductAll) {
                    isProductAll = false;
                    for (int i = 0; i < mProductList.size(); i++) {
                        mProductList.get(i).setSelect(false);
                    }
                    mProductTv.setCompoundDrawables(drawable1, null, null, null);
                } else {
                    isProductAll = true;
                    for (int i = 0; i < mProductList.size(); i++) {
                        mProductList.get(i).setSelect(true);
                    }
                    mProductTv.setCompoundDrawables(drawable2, null, null, null);
                }
                productPreparationAdapter.notifyDataSetChanged();
                break;
            case R.id.activity_product_instrument_preparation_instrument_tv://仪器全选
                if (isInstrumentAll) {
                    isInstrumentAll = false;
                    for (int i = 0; i < mInstrumentList.size(); i++) {
                        mInstrumentList.get(i).setSelect(false);
                    }
                    mInstrumentTv.setCompoundDrawables(drawable1, null, null, null);
                } else {
                    isInstrumentAll = true;
                    for (int i = 0; i < mInstrumentList.size(); i++) {
                        mInstrumentList.get(i).setSelect(true);
                    }
                    mInstrumentTv.setCompoundDrawables(drawable2, null, null, null);
                }
                instrumentPreparationAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Shows a dialog, requests the resources for id and appends them to the existing lists. Both
     * the success and the error callback dismiss the dialog.
     */
    private void getOperationlist() {
        showDialog();
        String url = "http://www.server.example/timer/goods/serve/getServeResource/" + id;
        new EasyRequestUtil<ServeResourceModel>().requestGETData(url, new OnSuccessCallback<ServeResourceModel>() {
            @Override
            public void success(ServeResourceModel response) {
                dismissProgressDialog();
                // With code 0, both lists are appended, refreshed and the select-all state
                // recomputed. Any other code only shows the server message as a toast.
                if (response.getCode() == 0) {
                    mInstrumentList.addAll(response.getData().getInstrumnetList());
                    instrumentPreparationAdapter.notifyDataSetChanged();
                    mProductList.addAll(response.getData().getProductList());
                    productPreparationAdapter.notifyDataSetChanged();
                    setIsSelect();
                } else {
                    ToastUtil.showShortToast(ProductInstrumentPreparationActivity.this, response.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception error) {
                dismissProgressDialog();
                // Errors show the exception message and leave the lists unchanged.
                ToastUtil.showLongStrToast(ProductInstrumentPreparationActivity.this, error.getMessage());
            }
        });
    }
}
