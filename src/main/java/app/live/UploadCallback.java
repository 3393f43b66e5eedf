package app.live;

import com.albelio.cloudmp.ui.live.CreateLiveFragment;

import app.network.DefaultResultCallback;

import java.util.List;

/**
 * The uploaded cover's URL becomes the logo of the live session that is created next.
 */
public class UploadCallback extends DefaultResultCallback<List<String>> {

    public final CreateLiveFragment fragment;

    public UploadCallback(CreateLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<String> urls) {
        // An empty result creates nothing, as createLive ignores an empty URL.
        if (urls != null && urls.size() > 0) {
            fragment.createLive(urls.get(0));
        }
    }
}
