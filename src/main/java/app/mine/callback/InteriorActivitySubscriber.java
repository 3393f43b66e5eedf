/*
 * Shows the customer-interior activity carousel. A successful list becomes pages in the view
 * pager, with a circle indicator bound to it and a page listener that follows page changes.
 * Success shows the activity area and the list and hides the summary views; an error does the
 * reverse.
 */
package app.mine.callback;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.albelio.cloudmp.bean.InteriorActivityBean;
import com.albelio.cloudmp.ui.mine.CustomerInteriorFragment;
import com.albelio.cloudmp.widget.ScaleCircleNavigator;

import app.network.DefaultResultCallback;

import tabs.MagicIndicatorBinder;

import java.util.List;

public class InteriorActivitySubscriber extends DefaultResultCallback<List<InteriorActivityBean>> {

    public final CustomerInteriorFragment fragment;

    public InteriorActivitySubscriber(CustomerInteriorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Context context, Throwable throwable) {
        super.onError(context, throwable);
        // These four visibility calls mirror the ones at the end of onNext, with each pair
        // switched.
        CustomerInteriorFragment.getActivityLayout(fragment).setVisibility(View.GONE);
        CustomerInteriorFragment.getSummaryLayout(fragment).setVisibility(View.VISIBLE);
        CustomerInteriorFragment.getRecyclerView(fragment).setVisibility(View.GONE);
        CustomerInteriorFragment.getSummaryView(fragment).setVisibility(View.VISIBLE);
    }

    @Override
    public void onNext(List<InteriorActivityBean> bean) {
        // Old page listeners are removed first, so a reload does not leave listeners from an
        // earlier list attached.
        CustomerInteriorFragment.getViewPager(fragment).clearOnPageChangeListeners();
        // The pager adapter is an inner class of the fragment, so it is created through the
        // fragment instance.
        CustomerInteriorFragment.getViewPager(fragment).setAdapter(fragment.new ActivityPagerAdapter(bean));
        ScaleCircleNavigator navigator = new ScaleCircleNavigator(CustomerInteriorFragment.getHostContext(fragment));
        // There is one circle for each item in the list.
        navigator.setCircleCount(bean.size());
        navigator.setNormalCircleColor(Color.parseColor("#D8D8D8"));
        navigator.setSelectedCircleColor(ContextCompat.getColor(CustomerInteriorFragment.getHostContext(fragment), 2131099722));
        CustomerInteriorFragment.getMagicIndicator(fragment).setNavigator(navigator);

        // Bind the indicator to the pager
        MagicIndicatorBinder.bind(CustomerInteriorFragment.getMagicIndicator(fragment), CustomerInteriorFragment.getViewPager(fragment));
        // The listener receives this subscriber and the same list that backs the pager.
        CustomerInteriorFragment.getViewPager(fragment).addOnPageChangeListener(new InteriorPageListener(this,bean));
        CustomerInteriorFragment.getActivityLayout(fragment).setVisibility(View.VISIBLE);
        CustomerInteriorFragment.getSummaryLayout(fragment).setVisibility(View.GONE);
        CustomerInteriorFragment.getRecyclerView(fragment).setVisibility(View.VISIBLE);
        CustomerInteriorFragment.getSummaryView(fragment).setVisibility(View.GONE);

        // Shows the first activity up front because no page-change event fires for the initial
        // page; an empty list has no first activity to show.
        if (!bean.isEmpty()) {
            CustomerInteriorFragment.showActivityInfo(fragment,bean.get(0));
        }
    }

}
