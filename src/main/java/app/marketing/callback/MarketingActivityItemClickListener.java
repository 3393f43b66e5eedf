/*
 * Routes a tap on a marketing-activity row by the item's name. The two activity names open the
 * one-shop-one-code screen with the item's channel and radio codes plus a fixed code string. The
 * third name opens AllMarketingFragment through RouterActivity. Any other name does nothing.
 */
package app.marketing.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.bean.ActivityBean;
import com.albelio.cloudmp.ui.RouterActivity;
import com.albelio.cloudmp.ui.marketing.MarketingActivityFragment;

public class MarketingActivityItemClickListener extends OnItemClickListener {

    public final MarketingActivityFragment fragment;

    public MarketingActivityItemClickListener(MarketingActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        ActivityBean item = MarketingActivityFragment.getAdapter(fragment).getItem(position);
        // A position with no item ends the tap with no action.
        if (item == null) {
            return;
        }
        // 分公司活动 passes "3" and 总部活动 passes "1". The comparisons are exact and start from the
        // literal, so a null name falls through every branch without throwing.
        if ("分公司活动".equals(item.getName())) {
            RouterActivity.startOneShopOneCode(
                    MarketingActivityFragment.getBaseContext(fragment),
                    item.getChannelCode(),
                    item.getRadioCode(),
                    "3");
        } else if ("总部活动".equals(item.getName())) {
            RouterActivity.startOneShopOneCode(
                    MarketingActivityFragment.getBaseContext(fragment),
                    item.getChannelCode(),
                    item.getRadioCode(),
                    "1");
        } else if ("营销活动".equals(item.getName())) {
            RouterActivity.startFragment(MarketingActivityFragment.getBaseContext(fragment), "AllMarketingFragment");
        }
    }
}
