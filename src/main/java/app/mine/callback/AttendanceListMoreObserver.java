/*
 * Appends another page of attendance list entries after the base load-more observer has run. It
 * then moves the page counter forward and updates the footer from the same page.
 */
package app.mine.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.AttendanceListEntity;
import com.albelio.cloudmp.ui.mine.AttendanceListFragment;

import java.util.List;

public class AttendanceListMoreObserver extends AbstractLoadMoreFragment.ListLoadMoreObserver<AttendanceListEntity> {

    public final AttendanceListFragment fragment;
    public AttendanceListMoreObserver(AttendanceListFragment fragment) {
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<AttendanceListEntity> person) {
        super.onNext(person);
        // addData keeps the rows already shown, unlike the refresh observer's setNewData.
        AttendanceListFragment.getAdapter(fragment).addData(person);
        AttendanceListFragment.nextPageNum(fragment);
        AttendanceListFragment.refreshFooter(fragment, person);
    }
}
