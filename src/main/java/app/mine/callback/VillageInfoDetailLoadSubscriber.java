/*
 * Handles the first-page load of the village detail list. Results replace the adapter data and
 * move the page number on. A DataException empties the list and shows an empty view whose message
 * depends on the active filters, and any other error goes to the base refresh observer.
 */
package app.mine.callback;

import android.view.View;
import android.widget.TextView;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.bean.VillageInfoDetailBean;
import com.albelio.cloudmp.http.DataException;
import com.albelio.cloudmp.ui.mine.VillageInfoDetailFragment;
import com.tencent.wwapi.R;

import java.util.ArrayList;
import java.util.List;

public class VillageInfoDetailLoadSubscriber extends AbstractLoadMoreFragment.ListRefreshObserver<VillageInfoDetailBean> {

    public final VillageInfoDetailFragment fragment;

    public VillageInfoDetailLoadSubscriber(VillageInfoDetailFragment fragment) {
        // The base observer is an inner class of the load-more fragment, so it has to be created
        // on this fragment instance.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<VillageInfoDetailBean> list) {
        // The base handling runs first, and then the list replaces the adapter data rather than
        // adding to it.
        super.onNext(list);
        VillageInfoDetailFragment.getAdapter(fragment).setNewData(list);
        VillageInfoDetailFragment.nextPageNo(fragment);
    }

    @Override
    public void onError(Throwable throwable) {
        if (throwable instanceof DataException) {
            VillageInfoDetailFragment.getAdapter(fragment).setNewData(new ArrayList<>());
            View view = View.inflate(VillageInfoDetailFragment.getBaseContext(fragment), 2131493503, null);
            TextView textView = view.findViewById(R.id.text);
            // Any of the four tag filters present in the params counts as a tag search, and a
            // building list counts as a unit search.
            boolean isTagSearch = VillageInfoDetailFragment.getParams(fragment).get("serviceProgressSet") != null ||
                    VillageInfoDetailFragment.getParams(fragment).get("followLabel") != null ||
                    VillageInfoDetailFragment.getParams(fragment).get("notModifyDayStart") != null ||
                    VillageInfoDetailFragment.getParams(fragment).get("notModifyDayEnd") != null;
            boolean isUnitSearch = VillageInfoDetailFragment.getParams(fragment).get("buildNoList") != null;
            // Filtered searches show a string resource as the message, while an unfiltered search
            // shows fixed text instead.
            if (isTagSearch || isUnitSearch) {
                textView.setText(fragment.getString(2131755165));
            } else {
                textView.setText("小区未维护楼栋信息，请在中台维护");
            }
            VillageInfoDetailFragment.getAdapter(fragment).setEmptyView(view);
            // The refresh indicator is stopped here directly, because this branch does not call
            // the base onError.
            VillageInfoDetailFragment.getRefreshLayout(fragment).finishRefresh();
        } else {
            super.onError(throwable);
        }
    }

}
