package com.albelio.cloudmp.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.albelio.cloudmp.Device;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/** The rules the community jobs rest on: the overdue warning, the point balance and the owner. */
@RunWith(RobolectricTestRunner.class)
public class CommunityRulesTest {

    private static final String APPLY = "point-center/api/apply";

    @Test
    public void overdueWarningShowsOncePerStoreAndTheCountsStayInTheTip() throws Exception {
        Device device = CommunitySupport.openCommunityHome();
        device.tap("#btn_add_works");
        // The service-order list reloads the home counts; the warning was acknowledged already.
        device.tap("积分订单");
        device.tap("服务订单");

        assertFalse(device.screen(), device.shows("我知道了"));
        // the store's own: order 21 awaits confirmation, points order 31 acceptance
        assertTrue(device.screen(), device.shows("1个服务订单待确认，1个积分订单待受理"));
    }

    @Test
    public void approvalIsRefusedWhenTheStoreBalanceIsTooLow() throws Exception {
        BackendServer server = CommunitySupport.server();
        JsonObject balance = CommunitySupport.records(server, APPLY, "id", "49").get(0);
        String before = String.valueOf(CommunitySupport.records(server, APPLY, "id", "41").get(0).get("auditName"));
        balance.addProperty("available", "199");
        server.put(APPLY, balance);
        try {
            Device device = CommunitySupport.openCommunityHome();
            device.tap("积分审核");
            device.tap("通过");

            // A balance below the points asked for (200) is not enough.
            assertTrue(device.screen(), device.shows("您的积分余额不足, 请先充值再审核."));
            device.tap("#sure");
            assertEquals(before, String.valueOf(CommunitySupport.records(server, APPLY, "id", "41").get(0).get("auditName")));

            // A balance of the 200 points asked for covers them.
            balance.addProperty("available", "200");
            server.put(APPLY, balance);
            device.tap("通过");
            assertTrue(device.screen(), device.shows("审核通过后, 将从您的积分中\n扣除相应积分发送给会员, 确认通过?"));
            device.tap("#cancel");
        } finally {
            balance.addProperty("available", "5000");
            server.put(APPLY, balance);
        }
    }

    @Test
    public void ownerOfAMemberOfAnotherStoreCannotBeChanged() throws Exception {
        Device device = CommunitySupport.openCommunityHome();
        device.tap("幸福里社区店");
        device.tap("阳光社区店");
        device.tap("会员");
        device.tap("陈老师");
        device.settle(1000);
        assertTrue(device.screen(), device.shows("会员信息"));

        device.tap("#tv_charge_user");
        assertFalse(device.screen(), device.shows("分配负责人"));
        assertTrue(device.screen(), device.shows("会员信息"));
    }
}
