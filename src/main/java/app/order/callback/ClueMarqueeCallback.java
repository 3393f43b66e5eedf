/*
 * Starts the scrolling marquee on the clue order form the first time marquee data arrives. The
 * fragment keeps the controller, so any later response finds one already set and is ignored.
 */
package app.order.callback;

import com.albelio.cloudmp.model.resp.MarqueeEntity;
import com.albelio.cloudmp.ui.order.ClueOrderCreateFragment;

import app.image.MarqueeController;
import app.network.DefaultResultCallback;

public class ClueMarqueeCallback extends DefaultResultCallback<MarqueeEntity> {
    public final ClueOrderCreateFragment fragment;

    public ClueMarqueeCallback(ClueOrderCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(MarqueeEntity marqueeEntity) {
        if(ClueOrderCreateFragment.getMarqueeController(fragment) == null){
            ClueOrderCreateFragment.setMarqueeController(fragment, new MarqueeController());
            // The controller is stored before it starts, so later responses see it; it runs on the
            // fragment's marquee view and container and is given the fragment itself.
            ClueOrderCreateFragment.getMarqueeController(fragment).start(ClueOrderCreateFragment.getMarqueeView(fragment),marqueeEntity, ClueOrderCreateFragment.getMarqueeContainer(fragment),fragment);
        }
    }
}
