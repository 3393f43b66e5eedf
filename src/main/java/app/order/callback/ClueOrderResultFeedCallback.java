/*
 * Decides from the FeedPopBean response whether ClueOrderResultFragment shows its feedback bottom
 * popup.
 */
package app.order.callback;

import com.albelio.cloudmp.bean.FeedPopBean;
import com.albelio.cloudmp.ui.order.ClueOrderResultFragment;

import app.network.RequestObserver;

public class ClueOrderResultFeedCallback extends RequestObserver<FeedPopBean> {
    public final ClueOrderResultFragment fragment;

    public ClueOrderResultFeedCallback(ClueOrderResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(FeedPopBean feedPopBean) {
        // Only the exact string "1" shows the popup. Any other value, null included, does nothing,
        // and calling equals on the literal avoids a null dereference.
        if ("1".equals(feedPopBean.getIsPop())) {
            ClueOrderResultFragment.showFeedBottomPopup(fragment, feedPopBean.getEvaluateId());
        }
    }
}
