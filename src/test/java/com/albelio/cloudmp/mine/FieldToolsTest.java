package com.albelio.cloudmp.mine;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.albelio.cloudmp.Device;
import com.albelio.cloudmp.model.resp.MenuEntity;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

import app.model.SpHelper;
import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The field tools, each opened from 账号 > 工具 (the tools page) as a signed-in store
 * manager would. The attendance test runs before the punch-in test because the punch-in test stores a
 * new punch on the same backend; the attendance count per person (with the store-attendance right)
 * runs after it, to count that punch of the day.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.albelio.cloudmp.mine.sandbox", qualifiers = "w360dp-h780dp")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FieldToolsTest {

    private Device device;

    @After
    public void leave() {
        MineTestSupport.close(device);
    }

    @Test
    public void k01_contactsShowDepartmentsPeopleAndAPersonsDetail() throws Exception {
        device = MineTestSupport.openTool("通讯录");
        assertTrue(device.shows("南京区"));
        assertTrue(device.shows("苏州区"));
        assertTrue(device.shows("王总监"));
        // the search finds the persons of the name typed, none for a name nobody has
        device.tap("#searchLayout2");
        for (String name : new String[] {"无此人", "王总监"}) {
            device.type("#content", name);
            device.search("#content");
            assertEquals(device.screen(), name.equals("王总监"), device.shows("拨打"));
        }
        assertFalse(device.screen(), device.shows("赵助理"));
        device.back();
        device.tap("南京区");
        device.tap("周经理");
        assertTrue(device.screen(), device.shows("13911112222"));
        assertTrue(device.shows("区域经理"));
        assertTrue(device.shows("角色"));
    }

    @Test
    public void k02_scheduleShowsTheDaysEntriesAndOneEntrysDetail() throws Exception {
        // the list opens on today: the data file's entries are moved to it
        BackendServer server = MineTestSupport.server();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        for (JsonObject entry : server.records("user-center/api/open/schedule")) {
            for (String field : new String[] {"date", "value", "startDate", "endDate"}) {
                if (entry.has(field)) {
                    entry.addProperty(field, entry.get(field).getAsString().replaceFirst("^\\d{4}-\\d{2}-\\d{2}", today));
                }
            }
            server.put("user-center/api/open/schedule", entry);
        }
        device = MineTestSupport.openTool("日程管理");
        assertTrue(device.screen(), device.shows("门店例会"));
        assertTrue(device.shows("客户回访"));
        device.tap("客户回访");
        assertTrue(device.shows("日程详情"));
        assertTrue(device.shows("鼓楼区中山路1号"));
        assertTrue(device.shows("确认安装时间"));
    }

    @Test
    public void k03_newScheduleNeedsATitleAndIsStored() throws Exception {
        BackendServer server = MineTestSupport.server();
        device = MineTestSupport.openTool("日程管理");
        device.tap("#tv_add");
        device.tap("#submitButton");
        assertEquals("标题不能为空，请重新输入", MineTestSupport.lastToast());

        device.type("#titleInput", "月底盘点");
        device.type("#addressInput", "新街口店");
        // the picker lists the salesmen (not the contacts' tree); one more is picked
        device.tap("#chargeUserView");
        // its search narrows them by name
        device.type("#content", "周");
        device.search("#content");
        assertFalse(device.screen(), device.screen().contains("#title \"李店长\""));
        device.back();
        device.tap("#chargeUserView");
        device.tap("周经理");
        device.tap("#confirm_selection_button");
        // from the 1st of this month to today (the 2nd at the least), the times as the date picker sets them
        String month = new SimpleDateFormat("yyyy-MM-", Locale.CHINA).format(new Date());
        String today = new SimpleDateFormat("dd", Locale.CHINA).format(new Date());
        ((TextView) device.find("#startTimeView")).setText(month + "01 09:00");
        ((TextView) device.find("#endTimeView")).setText(month + (today.equals("01") ? "02" : today) + " 23:00");
        device.tap("#submitButton");
        boolean stored = false;
        for (JsonObject record : server.records("user-center/api/open/schedule")) {
            stored |= record.has("title") && "月底盘点".equals(record.get("title").getAsString());
        }
        assertTrue(stored);
        assertTrue(device.screen(), device.shows("工作日程"));
        // The entry comes back with its times in full and lists with them, not as 全天.
        assertTrue(device.screen(), device.screen().matches("(?s).*#time \"\\d\\d:\\d\\d\\s*-\\s*\\d\\d:\\d\\d\"[^\"]*#content \"月底盘点\".*"));
        // the month view marks the days it spans
        assertTrue(device.screen(), device.screen().matches("(?s).*#tv_date \"1\"\\s+View #dot.*#tv_date \"2\"\\s+View #dot.*"));
        // its detail names its persons by the ids it was sent with (周经理 is the salesman 2001, not the store of that id)
        device.tap("月底盘点");
        assertTrue(device.screen(), device.shows("日程详情") && device.shows("李店长,周经理"));
    }

    @Test
    public void k04_attendanceShowsEachDayWithItsPunches() throws Exception {
        // another clerk's punch of that day: the list, asked for no one, is the signed-in user's own
        JsonObject others = new JsonObject();
        others.addProperty("chargeUserId", "102");
        others.addProperty("punchInDate", "2026-12-13 09:00:00");
        others.addProperty("note", "另一位店员的打卡");
        MineTestSupport.server().put("org-center/api/attendance", others);
        device = MineTestSupport.openTool("打卡记录");
        assertTrue(device.screen(), device.shows("2026-12-13"));
        assertTrue(device.screen(), device.shows("次数2"));
        assertFalse(device.screen(), device.shows("另一位店员的打卡"));
        assertTrue(device.shows("南京市秦淮区中山南路1号"));
    }

    @Test
    public void k05_punchNeedsAPictureThenIsStoredAndListed() throws Exception {
        BackendServer server = MineTestSupport.server();
        MineTestSupport.allow("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // the device's location, as the start's -Dlocation gives it
        System.setProperty("location", "32.04,118.78,新街口店,南京市秦淮区中山南路1号,南京市,320100");
        JsonObject stored;
        try {
            // an older punch of the user, stored last
            server.put("org-center/api/attendance", com.google.gson.JsonParser.parseString("{\"chargeUserId\": \"101\", \"chargeUserName\": \"李店长\","
                    + " \"flag\": \"2\", \"flagText\": \"下班\", \"punchInDate\": \"2026-12-01 18:00:00\"}").getAsJsonObject());
            device = MineTestSupport.openTool("定位打卡");
            assertTrue(device.screen(), device.shows("南京市秦淮区中山南路1号"));
            // the tag starts as the user's newest punch's
            assertTrue(device.screen(), device.screen().contains("#tv_punch_tag \"上班\""));

            device.tap("#tv_punch_tag");
            device.tap("下班");
            device.tap("#btn_sure");
            device.tap("#tv_punch_in");
            assertEquals("请上传图片或视频", MineTestSupport.lastToast());

            // the camera takes the picture
            File picture = File.createTempFile("punch", ".png");
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", picture);
            device.tap("#nineLayout_photo/+");
            device.photo(picture.getPath());
            device.type("#et_note", "巡店");
            device.tap("#tv_punch_in");
            assertEquals("打卡成功", MineTestSupport.lastToast());
            // the new punch is listed under its day
            device.back();
            device.tap("#line_tools");
            device.tap("打卡记录");
            device.settle(1500);
            assertTrue(device.screen(), device.shows("巡店"));
            stored = last(server.records("org-center/api/attendance"));

            // a user who has never punched starts with no tag, picks one and punches: that punch is then his last
            MineTestSupport.close(device);
            server.addUser(com.google.gson.JsonParser.parseString("{\"username\": \"13900000003\", \"profile\": {\"id\": 103, \"name\": \"新店员\"}}")
                    .getAsJsonObject());
            SpHelper.setToken(server.tokenFor("13900000003"));
            device = MineTestSupport.openTool("定位打卡");
            assertFalse(device.screen(), device.screen().contains("#tv_punch_tag \""));
            device.tap("#tv_punch_tag");
            device.tap("上班");
            device.tap("#btn_sure");
            device.tap("#nineLayout_photo/+");
            device.photo(picture.getPath());
            device.tap("#tv_punch_in");
            assertEquals("打卡成功", MineTestSupport.lastToast());
            device.tap("定位打卡");
            device.settle(1500);
            assertTrue(device.screen(), device.screen().contains("#tv_punch_tag \"上班\""));
        } finally {
            System.clearProperty("location");
            SpHelper.setToken(server.tokenFor(MineTestSupport.PHONE));
        }
        assertEquals("2", stored.get("flag").getAsString());
        assertEquals("新街口店", stored.get("addressNote").getAsString());
        assertEquals("南京市秦淮区中山南路1号", stored.get("punchInAddress").getAsString());
        assertEquals("32.04", stored.get("latitude").getAsString());
        assertTrue(stored.toString(), stored.get("pictureUrl").getAsString().matches("http://127\\.0\\.0\\.1:\\d+/.+\\?x-oss-process.+"));
    }

    @Test
    public void k05a_storeAttendanceCountsEachPersonsPunchesOfTheDay() throws Exception {
        MineTestSupport.server().put("org-center/api/attendance", com.google.gson.JsonParser.parseString("{\"chargeUserId\": \"102\", \"chargeUserName\":"
                + " \"钟导购\", \"flag\": \"1\", \"punchInDate\": \"" + java.time.LocalDate.now() + " 09:00:00\"}").getAsJsonObject());
        // another punch of 李店长's today, his id as text as a file holds it (the punch-in test's holds the profile's number)
        MineTestSupport.server().put("org-center/api/attendance", com.google.gson.JsonParser.parseString("{\"chargeUserId\": \"101\", \"chargeUserName\":"
                + " \"李店长\", \"flag\": \"1\", \"punchInDate\": \"" + java.time.LocalDate.now() + " 08:00:00\"}").getAsJsonObject());
        // 钟外援, of a store outside the user's tree (mine-data.json's department 41), punched today too
        MineTestSupport.server().put("org-center/api/attendance", com.google.gson.JsonParser.parseString("{\"chargeUserId\": \"901\", \"chargeUserName\":"
                + " \"钟外援\", \"flag\": \"1\", \"punchInDate\": \"" + java.time.LocalDate.now() + " 08:30:00\"}").getAsJsonObject());
        device = MineTestSupport.openMine();
        // the store-attendance right; the punch-in test punched today, one row of his two; before a pick, the persons his tree reaches: not 钟外援
        MenuEntity menu = SpHelper.getMenu();
        menu.setTools_attendance_store(true);
        SpHelper.setMenu(GsonUtils.toJson(menu));
        device.tap("#line_tools");
        device.tap("打卡记录");
        device.settle(1500);
        assertTrue(device.screen(), device.screen().matches("(?s).*#count \"2\"\\s+AppCompatTextView #name \"李店长\".*") && !device.shows("钟外援"));
        // the store itself (principalIds=311, principalType=4, which 通讯录 lists too): its persons, not 钟外援
        device.tap("#tv_principal");
        device.tap("新街口店");
        device.tap("#confirm_text");
        device.settle(1500);
        assertTrue(device.screen(), device.shows("李店长") && device.shows("钟导购") && !device.shows("钟外援"));
        // the picker narrows it to a person of the store (新街口店's 下级): 钟导购 alone; its search there finds its group's 钟小红 too
        device.tap("#tv_principal");
        device.tap("下级");
        device.type("#content", "钟");
        device.search("#content");
        assertTrue(device.screen(), device.shows("钟导购") && device.shows("钟小红"));
        device.tap("钟导购");
        device.tap("#confirm_text");
        device.settle(1500);
        assertTrue(device.screen(), device.screen().matches("(?s).*#count \"1\"\\s+AppCompatTextView #name \"钟导购\".*") && !device.shows("李店长"));
        // the picker's own search from its top (orgId=&salesmanName=钟) finds him in the store, not the top's rows nor 钟外援; picked there, the same
        device.tap("#tv_principal");
        device.type("#content", "钟");
        device.search("#content");
        assertTrue(device.screen(), device.shows("钟导购") && !device.shows("新街口店") && !device.shows("钟外援"));
        device.tap("钟导购");
        device.tap("#confirm_text");
        device.settle(1500);
        assertTrue(device.screen(), device.screen().matches("(?s).*#count \"1\"\\s+AppCompatTextView #name \"钟导购\".*") && !device.shows("李店长"));
        // 历史时间 picked by day, today to today, takes in the end day's punches
        device.tap("#tv_timerange");
        device.tap("历史时间");
        device.tap("#start_time_text");
        device.tap("确定");
        device.tap("#end_time_text");
        device.tap("确定");
        device.tap("#time_confirm_button");
        device.settle(1500);
        assertTrue(device.screen(), device.screen().matches("(?s).*#count \"1\"\\s+AppCompatTextView #name \"钟导购\".*"));
        // 钟导购's own tree (his record of it) holds himself alone: his first load counts his punches, not 李店长's
        MineTestSupport.close(device);
        SpHelper.setToken(MineTestSupport.server().tokenFor("13900000002"));
        try {
            device = MineTestSupport.openMine();
            SpHelper.setMenu(GsonUtils.toJson(menu));
            device.tap("#line_tools");
            device.tap("打卡记录");
            device.settle(1500);
            assertTrue(device.screen(), device.screen().matches("(?s).*#count \"1\"\\s+AppCompatTextView #name \"钟导购\".*") && !device.shows("李店长"));
        } finally {
            SpHelper.setToken(MineTestSupport.server().tokenFor(MineTestSupport.PHONE));
        }
    }

    @Test
    public void k06_storeSampleInventoryShowsCountsAndExpandsAGroup() throws Exception {
        device = MineTestSupport.openTool("门店样机盘点");
        assertTrue(device.screen(), device.shows("S007/新街口店"));
        assertTrue(device.shows("最新盘点时间：2026-12-01"));
        assertTrue(device.shows("3台"));
        assertTrue(device.shows("门店样机总数"));
        // a group lists a row for each model its samples hold (the data file has none for CXW-260-B2)
        device.tap("烟机");
        assertTrue(device.screen(), device.screen().matches("(?s).*\"CXW-200-A1\"\\s+\\S+ #show_num_value \"-\"\\s+\\S+ #store_proto \"1\".*"));
        assertTrue(device.screen(), device.screen().matches("(?s).*\"CXW-260-B2\"\\s+\\S+ #show_num_value \"-\"\\s+\\S+ #store_proto \"1\".*"));
        device.tap("#ll_count"); // the count opens the store's sample detail
        assertTrue(device.screen(), device.shows("门店样机明细管理"));
        // 盘点 → 手动输入: a sample's code adds its row (model, code, goods code, category); the same code again is refused
        device.tap("#checkIcon");
        device.tap("#tv_check_input_by_hand");
        device.type("#et_barcode", "6901234000001");
        device.tap("#btn_submit");
        assertTrue(device.screen(), device.screen().matches("(?s).*#item_name_view \"CXW-200-A1\"\\s+\\S+ #shape_code \"6901234000001\""
                + "\\s+\\S+ #goods_code_text \"A1001\"\\s+\\S+ #group_value_name \"烟机\".*"));
        device.tap("#tv_check_input_by_hand");
        device.type("#et_barcode", "6901234000001");
        device.tap("#btn_submit");
        assertEquals("条码重复，录入失败", MineTestSupport.lastToast());
        // 提交 records the check: the main page's 最新盘点时间 becomes its day (read below)
        device.tap("#btn_approve");
        device.tap("确定");
        assertEquals("提交成功", MineTestSupport.lastToast());
        // 筛选 → 产品品类 offers the categories as the data file declares them, each once, no blank row
        device.tap("#flag_text");
        assertTrue(device.screen(), device.screen().matches("(?s).*#title \"产品品类\"\\s+RecyclerView #recycler_view\\s+LinearLayout\\s+\\S+ #title \"烟机\""
                + "\\s+LinearLayout\\s+\\S+ #title \"灶具\"\\s+LinearLayout\\s+\\S+ #title \"消毒柜\"\\s+LinearLayout\\s+\\S+ #cancel_text.*"));
        // and 灶具 lists 灶具's samples alone, 重置 all again
        device.tap("灶具");
        device.tap("确定");
        assertTrue(device.screen(), device.shows("JZT-B3") && !device.shows("CXW-200-A1") && !device.shows("烟机"));
        device.tap("#flag_text");
        device.tap("重置");
        device.tap("确定");
        // 下样 takes the samples off their group's list, and its group's count follows
        device.tap("CXW-260-B2/#icon");
        device.tap("CXW-200-A1/#icon");
        device.tap("#tv_sample_down");
        device.tap("确定");
        assertEquals("操作成功", MineTestSupport.lastToast());
        assertFalse(device.screen(), device.shows("CXW-260-B2"));
        assertTrue(device.screen(), device.shows("烟机：0"));
        assertTrue(device.screen(), device.shows("灶具：1"));
        // a search finds the group holding the sample whose model or code holds it, with that sample
        device.type("#content", "JZT");
        device.search("#content");
        assertTrue(device.screen(), device.shows("JZT-B3"));
        assertFalse(device.screen(), device.shows("CXW-200-A1"));
        // the main page's summary follows the samples: 1 in all, 烟机's counts 0; its 最新盘点时间 is the check's day
        device.back();
        assertTrue(device.screen(), device.shows("1台"));
        assertTrue(device.screen(), device.screen().contains("\"最新盘点时间：" + new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date()) + "\""));
        assertTrue(device.screen(), device.screen().matches("(?s).*\"烟机\"\\s+\\S+ #show_num_value \"0\"\\s+\\S+ #store_proto \"0\".*"));
        // and so do its models' rows: taken off and with none in the warehouse, they are no longer listed
        device.tap("烟机");
        assertFalse(device.screen(), device.shows("CXW-200-A1"));
        assertFalse(device.screen(), device.shows("CXW-260-B2"));
        // 门店样机总数 opens the warehouse's samples: the two that 灶具's 仓库 counts
        assertTrue(device.screen(), device.screen().matches("(?s).*\"灶具\"(\\s+\\S+ #\\w+ \"1\"){2}\\s+\\S+ #\\w+ \"2\".*"));
        device.tap("#ll_rate");
        assertTrue(device.screen(), device.shows("库房样机明细管理") && device.shows("灶具：2") && device.shows("6901234000005"));
        // 筛选 → 产品标签 主推 lists the group with its 主推 sample alone
        device.tap("#flag_text");
        device.tap("主推");
        device.tap("确定");
        assertTrue(device.screen(), device.shows("6901234000006") && !device.shows("6901234000005"));
        device.tap("#flag_text");
        device.tap("重置");
        device.tap("确定");
        // and its 下样 takes them off 仓库 too
        device.tap("全选");
        device.tap("#tv_sample_down");
        device.tap("确定");
        device.back();
        assertTrue(device.screen(), device.screen().matches("(?s).*\"灶具\"(\\s+\\S+ #\\w+ \"1\"){2}\\s+\\S+ #\\w+ \"0\".*"));
    }

    @Test
    public void k06a_storeSampleInventorySwitchesToAnotherStoreByName() throws Exception {
        // a group stored after the store's summary: the summary still answers, its sample counted (2台)
        MineTestSupport.server().put("product-center/api/proto", com.google.gson.JsonParser.parseString("{\"storeId\": \"2001\", \"protoType\": \"1\","
                + " \"groupName\": \"烟机\", \"protoNum\": \"1\", \"showNum\": \"1\", \"goods\": [{\"id\": \"p9\", \"goodsModel\": \"CXW-300\"}]}").getAsJsonObject());
        device = MineTestSupport.openTool("门店样机盘点");
        device.tap("切换门店");
        device.tap("S2001/新街口二店");
        assertTrue(device.screen(), device.screen().contains("#tv_store_name \"S2001/新街口二店\""));
        assertTrue(device.shows("最新盘点时间：2026-11-20"));
        assertTrue(device.screen(), device.shows("2台"));
        assertTrue(device.shows("消毒柜"));
        // 无变更 → 确定 confirms the store's samples as they are: a check, S2001's 最新盘点时间 today
        device.tap("#tv_confirm");
        device.tap("确定");
        device = MineTestSupport.openTool("门店样机盘点");
        device.tap("切换门店");
        device.tap("S2001/新街口二店");
        assertTrue(device.screen(), device.shows("最新盘点时间：" + new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date())));
    }

    @Test
    public void k07_kaSampleLookupListsTheStoresSamples() throws Exception {
        device = MineTestSupport.openTool("KA样机查询");
        assertTrue(device.screen(), device.shows("CXW-200-A1 侧吸烟机"));
        assertTrue(device.shows("JZT-B3 燃气灶"));
        assertTrue(device.shows("S007/新街口店"));
        // a model's code finds the store's models that carry it
        device.type("#content", "JZT");
        device.search("#content");
        assertTrue(device.screen(), device.shows("JZT-B3 燃气灶"));
        assertFalse(device.screen(), device.shows("CXW-200-A1 侧吸烟机"));
        // a key no model has finds none
        device.type("#content", "ZZZ");
        device.search("#content");
        assertFalse(device.screen(), device.shows("JZT-B3 燃气灶"));
    }

    @Test
    public void k08_salesForecastLoadsTheCurrentValuesAndChecksTheClues() throws Exception {
        device = MineTestSupport.openTool("销售预测");
        assertTrue(device.screen(), device.shows("120000"));
        assertTrue(device.shows("40"));
        device.type("#et_clues", "0");
        device.tap("#btn_forecast");
        assertEquals("请输入线索数", MineTestSupport.lastToast());
        // 50 clues at the current 30% and 10000 forecast 150000
        device.type("#et_clues", "50");
        device.tap("#btn_forecast");
        assertEquals(device.screen(), "150000", ((EditText) device.find("#et_amount")).getText().toString());
    }

    @Test
    public void k09_dataCollectionChecksTheAnswersThenStoresThem() throws Exception {
        BackendServer server = MineTestSupport.server();
        device = MineTestSupport.openTool("数据搜集");
        assertTrue(device.screen(), device.shows("门店客流统计"));
        // no submission of the user names them: F1 has none, F2 another clerk's (钟导购's S1)
        assertTrue(device.screen(), device.screen().matches("(?s).*#id \"ID:F1\"\\s+AppCompatTextView #state \"待提交\".*"));
        assertTrue(device.screen(), device.screen().matches("(?s).*#id \"ID:F2\"\\s+AppCompatTextView #state \"待提交\".*"));
        // with S1 gone the table is empty: the submission sent in its wrapper is still stored as one, by its formId
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.url() + "data-center/api/data/form/submit/delete?id=S1")
                .header("Authorization", "Bearer " + server.tokenFor("13900000001")).build()).execute().close();
        device.tap("竞品价格调研");
        device.tap("#bt_status");
        assertEquals("Q1：竞品品牌未填写", MineTestSupport.lastToast());

        // each answer field by its question, as the start's steps reach it
        device.type("Q1/#value_edit", "品牌甲");
        device.type("Q2/#value_edit", "3999");
        device.tap("#bt_status");
        JsonObject stored = last(server.records("data-center/api/data/form/submit"));
        assertTrue(MineTestSupport.lastToast() + " " + stored, stored.toString().contains("品牌甲"));
        assertTrue(stored.toString().contains("3999"));
        // the list counts it; the history lists it by its code, with its answers
        device.settle(1500);
        assertTrue(device.screen(), device.screen().matches("(?s).*#id \"ID:F1\"\\s+AppCompatTextView #state \"提交次数：1\".*"));
        device.tap("竞品价格调研");
        device.tap("历史数据查看");
        device.settle(1500);
        String code = stored.get("submitCode").getAsString();
        assertFalse(code.isEmpty());
        assertEquals("SH101", stored.get("submitterCode").getAsString());
        assertEquals(device.screen(), code, ((TextView) device.find("#date_value_text")).getText().toString());
        assertTrue(device.screen(), device.screen().contains("#value_edit \"品牌甲\""));
        assertTrue(device.screen().contains("#value_edit \"3999\""));
        // an edit there changes each answer on its own
        RecyclerView questions = (RecyclerView) device.find("#recycler_view");
        String[] edited = {"品牌乙", "4999"};
        for (int i = 0; i < questions.getChildCount(); i++) {
            ((EditText) questions.getChildAt(i).findViewById(com.albelio.cloudmp.R.id.value_edit)).setText(edited[i]);
        }
        device.tap("#submit_answers_button");
        device.settle(1500);
        assertTrue(device.screen(), device.screen().contains("#value_edit \"品牌乙\""));
        assertTrue(device.screen().contains("#value_edit \"4999\""));
        // F1 can't be resubmitted: sent again over the warning, the new submission takes the place of the earlier one
        device.back();
        questions = (RecyclerView) device.find("#recycle_view");
        String[] again = {"品牌丙", "5999"};
        for (int i = 0; i < questions.getChildCount(); i++) {
            ((EditText) questions.getChildAt(i).findViewById(com.albelio.cloudmp.R.id.value_edit)).setText(again[i]);
        }
        device.tap("#bt_status");
        assertTrue(device.screen(), device.shows("确认提交，将覆盖历史数据"));
        device.tap("#sure");
        device.settle(1500);
        assertTrue(device.screen(), device.screen().matches("(?s).*#id \"ID:F1\"\\s+AppCompatTextView #state \"提交次数：1\".*"));
        device.tap("竞品价格调研");
        device.tap("历史数据查看");
        device.settle(1500);
        assertTrue(device.screen(), device.screen().contains("#value_edit \"品牌丙\""));
        // a long form: the first answer is still in its field after scrolling to the last question and back
        JsonObject form = com.google.gson.JsonParser.parseString("{\"id\": \"F3\", \"title\": \"门店巡检\", \"code\": \"DC003\", \"status\": \"1\", "
                + "\"startDate\": \"2026-12-01 00:00:00\", \"endDate\": \"2026-12-31 23:59:59\", \"questionCount\": \"12\", \"resubmit\": \"0\", "
                + "\"form\": {\"id\": \"F3\", \"title\": \"门店巡检\", \"resubmit\": \"0\", \"status\": \"0\"}, \"controls\": []}").getAsJsonObject();
        for (int i = 1; i <= 12; i++) {
            form.getAsJsonArray("controls").add(com.google.gson.JsonParser.parseString(
                    "{\"controlType\": 3, \"questionId\": \"p" + i + "\", \"title\": \"检查项" + i + "\", \"required\": \"0\", \"code\": \"P" + i + "\"}"));
        }
        server.put("data-center/api/data/form", form);
        MineTestSupport.close(device);
        device = MineTestSupport.openTool("数据搜集");
        device.tap("门店巡检");
        device.type("P1：检查项1（文本）/#value_edit", "货架整齐");
        for (int i = 0; i < 4 && !device.shows("P12：检查项12（文本）"); i++) {
            device.dragUp("#recycle_view");
        }
        for (int i = 0; i < 4 && !device.shows("P1：检查项1（文本）"); i++) {
            device.pull("#recycle_view");
        }
        assertTrue(device.screen(), device.screen().contains("#value_edit \"货架整齐\""));
    }

    @Test
    public void k10_villageMapShowsVillagesAndTheirBuildings() throws Exception {
        device = MineTestSupport.openTool("楼盘地图");
        assertTrue(device.screen(), device.shows("金陵花园"));
        // the figures are its houses': four, one 已成交, none changed today
        assertTrue(device.shows("今天更新0户"));
        assertTrue(device.screen(), device.screen().contains("#tv_buy_count \"1/4\""));
        device.tap("金陵花园");
        assertTrue(device.shows("1栋"));
        long days = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.of(2026, 12, 10), java.time.LocalDate.now());
        assertTrue(device.screen(), device.shows(days + "天未更新"));
        // the first rows by deal rate, then number: 2栋, 3栋 (0%, 3栋 stored first), 1栋 (50%); by the newest change: 3栋 (12-12), 1栋 (12-10)
        for (String order : new String[] {"本店购买率正序:23", "更新时间倒序:31"}) {
            device.tap("#sort_text");
            device.scroll("#rv");
            device.tap(order.split(":")[0]);
            assertTrue(device.screen(), device.screen().matches("(?s)" + order.split(":")[1].replaceAll("\\d", "[^栋]*#tv_name \"$0栋\"") + ".*"));
        }
        // the building lists its own houses; one is viewed, edited and saved
        device.tap("1栋");
        assertTrue(device.screen(), device.shows("102") && device.shows("已进店"));
        // 筛选 offers the stages (getDicData), and 已完工 keeps 102 (已入住) alone
        device.tap("筛选");
        device.tap("已完工");
        device.tap("确定");
        assertTrue(device.screen(), device.shows("102") && !device.shows("101"));
        device.tap("筛选");
        device.tap("已完工");
        device.tap("确定");
        device.tap("101");
        device.tap("编辑");
        device.tap("已成交");
        device.tap("上门设计");
        device.tap("#tv_decorateProgress");
        device.tap("装修中");
        device.tap("泥木阶段");
        device.type("#et_remark", "已签单");
        device.tap("提交");
        // the stage picked (12, which no house held) named by the options offered, and the edit in the house's log
        assertTrue(device.screen(), device.screen().contains("#name \"泥木阶段\"") && device.screen().contains("#status \"已签单\"")
                && device.screen().contains("#content \"已签单\""));
        device.back();
        // and both service progress states it holds (1,5), named by the dictionary (no house held 5 before)
        assertTrue(device.screen(), device.screen().matches("(?s).*#tv_name \"101\".*#decorate \"泥木阶段\"\\s+\\S+ #follow \"已成交\""
                + "\\s+\\S+ #pService \"不在家\"\\s+\\S+ #cService \"上门设计\".*#tv_name \"102\".*"));
        // the building counts the deal, changed today
        device.back();
        assertTrue(device.screen(), device.screen().contains("#tv_buy_count \"2/2\"") && device.shows("今日已更新"));
        // 筛选 offers the village's three building numbers once each, not its records' ids; 已成交 with 上门设计 keeps the building holding
        // such a house (101: 1,5)
        device.tap("筛选");
        assertTrue(device.screen(), device.screen().contains("#title \"1\"") && device.screen().contains("#title \"2\"")
                && !device.shows("h101") && device.screen().split("#title \"\\d+\"", -1).length == 4);
        device.tap("已成交");
        device.tap("上门设计");
        device.tap("确定");
        assertTrue(device.screen(), device.shows("1栋") && !device.shows("2栋") && !device.shows("3栋"));
        // and a number picked keeps its building alone
        device.tap("筛选");
        device.tap("已成交");
        device.tap("上门设计");
        device.tap("#rv/2");
        device.tap("确定");
        assertTrue(device.screen(), device.shows("2栋") && !device.shows("1栋"));
    }

    @Test
    public void k11_accountApplicationChecksTheForm() throws Exception {
        device = MineTestSupport.openTool("账号申请");
        assertTrue(device.screen(), device.shows("S007/新街口店"));
        device.tap("#account_apply");
        assertEquals("手机号不能为空", MineTestSupport.lastToast());
        device.type("#et_phone", "13700003333");
        device.tap("#account_apply");
        assertEquals("姓名不能为空", MineTestSupport.lastToast());
    }

    static JsonObject last(List<JsonObject> records) {
        assertFalse(records.isEmpty());
        return records.get(records.size() - 1);
    }
}
