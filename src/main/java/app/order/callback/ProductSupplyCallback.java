/*
 * After a goods supplement is saved, sends back a result bundle with the same keys as the card
 * apply flow and closes the product info page. Card id, number and name come from a nested map in
 * the request parameters.
 */
package app.order.callback;

import android.app.Activity;
import android.os.Bundle;

import com.albelio.cloudmp.model.resp.GoodsSuppleEntity;
import com.albelio.cloudmp.ui.order.ProductInfoFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

import java.util.Map;

public class ProductSupplyCallback extends DefaultResultCallback<GoodsSuppleEntity> {
    public final ProductInfoFragment fragment;
    public final Map params;

    public ProductSupplyCallback(ProductInfoFragment fragment, Map params) {
        this.fragment = fragment;
        this.params = params;
    }

    @Override
    public void onNext(GoodsSuppleEntity goodsSuppleEntity) {
        ToastUtils.showShort("操作成功");
        Bundle bundle = new Bundle();
        bundle.putInt("param1", ProductInfoFragment.getPosition(fragment));
        bundle.putString("param2", goodsSuppleEntity.getId());
        bundle.putString("param3", ProductInfoFragment.getClueId(fragment));
        // Card fields come from the nested map under goodsSuppleTempEntity; if that entry is
        // missing or not a Map, the bundle carries no card fields. Present values must be Strings
        // or the casts throw.
        Object tempEntity = params.get("goodsSuppleTempEntity");
        if (tempEntity instanceof Map) {
            Map map = (Map) tempEntity;
            Object cardId = map.get("cardId");
            Object cardNo = map.get("cardNo");
            Object cardName = map.get("cardName");
            if (cardId != null) bundle.putString("param4", (String) cardId);
            if (cardNo != null) bundle.putString("param5", (String) cardNo);
            if (cardName != null) bundle.putString("param7", (String) cardName);
        }
        bundle.putString("param6", ProductInfoFragment.getStoreId(fragment));
        // The result is set before pop so the previous page receives it.
        fragment.setFragmentResult(Activity.RESULT_OK, bundle);
        fragment.pop();
    }
}
