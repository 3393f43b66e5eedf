/*
 * Appends each further page of linked clues to the list after passing them through the fragment's
 * filterClues, then advances the page number.
 */
package app.community.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.MemberLinkClueEntity;
import com.albelio.cloudmp.ui.community.MemberLinkClueFragment;

import java.util.List;

/**
 * 加载更多
 */

public class MemberLinkClueLoadMoreCallback extends AbstractLoadMoreFragment.ListLoadMoreObserver<MemberLinkClueEntity> {

    public final MemberLinkClueFragment linkClueFragment;

    public MemberLinkClueLoadMoreCallback(MemberLinkClueFragment fragment) {
        // The fragment becomes the enclosing instance that the inner ListLoadMoreObserver needs.
        fragment.super();
        linkClueFragment = fragment;
    }

    @Override
    public void onNext(List<MemberLinkClueEntity> clueEntities) {
        super.onNext(clueEntities);
        // 加载更多
        MemberLinkClueFragment.getAdapterOf(linkClueFragment).addData(MemberLinkClueFragment.filterClues(linkClueFragment, clueEntities));
        // The page moves on by one per delivered page, even if filtering dropped every entry.
        MemberLinkClueFragment.nextPageNum(linkClueFragment);
    }
}
