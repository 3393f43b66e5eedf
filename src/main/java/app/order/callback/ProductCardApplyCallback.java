/*
 * After a card application succeeds, sends a result bundle back to the previous page and closes
 * the product info page. The bundle carries the row position, the new application id, the clue id
 * and the store id. It also carries the card id, number and name from the request map when
 * present. When the previous page is a product info show page, an update event is also posted on
 * the default EventBus.
 */
package app.order.callback;

import android.app.Activity;
import android.os.Bundle;

import com.albelio.cloudmp.bean.ApplyInfoEntity;
import com.albelio.cloudmp.model.resp.DecOrderDetailEntity;
import com.albelio.cloudmp.ui.order.ClueOrderCreateFragment;
import com.albelio.cloudmp.ui.order.ProductInfoFragment;
import com.albelio.cloudmp.ui.order.ProductInfoShowFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

import java.util.Map;

import org.simple.eventbus.EventBus;

public class ProductCardApplyCallback extends DefaultResultCallback<ApplyInfoEntity> {
    public final ProductInfoFragment fragment;
    public final Map cardInfo;

    public ProductCardApplyCallback(ProductInfoFragment fragment, Map cardInfo) {
        this.fragment = fragment;
        this.cardInfo = cardInfo;
    }

    @Override
    public void onNext(ApplyInfoEntity applyInfoEntity) {
        ToastUtils.showShort("操作成功");
        Bundle bundle = new Bundle();
        bundle.putInt("param1", ProductInfoFragment.getPosition(fragment));
        bundle.putString("param2", applyInfoEntity.getId());
        bundle.putString("param3", ProductInfoFragment.getClueId(fragment));
        // Card fields are copied only when present, so absent keys leave the bundle without them;
        // present values must be Strings or the casts throw.
        Object cardId = cardInfo.get("cardId");
        Object cardNo = cardInfo.get("cardNo");
        Object cardName = cardInfo.get("cardName");
        if (cardId != null) bundle.putString("param4", (String) cardId);
        if (cardNo != null) bundle.putString("param5", (String) cardNo);
        if (cardName != null) bundle.putString("param7", (String) cardName);
        // Key numbering jumps, so the store id sits under param6 and the card name under param7.
        bundle.putString("param6", ProductInfoFragment.getStoreId(fragment));
        fragment.setFragmentResult(Activity.RESULT_OK, bundle);
        if(fragment.getPreFragment() instanceof ProductInfoShowFragment){
            // Posts an empty DecOrderDetailEntity under the tag tag_update_goods_supply to
            // subscribers of that tag.
            EventBus.getDefault().post(new DecOrderDetailEntity(), "tag_update_goods_supply");
        }else if(fragment.getPreFragment() instanceof ClueOrderCreateFragment){
        }
        // Popped after the result is set so the previous page receives it.
        fragment.pop();
    }
}
