/*
 * Receives the province list, caches it as JSON through SpHelper, then passes the same list to the
 * clue-order screen.
 */
package app.order.callback;

import com.albelio.cloudmp.model.resp.ProvinceEntity;
import com.albelio.cloudmp.ui.order.ClueOrderCreateFragment;

import app.model.SpHelper;
import com.blankj.utilcode.util.GsonUtils;

import java.util.List;

public class ProvinceSaveSubscriber extends app.network.DefaultResultCallback<List<ProvinceEntity>> {


    public final com.albelio.cloudmp.ui.order.ClueOrderCreateFragment fragment;

    public ProvinceSaveSubscriber(ClueOrderCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<ProvinceEntity> provinceEntities) {
        // The list is cached before the screen gets it; a null list is written by Gson as the text
        // null.
        SpHelper.setAddressJson(GsonUtils.toJson(provinceEntities));
        ClueOrderCreateFragment.applyProvinceListOf(fragment, provinceEntities);
    }
}
