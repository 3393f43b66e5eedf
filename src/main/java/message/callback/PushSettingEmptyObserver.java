/*
 * Result callback for push-setting requests whose reply is not used; onNext ignores the
 * NormalResult whether or not it succeeded.
 */
package message.callback;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.ui.message.PushSettingFragment;

import app.network.DefaultResultCallback;

public class PushSettingEmptyObserver extends DefaultResultCallback<NormalResult> {
    public final PushSettingFragment settingFragment;

    public PushSettingEmptyObserver(PushSettingFragment settingFragment) {
        super();
        this.settingFragment = settingFragment;
    }

    @Override
    public void onNext(NormalResult data) {
    }
}
