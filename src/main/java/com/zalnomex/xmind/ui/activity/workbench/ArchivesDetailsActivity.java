/*
 * Shows one customer's archive header and opens related screens from it. The header holds the name
 * with a masked phone number and an avatar. initData reads the id, name, phone and seePath extras
 * from the launching Intent into fields and fills the header. onViewClicked forwards those same
 * fields to whichever screen the clicked view leads to, or opens the dialer. The shared fields are
 * set only in initData, so the click handling relies on initData having run first.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.CustomerBasicInfoData;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.utils.ImageUrlUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class ArchivesDetailsActivity  extends BaseActivity {
    @BindView(R.id.act_title)
    MyTitleView actTitle;
    /**
     * These customer values are copied from the launch Intent in initData. Any of them is null if
     * the matching extra was not supplied.
     */
    private String id;
    private String name;
    private String phone;
    private String seePath;
    @BindView(R.id.activity_my_customer_archives_account_cardview)
    CardView mAccountCardview;
    @BindView(R.id.activity_my_customer_archives_consultation_cardview)
    CardView mConsultationCardview;
    @BindView(R.id.activity_my_customer_archives_nursing_cardview)
    CardView mNursingCardview;
    @BindView(R.id.activity_my_customer_customer_archives_treatment_cardview)
    CardView mTreatmentCardview;
    @BindView(R.id.activity_my_customer_archives_returnvisit_cardview)
    CardView mReturnvisitCardview;
    @BindView(R.id.activity_archives_details_name_tv)
    TextView mNameTv;
    @BindView(R.id.activity_archives_details_more_ll)
    LinearLayout mMoreLl;
    @BindView(R.id.activity_archives_details_phone_iv)
    ImageView mPhoneIv;
    @BindView(R.id.activity_archives_details_img_iv)
    CircleImageView mImgIv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_archives_details;
    }

    @Override
    public boolean haveEventBus() {
        return false;
    }

    /**
     * The masked form of phone. It is shown in the header and is also sent as part of the name
     * extra to the consultation and return-visit screens.
     */
    private String phoneString;
    @Override
    public void initData() {
        actTitle.setTitle("档案详情");
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        phone =  getIntent().getStringExtra("phone");
        seePath = getIntent().getStringExtra("seePath");
        // Masks the middle four digits of an 11-digit run, for example "12345678901" becomes
        // "123****8901". A string with no run of 11 digits passes through unchanged. phone must be
        // non-null here because replaceAll is called on it directly.
        phoneString = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        // Two spaces separate the name from the masked number. A missing name shows up as the text
        // "null" through string concatenation.
        mNameTv.setText(name  + "  " + phoneString);

        // seePath is passed unchanged to the image helper, which loads it into the round avatar
        // view.
        ImageUrlUtil.intoImage(this,mImgIv,seePath);
    }


    @OnClick({R.id.activity_archives_details_more_ll, R.id.activity_archives_details_phone_iv, R.id.activity_my_customer_archives_account_cardview, R.id.activity_my_customer_archives_consultation_cardview, R.id.activity_my_customer_archives_nursing_cardview, R.id.activity_my_customer_customer_archives_treatment_cardview, R.id.activity_my_customer_archives_returnvisit_cardview})
    public void onViewClicked(View view) {
        // Each case matches one of the seven ids the binder wires to this method. Any other id
        // falls through and does nothing.
        switch (view.getId()) {
            case R.id.activity_my_customer_archives_account_cardview:
                // The account, nursing and treatment screens get the raw phone and the plain name
                // as separate extras. The consultation and return-visit screens instead get the
                // name and the masked phone joined by one space in the single name extra.
                Intent customerArchivesAccountIntent = new Intent(this, CustomerArchivesAccountActivity.class);
                customerArchivesAccountIntent.putExtra("id", id);
                customerArchivesAccountIntent.putExtra("phone", phone);
                customerArchivesAccountIntent.putExtra("name", name);
                customerArchivesAccountIntent.putExtra("seePath", seePath);
                startActivity(customerArchivesAccountIntent);
                break;
            case R.id.activity_my_customer_archives_consultation_cardview:
                Intent consultationIntent = new Intent(mContext, NewConsultationActivity.class);
                consultationIntent.putExtra("id", id);
                consultationIntent.putExtra("name", name  + " " + phoneString);
                consultationIntent.putExtra("seePath", seePath);
                startActivity(consultationIntent);
                break;
            case R.id.activity_my_customer_archives_nursing_cardview:
                Intent nursingIntent = new Intent(mContext, CustomerArchivesNursingActivity.class);
                nursingIntent.putExtra("id", id);
                nursingIntent.putExtra("name", name);
                nursingIntent.putExtra("phone", phone);
                nursingIntent.putExtra("seePath", seePath);
                startActivity(nursingIntent);
                break;
            case R.id.activity_my_customer_customer_archives_treatment_cardview:
                Intent treatmentIntent = new Intent(mContext, TreatmentListActivity.class);
                treatmentIntent.putExtra("id", id);
                treatmentIntent.putExtra("name", name);
                treatmentIntent.putExtra("seePath", seePath);
                treatmentIntent.putExtra("phone", phone);
                startActivity(treatmentIntent);
                break;
            case R.id.activity_my_customer_archives_returnvisit_cardview:
                Intent returnvisitIntent = new Intent(mContext, CustomerArchivesReturnvisitActivity.class);
                returnvisitIntent.putExtra("id", this.id);
                returnvisitIntent.putExtra("name", name  + " " + phoneString);
                returnvisitIntent.putExtra("seePath", seePath);
                startActivity(returnvisitIntent);
                break;
            case R.id.activity_archives_details_more_ll:

                // Only the uuid is filled in before the object is wrapped in a Bundle under the
                // same key. The static isEtid flag is set to false before the edit screen starts;
                // because it is static, it is shared by every instance of that screen.
                CustomerBasicInfoData customerBasicInfoData = new CustomerBasicInfoData();
                customerBasicInfoData.setUuid(id);
                EditCurrentCustomerActivity.isEtid = false;
                Bundle bundle = new Bundle();
                bundle.putSerializable("CustomerBasicInfoData", customerBasicInfoData);
                Intent intent = new Intent(this, EditCurrentCustomerActivity.class);
                intent.putExtra("CustomerBasicInfoData", bundle);
                startActivity(intent);
                break;
            case R.id.activity_archives_details_phone_iv:
                // Passes the unmasked number, so the dialer receives every digit.
                diallPhone(phone);
                break;
        }
    }

    /**
     * @param phone 这个是你要拨打才电话
     */
    public void diallPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in. The user still places the
        // call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }
}
