/*
 * Stores the returned user info through SpHelper, then schedules message 0 on the splash
 * activity's handler after 500 ms.
 */
package app.ui.listener;

import com.albelio.cloudmp.model.resp.MineResp;
import com.albelio.cloudmp.ui.SplashActivity;

import app.model.SpHelper;
import app.network.DefaultResultCallback;

public class MineObserver extends DefaultResultCallback<MineResp> {

    public final SplashActivity activity;

    public MineObserver(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(MineResp s) {
        SpHelper.setUserInfo(s);
        SplashActivity.getHandler(activity).sendEmptyMessageDelayed(0, 500L);
    }
}
