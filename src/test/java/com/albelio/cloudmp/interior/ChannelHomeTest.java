package com.albelio.cloudmp.interior;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.albelio.cloudmp.Device;
import com.albelio.cloudmp.ui.interior.InteriorRouterActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/**
 * Jobs H1, H2 and H6: the channel home with its two sections, the decoration companies with their
 * audit, and the cross-industry referrers.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelHomeTest {

    @Test
    public void channelHomeShowsBothSectionsAndTheCompanies() throws Exception {
        Device device = InteriorSupport.openChannelHome();

        assertTrue(device.screen(), device.shows("家装公司"));
        assertTrue(device.screen(), device.shows("异业三工"));
        assertTrue(device.screen(), device.shows("设计师"));
        assertTrue(device.screen(), device.shows("木森装饰"));
        assertTrue(device.screen(), device.shows("匠心家装"));
        assertTrue(device.screen(), device.shows("美居装饰"));
    }

    @Test
    public void approvingAPendingCompanyStoresTheAudit() throws Exception {
        BackendServer server = InteriorSupport.server();
        Device device = InteriorSupport.openChannelHome();
        device.tap("通过");
        device.tap("确认");

        JsonObject company = InteriorSupport.record(server, "org-center/api/decorate", "71101");
        assertEquals("2", company.get("auditStatus").getAsString());
        assertEquals("操作成功", InteriorSupport.lastToast());
    }

    @Test
    public void crossIndustryTabListsTheReferrersAndOpensTheirDetail() throws Exception {
        Device device = InteriorSupport.openChannelHome();
        device.tap("异业三工");

        assertTrue(device.screen(), device.shows("东鹏城西店"));
        assertTrue(device.screen(), device.shows("赵大姐"));
        device.tap("赵大姐");
        assertTrue(device.screen(), device.activity() instanceof InteriorRouterActivity);
        assertTrue(device.screen(), device.shows("带单老用户详情"));
        assertTrue(device.screen(), device.shows("新建带单老用户"));
    }
}
