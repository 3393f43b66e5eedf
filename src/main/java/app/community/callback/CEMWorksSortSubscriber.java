/*
 * Shows the works sort popup, anchored at the given view, once the list of sort options arrives.
 */
package app.community.callback;

import android.view.View;

import com.albelio.cloudmp.bean.SortBean;
import com.albelio.cloudmp.ui.community.CEMWorksListFragment;

import app.network.DefaultResultCallback;

import java.util.List;

public class CEMWorksSortSubscriber extends DefaultResultCallback<List<SortBean>> {

    public final CEMWorksListFragment cemWorksListFragment;

    public final View sortView;

    public CEMWorksSortSubscriber(CEMWorksListFragment cemWorksListFragment, View sortView) {
        this.cemWorksListFragment = cemWorksListFragment;
        this.sortView = sortView;
    }

    @Override
    public void onNext(List<SortBean> workType) {
        // Inserts an extra entry at index 0 so it sits above every fetched option. This mutates
        // the received list in place, so that list must support add; otherwise
        // UnsupportedOperationException is thrown.
        workType.add(0, new SortBean("", "全部", true));
        CEMWorksListFragment.forwardShowSortPopup(cemWorksListFragment, sortView, workType);
    }
}
