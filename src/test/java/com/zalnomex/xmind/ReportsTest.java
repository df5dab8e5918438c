/*
 * Checks the main screen's reports tab and the personal achievement screens against figures the
 * stub server computes from Db. Most tests first seed workforms, customers, sign-ins or
 * memberships, then call reports, which signs in, closes start-up dialogs and opens the tab, and
 * they read each page's view through the pager's adapter. Figures are compared as shown text, and
 * pie charts are drawn into a bitmap and checked by the colours they contain, which needs native
 * graphics mode. Seeds use today's date or a month thirteen back, so expected date ranges are
 * computed when the test runs.
 */
package com.zalnomex.xmind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnomex.staffb.R;
import com.zalnomex.xmind.ui.activity.MainActivity;
import com.zalnomex.xmind.ui.activity.achievement.AdviserAchievementActivity;
import com.zalnomex.xmind.ui.activity.achievement.OperationTherapyActivity;
import com.zalnomex.xmind.ui.activity.workbench.StatisticsFlowingWaterActivity;
import com.zalnomex.xmind.ui.adapter.TablayoutFragmentAdapter;
import com.zalnomex.xmind.ui.fragment.AchievementFragment;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Db;

/** Report tabs, store performance, customer report, detail lists, rankings, personal achievement. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportsTest extends AppTestBase {

    /** Signs in, closes the start-up dialogs and taps the reports tab. */
    private static MainActivity reports(String phone) {
        signIn(phone);
        MainActivity main = launch(MainActivity.class);
        // The close labels are tried in order; each pass goes over every dialog shown so far,
        // clicks only in those still showing, and skips a dialog that has no such label.
        for (String close : new String[]{"取消", "关闭"}) {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                TextView button = d.isShowing() ? withText(d.getWindow().getDecorView(), close) : null;
                if (button != null) {
                    click(button);
                }
            }
        }
        // Clicks the parent of the tab label in the bottom bar, not the label itself.
        click((View) withText(main.findViewById(R.id.act_main_bblayout), "报表").getParent());
        // The report pages are built after the tab opens, so the helper returns only once the
        // report tab layout has tabs.
        waitUntil(() -> ((XTabLayout) main.findViewById(R.id.frag_report_form_layout_tabLayout)).getTabCount() > 0);
        return main;
    }

    private static String tabs(View tabs) {
        // Turns the tab texts into one line of space-separated names, such as "员工排行 门店排行".
        return texts(tabs).replace('\n', ' ').trim();
    }

    private static Fragment page(ViewPager pager, int i) {
        // Returns the fragment that TablayoutFragmentAdapter holds for page i; reportPage then
        // reads that fragment's view.
        return ((TablayoutFragmentAdapter) pager.getAdapter()).getItem(i);
    }

    private static View reportPage(MainActivity main, int i) {
        return page(main.findViewById(R.id.frag_report_form_layout_viewPager), i).getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The colours a view draws. */
    private static Set<Integer> colours(View view) {
        // An exact 720×400 measure and layout give the view a size without attaching it; it is
        // then drawn into an ARGB_8888 bitmap and sampled every fourth pixel each way, 180 × 100 =
        // 18,000 points, keeping the distinct ARGB values.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 400);
        Bitmap bitmap = Bitmap.createBitmap(720, 400, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        Set<Integer> out = new HashSet<>();
        for (int x = 0; x < 720; x += 4) {
            for (int y = 0; y < 400; y += 4) {
                out.add(bitmap.getPixel(x, y));
            }
        }
        return out;
    }

    /**
     * Inserts a workform for store st1 and staff sf1 at 10:00 on the given day; in these tests
     * type 0 shows as a recharge and type 5 is counted among operations.
     */
    private static void form(int type, String day, String customer, String amount) {
        JsonObject f = new JsonObject();
        f.addProperty("type", type);
        f.addProperty("storeUuid", "st1");
        f.addProperty("createTime", day + " 10:00:00");
        f.addProperty("customerUuid", customer);
        f.addProperty("staffUuid", "sf1");
        f.addProperty("amount", amount);
        f.addProperty("state", 0);
        Db.get().insert("workforms", f);
    }

    @Test
    public void staffFailingTheIdentityCheckSeeOnlyRankings() {
        // This staff phone gets only the two ranking tabs, so page 0 is the staff ranking.
        MainActivity main = reports("13800000003");
        assertEquals("员工排行 门店排行", tabs(main.findViewById(R.id.frag_report_form_layout_tabLayout)));
        assertTrue(texts(reportPage(main, 0)).contains("赵敏"));
    }

    @Test
    public void storePerformanceByDayAndPickedMonthOpensItsFlows() throws Exception {
        // A month thirteen back keeps the seeded 800.00 out of today's figures; it counts only
        // once that month is picked.
        String month = YearMonth.now().minusMonths(13).toString();
        form(0, month + "-05", "cu1", "800.00");
        MainActivity main = reports("13800000001");
        assertEquals("门店业绩 客户报表 员工排行 门店排行", tabs(main.findViewById(R.id.frag_report_form_layout_tabLayout)));
        View page = reportPage(main, 0);
        // Today's figures come from data already in Db: a total of 2140.00, a recharge pair and a
        // point count.
        assertEquals("2140.00", text(page, R.id.new_achievement_layout_all_price_tv));
        assertEquals("2000.00/150.00", text(page, R.id.new_achievement_layout_cz_qyj_price_tv));
        assertEquals("(500点)", text(page, R.id.new_achievement_layout_cz_dk_dprice_tv));
        // The first pie chart draws both listed colours; the second draws the grey but not the
        // first chart's colour.
        assertTrue(colours(page.findViewById(R.id.piechart_view1)).containsAll(java.util.Arrays.asList(0xff857af1, 0xff72b8e4)));
        Set<Integer> noUse = colours(page.findViewById(R.id.piechart_view2));
        assertTrue(noUse.contains(0xffd4d4d4) && !noUse.contains(0xff857af1));
        // Month mode and then the month picker; the range label then runs from the first of the
        // chosen month to YearMonth.atEndOfMonth, which handles month length and leap years.
        click(page.findViewById(R.id.layout_report_time_month_btn_tv));
        click(page.findViewById(R.id.layout_report_time_month_ll));
        pick(month);
        waitUntil(() -> text(page, R.id.layout_report_time_tv).equals("采集 " + month + "-01至" + YearMonth.parse(month).atEndOfMonth()));
        // In that month only the seeded form counts: 800.00 against 0.00, for a total of 800.00.
        assertEquals("800.00/0.00", text(page, R.id.new_achievement_layout_cz_qyj_price_tv));
        assertEquals("800.00", text(page, R.id.new_achievement_layout_all_price_tv));
        // Tapping the figure fires the flows Intent with a title and isdata 2; the flows screen's
        // first page then lists the seeded 800.00 recharge.
        click(page.findViewById(R.id.new_achievement_layout_cz_qyj_price_ll));
        Intent open = next(main);
        assertEquals("权益金月流水", open.getStringExtra("title"));
        assertEquals(2, open.getIntExtra("isdata", 0));
        StatisticsFlowingWaterActivity flows = follow(open);
        View recharges = page(flows.findViewById(R.id.act_appointment_list_viewPager), 0).getView();
        waitUntil(() -> texts(recharges).contains("张晓雯 权益金充值 800.00元"));
    }

    @Test
    public void customerReportCountsDayAndMonthAndOpensTheCustomers() throws Exception {
        String month = YearMonth.now().minusMonths(13).toString();
        JsonObject newcomer = new JsonObject();
        // Seeds a new customer with a store sign-in on day 5 and a membership dated day 20 of the
        // old month.
        newcomer.addProperty("uuid", "cuNew");
        newcomer.addProperty("name", "周新");
        newcomer.addProperty("storeUuid", "st1");
        newcomer.addProperty("memberLevel", "金卡会员");
        Db.get().insert("customers", newcomer);
        JsonObject sign = new JsonObject();
        sign.addProperty("storeUuid", "st1");
        sign.addProperty("customerUuid", "cuNew");
        sign.addProperty("signTime", month + "-05 10:00:00");
        Db.get().insert("custSignIns", sign);
        JsonObject member = new JsonObject();
        member.addProperty("customerUuid", "cuNew");
        member.addProperty("memberDate", month + "-20");
        Db.get().insert("memberships", member);
        MainActivity main = reports("13800000001");
        View page = reportPage(main, 1);
        // Today's counts 3, 2 and 1 come only from data already in Db, since every seed falls in
        // the old month.
        assertEquals("3", text(page, R.id.new_customer_achievement_layout_all_price_tv));
        assertEquals("2", text(page, R.id.new_customer_achievement_layout_hx_bd_tv));
        assertEquals("1", text(page, R.id.new_customer_achievement_layout_hx_xk_tv));
        // Tapping this figure opens the flows screen with type 6 on page 1; page 1 lists a
        // newcomer line and page 2 shows the empty message.
        click(page.findViewById(R.id.new_customer_achievement_layout_hx_xk_ll));
        Intent today = next(main);
        assertEquals(6, today.getIntExtra("type", 0));
        StatisticsFlowingWaterActivity flows = follow(today);
        ViewPager kinds = flows.findViewById(R.id.act_appointment_list_viewPager);
        assertEquals(1, kinds.getCurrentItem());
        waitUntil(() -> texts(page(kinds, 1).getView()).contains("  新客"));
        assertTrue(texts(page(kinds, 2).getView()).contains("暂无数据"));
        click(page.findViewById(R.id.layout_report_time_month_btn_tv));
        click(page.findViewById(R.id.layout_report_time_month_ll));
        pick(month);
        // This page's range label has a different prefix from the store-performance page.
        waitUntil(() -> text(page, R.id.layout_report_time_tv).equals("数据采集 " + month + "-01至" + YearMonth.parse(month).atEndOfMonth()));
        // In the picked month the seeded customer gives counts of 1, 1 and 0.
        assertEquals("1", text(page, R.id.new_customer_achievement_layout_rs_xk_tv));
        assertEquals("1", text(page, R.id.new_customer_achievement_layout_rs_zhy_tv));
        assertEquals("0", text(page, R.id.new_customer_achievement_layout_rs_skl_tv));
        assertTrue(colours(page.findViewById(R.id.piechart_view2)).containsAll(java.util.Arrays.asList(0xfff78484, 0xff95d6c6)));
        Set<Integer> walkIns = colours(page.findViewById(R.id.piechart_view3));
        assertTrue(walkIns.contains(0xffd4d4d4) && !walkIns.contains(0xff72b8e4));
        click(page.findViewById(R.id.new_customer_achievement_layout_xk_ll));
        // The new-customer list holds exactly one row, dated on the seeded sign-in day.
        StatisticsFlowingWaterActivity newcomers = follow(next(main));
        RecyclerView list = newcomers.findViewById(R.id.recycler);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(list, month + "-05")).contains("周新  首次到店"));
    }

    @Test
    public void operationFlowsPageTenAtATime() throws Exception {
        String today = LocalDate.now().toString();
        // Twelve type 5 forms of 100.00 dated today, so the operation count reads 12.
        for (int i = 0; i < 12; i++) {
            form(5, today, "cu1", "100.00");
        }
        MainActivity main = reports("13800000001");
        View page = reportPage(main, 0);
        assertEquals("(12次)", text(page, R.id.new_achievement_layout_xh_cxprice_tv));
        click(page.findViewById(R.id.new_achievement_layout_xh_price_ll));
        StatisticsFlowingWaterActivity flows = follow(next(main));
        assertEquals("消耗日流水", ((TextView) flows.findViewById(R.id.layout_mytitle_title)).getText().toString());
        RecyclerView list = flows.findViewById(R.id.recycler);
        // The first load shows 10 rows; autoLoadMore fetches the other 2, for 12 in all.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) flows.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        assertTrue(texts(row(list, "张晓雯 操作单 100.00元")).contains(today + " 10:00:00"));
    }

    @Test
    public void rankingsByRangeAndActionShowPodiumAndMyRow() {
        MainActivity main = reports("13800000001");
        View staff = reportPage(main, 2);
        // The default range shows the podium's first name and figure, hides the store line under
        // first place, leaves the third podium slot invisible, and shows the signed-in staff's own
        // row at rank 2 with its icon.
        assertEquals("李娜", text(staff, R.id.new_employeeranking_layout_name_tv1));
        assertEquals("0.20", text(staff, R.id.new_employeeranking_layout_tv1));
        assertEquals(View.GONE, staff.findViewById(R.id.new_employeeranking_layout_con_tv1).getVisibility());
        assertEquals(View.INVISIBLE, staff.findViewById(R.id.new_employeeranking_layout_ll3).getVisibility());
        assertEquals("2", text(staff, R.id.adpter_paihang_layout_ranking_tv));
        assertEquals("王丽", text(staff, R.id.adpter_paihang_layout_com_tv));
        assertEquals(R.mipmap.baobiao_12, org.robolectric.Shadows.shadowOf(((android.widget.ImageView)
                staff.findViewById(R.id.adpter_paihang_layout_type_iv)).getDrawable()).getCreatedFromResId());
        // Switching to the wider range shows the store name under first place.
        click(staff.findViewById(R.id.new_employeeranking_layout_tb_qg_ll));
        waitUntil(() -> staff.findViewById(R.id.new_employeeranking_layout_con_tv1).getVisibility() == View.VISIBLE);
        assertEquals("一号门店", text(staff, R.id.new_employeeranking_layout_con_tv1));
        // Another action tab with no list yet shows the empty message, and the own row's unit
        // becomes a count.
        click(staff.findViewById(R.id.new_employeeranking_layout_tb_czhuo_tv));
        waitUntil(() -> staff.findViewById(R.id.new_employeeranking_layout_llzw).getVisibility() == View.VISIBLE);
        assertEquals("今日榜单暂未生成", text(staff, R.id.new_employeeranking_layout_tvzw));
        assertEquals(" 次", text(staff, R.id.adpter_paihang_layout_price_util1_tv));
        // The store ranking puts both stores on the podium and the signed-in staff's store at rank
        // 1.
        View stores = reportPage(main, 3);
        assertEquals("一号门店", text(stores, R.id.new_employeeranking_layout_name_tv1));
        assertEquals("二号门店", text(stores, R.id.new_employeeranking_layout_name_tv2));
        assertEquals("1", text(stores, R.id.adpter_paihang_layout_ranking_tv));
        // The data button switches to the monthly list, labelled with the current month.
        click(stores.findViewById(R.id.new_employeeranking_layout_data_btn_tv));
        waitUntil(() -> text(stores, R.id.new_employeeranking_layout_data_text_tv).equals("本月榜单"));
        assertEquals(YearMonth.now().toString(), text(stores, R.id.new_employeeranking_layout_time_month_tv));
    }

    @Test
    public void personalAchievementPagesAndListOfMyFigures() {
        signIn("13800000001");
        // Both achievement screens show the same title; back on the first one finishes it.
        OperationTherapyActivity therapy = launch(OperationTherapyActivity.class);
        assertEquals("个人业绩", text(therapy.getWindow().getDecorView(), R.id.tv_top_title));
        click(therapy.findViewById(R.id.img_top_back));
        assertTrue(therapy.isFinishing());
        AdviserAchievementActivity adviser = launch(AdviserAchievementActivity.class);
        assertEquals("个人业绩", text(adviser.getWindow().getDecorView(), R.id.tv_top_title));
        // Adds AchievementFragment over the content view with commitNow so its views exist at
        // once; its list then loads two rows, including one for the first store with recharge and
        // operation-count labels and the current month.
        adviser.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new AchievementFragment()).commitNow();
        waitUntil(() -> adviser.findViewById(R.id.frag_son_achievement_recycler) != null);
        RecyclerView list = adviser.findViewById(R.id.frag_son_achievement_recycler);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        View store = row(list, "一号门店");
        assertTrue(texts(store).contains("充值业绩\n¥") && texts(store).contains("操作次数"));
        assertTrue(texts(list).contains(YearMonth.now().toString()));
    }
}
