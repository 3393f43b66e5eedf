/*
 * Applies a server response to one dry item already shown in the list. The read and useful flags
 * and the counts are copied onto the held bean, that row is redrawn, and the fragment refreshes
 * state for the item's working method.
 */
package app.community.callback;

import com.albelio.cloudmp.bean.CommunityCustomerDryBean;
import com.albelio.cloudmp.ui.community.CommunityCustomerDetailDryFragment;

import app.network.DefaultResultCallback;

public class CommunityCustomerDryReadCallback extends DefaultResultCallback<CommunityCustomerDryBean> {
    public final CommunityCustomerDetailDryFragment dryDetailFragment;
    public final CommunityCustomerDryBean bean;
    /**
     * Adapter index of bean; it must still point at that bean when the response arrives, or a
     * different row is redrawn.
     */
    public final int position;
    public final int type;

    public CommunityCustomerDryReadCallback(CommunityCustomerDetailDryFragment fragment, CommunityCustomerDryBean bean, int position, int type) {
        this.dryDetailFragment = fragment;
        this.bean = bean;
        this.position = position;
        this.type = type;
    }

    @Override
    public void onNext(CommunityCustomerDryBean resp) {
        bean.setIsRead(resp.getIsRead());
        bean.setIsUseful(resp.getIsUseful());
        bean.setUsefulNum(resp.getUsefulNum());
        bean.setUselessNum(resp.getUselessNum());

        CommunityCustomerDetailDryFragment.getAdapter(dryDetailFragment).notifyItemChanged(position);
        CommunityCustomerDetailDryFragment.refreshItemState(dryDetailFragment, bean.getWorkingMethodId(), type);
    }
}
