/*
 * Runs after a feedback entry is created. If the fragment already holds a feedback id, it submits
 * a review with the returned integer. It then shows a success toast, hands RESULT_OK back to the
 * caller and refreshes the fragment's snapshot.
 */
package app.mine.callback;

import android.app.Activity;

import com.albelio.cloudmp.ui.mine.FeedBackAddFragment;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

public class FeedBackAddObserver extends DefaultResultCallback<Integer> {
    public final FeedBackAddFragment fragment;

    public FeedBackAddObserver(FeedBackAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Integer integer) {
        if (!StringUtils.isEmpty(FeedBackAddFragment.getFeedbackId(fragment))) {
            FeedBackAddFragment.submitReviewOf(fragment, integer);
        }
        ToastUtils.showShort("新增成功");
        // Setting the fragment result lets the screen that started this one see that a record was
        // added.
        fragment.setFragmentResult(Activity.RESULT_OK, null);
        FeedBackAddFragment.refreshSnapshot(fragment);
    }
}
