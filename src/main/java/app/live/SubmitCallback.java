package app.live;

import com.albelio.cloudmp.ui.live.CreateLiveFragment;

/**
 * The result of creating a live session: CreateLiveCallback opens the push screen with it.
 */
public class SubmitCallback extends CreateLiveCallback {

    public SubmitCallback(CreateLiveFragment fragment) {
        super(fragment);
    }
}
