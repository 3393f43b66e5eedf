/*
 * Decides how a loaded order type reaches the clue order entry fragment. A preset type overrides
 * the loaded type's quantity flag and business type. Without a preset, a B2B type goes through the
 * company check, and any other type is applied directly.
 */
package app.order.callback;

import com.albelio.cloudmp.model.resp.OrderTypeEntity;
import com.albelio.cloudmp.ui.order.ClueOrderEntryFragment;

import app.network.DefaultResultCallback;

public class ClueOrderTypeCallback extends DefaultResultCallback<OrderTypeEntity> {
    public final ClueOrderEntryFragment fragment;

    public ClueOrderTypeCallback(ClueOrderEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(OrderTypeEntity result) {
        if (ClueOrderEntryFragment.getPresetOrderType(fragment) != null) {
            //沿用已有订单类型的设置
            result.setGoodsNumCanEnter(ClueOrderEntryFragment.getPresetOrderType(fragment).getGoodsNumCanEnter());
            result.setBusinessType(ClueOrderEntryFragment.getPresetOrderType(fragment).getBusinessType());
            // The category code is forced to "101" only when the fragment reports the default
            // category.
            if (ClueOrderEntryFragment.isDefaultCategory(fragment)) {
                result.setCategoryCode("101");
            }
        } else if ("B2B".equals(result.getBusinessType())) {
            // The early return means a B2B type is not applied here; it moves on only through the
            // company check.
            ClueOrderEntryFragment.checkCompany(fragment, result);
            return;
        }
        ClueOrderEntryFragment.applyOrderType(fragment, result);
    }
}
