/*
 * Robolectric tests of the rules the field tools depend on, driven through MineTestSupport and a
 * Device that taps, types and reads the screen. Each test stores the device it opens in the shared
 * field so that the @After method closes it. One test checks which tools the role menu shows, and
 * two check that bad input gets a refusal toast.
 */
package com.albelio.cloudmp.mine;

import android.widget.TextView;

import com.albelio.cloudmp.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the field tools rest on: the role menu decides the tools, and the input checks. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.albelio.cloudmp.mine.sandbox", qualifiers = "w360dp-h780dp")
public class MineRulesTest {

    /**
     * Assigned by each test to the device it opened; leave() closes whichever device was assigned
     * last.
     */
    private Device device;

    @After
    public void leave() {
        MineTestSupport.close(device);
    }

    @Test
    public void toolsFollowTheRoleMenu() throws Exception {
        device = MineTestSupport.openMine();
        device.tap("#line_tools");
        // granted: building_map, cop_tools, tools_proto_query; not granted: point_red_envelope, tools_order
        assertTrue(device.screen(), device.shows("楼盘地图"));
        assertTrue(device.shows("训练基地"));
        assertTrue(device.shows("KA样机查询"));
        assertFalse(device.shows("积分红包"));
        assertFalse(device.shows("订单录入"));
    }

    @Test
    public void forecastWithNothingTypedIsRefused() throws Exception {
        device = MineTestSupport.openTool("销售预测");
        // Resetting first clears the form, so the forecast is requested with no value typed.
        device.tap("#btn_reset");
        device.tap("#btn_forecast");
        assertEquals("请输入销售额预测值", MineTestSupport.lastToast());
    }

    @Test
    public void scheduleEndingBeforeItStartsIsRefused() throws Exception {
        device = MineTestSupport.openTool("日程管理");
        device.tap("#tv_add");
        device.type("#titleInput", "门店巡检");
        // the two times as the date picker sets them
        ((TextView) device.find("#startTimeView")).setText("2026-12-15 10:00");
        ((TextView) device.find("#endTimeView")).setText("2026-12-15 09:00");
        // The start time of 10:00 is after the end time of 09:00 on the same day, so submitting
        // must be refused.
        device.tap("#submitButton");
        assertEquals("开始时间不能超过结束时间", MineTestSupport.lastToast());
        // The add-schedule title still showing means the form stayed open after the refusal.
        assertTrue(device.shows("新增日程"));
    }
}
