package com.albelio.cloudmp.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.albelio.cloudmp.Device;
import com.albelio.cloudmp.ui.MainActivity;
import com.albelio.cloudmp.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.SpHelper;
import server.BackendServer;

/** Signing in with an SMS code or a password, and resetting a forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Test
    public void codeLoginOpensTheMainScreen() throws Exception {
        BackendServer server = CoreTestSupport.server();
        Device device = CoreTestSupport.signIn(server);

        assertTrue(device.screen(), device.activity() instanceof MainActivity);
        assertTrue(device.shows("线索"));
        assertEquals(CoreTestSupport.PHONE, SpHelper.getUserInfo().getPhone());
    }

    @Test
    public void passwordLoginOpensTheMainScreen() throws Exception {
        CoreTestSupport.server();
        Device device = CoreTestSupport.openLogin();
        device.tap("#tv_pwd_login");
        device.type("#et_phone", CoreTestSupport.PHONE);
        device.type("#et_password", CoreTestSupport.PASSWORD);
        device.tap("#btn_login");
        device.settle(2000);

        assertTrue(device.screen(), device.activity() instanceof MainActivity);
    }

    @Test
    public void wrongPasswordStaysOnLogin() throws Exception {
        CoreTestSupport.server();
        Device device = CoreTestSupport.openLogin();
        device.tap("#tv_pwd_login");
        device.type("#et_phone", CoreTestSupport.PHONE);
        device.type("#et_password", "wrong-one");
        device.tap("#btn_login");

        assertTrue(device.activity() instanceof LoginActivity);
        assertEquals("用户名或密码错误", CoreTestSupport.lastToast());
        assertTrue(SpHelper.getToken() == null || SpHelper.getToken().isEmpty());
    }

    @Test
    public void malformedPhoneIsRejectedBeforeAnyRequest() throws Exception {
        BackendServer server = CoreTestSupport.server();
        Device device = CoreTestSupport.openLogin();
        device.type("#et_phone", "12345");
        device.tap("#tv_send_code");

        assertEquals("手机号输入错误，请重新输入", CoreTestSupport.lastToast());
        assertEquals(null, server.sentCode("12345"));
    }

    @Test
    public void wrongCodeShowsTheServerMessage() throws Exception {
        BackendServer server = CoreTestSupport.server();
        Device device = CoreTestSupport.openLogin();
        device.type("#et_phone", CoreTestSupport.PHONE);
        device.tap("#tv_send_code");
        String code = server.sentCode(CoreTestSupport.PHONE);
        device.type("#et_code", code.equals("000000") ? "111111" : "000000");
        device.tap("#btn_login");

        assertTrue(device.activity() instanceof LoginActivity);
        assertEquals("验证码错误", CoreTestSupport.lastToast());
    }

    @Test
    public void forgottenPasswordIsReplaced() throws Exception {
        BackendServer server = CoreTestSupport.server();
        String phone = CoreTestSupport.FORGETFUL_PHONE;
        Device device = CoreTestSupport.openLogin();
        device.tap("#tv_pwd_login");
        device.tap("#tv_forget_pwd");
        device.type("#et_phone", phone);
        device.tap("#tv_send_code");
        device.type("#et_code", server.sentCode(phone));
        device.type("#et_new_pwd", "newpass1");
        device.type("#et_confirm_pwd", "newpass2");
        device.tap("#btn_submit");
        assertEquals("两次新密码不一致，请重新输入", CoreTestSupport.lastToast());

        device.type("#et_confirm_pwd", "newpass1");
        device.tap("#btn_submit");
        // the app shows the answer's own word for a write that succeeded
        assertEquals("操作成功", CoreTestSupport.lastToast());
        device.type("#et_phone", phone);
        device.type("#et_password", "newpass1");
        device.tap("#btn_login");
        device.settle(2000);

        assertTrue(device.screen(), device.activity() instanceof MainActivity);
    }

    @Test
    public void changedPasswordEndsTheSessionAndWorksForTheNextLogin() throws Exception {
        BackendServer server = CoreTestSupport.server();
        String phone = CoreTestSupport.CHANGING_PHONE;
        Device device = CoreTestSupport.signIn(server, phone);
        device.tap("账号");
        device.tap("修改密码");
        device.type("#et_old_pwd", "oldpass1");
        device.type("#et_new_pwd", "newpass1");
        device.type("#et_confirm_pwd", "newpass1");
        device.tap("#btn_submit");

        assertTrue(device.screen(), device.activity() instanceof LoginActivity);
        assertTrue(SpHelper.getToken() == null || SpHelper.getToken().isEmpty());
        device.tap("#tv_pwd_login");
        device.type("#et_phone", phone);
        device.type("#et_password", "newpass1");
        device.tap("#btn_login");
        device.settle(2000);
        assertTrue(device.screen(), device.activity() instanceof MainActivity);
    }

    @Test
    public void wrongOldPasswordKeepsTheSession() throws Exception {
        BackendServer server = CoreTestSupport.server();
        Device device = CoreTestSupport.signIn(server);
        device.tap("账号");
        device.tap("修改密码");
        device.type("#et_old_pwd", "not-mine");
        device.type("#et_new_pwd", "newpass1");
        device.type("#et_confirm_pwd", "newpass1");
        device.tap("#btn_submit");

        assertTrue(device.screen(), device.activity() instanceof MainActivity);
        assertEquals("原密码错误", CoreTestSupport.lastToast());
    }
}
