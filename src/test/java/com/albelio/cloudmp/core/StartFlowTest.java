package com.albelio.cloudmp.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.albelio.cloudmp.Device;
import com.albelio.cloudmp.ui.GuideActivity;
import com.albelio.cloudmp.ui.MainActivity;
import com.albelio.cloudmp.ui.login.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.SpHelper;
import server.BackendServer;

/** The start flow: the guide on a first run, a saved session, an expired one. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @Test
    public void firstRunShowsTheGuideThenLogin() throws Exception {
        BackendServer server = CoreTestSupport.server();
        for (int i = 1; i <= 2; i++) {
            JsonObject advert = new JsonObject();
            advert.addProperty("id", i);
            advert.addProperty("code", "app-guide-page");
            advert.addProperty("pictureUrl", "");
            server.put("cms-center/api/open/adver", advert);
        }
        Device device = new Device().launch();
        device.settle(2000);
        assertTrue(device.screen(), device.activity() instanceof GuideActivity);

        // the id is on the pager's wrapper: the step drags the pager in it
        device.swipe("#guide_pager", true);
        ViewPager pager = pager(device.activity().getWindow().getDecorView());
        assertEquals(1, pager.getCurrentItem());
        // A further drag on the last page leaves the guide.
        device.swipe("", true);
        assertTrue(device.screen(), device.activity() instanceof LoginActivity);
        assertTrue(SpHelper.isGuide());
    }

    private static ViewPager pager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager found = pager(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void savedSessionGoesStraightToMain() throws Exception {
        BackendServer server = CoreTestSupport.server();
        SpHelper.setGuide(true);
        SpHelper.setToken(server.tokenFor(CoreTestSupport.PHONE));
        Device device = new Device().launch();
        device.settle(2000);

        assertTrue(device.screen(), device.activity() instanceof MainActivity);

        // closed by back twice, the app is started again by a tapped push, and the steps after it run on it
        device.run("back;back;pushtap:{\"skipType\":\"2\",\"msgGenreCode\":\"background_feedback\"};back", step -> { });
        assertTrue(device.screen(), device.activity() instanceof MainActivity);
    }

    @Test
    public void rejectedTokenEndsOnLogin() throws Exception {
        CoreTestSupport.server();
        SpHelper.setGuide(true);
        SpHelper.setToken("eyJhbGciOiJIUzI1NiJ9.eyJzdWIiOiJub2JvZHkifQ.c2lnbmF0dXJl");
        Device device = new Device().launch();
        device.settle(2000);

        assertTrue(device.screen(), device.activity() instanceof LoginActivity);
        assertEquals("当前登录已失效，请重新登录", CoreTestSupport.lastToast());
    }
}
