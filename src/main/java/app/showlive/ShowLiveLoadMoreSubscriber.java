/*
 * Receives the next page of live-room results, lets the base load-more observer handle it first,
 * then appends the items to the fragment's adapter and advances the fragment's page counter.
 */
package app.showlive;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.OnLineShowResp;
import com.albelio.cloudmp.ui.showlive.ShowLiveFragment;

import java.util.List;

/**
 * 直播间加载更多回调
 */
public class ShowLiveLoadMoreSubscriber extends AbstractLoadMoreFragment.ListLoadMoreObserver<OnLineShowResp> {

    public final ShowLiveFragment fragment;

    public ShowLiveLoadMoreSubscriber(ShowLiveFragment fragment) {
        // The base observer is an inner class of AbstractLoadMoreFragment, so fragment.super()
        // binds this fragment as its enclosing instance.
        fragment.super();
        this.fragment = fragment;
    }

    @Override
    public void onNext( List<OnLineShowResp> value) {
        super.onNext(value);
        ShowLiveFragment.adapterOf(fragment).addData(value);
        //成功之后页数自增
        ShowLiveFragment.incrementPage(fragment);
    }
}
