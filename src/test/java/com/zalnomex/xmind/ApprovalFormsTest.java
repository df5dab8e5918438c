package com.zalnomex.xmind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.ui.activity.workbench.ApplyTypeActivity;
import com.zalnomex.xmind.ui.activity.workbench.SelectCustomersActivity;
import com.zalnomex.xmind.ui.activity.workbench.ShoppingResultActivity;

import org.junit.Before;
import org.junit.Test;

import stubserver.Db;

/** J54 project and card refunds, J55 project adjustment: forms opened from the application types. */
public class ApprovalFormsTest extends AppTestBase {

    @Before
    public void signInAsStoreManager() {
        signIn("13800000001");
    }

    private static String screen(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    private static <T extends Activity> T form(String type) throws Exception {
        ApplyTypeActivity types = launch(ApplyTypeActivity.class);
        RecyclerView list = types.findViewById(R.id.act_apply_type_recyclerview);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        click(row(list, type).findViewById(R.id.adapter_apply_type_layout_name_ll));
        return follow(next(types));
    }

    private static <T extends Activity> T open(Activity from, int id) throws Exception {
        click(from.findViewById(id));
        return follow(next(from));
    }

    private static void chooseCustomer(Activity form, int rowId, String name, int phoneEnd) throws Exception {
        SelectCustomersActivity select = open(form, rowId);
        type(select, R.id.act_select_customers_et, name);
        click(select.findViewById(R.id.act_select_customers_search_iv));
        RecyclerView list = select.findViewById(R.id.act_select_customers_recyclerview);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        click(row(list, name + " 139****000" + phoneEnd));
        settle();
    }

    private static void chooseItem(Activity form, int rowId, String text) throws Exception {
        Activity choose = open(form, rowId);
        RecyclerView list = choose.findViewById(R.id.act_choose_project_recycler);
        waitUntil(() -> list.getAdapter().getItemCount() > 0 && texts(list).contains(text));
        click(row(list, text).findViewById(R.id.adapter_choose_layout_ll));
        settle();
    }

    /** Taps submit, then lets the form's 500 ms double-tap guard pass before the next tap. */
    private static void tapSubmit(Activity form, int submitId) {
        long tapped = System.currentTimeMillis();
        click(form.findViewById(submitId));
        waitUntil(() -> System.currentTimeMillis() - tapped > 600);
    }

    private static JsonObject submitted(Activity form, int submitId) {
        int before = Db.get().all("approvals").size();
        click(form.findViewById(submitId));
        assertEquals(ShoppingResultActivity.class.getName(), next(form).getComponent().getClassName());
        assertEquals(before + 1, Db.get().all("approvals").size());
        return Db.get().all("approvals").get(before);
    }

    private static String fields(JsonObject saved, String... keys) {
        StringBuilder sb = new StringBuilder();
        for (String k : keys) sb.append(sb.length() == 0 ? "" : " ").append(saved.has(k) ? saved.get(k).getAsString() : "-");
        return sb.toString();
    }

    @Test
    public void projectRefundShowsTheRefundableAmountRefusesMoreAndSavesInEquity() throws Exception {
        Activity form = form("项目退款");
        click(form.findViewById(R.id.act_apply_retreat_project_ll));
        assertEquals("请选择顾客", toast());
        chooseCustomer(form, R.id.act_apply_retreat_name_ll, "张晓雯", 1);
        chooseItem(form, R.id.act_apply_retreat_project_ll, "水光补水");
        waitUntil(() -> screen(form).contains("¥3400.00"));
        click(form.findViewById(R.id.act_apply_indemnify_method_ll));
        pick("权益金");
        assertEquals("权益金账户 5", ((TextView) form.findViewById(R.id.act_apply_indemnify_quanyijin_tv)).getText() + " "
                + ((TextView) form.findViewById(R.id.act_apply_retreat_num_tv)).getText());
        type(form, R.id.act_apply_retreat_balance_ev, "3400.01");
        type(form, R.id.layout_text_write_et, "顾客搬家");
        tapSubmit(form, R.id.act_apply_retreat_submit);
        assertEquals("退款金额不可大于可退金额", toast());
        type(form, R.id.act_apply_retreat_balance_ev, "680");
        JsonObject saved = submitted(form, R.id.act_apply_retreat_submit);
        assertEquals("3 cu1 sv1 5 3400.00 680 2 ac1 顾客搬家", fields(saved, "type", "customerUuid", "serverUuid", "serverNum",
                "refundableAmount", "payAmount", "payType", "custCardUuid", "applyReason"));
    }

    @Test
    public void cardRefundTakesTheCardBalanceAsRefundableAndRefusesMore() throws Exception {
        Activity form = form("退定金");
        click(form.findViewById(R.id.act_apply_balance_adjustmen_associator_ll));
        assertEquals("请选择顾客", toast());
        chooseCustomer(form, R.id.act_apply_retreat_car_name_ll, "刘美华", 2);
        waitUntil(() -> screen(form).contains("¥500.00"));
        type(form, R.id.act_apply_retreat_balance_ev, "600");
        type(form, R.id.layout_text_write_et, "不再到店");
        tapSubmit(form, R.id.act_apply_retreat_car_submit);
        assertEquals("退款金额不可大于可退金额", toast());
        click(form.findViewById(R.id.act_apply_balance_adjustmen_associator_ll));
        pick("权益金账户");
        type(form, R.id.act_apply_retreat_balance_ev, "500");
        JsonObject saved = submitted(form, R.id.act_apply_retreat_car_submit);
        assertEquals("4 cu2 500 500.00 0 ac3 不再到店", fields(saved, "type", "customerUuid", "payAmount", "refundableAmount",
                "payType", "custCardUuid", "applyReason"));
    }

    @Test
    public void cardRefundIsRefusedForACustomerWithoutACard() throws Exception {
        Activity form = form("退定金");
        chooseCustomer(form, R.id.act_apply_retreat_car_name_ll, "陈思琪", 4);
        waitUntil(() -> screen(form).contains("¥0.00"));
        type(form, R.id.act_apply_retreat_balance_ev, "10");
        type(form, R.id.layout_text_write_et, "不再到店");
        tapSubmit(form, R.id.act_apply_retreat_car_submit);
        assertEquals("用户没有会员卡", toast());
        assertEquals(10, Db.get().all("approvals").size());
    }

    @Test
    public void projectAdjustmentNeedsAnItemThenSavesAOneTimeDecrease() throws Exception {
        Activity form = form("项目调整");
        click(form.findViewById(R.id.act_apply_project_adjustment_project_ll));
        assertEquals("请选择顾客", toast());
        chooseCustomer(form, R.id.act_apply_project_adjustment_name_ll, "张晓雯", 1);
        type(form, R.id.act_apply_project_adjustment_write_et, "多扣了一次");
        tapSubmit(form, R.id.act_apply_project_adjustment_submit);
        assertEquals(10, Db.get().all("approvals").size());
        chooseItem(form, R.id.act_apply_project_adjustment_project_ll, "光子嫩肤");
        click(form.findViewById(R.id.act_apply_project_adjustment_num_ll));
        pick("减少一次");
        assertTrue(screen(form), screen(form).contains("光子嫩肤") && screen(form).contains("减少一次"));
        JsonObject saved = submitted(form, R.id.act_apply_project_adjustment_submit);
        assertEquals("5 cu1 sv2 -1 多扣了一次", fields(saved, "type", "customerUuid", "serverUuid", "serverNum", "applyReason"));
    }
}
