package com.albelio.cloudmp.interior;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.albelio.cloudmp.Device;
import com.albelio.cloudmp.ui.interior.InteriorRouterActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.BackendServer;

/** The cross-industry referrers, adding one, and a referrer's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class ReferrersTest {

    @Test
    public void referrerTabListsEveryKindAndOpensTheDetailOfItsKind() throws Exception {
        // a referrer newer than the file's, as one added in the app
        BackendServer server = InteriorSupport.server();
        // deepCopy keeps the stored 71203 untouched while the copy gets its own id, codes and a
        // later creation time.
        JsonObject newest = InteriorSupport.record(server, "org-center/api/decorate", "71203").deepCopy();
        newest.addProperty("id", 71208);
        newest.addProperty("name", "吴大姐");
        newest.addProperty("code", "DF71208");
        newest.addProperty("decorateCompanyCode", "DF71208");
        newest.addProperty("createdDate", "2026-12-01 09:00:00");
        // Its later creation time should put the copy first when the list sorts newest first.
        server.put("org-center/api/decorate", newest);
        Device device = InteriorSupport.openChannelHome();
        device.tap("异业三工");
        // 排序: 创建时间 从新到旧 on the first load (sort=1), 从旧到新 (2)
        assertTrue(device.screen(), device.screen().indexOf("吴大姐") < device.screen().indexOf("赵大姐"));
        device.tap("#tv_pop_sort");
        // The option's text joins the sort field and direction with a carriage return, and it must
        // match exactly.
        device.tap("创建时间\r从旧到新");
        assertTrue(device.screen(), device.screen().indexOf("赵大姐") < device.screen().indexOf("吴大姐"));
        assertTrue(device.screen(), device.shows("赵大姐"));
        assertTrue(device.screen(), device.shows("王师傅"));
        assertTrue(device.screen(), device.shows("东鹏城西店"));
        assertTrue(device.screen(), device.shows("孙设计"));

        // An old user's detail opens in InteriorRouterActivity, not in the channel home's
        // activity.
        device.tap("赵大姐");
        assertTrue(device.screen(), device.activity() instanceof InteriorRouterActivity);
        assertTrue(device.screen(), device.shows("带单老用户详情"));
        assertTrue(device.screen(), device.shows("新建带单老用户"));
        // 写跟进 offers the old users' follow-up dictionaries
        device.tap("写跟进");
        // choose finds the select row by its title, asterisk included, opens its value, picks the
        // option and confirms with 确定.
        InteriorSupport.choose(device, "*跟进类型", "到家拜访");
        InteriorSupport.choose(device, "*服务动作", "转介绍礼品");
        device.type("#id_add_clue_name", "约了老带新活动");
        device.tap("提交");
        assertEquals("操作成功", InteriorSupport.lastToast());
        // its row names them as the form offered them
        device.settle(1000);
        // The new follow-up may not be the first row, so listShows scrolls through the adapter's
        // items until the text shows. The labels use a full-width colon.
        assertTrue(device.screen(), InteriorSupport.listShows(device, "#rv_list", "跟进类型：到家拜访"));
        assertTrue(device.screen(), InteriorSupport.listShows(device, "#rv_list", "服务动作：转介绍礼品\n跟进内容：约了老带新活动"));
        device.back();
        // its row counts the clues its 线索 tab lists: its two
        assertEquals(device.screen(), 1, InteriorSupport.countInRow(device, "东鹏城西店", "2"));
        device.tap("东鹏城西店");
        assertTrue(device.screen(), device.shows("异业门店详情"));
        // The store's code and name and its brand only show once the detail is expanded.
        device.tap("展开");
        assertTrue(device.screen(), device.shows("S007/西湖店"));
        assertTrue(device.screen(), device.shows("东鹏"));
        device.tap("线索");
        assertTrue(device.screen(), device.shows("共2条线索"));
    }

    @Test
    public void approvingAPendingReferrerStoresItAndShowsTheNewState() throws Exception {
        BackendServer server = InteriorSupport.server();
        Device device = InteriorSupport.openChannelHome();
        device.tap("异业三工");
        device.tap("王师傅");
        assertTrue(device.screen(), device.shows("三工师傅详情"));
        assertTrue(device.screen(), device.shows("待审核"));

        device.tap("通过");
        device.tap("确认");
        // Approval is checked on the stored record first: 71202 must now hold auditStatus 2.
        assertEquals("2", InteriorSupport.record(server, "org-center/api/diffIndustry", "71202").get("auditStatus").getAsString());
        assertEquals("操作成功", InteriorSupport.lastToast());
        assertTrue(device.screen(), device.shows("审核通过"));
        device.back();
        // After going back, the list row must show the new state exactly once, so the list was
        // reloaded rather than left stale.
        assertEquals(device.screen(), 1, InteriorSupport.countInRow(device, "王师傅", "审核通过"));
    }

    @Test
    public void anOldUserIsAddedAfterTheAuditorIsConfirmed() throws Exception {
        BackendServer server = InteriorSupport.server();
        Device device = InteriorSupport.openChannelHome();
        device.tap("异业三工");
        device.tap("新增");
        device.tap("带单老用户");
        assertTrue(device.screen(), device.shows("新建带单老用户"));
        assertTrue(device.screen(), device.shows("S007/西湖店"));

        device.type("#et_interiad_new_name", "钱阿姨");
        // A five-digit phone is refused with a toast, and byName then shows nothing was stored
        // under the name.
        device.type("#et_interiad_new_phone", "12345");
        device.tap("保存");
        assertEquals("手机号输入错误，请重新输入", InteriorSupport.lastToast());
        assertNull(byName(server, "钱阿姨"));

        device.type("#et_interiad_new_phone", "13912345678");
        device.tap("保存");
        // A valid phone does not save at once: a dialog naming the auditing branch must be
        // confirmed first.
        assertTrue(device.screen(), device.shows("杭州分公司审核"));
        device.tap("确认");
        JsonObject stored = byName(server, "钱阿姨");
        assertNotNull(stored);
        // The stored record must hold category 9 for an old user, auditStatus 1 for pending, and
        // storeId 7.
        assertEquals("9", stored.get("category").getAsString());
        assertEquals("1", stored.get("auditStatus").getAsString());
        assertEquals("7", stored.get("storeId").getAsString());
        assertEquals("新增成功", InteriorSupport.lastToast());
        assertTrue(device.screen(), InteriorSupport.listShows(device, "#rv_diff_list", "钱阿姨"));
        // pending with its approver, whom the store manager is: it can be audited
        assertEquals(device.screen(), 1, InteriorSupport.countInRow(device, "钱阿姨", "待审核（李经理）"));
        // The row's own 通过 button shows because the signed-in user may audit this referrer.
        assertEquals(device.screen(), 1, InteriorSupport.countInRow(device, "钱阿姨", "通过"));
        device.tap("钱阿姨");
        assertTrue(device.screen(), device.shows("S007/西湖店"));
        // no 地区 was given (the store's is not the referrer's), and its follow-ups list no entry of itself
        assertFalse(device.screen(), device.shows("浙江省杭州市西湖区"));
        assertFalse(device.screen(), device.shows("操作内容："));
        // its 新增线索 reads it as 引流来源, as the file's referrers do
        device.tap("新增线索");
        // The phone is masked by keeping its first three and last four digits, so one ending 5678
        // reads 139****5678.
        assertEquals(device.screen(), "钱阿姨\n139****5678", InteriorSupport.referral(device));
        // edited, she is the source as she now is, from her detail and from the picker
        device.back();
        // The edit reuses the add form's fields, so the same ids are typed into.
        device.tap("编辑");
        device.type("#et_interiad_new_name", "钱大姨");
        device.type("#et_interiad_new_phone", "13912340001");
        device.tap("保存");
        assertEquals("编辑成功", InteriorSupport.lastToast());
        device.tap("新增线索");
        // The referral comes from the record as edited, not as first added.
        assertEquals(device.screen(), "钱大姨\n139****0001", InteriorSupport.referral(device));
        device.tap("#et_code_customServiceId");
        // The picker's list is #recycler_view, and it is scrolled because the edited referrer may
        // sit below others.
        assertTrue(device.screen(), InteriorSupport.listShows(device, "#recycler_view", "钱大姨"));
        device.tap("钱大姨");
        assertEquals(device.screen(), "钱大姨\n139****0001", InteriorSupport.referral(device));
    }

    @Test
    public void anEmptyNameIsRefusedBeforeThePhone() throws Exception {
        Device device = InteriorSupport.openChannelHome();
        device.tap("异业三工");
        device.tap("新增");
        device.tap("三工师傅");
        device.type("#et_master_phone", "13912345678");
        device.tap("保存");
        // The name is checked before the phone: a valid phone with an empty name gets the name
        // toast, and the form stays open.
        assertEquals("名称不能为空，请重新输入", InteriorSupport.lastToast());
        assertTrue(device.screen(), device.shows("新建三工师傅"));
    }

    @Test
    public void aStoreIsAddedAndItsContactEdited() throws Exception {
        BackendServer server = InteriorSupport.server();
        Device device = InteriorSupport.openChannelHome();
        device.tap("异业三工");
        device.tap("新增");
        device.tap("异业门店");
        device.type("#diffStoreNameEdit", "欧派城东店");
        device.type("#diffStorePhoneEdit", "13912340000");
        device.tap("保存");
        device.tap("确认");
        JsonObject stored = byName(server, "欧派城东店");
        assertNotNull(stored);
        // A store is stored with category 4.
        assertEquals("4", stored.get("category").getAsString());
        assertEquals("新增成功", InteriorSupport.lastToast());
        // a 异业员工's 关联异业门店 offers the stores alone
        device.tap("新增");
        device.tap("异业员工");
        device.tap("#tv_activity_system_add_dif_mp_link_shop");
        // The 关联异业门店 picker must list stores only, including the one just added, and no referrers
        // or companies of other kinds.
        assertTrue(device.screen(), device.shows("欧派城东店") && device.shows("东鹏城西店") && !device.shows("赵大姐") && !device.shows("匠心家装"));
        device.tap("取消");
        device.back();

        device.tap("东鹏城西店");
        device.tap("编辑");
        assertTrue(device.screen(), device.shows("编辑异业门店"));
        device.type("#diffStoreContactEdit", "冯店长");
        device.type("#diffStorePhoneEdit", "13912340002");
        device.tap("保存");
        // The edited contact is read back from the stored record 71201, not only from the screen.
        assertEquals("冯店长", InteriorSupport.record(server, "org-center/api/diffIndustry", "71201").get("contactName").getAsString());
        assertEquals("编辑成功", InteriorSupport.lastToast());
        // a store's source is its 联系方式 as it now is, the only phone its form shows: from its detail, and in the picker for one added
        device.tap("新增线索");
        assertEquals(device.screen(), "东鹏城西店\n139****0002", InteriorSupport.referral(device));
        device.tap("#et_code_customServiceId");
        // In the picker, the new store's row shows its masked phone exactly once.
        assertEquals(device.screen(), 1, InteriorSupport.countInRow(device, "欧派城东店", "139****0000"));
        device.tap("欧派城东店");
        assertEquals(device.screen(), "欧派城东店\n139****0000", InteriorSupport.referral(device));
    }

    @Test
    public void aRejectedReferrerIsDeletedAfterConfirming() throws Exception {
        BackendServer server = InteriorSupport.server();
        // The copy of 71204 keeps that record's fields apart from its id and name, so its row
        // shows 删除 like the original's.
        JsonObject rejected = InteriorSupport.record(server, "org-center/api/decorate", "71204").deepCopy();
        rejected.addProperty("id", 71207);
        rejected.addProperty("name", "郭店员");
        server.put("org-center/api/decorate", rejected);
        Device device = InteriorSupport.openChannelHome();
        device.tap("异业三工");
        InteriorSupport.tapInRow(device, "郭店员", "删除");
        device.tap("确认");

        // record returns null once no stored decorate record has id 71207, which proves the delete
        // reached the server.
        assertNull(InteriorSupport.record(server, "org-center/api/decorate", "71207"));
        assertEquals("操作成功", InteriorSupport.lastToast());
        assertFalse(device.screen(), device.shows("郭店员"));
    }

    /**
     * Returns the first diffIndustry record whose name matches exactly, skipping records with no
     * name, or null when none matches.
     */
    private static JsonObject byName(BackendServer server, String name) {
        for (JsonObject record : server.records("org-center/api/diffIndustry")) {
            if (record.has("name") && name.equals(record.get("name").getAsString())) {
                return record;
            }
        }
        return null;
    }
}
