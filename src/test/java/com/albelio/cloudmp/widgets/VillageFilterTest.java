/*
 * Opens the house map of a manager who signed in before, picks a building and drives its filter
 * drawer. The 有意向 follow label leaves 1栋 listed and hides 2栋, and a second pass through the drawer
 * swaps them. The phone is reset after each test.
 */
package com.albelio.cloudmp.widgets;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.albelio.cloudmp.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The house map, its filter drawer: a follow label chosen keeps only its buildings listed. */
@RunWith(RobolectricTestRunner.class)
public class VillageFilterTest {

    @After
    public void signOut() {
        WidgetsSupport.freshPhone();
    }

    @Test
    public void followLabelChosenKeepsOnlyItsBuildings() throws Exception {
        Device device = WidgetsSupport.launchSignedIn();
        device.tap("楼盘地图");
        device.tap("静安花园");
        assertTrue(device.screen(), device.shows("2栋"));

        device.tap("筛选");
        assertTrue(device.screen(), device.shows("跟进标签"));
        assertFalse(device.screen(), device.shows("9701"));
        device.tap("有意向");
        device.tap("确定");

        // The confirm button being gone shows that the drawer closed before the list is checked.
        assertFalse(device.screen(), device.shows("#tv_confirm"));
        assertTrue(device.screen(), device.shows("1栋"));
        assertFalse(device.screen(), device.shows("2栋"));
        // 有意向 dropped, 未更新天数 8-15天 (notModifyDayStart=8&notModifyDayEnd=15): 2栋 (9 days), not 1栋 (2)
        device.run("tap:筛选;tap:有意向;tap:8-15天;tap:确定", step -> { });
        assertTrue(device.screen(), device.shows("2栋") && !device.shows("1栋"));
    }
}
