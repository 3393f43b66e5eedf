/*
 * Routes taps on the clue order record list. The service-card button in a row opens that order's
 * service card page, and a plain row tap opens the order detail page if the fragment allows it.
 * Both pages are started by the parent fragment, and the row's id becomes a string by joining it
 * with an empty string.
 */
package app.order.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.ui.order.ClueOrderRecordFragment;
import com.albelio.cloudmp.ui.order.OrderDetailFragment;
import com.albelio.cloudmp.ui.order.OrderServiceCardFragment;

import me.yokeyword.fragmentation.SupportFragment;

public class ClueOrderRecordClickListener extends OnItemClickListener {
    public final ClueOrderRecordFragment fragment;

    public ClueOrderRecordClickListener(ClueOrderRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.btn_query_service_card) {
            // Pages are pushed from the parent fragment. If the record fragment has no parent, the
            // tap does nothing.
            SupportFragment parentFragment = (SupportFragment) fragment.getParentFragment();
            if (parentFragment != null) {
                parentFragment.start(OrderServiceCardFragment.newInstance(ClueOrderRecordFragment.getRecordAdapter(fragment).getItem(position).getId() + ""));
            }
        }
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // canOpenDetail gates only the detail page; the service-card button does not check it.
        if (!ClueOrderRecordFragment.canOpenDetail(fragment)) {
            return;
        }
        SupportFragment parentFragment = (SupportFragment) fragment.getParentFragment();
        if (parentFragment != null) {
            parentFragment.start(OrderDetailFragment.newInstance(ClueOrderRecordFragment.getRecordAdapter(fragment).getItem(position).getId() + ""));
        }
    }
}
