/*
 * Signs in through CoreTestSupport against the shared BackendServer and drives the app with a
 * Device under Robolectric. One test taps each main tab and checks for a text from its screen. The
 * other walks the logout dialog, first cancelling and then confirming, and checks the activity in
 * front and the stored session.
 */
package com.albelio.cloudmp.core;

import static org.junit.Assert.assertTrue;

import com.albelio.cloudmp.Device;
import com.albelio.cloudmp.ui.MainActivity;
import com.albelio.cloudmp.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.SpHelper;

/** Logging out and the five main tabs: each tab shows its screen; logging out ends the session. */
@RunWith(RobolectricTestRunner.class)
public class AccountAndTabsTest {

    @Test
    public void theFiveTabsShowTheirScreens() throws Exception {
        Device device = CoreTestSupport.signIn(CoreTestSupport.server());
        // Each pair is a tab label to tap and a text that must appear afterwards; the label and
        // the screen dump make up the failure message.
        String[][] tabs = {{"线索", "我的线索"}, {"营销", "营销活动"}, {"我的", "报表"}, {"账号", "修改密码"}, {"专区", "消息提醒"}};
        for (String[] tab : tabs) {
            device.tap(tab[0]);
            assertTrue(tab[0] + "\n" + device.screen(), device.shows(tab[1]));
        }
    }

    @Test
    public void logOutAsksThenEndsTheSession() throws Exception {
        Device device = CoreTestSupport.signIn(CoreTestSupport.server());
        device.tap("账号");
        device.tap("退出登录");
        device.tap("取消");
        // Cancelling leaves MainActivity in front, so logging out needs the confirmation.
        assertTrue(device.screen(), device.activity() instanceof MainActivity);

        device.tap("退出登录");
        device.tap("#sure");
        assertTrue(device.screen(), device.activity() instanceof LoginActivity);
        // A null token and an empty one both count as signed out.
        assertTrue(SpHelper.getToken() == null || SpHelper.getToken().isEmpty());
        // The guide flag that openLogin set to true is still true after logging out.
        assertTrue(SpHelper.isGuide());
    }
}
