/*
 * Appends a loaded page of members to the member-selection list after the base observer runs, then
 * moves the fragment's page counter forward for the next request.
 */
package app.community.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.SelectMemberEntity;
import com.albelio.cloudmp.ui.community.SelectMemberFragment;

import java.util.List;

/**
 * 选择会员
 */
public class SelectMemberLoadMoreCallback extends AbstractLoadMoreFragment.ListLoadMoreObserver<SelectMemberEntity> {

    private final SelectMemberFragment fragment;

    public SelectMemberLoadMoreCallback(SelectMemberFragment fragment) {
        // The base observer is an inner class of the fragment's base type, so the fragment is
        // passed as its enclosing instance.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<SelectMemberEntity> data) {
        super.onNext(data);
        fragment.getAdapter().addData(data);
        // The returned value is discarded; only the increment matters here.
        fragment.getAndIncrementPage();
    }
}
