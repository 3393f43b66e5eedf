/*
 * Decides whether to show the feedback bottom sheet for one list position. The position is
 * captured at construction, and the activity is asked to show the sheet with the result's evaluate
 * id only when the result's isPop equals the string "1".
 */
package app.marketing.callback;

import com.albelio.cloudmp.bean.FeedPopBean;
import com.albelio.cloudmp.ui.marketing.MarketMaterielActivity;

import app.network.DefaultResultCallback;

public class MaterielFeedCallback extends DefaultResultCallback<FeedPopBean> {

    public final MarketMaterielActivity activity;
    public final int position;

    public MaterielFeedCallback(MarketMaterielActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onNext(FeedPopBean feedPopBean) {

        // Any other isPop value, including null, shows nothing.
        if ("1".equals(feedPopBean.getIsPop())) {
            MarketMaterielActivity.showFeedBottomVia(activity, position, feedPopBean.getEvaluateId());
        }
    }
}
