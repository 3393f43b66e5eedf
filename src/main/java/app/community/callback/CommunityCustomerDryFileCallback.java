/*
 * Handles a downloaded File for one chat message: the message content is rewritten to the file's
 * absolute path, then the fragment opens the message as a video or an image.
 */
package app.community.callback;

import com.albelio.cloudmp.bean.MsgList;
import com.albelio.cloudmp.ui.community.CommunityCustomerDetailDryFragment;

import app.network.DefaultResultCallback;

import java.io.File;

public class CommunityCustomerDryFileCallback extends DefaultResultCallback<File> {
    public final CommunityCustomerDetailDryFragment dryDetailFragment;
    public final MsgList msg;

    public CommunityCustomerDryFileCallback(CommunityCustomerDetailDryFragment fragment, MsgList msg) {
        this.dryDetailFragment = fragment;
        this.msg = msg;
    }

    @Override
    public void onNext(File file) {
        // Done before dispatch, so the opener reads the local path rather than the former content.
        msg.setMsgContent(file.getAbsolutePath());
        // The message type, not the content (now the file path), tells a video (type 3) from an
        // image.
        if (3 == msg.getItemType()) {
            CommunityCustomerDetailDryFragment.openVideoMessage(dryDetailFragment, msg);
        } else {
            CommunityCustomerDetailDryFragment.openImageMessage(dryDetailFragment, msg);
        }
    }
}
