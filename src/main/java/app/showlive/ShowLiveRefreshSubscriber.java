/*
 * Receives refreshed live-room results, lets the base refresh observer handle them first, then
 * replaces the adapter's list with them and advances the fragment's page counter.
 */
package app.showlive;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.OnLineShowResp;
import com.albelio.cloudmp.ui.showlive.ShowLiveFragment;

import java.util.List;

/**
 * 直播间刷新回调
 */
public class ShowLiveRefreshSubscriber extends AbstractLoadMoreFragment.ListRefreshObserver<OnLineShowResp> {

    public final ShowLiveFragment fragment;

    public ShowLiveRefreshSubscriber(ShowLiveFragment fragment) {
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<OnLineShowResp> value) {
        super.onNext(value);
        // setNewData replaces rather than appends, so rows loaded from earlier pages are dropped.
        ShowLiveFragment.adapterOf(fragment).setNewData(value);
        //成功之后页数自增
        ShowLiveFragment.incrementPage(fragment);
    }
}
