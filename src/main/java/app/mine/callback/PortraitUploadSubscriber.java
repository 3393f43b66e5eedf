package app.mine.callback;

import com.albelio.cloudmp.ui.mine.PersonalDetailFragment;

import app.network.DefaultResultCallback;

import java.util.List;

/**
 * The cropped portrait is uploaded; its URL is then saved as the user's avatar.
 */
public class PortraitUploadSubscriber extends DefaultResultCallback<List<String>> {
    public final PersonalDetailFragment fragment;

    public PortraitUploadSubscriber(PersonalDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<String> urls) {
        if (urls != null && urls.size() > 0) {
            fragment.uploadAvatar(urls.get(0));
        }
    }
}
