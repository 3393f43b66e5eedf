package com.albelio.cloudmp.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.albelio.cloudmp.Device;
import com.albelio.cloudmp.ui.Html5Activity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/**
 * Area J: the report menu, the store and salesman rankings, target completion with its
 * drill-down and target editing, the store tree and the weekly store data report.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportJobsTest {

    @Test
    public void reportMenuListsTheEntriesOfTheUsersPermissions() throws Exception {
        Device device = openReports();

        assertTrue(device.screen(), device.shows("门店排行榜（历史）"));
        assertTrue(device.screen(), device.shows("线索报表-分公司"));
        assertTrue(device.screen(), device.shows("门店业务目标完成率"));
        assertTrue(device.screen(), device.shows("门店组织树图-分公司"));
        assertFalse(device.screen(), device.shows("订单报表-分公司"));
        device.tap("线索报表-分公司");
        Intent web = device.startedIntents().get(device.startedIntents().size() - 1);
        assertEquals(Html5Activity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://reports.example/cloud_report/#/clue?type=2", web.getStringExtra("url"));
    }

    @Test
    public void storeRankingShowsTheRankingLists() throws Exception {
        Device device = openReports();
        device.tap("门店排行榜（历史）");

        assertTrue(device.screen(), device.shows("门店新增线索排行榜"));
        assertTrue(device.screen(), device.shows("门店成交金额排行榜"));
        // computed from the records of the past 7 days: the made orders' amounts in 万元, the void and pending ones left out
        assertTrue(device.screen(), device.shows("鄞州体验店"));
        assertTrue(device.screen(), device.shows("5.12"));
        assertTrue(device.screen(), device.shows("3.86"));
        assertFalse(device.screen(), device.shows("10.12"));
        // the user's own store's row (isSelf) in another colour than the others'
        int own = ((android.widget.TextView) device.find("滨江旗舰店")).getCurrentTextColor();
        assertFalse(device.screen(), own == ((android.widget.TextView) device.find("鄞州体验店")).getCurrentTextColor());
        device.tap("过去30天");
        assertTrue(device.screen(), device.shows("10.12"));
    }

    @Test
    public void salesmanRankingShowsTheSalesmenAndOffersTheStores() throws Exception {
        Device device = openReports();
        device.tap("业务员排行榜（历史）");

        assertTrue(device.screen(), device.shows("业务员新增线索排行榜"));
        // the user's own store's salesmen, their made orders of the past 7 days in 万元
        assertTrue(device.screen(), device.shows("林导购"));
        assertTrue(device.screen(), device.shows("2.12"));
        device.tap("#tv_sort");
        assertTrue(device.screen(), device.shows("宁波分公司"));
        // a store picked narrows the rankings to it (its orgId is sent as storeId)
        device.tap("鄞州体验店");
        assertFalse(device.screen(), device.shows("林导购"));
        assertTrue(device.screen(), device.shows("王导购"));
        assertTrue(device.screen(), device.shows("3.86"));
    }

    @Test
    public void aLevelCodeLinksNoRow() throws Exception {
        // 王导购 (鄞州体验店's, a 商场店) with a targetId that is the stores' level code (dataTargetCode 40) stays off 专卖店;
        // listed under 滨江旗舰店 too (row 8, his one targetCode, a name of its own), his code still names one row, so 商场店 keeps him
        BackendServer server = MarketingSupport.server();
        JsonObject salesman = MarketingSupport.record(server, "data-center/api/percentageComplete", "9");
        JsonObject other = MarketingSupport.record(server, "data-center/api/percentageComplete", "8");
        salesman.addProperty("targetId", "40");
        server.put("data-center/api/percentageComplete", salesman);
        JsonObject twice = salesman.deepCopy();
        twice.addProperty("id", "8");
        twice.addProperty("storeOrgId", "S009");
        twice.addProperty("targetName", "王导购（兼）");
        server.put("data-center/api/percentageComplete", twice);
        try {
            Device device = openReports();
            device.tap("门店业务目标完成率");
            device.tap("宁波分公司");
            device.tap("郑经理");
            device.tap("鄞州体验店");
            assertTrue(device.screen(), device.shows("王导购"));
            device.tap("#tv_sales_channel");
            device.tap("专卖店");
            device.tap("#confirm_text");
            assertFalse(device.screen(), device.shows("王导购"));
            device.tap("#tv_sales_channel");
            device.tap("商场店");
            device.tap("#confirm_text");
            assertTrue(device.screen(), device.shows("王导购"));
        } finally {
            salesman.addProperty("targetId", "33");
            server.put("data-center/api/percentageComplete", salesman);
            server.put("data-center/api/percentageComplete", other);
        }
    }

    @Test
    public void targetCompletionDrillsDownToTheStores() throws Exception {
        Device device = openReports();
        device.tap("门店业务目标完成率");

        assertTrue(device.screen(), device.shows("门店业务目标完成率-分公司"));
        // a branch's and its supervisor's done numbers and targets are the sums of their stores' (the data's records of today
        // lie in the month on any day: at least 1 + 1 clues and deals)
        long clues = ofTheMonth("marketing-center/api/salesLeadsBusiness", "storeId", "9", "");
        long others = ofTheMonth("marketing-center/api/salesLeadsBusiness", "storeId", "10", "");
        String deals = ofTheMonth("oms-center/api/decOrder", "storeId", "9", "2|5|8") + ofTheMonth("oms-center/api/decOrder", "storeId", "10", "2|5|8") + "/35";
        assertTrue(device.screen(), showsExactly(device, (clues + others) + "/110"));
        assertTrue(device.screen(), showsExactly(device, deals));
        // 销售渠道 above the stores: the branch's figures summed over its stores of the channel (专卖店: 滨江)
        device.tap("#tv_sales_channel");
        device.tap("专卖店");
        device.tap("#confirm_text");
        assertTrue(device.screen(), showsExactly(device, clues + "/60"));
        device.tap("宁波分公司");
        assertTrue(device.screen(), device.shows("门店业务目标完成率-门店业务主管"));
        assertTrue(device.screen(), showsExactly(device, deals));
        device.tap("郑经理");
        assertTrue(device.screen(), device.shows("门店业务目标完成率-门店"));
        // done numbers counted from the store's clues and made orders of the month, of its targets of 60 clues, 20 deals
        assertTrue(device.screen(), showsExactly(device, clues + "/60"));
        assertTrue(device.screen(), showsExactly(device, Math.round(100.0 * clues / 60) + "%"));
        assertTrue(device.screen(), showsExactly(device, ofTheMonth("oms-center/api/decOrder", "storeId", "9", "2|5|8") + "/20"));
        assertTrue(device.screen(), showsExactly(device, others + "/50"));
        assertTrue(device.screen(), device.shows("操作"));
        // 指标 lists the figures the rows name: 线索数 alone shows it alone; 销售渠道's 专卖店 keeps the stores of that channel
        device.tap("#tv_target_words");
        device.tap("成交数");
        device.tap("#btn_ensure");
        assertFalse(device.screen(), device.shows("成交数"));
        assertTrue(device.screen(), showsExactly(device, clues + "/60"));
        device.tap("#tv_sales_channel");
        device.tap("专卖店");
        device.tap("#confirm_text");
        assertFalse(device.screen(), device.shows("鄞州体验店"));
        // a store's salesmen, each his own clues and made orders of the month of the targets 目标编辑 gave him (12 clues, 4 deals)
        device.tap("滨江旗舰店");
        assertTrue(device.screen(), device.shows("门店业务目标完成率-业务员"));
        assertTrue(device.screen(), device.shows("陈店长"));
        long his = ofTheMonth("marketing-center/api/salesLeadsBusiness", "chargeUserId", "32", "");
        assertTrue(device.screen(), showsExactly(device, his + "/12"));
        assertTrue(device.screen(), showsExactly(device, Math.round(100.0 * his / 12) + "%"));
        // the 指标 picked above holds here too (the user's query is kept); 成交数 back
        assertFalse(device.screen(), device.shows("成交数"));
        device.tap("#tv_target_words");
        device.tap("成交数");
        device.tap("#btn_ensure");
        assertTrue(device.screen(), showsExactly(device, ofTheMonth("oms-center/api/decOrder", "adviserId", "32", "2|5|8") + "/4"));
        // a 专卖店's salesmen stay under its channel; back on the stores, 门店标签's 新开店 leaves out 滨江 (重点店)
        device.tap("#tv_sales_channel");
        device.tap("专卖店");
        device.tap("#confirm_text");
        assertTrue(device.screen(), device.shows("陈店长"));
        device.back();
        device.tap("#tv_store_keyword");
        device.tap("新开店");
        device.tap("#btn_sure");
        assertFalse(device.screen(), device.shows("滨江旗舰店"));
        // 周 (the week the popup preselects, the app's: this year's weeks' item at WEEK_OF_YEAR - 1) and 范围 (the first range, dated
        // as the clues are) of the data's calendar narrow the branch's clues to their days, both bound days in: the week's first and
        // last day get a clue of 鄞州's here, the range's hold the data's; the 主管 level reads the period picked (the query is kept)
        java.util.Calendar now = java.util.Calendar.getInstance();
        java.time.LocalDate monday = java.time.LocalDate.of(now.get(java.util.Calendar.YEAR), 1, 4).with(java.time.DayOfWeek.MONDAY)
                .plusWeeks(now.get(java.util.Calendar.WEEK_OF_YEAR) - 1);
        for (java.time.LocalDate day : new java.time.LocalDate[] {monday, monday.plusDays(6)}) {
            JsonObject clue = MarketingSupport.record(MarketingSupport.server(), "marketing-center/api/salesLeadsBusiness", "8107").deepCopy();
            clue.remove("id");
            clue.addProperty("createdDate", day + " 10:00:00");
            MarketingSupport.server().put("marketing-center/api/salesLeadsBusiness", clue);
        }
        device = openReports();
        device.tap("门店业务目标完成率");
        for (String period : new String[] {"周", "范围"}) {
            device.tap("#tv_target_date");
            device.tap(period);
            device.settle(500);
            device.tap("确定");
            String dates = text(device, "#tv_target_date");
            String[] days = dates.split(",");
            java.util.List<String> within = MarketingSupport.server().records("marketing-center/api/salesLeadsBusiness").stream()
                    .map(r -> r.get("storeId").getAsString().matches("9|10") ? r.get("createdDate").getAsString().substring(0, 10) : "")
                    .filter(day -> day.compareTo(days[0]) >= 0 && day.compareTo(days[1]) <= 0).collect(java.util.stream.Collectors.toList());
            assertTrue(dates + within, within.contains(days[0]) && within.contains(days[1]));
            assertTrue(device.screen(), device.screen().matches("(?s).*\"" + within.size() + "/\\d+\"\n.*"));
            device.tap("宁波分公司");
            assertEquals(dates, text(device, "#tv_target_date"));
            assertTrue(device.screen(), device.screen().matches("(?s).*\"" + within.size() + "/\\d+\"\n.*"));
            // opened there, the picker stands on the period kept, so 确定 keeps it
            device.tap("#tv_target_date");
            device.settle(500);
            device.tap("确定");
            assertEquals(dates, text(device, "#tv_target_date"));
            device.back();
        }
        // the month again, as the other checks find it
        device.tap("#tv_target_date");
        device.tap("月");
        device.tap("确定");
    }

    @Test
    public void editedStoreTargetsAreSaved() throws Exception {
        BackendServer server = MarketingSupport.server();
        Device device = openReports();
        device.tap("门店业务目标完成率");
        device.tap("宁波分公司");
        device.tap("郑经理");
        device.tap("操作");
        device.tap("目标编辑");
        assertTrue(device.screen(), device.shows("目标编辑"));
        assertEquals("50", text(device, "#et_clues_nums"));
        device.type("#et_clues_nums", "55");
        device.tap("保存");

        assertEquals("操作成功", MarketingSupport.lastToast());
        // Each store's row sent in the list is saved into that store's targets.
        JsonObject saved = null;
        for (JsonObject record : server.records("data-center/api/completeData")) {
            if (record.has("storeName") && "鄞州体验店".equals(record.get("storeName").getAsString())) {
                saved = record;
            }
        }
        assertNotNull(saved);
        assertEquals(java.time.YearMonth.now().toString(), saved.get("dateValue").getAsString());
        assertEquals(saved.toString(), "55", saved.get("cluesNums").getAsString());
        // the edit keeps the store's own storeId and adds no user to it
        assertEquals(saved.toString(), "10", saved.get("storeId").getAsString());
        assertFalse(saved.toString(), saved.has("chargeUesrId"));
        assertTrue(device.screen(), device.shows("门店业务目标完成率-门店"));
        // the list shows the new target and the rate from it (on the data's day 3 clues of 55)
        long clues = ofTheMonth("marketing-center/api/salesLeadsBusiness", "storeId", "10", "");
        assertTrue(device.screen(), showsExactly(device, clues + "/55"));
        assertTrue(device.screen(), showsExactly(device, Math.round(100.0 * clues / 55) + "%"));
        // 周 keeps the month's rows on screen (the app's own): saved, they are the week's targets, and the month's stay; saved
        // again, the week's one record each takes the new value: picked, the week shows 78 (not 155 of two records)
        for (String target : new String[] {"77", "78"}) {
            device.tap("操作");
            device.tap("目标编辑");
            device.tap("#date_view");
            device.tap("周");
            device.settle(500);
            device.tap("确定");
            device.type("#et_clues_nums", target);
            device.tap("保存");
            assertTrue(device.screen(), showsExactly(device, clues + "/55"));
        }
        device.tap("#tv_target_date");
        device.tap("周");
        device.settle(500);
        device.tap("确定");
        assertTrue(device.screen(), device.screen().matches("(?s).*\"\\d+/78\"\n.*"));
        // the month again, as the other checks find it
        device.tap("#tv_target_date");
        device.tap("月");
        device.tap("确定");
        // the branch's target is its stores' new sum
        device = openReports();
        device.tap("门店业务目标完成率");
        assertTrue(device.screen(), showsExactly(device, (ofTheMonth("marketing-center/api/salesLeadsBusiness", "storeId", "9", "") + clues) + "/115"));
    }

    @Test
    public void storeTreeShowsTheStoresOfTheLevel() throws Exception {
        Device device = openReports();
        device.tap("门店组织树图-分公司");

        assertTrue(device.screen(), device.shows("门店组织树图-分公司"));
        assertTrue(device.screen(), device.shows("滨江旗舰店（6人）"));
    }

    @Test
    public void weeklyStoreReportIsFilledInAndSaved() throws Exception {
        BackendServer server = MarketingSupport.server();
        Device device = MarketingSupport.route("ReportDataListFragment", "");

        assertTrue(device.screen(), device.shows("数据提报"));
        assertTrue(device.screen(), device.shows("2026-12-07至2026-12-13"));
        // 滨江's row reads what its goods hold (16800 + 8400, 4 + 4)
        assertTrue(device.screen(), device.shows("¥25,200"));
        assertTrue(device.screen(), showsExactly(device, "8"));
        assertTrue(device.screen(), device.shows("鄞州体验店"));
        device.tap("前往填写>");
        assertTrue(device.screen(), device.shows("吸油烟机"));
        assertTrue(device.screen(), device.shows("燃气灶"));
        device.type("#actual_price", "4500");
        assertEquals("18000", text(device, "#amount_to"));
        device.tap("保存");

        // the save edits the week's report: its goods take the price, the week's row its new total
        JsonObject saved = MarketingSupport.record(server, "data-center/api/tStoreReportInfo/app", "5001");
        assertTrue(saved.toString(), saved.toString().contains("\"goodsPrice\":\"4500\""));
        assertTrue(saved.toString(), saved.toString().contains("\"totalMoney\":\"18000\""));
        // the list opened again shows the week's rows once, none of the save's own
        device = MarketingSupport.route("ReportDataListFragment", "");
        assertTrue(device.screen(), device.shows("¥34,800"));
        assertTrue(device.screen(), device.shows("鄞州体验店"));
    }

    @Test
    public void aPriceOfADotAloneLeavesTheRowTotalBlank() throws Exception {
        Device device = MarketingSupport.route("ReportDataListFragment", "");
        device.tap("前往填写>");
        device.type("吸油烟机/#actual_price", ".");
        device.type("吸油烟机/#rank_no", "3");

        assertEquals(device.screen(), "", text(device, "吸油烟机/#amount_to"));
    }

    @Test
    public void confirmedStoreReportOpensItsGoodsReadOnly() throws Exception {
        Device device = MarketingSupport.route("ReportDataListFragment", "");
        device.tap("查看详情>");

        assertTrue(device.screen(), device.shows("鄞州体验店"));
        assertTrue(device.screen(), device.shows("吸油烟机"));
        assertEquals(device.screen(), "20000", text(device, "吸油烟机/#amount_to"));
        // read-only: its price field takes no typing
        device.type("吸油烟机/#actual_price", "1");
        assertEquals("5000", text(device, "吸油烟机/#actual_price"));
        assertFalse(device.screen(), device.shows("保存"));
    }

    /** Main screen, the 我的 tab. */
    private static Device openReports() throws Exception {
        Device device = MarketingSupport.launch();
        device.tap("我的");
        return device;
    }

    /** The records of this month in the table (the data's moved on by as many days as today lies after its day) whose field holds
     * the value (a store's, a salesman's), of the stages given. */
    private static long ofTheMonth(String table, String field, String value, String stages) throws java.io.IOException {
        return MarketingSupport.server().records(table).stream().filter(r -> r.has(field) && value.equals(r.get(field).getAsString())
                && r.get("createdDate").getAsString().startsWith(java.time.YearMonth.now().toString())
                && (stages.isEmpty() || stages.contains(r.get("stage").getAsString()))).count();
    }

    /** Whether a view shows the whole text (shows() also finds a part: "0%" in "50%"). */
    private static boolean showsExactly(Device device, String text) {
        return device.screen().contains("\"" + text + "\"\n");
    }

    private static String text(Device device, String target) {
        return ((android.widget.TextView) device.find(target)).getText().toString();
    }
}
