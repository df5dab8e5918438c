/*
 * Shows a result page after various save, submit or order actions and routes the user onward. The
 * public static SHOPPINGRESULTFLAG, read in initData, picks the title, the message texts and which
 * of the back icon, explanatory text and second button are visible. onClick and the back key read
 * the same flag again to decide which pages AppManager closes and which page opens next. Because
 * the flag is static, the value it holds at click time decides the routing, not the value it had
 * when the page was created.
 */
package com.zalnomex.xmind.ui.activity.workbench;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.base.BaseActivity;
import com.zalnomex.xmind.manager.AppManager;
import com.zalnomex.xmind.ui.activity.MainActivity;

public class ShoppingResultActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Shared across all instances and never reset here, so a launch that does not assign it reuses
     * the last value; values outside 1 to 14 match no case in initData and leave the layout as
     * inflated.
     */
    public static int SHOPPINGRESULTFLAG = 1;
    @BindView(R.id.act_shopping_result_title)
    TextView mTitle;
    @BindView(R.id.act_shopping_result_back_iv)
    ImageView mBackIv;
    @BindView(R.id.act_shopping_result_name_tv)
    TextView mNameTv;
    @BindView(R.id.act_shopping_result_text_tv)
    TextView mTextTv;
    @BindView(R.id.act_shopping_result_back_work_tv)
    TextView mBackWorkTv;
    @BindView(R.id.act_shopping_result_back_customer_list_tv)
    TextView mBackCustomerListTv;

    @Override
    public int getLayoutId() {
        return R.layout.act_shopping_result;
    }

    @Override
    public void initData() {
        // The back icon gets a listener even under flags that hide it; a hidden view receives no
        // taps.
        initListener();
        // Visibility per flag: the back icon shows for 3, 4, 6, 11, 12 and 13; the explanatory
        // text only for 1 and 2; the second button for 2, 3, 4, 6, 8, 9, 10, 12 and 13. Each case
        // sets all three visibilities, so none depends on the inflated defaults.
        switch (SHOPPINGRESULTFLAG) {
            case 1://关联成功顾客页面过来
                mBackIv.setVisibility(View.GONE);
                mTextTv.setVisibility(View.VISIBLE);
                mTitle.setText("关联结果");
                mNameTv.setText("关联成功");
                mBackWorkTv.setText("返回工作台");
                mBackCustomerListTv.setVisibility(View.GONE);
                break;
            case 2://下单页面
                mBackIv.setVisibility(View.GONE);
                mTextTv.setVisibility(View.VISIBLE);
                mTitle.setText("下单结果");
                mNameTv.setText("下单成功");
                mBackWorkTv.setText("返回工作台");
                mBackCustomerListTv.setText("返回顾客列表");
                mBackCustomerListTv.setVisibility(View.VISIBLE);
                break;
            case 3://咨询单
                mBackIv.setVisibility(View.VISIBLE);
                mTextTv.setVisibility(View.GONE);
                mTitle.setText("保存结果");
                mNameTv.setText("保存成功");
                mBackWorkTv.setText("返回顾客列表");
                mBackCustomerListTv.setText("填写咨询单");
                mBackCustomerListTv.setVisibility(View.VISIBLE);
                break;
            case 4://咨询配置方案
                mBackIv.setVisibility(View.VISIBLE);
                mTextTv.setVisibility(View.GONE);
                mTitle.setText("保存结果");
                mNameTv.setText("保存成功");
                mBackWorkTv.setText("返回顾客列表");
                mBackCustomerListTv.setText("配置方案");
                mBackCustomerListTv.setVisibility(View.VISIBLE);
                break;
            // Flag 5's first-button label is the one that onClick pairs with opening
            // NewAppointmentListActivity.
            case 5://预约单迎宾预约-详情-保存-提交
                mBackIv.setVisibility(View.GONE);
                mTextTv.setVisibility(View.GONE);
                mTitle.setText("保存结果");
                mNameTv.setText("预约成功");
                mBackWorkTv.setText("返回预约");
                mBackCustomerListTv.setVisibility(View.GONE);
                break;
            case 6://回访结果
                mBackIv.setVisibility(View.VISIBLE);
                mTextTv.setVisibility(View.GONE);
                mTitle.setText("保存结果");
                mNameTv.setText("保存成功");
                mBackWorkTv.setText("返回工作台");
                mBackCustomerListTv.setText("返回待回访");
                mBackCustomerListTv.setVisibility(View.VISIBLE);
                break;
            case 7://工单详情接待-保存BB
                mBackIv.setVisibility(View.GONE);
                mTextTv.setVisibility(View.GONE);
                mTitle.setText("保存结果");
                mNameTv.setText("保存成功");
                mBackWorkTv.setText("返回工作台");
                mBackCustomerListTv.setVisibility(View.GONE);
                break;
            case 8://补单提交
                mBackIv.setVisibility(View.GONE);
                mTextTv.setVisibility(View.GONE);
                mTitle.setText("补单结果");
                mNameTv.setText("提交成功");
                mBackWorkTv.setText("返回工作台");
                mBackCustomerListTv.setText("返回操作列表");
                mBackCustomerListTv.setVisibility(View.VISIBLE);
                break;
            case 9://回访详情保存提交
                mBackIv.setVisibility(View.GONE);
                mTextTv.setVisibility(View.GONE);
                mTitle.setText("保存结果");
                mNameTv.setText("提交成功");
                mBackWorkTv.setText("返回工作台");
                mBackCustomerListTv.setText("返回操作列表");
                mBackCustomerListTv.setVisibility(View.VISIBLE);
                break;
            case 10://我的顾客我的申请提交
                mBackIv.setVisibility(View.GONE);
                mTextTv.setVisibility(View.GONE);
                mTitle.setText("关联结果");
                mNameTv.setText("提交成功");
                mBackWorkTv.setText("返回工作台");
                mBackCustomerListTv.setText("返回我发起的");
                mBackCustomerListTv.setVisibility(View.VISIBLE);
                break;
            case 11://预约单查询结果-新增预约-保存
                mBackIv.setVisibility(View.VISIBLE);
                mTextTv.setVisibility(View.GONE);
                mTitle.setText("保存结果");
                mNameTv.setText("预约成功");
                mBackWorkTv.setText("返回工作台");
                mBackCustomerListTv.setVisibility(View.GONE);
                break;
            case 12://顾客档案-预约列表-保存
                mBackIv.setVisibility(View.VISIBLE);
                mTextTv.setVisibility(View.GONE);
                mTitle.setText("预约单");
                mNameTv.setText("预约成功");
                mBackWorkTv.setText("返回工作台");
                mBackCustomerListTv.setText("返回顾客档案");
                mBackCustomerListTv.setVisibility(View.VISIBLE);
                break;
            case 13://分配
                mBackIv.setVisibility(View.VISIBLE);
                mTextTv.setVisibility(View.GONE);
                mTitle.setText("分配");
                mNameTv.setText("分配成功");
                mBackWorkTv.setText("返回工作台");
                mBackCustomerListTv.setText("顾客列表");
                mBackCustomerListTv.setVisibility(View.VISIBLE);
                break;

            case 14://新增预约-保存
                mBackIv.setVisibility(View.GONE);
                mTextTv.setVisibility(View.GONE);
                mTitle.setText("保存结果");
                mNameTv.setText("保存成功");
                mBackWorkTv.setText("返回工作台");
                mBackCustomerListTv.setVisibility(View.GONE);
                break;
        }
    }

    private void initListener() {
        // All three views share this activity as their listener; onClick tells them apart by view
        // id.
        mBackIv.setOnClickListener(this);
        mBackWorkTv.setOnClickListener(this);
        mBackCustomerListTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //点击关联工作台、下单关联工作台、保存关联工作台、保存返回预约单
            case R.id.act_shopping_result_back_work_tv:
                // Flags 3 and 4 close other pages through AppManager and then open
                // CurrentCustomerActivity.
                if (SHOPPINGRESULTFLAG == 3 || SHOPPINGRESULTFLAG == 4) {
                    AppManager.getAppManager().finishotherActivity(MainActivity.mainActivity, this);
                    startActivity(new Intent(ShoppingResultActivity.this, CurrentCustomerActivity.class));
                } else if (SHOPPINGRESULTFLAG == 14 || SHOPPINGRESULTFLAG == 13 || SHOPPINGRESULTFLAG == 12 || SHOPPINGRESULTFLAG == 11 || SHOPPINGRESULTFLAG == 1 || SHOPPINGRESULTFLAG == 2 || SHOPPINGRESULTFLAG == 6 || SHOPPINGRESULTFLAG == 7 || SHOPPINGRESULTFLAG == 8 || SHOPPINGRESULTFLAG == 9 || SHOPPINGRESULTFLAG == 10) {
                    AppManager.getAppManager().finishotherActivity(MainActivity.mainActivity, this);
                } else if (SHOPPINGRESULTFLAG == 5) {
                    AppManager.getAppManager().finishotherActivity(MainActivity.mainActivity, this);
                    startActivity(new Intent(ShoppingResultActivity.this, NewAppointmentListActivity.class));
                }
                // Runs for every flag, so this page always closes after the first button, after
                // any new page has been started.
                finish();
                break;
            //点击关联结果页面返回按钮、下单页面返回、回访页面返回
            case R.id.act_shopping_result_back_iv:
                // The icon is visible only for flags 3, 4, 6, 11, 12 and 13, so this plain close
                // is reached only in those states.
                finish();
                break;
            //点击关联、下单后返回顾客列表
            case R.id.act_shopping_result_back_customer_list_tv:
                // The second button is visible only for flags 2, 3, 4, 6, 8, 9, 10, 12 and 13. Of
                // these, only 2 falls through to the last else branch, which reopens
                // CurrentCustomerActivity.
                if (SHOPPINGRESULTFLAG == 3) {
                    startActivity(new Intent(ShoppingResultActivity.this, CreateConsultionActivity.class));
                } else if (SHOPPINGRESULTFLAG == 4) {
                    // Flag 4 writes shared static state on three other pages before opening
                    // ShoppingTageActivity: the cart page's ShoppingCarName, the customer id
                    // copied from CurrentCustomerActivity into ShoppingActivity, and the
                    // consultation marker set to 1.
                    ShoppingCartActivity.ShoppingCarName = "立即下单";
                    ShoppingActivity.CurrentCustomerId = CurrentCustomerActivity.CurrentCustomerId;
                    CurrentCustomerActivity.IsCurrentCustomerConsultation = 1;
                    startActivity(new Intent(ShoppingResultActivity.this, ShoppingTageActivity.class));
                } else if (SHOPPINGRESULTFLAG == 6) {
                    // Flags 6 and 10 pass a third activity reference to finishotherActivity, along
                    // with MainActivity and this page, before opening their list pages.
                    AppManager.getAppManager().finishotherActivity(MainActivity.mainActivity, this, VisitActivity.mainActivity);
                    startActivity(new Intent(ShoppingResultActivity.this, VisitActivity.class));
                } else if (SHOPPINGRESULTFLAG == 8 || SHOPPINGRESULTFLAG == 9) {
                    AppManager.getAppManager().finishotherActivity(MainActivity.mainActivity, this);
                    startActivity(new Intent(ShoppingResultActivity.this, OperationChooseCustomerActivity.class));
                } else if (SHOPPINGRESULTFLAG == 10) {
                    AppManager.getAppManager().finishotherActivity(MainActivity.mainActivity, this, AppylActivity.mainActivity);
                    startActivity(new Intent(ShoppingResultActivity.this, MyAppylySponsorActivity.class));
                }else if (SHOPPINGRESULTFLAG==12){
                    // Flag 12 closes the archives page (if one was opened) and this one without going through
                    // AppManager. The later finish() then applies to a page that is already
                    // finishing.
                    if (CustomerArchivesNursingActivity.customerArchivesNursingActivity != null) CustomerArchivesNursingActivity.customerArchivesNursingActivity.finish();
                    finish();
                }else if (SHOPPINGRESULTFLAG ==13){
                    // Flag 13 only closes this page; the finish() after the chain calls it a
                    // second time.
                    finish();
                }else {
                    AppManager.getAppManager().finishotherActivity(MainActivity.mainActivity, this);
                    startActivity(new Intent(ShoppingResultActivity.this, CurrentCustomerActivity.class));
                }
                finish();
                break;
        }
    }
    //物理监听返回键
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down of the back key is intercepted and consumed; every other event,
        // including the matching key-up, goes to the default dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // For flag 3 the back key just closes this page. For every other flag it calls
            // finishotherActivity with MainActivity alone, without passing this page and without
            // calling finish() here.
            if (SHOPPINGRESULTFLAG == 3) {
                finish();
            } else {
                AppManager.getAppManager().finishotherActivity(MainActivity.mainActivity);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
    @Override
    public boolean haveEventBus() {
        return false;
    }

}
