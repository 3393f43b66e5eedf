package com.albelio.cloudmp.clue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.albelio.cloudmp.Device;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.BackendServer;

/** Job E15: the kitchen check and hood cleaning forms. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ClueTestSupport.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KitchenCheckTest {

    @Test
    public void hoodCleaningRecordIsCheckedThenSaved() throws Exception {
        BackendServer server = ClueTestSupport.server();
        Device device = ClueTestSupport.route("ClueDetailNewFragment", "101", false);
        device.tap("用户交互");
        // the row of the clue's hood cleaning record (a clue added by another test has no cluesId,
        // and the stand-in lists it too)
        ClueTestSupport.tapInRow(device, "2026-12-06 15:00:00", "查看详情");
        assertTrue(device.screen(), device.shows("烟机清洗体检"));
        assertTrue(device.screen(), device.shows("自建房"));

        device.type("#tv_check_hint_after_value", "");
        device.tap("提交");
        assertEquals("请输入清洗后风速", ClueTestSupport.lastToast());

        device.type("#tv_check_hint_after_value", "3.8");
        device.tap("提交");

        assertEquals("操作成功", ClueTestSupport.lastToast());
        JsonObject saved = null;
        for (JsonObject r : server.records(ClueTestSupport.CLUES)) {
            if (r.has("cleanHoodAfterSpeed") && "3.8".equals(r.get("cleanHoodAfterSpeed").getAsString())) {
                saved = r;
            }
        }
        assertTrue(server.records(ClueTestSupport.CLUES).toString(), saved != null);
        assertEquals("2", saved.get("type").getAsString());
        assertEquals("101", saved.get("cluesId").getAsString());

        // opened again, the record shows the new speed and still the gender's name
        device.back();
        ClueTestSupport.tapInRow(device, "2026-12-06 15:00:00", "查看详情");
        assertTrue(device.screen(), device.shows("3.8"));
        assertTrue(device.screen(), device.shows("男"));
    }

    @Test
    public void newKitchenCheckAsksForTheName() throws Exception {
        // Tool 17 opens this route; its first choice is the kitchen check
        Device device = ClueTestSupport.route("SelectKitchenCheckTypeFragment", "", false);
        device.tap("#tv_huixin");
        assertTrue(device.screen(), device.shows("新增厨房体检"));

        device.tap("提交");
        assertEquals("请输入姓名", ClueTestSupport.lastToast());
        device.type("#customer_name_input", "韩女士");
        device.tap("提交");
        assertEquals("请选择性别", ClueTestSupport.lastToast());
    }
}
