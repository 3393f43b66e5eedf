/*
 * Handles the upload result for a feedback picture. It stores the first URL on the fragment and
 * loads it into the picture view. It then reveals the remove and edit views.
 */
package app.mine.callback;

import android.view.View;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.ui.mine.FeedBackAddFragment;

import app.image.ImageLoader;
import app.network.DefaultResultCallback;

import java.util.List;

public class FeedBackImageObserver extends DefaultResultCallback<List<String>> {
    public final FeedBackAddFragment fragment;

    public FeedBackImageObserver(FeedBackAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<String> url) {
        // A null or empty result leaves the picture and controls untouched; with several URLs,
        // only the first is used.
        if (url != null && url.size() > 0) {
            FeedBackAddFragment.setPictureUrl(fragment, url.get(0));
            // The URL is read back from the fragment after being stored; the placeholder and error
            // drawables cover loading and a failed load.
            ImageLoader.load(FeedBackAddFragment.getHostActivity(fragment), FeedBackAddFragment.getPictureUrl(fragment), R.drawable.def_placeholder, R.drawable.def_error, FeedBackAddFragment.getPictureView(fragment));
            FeedBackAddFragment.getRemoveView(fragment).setVisibility(View.VISIBLE);
            FeedBackAddFragment.getEditSnapView(fragment).setVisibility(View.VISIBLE);
        }
    }
}
