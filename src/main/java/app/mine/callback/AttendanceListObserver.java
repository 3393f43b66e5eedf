/*
 * Handles a refreshed or first page of attendance list entries. After the base refresh observer
 * runs, it replaces the adapter's rows with the page, advances the page number and updates the
 * footer.
 */
package app.mine.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.AttendanceListEntity;
import com.albelio.cloudmp.ui.mine.AttendanceListFragment;

import java.util.List;

public class AttendanceListObserver extends AbstractLoadMoreFragment.ListRefreshObserver<AttendanceListEntity> {

    public final AttendanceListFragment fragment;

    public AttendanceListObserver(AttendanceListFragment fragment) {
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<AttendanceListEntity> list) {
        super.onNext(list);
        // setNewData discards previously loaded pages, so a refresh starts the list over from this
        // page.
        AttendanceListFragment.getAdapter(fragment).setNewData(list);
        AttendanceListFragment.nextPageNum(fragment);
        AttendanceListFragment.refreshFooter(fragment, list);
    }
}
