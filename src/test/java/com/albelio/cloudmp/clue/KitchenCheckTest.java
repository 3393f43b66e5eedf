package com.albelio.cloudmp.clue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.albelio.cloudmp.Device;
import com.albelio.cloudmp.ui.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.BackendServer;

/** The kitchen check and hood cleaning forms. */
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
        // the edit leaves the record's owner as stored (it had none)
        assertFalse(saved.toString(), saved.has("chargeUserId"));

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

    @Test
    public void newKitchenCheckNeedsAPhotoThenIsStoredAndListed() throws Exception {
        BackendServer server = ClueTestSupport.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        Device device = ClueTestSupport.route("SelectKitchenCheckTypeFragment", "", false);
        device.tap("#tv_huixin");
        device.run("type:#customer_name_input=韩女士;tap:#gender_text;tap:女;tap:#btn_sure;type:#customer_phone_input=13911112222;"
                + "tap:#house_type_text;tap:自建房;tap:#btn_sure;tap:#area_text;tap:确定;type:#address_input=中山路5号;"
                + "tap:#clue_source_text;tap:自然进店;tap:#btn_sure;type:#check_count_input=1;tap:#goods_type_text;tap:烟机;tap:#btn_sure;"
                + "tap:#out_period_text;tap:未超出;tap:#tv_sure;type:#range_hood_speed_input=3.5;type:#tds_value_input=120;"
                + "tap:#cookers_blow_point_text;tap:无泄漏;tap:#btn_sure;tap:#heater_blow_point_text;tap:无泄漏;tap:#btn_sure;"
                + "tap:#water_equipment_check_box;tap:提交", step -> { });
        assertEquals("上门检测图片不能为空", ClueTestSupport.lastToast());

        // the picker's camera takes the picture
        ClueTestSupport.takePhoto(device);
        device.tap("提交");
        assertEquals("操作成功", ClueTestSupport.lastToast());
        JsonObject saved = null;
        for (JsonObject r : server.records(ClueTestSupport.CLUES)) {
            if ("韩女士".equals(r.has("customerName") ? r.get("customerName").getAsString() : null)) {
                saved = r;
            }
        }
        assertTrue(server.records(ClueTestSupport.CLUES).toString(), saved != null);
        assertEquals("1", saved.get("type").getAsString());
        // the activity page opens for the new check
        String page = device.startedIntents().get(device.startedIntents().size() - 1).getDataString();
        assertTrue(page, page.contains("id=" + saved.get("id").getAsString() + "&"));
        assertTrue(saved.toString(), saved.getAsJsonArray("pictureMarketingList").get(0).getAsJsonObject()
                .get("coverUrl").getAsString().matches("http://127\\.0\\.0\\.1:\\d+/.+"));
        // the check names the clue made for its customer, which its detail page opens
        JsonObject clue = ClueTestSupport.record(server, ClueTestSupport.CLUES, saved.get("cluesId").getAsString());
        assertEquals("13911112222", clue.get("customerPhone").getAsString());

        // the activity page opens in the browser over the app; back from it, the customer's clue detail shows
        assertTrue(device.screen(), device.screen().startsWith("== outside: ACTION_VIEW http"));
        device.back();
        assertTrue(device.screen(), device.shows("线索详情"));
        assertTrue(device.screen(), device.shows("韩女士"));
        // it opens as a clue of 新增线索 does, not read-only (查看线索), and its check is among its interactions
        assertTrue(device.screen(), !device.shows("查看线索") && device.shows("用户交互"));

        // back through the form and the type choice to the home screen
        for (int i = 0; i < 5 && !(device.activity() instanceof MainActivity); i++) {
            device.back();
        }
        device.tap("线索");
        assertTrue(device.screen(), device.shows("韩女士"));
    }
}
