package app.login.callbacks;

import com.albelio.cloudmp.bean.UpdateInfo;
import com.albelio.cloudmp.ui.login.CodeLoginFragment;

import e.d.a.b.K;
import e.d.a.b.e_2;
import app.network.DefaultResultCallback;

/** 验证码登录页检查版本更新结果回调 —— 无新版本时检查一键登录环境，否则交由页面处理更新信息 */
public class CodeLoginUpdateObserver extends DefaultResultCallback<UpdateInfo> {

    public final CodeLoginFragment fragment;

    public CodeLoginUpdateObserver(CodeLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(UpdateInfo result) {
        // An empty version, or one equal to e_2.b(), means no update, so the one-key login
        // environment is checked instead.
        if (K.a((CharSequence) result.getVersions()) || e_2.b().equals(result.getVersions())) {
            CodeLoginFragment.getVerifyHelper(fragment).checkEnvAvailable(2);
        } else {
            // Any other version shows the update, and the environment check is skipped.
            CodeLoginFragment.showUpdate(fragment, result);
        }
    }
}
