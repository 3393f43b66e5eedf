// Stand-in for NetEase Yidun's Captcha: no captcha server is here, so validate() passes at once and hands the listener a validate string.
package com.netease.nis.captcha;

import java.util.UUID;

public class Captcha {

    private static Captcha instance;

    private CaptchaConfiguration configuration;

    public static synchronized Captcha getInstance() {
        if (instance == null) {
            instance = new Captcha();
        }
        return instance;
    }

    public Captcha init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public void validate() {
        CaptchaListener listener = configuration == null ? null : configuration.listener;
        if (listener == null) {
            return;
        }
        listener.onReady();
        listener.onValidate("true", UUID.randomUUID().toString().replace("-", ""), "");
    }
}
