/*
 * Completes login after the profile request. It stores the fetched user info, then the access and
 * refresh tokens from the earlier LoginResp, and finally calls LoginActivity.navigateToHome.
 */
package app.login.callbacks;

import com.albelio.cloudmp.model.resp.LoginResp;
import com.albelio.cloudmp.model.resp.MineResp;
import com.albelio.cloudmp.ui.login.LoginActivity;

import app.model.SpHelper;
import app.network.DefaultResultCallback;

/**
 * 登录后拉取用户信息结果回调 —— 保存用户信息与 token 并跳转首页。
 */
public class LoginMineObserver extends DefaultResultCallback<MineResp> {

    public final LoginActivity activity;
    /**
     * The login response is held from construction because the tokens are taken from it, not from
     * the profile result.
     */
    public final LoginResp resp;

    public LoginMineObserver(LoginActivity activity, LoginResp resp) {
        this.activity = activity;
        this.resp = resp;
    }

    @Override
    public void onNext(MineResp result) {
        SpHelper.setUserInfo(result);
        SpHelper.setToken(resp.getAccessToken());
        SpHelper.setTokenRefresh(resp.getRefreshToken());
        LoginActivity.navigateToHome(activity);
    }
}
