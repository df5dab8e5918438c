/*
 * Shows the stores of the current supplier and hands the tapped one back to whichever screen
 * opened it. initData reads the supplier code from shared preferences, attaches an adapter backed
 * by mChooseDataList, fetches the list and wires the item click. The fetch refills that same list
 * in place and notifies the adapter. A tap posts a MessageEvent whose code is the static flag,
 * carrying the store name and id, then finishes, so the opening screen sets flag before starting
 * this one and listens for the event.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.ChooseData;
import com.zalnomex.xmind.beans.CustServerItemListMode;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.adapter.AppChooseAdapter;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.SpUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AppChooseStoreActivity extends BaseActivity {
	
	@BindView(R.id.act_title)
	MyTitleView mTitle;

	@BindView(R.id.act_choose_project_recycler)
	RecyclerView mRecycler;                 //用来显示所有项目
	public AppChooseAdapter mChooseAdapter;   //用来显示所有项目的适配器
	/**
	 * Shared with the adapter by reference; it is only cleared and refilled, never reassigned, so
	 * the adapter always draws the current rows.
	 */
	public List<ChooseData> mChooseDataList = new ArrayList<>();  //用来显示所有项目的数据item集合
	private String supplierCode = "";  //经销商编码
	/**
	 * Static, so the caller sets it before launch; it is copied into the event code so listeners
	 * can tell which of their fields the choice is for.
	 */
	public static int flag;         //用来表示是哪个界面来选择项目的

	@Override
	public int getLayoutId() {
		return R.layout.act_choose_project;
	}
	
	@Override
	public void initData() {
		mTitle.setTitle("选择门店");
		supplierCode = SpUtil.getInstance(mContext).getSpString("supplierCode", "");
		mRecycler.setLayoutManager(new LinearLayoutManager(AppChooseStoreActivity.this));

		// The adapter must exist before getDate and initLister run, because both use
		// mChooseAdapter.
		mChooseAdapter = new AppChooseAdapter(AppChooseStoreActivity.this, R.layout.adapter_consultation_functionlist_layout, mChooseDataList);
		mRecycler.setAdapter(mChooseAdapter);

		getDate();

		initLister();
	}

	/**
	 * 获取数据
	 */
	private void getDate() {
		String url = "http://www.server.example/timer/system/store/getStoreList/" + supplierCode;
		new EasyRequestUtil<CustServerItemListMode>().requestGETData(url,
				new OnSuccessCallback<CustServerItemListMode>() {
					@Override
					public void success(CustServerItemListMode model) {
						// Clearing first makes a repeated fetch replace the rows instead of
						// appending; each server item becomes a ChooseData with its name as title
						// and its uuid as id.
						mChooseDataList.clear();
						for (int i = 0; i < model.getData().size(); i++) {
							ChooseData data = new ChooseData();
							data.setTitle(model.getData().get(i).getName());
							data.setId(model.getData().get(i).getUuid());
							mChooseDataList.add(data);
						}
						mChooseAdapter.notifyDataSetChanged();
					}
				},
				new OnErrorCallback() {
					@Override
					public void error(Exception exception) {
						dismissProgressDialog();
						ToastUtil.showShortServerToast(mContext);
					}
				});
	}

	/**
	 * Item的点击事件
	 */
	private void initLister() {

		//项目列表Item的点击事件
		mChooseAdapter.setmAppChooseAdapterAdapter(new AppChooseAdapter.onAppChooseAdapterAdapter() {
			@Override
			public void onClick(int position) {

				MessageEvent mEventBus = new MessageEvent();
				mEventBus.setCode(flag);
				// position indexes mChooseDataList, the same list the adapter draws from, so the
				// row tapped is the store sent back.
				mEventBus.setName(mChooseDataList.get(position).getTitle());
				mEventBus.setId(mChooseDataList.get(position).getId());
				EventBus.getDefault().post(mEventBus);                         //传值回去
				// Closing right after posting returns the user to the screen that receives the
				// event.
				finish();
			}
		});
	}

	@Override
	public boolean haveEventBus() {
		return true;
	}
}
