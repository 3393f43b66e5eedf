/*
 * Result callback for detail-screen requests whose reply needs no handling: onNext discards the
 * NormalResult, whether or not it succeeded.
 */
package message.callback;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.ui.message.MessageDetailFragment;

import app.network.DefaultResultCallback;

public class MessageDetailEmptyObserver extends DefaultResultCallback<NormalResult> {
    public final MessageDetailFragment messageFragment;

    public MessageDetailEmptyObserver(MessageDetailFragment messageFragment) {
        super();
        this.messageFragment = messageFragment;
    }

    @Override
    public void onNext(NormalResult data) {
    }
}
