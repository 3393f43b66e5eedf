/*
 * Replaces the linked-clue list with a freshly loaded page filtered through filterClues, then
 * advances the page number as load-more does.
 */
package app.community.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.MemberLinkClueEntity;
import com.albelio.cloudmp.ui.community.MemberLinkClueFragment;

import java.util.List;

/**
 * 刷新数据
 */

public class MemberLinkClueRefreshCallback extends AbstractLoadMoreFragment.ListRefreshObserver<MemberLinkClueEntity> {

    public final MemberLinkClueFragment linkClueFragment;

    public MemberLinkClueRefreshCallback(MemberLinkClueFragment fragment) {
        fragment.super();
        linkClueFragment = fragment;
    }

    @Override
    public void onNext(List<MemberLinkClueEntity> clueEntities) {
        super.onNext(clueEntities);
        // 刷新
        MemberLinkClueFragment.getAdapterOf(linkClueFragment).setNewData(MemberLinkClueFragment.filterClues(linkClueFragment, clueEntities));
        // Advanced after every delivered refresh, whatever filtering kept.
        MemberLinkClueFragment.nextPageNum(linkClueFragment);
    }

}
