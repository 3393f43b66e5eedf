// Stand-in for NetEase Yidun's CaptchaListener: the captcha result callbacks.
package com.netease.nis.captcha;

public interface CaptchaListener {

    void onReady();

    void onValidate(String result, String validate, String msg);

    void onError(int code, String msg);

    void onCancel();

    void onClose();
}
