/*
 * Shows a full-width action sheet for one customer and turns each tapped action into a screen
 * change or a check-out request. The constructors inflate and wire the views and build the Dialog
 * without showing it, so the caller must call showDialog. Before each navigation, onClick writes
 * the customer id, name and image path into static fields of CurrentCustomerActivity and
 * ShoppingActivity, and the opened screens read that shared state. The leave action calls the
 * server through getCustcheckout, and only a successful reply removes the cached entry, broadcasts
 * a check-out event and closes the sheet.
 */
package com.zalnomex.xmind.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.beans.CustomerBasicInfoData;
import com.zalnomex.xmind.beans.ResponseNoModel;
import com.zalnomex.xmind.beans.message.MessageEvent;
import com.zalnomex.xmind.ui.activity.workbench.ConsultationActivity;
import com.zalnomex.xmind.ui.activity.workbench.CurrentCustomerActivity;
import com.zalnomex.xmind.ui.activity.workbench.EditCurrentCustomerActivity;
import com.zalnomex.xmind.ui.activity.workbench.MatchingPlatformActivity;
import com.zalnomex.xmind.ui.activity.workbench.SelectionOfHeadNursesActivity;
import com.zalnomex.xmind.ui.activity.workbench.ShoppingActivity;
import com.zalnomex.xmind.ui.activity.workbench.ShoppingCartActivity;
import com.zalnomex.xmind.ui.activity.workbench.ShoppingTageActivity;
import com.zalnomex.xmind.utils.ACache;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ImageUrlUtil;
import com.zalnomex.xmind.utils.SDUIUtil;
import com.zalnomex.xmind.utils.SpUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CustomerDialog  implements View.OnClickListener{
    private Context mContext;
    private Dialog dialog;
    private View contentView;
    private LayoutInflater mInflater;
    private CircleImageView circleImageView;
    private LinearLayout closeLl;
    private TextView leaveTv;
    private TextView shoppingtTv;
    private TextView cureTv;
    private TextView zcureTv;
    private TextView consultationTv;
    private TextView nameTv;
    private TextView editTv;

    private ACache mCache;
    private String UId="";
    private String name="";
    private CustomerBasicInfoData mCustomerBasicInfoData;

    /**
     * This constructor leaves UId and name empty and mCache and mCustomerBasicInfoData null, so
     * the actions that read them need the five-argument constructor.
     */
    public CustomerDialog(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        contentView = mInflater.inflate(R.layout.dialog_customer_layout,null);
        findViewById();
        initView();
    }

    public CustomerDialog(Context context,String name,String icon,String tUId,CustomerBasicInfoData mCustomerBasicInfoData) {
        this.mContext = context;
        this.UId=tUId;
        this.name=name;
        this.mCustomerBasicInfoData=mCustomerBasicInfoData;
        mInflater = LayoutInflater.from(context);
        contentView = mInflater.inflate(R.layout.dialog_customer_layout,null);
        // mCache is set only here, and getCustcheckout relies on it after a successful check-out.
        mCache= ACache.get(context);
        findViewById();
        initView();
        // The avatar and name are filled after the dialog is built; they update views already
        // attached to it.
        ImageUrlUtil.intoImage(context,circleImageView,icon);
        nameTv.setText(name);
    }
    private void findViewById(){
        circleImageView=contentView.findViewById(R.id.dialog_customer_layout_img_head);
        closeLl=contentView.findViewById(R.id.dialog_customer_layoutt_more_ll);
        leaveTv=contentView.findViewById(R.id.dialog_customer_layout_leave_tv);
        shoppingtTv=contentView.findViewById(R.id.dialog_customer_layout_shopping_tv);
        cureTv=contentView.findViewById(R.id.dialog_customer_layout_cure_tv);
        zcureTv=contentView.findViewById(R.id.dialog_customer_layout_zcure_tv);
        consultationTv=contentView.findViewById(R.id.dialog_customer_layout_consultation_tv);
        nameTv=contentView.findViewById(R.id.dialog_customer_layout_name_tv);
        editTv=contentView.findViewById(R.id.dialog_customer_layout_edit_tv);
        // The class itself is the listener for all seven views, and onClick tells them apart by
        // view id.
        closeLl.setOnClickListener(this);
        leaveTv.setOnClickListener(this);
        shoppingtTv.setOnClickListener(this);
        cureTv.setOnClickListener(this);
        zcureTv.setOnClickListener(this);
        consultationTv.setOnClickListener(this);
        editTv.setOnClickListener(this);

        // A missing assignType value counts as 1, so by default the cure entry shows and zcure is
        // hidden; any other value swaps them, and exactly one of the two is ever visible.
        if (SpUtil.getInstance(mContext).getIntValue("assignType",1)==1){
            zcureTv.setVisibility(View.GONE);
            cureTv.setVisibility(View.VISIBLE);
        }else {
            zcureTv.setVisibility(View.VISIBLE);
            cureTv.setVisibility(View.GONE);
        }
    }

    private void initView() {
        initDialog();
    }

    private  void initDialog(){
        dialog = new Dialog(mContext, R.style.MyDialog);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.menushow);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // The window width is set to the full screen width from SDUIUtil, while gravity keeps the
        // sheet vertically centered.
        lp.width= SDUIUtil.getScreenWidth(mContext);
        dialogWindow.setAttributes(lp);
    }

    /**
     * Not called by either constructor, so the sheet stays hidden until the caller invokes this.
     */
    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dissDailog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Consultation marks the shared customer state with IsCurrentCustomerConsultation=1,
            // which the shopping case resets to 0, so the later screens can tell the two entry
            // paths apart.
            case R.id.dialog_customer_layout_consultation_tv:
                dissDailog();
                CurrentCustomerActivity.CurrentCustomerId=UId;
                CurrentCustomerActivity.CurrentCustomerNmae=name;
                // This call needs a non-null mCustomerBasicInfoData, which only the five-argument
                // constructor supplies.
                CurrentCustomerActivity.CurrentCustomerImgUrl=mCustomerBasicInfoData.getSeePath();
                CurrentCustomerActivity.IsCurrentCustomerConsultation=1;
                ShoppingActivity.CurrentCustomerId=UId;
                Intent intent = new Intent(mContext, ConsultationActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.dialog_customer_layout_cure_tv:
                dissDailog();
                CurrentCustomerActivity.CurrentCustomerId=UId;
                CurrentCustomerActivity.CurrentCustomerNmae=name;
                Bundle bundles = new Bundle();
                // The customer object is wrapped in a Bundle, and that Bundle is then put under
                // the same key, so the receiving screen has to read the bundle extra first and
                // then the serializable value inside it.
                bundles.putSerializable("CustomerBasicInfoData",mCustomerBasicInfoData);
                Intent intent1 = new Intent(mContext, MatchingPlatformActivity.class);
                intent1.putExtra("CustomerBasicInfoData",bundles);
                mContext.startActivity(intent1);
                break;
            case R.id.dialog_customer_layout_edit_tv:
                dissDailog();
                // The static isEtid flag is set before launch so that EditCurrentCustomerActivity
                // can find it when it starts.
                EditCurrentCustomerActivity.isEtid=true;
                CurrentCustomerActivity.CurrentCustomerId=UId;
                CurrentCustomerActivity.CurrentCustomerNmae=name;
                Bundle bundle = new Bundle();
                bundle.putSerializable("CustomerBasicInfoData",mCustomerBasicInfoData);
                Intent intent2 = new Intent(mContext, EditCurrentCustomerActivity.class);
                intent2.putExtra("CustomerBasicInfoData",bundle);
                mContext.startActivity(intent2);
                break;
            // The leave case does not dismiss the sheet up front; it closes only when
            // getCustcheckout gets a success code, so a failed request leaves it open.
            case R.id.dialog_customer_layout_leave_tv:
                // If the customer has an unpaid order, a confirmation dialog stands between the
                // tap and the request, and check-out runs only from its submit callback.
                if (mCustomerBasicInfoData.isHasOrderUnpaid()){
                    TipsCommomDialog tipsCommomDialog=new TipsCommomDialog(mContext,"该用户有未支付订单，确认离店？","确定","取消");
                    tipsCommomDialog.setTipsCommomDialogListener(new TipsCommomDialog.TipsCommomDialogListener() {
                        @Override
                        public void submit() {
                            getCustcheckout(UId);
                        }

                        @Override
                        public void cancel() {
                            // The cancel callback only closes the confirmation dialog; the
                            // customer sheet stays open.
                            tipsCommomDialog.dissDailog();
                        }
                    });
                }else {
                    getCustcheckout(UId);
                }

                break;
            case R.id.dialog_customer_layout_shopping_tv:
                dissDailog();
                CurrentCustomerActivity.IsCurrentCustomerConsultation=0;
                // The fixed button label is stored statically for ShoppingCartActivity before the
                // shopping screen opens.
                ShoppingCartActivity.ShoppingCarName="立即下单";
                CurrentCustomerActivity.CurrentCustomerId=UId;
                CurrentCustomerActivity.CurrentCustomerNmae=name;
                CurrentCustomerActivity.CurrentCustomerImgUrl=mCustomerBasicInfoData.getSeePath();
                ShoppingActivity.CurrentCustomerId=UId;
                Intent intent3 = new Intent(mContext, ShoppingTageActivity.class);
                mContext.startActivity(intent3);
                break;
            case R.id.dialog_customer_layout_zcure_tv:
                dissDailog();
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("CustomerBasicInfoData",mCustomerBasicInfoData);
                CurrentCustomerActivity.CurrentCustomerId=UId;
                CurrentCustomerActivity.CurrentCustomerNmae=name;
                Intent intent1zc = new Intent(mContext, SelectionOfHeadNursesActivity.class);
                intent1zc.putExtra("CustomerBasicInfoData",bundle1);
                mContext.startActivity(intent1zc);
                break;
            // The close area only dismisses and changes no shared customer state.
            case R.id.dialog_customer_layoutt_more_ll:
                dissDailog();
                break;
        }
    }

    /**
     * The endpoint path ends in the stored storeuuid (default "0") and the customer id, so
     * storeuuid "S1" with id "42" ends the path in /S1/42; the body carries a fixed time value of
     * "1".
     */
    private void getCustcheckout(String tUId){
        String  Url= "http://www.service.example/timer/system/custAssign/custCheckOut/"+ SpUtil.getInstance(mContext).getSpString("storeuuid", "0")+"/"+tUId;
        Map<String, Object> param = new HashMap<>();
        param.put("time","1");
        new EasyRequestUtil<ResponseNoModel>().requestData(Url, param, new OnSuccessCallback<ResponseNoModel>() {
            @Override
            public void success(ResponseNoModel mResponseNoModel) {
                // Only code 0 counts as success; any other code does nothing at all, with no
                // message and no dismissal.
                if (mResponseNoModel.getCode()==0){
                    // The cache key is the UId field rather than the tUId parameter; both callers
                    // pass UId, so the two are the same value.
                    mCache.remove(UId);
                    MessageEvent messageEvent = new MessageEvent();
                    messageEvent.setCode(AppConstant.CUSTCHECKOUT);
                    // Subscribers registered for AppConstant.CUSTCHECKOUT are told that the
                    // customer has left and can refresh their own state.
                    EventBus.getDefault().post(messageEvent);
                    dissDailog();
                }
            }
        }, new OnErrorCallback() {
            @Override
            public void error(Exception e) {
                // On a transport or parse error, the exception message is shown as a long toast
                // and the sheet stays open.
                ToastUtil.showLongStrToast(mContext, e.getMessage());
            }
        });
    }

}
