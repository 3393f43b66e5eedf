/*
 * Drives the app's marketing screens under Robolectric through Device and MarketingSupport, and
 * checks the rendered screen text, widgets found by id, the latest toast and the records held by
 * the shared BackendServer. Every test signs in first. It then enters the app one of three ways:
 * by launch from the main screen, by route with a RouterActivity fragment name and argument, or by
 * the two private openers, which call the same entry points as the tool grid and then follow the
 * started intent. Some tests put records on the server before a screen loads them. Others read the
 * server's records afterwards to check what a form sent.
 */
package com.albelio.cloudmp.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.albelio.cloudmp.Device;
import com.albelio.cloudmp.ui.MainActivity;
import com.albelio.cloudmp.ui.RouterActivity;
import com.albelio.cloudmp.ui.marketing.MarketMaterielActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.UrlConfig;
import server.BackendServer;

/**
 * Area I: activity groups, one-shop-one-code activities with their poster, sign-ups and
 * write-off, everyone-can-sell marketing, marketing materials with requests and appeals, points
 * red envelopes and customer check-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketingJobsTest {

    /**
     * Tapping the first row of the group list must land in RouterActivity, and that screen must
     * list branch activities only. The headquarters activity asserted absent would show up if both
     * groups were mixed in one list.
     */
    @Test
    public void marketingTabOpensTheBranchActivities() throws Exception {
        // launch signs in through the session store and lets the main screen settle for 2000 ms
        // before any tap.
        Device device = MarketingSupport.launch();
        device.tap("营销");
        assertTrue(device.screen(), device.shows("营销活动"));
        // the first of the three group pictures: branch-company activities
        MarketingSupport.tapRow(device, "#recycler_view", 0);

        assertTrue(device.screen(), device.activity() instanceof RouterActivity);
        assertTrue(device.screen(), device.shows("分公司活动"));
        assertTrue(device.screen(), device.shows("分公司烟灶联动"));
        assertTrue(device.screen(), device.shows("分公司洗碗机体验日"));
        assertFalse(device.screen(), device.shows("春季厨电焕新节"));
    }

    /**
     * The activity is put on the server before launch so the branch list loads it. The id the
     * server assigns is the value the clue tab's filter must carry.
     */
    @Test
    public void branchSignUpsFilterTheClueTabByTheActivity() throws Exception {
        // a branch activity that takes sign-ups (type 4)
        JsonObject activity = com.google.gson.JsonParser.parseString("{\"title\":\"分公司门店开放日\",\"type\":4,\"status\":\"1\","
                + "\"channelCode\":\"s0011\",\"radioCode\":\"s0011c0002\",\"signUp\":6,\"hidden\":{\"type\":\"3\"}}").getAsJsonObject();
        // put returns the stored record with its id, and the id is read as a string because getTag
        // is compared with assertEquals.
        String id = MarketingSupport.server().put("marketing-center/api/activity", activity).get("id").getAsString();
        Device device = MarketingSupport.launch();
        device.tap("营销");
        device.tap("分公司活动");
        // The sign-up entry may lie below the visible part of the list, so it is scrolled into
        // view before the tap.
        device.scroll("已报名");
        device.tap("已报名");

        // the clue tab's filter is set to the activity and shows so
        android.widget.TextView filter = (android.widget.TextView) device.find("#filterView");
        assertEquals(id, filter.getTag());
        // The filter's text colour must equal this exact ARGB value once the filter is set to the
        // activity.
        assertEquals(0xFF1B97ED, filter.getCurrentTextColor());
    }

    /**
     * The status tabs filter one list. The ended tab hides the current activity, and since nothing
     * else matches there, it shows the empty-data text.
     */
    @Test
    public void headquartersActivitiesAreListedByStatusTab() throws Exception {
        Device device = openHeadquartersActivities();

        assertTrue(device.screen(), device.shows("总部活动"));
        assertTrue(device.screen(), device.shows("春季厨电焕新节"));
        assertTrue(device.screen(), device.shows("总部周年庆"));
        device.tap("已结束");
        assertFalse(device.screen(), device.shows("春季厨电焕新节"));
        assertTrue(device.screen(), device.shows("暂无数据"));
    }

    /**
     * The poster's share view must carry the store's address. After the poster is closed and the
     * store name cleared, a second attempt must be refused with the toast asking for a store name.
     */
    @Test
    public void activityPosterCarriesTheStoreAndChecksItsName() throws Exception {
        Device device = openHeadquartersActivities();
        device.tap("春季厨电焕新节");
        assertTrue(device.screen(), device.shows("滨江旗舰店"));
        device.tap("生成海报");

        assertTrue(device.screen(), device.shows("#tv_name_store_share"));
        assertEquals("滨江区江南大道1号", text(device, "#tv_desc_store_share"));
        device.tap("#close_button");
        device.type("#edit_store_name", "");
        device.tap("生成海报");
        assertEquals("请输入门店名称", MarketingSupport.lastToast());
    }

    /**
     * Write-off lookup. An empty query, an unknown code and a price must each fail, and only the
     * row's operate button reaches the confirmation.
     */
    @Test
    public void signUpsAreListedAndWrittenOff() throws Exception {
        Device device = openHeadquartersActivities();
        device.tap("已报名");

        assertTrue(device.screen(), device.shows("报名列表"));
        assertTrue(device.screen(), device.shows("周女士"));
        assertTrue(device.screen(), device.shows("吴先生"));
        device.tap("#tv_filter");
        device.tap("#approve_button");
        // An empty query is refused by toast. lastToast returns an empty string when no toast was
        // shown, so a missing toast fails here rather than throwing.
        assertEquals("请输入订单号或者手机号码进行查询", MarketingSupport.lastToast());
        // a code that no sign-up holds finds none
        device.type("#content", "SO999");
        device.tap("#approve_button");
        // An unknown code shows the inline not-found message instead of a toast.
        assertTrue(device.screen(), device.shows("*不存在这个订单号/手机号"));
        // nor does a price: the lookup is by a sign-up's code or phone
        device.type("#content", "99");
        device.tap("#approve_button");
        // No confirmation dialog may appear for a value that is not a sign-up's code or phone.
        assertFalse(device.screen(), device.shows("确认核销"));
        // Closing the lookup with reject and tapping the row's operate button opens the write-off
        // confirmation, and confirming it toasts success.
        device.tap("#reject_button");
        device.tap("#tv_operate");
        assertTrue(device.screen(), device.shows("确认核销"));
        device.tap("确定");
        assertEquals("核销成功", MarketingSupport.lastToast());
    }

    /**
     * The sign-up put here has no sharer field, so the sharer filter must not gain a row for it.
     */
    @Test
    public void signUpFiltersListEachSharerAndActivityOnce() throws Exception {
        // a sign-up that no one shared is no sharer's row
        MarketingSupport.server().put("marketing-center/api/activitySignUpOrder", com.google.gson.JsonParser.parseString("{\"activeId\":\"501\","
                + "\"activeName\":\"春季厨电焕新节\",\"joinName\":\"冯先生\",\"createdDate\":\"2026-12-05 09:00\",\"status\":\"01\"}").getAsJsonObject());
        Device device = openHeadquartersActivities();
        device.tap("已报名");
        device.tap("#tv_charge_user");

        // 全部 and 陈店长, who shared both sign-ups
        assertEquals(device.screen(), 2, ((android.support.v7.widget.RecyclerView) device.find("#rv")).getAdapter().getItemCount());
        device.tap("#rv/陈店长");
        device.tap("#tv_active");
        device.tap("#rv/春季厨电焕新节");
        assertTrue(device.screen(), device.shows("周女士"));
    }

    /**
     * The order is read from where each name first appears in the joined screen text. The default
     * puts the newer sign-up first, and the old-to-new choice reverses it.
     */
    @Test
    public void signUpsAreSortedByTheirTime() throws Exception {
        Device device = openHeadquartersActivities();
        device.tap("已报名");

        // 吴先生 signed up on 12-04, 周女士 on 12-03
        assertTrue(device.screen(), device.screen().indexOf("吴先生") < device.screen().indexOf("周女士"));
        device.tap("排序");
        device.tap("从旧到新");
        assertTrue(device.screen(), device.screen().indexOf("周女士") < device.screen().indexOf("吴先生"));
    }

    @Test
    public void everyoneCanSellSharesTheShop() throws Exception {
        Device device = MarketingSupport.route("AllMarketingFragment", "");

        assertTrue(device.screen(), device.shows("全民营销"));
        assertTrue(device.screen(), device.shows("订单状态"));
        // The carriage returns are part of the expected text of the order count view.
        assertEquals("共\r2个订单\r1\r个待支付", text(device, "#tv_order_count"));
        assertTrue(device.screen(), device.shows("智能烟灶套装"));
        // 筛选's 排序 (orderBy=createdate|payamonut&orderType=desc|asc): EBS1001 12-12 ¥6999.00, EBS1002 12-13 ¥4599.00
        device.tap("筛选");
        device.tap("从新到旧");
        assertTrue(device.screen(), device.screen().indexOf("EBS1002") < device.screen().indexOf("EBS1001"));
        device.tap("筛选");
        device.tap("从高到低");
        // From high to low by amount, the pricier order comes first.
        assertTrue(device.screen(), device.screen().indexOf("EBS1001") < device.screen().indexOf("EBS1002"));
        device.tap("筛选");
        device.tap("从低到高");
        // From low to high by amount, the cheaper order comes first, which here matches
        // newest-first by date.
        assertTrue(device.screen(), device.screen().indexOf("EBS1002") < device.screen().indexOf("EBS1001"));
        // Re-sorting three times must leave the order totals unchanged.
        assertEquals("共\r2个订单\r1\r个待支付", text(device, "#tv_order_count"));
        device.tap("分享");
        // The share form is prefilled with the signed-in user's name.
        assertEquals("陈店长", text(device, "#et_shop_name"));
        device.tap("发布");
        // The published share view shows the signed-in user's phone.
        assertEquals("13700000001", text(device, "#tv_store_store_share"));
        device.tap("#close_button");
        device.type("#et_shop_password", "");
        device.tap("发布");
        // An empty password is refused by toast before anything is published.
        assertEquals("请输入小店同行密码", MarketingSupport.lastToast());
    }

    @Test
    public void everyoneCanSellOrderDetailShowsEachGoodsQuantityAndPrice() throws Exception {
        Device device = MarketingSupport.route("AllMarketingFragment", "");
        device.tap("智能烟灶套装");

        assertTrue(device.screen(), device.shows("订单详情"));
        // The quantity view ends with the currency sign and no figure.
        assertEquals("数量:\r1件\r金额:\r¥\r", text(device, "#tv_goods_num"));
        // the goods row's amount, beside its quantity
        android.view.ViewGroup row = (android.view.ViewGroup) device.find("#tv_goods_num").getParent();
        // The amount is read from the second child of the quantity view's parent row.
        assertEquals("6999.00", ((android.widget.TextView) row.getChildAt(1)).getText().toString());
    }

    @Test
    public void materialsPageLoadsTheListAndOffersSharing() throws Exception {
        Device device = openMaterials();

        WebView web = MarketMaterielActivity.getWebView((MarketMaterielActivity) device.activity());
        // The WebView is reached through a static accessor on the activity. Robolectric's shadow
        // records the last URL loaded, which must be the list URL the activity was launched with.
        assertEquals(UrlConfig.GTM_LIST_URL, shadowOf(web).getLastLoadedUrl());
        device.tap("分享");
        assertTrue(device.screen(), device.shows("微信好友"));
        assertTrue(device.screen(), device.shows("钉钉"));
    }

    @Test
    public void qualityFeedbackIsStoredAndAsksForARating() throws Exception {
        BackendServer server = MarketingSupport.server();
        Device device = openMaterials();
        device.tap("质量反馈");
        // The form is prefilled with the signed-in user's name and store.
        assertTrue(device.screen(), device.shows("陈店长/滨江店"));
        device.tap("提交");
        // Submitting with nothing typed is refused first with the title toast.
        assertEquals("请输入标题", MarketingSupport.lastToast());
        device.type("#edit_title", "宣传册印刷模糊");
        device.type("#edit_desc", "第三页图片不清晰");
        device.tap("提交");

        JsonObject appeal = null;
        // The records are scanned by title instead of taking the last one, so earlier appeals on
        // the shared server do not matter. If several match, the last one wins.
        for (JsonObject record : server.records("oms-center/api/materialAppeal")) {
            if (record.has("title") && "宣传册印刷模糊".equals(record.get("title").getAsString())) {
                appeal = record;
            }
        }
        assertNotNull(appeal);
        assertEquals("1", appeal.get("type").getAsString());
        // The contact phone comes from the session, since the test never types one.
        assertEquals("13700000001", appeal.get("linkPhone").getAsString());
        // After submitting, the app stays on the materials activity and asks for a rating.
        assertTrue(device.screen(), device.activity() instanceof MarketMaterielActivity);
        assertTrue(device.screen(), device.shows("有用"));
        assertTrue(device.screen(), device.shows("没用"));
    }

    @Test
    public void appealFeedbackShowsItsHandling() throws Exception {
        // The route argument picks the feedback record whose title, description and handling reply
        // must be shown.
        Device device = MarketingSupport.route("MaterielFeedFragment", "804");

        assertTrue(device.screen(), device.shows("诉求反馈"));
        assertTrue(device.screen(), device.shows("展架尺寸不符"));
        assertTrue(device.screen(), device.shows("门店展架比图纸矮十公分"));
        assertTrue(device.screen(), device.shows("已安排补寄"));
    }

    @Test
    public void redEnvelopesAreListed() throws Exception {
        Device device = MarketingSupport.route("RedEnvelopeListFragment", "");

        assertTrue(device.screen(), device.shows("积分红包"));
        assertTrue(device.screen(), device.shows("500积分"));
        assertTrue(device.screen(), device.shows("200积分"));
        assertTrue(device.screen(), device.shows("随机金额红包"));
    }

    @Test
    public void aSavedRedEnvelopeIsListed() throws Exception {
        Device device = MarketingSupport.route("RedEnvelopeListFragment", "");
        // Adding an envelope: count 5, amount 100, a shop picked from the list, then submit and
        // confirm the dialog.
        device.tap("#button_add");
        device.type("#text_count", "5");
        device.type("#text_amount", "100");
        device.tap("#text_shop_name");
        device.tap("滨江社区店");
        device.tap("#button_submit");
        device.tap("确定");

        assertTrue(device.screen(), device.shows("100积分"));
        // a new one starts with none of its 5 taken (status 0)
        assertTrue(device.screen(), device.shows("0/5个"));
        // and none of its points
        device.tap("100积分");
        assertTrue(device.screen(), device.shows("已领取0/5个，共0/100积分"));
        // it is charged to the user by his name, code and phone
        java.util.List<JsonObject> envelopes = MarketingSupport.server().records("promotion-center/api/redEnvelopeApp");
        // The last record under this controller is taken as the one just saved, so this check
        // holds only while the submit appends after the seeded envelopes.
        JsonObject saved = envelopes.get(envelopes.size() - 1);
        assertEquals(saved.toString(), "陈店长", saved.get("chargeUserName").getAsString());
        assertEquals(saved.toString(), "SHOP031", saved.get("chargeCode").getAsString());
        assertEquals(saved.toString(), "13700000001", saved.get("chargePhone").getAsString());
    }

    @Test
    public void customerScanListsTheCheckIns() throws Exception {
        Device device = MarketingSupport.route("CustomerScanFragment", "");

        assertTrue(device.screen(), device.shows("顾客签到"));
        // Check-in times are shown to the minute.
        assertTrue(device.screen(), device.shows("2026-12-12 10:15"));
        assertTrue(device.screen(), device.shows("2026-12-12 14:40"));
        // 顾客评价: the user's answers to the questionnaire (activity 128), their times without the seconds
        device.tap("顾客评价");
        assertTrue(device.screen(), device.shows("2026-12-13 09:30"));
        // reached by its tab, a pull-down reloads it: a newer answer is listed
        MarketingSupport.server().put("customer-center/api/customer/submit", com.google.gson.JsonParser.parseString(
                "{\"activityId\":\"128\",\"nickname\":\"钱进\",\"phone\":\"13911110005\","
                        + "\"createdDate\":\"2026-12-14 11:20:00\",\"chargeUserId\":\"31\"}").getAsJsonObject());
        // pull performs a pull-to-refresh on the list. The answer put after the tab first loaded
        // appears only if the refresh fetches again.
        device.pull("#recyclerView");
        assertTrue(device.screen(), device.shows("2026-12-14 11:20"));
        // after the reload a tapped answer opens its questionnaire once
        int opened = device.startedIntents().size();
        device.tap("2026-12-14 11:20");
        // Exactly one more started intent, not two, shows that one tap starts one screen after the
        // reload.
        assertEquals(device.screen(), opened + 1, device.startedIntents().size());
        // Back returns to the check-in screen before the next tab is tapped.
        device.back();
        // 引流渠道: the default store's first activity, counted from its sign-ins: the user's 2 of 3, listed; 累计签到 per activity
        device.tap("引流渠道");
        assertEquals("2", text(device, "#count_by_me_text"));
        assertEquals("3", text(device, "#responsible"));
        assertTrue(device.screen(), device.shows("我的签到") && device.shows("活动签到"));
        assertTrue(device.screen(), device.shows("139****2001"));
        device.tap("累计签到");
        // under the pager, a finger reaches the last activity's row, whose count is captioned
        device.dragUp("#recycler_view");
        android.view.View last = device.find("装企联合开放日");
        android.graphics.Rect seen = new android.graphics.Rect();
        // The row counts as reached only when its visible rect on screen is as tall as the whole
        // row after the drag.
        assertTrue(device.screen(), last.getGlobalVisibleRect(seen) && seen.height() == last.getHeight());
        assertTrue(device.screen(), device.shows("签到人数"));
        // the QR code of the activity the pager shows, the stand-in's picture, opens its poster, which names that activity, not the next page's
        device.tap("#activity_qr_image");
        // The poster screen must offer saving and must hold a drawn QR image, not an empty
        // ImageView.
        assertTrue(device.screen(), device.shows("保存图片") && ((android.widget.ImageView) device.find("#qr_image")).getDrawable() != null);
        // The poster's text must name the activity on the pager's current page.
        assertEquals("家居异业联盟周", text(device, "#content"));
    }

    /** Tool 12: the call the tool grid makes for headquarters activities. */
    private static Device openHeadquartersActivities() throws Exception {
        // Signs in by writing the session directly rather than through the login screen, so the
        // router is entered with a token, profile and menu already stored.
        MarketingSupport.signedIn(MarketingSupport.server());
        // The same channel and radio codes as the type 4 activity above. The router call only
        // queues an intent, which follow then starts.
        RouterActivity.startOneShopOneCode(RuntimeEnvironment.getApplication(), "s0011", "s0011c0002", "1");
        // follow starts the activity the app just asked for and settles it for 1500 ms.
        return MarketingSupport.follow();
    }

    /** Tool 29: the call the tool grid makes for the marketing materials. */
    private static Device openMaterials() throws Exception {
        MarketingSupport.signedIn(MarketingSupport.server());
        // The URL given here is the one the materials test expects the WebView to load.
        MarketMaterielActivity.launch(RuntimeEnvironment.getApplication(), UrlConfig.GTM_LIST_URL);
        return MarketingSupport.follow();
    }

    private static String text(Device device, String target) {
        // Whatever the target finds is cast to TextView, so a target that is not one throws
        // ClassCastException.
        return ((android.widget.TextView) device.find(target)).getText().toString();
    }
}
