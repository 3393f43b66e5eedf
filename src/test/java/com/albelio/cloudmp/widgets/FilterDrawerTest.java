/*
 * Checks My clues' filter drawer after a signed-in launch: each test opens it through the 线索 tab
 * and its 筛选 button, then either reads the offered server fields or confirms a creation-date
 * range, refused with one date and accepted with both.
 */
package com.albelio.cloudmp.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.albelio.cloudmp.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * My clues, its filter drawer: the server's filter fields are offered, and a creation-date
 * range is taken only with both ends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "server")
public class FilterDrawerTest {

    @After
    public void signOut() {
        WidgetsSupport.freshPhone();
    }

    /**
     * Leaves the drawer open on a signed-in launch for the caller's taps.
     */
    private static Device openDrawer() throws Exception {
        Device device = WidgetsSupport.launchSignedIn();
        device.tap("线索");
        device.tap("筛选");
        return device;
    }

    @Test
    public void drawerOffersTheServersFilterFields() throws Exception {
        Device device = openDrawer();

        assertTrue(device.screen(), device.shows("跟进状态"));
        assertTrue(device.screen(), device.shows("已跟进"));
        assertTrue(device.screen(), device.shows("双十二"));
        assertTrue(device.screen(), device.shows("创建时间"));
    }

    @Test
    public void rangeWithoutAStartIsRefusedAndAFullRangeCloses() throws Exception {
        Device device = openDrawer();
        device.tap("已跟进");
        device.tap("#attribute_value_text");
        device.tap("确定");
        device.tap("#tv_confirm");

        // With only #attribute_value_text given a date, confirming brings the start-date toast and
        // the drawer stays open, its confirm button still shown.
        assertEquals("请选择开始时间", WidgetsSupport.lastToast());
        assertTrue(device.screen(), device.shows("#tv_confirm"));

        device.tap("#attribute_id_text");
        device.tap("确定");
        device.tap("#tv_confirm");

        // With #attribute_id_text set too, confirming closes the drawer.
        assertFalse(device.screen(), device.shows("#tv_confirm"));
    }
}
