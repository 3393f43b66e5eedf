/*
 * Opens the detail page for a tapped order row. The page is pushed on the parent container
 * fragment, not on the list fragment itself.
 */
package app.marketing.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.ui.marketing.AllMarketingFragment;
import com.albelio.cloudmp.ui.marketing.AllMarketingOrderDetailFragment;
import com.albelio.cloudmp.ui.marketing.AllMarketingOrderFragment;

import me.yokeyword.fragmentation.SupportFragment;

public class AllMarketingOrderClickListener extends OnItemClickListener{

    public final AllMarketingOrderFragment fragment;

    public AllMarketingOrderClickListener(AllMarketingOrderFragment fragment) {
        this.fragment = fragment;
    }

    //页面已经封装的点击
    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast requires the parent to be an AllMarketingFragment whenever one exists. If there
        // is no parent, the tap does nothing.
        SupportFragment parentFragment = (AllMarketingFragment) fragment.getParentFragment();
        if (parentFragment != null) {
            // The detail page is built from the tapped item's ID and the list fragment's shop
            // code.
            parentFragment.start(AllMarketingOrderDetailFragment.newInstance(AllMarketingOrderFragment.getAdapter(fragment).getItem(position)
                    .getID(), AllMarketingOrderFragment.getShopCode(fragment)));
        }
    }
}
