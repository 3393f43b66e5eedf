/*
 * Receives the result of submitting a rating on a feedback thread. On success it toasts a
 * thank-you and reloads the detail so the rated state shows. On failure it toasts the server's
 * message.
 */
package app.mine.callback;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.ui.mine.FeedBackDetailFragment;

import app.network.DefaultResultCallback;
import com.blankj.utilcode.util.ToastUtils;

public class FeedBackThanksObserver extends DefaultResultCallback<NormalResult> {
    public final FeedBackDetailFragment fragment;

    public FeedBackThanksObserver(FeedBackDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(NormalResult respEntity) {
        if (respEntity.isSuccess()) {
            ToastUtils.showShort("感谢您的评价");
            FeedBackDetailFragment.loadFeedbackDetail(fragment);
        } else
            ToastUtils.showShort(respEntity.getMsg());
    }
}
