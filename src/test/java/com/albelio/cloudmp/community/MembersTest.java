package com.albelio.cloudmp.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.albelio.cloudmp.Device;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.model.SpHelper;

import server.BackendServer;

/**
 * The members of a store, adding and inviting members, a member's profile and its
 * edit, follow-ups, the member's owner and the member's points.
 */
@RunWith(RobolectricTestRunner.class)
public class MembersTest {

    private static final String MEMBERS = "customer-center/api/communityMember";

    private static Device openMember(String name) throws Exception {
        Device device = CommunitySupport.openCommunityHome();
        device.tap("会员");
        device.tap(name);
        device.settle(1000);
        return device;
    }

    @Test
    public void membersTabListsTheStoreMembers() throws Exception {
        Device device = CommunitySupport.openCommunityHome();
        device.tap("会员");

        assertTrue(device.screen(), device.shows("李阿姨"));
        assertTrue(device.screen(), device.shows("金卡会员"));
        // Without a note name the member's own nickname is shown.
        assertTrue(device.screen(), device.shows("阿张"));
        assertTrue(device.screen(), device.shows("138****8000"));
        // 排序's 最后跟进时间 从高到低 (tcmi.revise_time desc): 阿张, followed up on 12-09, before 李阿姨, on 12-08,
        // 从低到高 the other way, unlike 创建时间 (阿张 joined on 11-15, 李阿姨 on 11-20)
        device.tap("#tv_order_by");
        device.tap("从高到低");
        assertTrue(device.screen(), device.screen().matches("(?s).*\"阿张\".*\"李阿姨\".*"));
        device.tap("#tv_order_by");
        device.tap("从低到高");
        assertTrue(device.screen(), device.screen().matches("(?s).*\"李阿姨\".*\"阿张\".*"));
    }

    @Test
    public void labelFilterListsTheMembersWhoCarryTheLabel() throws Exception {
        Device device = CommunitySupport.openCommunityHome();
        device.tap("会员");
        device.tap("#tv_filter_group");
        device.tap("装修中");
        device.tap("#confirm_text");

        assertTrue(device.screen(), device.shows("李阿姨"));
        assertFalse(device.screen(), device.shows("阿张"));
    }

    @Test
    public void newMemberIsCheckedAndSavedWithTheSmsCode() throws Exception {
        BackendServer server = CommunitySupport.server();
        Device device = CommunitySupport.openCommunityHome();
        device.tap("新增会员");

        device.tap("提交");
        assertEquals("请输入手机号", CommunitySupport.lastToast());

        device.type("#phone_edit", "13911112222");
        device.tap("获取验证码");
        String code = server.sentCode("13911112222");
        device.type("#code_edit", code);
        device.type("#note_edit", "王阿姨");
        device.tap("提交");
        assertEquals("请选择会员等级", CommunitySupport.lastToast());

        device.tap("#grade_view");
        device.tap("金卡会员");
        device.tap("#btn_sure");
        device.tap("#village_view");
        device.tap("幸福里小区");
        device.tap("确定");
        assertTrue(device.screen(), device.shows("浙江省杭州市西湖区"));
        // a code other than the one sent is refused, as at sign-in, and adds no member
        device.type("#code_edit", (code.startsWith("0") ? "1" : "0") + code.substring(1));
        device.tap("提交");
        assertEquals("验证码错误", CommunitySupport.lastToast());
        assertTrue(CommunitySupport.records(server, MEMBERS, "phone", "13911112222").isEmpty());
        device.type("#code_edit", code);
        device.tap("提交");

        assertEquals("操作成功", CommunitySupport.lastToast());
        List<JsonObject> saved = CommunitySupport.records(server, MEMBERS, "phone", "13911112222");
        assertEquals(saved.toString(), 1, saved.size());
        assertEquals("王阿姨", saved.get(0).get("noteName").getAsString());
        assertEquals(2, saved.get(0).get("gradeId").getAsInt());
        assertEquals(code, saved.get(0).get("code").getAsString());
        // The new member lists with its name, grade and owner.
        device.tap("会员");
        assertTrue(device.screen(), device.screen().matches("(?s).*#tv_name \"王阿姨\"\n[^\n]*#tv_grade \"金卡会员\".*"));
        // it opens with no follow-ups (it is none of them), and with its own point account at 0 (not another member's points)
        device.tap("王阿姨");
        assertTrue(device.screen(), device.shows("暂无数据"));
        device.tap("积分查询");
        assertEquals(device.screen(), "0", ((android.widget.TextView) device.find("#tv_total_points")).getText().toString());
    }

    @Test
    public void inviteShowsOneQrCodePagePerActivity() throws Exception {
        Device device = CommunitySupport.openCommunityHome();
        device.tap("邀请会员");

        assertTrue(device.screen(), device.shows("春季焕新活动"));
        device.swipe("#vp_content", true);
        assertTrue(device.screen(), device.shows("老带新有礼"));
    }

    @Test
    public void memberProfileShowsTheMemberAndSavesTheEdit() throws Exception {
        BackendServer server = CommunitySupport.server();
        Device device = openMember("李阿姨");

        assertTrue(device.screen(), device.shows("会员信息"));
        assertTrue(device.screen(), device.shows("浙江省杭州市西湖区3幢201"));
        assertTrue(device.screen(), device.shows("电话回访"));
        // the labels tab lists the company's labels with the member's own; the choice saved shows when reopened
        device.tap("会员标签");
        assertTrue(device.screen(), device.shows("装修中"));
        device.type("请输入", "3人以上");
        device.tap("保存标签");
        device.back();
        device.tap("李阿姨");
        device.tap("会员标签");
        assertTrue(device.screen(), device.shows("3人以上"));
        assertTrue(device.screen(), device.shows("装修中"));
        // 关联线索: the clues that name the member, its own with its manager, none of another member's
        device.tap("关联线索");
        assertTrue(device.screen(), device.shows("本人线索"));
        assertTrue(device.screen(), device.shows("客户经理：王店长"));
        assertFalse(device.screen(), device.shows("张先生"));

        device.tap("编辑");
        assertTrue(device.screen(), device.shows("编辑会员"));
        device.type("#note_name_input", "李阿姨VIP");
        device.tap("保存");

        assertEquals("操作成功", CommunitySupport.lastToast());
        JsonObject member = CommunitySupport.records(server, MEMBERS, "id", "11").get(0);
        assertEquals("李阿姨VIP", member.get("noteName").getAsString());
        // The edit leaves the member's store, company and owner as they were.
        assertEquals(707, member.get("communityStoreId").getAsInt());
        assertEquals(3, member.get("companyId").getAsInt());
        assertEquals(1, member.get("chargeUserId").getAsInt());
        member.addProperty("noteName", "李阿姨");
        server.put(MEMBERS, member);
    }

    @Test
    public void followUpIsWrittenForTheMember() throws Exception {
        BackendServer server = CommunitySupport.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        Device device = openMember("阿张");
        // written where the device is: the follow-up has an address, as the member has, and still lists only follow-ups
        System.setProperty("location", "30.27,120.15,幸福里社区店,浙江省杭州市西湖区文三路1号,杭州市,330100");
        try {
            device.tap("新增跟进");
            assertTrue(device.screen(), device.shows("写跟进"));
            device.type("#id_add_clue_name", "电话回访，客户约周六到店");
            device.tap("提交");
        } finally {
            System.clearProperty("location");
        }

        assertEquals("操作成功", CommunitySupport.lastToast());
        List<JsonObject> follows = CommunitySupport.records(server, MEMBERS, "contentText", "电话回访，客户约周六到店");
        assertEquals(follows.toString(), 1, follows.size());
        assertEquals("12", follows.get(0).get("communityMemberId").getAsString());
        assertTrue(device.screen(), device.shows("跟进内容：电话回访，客户约周六到店"));
        assertTrue(device.screen(), device.shows("跟进内容：介绍了集成灶"));
        // the new follow-up names its writer, the signed-in user
        assertTrue(device.screen(), device.screen().contains("#record_creator_text \"周店长\""));
        // it takes nothing of the member's last follow-up (到店拜访 stays the member's own entry)
        assertEquals(device.screen(), 1, device.screen().split("\"到店拜访\"", -1).length - 1);
        // the labels tab still lists the labels, not the follow-ups that now name the member
        device.tap("会员标签");
        assertTrue(device.screen(), device.shows("家庭人数"));
        assertFalse(device.screen(), device.shows("跟进内容：电话回访，客户约周六到店"));
    }

    @Test
    public void ownerIsReassignedFromTheStoreSalesmen() throws Exception {
        BackendServer server = CommunitySupport.server();
        Device device = openMember("阿张");
        device.tap("#tv_charge_user");
        assertTrue(device.screen(), device.shows("分配负责人"));

        device.tap("#tv_name");
        device.tap("王店长");
        device.tap("#confirm_selection_button");
        device.tap("#ll_submit");

        JsonObject member = CommunitySupport.records(server, MEMBERS, "id", "12").get(0);
        assertEquals("王店长", member.get("chargeUserName").getAsString());
        assertEquals("13800000001", member.get("chargePhone").getAsString());
    }

    @Test
    public void pointsShowTheBalanceAndAnAdjustmentNeedsItsPoints() throws Exception {
        BackendServer server = CommunitySupport.server();
        Device device = openMember("李阿姨");
        device.tap("积分查询");

        assertTrue(device.screen(), device.shows("1200"));
        assertTrue(device.screen(), device.shows("+200"));
        assertTrue(device.screen(), device.shows("-500"));

        device.tap("积分调整申请");
        device.tap("提交");
        assertEquals("请输入积分", CommunitySupport.lastToast());

        device.type("#input_integration", "100");
        device.tap("#tv_integral_type");
        device.tap("活动奖励");
        device.tap("#btn_sure");
        device.type("#et_order_des", "到店试吃");
        device.tap("提交");
        // another of the store's staff lists it in 积分审核 with its points: an application is no one's own
        Device audit = CommunitySupport.openCommunityHome();
        server.addUser("13900000078", "comm5678");
        SpHelper.setToken(server.tokenFor("13900000078"));
        audit.tap("积分审核");
        audit.scroll("+300");
        assertTrue(audit.screen(), audit.shows("+100"));
        android.view.View row = (android.view.View) audit.find("+100").getParent().getParent();
        assertEquals("待审核", ((android.widget.TextView) row.findViewById(com.albelio.cloudmp.R.id.status_value_text)).getText().toString());
        // its 通过 (the list's last) reads the auditor's balance, not the application: the points are paid from it
        audit.tap("通过");
        assertTrue(audit.screen(), audit.shows("审核通过后, 将从您的积分中\n扣除相应积分发送给会员, 确认通过?"));
        audit.tap("#sure");
        row = (android.view.View) audit.find("+100").getParent().getParent();
        assertEquals("已通过", ((android.widget.TextView) row.findViewById(com.albelio.cloudmp.R.id.status_value_text)).getText().toString());

        JsonObject apply = null;
        for (JsonObject record : server.records("point-center/api/apply")) {
            if (record.has("apply") && "到店试吃".equals(record.getAsJsonObject("apply").get("remark").getAsString())) {
                apply = record.getAsJsonObject("apply");
                // kept out of the stores' audit lists for the other tests
                record.addProperty("storeId", "0");
                server.put("point-center/api/apply", record);
            }
        }
        assertTrue(server.records("point-center/api/apply").toString(), apply != null);
        assertEquals("100", apply.get("pointValue").getAsString());
        assertEquals("02", apply.get("typeCode").getAsString());
        assertEquals(1, apply.get("direction").getAsInt());
    }
}
