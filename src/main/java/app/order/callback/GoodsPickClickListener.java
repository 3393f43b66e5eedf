/*
 * Handles a tap on a goods row. It looks up the tapped entry in the fragment's goods adapter,
 * turns its goods bean into JSON under param1, sets that as an OK fragment result and closes the
 * picker.
 */
package app.order.callback;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.bean.OrderQuickCommonBean;
import com.albelio.cloudmp.ui.order.OrderQuickGoodsFragment;

import com.blankj.utilcode.util.GsonUtils;

public class GoodsPickClickListener extends OnItemClickListener {

    public final OrderQuickGoodsFragment fragment;

    public GoodsPickClickListener(OrderQuickGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        OrderQuickCommonBean bean = OrderQuickGoodsFragment.getAdapter(fragment).getItem(position);
        // With no entry at this position, the tap does nothing, so the picker stays open with no
        // result.
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putString("param1", GsonUtils.toJson(bean.getGoodsBean()));
            fragment.setFragmentResult(Activity.RESULT_OK, bundle);
            OrderQuickGoodsFragment.finishPage(fragment);
        }
    }
}
