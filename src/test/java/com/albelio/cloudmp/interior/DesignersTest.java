package com.albelio.cloudmp.interior;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.albelio.cloudmp.Device;
import com.albelio.cloudmp.ui.interior.InteriorRouterActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.BackendServer;

/** The designers of the decoration companies, a designer's detail and adding one from a company. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class DesignersTest {

    @Test
    public void designerTabListsTheDesignersAndOpensOne() throws Exception {
        Device device = InteriorSupport.openChannelHome();
        InteriorSupport.tapWithin(device, "#common_tab_layout", "设计师");
        assertTrue(device.screen(), device.shows("林设计师"));
        assertTrue(device.screen(), device.shows("许设计师"));
        assertTrue(device.screen(), device.shows("所属公司：匠心家装"));
        // its row counts the clues its 线索 tab lists: its own (郑女士), not its company's
        assertEquals(device.screen(), 1, InteriorSupport.countInRow(device, "林设计师", "1"));

        device.tap("林设计师");
        assertTrue(device.screen(), device.activity() instanceof InteriorRouterActivity);
        assertTrue(device.screen(), device.shows("设计师详情"));
        assertTrue(device.screen(), device.shows("主案设计师"));
        assertTrue(device.screen(), device.shows("新建设计师"));
        device.tap("展开");
        assertTrue(device.screen(), device.shows("13300000001"));
        // its 带单 tab lists the order its row counts (1单)
        device.tap("带单");
        assertTrue(device.screen(), device.shows("共1个订单，审核通过1个，待审核0个"));
        assertTrue(device.screen(), device.shows("品牌甲灶具JZT3"));
        device.tap("线索");
        assertTrue(device.screen(), device.shows("共1条线索"));

        // 编辑 saves into it by its designerId, its own id, and makes no other designer
        int designers = InteriorSupport.server().records("org-center/api/designer").size();
        device.tap("编辑");
        device.type("#editRemark", "擅长大户型");
        device.tap("保存");
        assertEquals("编辑成功", InteriorSupport.lastToast());
        assertEquals(designers, InteriorSupport.server().records("org-center/api/designer").size());
        assertEquals("擅长大户型", InteriorSupport.record(InteriorSupport.server(), "org-center/api/designer", "73001").get("remark").getAsString());

        // 新增线索 from its detail takes it as the referral, as picking it on the add form does
        device.tap("新增线索");
        assertEquals(device.screen(), "匠心家装\n林设计师/133****0001", InteriorSupport.referral(device));
        assertTrue(device.screen(), device.shows("家装定制渠道"));

        // renamed, it is the referral by its new name, and its row still counts its order
        device = InteriorSupport.openChannelHome();
        InteriorSupport.tapWithin(device, "#common_tab_layout", "设计师");
        device.tap("林设计师");
        device.tap("编辑");
        device.type("#editDesignName", "林大设计师");
        device.tap("保存");
        assertEquals("编辑成功", InteriorSupport.lastToast());
        device.tap("新增线索");
        assertEquals(device.screen(), "匠心家装\n林大设计师/133****0001", InteriorSupport.referral(device));
        device = InteriorSupport.openChannelHome();
        InteriorSupport.tapWithin(device, "#common_tab_layout", "设计师");
        assertEquals(device.screen(), 1, InteriorSupport.countInRow(device, "林大设计师", "1单"));
    }

    @Test
    public void aDesignerAddedFromTheCompanyIsStoredForIt() throws Exception {
        BackendServer server = InteriorSupport.server();
        Device device = InteriorSupport.openChannelHome();
        device.tap("匠心家装");
        device.tap("设计师");
        device.tap("新增设计师");
        assertTrue(device.screen(), device.shows("新建设计师"));
        assertTrue(device.screen(), device.shows("匠心家装"));

        device.type("#editDesignName", "陶设计师");
        device.type("#editPhone", "1380013");
        device.tap("保存");
        assertEquals("手机号输入错误，请重新输入", InteriorSupport.lastToast());

        device.type("#editPhone", "13800138000");
        device.tap("保存");
        JsonObject stored = null;
        for (JsonObject record : server.records("org-center/api/designer")) {
            if (record.has("name") && "陶设计师".equals(record.get("name").getAsString())) {
                stored = record;
            }
        }
        assertNotNull(stored);
        assertEquals("71102", stored.getAsJsonArray("decorateCompanyIds").get(0).getAsString());
        assertEquals("新增成功", InteriorSupport.lastToast());
        assertTrue(device.screen(), device.shows("公司详情"));
        // the company's tab lists it, the designers' list names its company, and its detail its 负责人
        assertTrue(device.screen(), device.shows("共3位设计师"));
        device = InteriorSupport.openChannelHome();
        // the company's row counts them, and the order its 带单 tab lists
        assertEquals(device.screen(), 1, InteriorSupport.countInRow(device, "匠心家装", "3人"));
        assertEquals(device.screen(), 1, InteriorSupport.countInRow(device, "匠心家装", "1单"));
        InteriorSupport.tapWithin(device, "#common_tab_layout", "设计师");
        assertEquals(device.screen(), 1, InteriorSupport.countInRow(device, "陶设计师", "所属公司：匠心家装"));
        // not its company's orders: none names it
        assertEquals(device.screen(), 1, InteriorSupport.countInRow(device, "陶设计师", "0单"));
        device.tap("陶设计师");
        assertEquals(device.screen(), "李经理", ((TextView) device.find("#design_count_text")).getText().toString());
        // its detail reads its 跟进记录 by its designerId
        assertTrue(device.screen(), device.shows("共0条写跟进记录"));
        assertEquals("新增成功", InteriorSupport.lastToast());
        // its 线索 tab lists its own clues: the one made from its detail
        device.tap("新增线索");
        assertEquals(device.screen(), "匠心家装\n陶设计师/138****8000", InteriorSupport.referral(device));
        device.type("请输入", "13900007777");
        device.type("请输入", "曹女士");
        device.tap("提交");
        device.tap("线索");
        assertTrue(device.screen(), device.shows("曹女士"));
        assertFalse(device.screen(), device.shows("郑女士"));
        assertTrue(device.screen(), device.shows("共1条线索"));
    }

    @Test
    public void aFileDesignerMovedToAnotherCompanyIsListedByItAlone() throws Exception {
        Device device = InteriorSupport.openChannelHome();
        device.tap("木森装饰");
        device.tap("通过");
        device.tap("确认");
        // 林设计师 of the data file (匠心家装's, by decorateId too) saved from 木森装饰's 新增设计师, his record filled by his phone
        device = InteriorSupport.openChannelHome();
        device.tap("木森装饰");
        saveDesignerByPhone(device, "13300000001");
        assertTrue(device.screen(), device.shows("共1位设计师"));
        device = InteriorSupport.openChannelHome();
        assertEquals(device.screen(), 1, InteriorSupport.countInRow(device, "木森装饰", "1人"));
        // his row counts what his tabs list, which ask by his company now: not his order nor his clue at 匠心家装
        InteriorSupport.tapWithin(device, "#common_tab_layout", "设计师");
        assertEquals(device.screen(), 1, InteriorSupport.countInRow(device, "林设计师", "0单"));
        device = InteriorSupport.openChannelHome();
        device.tap("匠心家装");
        device.tap("设计师");
        assertFalse(device.screen(), device.shows("13300000001"));
        // and back, as the other cases find him
        saveDesignerByPhone(device, "13300000001");
    }

    private static void saveDesignerByPhone(Device device, String phone) {
        device.tap("设计师");
        device.tap("新增设计师");
        device.type("#editPhone", phone);
        device.type("#editWorkAge", "6年");
        device.tap("保存");
    }

    @Test
    public void aPendingDesignerIsApproved() throws Exception {
        BackendServer server = InteriorSupport.server();
        Device device = InteriorSupport.openChannelHome();
        InteriorSupport.tapWithin(device, "#common_tab_layout", "设计师");
        device.tap("许设计师");
        device.tap("通过");
        device.tap("确认");
        assertEquals("操作成功", InteriorSupport.lastToast());
        // the detail shows the new status, its 通过/拒绝 gone
        assertTrue(device.screen(), device.shows("审核通过") && !device.shows("拒绝"));
        // and its tabs are those of an approved designer: 带单 lists its orders
        device.tap("带单");
        assertTrue(device.screen(), device.shows("共0个订单"));
        for (JsonObject record : server.records("org-center/api/designer")) {
            if ("M73002".equals(record.has("mappingId") ? record.get("mappingId").getAsString() : null)) {
                assertEquals("2", record.get("auditStatus").getAsString());
            }
        }
    }
}
