package com.albelio.cloudmp.mine;

import android.widget.TextView;

import com.albelio.cloudmp.Device;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The training home, the basic-skills challenge, the customer challenge and the special exam. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.albelio.cloudmp.mine.sandbox", qualifiers = "w360dp-h780dp")
public class TrainingTest {

    private Device device;

    @After
    public void leave() {
        MineTestSupport.close(device);
    }

    @Test
    public void k12_trainingHomeShowsTheStatusAndChangedExams() throws Exception {
        device = MineTestSupport.openTool("训练基地");
        // the user's attempts of the data file: E1 passed (of E1, E2), C2 won (of C1, C2)
        assertTrue(device.screen(), device.shows("基础闯关：1/2"));
        assertTrue(device.shows("顾客挑战：1/2"));
        assertTrue(device.shows("【灶具安装规范】中的题目已发生变化，请重新考试"));
    }

    @Test
    public void k13_basicChallengeIsAnsweredAndItsAnswersStored() throws Exception {
        BackendServer server = MineTestSupport.server();
        device = MineTestSupport.openTool("训练基地");
        int done = count(device, "#tv_train_score");
        device.tap("#rl_train");
        assertTrue(device.shows("已通过"));
        device.tap("烟机基础");
        device.tap("#bt_confirm");
        device.tap("#bt_confirm");
        assertTrue(device.screen(), device.shows("1、烟机的主要作用是？（单选题）"));
        device.tap("排除油烟");
        device.tap("#bt_next");
        assertTrue(device.shows("提交答卷"));
        device.tap("天然气");
        device.tap("#bt_next");
        // all right: the rate, the counts and the rule's text; nothing to check and resubmit
        assertTrue(device.screen(), device.shows("100%"));
        assertTrue(device.screen(), device.shows("恭喜你，闯关成功！"));
        assertFalse(device.screen(), device.shows("检查并重新提交"));
        JsonObject stored = FieldToolsTest.last(server.records("question-center/api/app/exam/normal/submit"));
        assertEquals("E1", stored.get("examId").getAsString());
        assertTrue(stored.toString(), stored.get("examAnswers").toString().contains("\"answerCodes\":\"A\""));
        // one more attempt on the home, E1 passed once
        device.back();
        device.back();
        device.back();
        assertEquals(device.screen(), done + 1, count(device, "#tv_train_score"));
        assertTrue(device.shows("基础闯关：1/2"));
        // another user, who has made no attempt, sees the exams not taken, not the first user's tags
        MineTestSupport.close(device);
        app.model.SpHelper.setToken(server.tokenFor("13900000002"));
        try {
            device = MineTestSupport.openTool("训练基地");
            device.tap("#rl_train");
            assertTrue(device.screen(), device.shows("未参考"));
            assertFalse(device.screen(), device.shows("已通过"));
        } finally {
            app.model.SpHelper.setToken(server.tokenFor(MineTestSupport.PHONE));
        }
    }

    @Test
    public void k14_customerChallengeFollowsTheAnswersAndTheSpecialExamOpens() throws Exception {
        BackendServer server = MineTestSupport.server();
        // two of the special exam's three attempts are used, and one of another exam's, which doesn't count
        for (String exam : new String[] {"9", "9", "8"}) {
            server.put("question-center/api/app/exam/random/submit",
                    com.google.gson.JsonParser.parseString("{\"examId\": \"" + exam + "\", \"examPassed\": \"0\"}").getAsJsonObject());
        }
        // 钟导购 lost C2 once: that is his, not in the user's 熟练度; the user lost it once too
        for (String user : new String[] {"mine-13900000002", "mine-13900000001"}) {
            server.put("question-center/api/app/exam/challenge/submit", com.google.gson.JsonParser.parseString(
                    "{\"examId\": \"C2\", \"examPassed\": \"0\", \"sub\": \"" + user + "\"}").getAsJsonObject());
        }
        device = MineTestSupport.openTool("训练基地");
        int done = count(device, "#tv_satisfaction_score");
        device.tap("#rl_satisfaction");
        device.tap("#start");
        assertTrue(device.screen(), device.shows("角色描述：首次装修"));
        device.tap("#action_button");
        device.tap("#action_button");
        assertTrue(device.shows("顾客嫌贵，你会怎么说？"));
        device.tap("#action_button");
        assertEquals("请回答当前问题", MineTestSupport.lastToast());
        device.tap("介绍以旧换新补贴");
        device.tap("#action_button");
        assertTrue(device.shows("顾客同意下单"));
        device.tap("确认安装时间");
        device.tap("#action_button");
        assertTrue(device.shows("退出"));
        assertTrue(device.screen(), device.shows("顾客被你说服了！"));
        JsonObject stored = FieldToolsTest.last(server.records("question-center/api/app/exam/challenge/submit"));
        assertEquals("C2", stored.get("examId").getAsString());

        device.tap("退出");
        assertEquals(device.screen(), done + 1, count(device, "#tv_satisfaction_score"));
        assertTrue(device.shows("顾客挑战：1/2"));
        // 熟练度: the per cent of the user's own attempts at the customer that won (C1 none, C2 two of three)
        device.tap("#rl_satisfaction");
        assertTrue(device.screen(), device.screen().matches("(?s).*\"王阿姨\".*熟练度：0%.*\"小张\".*熟练度：67%\".*"));
        device.back();
        device.tap("季度随机考试");
        assertTrue(device.screen(), device.shows("考试名称：季度随机考试"));
        assertTrue(device.shows("本次考试共1题"));
        device.tap("#btn_start_train");
        assertEquals("9", FieldToolsTest.last(server.records("question-center/api/app/exam/random")).get("examId").getAsString());
        // a wrong answer fails the exam
        device.tap("五年");
        device.tap("#btn_next_question");
        assertTrue(device.screen(), device.shows("很遗憾，考试未通过"));
        JsonObject graded = FieldToolsTest.last(server.records("question-center/api/app/exam/random/submit"));
        assertEquals("0", graded.get("examQuestionCorrectNum").getAsString());
        assertEquals("rq1a", graded.getAsJsonArray("examAnswers").get(0).getAsJsonObject().get("correctAnswerIds").getAsString());
        // that was the third: the home counts it
        device.back();
        device.tap("季度随机考试");
        assertEquals("考试次数已用完", MineTestSupport.lastToast());
    }

    /** The number in the home's text of the view ("完成基础闯关：3次"). */
    private static int count(Device device, String id) {
        return Integer.parseInt(((TextView) device.find(id)).getText().toString().replaceAll("\\D", ""));
    }
}
