/*
 * Forwards both one-key login token callbacks to CodeLoginFragment.onTokenResult with the raw
 * string. Success and failure take the same path, so the fragment gets no separate flag telling
 * them apart.
 */
package app.login.callbacks;

import com.albelio.cloudmp.ui.login.CodeLoginFragment;
import com.umeng.umverify.listener.UMTokenResultListener;

/** 验证码登录页一键登录 token 回调 —— 成功与失败均转交 {@code onTokenResult} 处理 */
public class CodeLoginTokenListener implements UMTokenResultListener {

    public final CodeLoginFragment fragment;

    public CodeLoginTokenListener(CodeLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTokenFailed(String s) {
        CodeLoginFragment.onTokenResult(fragment, s);
    }

    @Override
    public void onTokenSuccess(String s) {
        CodeLoginFragment.onTokenResult(fragment, s);
    }
}
