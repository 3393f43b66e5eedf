/*
 * Handles a refreshed or first page of attendance detail records. After the base refresh observer
 * runs, it replaces the adapter's data with the fragment's converted list and expands every item.
 * It then advances the page counter and updates the footer from the page.
 */
package app.mine.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.AttendanceEntity;
import com.albelio.cloudmp.ui.mine.AttendanceDetailFragment;

import java.util.List;

public class AttendanceDetailLoadObserver extends AbstractLoadMoreFragment.ListRefreshObserver<AttendanceEntity> {

    public final AttendanceDetailFragment fragment;

    public AttendanceDetailLoadObserver(AttendanceDetailFragment fragment) {
        // fragment.super() is the qualified superclass constructor call needed because
        // ListRefreshObserver is an inner class of AbstractLoadMoreFragment. It binds this
        // observer to the given fragment instance.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<AttendanceEntity> list) {
        super.onNext(list);
        AttendanceDetailFragment.getAdapter(fragment).setNewData(AttendanceDetailFragment.convertList(fragment, list));
        // expandAll runs after setNewData, because only then are the converted rows in the
        // adapter.
        AttendanceDetailFragment.getAdapter(fragment).expandAll();
        AttendanceDetailFragment.nextPageNum(fragment);
        // refreshFooter receives the unconverted page as the request returned it, not the
        // converted rows.
        AttendanceDetailFragment.refreshFooter(fragment, list);
    }
}
