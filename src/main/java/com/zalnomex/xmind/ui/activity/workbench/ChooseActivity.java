/*
 * Shows a list of staff members or rooms for the current store, and the back icon closes it. The
 * caller fills the static title, id and flag before opening it. initData puts up the title, builds
 * a ChooseAdapter over mChooseDataList and starts the fetch. The success callback then rewrites
 * that same list in place and notifies the adapter, so the activity and the adapter share one list
 * object.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.CustServerItemListData;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.ChooseData;
import com.zalnomex.xmind.beans.CustServerItemListMode;
import com.zalnomex.xmind.manager.ScrollLinearLayoutManager;
import com.zalnomex.xmind.ui.adapter.ChooseAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.SpUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import java.util.ArrayList;
import java.util.List;

public class ChooseActivity extends BaseActivity {

    @BindView(R.id.act_choose_title)
    TextView mTitle;
    @BindView(R.id.act_choose_back_iv)
    ImageView mBackIv;
    @BindView(R.id.act_choose_recycler)
    RecyclerView mRecycler;
    public List<CustServerItemListData> mCustServerItemListData = new ArrayList<>();
    public List<ChooseData> mChooseDataList = new ArrayList<>();
    public ChooseAdapter mChooseAdapter;
    private String url = "";

    /**
     * These static fields carry the request in from the caller and keep their values for the whole
     * process, so a launch that does not set them sees what the previous launch left behind.
     */
    public static String title = "";
    public static String id = "";
    public static int flag = 0;

    @Override
    public int getLayoutId() {
        return R.layout.act_choose;
    }

    @Override
    public boolean haveEventBus() {
        return true;
    }

    @Override
    public void initData() {
        mTitle.setText(title);
        initLister();
        mRecycler.setLayoutManager(new ScrollLinearLayoutManager(this));
        // The adapter is given mChooseDataList itself and the flag, which is why getDate clears
        // and refills this list rather than assigning a new one.
        mChooseAdapter = new ChooseAdapter(this, R.layout.adapter_choose_layout, mChooseDataList, flag);
        mRecycler.setAdapter(mChooseAdapter);
        getDate();
    }

    /**
     * Builds the url from flag. For CHOOSEPEOPLE it joins getStoreInfoUuid() with the static id;
     * for CHOOSEROOM it uses the store uuid saved in shared preferences under "storeuuid". It then
     * requests the list and maps each entry to a ChooseData row.
     */
    private void getDate() {
        showDialog();
        // The list source depends on whether staff or rooms are being chosen
        if (flag == AppConstant.CHOOSEPEOPLE)
            url = "http://www.store-api.example/timer/system/staff/getStoreStaffList/" + getStoreInfoUuid() + "/" + id;
        else if (flag == AppConstant.CHOOSEROOM)
            url = "http://www.store-api.example/timer/system/store/getRoom/" + SpUtil.getInstance(mContext).getSpString("storeuuid", "");
        // The callbacks close the progress dialog opened by showDialog above, on both the success
        // and the error path.
        new EasyRequestUtil<CustServerItemListMode>().requestData(url, new OnSuccessCallback<CustServerItemListMode>() {
            @Override
            public void success(CustServerItemListMode custServerItemListMode) {
                dismissProgressDialog();
                // Clearing first means a repeated fetch replaces the rows instead of appending
                // duplicates.
                mChooseDataList.clear();
                // Each response entry becomes one row. With CHOOSEPEOPLE a row takes the staff
                // name and staff uuid; with CHOOSEROOM it takes the room name and uuid. For
                // example, three rooms in the response give three rows.
                for (int i = 0; i < custServerItemListMode.getData().size(); i++) {
                    ChooseData chooseData = new ChooseData();
                    if (flag == AppConstant.CHOOSEPEOPLE) {
                        chooseData.setTitle(custServerItemListMode.getData().get(i).getStaffName());
                        chooseData.setId(custServerItemListMode.getData().get(i).getStaffUuid());
                    } else if (flag == AppConstant.CHOOSEROOM) {
                        chooseData.setTitle(custServerItemListMode.getData().get(i).getRoomName());
                        chooseData.setId(custServerItemListMode.getData().get(i).getUuid());
                    }
                    mChooseDataList.add(chooseData);
                }
                mChooseAdapter.notifyDataSetChanged();
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                // On failure the list keeps whatever it held before, and only a generic server
                // toast is shown.
                dismissProgressDialog();
                ToastUtil.showShortServerToast(mContext);
            }
        });
    }

    private void initLister() {
        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing here posts no event and sets no result, so backing out returns nothing
                // to the caller.
                finish();
            }
        });
    }

}
