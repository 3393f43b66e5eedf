package com.albelio.cloudmp.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.albelio.cloudmp.Device;
import com.albelio.cloudmp.ui.Html5Activity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.BackendServer;

/**
 * The NPS survey: ten seconds after Home shows, the survey popup asks for a score; scoring
 * and closing both reach the server, only scoring opens the scoring page.
 */
@RunWith(RobolectricTestRunner.class)
public class NpsSurveyTest {

    private static final String NPS = "data-center/api/open/nps";
    /** The grades, kept apart from the survey's questions. */
    private static final String GRADES = "data-center/api/open/nps#Grade";

    @After
    public void signOut() {
        WidgetsSupport.freshPhone();
    }

    private static List<JsonObject> grades(BackendServer server) {
        return server.records(GRADES);
    }

    private static JsonObject question(BackendServer server) {
        List<JsonObject> questions = server.records(NPS);
        if (questions.isEmpty()) {
            throw new AssertionError("no survey question stored");
        }
        return questions.get(0);
    }

    private static boolean webPageOpened(Device device) {
        for (Intent intent : device.startedIntents()) {
            if (intent.getComponent() != null && Html5Activity.class.getName().equals(intent.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void scoringOrClosingSubmitsTheUsersGradeAndOnlyScoringOpensTheScorePage() throws Exception {
        BackendServer server = WidgetsSupport.server();
        int before = grades(server).size();
        Device device = WidgetsSupport.launchSignedIn();
        WidgetsSupport.waitSeconds(device, 11);

        assertTrue(device.screen(), device.shows("#close_button"));
        device.tap("去评分");

        List<JsonObject> grades = grades(server);
        assertEquals(grades.toString(), before + 1, grades.size());
        JsonObject grade = grades.get(grades.size() - 1);
        // the survey shown is the first question the server lists (another part may have put one)
        assertEquals(question(server).get("id").getAsString(), grade.get("ruleId").getAsString());
        assertEquals("0", grade.get("type").getAsString());
        assertTrue(device.startedIntents().toString(), webPageOpened(device));
        // the next launch asks the user who graded no more
        device = WidgetsSupport.launchSignedIn();
        WidgetsSupport.waitSeconds(device, 11);
        assertFalse(device.screen(), device.shows("#close_button"));

        // the grade is its grader's: another user is still asked, and closing submits a grade without a score and stays home
        device = WidgetsSupport.launchSignedIn("13600000002");
        WidgetsSupport.waitSeconds(device, 11);
        device.tap("#close_button");

        grades = grades(server);
        assertEquals(grades.toString(), before + 2, grades.size());
        assertFalse(grades.get(grades.size() - 1).has("type"));
        assertFalse(device.startedIntents().toString(), webPageOpened(device));
        assertFalse(device.screen(), device.shows("去评分"));
    }
}
