/*
 * Shows the upload hint on the clue order form, built from two spaces, fixed text and the loaded
 * ticket channel's value.
 */
package app.order.callback;

import com.albelio.cloudmp.model.resp.TicketChannelEntity;
import com.albelio.cloudmp.ui.order.ClueOrderCreateFragment;

import app.network.DefaultResultCallback;

public class TicketChannelCallback extends DefaultResultCallback<TicketChannelEntity> {
    public final ClueOrderCreateFragment fragment;

    public TicketChannelCallback(ClueOrderCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(TicketChannelEntity ticketChannelEntity) {
        ClueOrderCreateFragment.getUploadHintView(fragment).setText("  请上传"+ticketChannelEntity.getValue());
    }
}
