/*
 * Replaces the member-selection list with a refreshed page after the base observer runs, and
 * advances the page counter so later loads continue after this page.
 */
package app.community.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.SelectMemberEntity;
import com.albelio.cloudmp.ui.community.SelectMemberFragment;

import java.util.List;

/**
 * 选择会员
 */
public class SelectMemberRefreshCallback extends AbstractLoadMoreFragment.ListRefreshObserver<SelectMemberEntity> {

    private final SelectMemberFragment fragment;

    public SelectMemberRefreshCallback(SelectMemberFragment fragment) {
        // Binds the inner-class base observer to this fragment as its enclosing instance.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<SelectMemberEntity> data) {
        super.onNext(data);
        fragment.getAdapter().setNewData(data);
        fragment.getAndIncrementPage();
    }
}
