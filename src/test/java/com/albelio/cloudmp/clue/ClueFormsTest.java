package com.albelio.cloudmp.clue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.albelio.cloudmp.Device;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.BackendServer;

/**
 * Search, a new clue with its community, and a store-visit report
 * with its clue picked from the clue list; each opened as the app opens it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ClueTestSupport.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClueFormsTest {

    @Test
    public void searchListsTheMatchingClues() throws Exception {
        // "1": my clues, as the search box of my clues passes it
        Device device = ClueTestSupport.route("ClueSearchFragment", "1", false);
        assertTrue(device.screen(), device.shows("你可通过线索ID，电话，名称，地址来查找你要的线索"));

        ClueTestSupport.search(device, "#content", "张");
        assertTrue(device.screen(), device.shows("张先生"));
        assertTrue(device.screen(), device.shows("13911110001"));
    }

    @Test
    public void newClueIsCheckedThenSavedWithItsCommunity() throws Exception {
        BackendServer server = ClueTestSupport.server();
        int unfollowed = unfollowed(ClueTestSupport.clueTab());
        Device device = ClueTestSupport.route("ClueAddFragment", "", false);
        assertTrue(device.screen(), device.shows("新增线索"));

        device.tap("提交");
        assertEquals("客户姓名不能为空，请重新输入", ClueTestSupport.lastToast());

        // the phone row comes after the name row, so the first empty "请输入" found is the phone's
        device.type("请输入", "1390000abc");
        device.type("请输入", "陈女士");
        device.tap("提交");
        assertEquals("手机号或微信号格式错误，请重新输入", ClueTestSupport.lastToast());

        device.type("#id_add_clue_name", "1栋2单元");
        device.type("1390000abc", "13900001234");
        device.tap("#clue_add_text_red_add");
        assertTrue(device.screen(), device.shows("小区搜索"));
        device.tap("明月花园");
        device.tap("确定");
        assertTrue(device.screen(), device.shows("明月花园"));
        device.tap("提交");

        assertEquals("操作成功", ClueTestSupport.lastToast());
        JsonObject saved = null;
        for (JsonObject r : server.records(ClueTestSupport.CLUES)) {
            if (r.has("customerName") && "陈女士".equals(r.get("customerName").getAsString())) {
                saved = r;
            }
        }
        assertTrue(server.records(ClueTestSupport.CLUES).toString(), saved != null);
        assertEquals("13900001234", saved.get("customerPhone").getAsString());
        assertEquals("402", saved.get("villageId").getAsString());
        assertEquals("2", saved.get("auditStatus").getAsString());
        // a new clue starts 未跟进: 我的线索's totals count one more so
        Device list = ClueTestSupport.clueTab();
        assertEquals(list.screen(), unfollowed + 1, unfollowed(list));
        // its maker owns it: its detail offers 写跟进, and its 离店短信 goes to its phone
        Device detail = ClueTestSupport.route("ClueDetailNewFragment", saved.get("id").getAsString(), false);
        assertTrue(detail.screen(), detail.shows("写跟进"));
        detail.tap("离店短信");
        detail.tap("感谢光临");
        detail.tap("发短信");
        String sms = detail.startedIntents().get(detail.startedIntents().size() - 1).getDataString();
        assertEquals(sms, "smsto:13900001234", sms);
        // its maker is its owner, not its assistant: the form chose none
        detail = ClueTestSupport.route("ClueDetailNewFragment", saved.get("id").getAsString(), false);
        detail.tap("#charge_view");
        assertTrue(detail.screen(), detail.shows("分配负责人") && detail.shows("#assist_add_icon") && !detail.shows("#assist_layout"));

        // another new clue: a phone that no clue holds finds none, the saved clue's phone finds it
        device = ClueTestSupport.route("ClueAddFragment", "", false);
        device.type("请输入", "13900005678");
        device.type("请输入", "周先生");
        assertFalse(device.screen(), device.shows("线索已存在"));
        device.type("13900005678", "13900001234");
        device.type("周先生", "周先生");
        assertTrue(device.screen(), device.shows("名称：陈女士"));
        // 校验 finds a clue with that phone, the company's check being on
        device.tap("重复创建");
        device.tap("#id_add_clue_code");
        assertTrue(device.screen(), device.shows("该手机号已存在线索"));
        // it counts every owner's clues: given to another user, the clue still warns
        device.tap("我知道了");
        JsonObject clue = new JsonObject();
        clue.add("id", saved.get("id"));
        clue.addProperty("sub", "another-user");
        server.put(ClueTestSupport.CLUES, clue);
        device.tap("#id_add_clue_code");
        assertTrue(device.screen(), device.shows("该手机号已存在线索"));
        // within the period and scope the company sets (30 天, 门店): not a clue of another store, nor an older one
        device.tap("我知道了");
        JsonObject company = new JsonObject();
        company.addProperty("id", "3");
        company.addProperty("cluesCheckPeriod", "30");
        company.addProperty("cluesCheckScope", "1");
        server.put("org-center/api/company", company);
        device.tap("#id_add_clue_code");
        assertTrue(device.screen(), device.shows("该手机号在门店，30天内,已存在线索"));
        device.tap("我知道了");
        clue.addProperty("storeId", "8");
        server.put(ClueTestSupport.CLUES, clue);
        device.tap("#id_add_clue_code");
        assertFalse(device.screen(), device.shows("该手机号"));
        clue.addProperty("storeId", "7");
        clue.addProperty("createdDate", java.time.LocalDate.now().minusDays(31) + " 10:00:00");
        server.put(ClueTestSupport.CLUES, clue);
        device.tap("#id_add_clue_code");
        assertFalse(device.screen(), device.shows("该手机号"));
    }

    @Test
    public void aNewClueKeepsACommunityOfAnotherCity() throws Exception {
        Device device = ClueTestSupport.clueTab();
        device.tap("#addImage");
        device.type("*客户姓名/#id_add_clue_name", "冯先生");
        device.type("*手机/微信号/#id_add_clue_name", "13900001357");
        device.type("详细地址/#id_add_clue_name", "3栋302");
        device.tap("#clue_add_text_red_add");
        device.tap("#city_text_view");
        device.tap("南京市");
        device.tap("紫金花园");
        device.tap("确定");
        device.tap("提交");

        // the clue reads the community and the city picked, not the user's city
        device = ClueTestSupport.clueTab();
        device.tap("冯先生");
        assertTrue(device.screen(), device.shows("紫金花园3栋302"));
        assertTrue(ClueTestSupport.server().records(ClueTestSupport.CLUES).stream().anyMatch(clue
                -> clue.toString().contains("冯先生") && "南京市".equals(clue.get("cityName").getAsString())));
    }

    @Test
    public void aUserWhomNoClueNamesYetOwnsTheFirstHeMakes() throws Exception {
        // a salesman of the store with 刘导购's menu, whom no clue names
        JsonObject user = JsonParser.parseReader(java.nio.file.Files.newBufferedReader(java.nio.file.Paths.get(
                "src/test/resources/clue/clue-data.json"))).getAsJsonObject().getAsJsonArray("users").get(1).getAsJsonObject();
        user.addProperty("username", "13800000019");
        user.addProperty("phone", "13800000019");
        user.getAsJsonObject("profile").addProperty("id", 19);
        user.getAsJsonObject("profile").addProperty("name", "孙导购");
        ClueTestSupport.server().addUser(user);
        // and one whose id is by coincidence the clues' activityId 8
        JsonObject other = user.deepCopy();
        other.addProperty("username", "13800000018");
        other.getAsJsonObject("profile").addProperty("id", 8);
        other.getAsJsonObject("profile").addProperty("name", "彭导购");
        ClueTestSupport.server().addUser(other);
        Device device = ClueTestSupport.clueTab("13800000019");
        device.tap("#addImage");
        device.type("请输入", "13900002468");
        device.type("请输入", "郑先生");
        device.tap("提交");
        // his 我的线索 lists it, and its detail names him its owner
        device = ClueTestSupport.clueTab("13800000019");
        assertTrue(device.screen(), device.shows("共1条线索"));
        device.tap("郑先生");
        assertEquals(device.screen(), "孙导购", ((TextView) device.find("#charge_view")).getText().toString());
        // the clue takes no activity: its activityId is not a field its table's records name their users by
        assertTrue(ClueTestSupport.server().records("marketing-center/api/salesLeadsBusiness").stream()
                .noneMatch(clue -> clue.has("activityId") && String.valueOf(clue.get("customerName")).contains("郑先生")));
    }

    /** The count of 未跟进 clues in 我的线索's totals (共N条线索，M条未跟进，...). */
    private static int unfollowed(Device device) {
        java.util.regex.Matcher count = java.util.regex.Pattern.compile("(\\d+)条未跟进").matcher(((TextView) device.find("#countView")).getText());
        assertTrue(device.screen(), count.find());
        return Integer.parseInt(count.group(1));
    }

    @Test
    public void storeVisitReportNeedsATimeAndKeepsThePickedClue() throws Exception {
        BackendServer server = ClueTestSupport.server();
        // the "+" of the store-visit list opens this route
        Device device = ClueTestSupport.route("AddReportFragment", "", false);
        device.tap("#tv_clue");
        assertTrue(device.screen(), device.shows("线索列表"));
        device.tap("李女士");
        assertTrue(device.screen(), device.shows("李女士"));

        device.tap("#btn_submit");
        assertEquals("请选择预约进店时间", ClueTestSupport.lastToast());

        device.tap("#tv_appoint_time");
        device.tap("确定");
        device.type("#et_note", "带家人来看烟机");
        device.tap("#btn_submit");

        boolean saved = false;
        for (JsonObject r : server.records("marketing-center/api/AccessShopRecord")) {
            saved |= r.has("remark") && "带家人来看烟机".equals(r.get("remark").getAsString())
                    && "102".equals(r.get("cluesId").getAsString());
        }
        assertTrue(server.records("marketing-center/api/AccessShopRecord").toString(), saved);
    }

    @Test
    public void aNewStoreVisitReportListsAsPendingWithItsClue() throws Exception {
        // a 导购 of his own (no store right: type 01), so that his list holds the new report alone, who assists 刘导购's 吴先生
        BackendServer server = ClueTestSupport.server();
        JsonObject clue = ClueTestSupport.record(server, ClueTestSupport.CLUES, "103");
        server.put(ClueTestSupport.CLUES, JsonParser.parseString(clue.toString().replace("\"11\"", "\"17\"")).getAsJsonObject());
        server.addUser(JsonParser.parseString("{\"username\": \"13800000017\", \"password\": \"secret1\", \"profile\":"
                + " {\"id\": 17, \"name\": \"钱导购\", \"storeId\": 7}, \"menu\": {\"menuList\": [{\"uri\": \"access_shop_self\"},"
                + " {\"uri\": \"access_shop_insert\"}]}}").getAsJsonObject());
        Device device = ClueTestSupport.clueTab("13800000017");
        device.tap("进店顾客");
        device.tap("#img_add");
        device.tap("#tv_clue");
        device.tap("吴先生");
        device.tap("#tv_appoint_time");
        device.tap("确定");
        device.type("#et_note", "想看集成灶");
        device.tap("#btn_submit");

        // the clue's customer, the user who added it as its 负责人 (of 刘导购's clue he assists: listed as his own, type 01),
        // and the confirm buttons of a pending (01) report
        assertTrue(device.screen(), ClueTestSupport.rowShows(device, "想看集成灶", "吴先生"));
        assertTrue(device.screen(), ClueTestSupport.rowShows(device, "想看集成灶", "钱导购"));
        assertTrue(device.screen(), ClueTestSupport.rowShows(device, "想看集成灶", "确认未进店"));
        server.put(ClueTestSupport.CLUES, clue);
    }
}
