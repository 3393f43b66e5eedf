package com.albelio.cloudmp.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.albelio.cloudmp.Device;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The store ranking's history: the history range of the time popup needs both dates before
 * it is taken.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryRangeTest {

    @After
    public void signOut() {
        WidgetsSupport.freshPhone();
    }

    @Test
    public void historyRangeNeedsBothDates() throws Exception {
        Device device = WidgetsSupport.launchSignedIn();
        device.tap("我的");
        device.tap("门店排行榜（历史）");
        device.tap("历史时间");
        if (!device.shows("#time_confirm_button")) {
            // the popup is built and toggled on the first tap; the tab's reselect opens it
            device.tap("历史时间");
        }
        device.tap("#start_time_text");
        device.tap("确定");
        device.tap("#time_confirm_button");

        assertEquals("请输入结束时间", WidgetsSupport.lastToast());
        assertTrue(device.screen(), device.shows("#time_confirm_button"));

        device.tap("#end_time_text");
        device.tap("确定");
        device.tap("#time_confirm_button");

        assertFalse(device.screen(), device.shows("#time_confirm_button"));
    }
}
