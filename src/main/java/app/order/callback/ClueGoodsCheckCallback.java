/*
 * Handles the result of a check on the form's goods, run before a clue order is submitted. An
 * empty result list lets submission go ahead. Any returned goods block it: their names are listed
 * in a toast and the form is told the check failed. A network error takes the same failure path
 * after the default error handling.
 */
package app.order.callback;

import android.content.Context;

import com.albelio.cloudmp.model.resp.GoodsEntity;
import com.albelio.cloudmp.ui.order.ClueOrderCreateFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

import java.util.List;

public class ClueGoodsCheckCallback extends DefaultResultCallback<List<GoodsEntity>> {
    public final ClueOrderCreateFragment fragment;

    public ClueGoodsCheckCallback(ClueOrderCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Context mContext, Throwable throwable) {
        // Default error handling runs first, then the form gets the same failure notice as when
        // blocked goods are returned.
        super.onError(mContext, throwable);
        ClueOrderCreateFragment.onGoodsCheckFailed(fragment);
    }

    @Override
    public void onNext(List<GoodsEntity> goodsEntities) {
        if (goodsEntities.size() == 0) {
            ClueOrderCreateFragment.submitOrder(fragment);
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            for (GoodsEntity goodsEntity : goodsEntities) {
                // Each name is followed by a full-width comma, so goods named A and B give "A，B，"
                // before the fixed suffix text.
                stringBuilder.append(goodsEntity.getName()).append("，");
            }
            ToastUtils.showShort(stringBuilder.toString() + "以上商品不可售");
            ClueOrderCreateFragment.onGoodsCheckFailed(fragment);
        }
    }
}
