package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.albelio.cloudmp.bean.ClueItemEntity;
import com.albelio.cloudmp.bean.FeedBackBean;
import com.albelio.cloudmp.bean.InteriorCompanyEntity;
import com.albelio.cloudmp.model.req.AddFeedBackFollowUpReq;
import com.albelio.cloudmp.model.req.ClueReq;
import com.albelio.cloudmp.model.req.LoginWithCodeReq;
import com.albelio.cloudmp.model.req.NormalReq;
import com.albelio.cloudmp.model.req.SendcodeReq;
import com.albelio.cloudmp.model.resp.CardInfoEntity;
import com.albelio.cloudmp.model.resp.PageInfoResult;
import com.albelio.cloudmp.model.resp.RedEnvelopeDetailEntity;
import com.albelio.cloudmp.model.resp.RedEnvelopeListEntity;
import com.albelio.cloudmp.model.resp.MineResp;
import com.albelio.cloudmp.model.resp.UpdateMessageReq;
import com.albelio.cloudmp.ui.MainActivity;
import com.albelio.cloudmp.ui.login.CodeLoginFragment;
import com.albelio.cloudmp.ui.login.LoginActivity;
import com.albelio.cloudmp.ui.login.PwdLoginFragment;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import app.login.callbacks.CodeLoginObserver;
import app.login.callbacks.CodeLoginSendCodeObserver;
import app.login.callbacks.PwdLoginObserver;
import app.model.SpHelper;
import server.BackendServer;

/** CloudApi against the backend stand-in: sign-in, a stored record read back, token expiry, errors. */
@RunWith(RobolectricTestRunner.class)
public class CloudApiTest {

    private BackendServer server;
    private LoginActivity activity;
    private final AtomicReference<Throwable> error = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void passwordSignInStoresTheToken() {
        server.addUser("13900000001", "secret1");
        PwdLoginFragment fragment = new PwdLoginFragment();
        activity.findFragment(CodeLoginFragment.class).start(fragment);
        shadowOf(Looper.getMainLooper()).idle();
        Map<String, Object> params = new HashMap<>();
        params.put("username", "13900000001");
        params.put("password", "secret1");
        params.put("validate", "ok");

        CloudApi.instance().fetchLogin(new ApiObserver<>(activity, new PwdLoginObserver(fragment), false), params);

        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).peekNextStartedActivity().getComponent().getClassName());
        assertFalse(SpHelper.getToken().isEmpty());
        assertEquals("13900000001", SpHelper.getUserInfo().getUsername());
    }

    @Test
    public void codeSignInStoresTheToken() {
        server.addUser("13900000002", "secret2");
        CodeLoginFragment fragment = activity.findFragment(CodeLoginFragment.class);
        SendcodeReq send = new SendcodeReq();
        send.setMobile("13900000002");
        send.setValidate("ok");
        CloudApi.instance().sendCode(new ApiObserver<>(activity, new CodeLoginSendCodeObserver(fragment), false), send);
        await(() -> server.sentCode("13900000002") != null);

        LoginWithCodeReq login = new LoginWithCodeReq();
        login.setMobile("13900000002");
        login.setCode(server.sentCode("13900000002"));
        CloudApi.instance().loginWithCode(new ApiObserver<>(activity, new CodeLoginObserver(fragment), false), login);

        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertFalse(SpHelper.getToken().isEmpty());
        assertEquals("13900000002", SpHelper.getUserInfo().getPhone());
    }

    @Test
    public void savedRedEnvelopeIsReadBackThroughPageAndDetail() {
        server.addUser("13900000003", "secret3");
        SpHelper.setToken(server.tokenFor("13900000003"));
        Map<String, Object> envelope = new HashMap<>();
        envelope.put("envelopeNum", "3");
        envelope.put("pointTotal", "30");
        envelope.put("chargePhone", "13900000003");
        AtomicReference<RedEnvelopeListEntity> saved = new AtomicReference<>();
        CloudApi.instance().fetchRedEnvelopeList(observer(saved::set), envelope);
        await(() -> saved.get() != null);

        Map<String, Object> query = new HashMap<>();
        query.put("pageNum", 1);
        query.put("pageSize", 10);
        query.put("chargePhone", "13900000003");
        AtomicReference<List<RedEnvelopeListEntity>> page = new AtomicReference<>();
        CloudApi.instance().fetchRedEnvelopes(observer(page::set), query);
        AtomicReference<RedEnvelopeDetailEntity> detail = new AtomicReference<>();
        CloudApi.instance().fetchRedEnvelopeDetail(observer(detail::set), saved.get().getId());
        await(() -> page.get() != null && detail.get() != null);

        assertEquals(1, page.get().size());
        assertEquals(saved.get().getId(), page.get().get(0).getId());
        assertEquals("30", detail.get().getPointTotal());
    }

    @Test
    public void callWithExpiredTokenLogsOut() {
        MineResp user = new MineResp();
        user.setName("王五");
        SpHelper.setUserInfo(user);
        // A token the server no longer accepts (its signature changed), not one left by an earlier sign-in.
        server.addUser("13900000005", "secret5");
        SpHelper.setToken(server.tokenFor("13900000005") + "A");

        CloudApi.instance().fetchClue(observer(clue -> { }), "1");

        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).peekNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("当前登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertNull(SpHelper.getUserInfo().getName());
    }

    @Test
    public void markingATypeReadChangesItsMessagesAndAddsNone() {
        server.addUser("13900000006", "secret6");
        SpHelper.setToken(server.tokenFor("13900000006"));
        for (String type : new String[]{"test_notice", "test_notice", "test_other"}) {
            JsonObject message = new JsonObject();
            message.addProperty("msgType", type);
            message.addProperty("status", "1");
            server.put("msg-center/api/history", message);
        }
        int stored = server.records("msg-center/api/history").size();
        UpdateMessageReq read = new UpdateMessageReq();
        read.setStatus("2");
        read.setMsgType("test_notice");
        AtomicReference<Object> done = new AtomicReference<>();

        CloudApi.instance().submitUpdateMessage(observer(done::set), read);

        await(() -> done.get() != null);
        assertEquals(stored, server.records("msg-center/api/history").size());
        for (JsonObject message : server.records("msg-center/api/history")) {
            if (message.toString().contains("\"msgType\":\"test_")) {
                assertEquals(message.toString(), message.toString().contains("test_notice") ? "2" : "1",
                        message.get("status").getAsString());
            }
        }
    }

    @Test
    public void oneRecordIsTheOneWithTheAskedNumber() {
        server.addUser("13900000007", "secret7");
        SpHelper.setToken(server.tokenFor("13900000007"));
        JsonObject asked = new JsonObject();
        asked.addProperty("cardNo", "TEST0001");
        asked.addProperty("amount", "300");
        server.put("promotion-center/api/card", asked);
        server.put("promotion-center/api/card", new JsonObject());
        Map<String, Object> query = new HashMap<>();
        query.put("cardNo", "TEST0001");
        AtomicReference<CardInfoEntity> card = new AtomicReference<>();

        CloudApi.instance().fetchCardInfo(observer(card::set), query);

        await(() -> card.get() != null);
        assertEquals("300", card.get().getAmount());
    }

    @Test
    public void followUpOfAFeedbackIsNotListedAsAFeedback() {
        AddFeedBackFollowUpReq followUp = new AddFeedBackFollowUpReq();
        followUp.setContent("重启后仍连不上");
        AtomicReference<Object> added = new AtomicReference<>();
        CloudApi.instance().submitFeedBackFollowUp(observer(added::set), followUp);
        await(() -> added.get() != null);
        NormalReq page = new NormalReq();
        page.setPage("1");
        page.setSize("100");
        AtomicReference<List<FeedBackBean>> list = new AtomicReference<>();

        CloudApi.instance().fetchFeedBacks(observer(list::set), page);

        await(() -> list.get() != null || error.get() != null);
        assertTrue(list.get() == null || list.get().stream().noneMatch(f -> "重启后仍连不上".equals(f.getContent())));
    }

    @Test
    public void companySearchListsOnlyTheCompaniesWithTheText() {
        server.addUser("13900000008", "secret8");
        SpHelper.setToken(server.tokenFor("13900000008"));
        for (String name : new String[]{"星河装饰", "蓝天装饰"}) {
            JsonObject company = new JsonObject();
            company.addProperty("name", name);
            server.put("org-center/api/decorate", company);
        }
        Map<String, String> query = new HashMap<>();
        query.put("page", "1");
        query.put("size", "30");
        query.put("search", "星河");
        AtomicReference<PageInfoResult<InteriorCompanyEntity>> page = new AtomicReference<>();

        CloudApi.instance().fetchInteriorCompanyPageAlt(observer(page::set), query);

        await(() -> page.get() != null);
        assertEquals(1, page.get().pageInfo.list.size());
        assertEquals("星河装饰", page.get().pageInfo.list.get(0).name);
    }

    @Test
    public void clueCountersAreReadBesideTheClues() {
        server.addUser("13900000009", "secret9");
        SpHelper.setToken(server.tokenFor("13900000009"));
        JsonObject clue = new JsonObject();
        clue.addProperty("customerName", "孙先生");
        clue.addProperty("isPersonage", "0");
        server.put("marketing-center/api/salesLeadsBusiness", clue);
        JsonObject counters = new JsonObject();
        counters.addProperty("sumTotal", "7");
        server.put("marketing-center/api/salesLeadsBusiness#CluesStatistics", counters);
        // as my clues asks for its counters
        ClueReq req = new ClueReq();
        req.setIsPersonage("1");
        req.setOrderName("muc.created_date desc");
        AtomicReference<ClueItemEntity> item = new AtomicReference<>();

        CloudApi.instance().fetchClueItem(observer(item::set), req);

        await(() -> item.get() != null || error.get() != null);
        assertEquals("7", item.get().getSumTotal());
    }

    @Test
    public void errorBodyIsShownAsItsMessage() {
        server.addUser("13900000004", "secret4");
        Map<String, Object> params = new HashMap<>();
        params.put("username", "13900000004");
        params.put("password", "wrong");

        CloudApi.instance().fetchLogin(observer(resp -> fail("signed in with a wrong password")), params);

        await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    private <T> ApiObserver<T> observer(Consumer<T> onNext) {
        return new ApiObserver<>(activity, new ResultCallback<T>() {
            @Override
            public void onNext(T t) {
                onNext.accept(t);
            }

            @Override
            public void onError(Context context, Throwable e) {
                error.set(e);
                super.onError(context, e);
            }
        }, false);
    }

    /** Runs the main looper (where results arrive) until the condition holds. */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
