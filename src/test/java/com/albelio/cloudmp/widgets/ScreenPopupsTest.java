package com.albelio.cloudmp.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.albelio.cloudmp.Device;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/**
 * Popups that a job consists of: Home's prompts (complete the profile, count the samples),
 * the account picker of the disable form and the people filter of the clue audit.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenPopupsTest {

    private static final String PEOPLE = "org-center/api/salesman#ManagersSalesman";
    private static final String AUDITS = "marketing-center/api/userCluesAudit";

    @After
    public void signOut() {
        WidgetsSupport.freshPhone();
    }

    @Test
    public void homePromptsOpenTheSampleCountAndThePersonalDetails() throws Exception {
        // a store manager whose profile lacks sex, birthday, education and marital status; the
        // server asks for the first sample count of the store
        Device device = WidgetsSupport.signIn("13600000002", "secret2");
        assertTrue(device.screen(), device.shows("快去完善个人信息吧~"));
        assertTrue(device.screen(), device.shows("你的门店样机未盘点\n请进行样机盘点操作"));

        device.tap("立即盘点");
        assertTrue(device.screen(), device.shows("门店样机盘点"));
        device.back();
        assertFalse(device.screen(), device.shows("立即盘点"));
        device.back();
        // back does not take the profile prompt away, only its button does
        assertTrue(device.screen(), device.shows("快去完善个人信息吧~"));
        device.tap("前往个人中心");
        assertTrue(device.screen(), device.shows("个人详情"));
        assertTrue(device.screen(), device.shows("钱店长"));
    }

    @Test
    public void disableFormTakesTheAccountChosenInThePicker() throws Exception {
        Device device = openTool("账号申请");
        device.tap("#enable");
        device.tap("#phone");
        device.tap("#btn_sure");
        assertEquals("请选择账号", WidgetsSupport.lastToast());

        device.tap("孔导购");
        device.tap("#btn_sure");
        assertFalse(device.screen(), device.shows("#btn_sure"));
        assertTrue(device.screen(), device.shows("13711110002"));
        assertTrue(device.screen(), device.shows("S008/静安店"));
    }

    @Test
    public void auditListShowsOnlyTheCluesOfThePersonPicked() throws Exception {
        BackendServer server = WidgetsSupport.server();
        server.put(PEOPLE, record("{id:6201,name:'郑导购',phone:'13722220001'}"));
        server.put(PEOPLE, record("{id:6202,name:'王导购',phone:'13722220002'}"));
        server.put(AUDITS, record("{id:6501,customerName:'褚先生',chargeUserId:'6201',auditStatus:'10'}"));
        server.put(AUDITS, record("{id:6502,customerName:'卫女士',chargeUserId:'6202',auditStatus:'10'}"));
        try {
            Device device = openTool("审核线索");

            device.tap("#charge_user_text");
            // other parts' people come first in the list
            device.scroll("#rv");
            device.tap("王导购/13722220002");
            device.tap("#tv_sure");
            assertFalse(device.screen(), device.shows("#tv_sure"));
            // other parts' pending clues (with no owner) stay listed before ours
            device.scroll("#recycler_view");
            assertTrue(device.screen(), device.shows("卫女士"));
            assertFalse(device.screen(), device.shows("褚先生"));
        } finally {
            // the clues leave the pending list that other parts' audits read
            server.put(AUDITS, record("{id:6501,auditStatus:'30'}"));
            server.put(AUDITS, record("{id:6502,auditStatus:'30'}"));
        }
    }

    /** 账号 > 工具 > the tool: the tools the role menu allows, whatever the Home grid holds. */
    private static Device openTool(String name) throws Exception {
        Device device = WidgetsSupport.launchSignedIn();
        device.tap("账号");
        device.tap("#line_tools");
        device.tap(name);
        return device;
    }

    private static JsonObject record(String json) {
        return JsonParser.parseString(json).getAsJsonObject();
    }
}
