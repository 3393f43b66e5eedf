/*
 * After a logout request returns, clears the stored session and replaces the current screen with
 * the login screen, without checking whether the reply reports success.
 */
package app.mine.callback;

import android.content.Intent;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.ui.login.LoginActivity;
import com.albelio.cloudmp.ui.mine.MineFragment;

import app.model.SpHelper;
import app.network.DefaultResultCallback;

public class LogoutCallback extends DefaultResultCallback<NormalResult> {
    public final MineFragment fragment;

    public LogoutCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(NormalResult normalResult) {
        SpHelper.clearSession();
        fragment.startActivity(new Intent(MineFragment.getHostActivity(fragment), LoginActivity.class));
        // Finishing the host after starting login keeps back navigation from returning to this
        // screen.
        MineFragment.getHostActivity(fragment).finish();
    }
}
