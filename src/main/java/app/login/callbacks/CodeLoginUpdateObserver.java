package app.login.callbacks;

import com.albelio.cloudmp.bean.UpdateInfo;
import com.albelio.cloudmp.ui.login.CodeLoginFragment;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.AppUtils;
import app.network.DefaultResultCallback;

/** 验证码登录页检查版本更新结果回调 —— 无新版本时检查一键登录环境，否则交由页面处理更新信息 */
public class CodeLoginUpdateObserver extends DefaultResultCallback<UpdateInfo> {

    public final CodeLoginFragment fragment;

    public CodeLoginUpdateObserver(CodeLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(UpdateInfo result) {
        // An empty version, or one equal to AppUtils.getAppVersionName(), means no update, so the one-key login
        // environment is checked instead.
        if (StringUtils.isEmpty(result.getVersions()) || AppUtils.getAppVersionName().equals(result.getVersions())) {
            CodeLoginFragment.getVerifyHelper(fragment).checkEnvAvailable(2);
        } else {
            // Any other version shows the update, and the environment check is skipped.
            CodeLoginFragment.showUpdate(fragment, result);
        }
    }
}
