// Stand-in for NetEase Yidun's CaptchaConfiguration and its Builder.
package com.netease.nis.captcha;

import android.content.Context;

public class CaptchaConfiguration {

    public enum ModeType {
        MODE_CAPTCHA,
        MODE_INTELLIGENT_NO_SENSE
    }

    public enum LangType {
        LANG_ZH_CN,
        LANG_EN
    }

    final String captchaId;
    final ModeType mode;
    final CaptchaListener listener;
    final LangType languageType;
    final boolean debug;
    final Context context;

    CaptchaConfiguration(Builder builder, Context context) {
        this.captchaId = builder.captchaId;
        this.mode = builder.mode;
        this.listener = builder.listener;
        this.languageType = builder.languageType;
        this.debug = builder.debug;
        this.context = context;
    }

    public static class Builder {

        private String captchaId;
        private ModeType mode = ModeType.MODE_CAPTCHA;
        private CaptchaListener listener;
        private LangType languageType = LangType.LANG_ZH_CN;
        private boolean debug;

        public Builder captchaId(String captchaId) {
            this.captchaId = captchaId;
            return this;
        }

        public Builder mode(ModeType mode) {
            this.mode = mode;
            return this;
        }

        public Builder listener(CaptchaListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder languageType(LangType languageType) {
            this.languageType = languageType;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public CaptchaConfiguration build(Context context) {
            return new CaptchaConfiguration(this, context);
        }
    }
}
