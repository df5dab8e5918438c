/*
 * Lets the user edit either a customer's name or address, chosen by the flag in the intent's
 * "edit" bundle, and reports the result by posting a MessageEvent on the default EventBus before
 * closing. initData reads the flag, shows one of the two input sections, preloads address values
 * in address mode, then wires the click listeners. The address picker and the submit handler share
 * the province, city and area fields, so whatever the picker last chose is what setChange sends.
 * No activity result is set; subscribers to the event receive the edited data.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.CustomerBasicInfoData;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.customview.AddressPickTask;
import com.zalnomex.xmind.customview.EditTextWithDel;
import com.zalnomex.xmind.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * @ClassName: EditCurrentNameAddressActivity
 * @Description: 当前(current)客户姓名和地址修改
 */
public class EditCurrentNameAddressActivity extends BaseActivity {
    /**
     * Each ID here must match an assignment in EditCurrentNameAddressActivity$$ViewBinder, which
     * fills these fields.
     */
    @BindView(R.id.act_edit_name_back_iv)
    ImageView mBackIv;
    @BindView(R.id.act_edit_name_submit_tv)
    TextView mSubmitTv;
    @BindView(R.id.act_edit_name_name_et)
    EditTextWithDel mNameEt;
    @BindView(R.id.act_edit_name_title_tv)
    TextView mTitleTv;
    @BindView(R.id.act_edit_name_address_tv)
    TextView mAddressTv;


    @BindView(R.id.act_edit_name_name_ll)
    LinearLayout mNameLl;
    @BindView(R.id.act_edit_name_address_ll)
    LinearLayout mAddressLl;
    @BindView(R.id.act_edit_name_detailed_address_et)
    EditText mDetailedAddressEt;
    @BindView(R.id.act_edit_address_ll)
    LinearLayout mAddressRootLl;

    /**
     * 标志位: 0 更名   1更地址
     */
    public int flag=0;
    public String mAddress = "";//基本信息的地址
    public String mDetailedAddress = "";//详细地址
    private String provinceId = "";//省份ID
    private String cityId = "";//市ID;
    private String areaId = "";//区ID
    /**
     * These defaults serve as the picker's starting selection only until address mode overwrites
     * them from the intent.
     */
    private String provinceName = "浙江";//省份名称
    private String cityName = "宁波";//市名称
    private String areaName = "鄞州";//区名称

    @Override
    public int getLayoutId() {
        return R.layout.act_edit_name;
    }

    @Override
    public boolean haveEventBus() {
        return true;
    }

    @Override
    public void initData() {


        // Any flag other than 0 is treated as address mode by the branches below, not just 1.
        flag = getIntent().getBundleExtra("edit").getInt("flag");
        if (flag==0){
            //flag==0是编辑姓名
            mAddressRootLl.setVisibility(View.GONE);
            mNameLl.setVisibility(View.VISIBLE);
            mTitleTv.setText("基本信息");
        }else {
            //flag==1是编辑地址
            mAddressRootLl.setVisibility(View.VISIBLE);
            mNameLl.setVisibility(View.GONE);
            // Every address value is read from the bundle, so a missing key replaces the default
            // above with null.
            mAddress = getIntent().getBundleExtra("edit").getString("address");
            provinceName = getIntent().getBundleExtra("edit").getString("provinceName");
            cityName = getIntent().getBundleExtra("edit").getString("cityName");
            areaName = getIntent().getBundleExtra("edit").getString("areaName");
            mDetailedAddress = getIntent().getBundleExtra("edit").getString("detailedaddress");
            provinceId = getIntent().getBundleExtra("edit").getString("provinceId");
            cityId = getIntent().getBundleExtra("edit").getString("cityId");
            areaId = getIntent().getBundleExtra("edit").getString("areaId");
            mTitleTv.setText("地址");
            // An empty address shows a placeholder prompt and leaves the detail field untouched;
            // otherwise both the region text and the detail are prefilled.
            if (mAddress.equals("")){
                mAddressTv.setText("所在地区");
            }else {
                mAddressTv.setText(mAddress);
                mDetailedAddressEt.setText(mDetailedAddress);
            }

        }
        initListener();

    }

    private void initListener() {
        mAddressLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddressPicker();
            }
        });
        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSubmitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag==0){
                    // Name mode rejects a name that is empty after trimming, e.g. "   ", with a
                    // toast and keeps the screen open.
                    if (mNameEt.getText().toString().trim().length() <= 0) {
                        ToastUtil.showShortToast(EditCurrentNameAddressActivity.this, "请输入用户姓名");
                        return;
                    }
                }else {
                    // The detail text is captured before validation so setChange sends what the
                    // field holds at submit time; it may be empty.
                    mDetailedAddress = mDetailedAddressEt.getText().toString();
                    // Address mode requires only the region text, which comes from the intent or
                    // the picker.
                    if (mAddress.toString().trim().length()<=0){
                        ToastUtil.showShortToast(EditCurrentNameAddressActivity.this, "请输入地址");
                        return;
                    }
                }
                if (flag==0){
                    setChange(AppConstant.EDITNAME);
                }else {
                    setChange(AppConstant.EDITADDRESS);
                }
                // The activity closes only after the event is posted; the early returns above keep
                // it open.
                finish();
            }
        });
    }

    /**
     * Builds a CustomerBasicInfoData holding only the fields for the current mode and posts it
     * tagged with the given code, EDITNAME or EDITADDRESS, so subscribers know which field
     * changed.
     */
    private void setChange(int code) {
        //发布消息
        MessageEvent event = new MessageEvent();
        CustomerBasicInfoData customerBasicInfoData = new CustomerBasicInfoData();
        if (flag == 0) {
            //修改姓名
            customerBasicInfoData.setName(mNameEt.getText().toString().trim());
        } else {
            //修改地址
            customerBasicInfoData.setCityCode(cityId);
            // The address payload carries the stored IDs and names as last set by the intent or
            // picker, plus the detail read at submit.
            customerBasicInfoData.setAreaCode(areaId);
            customerBasicInfoData.setProvinceCode(provinceId);
            customerBasicInfoData.setProvinceName(provinceName);
            customerBasicInfoData.setCityName(cityName);
            customerBasicInfoData.setAreaName(areaName);
            customerBasicInfoData.setAddress(mDetailedAddress);

        }
        event.setCode(code);
        event.setCustomerBasicInfoData(customerBasicInfoData);
        EventBus.getDefault().post(event);
    }

    /**
     *  选择地址
     *  第三级可能为 null
     */
    public void onAddressPicker() {
        // Shows a province, city and county picker; the callback writes the selection into the
        // shared fields that setChange later sends.
        AddressPickTask task = new AddressPickTask(this);
        task.setHideProvince(false);
        task.setHideCounty(false);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                ToastUtil.showShortToast(EditCurrentNameAddressActivity.this, "数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // With no county, only province and city are updated, the area ID and name keep
                // their earlier values, and the display text joins just two names.
                if (county == null) {
                    provinceId = province.getAreaId();
                    provinceName = province.getAreaName();
                    cityName = city.getAreaName();
                    cityId = city.getAreaId();
                    mAddress = province.getAreaName() + city.getAreaName();
                } else {
                    provinceId = province.getAreaId();
                    provinceName = province.getAreaName();
                    cityName = city.getAreaName();
                    cityId = city.getAreaId();
                    areaId = county.getAreaId();
                    areaName = county.getAreaName();
                    // Names are joined with no separator, e.g. 浙江 + 宁波 + 鄞州 gives 浙江宁波鄞州.
                    mAddress = province.getAreaName() + city.getAreaName() + county.getAreaName();
                }
                // Only the display and fields change here; nothing is posted until submit.
                mAddressTv.setText(mAddress);


            }
        });

        // The current names preselect the picker; if the province name is null or empty, for
        // instance because the intent lacked it, the fixed defaults are used instead.
        if (provinceName != null && !provinceName.equals("")) {
            task.execute(provinceName, cityName, areaName);
        } else {
            task.execute("浙江", "宁波", "鄞州");

        }
    }

}
