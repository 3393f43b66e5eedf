package com.albelio.cloudmp.clue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.albelio.cloudmp.Device;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.BackendServer;

/** The clue tab's three lists (my clues, the public pool, store-visit customers), and a clue edited from its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ClueTestSupport.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClueListsTest {

    @Test
    public void myCluesShowTheUsersClues() throws Exception {
        Device device = ClueTestSupport.clueTab();

        assertTrue(device.screen(), device.shows("我的线索"));
        assertTrue(device.screen(), device.shows("吴先生"));
        assertTrue(device.screen(), device.shows("张先生"));
        assertTrue(device.screen(), device.shows("负责人：王店长"));
        // 张先生 reads as his follow-ups give it: followed up, their count, the newest one's time and text, the days since it
        JsonObject newest = null;
        int count = 0;
        for (JsonObject followUp : ClueTestSupport.server().records("marketing-center/api/cluesFollowUpBusiness")) {
            if ("101".equals(followUp.get("sourceId").getAsString())) {
                count++;
                newest = newest != null && newest.get("followDate").getAsString().compareTo(followUp.get("followDate").getAsString()) > 0 ? newest : followUp;
            }
        }
        long days = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(newest.get("followDate").getAsString().substring(0, 10)),
                java.time.LocalDate.now());
        assertTrue(device.screen(), ClueTestSupport.rowShows(device, "张先生", "已跟进"));
        assertTrue(device.screen(), ClueTestSupport.rowShows(device, "张先生", "跟进次数：" + count));
        assertTrue(device.screen(), ClueTestSupport.rowShows(device, "张先生",
                "最新更新：" + newest.get("followDate").getAsString() + " " + newest.get("contentText").getAsString()));
        assertTrue(device.screen(), ClueTestSupport.rowShows(device, "张先生", days == 0 ? "当天已跟进" : days + "天未跟进"));
        // the totals above the list count its clues: each has follow-ups
        assertTrue(device.screen(), device.shows("共3条线索，0条未跟进，0条已进店"));
        // the public pool's clues are not the user's own
        assertTrue(device.screen(), !device.shows("赵先生"));
        // 线索范围 我自己 (principalType=1): the clues he owns; 我协助 (2): the one he only assists
        device.tap("线索范围");
        device.tap("我自己");
        assertTrue(device.screen(), device.shows("共2条线索，0条未跟进，0条已进店") && !device.shows("吴先生"));
        device.tap("线索范围");
        device.tap("我协助");
        assertTrue(device.screen(), device.shows("共1条线索，0条未跟进，0条已进店") && device.shows("吴先生"));
        // 下属及下属部门 刘导购 (principalIds=12) replaces that scope: the clues he owns (two not followed up), not the user's; 全部: the user's
        long his = ClueTestSupport.server().records(ClueTestSupport.CLUES).stream()
                .filter(clue -> clue.has("chargeUserId") && "12".equals(clue.get("chargeUserId").getAsString())).count();
        device.tap("线索范围");
        device.tap("下属及下属部门");
        device.tap("刘导购");
        device.tap("#confirm_text");
        assertTrue(device.screen(), device.shows("郑女士") && device.shows("冯先生") && device.shows("共" + his + "条线索，2条未跟进，0条已进店"));
        device.tap("线索范围");
        device.tap("全部");
        assertTrue(device.screen(), device.shows("张先生") && device.shows("共3条线索"));
        // 排序 最后跟进时间 (revise_time) follows each clue's newest follow-up, both ways
        device.tap("#searchView");
        device.tap("最后跟进时间\r从新到旧");
        assertTrue(device.screen(), ClueTestSupport.above(device, "张先生", "吴先生") && ClueTestSupport.above(device, "吴先生", "李女士"));
        device.tap("#searchView");
        device.tap("最后跟进时间\r从旧到新");
        assertTrue(device.screen(), ClueTestSupport.above(device, "李女士", "张先生"));
        // 信息完整度 从高到低 (muc.total_score desc) by the scores' values: 吴先生's 100 above 张先生's 72.5
        for (String[] score : new String[][] {{"101", "72.5"}, {"103", "100"}}) {
            JsonObject clue = ClueTestSupport.record(ClueTestSupport.server(), ClueTestSupport.CLUES, score[0]);
            clue.addProperty("totalScore", score[1]);
            ClueTestSupport.server().put(ClueTestSupport.CLUES, clue);
        }
        device.tap("#searchView");
        device.tap("信息完整度\r从高到低");
        assertTrue(device.screen(), ClueTestSupport.above(device, "吴先生", "张先生") && ClueTestSupport.above(device, "张先生", "李女士"));
        // 筛选 跟进状态 未跟进 (follow_up_status) leaves them out: each has follow-ups
        device.tap("#filterView");
        device.tap("未跟进");
        device.tap("确定");
        assertTrue(device.screen(), !device.shows("张先生") && device.shows("共0条线索，0条未跟进，0条已进店"));
        // 筛选 创建时间 2026-12-01 to 2026-12-01 (startCreatedDate, endCreatedDate) keeps the clues made that day, not 李女士 (12-02)
        device.tap("#filterView");
        device.tap("#tv_cancel");
        device.tap("#attribute_id_text");
        pickDay(device, 2026, 12, 1);
        device.tap("确定");
        device.tap("#attribute_value_text");
        pickDay(device, 2026, 12, 1);
        device.tap("确定");
        device.tap("#tv_confirm");
        assertTrue(device.screen(), device.shows("共2条线索，0条未跟进，0条已进店"));
        assertTrue(device.screen(), device.shows("张先生") && device.shows("吴先生") && !device.shows("李女士"));
        // a clue made in the app, with no activity, is not listed under 筛选 双十二 (activity_filter 8, the others' activityId)
        device.tap("#addImage");
        device.type("请输入", "13900007536");
        device.type("请输入", "施先生");
        device.tap("提交");
        device = ClueTestSupport.clueTab();
        assertTrue(device.screen(), device.shows("施先生") && device.shows("共4条线索"));
        device.tap("#filterView");
        device.tap("双十二");
        device.tap("#tv_confirm");
        assertTrue(device.screen(), !device.shows("施先生") && device.shows("共3条线索"));
    }

    /** Turns the open date pickers' year, month and day wheels (1970 to 2050, months and days from 1) to the day. */
    private static void pickDay(Device device, int year, int month, int day) {
        java.util.List<com.contrarywind.view.WheelView> wheels = device.wheels();
        // each picker open (a bound row's listeners may open two, one over the other): its year, month and day
        for (int i = 0; i < wheels.size(); i++) {
            wheels.get(i).setCurrentItem(new int[] {year - 1970, month - 1, day - 1}[i % 3]);
        }
    }

    @Test
    public void publicPoolClueIsAssignedToTheChosenSalesman() throws Exception {
        BackendServer server = ClueTestSupport.server();
        Device device = ClueTestSupport.clueTab();
        device.tap("公海线索");
        assertTrue(device.screen(), device.shows("赵先生"));
        assertTrue(device.screen(), device.shows("钱女士"));

        ClueTestSupport.tapInRow(device, "赵先生", "#icon");
        assertTrue(device.screen(), device.shows("已选择1名"));
        device.tap("#tv_dispatch");
        device.tap("刘导购");
        device.tap("#confirm_selection_button");

        JsonObject assigned = ClueTestSupport.record(server, ClueTestSupport.CLUES, "201");
        assertEquals(assigned.toString(), "刘导购", assigned.get("chargeUserName").getAsString());
        assertEquals("12", assigned.get("chargeUserId").getAsString());
        // the pool lists it no more: it is 刘导购's own, in his 我的线索, where the store manager's clues are not
        assertTrue(device.screen(), !device.shows("赵先生") && device.shows("钱女士"));
        Device his = ClueTestSupport.clueTab("13800000012");
        his.scroll("#recyclerView");
        assertTrue(his.screen(), his.shows("赵先生"));
        assertTrue(his.screen(), !his.shows("张先生"));
        assertTrue(his.screen(), his.shows("共4条线索，2条未跟进，0条已进店"));
        // 吴先生 is his own (the store manager assists): he may edit it
        his.tap("吴先生");
        assertTrue(his.screen(), his.shows("编辑线索"));
        // the edit form holds his clue's own name and phone (not another clue's); an edit saved shows when reopened
        his.tap("编辑线索");
        assertTrue(his.screen(), his.shows("吴先生") && his.shows("13911110003") && !his.shows("张先生"));
        his.type("13911110003", "13911110033");
        his.tap("提交");
        assertEquals("13911110033", ClueTestSupport.record(server, ClueTestSupport.CLUES, "103").get("customerPhone").getAsString());
        assertTrue(his.screen(), his.shows("线索详情"));
        his.tap("编辑线索");
        assertTrue(his.screen(), his.shows("吴先生") && his.shows("13911110033"));
    }

    @Test
    public void storeVisitIsMarkedNotArrived() throws Exception {
        BackendServer server = ClueTestSupport.server();
        Device device = ClueTestSupport.clueTab();
        device.tap("进店顾客");
        assertTrue(device.screen(), ClueTestSupport.rowShows(device, "看灶具", "张先生"));
        assertTrue(device.screen(), ClueTestSupport.rowShows(device, "看烟机", "李女士"));

        // 确认进店 with a feedback: the report keeps its note and shows the feedback in its own line
        ClueTestSupport.tapInRow(device, "看灶具", "确认进店");
        device.type("#content", "已到店看样机");
        device.tap("#sure");
        assertTrue(device.screen(), ClueTestSupport.rowShows(device, "张先生", "已到店看样机"));
        assertTrue(device.screen(), ClueTestSupport.rowShows(device, "张先生", "看灶具"));

        ClueTestSupport.tapInRow(device, "看烟机", "确认未进店");
        device.tap("确认");

        // the app sends the record's id as accessShopRecordId with the new state "03" (not arrived)
        JsonObject visit = ClueTestSupport.record(server, "marketing-center/api/AccessShopRecord", "302");
        assertEquals(visit.toString(), "03", visit.get("state").getAsString());
        // the counters above the list are counted from the reports' states
        assertTrue(device.screen(), device.shows("1条未进店，进店率50%"));
        // the feedback names who marked it (the signed-in user)
        assertTrue(device.screen(), ClueTestSupport.rowShows(device, "李女士", "操作人：王店长"));
        // 全部, sent as the option list's state "00", lists every report
        device.tap("#tv_report_sort");
        device.tap("全部");
        assertTrue(device.screen(), ClueTestSupport.rowShows(device, "看灶具", "张先生"));
        assertTrue(device.screen(), device.shows("1条已进店，1条未进店，进店率50%"));
        // 预约时间 2026-12-20 to 2026-12-20 (startTime, endTime) keeps the visits appointed that day (张先生 14:00), not 李女士 (12-21)
        device.tap("#tv_report_time_range");
        for (String bound : new String[] {"#start_text", "#end_text"}) {
            device.tap(bound);
            pickDay(device, 2026, 12, 20);
            device.tap("确定");
        }
        device.tap("#time_confirm_button");
        assertTrue(device.screen(), !device.shows("李女士") && device.shows("张先生") && device.shows("0条待接待，1条已进店，0条未进店"));

        // without the store right (type 01) a user lists and counts the visits he is 负责人 of: 刘导购 none of 王店长's
        Device his = ClueTestSupport.clueTab("13800000012");
        his.tap("进店顾客");
        assertTrue(his.screen(), !his.shows("看灶具") && his.shows("0条待接待，0条已进店，0条未进店"));
        // with the store right (type 02) the store's visits, whoever is their 负责人
        server.addUser(JsonParser.parseString("{\"username\": \"13800000016\", \"password\": \"secret1\", \"profile\": {\"id\": 16,"
                + " \"name\": \"陈店长\", \"storeId\": 7}, \"menu\": {\"menuList\": [{\"uri\": \"access_shop_store\"}]}}").getAsJsonObject());
        Device store = ClueTestSupport.clueTab("13800000016");
        store.tap("进店顾客");
        assertTrue(store.screen(), ClueTestSupport.rowShows(store, "看灶具", "张先生"));
    }
}
