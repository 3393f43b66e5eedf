/*
 * Chooses the store for the sample query screen once the user's profile loads. It uses either the
 * user's own store, taken from saved user info, or a fetched store list.
 */
package app.mine.callback;

import com.albelio.cloudmp.model.resp.MineResp;
import com.albelio.cloudmp.ui.mine.RetailSampleQueryFragment;

import app.model.SpHelper;
import app.network.DefaultResultCallback;

public class MineRespObserver extends DefaultResultCallback<MineResp> {
    public final RetailSampleQueryFragment fragment;

    public MineRespObserver(RetailSampleQueryFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onNext(MineResp mineResp) {
        // The own store is used only when the store id is non-zero, the store is not flagged
        // virtual, and both the data-scope and status flags equal "1". Any other mix falls back to
        // loading the store list. Name and id come from saved user info, not the response.
        if (mineResp.getStoreId() != 0
                && !"1".equals(mineResp.getStoreIsVirtual())
                && "1".equals(mineResp.getStoreIsUnderDataScope())
                && "1".equals(mineResp.getStoreStatus())
                ) {
            RetailSampleQueryFragment.getStoreNameView(fragment).setText(SpHelper.getUserInfo().getStoreCode() + "/" + SpHelper.getUserInfo().getAbbreviation());
            RetailSampleQueryFragment.getStoreParams(fragment).put("storeId", String.valueOf(SpHelper.getUserInfo().getStoreId()));
            RetailSampleQueryFragment.loadSampleRecords(fragment);
        } else {
            RetailSampleQueryFragment.loadStoreList(fragment);
        }
    }
}
