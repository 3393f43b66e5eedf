package app.mine.callback;

import com.albelio.cloudmp.ui.mine.FeedBackDetailFragment;

import app.network.DefaultResultCallback;

import java.util.List;

/**
 * Each uploaded picture is sent into the feedback thread as a picture reply (isPic "1").
 */
public class FeedBackUploadObserver extends DefaultResultCallback<List<String>> {
    public final FeedBackDetailFragment fragment;

    public FeedBackUploadObserver(FeedBackDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<String> urls) {
        if (urls != null) {
            for (String url : urls) {
                fragment.addFollowUp(url, "1");
            }
        }
    }
}
