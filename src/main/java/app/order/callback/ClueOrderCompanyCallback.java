/*
 * Adjusts an order type once the company lookup returns, then always hands the type to the clue
 * order entry fragment.
 */
package app.order.callback;

import com.albelio.cloudmp.model.resp.CompanyEntity;
import com.albelio.cloudmp.model.resp.OrderTypeEntity;
import com.albelio.cloudmp.ui.order.ClueOrderEntryFragment;

import app.network.DefaultResultCallback;

public class ClueOrderCompanyCallback extends DefaultResultCallback<CompanyEntity> {
    public final OrderTypeEntity entity;
    public final ClueOrderEntryFragment fragment;

    public ClueOrderCompanyCallback(ClueOrderEntryFragment fragment, OrderTypeEntity entity) {
        this.fragment = fragment;
        this.entity = entity;
    }

    @Override
    public void onNext(CompanyEntity result) {
        // The flag drops to "0" only when quantities are enterable ("1") and the company's
        // break-up value is also "1". For example, "1" with "0" keeps "1".
        if ("1".equals(entity.getGoodsNumCanEnter()) && "1".equals(result.getIsBreakUp())) {
            entity.setGoodsNumCanEnter("0");
        }
        ClueOrderEntryFragment.applyOrderType(fragment, entity);
    }
}
