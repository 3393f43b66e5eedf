/*
 * Stores the loaded QR code list on the invite fragment and then rebuilds the fragment's pages
 * from it.
 */
package app.community.callback;

import com.albelio.cloudmp.model.resp.QrcodeEntity;
import com.albelio.cloudmp.ui.community.InviteMemberFragment;

import app.network.DefaultResultCallback;

import java.util.List;

public class QrcodeListSubscriber
        extends DefaultResultCallback<List<QrcodeEntity>> {

    public final InviteMemberFragment fragment;

    public QrcodeListSubscriber(InviteMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<QrcodeEntity> result) {
        // The list is set before refreshPages because the pager's title lookup indexes this list
        // by page position.
        InviteMemberFragment.setQrcodeList(fragment, result);
        InviteMemberFragment.refreshPages(this.fragment);
    }
}
