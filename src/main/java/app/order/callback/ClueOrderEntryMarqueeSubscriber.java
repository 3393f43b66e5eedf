/*
 * Turns a marquee response into a running marquee on the clue order entry fragment by creating a
 * controller and binding it to the fragment's marquee view and layout.
 */
package app.order.callback;

import com.albelio.cloudmp.model.resp.MarqueeEntity;
import com.albelio.cloudmp.ui.order.ClueOrderEntryFragment;

import app.image.MarqueeController;
import app.network.DefaultResultCallback;

public class ClueOrderEntryMarqueeSubscriber extends DefaultResultCallback<MarqueeEntity> {
    public final ClueOrderEntryFragment clueOrderEntryFragment;

    public ClueOrderEntryMarqueeSubscriber(ClueOrderEntryFragment clueOrderEntryFragment) {

        this.clueOrderEntryFragment = clueOrderEntryFragment;
    }

    @Override
    public void onNext(MarqueeEntity marqueeEntity) {
        // The controller is created and bound only on the first response; while one exists, later
        // responses are dropped and the first content stays.
        if (ClueOrderEntryFragment.getMarqueeController(clueOrderEntryFragment) == null) {
            ClueOrderEntryFragment.setMarqueeController(clueOrderEntryFragment, new MarqueeController());
            ClueOrderEntryFragment.getMarqueeController(clueOrderEntryFragment).bind(ClueOrderEntryFragment.getMarqueeView(clueOrderEntryFragment), marqueeEntity, ClueOrderEntryFragment.getMarqueeLayout(clueOrderEntryFragment), clueOrderEntryFragment);
        }
    }
}
