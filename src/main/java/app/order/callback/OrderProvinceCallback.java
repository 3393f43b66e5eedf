/*
 * Caches the loaded province list as JSON through SpHelper, then gives the list to the draft order
 * form.
 */
package app.order.callback;

import com.albelio.cloudmp.model.resp.ProvinceEntity;
import com.albelio.cloudmp.ui.order.OrderDraftCreateFragment;

import com.blankj.utilcode.util.GsonUtils;
import app.model.SpHelper;
import app.network.DefaultResultCallback;

import java.util.List;

public class OrderProvinceCallback extends DefaultResultCallback<List<ProvinceEntity>> {
    public final OrderDraftCreateFragment fragment;

    public OrderProvinceCallback(OrderDraftCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<ProvinceEntity> provinceEntities) {
        // The whole list is serialised with Gson into one JSON string before being stored.
        SpHelper.setAddressJson(GsonUtils.toJson(provinceEntities));
        OrderDraftCreateFragment.setProvinceList(fragment, provinceEntities);
    }
}
