/*
 * Appends another page of attendance detail records. It ends the refresh layout's load-more state
 * and adds the converted records to the adapter. Then it re-expands all items, advances the page
 * number and refreshes the footer. Unlike the refresh observer, this override does not call
 * super.onNext.
 */
package app.mine.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.AttendanceEntity;
import com.albelio.cloudmp.ui.mine.AttendanceDetailFragment;

import java.util.List;

public class AttendanceDetailMoreObserver extends AbstractLoadMoreFragment.ListLoadMoreObserver<AttendanceEntity> {

    public final AttendanceDetailFragment fragment;
    public AttendanceDetailMoreObserver(AttendanceDetailFragment fragment) {
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<AttendanceEntity> person) {
        // The load-more state is closed here directly, since super.onNext is not called in this
        // override.
        AttendanceDetailFragment.getRefreshLayout(fragment).finishLoadMore();
        AttendanceDetailFragment.getAdapter(fragment).addData(AttendanceDetailFragment.convertList(fragment, person));
        // expandAll covers the whole adapter, so newly appended items are expanded along with
        // earlier ones.
        AttendanceDetailFragment.getAdapter(fragment).expandAll();
        AttendanceDetailFragment.nextPageNum(fragment);
        AttendanceDetailFragment.refreshFooter(fragment, person);
    }
}
