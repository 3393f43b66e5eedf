package com.albelio.cloudmp.widgets;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.albelio.cloudmp.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job K10 (house map), its filter drawer: a follow label chosen keeps only its buildings listed. */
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

        assertFalse(device.screen(), device.shows("#tv_confirm"));
        assertTrue(device.screen(), device.shows("1栋"));
        assertFalse(device.screen(), device.shows("2栋"));
    }
}
