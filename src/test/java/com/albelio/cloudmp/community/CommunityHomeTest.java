package com.albelio.cloudmp.community;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.AppBarLayout;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.widget.TextView;

import com.albelio.cloudmp.Device;
import com.albelio.cloudmp.ui.RouterActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.BackendServer;

/** The community home, its customers and a customer's portrait. */
@RunWith(RobolectricTestRunner.class)
public class CommunityHomeTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void toolOpensTheHomeOfTheFirstStoreWithTheOverdueWarning() throws Exception {
        Device device = CommunitySupport.signIn();
        device.tap("社区服务");
        // the warning comes 1.5 s after the store's answers, which a loaded machine delays
        device.settle(2000);

        assertTrue(device.screen(), device.activity() instanceof RouterActivity);
        assertTrue(device.screen(), device.shows("幸福里社区店"));
        assertTrue(device.screen(), device.shows("抽奖明细"));
        assertTrue(device.screen(), device.shows("您有1个服务订单超过24小时未分配\n请尽快处理"));

        device.tap("我知道了");
        device.tap("#btn_add_works");
        device.tap("幸福里社区店");
        device.tap("阳光社区店");
        assertTrue(device.screen(), device.shows("#shop_name"));
        assertTrue(device.screen(), device.shows("阳光社区店"));
        // The warning shows once per chosen store, and the second store has no overdue orders.
        assertFalse(device.screen(), device.shows("我知道了"));
        // the tip counts the chosen store's orders, none here
        assertTrue(device.screen(), device.shows("0个服务订单待确认，0个积分订单待受理"));
        // the name turns white (HomeAppBarListener), and dark as the header collapses: what is behind it keeps it readable
        assertTrue(device.screen(), nameContrast(device) >= 4.5);
        ((AppBarLayout) device.find("#appBar")).setExpanded(false, false);
        device.settle(1000);
        assertTrue(device.screen(), nameContrast(device) >= 4.5);
    }

    /** The contrast of the shop name's colour with the header as drawn beside its text (in its padding). */
    private static double nameContrast(Device device) {
        TextView name = (TextView) device.find("#shop_name");
        View root = name.getRootView();
        Bitmap drawn = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(drawn));
        int[] at = new int[2];
        name.getLocationInWindow(at);
        assertTrue("the name is out of sight\n" + device.screen(), at[1] >= 0);
        return ColorUtils.calculateContrast(name.getCurrentTextColor(), drawn.getPixel(at[0] + 2, at[1] + name.getHeight() / 2) | 0xFF000000);
    }

    @Test
    public void customersOfTheStoreAreListedWithMaskedPhones() throws Exception {
        Device device = CommunitySupport.openCommunityHome();

        assertTrue(device.screen(), device.shows("李女士"));
        assertTrue(device.screen(), device.shows("139****5678"));
        assertTrue(device.screen(), device.shows("张先生"));
        assertTrue(device.screen(), device.shows("烟灶套装"));
    }

    @Test
    public void customerPortraitShowsApproachesAndTrace() throws Exception {
        Device device = CommunitySupport.openCommunityHome();
        device.tap("李女士");

        assertTrue(device.screen(), device.shows("顾客画像"));
        assertTrue(device.screen(), device.shows("线索ID：9100"));
        assertTrue(device.screen(), device.shows("推荐烟灶套装，强调一级能效"));
        assertTrue(device.screen(), device.shows("有用3"));
        // the vote raises the count the backend keeps for the approach
        device.tap("有用3");
        assertTrue(device.screen(), device.shows("有用4"));

        device.tap("行为轨迹");
        assertTrue(device.screen(), device.shows("操作平台：小程序"));
    }

    @Test
    public void portraitShowsATagWhoseValueIsEmpty() throws Exception {
        BackendServer server = CommunitySupport.server();
        String tags = "[{\"name\":\"intent_product_v1\",\"value\":\"集成灶\"},{\"name\":\"sex\",\"value\":\"男\"}";
        JsonObject customer = JsonParser.parseString("{\"id\":502,\"customerTags\":" + tags
                + ",{\"name\":\"purchased\",\"value\":\"\"}]}").getAsJsonObject();
        server.put("marketing-center/api/salesLeadsBusiness", customer);
        try {
            Device device = CommunitySupport.openCommunityHome();
            device.tap("张先生");
            assertTrue(device.screen(), device.shows("已购买："));
        } finally {
            server.put("marketing-center/api/salesLeadsBusiness",
                    JsonParser.parseString("{\"id\":502,\"customerTags\":" + tags + "]}").getAsJsonObject());
        }
    }
}
