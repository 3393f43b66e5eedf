/*
 * Shows a selected store on the clue order form as code/abbreviation and decides whether the
 * receipt section is shown.
 */
package app.order.callback;

import android.view.View;

import com.albelio.cloudmp.model.resp.StoreEntity;
import com.albelio.cloudmp.ui.order.ClueOrderCreateFragment;

import com.blankj.utilcode.util.StringUtils;
import app.network.DefaultResultCallback;

public class ClueStoreSelectCallback extends DefaultResultCallback<StoreEntity> {
    public final ClueOrderCreateFragment fragment;

    public ClueStoreSelectCallback(ClueOrderCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(StoreEntity storeEntity) {
        // A store with code S01 and abbreviation North shows as "S01/North".
        ClueOrderCreateFragment.getStoreView(fragment).setText(storeEntity.getCode() + "/" + storeEntity.getAbbreviation());
        // The receipt section is shown only when the store has a non-empty receipt type and its
        // finance audit flag is "1". A boolean tag, keyed by the layout's own id, records that
        // choice for later reads. In every other case the section is hidden and the tag is set to
        // false.
        if (!StringUtils.isEmpty(storeEntity.getReceiptType())&&"1".equals(storeEntity.getFinanceAuditFlag())) {
            ClueOrderCreateFragment.setReceiptType(fragment,storeEntity.getReceiptType());
            ClueOrderCreateFragment.getReceiptLayout(fragment).setVisibility(View.VISIBLE);
            ClueOrderCreateFragment.getReceiptLayout(fragment).setTag(ClueOrderCreateFragment.getReceiptLayout(fragment).getId(),true);
        }else{
            ClueOrderCreateFragment.getReceiptLayout(fragment).setVisibility(View.GONE);
            ClueOrderCreateFragment.getReceiptLayout(fragment).setTag(ClueOrderCreateFragment.getReceiptLayout(fragment).getId(),false);
        }
    }
}
