/*
 * Robolectric tests that drive the channel home screen through a Device and check what the
 * BackendServer from InteriorSupport stores under org-center/api/decorate. Each test seeds records
 * with pending() or reads them with InteriorSupport.record, opens the home screen, taps through
 * rows and dialogs, then asserts on stored fields, the last toast and row contents. The server's
 * records outlive a single test, so counts are taken relative to what the screen shows first. Row
 * order is compared by screen position through top().
 */
package com.albelio.cloudmp.interior;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.albelio.cloudmp.Device;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.BackendServer;

/** The channel home and the decoration companies with their audit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class CompaniesTest {

    @Test
    public void channelHomeShowsBothSectionsAndTheCompanies() throws Exception {
        // a company newer than the file's, as one added in the app
        JsonObject newest = pending("71108", "新安装饰");
        newest.addProperty("createdDate", "2026-12-01 09:00:00");
        InteriorSupport.server().put("org-center/api/decorate", newest);
        Device device = InteriorSupport.openChannelHome();

        assertTrue(device.screen(), device.shows("家装公司"));
        assertTrue(device.screen(), device.shows("异业三工"));
        assertTrue(device.screen(), device.shows("设计师"));
        assertTrue(device.screen(), device.shows("木森装饰"));
        assertTrue(device.screen(), device.shows("匠心家装"));
        assertTrue(device.screen(), device.shows("美居装饰"));
        assertTrue(device.screen(), device.shows("审核通过"));
        assertTrue(device.screen(), device.shows("审核拒绝"));
        // 排序: 创建时间 从新到旧 on the first load (sort=1), 从旧到新 (2); 设计师人数 从高到低 (3): 匠心家装's 2人 before 木森装饰's 0人
        assertTrue(device.screen(), top(device, "新安装饰") < top(device, "木森装饰"));
        device.tap("#tv_label_sort");
        // The option label carries the same \r spacing character that counters() strips from the
        // counter line.
        device.tap("创建时间\r从旧到新");
        assertTrue(device.screen(), top(device, "木森装饰") < top(device, "新安装饰"));
        device.tap("#tv_label_sort");
        device.tap("设计师人数\r从高到低");
        assertTrue(device.screen(), top(device, "匠心家装") < top(device, "木森装饰"));
    }

    @Test
    public void approvingAPendingCompanyStoresTheAuditAndReloadsTheList() throws Exception {
        BackendServer server = InteriorSupport.server();
        Device device = InteriorSupport.openChannelHome();
        // other tests of this class may have added companies: the pending count drops by one
        String before = counters(device);
        // The matched text up to 个待审核 is replaced by the captured digits, so "家装公司3个待审核" becomes
        // "3".
        int pending = Integer.parseInt(before.replaceAll(".*家装公司(\\d+)个待审核", "$1"));
        assertTrue(before, pending > 0);
        InteriorSupport.tapInRow(device, "木森装饰", "通过");
        assertTrue(device.screen(), device.shows("确认通过？"));
        device.tap("确认");

        // The test treats 71101 as 木森装饰's id; auditStatus goes from "1", as pending() sets it, to
        // "2" after approval.
        JsonObject company = InteriorSupport.record(server, "org-center/api/decorate", "71101");
        assertEquals("2", company.get("auditStatus").getAsString());
        assertEquals("1", company.get("isFromApp").getAsString());
        assertEquals("操作成功", InteriorSupport.lastToast());
        assertEquals(0, InteriorSupport.countInRow(device, "木森装饰", "通过"));
        assertEquals(1, InteriorSupport.countInRow(device, "木森装饰", "置顶一下"));
        // The expected line is rebuilt from the earlier one with only the pending count lowered by
        // one, for example 3个待审核 to 2个待审核, so every other counter must stay unchanged.
        assertEquals(before.replace(pending + "个待审核", (pending - 1) + "个待审核"), counters(device));
        // its row counts what its 设计师 and 带单 tabs list: none
        assertEquals(device.screen(), 1, InteriorSupport.countInRow(device, "木森装饰", "0人"));
        assertEquals(device.screen(), 1, InteriorSupport.countInRow(device, "木森装饰", "0单"));
    }

    /** The page's counter line, without the spacing characters the app puts in it. */
    private static String counters(Device device) {
        return ((TextView) device.find("#tv_count")).getText().toString().replace("\r", "");
    }

    @Test
    public void aRejectionNeedsAReasonAndStoresIt() throws Exception {
        BackendServer server = InteriorSupport.server();
        server.put("org-center/api/decorate", pending("71104", "顺心装饰"));
        Device device = InteriorSupport.openChannelHome();
        InteriorSupport.tapInRow(device, "顺心装饰", "拒绝");
        // With #content still empty, the confirm must not send the rejection, so the stored
        // auditStatus stays "1".
        device.tap("#sure");

        assertEquals("请输入拒绝原因", InteriorSupport.lastToast());
        assertEquals("1", InteriorSupport.record(server, "org-center/api/decorate", "71104").get("auditStatus").getAsString());

        device.type("#content", "不在服务区域");
        device.tap("#sure");
        JsonObject company = InteriorSupport.record(server, "org-center/api/decorate", "71104");
        // A rejection stores auditStatus "3" together with the typed reason as auditMsg.
        assertEquals("3", company.get("auditStatus").getAsString());
        assertEquals("不在服务区域", company.get("auditMsg").getAsString());
    }

    @Test
    public void auditButtonsNeedTheApproverAndTheAuditRight() throws Exception {
        BackendServer server = InteriorSupport.server();
        JsonObject notMine = pending("71105", "远山装饰");
        // With isApprovalUser "0" the company stays pending, yet its row must offer neither 通过 nor
        // 拒绝.
        notMine.addProperty("isApprovalUser", "0");
        server.put("org-center/api/decorate", notMine);
        // Signing in happens before the home screen opens, so the list loads with that user.
        InteriorSupport.signedIn(server);
        Device device = InteriorSupport.openChannelHome();

        assertTrue(device.screen(), device.shows("远山装饰"));
        assertEquals(0, InteriorSupport.countInRow(device, "远山装饰", "通过"));
        assertEquals(0, InteriorSupport.countInRow(device, "远山装饰", "拒绝"));
        // 匠心家装 is not pending, so it shows no 通过 but does offer 置顶一下.
        assertEquals(0, InteriorSupport.countInRow(device, "匠心家装", "通过"));
        assertEquals(1, InteriorSupport.countInRow(device, "匠心家装", "置顶一下"));
    }

    @Test
    public void aRejectedCompanyIsDeletedAfterConfirming() throws Exception {
        BackendServer server = InteriorSupport.server();
        JsonObject rejected = pending("71107", "旧居装饰");
        // auditStatus "3" marks the company as rejected, and only then does its row offer 删除.
        rejected.addProperty("auditStatus", "3");
        server.put("org-center/api/decorate", rejected);
        Device device = InteriorSupport.openChannelHome();
        InteriorSupport.tapInRow(device, "旧居装饰", "删除");
        assertTrue(device.screen(), device.shows("确认删除？"));
        device.tap("确认");

        assertNull(InteriorSupport.record(server, "org-center/api/decorate", "71107"));
        assertEquals("操作成功", InteriorSupport.lastToast());
        assertFalse(device.screen(), device.shows("旧居装饰"));
    }

    @Test
    public void aPinnedCompanyComesFirstUntilUnpinned() throws Exception {
        BackendServer server = InteriorSupport.server();
        Device device = InteriorSupport.openChannelHome();
        InteriorSupport.tapInRow(device, "匠心家装", "置顶一下");

        // Pinning stores a topId on the company, and that id keys a record in decorate/common
        // whose refId points back at 71102.
        String topId = InteriorSupport.record(server, "org-center/api/decorate", "71102").get("topId").getAsString();
        assertEquals("71102", InteriorSupport.record(server, "org-center/api/decorate/common", topId).get("refId").getAsString());
        assertEquals(1, InteriorSupport.countInRow(device, "匠心家装", "取消置顶"));
        assertTrue(device.screen(), top(device, "匠心家装") < top(device, "木森装饰"));

        InteriorSupport.tapInRow(device, "匠心家装", "取消置顶");
        // isJsonNull needs topId present as a JSON null; a missing field would make get return
        // null and throw here.
        assertTrue(InteriorSupport.record(server, "org-center/api/decorate", "71102").get("topId").isJsonNull());
        assertNull(InteriorSupport.record(server, "org-center/api/decorate/common", topId));
        assertEquals(1, InteriorSupport.countInRow(device, "匠心家装", "置顶一下"));
        assertTrue(device.screen(), top(device, "木森装饰") < top(device, "匠心家装"));
    }

    /**
     * getLocationOnScreen fills x at index 0 and y at index 1; only y is returned, for ordering
     * rows vertically.
     */
    private static int top(Device device, String text) {
        int[] at = new int[2];
        device.find(text).getLocationOnScreen(at);
        return at[1];
    }

    /**
     * Builds a pending company with auditStatus "1" and isApprovalUser "1", so its row offers 通过
     * and 拒绝. Callers change fields such as auditStatus or createdDate before putting it on the
     * server.
     */
    private static JsonObject pending(String id, String name) {
        JsonObject company = new JsonObject();
        company.addProperty("id", id);
        company.addProperty("type", "1");
        company.addProperty("decorateCompanyType", "1");
        company.addProperty("decorateCompanyId", "0");
        company.addProperty("designerId", "0");
        company.addProperty("name", name);
        company.addProperty("auditStatus", "1");
        company.addProperty("isApprovalUser", "1");
        company.addProperty("approvalUserName", "李经理");
        company.addProperty("chargeUserName", "李经理");
        return company;
    }
}
