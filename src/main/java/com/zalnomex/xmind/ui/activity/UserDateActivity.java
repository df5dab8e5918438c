/*
 * Shows the signed-in user's profile screen: avatar, name, role and store name read from saved
 * preferences, plus entries for switching store, customer service, help, feedback and logging out.
 * initData loads the stored user bean, fills the views, decides whether store switching is offered
 * and then wires clicks through initListener. onClick routes each clicked view by its id. Logout
 * asks the server to revoke the token and, only on a zero result code, clears local state and
 * returns to the login screen.
 */
package com.zalnomex.xmind.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.MyApplication;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.beans.AccessTokenModel;
import com.zalnomex.xmind.beans.LoginModelBean;
import com.zalnomex.xmind.manager.AppManager;
import com.zalnomex.xmind.ui.activity.workbench.ContactCustomerServiceActivity;
import com.zalnomex.xmind.utils.EasyRequestUtil;
import com.zalnomex.xmind.utils.ImageUrlUtil;
import com.zalnomex.xmind.utils.SpUtil;
import com.zalnomex.xmind.utils.ToastUtil;
import com.zalnomex.xmind.utils.jpush.JPushUtil;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

public class UserDateActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Loaded in initData and read again by outLogin for its uuid, so initData must run before a
     * logout.
     */
    private LoginModelBean dataBean;


    @BindView(R.id.act_user_date_back_iv)
    ImageView mBackIv;

    @BindView(R.id.act_user_date_img_head)
    CircleImageView mHeadIv;
    @BindView(R.id.act_user_date_position_tv)
    TextView mPositionTv;
    @BindView(R.id.act_user_date_shop_tv)
    TextView mShopTv;
    @BindView(R.id.act_user_date_logout_tv)
    TextView mLogoutTv;
    @BindView(R.id.act_user_date_name_tv)
    TextView mNameTv;
    @BindView(R.id.act_user_date_store_tv)
    TextView mStoreTv;
    @BindView(R.id.act_user_date_contact_tv)
    TextView mContactTv;
    @BindView(R.id.act_user_date_help_tv)
    TextView actUserDateHelpTv;
    @BindView(R.id.act_user_date_feedback_tv)
    TextView actUserDateFeedbackTv;


    @Override
    public int getLayoutId() {
        return R.layout.act_user_date;
    }

    @Override
    public void initData() {


        // User details come from local preferences, not from a network call, so the screen shows
        // whatever was last saved there.
        dataBean = SpUtil.getInstance(this).getUserInfo();
        ImageUrlUtil.intoImage(this, mHeadIv, dataBean.getSeePath());
        // The store name is read separately under the key storename, falling back to an empty
        // string when nothing is saved.
        mShopTv.setText(SpUtil.getInstance(this).getSpString("storename", ""));

        mPositionTv.setText(dataBean.getRoleName2());
        mNameTv.setText(dataBean.getName());

        // The switch-store entry shows only for more than one store: with two stores it is
        // VISIBLE, with one or none it is GONE and cannot be tapped.
        if (dataBean.getStoreList().size() > 1) {
            mStoreTv.setVisibility(View.VISIBLE);
        } else {
            mStoreTv.setVisibility(View.GONE);
        }


        // Listeners are attached after the views are filled; every view handled in onClick is
        // registered here.
        initListener();

    }


    public void initListener() {
        mBackIv.setOnClickListener(this);
        mLogoutTv.setOnClickListener(this);
        mStoreTv.setOnClickListener(this);
        mContactTv.setOnClickListener(this);
        actUserDateHelpTv.setOnClickListener(this);
        actUserDateFeedbackTv.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {


        // Each case matches one view registered in initListener; any other id falls through with
        // no effect.
        switch (view.getId()) {
            case R.id.act_user_date_back_iv:
                finish();
                break;
            case R.id.act_user_date_logout_tv:
                outLogin();
                break;
            case R.id.act_user_date_store_tv:

                Intent intent = new Intent(UserDateActivity.this, ChooseShopActivity.class);
                // isStart is passed as true to ChooseShopActivity, and this screen stays open
                // beneath it.
                intent.putExtra("isStart", true);
                startActivity(intent);
                break;

            case R.id.act_user_date_contact_tv:
                startActivity(new Intent(UserDateActivity.this, ContactCustomerServiceActivity.class));
                break;

            case R.id.act_user_date_help_tv:
                startActivity(new Intent(UserDateActivity.this, HelpCenterActivity.class));
                break;

            case R.id.act_user_date_feedback_tv:
                startActivity(new Intent(UserDateActivity.this, FeedbackActivity.class));
                break;

        }
    }

    //退出登录
    private void outLogin() {

        new HashMap<>();
        String url = "http://auth.example/timer/auth-server/oauth/revoke_token";
        // Sends a GET to the revocation URL; the outcome decides whether the user is logged out.
        new EasyRequestUtil<AccessTokenModel>()
                .requestGETData(url, new OnSuccessCallback<AccessTokenModel>() {
                    @Override
                    public void success(AccessTokenModel model) {

                        // Only code 0 counts as success; any other code leaves all local data in
                        // place and shows the server's message instead.
                        if (model.getCode() == 0) {

                            //解绑极光服务并且删除数据
                            JPushUtil.registeroutLoginJpush(UserDateActivity.this);

                            // Preferences are cleared before the flag is written, so the value
                            // saved on the next line survives the clear.
                            SpUtil.getInstance(UserDateActivity.this).clear(MyApplication.getInstance());
                            SpUtil.getInstance(UserDateActivity.this).saveSpString("yes", "no");

                            // Other activities are finished through AppManager with this one
                            // passed in, then the login screen starts and this activity finishes
                            // itself.
                            AppManager.getAppManager().finishotherActivity(UserDateActivity.this);

                            // The cache entry keyed by the user's uuid is removed; this uses the
                            // dataBean loaded in initData.
                            mCache.remove(dataBean.getUuid());

                            startActivity(new Intent(UserDateActivity.this, LoginActivity.class));
                            finish();

                        } else {
                            ToastUtil.showLongStrToast(UserDateActivity.this, model.getMsg());
                        }
                    }
                }, new OnErrorCallback() {
                    @Override
                    public void error(Exception ex) {
                        // A failed request shows a generic server toast and leaves the user logged
                        // in.
                        ToastUtil.showShortServerToast(UserDateActivity.this);
                    }
                });
    }

    @Override
    public boolean haveEventBus() {
        return false;
    }

}
