/*
 * Appends the next page of approval trail rows after the base load-more observer has handled the
 * response, then advances the fragment's page counter. Select-all is reset to off because the
 * newly added rows start unselected.
 */
package app.mine.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.ui.mine.ApprovalTrailFragment;
import com.tencent.wwapi.R;

import java.util.List;

// 加载更多
public class ApprovalTrailLoadObserver extends AbstractLoadMoreFragment.ListLoadMoreObserver<ClueEntity> {
    public final ApprovalTrailFragment fragment;

    public ApprovalTrailLoadObserver(ApprovalTrailFragment fragment) {
        // ListLoadMoreObserver is an inner class of AbstractLoadMoreFragment, so its constructor
        // needs the fragment as the enclosing instance.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<ClueEntity> result) {
        super.onNext(result);
        ApprovalTrailFragment.getAdapter(fragment).addData(result);
        ApprovalTrailFragment.nextPageNum(fragment);
        ApprovalTrailFragment.getSelectAllButton(fragment).setTag("false");
        ApprovalTrailFragment.getSelectAllButton(fragment).setImageResource(R.mipmap.icon_circle_false);
    }
}
