/*
 * Forwards the two answers from the feedback bottom popup to the materiel activity. A useful
 * answer triggers the activity's useful popup. A useless answer passes the user's description
 * string on to showUselessVia unchanged.
 */
package app.marketing.callback;

import com.albelio.cloudmp.ui.marketing.MarketMaterielActivity;
import com.albelio.cloudmp.widget.popup.FeedBottomPopupView;

public class MaterielFeedClickListener implements FeedBottomPopupView.onFeedClickedListener {

    public final MarketMaterielActivity activity;

    public MaterielFeedClickListener(MarketMaterielActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFeedUseful() {
        MarketMaterielActivity.triggerUsefulPopup(activity);
    }

    @Override
    public void onFeedUseLess(String desc) {
        MarketMaterielActivity.showUselessVia(activity, desc);
    }
}
