/*
 * Once the send-code request succeeds, starts the add-member screen's countdown; the response body
 * itself is not read.
 */
package app.community.callback;

import com.albelio.cloudmp.model.resp.SendCodeResp;
import com.albelio.cloudmp.ui.community.AddMemberFragment;

import app.network.DefaultResultCallback;

public class SendCodeSubscriber
        extends DefaultResultCallback<SendCodeResp> {

    public final AddMemberFragment fragment;

    public SendCodeSubscriber(AddMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(SendCodeResp result) {
        AddMemberFragment.invokeStartCountdown(fragment);
    }
}
