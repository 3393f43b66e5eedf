package com.albelio.cloudmp.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.albelio.cloudmp.Device;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import server.BackendServer;

/** Point audits of the store and the lottery results. */
@RunWith(RobolectricTestRunner.class)
public class AuditAndLotteryTest {

    @Test
    public void pendingAuditIsApprovedAndAPrizeIsHandedOut() throws Exception {
        BackendServer server = CommunitySupport.server();
        Device device = CommunitySupport.openCommunityHome();
        device.tap("积分审核");
        assertTrue(device.screen(), device.shows("消费返积分"));
        assertTrue(device.screen(), device.shows("已通过"));

        device.tap("通过");
        assertTrue(device.screen(), device.shows("审核通过后, 将从您的积分中\n扣除相应积分发送给会员, 确认通过?"));
        device.tap("#sure");
        JsonObject audit = CommunitySupport.records(server, "point-center/api/apply", "id", "41").get(0);
        assertEquals(audit.toString(), "1", audit.get("auditStatus").getAsString());
        // a rejection of an application of another type keeps that type (the audit's own type is sent as type 2)
        device.tap("拒绝");
        device.type("#content", "资料不全");
        device.tap("#sure");
        JsonObject rejected = CommunitySupport.records(server, "point-center/api/apply", "id", "43").get(0);
        assertEquals(rejected.toString(), "以旧换新返积分", rejected.get("typeName").getAsString());
        assertTrue(device.screen(), device.shows("以旧换新返积分"));
        // the rows read the new states and their 审核人
        assertFalse(device.screen(), device.shows("待审核"));
        assertTrue(device.screen(), device.shows("周店长"));

        device.tap("抽奖明细");
        assertTrue(device.screen(), device.shows("实物商品抽奖记录，共2条记录"));
        assertTrue(device.screen(), device.shows("保温杯"));
        device.tap("确认领取");
        device.tap("#sure");
        assertEquals("操作成功", CommunitySupport.lastToast());
        // the prize handed out (电饭煲) reads 已发放, with nothing left to confirm
        android.view.View prize = (android.view.View) device.find("电饭煲").getParent();
        assertEquals(device.screen(), "已发放", ((android.widget.TextView) prize.findViewById(com.albelio.cloudmp.R.id.tv_status)).getText().toString());
        assertFalse(device.screen(), device.shows("确认领取"));
    }

    @Test
    public void increasesAreApprovedFromTheirDetailEachWithItsRowOfTheMembersPoints() throws Exception {
        BackendServer server = CommunitySupport.server();
        JsonObject apply = com.google.gson.JsonParser.parseString("{\"id\":44,\"storeId\":\"707\",\"customerId\":\"501\","
                + "\"customerNoteName\":\"钱先生\",\"auditStatus\":0,\"createdDate\":\"2026-12-05 10:00:00\","
                + "\"direction\":1,\"pointValue\":315,"
                + "\"apply\":{\"customerNoteName\":\"钱先生\",\"channelName\":\"社群\",\"auditStatus\":0,\"direction\":1,"
                + "\"pointValue\":315}}").getAsJsonObject();
        server.put("point-center/api/apply", apply);
        for (int[] other : new int[][] {{45, 16}, {47, 7}}) {
            JsonObject more = apply.deepCopy();
            more.addProperty("id", other[0]);
            more.addProperty("pointValue", other[1]);
            more.getAsJsonObject("apply").addProperty("pointValue", other[1]);
            server.put("point-center/api/apply", more);
        }
        int store = CommunitySupport.records(server, "point-center/api/apply", "id", "49").get(0).get("available").getAsInt();
        java.util.List<JsonObject> before = CommunitySupport.records(server, "point-center/api/point", "customerId", "501");
        int member = before.get(before.size() - 1).get("available").getAsInt();
        Device device = CommunitySupport.openCommunityHome();
        device.tap("积分审核");
        device.scroll("+300");
        device.tap("+315");
        // the store's balance (5000) is compared with the 315 points as numbers
        device.tap("#tv_agree");
        assertTrue(device.screen(), device.shows("审核通过后, 将从您的积分中\n扣除相应积分发送给会员, 确认通过?"));
        device.tap("#sure");
        apply = CommunitySupport.records(server, "point-center/api/apply", "id", "44").get(0);
        assertEquals(apply.toString(), "1", apply.get("auditStatus").getAsString());
        // the detail reads the state the audit gave it
        device.tap("+315");
        assertFalse(device.screen(), device.screen().contains("#tv_agree"));
        device.back();
        device.run("scroll:#recyclerView;tap:+16;tap:#tv_agree;tap:#sure", step -> { });
        // 周店长 approves the +7 on another phone, and another user's request comes before any more of his: its row is made with it, by him
        send(server, CommunitySupport.USER, "point-center/api/apply/auditApplyRecord",
                "{\"applyId\":\"47\",\"auditBy\":\"13900000077\",\"type\":2,\"auditName\":\"周店长\",\"status\":\"1\"}");
        server.addUser(com.google.gson.JsonParser.parseString("{\"username\":\"13900000079\",\"password\":\"comm9012\",\"profile\":"
                + "{\"name\":\"孙导购\"}}").getAsJsonObject());
        send(server, "13900000079", "point-center/api/apply/queryApplyRecord?storeId=707", null);
        // the points moved from the store's balance to the member's, a row of his 积分流水 for each approval, made with it:
        // through the channel the application names, with the balance after it, by the approver on the day of the approval
        assertEquals(store - 338, CommunitySupport.records(server, "point-center/api/apply", "id", "49").get(0).get("available").getAsInt());
        String[] balances = {String.valueOf(member + 315), String.valueOf(member + 331), String.valueOf(member + 338)};
        int row = 0;
        for (String points : new String[] {"315", "16", "7"}) {
            java.util.List<JsonObject> rows = CommunitySupport.records(server, "point-center/api/point", "pointValue", points);
            assertEquals(rows.toString(), "社群 " + balances[row++] + " 周店长 " + apply.get("auditDate").getAsString().substring(0, 10),
                    rows.get(0).get("channelName").getAsString() + " " + rows.get(0).get("available").getAsString() + " "
                    + rows.get(0).get("modifiedName").getAsString() + " " + rows.get(0).get("createdDate").getAsString().substring(0, 10));
        }
        // kept out of the stores' audit lists for the other tests
        for (JsonObject each : new JsonObject[] {apply, CommunitySupport.records(server, "point-center/api/apply", "id", "45").get(0),
                CommunitySupport.records(server, "point-center/api/apply", "id", "47").get(0)}) {
            each.addProperty("storeId", "0");
            server.put("point-center/api/apply", each);
        }
    }

    @Test
    public void anApplicationMadeInTheAppIsApprovedOnceAndAddsToTheMembersBalance() throws Exception {
        BackendServer server = CommunitySupport.server();
        Device device = CommunitySupport.openCommunityHome();
        // 阿张 has no point record in the data file: his balance and rows are what its approvals of 50 and 25 gave him, each row by
        // its approver on its day; 120 points are asked for him in the app, and approved from the application's detail
        device.run("tap:会员;tap:阿张;tap:积分查询", step -> { });
        assertTrue(device.screen(), device.screen().contains("#tv_total_points \"75\""));
        assertTrue(device.screen(), device.screen().matches("(?s).*\"\\+50\".*创建人：王店长\"\n[^\n]*\"2026-12-06 12:00:00\".*"));
        device.run("tap:积分调整申请;type:#input_integration=120;tap:#tv_integral_type;tap:活动奖励;"
                + "tap:#btn_sure;type:#et_order_des=社区义诊;tap:提交", step -> { });
        device = CommunitySupport.openCommunityHome();
        // 排序's 从新到旧 (order=id&mode=desc) lists it, the newest (an id of more digits than the file's), first
        device.run("tap:积分审核;tap:#tv_order_sort;tap:从新到旧", step -> { });
        assertTrue(device.screen(), device.screen().matches("(?s).*\"\\+120\".*\"\\+25\".*\"\\+300\".*"));
        device.run("tap:+120;tap:#tv_agree;tap:#sure;tap:+120", step -> { });
        // its detail reads the audit, as a data file's application does: no second 通过 or 拒绝
        assertFalse(device.screen(), device.screen().contains("#tv_agree"));
        // his balance has the points
        device = CommunitySupport.openCommunityHome();
        device.run("tap:会员;tap:阿张;tap:积分查询", step -> { });
        assertTrue(device.screen(), device.screen().contains("#tv_total_points \"195\""));
        // kept out of the stores' audit lists for the other tests
        for (JsonObject apply : CommunitySupport.records(server, "point-center/api/apply", "remark", "社区义诊")) {
            apply.addProperty("storeId", "0");
            server.put("point-center/api/apply", apply);
        }
    }

    @Test
    public void prizesAreSortedByTheirTimeAndFilteredByStateAndActivity() throws Exception {
        BackendServer server = CommunitySupport.server();
        // every prize 待领取, none 已领取 (status 2) yet
        java.util.List<JsonObject> states = new java.util.ArrayList<>();
        for (JsonObject each : server.records("customer-center/api/prizeRecord")) {
            JsonObject state = new JsonObject();
            state.add("id", each.get("id"));
            state.add("status", each.get("status"));
            states.add(state);
            each.addProperty("status", 1);
            server.put("customer-center/api/prizeRecord", each);
        }
        // a prize of a second activity, not handed out yet
        server.put("marketing-center/api/activity", com.google.gson.JsonParser.parseString(
                "{\"id\":\"72\",\"title\":\"元旦抽奖\",\"name\":\"元旦抽奖\",\"type\":\"-\"}").getAsJsonObject());
        JsonObject prize = com.google.gson.JsonParser.parseString("{\"id\":63,\"storeOrgId\":\"707\",\"prizeName\":\"电风扇\","
                + "\"activityId\":\"72\",\"activityName\":\"元旦抽奖\",\"linkName\":\"孙先生\",\"linkPhone\":\"13600000063\",\"status\":1,"
                + "\"createdDate\":\"2026-12-31 10:00:00\"}").getAsJsonObject();
        server.put("customer-center/api/prizeRecord", prize);
        Device device = CommunitySupport.openCommunityHome();
        device.run("tap:抽奖明细;tap:#tv_sort_time;tap:由旧到新", step -> { });
        assertTrue(device.screen(), device.screen().matches("(?s).*\"电饭煲\".*\"保温杯\".*\"电风扇\".*"));
        device.run("tap:#tv_sort_time;tap:由新到旧", step -> { });
        assertTrue(device.screen(), device.screen().matches("(?s).*\"电风扇\".*\"保温杯\".*\"电饭煲\".*"));
        // 待领取 (status 1) lists it, not the prize handed out; 确认领取 moves it to 已领取 (status 2)
        device.run("tap:#tv_filter_activity;tap:元旦抽奖;tap:#tv_sort_status;tap:待领取", step -> { });
        assertTrue(device.screen(), device.shows("电风扇") && !device.shows("保温杯") && !device.shows("电饭煲"));
        device.run("tap:确认领取;tap:#sure", step -> { });
        assertFalse(device.screen(), device.shows("电风扇"));
        device.run("tap:#tv_sort_status;tap:已领取", step -> { });
        assertTrue(device.screen(), device.shows("电风扇") && !device.shows("保温杯"));
        // the other prizes' states back (保温杯 已领取)
        states.forEach(state -> server.put("customer-center/api/prizeRecord", state));
        device.run("tap:#tv_filter_activity;tap:双十二抽奖", step -> { });
        assertTrue(device.screen(), device.shows("保温杯") && !device.shows("电风扇"));
        // kept out of the store's list for the other tests
        prize = CommunitySupport.records(server, "customer-center/api/prizeRecord", "id", "63").get(0);
        prize.addProperty("storeOrgId", "0");
        server.put("customer-center/api/prizeRecord", prize);
    }

    @Test
    public void applicantListsThatPersonsApplicationsAndTheNewestComeFirst() throws Exception {
        BackendServer server = CommunitySupport.server();
        Device device = CommunitySupport.openCommunityHome();
        // 赵导购 (salesman 2) asks 33 points for 李阿姨 in the app on his phone
        server.addUser(com.google.gson.JsonParser.parseString("{\"username\":\"13800000002\",\"password\":\"zhao1234\",\"profile\":"
                + "{\"id\":2,\"name\":\"赵导购\",\"storeId\":707,\"companyId\":3}}").getAsJsonObject());
        app.model.SpHelper.setToken(server.tokenFor("13800000002"));
        app.model.SpHelper.setUserInfo(com.blankj.utilcode.util.GsonUtils.fromJson("{\"id\":2,\"name\":\"赵导购\"}",
                com.albelio.cloudmp.model.resp.MineResp.class));
        device.run("tap:会员;tap:李阿姨;tap:积分查询;tap:积分调整申请;type:#input_integration=33;tap:#tv_integral_type;tap:活动奖励;"
                + "tap:#btn_sure;type:#et_order_des=导购代申请;tap:提交", step -> { });
        // 申请人 赵导购 lists his alone, 从新到旧 by the day each was made; 王店长 his +200 alone
        device = CommunitySupport.openCommunityHome();
        device.run("tap:积分审核;tap:#tv_user_value;tap:赵导购", step -> { });
        assertFalse(device.screen(), device.shows("+200"));
        device.run("tap:#tv_order_sort;tap:从新到旧", step -> { });
        assertTrue(device.screen(), device.screen().matches(
                "(?s).*\"\\+33\".*\"2026-12-07 10:00:00\"(?:(?!#date_value_text).)*#date_value_text \"2026-12-07 09:00:00\".*"));
        device.run("tap:#tv_user_value;tap:王店长", step -> { });
        assertTrue(device.screen(), device.shows("+200"));
        assertFalse(device.screen(), device.shows("+33"));
        // kept out of the stores' audit lists for the other tests
        for (JsonObject apply : CommunitySupport.records(server, "point-center/api/apply", "remark", "导购代申请")) {
            apply.addProperty("storeId", "0");
            server.put("point-center/api/apply", apply);
        }
    }

    /** A request from another phone, by the user signed in there (a POST where it has a JSON body). */
    private static void send(BackendServer server, String user, String path, String json) throws java.io.IOException {
        okhttp3.Request.Builder request = new okhttp3.Request.Builder().url(server.url() + path).header("Authorization", "Bearer " + server.tokenFor(user));
        if (json != null) {
            request.post(okhttp3.RequestBody.create(okhttp3.MediaType.get("application/json"), json));
        }
        new okhttp3.OkHttpClient().newCall(request.build()).execute().close();
    }
}
