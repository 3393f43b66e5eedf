/*
 * Routes the two answers from FeedBottomPopupView to ClueOrderResultFragment. A not-useful answer
 * opens a follow-up popup that carries the evaluation id. A useful answer opens the useful popup,
 * which takes no id.
 */
package app.order.callback;

import com.albelio.cloudmp.ui.order.ClueOrderResultFragment;
import com.albelio.cloudmp.widget.popup.FeedBottomPopupView;

public class ClueOrderResultFeedClickListener implements FeedBottomPopupView.onFeedClickedListener {
    public final ClueOrderResultFragment fragment;

    public ClueOrderResultFeedClickListener(ClueOrderResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFeedUseLess(String evaluateId) {
        ClueOrderResultFragment.showFeedUselessPopup(fragment, evaluateId);
    }

    @Override
    public void onFeedUseful() {
        ClueOrderResultFragment.showFeedUsefulPopup(fragment);
    }
}
