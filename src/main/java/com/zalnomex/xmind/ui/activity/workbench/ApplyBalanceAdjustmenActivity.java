/*
 * Builds and submits a balance-adjustment approval request for one customer. The user picks a
 * customer on SelectCustomersActivity, which answers with a MessageEvent; onMessageEvent stores
 * it, clears the chosen account and calls getCustAccount, which loads the customer's equity
 * accounts into mQyjList and preselects the first. The submit click reads amount and reason and
 * posts them with type 6. When opened with an ApprovalData extra, initData prefills the form and
 * getCustAccount(true) then replaces the preselected account with the one saved in that request.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.ApprovalData;
import com.zalnomex.xmind.beans.CustAccountVOData;
import com.zalnomex.xmind.beans.CustAccountVOModel;
import com.zalnomex.xmind.beans.CustSupplierData;
import com.zalnomex.xmind.beans.CustSupplierModel;
import com.zalnomex.xmind.beans.ResponseNodata;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplyBalanceAdjustmenActivity extends BaseActivity {
	
	@BindView(R.id.act_title)
	MyTitleView mMyTitleView;
	
	@BindView(R.id.act_apply_balance_adjustmen_name_tv)     //客户
	TextView mNameTv;
	@BindView(R.id.act_apply_balance_adjustmen_name_ll)
	LinearLayout mNameLl;

	@BindView(R.id.act_apply_indemnify_price_ll)
	LinearLayout mPriceLl;
	@BindView(R.id.act_apply_indemnify_price_et)
	EditText mPriceEt;

	@BindView(R.id.act_apply_balance_adjustmen_associator_tv)  //权益金
	TextView mAssociatorTv;
	@BindView(R.id.act_apply_balance_adjustmen_associator_ll)
	LinearLayout mAssociatorLl;
	
	@BindView(R.id.act_apply_balance_adjustmen_write_et)  //输入框
	EditText mWriteEt;
	@BindView(R.id.act_apply_balance_adjustmen_write_num_tv)     //输入框的字数
	TextView mWriteNumTv;

	@BindView(R.id.act_apply_balance_adjustmen_submit) //提交
	TextView mSubmit;

	/**
	 * Stays null until a customer is chosen or taken from ApprovalData; the account row click and
	 * setSubmit both test it for null.
	 */
	private String customerUuid = null;
	private String customerName = null;
	private String customerPhone;    //客户电话
	private String applyReason;      //申请理由

	private List<CustSupplierData> mSupplierList = new ArrayList<>();
	private String customerSupplierName;            //供应商名称
	private String customerSupplierCode;            //供应商编号
	/**
	 * Set to the first loaded account, to a picked account, or to the returned request's account,
	 * and reset to null whenever the customer changes.
	 */
	private String custCardUuid;      //权益金uuid
	private String payAmount;         //金额

	private List<CustAccountVOData> mQyjList = new ArrayList<>();
	private SinglePicker<String> picker;
	/**
	 * Set together with the button colour: true once a reason is typed and a customer is known.
	 */
	private boolean isSubmit = false;              //检测是否可以提交

	//被打回过来的数据
	private ApprovalData mApprovalData;

	@Override
	public int getLayoutId() {
		return R.layout.act_apply_balance_adjustmen;
	}
	
	@Override
	public void initData() {
		initTitle();
		initListener();

		// Present only when the screen is reopened for a returned request; otherwise the form
		// starts empty.
		mApprovalData = (ApprovalData) getIntent().getSerializableExtra("mApprovalData");

		if (mApprovalData != null) {               //是从被打回过来的
			customerUuid = mApprovalData.getCustomerUuid();
			// Passing true makes the success callback overwrite the first-account default with the
			// saved account; the call is asynchronous, so the fields below are filled before its
			// reply arrives.
			getCustAccount(true);
			customerName = mApprovalData.getCustomerName();
			applyReason = mApprovalData.getApplyReason();
			customerPhone = mApprovalData.getCustomerPhone();
			mWriteEt.setText(applyReason);
			mAssociatorTv.setText(mApprovalData.getSupplierName());
			customerSupplierCode = mApprovalData.getSupplierName();
			customerSupplierCode = mApprovalData.getSupplierCode();
			// Concatenating with an empty string turns the amount into text for both payAmount and
			// the field.
			payAmount = mApprovalData.getPayAmount() + "";
			mPriceEt.setText(payAmount);
			mNameTv.setText(customerName);

			// Prefilled data counts as complete, so the button is shown active without waiting for
			// setSubmit.
			isSubmit = true;
			mSubmit.setBackgroundResource(R.drawable.shape_btn_login2);           //颜色变化
		}
	}
	
	/**
	 * 初始化Titile
	 */
	private void initTitle() {
		mMyTitleView.setLineViewHide(true);
		mMyTitleView.setTitle("余额调整");
	}


	/**
	 * 选择权益金账户
	 */
	@SuppressLint("ResourceAsColor")
	public void onCmQyjPicker() {
		// With no loaded accounts there is nothing to pick, which is also the case while
		// getCustAccount is still waiting for its reply.
		if (mQyjList.size() > 0) {
			List<String> data = new ArrayList<>();
			for (int i = 0; i < mQyjList.size(); i++) {
				// Rows are card names in mQyjList order, so the picked index maps straight back to
				// the account whose uuid is kept.
				data.add(mQyjList.get(i).getCardName());
			}
			SinglePicker<String> picker = new SinglePicker<>(this, data);
			picker.setCanLoop(false);//不禁用循环
			picker.setTopBackgroundColor(0xFFFFFFFF);
			picker.setTopHeight(32);
			picker.setTopLineColor(0xffeeeeee);
			picker.setTopLineHeight(1);
			picker.setCancelTextColor(0xff999999);
			picker.setCancelTextSize(16);
			picker.setSubmitTextColor(0xff108ee9);
			picker.setSubmitTextSize(16);
			picker.setSelectedTextColor(0xff333333);
			picker.setUnSelectedTextColor(0xc9999999);
			picker.setWheelModeEnable(false);
			LineConfig config = new LineConfig();
			config.setColor(getResources().getColor(R.color.color_eeeeee));//线颜色
			config.setAlpha(120);//线透明度
			picker.setLineConfig(config);
			picker.setItemWidth(200);
			picker.setBackgroundColor(0xFFFFFFFF);
			picker.setSelectedIndex(7);
			picker.setOnItemPickListener(new OnItemPickListener<String>() {
				@Override
				public void onItemPicked(int index, String item) {
					mAssociatorTv.setText(item);
					custCardUuid = mQyjList.get(index).getUuid();
				}
			});
			picker.show();
		} else {
			ToastUtil.showShortToast(this, "该用户没有权益金账户");
		}
	}

	private void initListener() {
		//权益金账户
		mAssociatorLl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (picker == null) {
					// Accounts are loaded per customer, so a customer must be chosen first.
					if (customerUuid != null) {
						onCmQyjPicker();
					}else {
						ToastUtil.showShortToast(ApplyBalanceAdjustmenActivity.this,"请选择顾客");
					}
				}else {
					picker.show();
				}
			}
		});

		//选择顾客
		mNameLl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Set before launch so the answering event carries this code and onMessageEvent
				// accepts it.
				SelectCustomersActivity.flag = AppConstant.YUERTIAOZHENGXUANZHEGUKE;
				Intent intent = new Intent(ApplyBalanceAdjustmenActivity.this, SelectCustomersActivity.class);
				startActivity(intent);
			}
		});

		//输入框的长度改变
		mWriteEt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Shows the current length, e.g. 12 typed characters show 12, then rechecks
				// whether the button should look active.
				mWriteNumTv.setText(s.length() + "");
				setSubmit();
			}
		});

		//确认提交
		mSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				payAmount = mPriceEt.getText().toString();
				applyReason = mWriteEt.getText().toString();
				// Stays unclickable until either callback restores it, so repeated taps cannot
				// send duplicate requests.
				mSubmit.setClickable(false);
				Submit();
			}
		});
	}


	/**
	 * 申请
	 */
	private void Submit() {
		showDialog();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("type", "6");               //审批类型 6 余额调整
		params.put("customerUuid", customerUuid);          //顾客uuid
		params.put("custCardUuid", custCardUuid);          //权益金
		params.put("payAmount", payAmount);          //金额
		params.put("applyReason", applyReason);              //申请理由
		String url = "http://www.server.example/timer/approval-server/approval/save";   //余额调整
		new EasyRequestUtil<ResponseNodata>().requestBodyData(url, params,
				new OnSuccessCallback<ResponseNodata>() {
					@Override
					public void success(ResponseNodata model) {
						dismissProgressDialog();
						mSubmit.setClickable(true);
						// Code 0 opens the result screen with flag 10 and closes this form; any
						// other code shows the server message and leaves the form open for another
						// try.
						if (model.getCode() == 0) {            //请求成功
							ShoppingResultActivity.SHOPPINGRESULTFLAG = 10;
							Intent intent = new Intent(ApplyBalanceAdjustmenActivity.this, ShoppingResultActivity.class);
							startActivity(intent);
							finish();
						} else {
							ToastUtil.showShortToast(mContext, model.getMsg());
						}
					}
				},
				new OnErrorCallback() {
					@Override
					public void error(Exception exception) {
						mSubmit.setClickable(true);
						dismissProgressDialog();
						ToastUtil.showShortServerToast(mContext);
					}
				});
	}

	/**
	 * 获取顾客的权益金账户
	 */
	private void getCustAccount(final boolean flag) {
		// customerUuid is appended to the path, so it must be set before this is called.
		String url = "http://www.server.example/timer/account-server/account/getCustAccount/" + customerUuid;
		new EasyRequestUtil<CustAccountVOModel>().requestGETData(url,
				new OnSuccessCallback<CustAccountVOModel>() {
					@Override
					public void success(CustAccountVOModel model) {
						dismissProgressDialog();
						if (model.getCode() == 0) {            //请求成功
							// Replacing the list contents means an earlier customer's accounts
							// never remain selectable.
							mQyjList.clear();
							mQyjList.addAll(model.getData());
							if (mQyjList.size() > 0) {
								mAssociatorTv.setText(mQyjList.get(0).getCardName());
								custCardUuid = mQyjList.get(0).getUuid();
							}
						} else {
							ToastUtil.showShortToast(mContext, model.getMsg());
						}

						// For a returned request the saved account takes precedence over the
						// first-account default, and this runs even when the server answered with
						// a non-zero code.
						if (flag) {                               //如果是回退来的数据就把权益金账户展示展示出来
							custCardUuid = mApprovalData.getCustCardUuid();
							mAssociatorTv.setText(mApprovalData.getCustCardName());
						}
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
	 * 点击了选择顾客
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(MessageEvent mEventBus) {

		// Only events with this screen's code change the customer; every event still reaches
		// setSubmit below.
		if (mEventBus.getCode() == AppConstant.YUERTIAOZHENGXUANZHEGUKE) {   //点击了选择顾客
			mNameTv.setText(mEventBus.getName());
			customerName = mEventBus.getName();
			customerUuid = mEventBus.getId();
			// The customer's phone number travels in the event's message field.
			customerPhone = mEventBus.getMessage();
			// Clearing the account and list before reloading keeps the previous customer's account
			// from being submitted for the new customer while the request runs.
			custCardUuid = null;
			mQyjList.clear();
			mAssociatorTv.setText("");
			getCustAccount(false);
		}
		setSubmit();
	}

	/**
	 * 提交按钮的颜色变化
	 */
	private void setSubmit() {
		// Both a non-empty reason and a chosen customer are needed; e.g. typing a reason before
		// choosing a customer keeps the grey background.
		if (mWriteEt.getText().toString().length() > 0 && customerUuid != null) {
			isSubmit = true;
			mSubmit.setBackgroundResource(R.drawable.shape_btn_login2);           //颜色变化
		} else {
			isSubmit = false;
			mSubmit.setBackgroundResource(R.drawable.shape_btn_e1e1e1_20dp);
		}
	}

	/**
	 * 选择供应商
	 */
	@SuppressLint("ResourceAsColor")
	public void onConstellationPicker() {
		List<String> data = new ArrayList<>();
		for (int i = 0; i < mSupplierList.size(); i++) {
			data.add(mSupplierList.get(i).getName());
		}
		// This picker is stored in the field, so later account-row clicks show it again instead of
		// building a new one.
		picker = new SinglePicker<>(this, data);
		picker.setCanLoop(false);//不禁用循环
		picker.setTopBackgroundColor(0xFFFFFFFF);
		picker.setTopHeight(32);
		picker.setTopLineColor(0xffeeeeee);
		picker.setTopLineHeight(1);
		picker.setCancelTextColor(0xff999999);
		picker.setCancelTextSize(16);
		picker.setSubmitTextColor(0xff108ee9);
		picker.setSubmitTextSize(16);
		picker.setSelectedTextColor(0xff333333);
		picker.setUnSelectedTextColor(0xc9999999);
		picker.setWheelModeEnable(false);
		LineConfig config = new LineConfig();
		config.setColor(getResources().getColor(R.color.color_eeeeee));//线颜色
		config.setAlpha(120);//线透明度
		picker.setLineConfig(config);
		picker.setItemWidth(200);
		picker.setBackgroundColor(0xFFFFFFFF);
		picker.setSelectedIndex(7);
		picker.setOnItemPickListener(new OnItemPickListener<String>() {
			@Override
			public void onItemPicked(int index, String item) {
				mAssociatorTv.setText(item);
				customerSupplierName = item;
				// Prefixing with an empty string turns the supplier code into text whatever its
				// type; index maps back to mSupplierList because rows were built in its order.
				customerSupplierCode = "" + mSupplierList.get(index).getCode();
			}
		});
		picker.show();
	}


	/**
	 * 获取顾客那边的供应商列表
	 */
	public void getData() {
		showDialog();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("uuid", customerUuid);
		
		String url = "http://www.server.example/timer/system/supplier/getCustSupplier";   //客户所属经销商
		new EasyRequestUtil<CustSupplierModel>().requestGetData(url, params,
				new OnSuccessCallback<CustSupplierModel>() {
					@Override
					public void success(CustSupplierModel model) {
						dismissProgressDialog();
						if (model.getCode() == 0) {            //请求成功
							// The list is replaced by the server's list and the picker is built
							// from it immediately.
							mSupplierList = model.getData();
							onConstellationPicker();
						} else {
							ToastUtil.showShortToast(mContext, model.getMsg());
						}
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

	@Override
	public boolean haveEventBus() {
		return true;
	}
}
