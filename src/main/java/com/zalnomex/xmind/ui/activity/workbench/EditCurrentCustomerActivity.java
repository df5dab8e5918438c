/*
 * 修改当前客户资料: shows one customer's basic profile and, while the static isEtid flag is set, lets the
 * name, birthday and address be changed and posted to the server. initData reads the customer
 * passed in the intent and picks edit or read-only visibility. getData then fetches the full
 * record, and setDate fills the views from it. Edits flow into the shared customerBasicInfoData:
 * the birthday from the date popup, and the name and address from MessageEvent events received on
 * the main thread. save() builds its request from that object, and a successful save opens
 * ShoppingResultActivity and closes this screen.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.CustInfoModel;
import com.zalnomex.xmind.beans.CustomerBasicInfoData;
import com.zalnomex.xmind.beans.ResponseNodata;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.customview.ChangeDatePopwindow;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.customview.dialog.CommomDialog;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ImageUrlUtil;
import com.zalnomex.xmind.utils.SpUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 修改当前客户资料信息
 */
public class EditCurrentCustomerActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.act_title)
    MyTitleView myTitle;
    @BindView(R.id.act_edit_current_customer_name_iv)
    ImageView mNameIv;
    @BindView(R.id.act_edit_current_customer_img_head)
    CircleImageView mImgHead;
    @BindView(R.id.act_edit_current_customer_name_tv)
    TextView mNameTv;
    @BindView(R.id.act_edit_current_customer_name_ll)
    LinearLayout mNameLl;
    @BindView(R.id.act_edit_current_customer_phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.act_edit_current_customer_birthday_tv)
    TextView mBirthdayTv;
    @BindView(R.id.act_edit_current_customer_birthday_iv)
    ImageView mBirthdayIv;
    @BindView(R.id.act_edit_current_customer_birthday_ll)
    LinearLayout mBirthdayLl;
    @BindView(R.id.act_edit_current_customer_address_tv)
    TextView mAddressTv;
    @BindView(R.id.act_edit_current_customer_address_iv)
    ImageView mAddressIv;
    @BindView(R.id.act_edit_current_customer_address_ll)
    LinearLayout mAddressLl;
    @BindView(R.id.act_edit_current_customer_membership_tv)
    TextView mMembershipTv;
    @BindView(R.id.act_edit_current_customer_save_tv)
    TextView mSaveTv;


    /**
     * Starts as the copy from the intent and is replaced by the server copy in getData. The date
     * picker and onMessageEvent then change it, so save sends the edited values.
     */
    public CustomerBasicInfoData customerBasicInfoData;
    /**
     * Static edit-mode switch read by initData and onClick. It is false by default and onDestroy
     * sets it back to false, so it must be set true before each launch that should allow editing.
     */
    public static boolean isEtid = false;

    /**
     * An empty name is the only case in which tapping the name row opens the editor, and save is
     * refused while it stays empty.
     */
    private String nameStr = "";
    public String detailedaddress = "";

    /**
     * Province, city and area names joined together. The address text shows this followed by
     * detailedaddress, and both parts go to the address editor.
     */
    private String address = ""; //省市区
    /**
     * Starting values only; setDate and an address event overwrite all three.
     */
    private String provinceName = "浙江";
    private String cityName = "宁波";
    private String areaName = "鄞州";
    private String uuid;

    @Override
    public void initData() {
        myTitle.setTitle("基本信息");
        // The intent needs a bundle under this key that holds a serializable CustomerBasicInfoData
        // under the same key; if the bundle is absent this throws before anything is shown.
        Bundle bundle = getIntent().getBundleExtra("CustomerBasicInfoData");
        customerBasicInfoData = (CustomerBasicInfoData) bundle.getSerializable("CustomerBasicInfoData");
        // The uuid identifies the customer both in the fetch URL and in the save body.
        uuid = customerBasicInfoData.getUuid();
        ImageUrlUtil.intoImage2(EditCurrentCustomerActivity.this, mImgHead, customerBasicInfoData.getSeePath());
        if (isEtid) {
            mSaveTv.setVisibility(View.VISIBLE);
            mBirthdayIv.setVisibility(View.VISIBLE);
            mAddressIv.setVisibility(View.VISIBLE);

        } else {
            // Read-only mode hides the save button and the two arrows, and shows 无 as a hint where
            // the address or birthday would otherwise be blank.
            mSaveTv.setVisibility(View.GONE);
            //隐藏生日和修改地址三角
            mBirthdayIv.setVisibility(View.INVISIBLE);
            mAddressIv.setVisibility(View.INVISIBLE);
            mAddressTv.setHint("无");
            mBirthdayTv.setHint("无");
        }
        // The request is asynchronous, so the views are filled only when a response with code 0
        // arrives.
        getData();
        initListener();
    }

    private void getData() {
        // The path appends the supplier code kept in shared preferences, or an empty string if
        // none is stored, followed by the customer uuid.
        String httpUrl = "http://www.api-host.example/timer/system/custInf/getCustInfo/" + SpUtil.getInstance(EditCurrentCustomerActivity.this).getSpString("supplierCode", "") + "/" + uuid;
        new EasyRequestUtil<CustInfoModel>().requestData(httpUrl, new OnSuccessCallback<CustInfoModel>() {
            @Override
            public void success(CustInfoModel o) {
                dismissProgressDialog();
                // A nonzero code leaves the views as initData set them and shows the server's
                // message.
                if (o.getCode() == 0) {
                    customerBasicInfoData = o.getData();
                    setDate();
                } else {
                    ToastUtil.showLongStrToast(EditCurrentCustomerActivity.this, o.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                dismissProgressDialog();
                ToastUtil.showShortServerToast(EditCurrentCustomerActivity.this);
            }
        });
    }

    /**
     * Copies the fetched record into the views and into the location fields that the address
     * editor and save rely on.
     */
    private void setDate() {
        //会员
        mMembershipTv.setText(customerBasicInfoData.getStoreName());
        //地址
        detailedaddress = customerBasicInfoData.getAddress();
        provinceName = customerBasicInfoData.getProvinceName();
        cityName = customerBasicInfoData.getCityName();
        areaName = customerBasicInfoData.getAreaName();
        // For example, the names A, B and C with the street part "12 Road" give the displayed text
        // "ABC12 Road".
        address = provinceName + cityName + areaName;
        if (!address.equals(""))
            mAddressTv.setText(address + detailedaddress);
        mMembershipTv.setText(customerBasicInfoData.getStoreName());
        //手机号
        mPhoneTv.setText(customerBasicInfoData.getPhone());
        //生日
        if (!customerBasicInfoData.getBirthday().equals(""))
            mBirthdayTv.setText(customerBasicInfoData.getBirthday());
        //姓名
        nameStr = customerBasicInfoData.getName();
        // A non-empty name is shown and its arrow hidden; together with the check in onClick, an
        // existing name cannot be edited.
        if (!nameStr.equals("")) {
            mNameTv.setText(nameStr);
            mNameIv.setVisibility(View.INVISIBLE);
        }
    }

    private void initListener() {
        mSaveTv.setOnClickListener(this);
        mNameLl.setOnClickListener(this);
        mBirthdayLl.setOnClickListener(this);
        mAddressLl.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_edit_current_customer;
    }

    @Override
    public boolean haveEventBus() {
        return true;
    }


    @Override
    public void onClick(View v) {
        // In read-only mode every tap is ignored, even though the listeners are set.
        if (!isEtid)
            return;
        switch (v.getId()) {
            case R.id.act_edit_current_customer_name_ll:
                //姓名
                if (nameStr == null || nameStr.equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("flag", 0);
                    Intent intent = new Intent(EditCurrentCustomerActivity.this, EditCurrentNameAddressActivity.class);
                    intent.putExtra("edit", bundle);
                    startActivity(intent);
                }
                break;
            case R.id.act_edit_current_customer_birthday_ll:
                //生日
                selectDate();

                break;
            case R.id.act_edit_current_customer_address_ll:
                //地址
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 1);
                bundle.putString("provinceName", provinceName);
                bundle.putString("cityName", cityName);
                bundle.putString("areaName", areaName);
                bundle.putString("provinceId", customerBasicInfoData.getProvinceCode());
                bundle.putString("cityId", customerBasicInfoData.getCityCode());
                bundle.putString("areaId", customerBasicInfoData.getAreaCode());
                bundle.putString("address", address);
                bundle.putString("detailedaddress", detailedaddress);
                Intent intent = new Intent(EditCurrentCustomerActivity.this, EditCurrentNameAddressActivity.class);
                intent.putExtra("edit", bundle);
                startActivity(intent);
                break;
            case R.id.act_edit_current_customer_save_tv:
                //保存
                if (nameStr == null || nameStr.equals("")) {
                    CommomDialog commomDialog = new CommomDialog(EditCurrentCustomerActivity.this);
                } else {
                    save();
                }
                break;
        }
    }


    /**
     * The request values come from customerBasicInfoData, not from the text views, which is why
     * every edit path writes into that object.
     */
    private void save() {
        String httpUrl = "http://www.api-host.example/timer/system/custInf/saveCustomerInfo";
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid);
        // The seven location fields are sent only together, and only when a non-empty province
        // code exists; otherwise the body leaves all of them out.
        if (customerBasicInfoData.getProvinceCode() != null && !customerBasicInfoData.getProvinceCode().equals("")) {
            map.put("areaCode", customerBasicInfoData.getAreaCode());
            map.put("areaName", customerBasicInfoData.getAreaName());
            map.put("cityCode", customerBasicInfoData.getCityCode());
            map.put("cityName", customerBasicInfoData.getCityName());
            map.put("provinceCode", customerBasicInfoData.getProvinceCode());
            map.put("provinceName", customerBasicInfoData.getProvinceName());
            map.put("streetName", customerBasicInfoData.getAddress());
        }
        // An empty birthday is left out of the body rather than sent blank.
        if (!customerBasicInfoData.getBirthday().equals("")) {
            map.put("birthday", customerBasicInfoData.getBirthday());
        }
        map.put("name", customerBasicInfoData.getName());
        map.put("joinFrom", "02");

        new EasyRequestUtil<ResponseNodata>().requestBodyData(httpUrl, map, new OnSuccessCallback<ResponseNodata>() {
            @Override
            public void success(ResponseNodata o) {
                // On success, the new name and the result flag 3 are written to static fields of
                // other activities before the result screen opens. finish() then removes this
                // screen so Back does not return to it.
                if (o.getCode() == 0) {
                    CurrentCustomerActivity.CurrentCustomerNmae = customerBasicInfoData.getName();
                    ShoppingResultActivity.SHOPPINGRESULTFLAG = 3;
                    Intent intent = new Intent(EditCurrentCustomerActivity.this, ShoppingResultActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtil.showLongStrToast(EditCurrentCustomerActivity.this, o.getMsg());
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                ToastUtil.showShortServerToast(EditCurrentCustomerActivity.this);
            }
        });
    }

    /**
     * Opens a date popup anchored at the bottom. The chosen date is written both to the birthday
     * view and to customerBasicInfoData, so a later save sends it.
     */
    private void selectDate() {
        final String[] birthdayParts = new String[10];
        final ChangeDatePopwindow mChangeBirthDialog = new ChangeDatePopwindow(EditCurrentCustomerActivity.this);
        mChangeBirthDialog.showAtLocation(mBirthdayTv, Gravity.BOTTOM, 0, 0);
        mChangeBirthDialog.setBirthdayListener(new ChangeDatePopwindow.OnBirthListener() {
            @Override
            public void onClick(String year, String month, String day) {
                // Each part loses its last character before the parts are joined with hyphens: for
                // example, "1990x", "5x" and "3x" become "1990-5-3".
                year = year.substring(0, year.length() - 1);
                month = month.substring(0, month.length() - 1);
                day = day.substring(0, day.length() - 1);
                // The array is final, which lets the anonymous listener store its result in it.
                birthdayParts[1] = year + "-" + month + "-" + day;
                mBirthdayTv.setText(birthdayParts[1]);
                customerBasicInfoData.setBirthday(birthdayParts[1]);
            }
        });

        mChangeBirthDialog.setOutsideTouchable(true);
        mChangeBirthDialog.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch outside the popup dismisses it only when the popup is not focusable, and
                // returning true consumes that touch; every other touch passes through.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    if (!mChangeBirthDialog.isFocusable()) {
                        mChangeBirthDialog.dismiss();//这里写明消失条件
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting the static flag back to false makes the next launch read-only unless a caller
        // sets it again.
        isEtid = false;
    }

    /**
     * Runs on the main thread, so views can be updated directly. EDITNAME updates only the name.
     * EDITADDRESS copies the names, the codes and the street part into both the fields and the
     * model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getCode() == AppConstant.EDITNAME) {
            nameStr = messageEvent.getCustomerBasicInfoData().getName();
            customerBasicInfoData.setName(nameStr);
            mNameTv.setText(nameStr);
        } else if (messageEvent.getCode() == AppConstant.EDITADDRESS) {
            address = messageEvent.getCustomerBasicInfoData().getProvinceName() + messageEvent.getCustomerBasicInfoData().getCityName() + messageEvent.getCustomerBasicInfoData().getAreaName();
            detailedaddress = messageEvent.getCustomerBasicInfoData().getAddress();
            provinceName = messageEvent.getCustomerBasicInfoData().getProvinceName();
            cityName = messageEvent.getCustomerBasicInfoData().getCityName();
            areaName = messageEvent.getCustomerBasicInfoData().getAreaName();
            mAddressTv.setText(address + detailedaddress);
            // The codes go only into the model, because only save and the address editor's bundle
            // read them.
            customerBasicInfoData.setCityCode(messageEvent.getCustomerBasicInfoData().getCityCode());
            customerBasicInfoData.setAreaCode(messageEvent.getCustomerBasicInfoData().getAreaCode());
            customerBasicInfoData.setProvinceCode(messageEvent.getCustomerBasicInfoData().getProvinceCode());
            customerBasicInfoData.setProvinceName(provinceName);
            customerBasicInfoData.setCityName(cityName);
            customerBasicInfoData.setAreaName(areaName);
            customerBasicInfoData.setAddress(detailedaddress);
        }
    }
}
