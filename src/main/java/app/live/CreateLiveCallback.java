/*
 * On a successful start-live response, opens a PushFragment for the returned push URL and stream
 * id, titled from CreateLiveFragment's title field.
 */
package app.live;

import com.albelio.cloudmp.model.resp.StartLiveResp;
import com.albelio.cloudmp.ui.live.CreateLiveFragment;
import com.albelio.cloudmp.ui.live.PushFragment;

import app.network.DefaultResultCallback;

public class CreateLiveCallback extends DefaultResultCallback<StartLiveResp> {

    public final CreateLiveFragment fragment;

    public CreateLiveCallback(CreateLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(StartLiveResp startLiveResp) {
        // The title is read when the response arrives, so edits made while waiting are used.
        fragment.startForResult(PushFragment.newInstance(
                startLiveResp.getPushUrl(),
                startLiveResp.getStreamId(),
                CreateLiveFragment.getTitleEdit(fragment).getText().toString()
        ), -1);
    }
}
