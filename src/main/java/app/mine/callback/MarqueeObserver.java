/*
 * Shows the marquee banner on the sample query screen from a fetched entity, creating its
 * controller lazily.
 */
package app.mine.callback;

import com.albelio.cloudmp.model.resp.MarqueeEntity;
import com.albelio.cloudmp.ui.mine.RetailSampleQueryFragment;

import app.image.MarqueeController;
import app.network.DefaultResultCallback;

public class MarqueeObserver extends DefaultResultCallback<MarqueeEntity> {
    public final RetailSampleQueryFragment fragment;

    public MarqueeObserver(RetailSampleQueryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(MarqueeEntity s) {
        // Only a response that finds no controller builds and shows one. While the fragment still
        // holds a controller, later responses are ignored and the banner content is not replaced.
        if (RetailSampleQueryFragment.getMarqueeController(fragment) == null) {
            RetailSampleQueryFragment.setMarqueeController(fragment, new MarqueeController());
            RetailSampleQueryFragment.getMarqueeController(fragment).show(RetailSampleQueryFragment.getMarqueeView(fragment), s, RetailSampleQueryFragment.getMarqueeLayout(fragment),fragment);
        }
    }
}
