/*
 * Walks the nurse desk, the treatment set-up (配台) screens and the assign-treatment form as staff
 * 13800000001, then checks the operation sheet rows that Db gains. pick taps a row and follows the
 * activity it starts; choose taps a row on a picker and expects the picker to finish; newSheet
 * finds the sheet created during the test by skipping the seeded ones. The refusal tests check the
 * toasts shown when the project, room or remaining count is missing or too short, and that no
 * sheet gets stored.
 */
package com.zalnomex.xmind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.CustomerBasicInfoData;
import com.zalnomex.xmind.customview.MyTitleView;
import com.zalnomex.xmind.ui.activity.workbench.CurrentCustomerActivity;
import com.zalnomex.xmind.ui.activity.workbench.DistributionCureActivity;
import com.zalnomex.xmind.ui.activity.workbench.MatchingPlatformActivity;
import com.zalnomex.xmind.ui.activity.workbench.MatchingPlatformDistributionActivity;
import com.zalnomex.xmind.ui.activity.workbench.NurseTableActivity;
import com.zalnomex.xmind.ui.activity.workbench.ShoppingResultActivity;

import org.junit.Test;

import stubserver.Db;

/** Nurse desk, treatment set-up (配台), assign a treatment from a message. */
public class NurseDeskTest extends AppTestBase {


    private static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    /** Taps the list row showing text (on the view with id inside it, or the row itself) and opens what it starts. */
    private static <T extends Activity> T pick(Activity a, int listId, String text, int viewId) throws Exception {
        // Waits for an adapter with rows before searching, since these lists fill only after
        // loading.
        waitUntil(() -> list(a, listId).getAdapter() != null && list(a, listId).getAdapter().getItemCount() > 0);
        View row = row(list(a, listId), text);
        // A viewId of 0 means tapping the row itself rather than a view inside it.
        click(viewId == 0 ? row : row.findViewById(viewId));
        return follow(next(a));
    }

    /** Taps a row of a picker screen, which posts the choice and closes. */
    private static void choose(Activity picker, int listId, String text, int viewId) {
        // Assumes the adapter is already set and waits only for rows.
        waitUntil(() -> list(picker, listId).getAdapter().getItemCount() > 0);
        View row = row(list(picker, listId), text);
        click(viewId == 0 ? row : row.findViewById(viewId));
        // The picker is finishing straight after the tap, so the choice is posted back at once.
        assertTrue(picker.isFinishing());
    }

    private static JsonObject newSheet(String customer) {
        for (JsonObject s : Db.get().all("operationSheets")) {
            // Seeded sheets have uuids starting with "os", so any other sheet for the customer is
            // new. The first match is returned, or null when none exists, which the refusal test
            // relies on.
            if (s.get("customerUuid").getAsString().equals(customer) && !s.get("uuid").getAsString().startsWith("os")) return s;
        }
        return null;
    }

    @Test
    public void nurseDeskListsRemovesAndOpensSetUp() throws Exception {
        signIn("13800000001");
        NurseTableActivity desk = launch(NurseTableActivity.class);
        View row = row(list(desk, R.id.recycler), "张晓雯");
        // Tapping the card opens set-up for this customer.
        click(row.findViewById(R.id.adapter_operation_customew_layout_cardview));
        MatchingPlatformActivity setUp = follow(next(desk));
        assertTrue(texts(setUp.getWindow().getDecorView()).contains("张晓雯"));
        // Delete takes two taps, one to reveal the delete panel and one to confirm. It empties the
        // desk and clears cu1's nurseUuid to "".
        click(row.findViewById(R.id.adapter_operation_customew_layout_del_ll));
        click(row.findViewById(R.id.adapter_operation_customew_layout_del_bg_del_ll));
        waitUntil(() -> list(desk, R.id.recycler).getAdapter().getItemCount() == 0);
        assertEquals("", Db.get().one("customers", "uuid", "cu1").get("nurseUuid").getAsString());
    }

    @Test
    public void setUpTreatmentCreatesSheet() throws Exception {
        signIn("13800000001");
        NurseTableActivity desk = launch(NurseTableActivity.class);
        MatchingPlatformActivity projects = pick(desk, R.id.recycler, "张晓雯", R.id.adapter_operation_customew_layout_cardview);
        // The project list includes 玻尿酸填充 as well as the 水光补水 picked next.
        assertTrue(texts(list(projects, R.id.act_choose_project_norecycler)).contains("玻尿酸填充"));
        MatchingPlatformDistributionActivity form = pick(projects, R.id.activity_choose_current_service_recyclerView, "水光补水", 0);
        int grid = R.id.activity_matching_platform_distribution_recyclerview;
        // Each grid cell (美容师, 房间) opens a picker whose choice fills the form, here 陈静 and 二号房.
        choose(pick(form, grid, "美容师", R.id.activity_matching_platform_distribution_cardview1), R.id.act_choose_adviser_recyclerview, "陈静", 0);
        choose(pick(form, grid, "房间", R.id.activity_matching_platform_distribution_cardview1), R.id.act_choose_adviser_recyclerview, "二号房", 0);
        click(form.findViewById(R.id.activity_matching_platform_distribution_service_ll));
        Activity services = follow(next(form));
        int svc = R.id.activity_choose_current_service_recyclerView;
        waitUntil(() -> list(services, svc).getAdapter().getItemCount() > 0);
        click(row(list(services, svc), "深层清洁").findViewById(R.id.adapter_choose_function_layout_ll));
        // The title's right button confirms the picked services and returns to the form.
        click(((MyTitleView) services.findViewById(R.id.act_title)).getTvRight());
        assertTrue(texts(form.getWindow().getDecorView()).contains("陈静"));
        click(form.findViewById(R.id.activity_matching_platform_distribution_btn));
        // Submitting opens the result screen, and the new sheet holds room rm2 for 二号房, first
        // operator sf4 for 陈静 and first sub service ss1 for 深层清洁.
        assertEquals(ShoppingResultActivity.class.getName(), next(form).getComponent().getClassName());
        JsonObject sheet = newSheet("cu1");
        assertEquals("rm2", sheet.get("roomUuid").getAsString());
        assertEquals("sf4", sheet.getAsJsonArray("operators").get(0).getAsJsonObject().get("staffUuid").getAsString());
        assertEquals("ss1", sheet.getAsJsonArray("subServerList").get(0).getAsJsonObject().get("subServerUuid").getAsString());
    }

    /**
     * Builds the same intent that tapping the assign message sends, including the static
     * CurrentCustomerId.
     */
    private static DistributionCureActivity fromMessage(String customer, String name) {
        CustomerBasicInfoData vo = new CustomerBasicInfoData();
        vo.setUuid(customer);
        vo.setName(name);
        Bundle bundle = new Bundle();
        bundle.putSerializable("CustomerBasicInfoData", vo);
        CurrentCustomerActivity.CurrentCustomerId = customer;
        return launch(DistributionCureActivity.class, new Intent().putExtra("CustomerBasicInfoData", bundle));
    }

    /**
     * The project and room pickers open from rows on the form; staff is picked through the form's
     * 美容师 row.
     */
    private static void fill(DistributionCureActivity form, String project, String room, String staff) throws Exception {
        click(form.findViewById(R.id.act_distribution_cure_project_ll));
        choose(follow(next(form)), R.id.act_choose_project_recycler, project, R.id.adapter_choose_layout_ll);
        click(form.findViewById(R.id.act_distribution_cure_room_ll));
        choose(follow(next(form)), R.id.act_choose_recycler, room, R.id.adapter_choose_layout_ll);
        Activity people = pick(form, R.id.act_distribution_cure_recycler, "美容师", R.id.adapter_distribution_cure_layout_ll);
        choose(people, R.id.act_choose_recycler, staff, R.id.adapter_choose_layout_ll);
    }

    @Test
    public void assignTreatmentFromMessage() throws Exception {
        signIn("13800000001");
        DistributionCureActivity form = fromMessage("cu1", "张晓雯");
        fill(form, "水光补水", "一号房", "陈静");
        click(form.findViewById(R.id.act_distribution_cure_save));
        waitUntil(form::isFinishing);
        JsonObject sheet = newSheet("cu1");
        // Picking 一号房 stores room rm1 on the new sheet.
        assertEquals("rm1", sheet.get("roomUuid").getAsString());
        assertEquals("陈静", sheet.getAsJsonArray("operators").get(0).getAsJsonObject().get("staffName").getAsString());
    }

    @Test
    public void assignRefusalsShowMessages() throws Exception {
        signIn("13800000001");
        DistributionCureActivity form = fromMessage("cu2", "刘美华");
        // Saving before anything is picked is refused with 请选择项目.
        click(form.findViewById(R.id.act_distribution_cure_save));
        assertEquals("请选择项目", toast());
        fill(form, "水光补水", "二号房", "陈静");
        click(form.findViewById(R.id.act_distribution_cure_save));
        // For cu2, 水光补水 does not have enough remaining count, so the save is refused, the form
        // stays open and no sheet is stored.
        waitUntil(() -> "余项不足".equals(toast()));
        assertTrue(!form.isFinishing() && newSheet("cu2") == null);
    }

    @Test
    public void setUpChecksServicesCountAndRoom() throws Exception {
        signIn("13800000001");
        NurseTableActivity desk = launch(NurseTableActivity.class);
        MatchingPlatformActivity projects = pick(desk, R.id.recycler, "张晓雯", R.id.adapter_operation_customew_layout_cardview);
        MatchingPlatformDistributionActivity form = pick(projects, R.id.activity_choose_current_service_recyclerView, "光子嫩肤", 0);
        // Submitting with no services chosen is refused with 请选择项目.
        click(form.findViewById(R.id.activity_matching_platform_distribution_btn));
        assertEquals("请选择项目", toast());
        // An oversized count is refused as soon as it is typed.
        type(form, R.id.activity_matching_platform_distribution_nun_et, "99999999999");
        assertEquals("余项不足", toast());
        // Three taps on add also go past the remaining count.
        for (int i = 0; i < 3; i++) click(form.findViewById(R.id.activity_matching_platform_distribution_add_iv));
        assertEquals("余项不足", toast());
        click(form.findViewById(R.id.activity_matching_platform_distribution_service_ll));
        Activity services = follow(next(form));
        waitUntil(() -> list(services, R.id.activity_choose_current_service_recyclerView).getAdapter().getItemCount() > 0);
        // Confirming with nothing picked leaves count unassigned, and the picker stays open.
        click(((MyTitleView) services.findViewById(R.id.act_title)).getTvRight());
        assertEquals("有余项未被分配", toast());
        // Picking 光子治疗 alone still leaves count unassigned.
        click(row(list(services, R.id.activity_choose_current_service_recyclerView), "光子治疗").findViewById(R.id.adapter_choose_function_layout_ll));
        click(((MyTitleView) services.findViewById(R.id.act_title)).getTvRight());
        assertEquals("有余项未被分配", toast());
        EditText count = row(list(services, R.id.activity_choose_current_service_recyclerView), "光子治疗").findViewById(R.id.adapter_choose_function_layout_count_num_et);
        // Tapping add on an empty count must not break the screen; the count is then set to 1 and
        // raised by two taps, after which confirm closes the picker.
        count.setText("");
        click(row(list(services, R.id.activity_choose_current_service_recyclerView), "光子治疗").findViewById(R.id.adapter_choose_function_layout_count_add_ll));
        count.setText("1");
        for (int i = 0; i < 2; i++) {
            click(row(list(services, R.id.activity_choose_current_service_recyclerView), "光子治疗").findViewById(R.id.adapter_choose_function_layout_count_add_ll));
        }
        click(((MyTitleView) services.findViewById(R.id.act_title)).getTvRight());
        assertTrue(services.isFinishing());
        click(form.findViewById(R.id.activity_matching_platform_distribution_btn));
        // With services settled, a missing room is the next refusal.
        assertEquals("请选择房间", toast());
    }
}
