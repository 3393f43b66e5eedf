/*
 * Receives the update info from a network request and passes it, together with the about screen it
 * was built for, to that screen's update popup.
 */
package app.mine.callback;

import com.albelio.cloudmp.bean.UpdateInfo;
import com.albelio.cloudmp.ui.mine.AboutFragment;

import app.network.DefaultResultCallback;

public class AboutUpdateCallback extends DefaultResultCallback<UpdateInfo> {
    public final AboutFragment fragment;

    public AboutUpdateCallback(AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(UpdateInfo updateInfo) {
        AboutFragment.showUpdatePopupFor(fragment, updateInfo);
    }
}
