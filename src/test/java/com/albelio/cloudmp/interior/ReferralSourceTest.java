package com.albelio.cloudmp.interior;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.albelio.cloudmp.Device;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The referral-source picker, opened from the add-clue form's referral row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class ReferralSourceTest {

    @Test
    public void aPickedReferrerFillsTheReferralAndTheClueSource() throws Exception {
        // addClue signs in, routes to ClueAddFragment and lets the form settle for 2000 ms before
        // anything is tapped.
        Device device = InteriorSupport.addClue();
        // Tapping the row's own view opens the picker. Its first tab lists the cross-industry
        // referrers of every kind, and the next four checks cover tabs and entries of several
        // kinds.
        device.tap("#et_code_customServiceId");
        assertTrue(device.screen(), device.shows("异业三工"));
        assertTrue(device.screen(), device.shows("家装设计师"));
        assertTrue(device.screen(), device.shows("赵大姐"));
        assertTrue(device.screen(), device.shows("东鹏城西店"));

        // Picking closes the picker and returns to the form, which is why 新增线索 must show again.
        device.tap("王师傅");
        assertTrue(device.screen(), device.shows("新增线索"));
        assertEquals("王师傅\n136****0202", InteriorSupport.referral(device));
        // The picked referrer's kind also fills the clue-source row.
        assertTrue(device.screen(), device.shows("三工引流"));

        // an old user gives 老介新, which the clue made with it, sent back to be edited (audit 3), reads on its form by that name
        device.tap("#et_code_customServiceId");
        device.tap("赵大姐");
        device.type("请输入", "13900005555");
        device.type("请输入", "韩先生");
        device.tap("提交");
        // The newest stored clue is taken to be the one just submitted.
        List<JsonObject> clues = InteriorSupport.server().records("marketing-center/api/salesLeadsBusiness");
        JsonObject rejected = new JsonObject();
        // Only the id and auditStatus 3 are sent, so the put must update that clue by id. With
        // status 3 its form opens for editing.
        rejected.add("id", clues.get(clues.size() - 1).get("id"));
        rejected.addProperty("auditStatus", "3");
        InteriorSupport.server().put("marketing-center/api/salesLeadsBusiness", rejected);
        // The add form is finished, so the channel home is opened again and walked down to the
        // clue's edit action.
        device = InteriorSupport.openChannelHome();
        device.tap("异业三工");
        device.tap("赵大姐");
        device.tap("线索");
        device.tap("韩先生");
        device.tap("#action_view");
        assertTrue(device.screen(), device.shows("老介新"));
    }

    @Test
    public void aPickedDesignerShowsTheCompanyAndTheDesigner() throws Exception {
        Device device = InteriorSupport.addClue();
        device.tap("#et_code_customServiceId");
        device.tap("家装设计师");
        assertTrue(device.screen(), device.shows("许设计师"));

        device.tap("林设计师");
        assertEquals("匠心家装\n林设计师/133****0001", InteriorSupport.referral(device));
        assertTrue(device.screen(), device.shows("家装定制渠道"));

        // the clue made with it is the designer's, and its edit form shows the source as the add form did; saving sends it back
        device.type("请输入", "13900006666");
        device.type("请输入", "宋女士");
        device.tap("提交");
        device = InteriorSupport.openChannelHome();
        // tapWithin looks for 设计师 only inside the tab bar, so the tab is tapped rather than some
        // other text that reads the same.
        InteriorSupport.tapWithin(device, "#common_tab_layout", "设计师");
        device.tap("林设计师");
        device.tap("线索");
        device.tap("宋女士");
        device.tap("#action_view");
        assertTrue(device.screen(), device.shows("编辑线索"));
        assertEquals("匠心家装\n林设计师/133****0001", InteriorSupport.referral(device));
        // Submitting the edit without changes must keep the designer on the stored clue.
        device.tap("提交");
        List<JsonObject> clues = InteriorSupport.server().records("marketing-center/api/salesLeadsBusiness");
        // The clue is found by its customer name, since its id was never read from the screen.
        JsonObject clue = clues.stream().filter(c -> c.has("customerName") && c.get("customerName").getAsString().equals("宋女士")).findFirst().get();
        assertEquals(device.screen(), "DS73001", clue.getAsJsonObject("decorateInfo").get("designerCode").getAsString());
    }

    @Test
    public void anApprovalLeavesTheSourcesAsTheyWere() throws Exception {
        // approved, the company is listed among the sources beside the others
        Device device = InteriorSupport.openChannelHome();
        // Each pending company row has its own 通过 button, so the tap is confined to this company's
        // row.
        InteriorSupport.tapInRow(device, "木森装饰", "通过");
        device.tap("确认");
        device = InteriorSupport.addClue();
        device.tap("#et_code_customServiceId");
        assertTrue(device.screen(), device.shows("赵大姐"));
        device.tap("家装公司");
        assertTrue(device.screen(), device.shows("木森装饰") && device.shows("匠心家装") && device.shows("137****0102"));
        device.tap("家装设计师");
        assertTrue(device.screen(), device.shows("林设计师"));

        device = InteriorSupport.openChannelHome();
        device.tap("匠心家装");
        device.tap("线索");
        // 新增线索 from a company's clue tab fills the referral with that company and its phone, with
        // no picker involved.
        device.tap("新增线索");
        assertEquals(device.screen(), "匠心家装\n137****0102", InteriorSupport.referral(device));
    }

    @Test
    public void leavingThePickerKeepsTheRowEmpty() throws Exception {
        Device device = InteriorSupport.addClue();
        device.tap("#et_code_customServiceId");
        // Leaving the picker with 返回 must not write anything into the row.
        device.tap("返回");
        assertTrue(device.screen(), device.shows("新增线索"));
        assertEquals("", InteriorSupport.referral(device));
    }
}
