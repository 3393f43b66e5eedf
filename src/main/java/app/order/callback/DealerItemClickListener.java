/*
 * Handles a tap on a row of the dealer picker. It looks up the tapped entry in the fragment's
 * adapter, turns its dealer bean into JSON under param1, sets that as an OK fragment result and
 * closes the picker.
 */
package app.order.callback;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.bean.OrderQuickCommonBean;
import com.albelio.cloudmp.ui.order.OrderQuickDealerFragment;

import com.blankj.utilcode.util.GsonUtils;

public class DealerItemClickListener extends OnItemClickListener {

    public final OrderQuickDealerFragment fragment;

    public DealerItemClickListener(OrderQuickDealerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        OrderQuickCommonBean bean = OrderQuickDealerFragment.getAdapter(fragment).getItem(position);
        // With no entry at this position, the tap does nothing: no result is set and the picker
        // stays open.
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putString("param1", GsonUtils.toJson(bean.getDealerBean()));
            fragment.setFragmentResult(Activity.RESULT_OK, bundle);
            OrderQuickDealerFragment.finishPage(fragment);
        }
    }
}
