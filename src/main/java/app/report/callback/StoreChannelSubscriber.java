/*
 * Handles the channel list reply. It builds a channel popup that opens from the right and stores
 * it on the target-rate fragment. It then makes the fragment the popup's listener and toggles the
 * popup.
 */
package app.report.callback;

import com.albelio.cloudmp.model.resp.ChannelEntity;
import com.albelio.cloudmp.ui.report.StoreTargetCompleteRateFragment;
import com.albelio.cloudmp.widget.popup.StoreChannelPopupView;
import com.lxj.xpopup.enums.PopupPosition;

import app.network.DefaultResultCallback;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class StoreChannelSubscriber extends DefaultResultCallback<List<ChannelEntity>> {
    public final StoreTargetCompleteRateFragment fragment;

    public StoreChannelSubscriber(StoreTargetCompleteRateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<ChannelEntity> data) {
        XPopup.Builder builder = new XPopup.Builder(StoreTargetCompleteRateFragment.getBuilderContext(fragment));
        builder.popupPosition(PopupPosition.Right);
        // A tap outside the popup does not dismiss it.
        builder.dismissOnTouchOutside(false);
        StoreChannelPopupView popupView = new StoreChannelPopupView(StoreTargetCompleteRateFragment.getPopupContext(fragment), data);
        // asCustom hands the builder's position and outside-touch setting to the popup before it
        // is stored and toggled.
        builder.asCustom(popupView);
        StoreTargetCompleteRateFragment.setChannelPopup(fragment, popupView);
        // The fragment receives the choices made in the popup.
        StoreTargetCompleteRateFragment.getChannelPopup(fragment).setListener(fragment);
        StoreTargetCompleteRateFragment.getChannelPopup(fragment).toggle();
    }
}
