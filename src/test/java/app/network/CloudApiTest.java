/*
 * Checks through CloudApi that a follow-up submitted to a feedback does not show up among the
 * fetched feedback. The test adds a user and stores its token, puts one feedback on the server,
 * and submits and awaits a follow-up. It then fetches the list and searches it for both contents.
 * Results arrive on the main looper, which await drives, and every observer writes failures to the
 * one shared error field.
 */
package app.network;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.albelio.cloudmp.bean.FeedBackBean;
import com.albelio.cloudmp.model.req.AddFeedBackFollowUpReq;
import com.albelio.cloudmp.model.req.NormalReq;
import com.albelio.cloudmp.ui.login.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import app.model.SpHelper;
import server.BackendServer;

/** CloudApi against the backend stand-in: a feedback's follow-up is no feedback of the list. */
@RunWith(RobolectricTestRunner.class)
public class CloudApiTest {

    private BackendServer server;
    private LoginActivity activity;
    private final AtomicReference<Throwable> error = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        server = BackendServer.shared();
        // Every observer below is built on this activity, so it has to be set up before any call.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void followUpOfAFeedbackIsNotListedAsAFeedback() {
        server.addUser("13900000010", "secret10");
        // The token stored here is the one the server issued for the user just added.
        SpHelper.setToken(server.tokenFor("13900000010"));
        JsonObject feedback = new JsonObject();
        feedback.addProperty("content", "连不上网");
        server.put("customer-center/api/open/feedback", feedback);
        AddFeedBackFollowUpReq followUp = new AddFeedBackFollowUpReq();
        followUp.setContent("重启后仍连不上");
        AtomicReference<Object> added = new AtomicReference<>();
        CloudApi.instance().submitFeedBackFollowUp(observer(added::set), followUp);
        // The fetch starts only after the follow-up is answered, so the list must already reflect
        // it.
        await(() -> added.get() != null);
        NormalReq page = new NormalReq();
        page.setPage("1");
        // A page size of 100 holds both records, so a missing record is not just sitting on a
        // later page.
        page.setSize("100");
        AtomicReference<List<FeedBackBean>> list = new AtomicReference<>();

        CloudApi.instance().fetchFeedBacks(observer(list::set), page);

        // Either a list or an error ends the wait; an error then fails the next line, with its
        // text as the message.
        await(() -> list.get() != null || error.get() != null);
        assertNull(String.valueOf(error.get()), error.get());
        assertTrue(list.get().stream().anyMatch(f -> "连不上网".equals(f.getContent())));
        assertTrue(list.get().stream().noneMatch(f -> "重启后仍连不上".equals(f.getContent())));
    }

    private <T> ApiObserver<T> observer(Consumer<T> onNext) {
        return new ApiObserver<>(activity, new ResultCallback<T>() {
            @Override
            public void onNext(T t) {
                onNext.accept(t);
            }

            @Override
            public void onError(Context context, Throwable e) {
                // The error is recorded before the default handling, so await can stop on it.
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
            // Each pass runs the tasks posted so far. The short sleep lets other threads move on
            // in between, and 10 s without the condition fails the test.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
