/*
 * Receives refreshed video results, lets the base refresh observer handle them first, then
 * replaces the adapter's list with them and advances the fragment's page counter.
 */
package app.showlive;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.VideoResp;
import com.albelio.cloudmp.ui.showlive.ShowVideoFragment;

import java.util.List;

/**
 * 视频刷新回调
 */
public class VideoRefreshSubscriber extends AbstractLoadMoreFragment.ListRefreshObserver<VideoResp> {

    public final ShowVideoFragment videoFragment;

    public VideoRefreshSubscriber(ShowVideoFragment videoFragment) {
        videoFragment.super();
        this.videoFragment = videoFragment;
    }

    @Override
    public void onNext(List<VideoResp> value) {
        super.onNext(value);
        // setNewData replaces rather than appends, so videos loaded from earlier pages are
        // dropped.
        ShowVideoFragment.adapterOf(videoFragment).setNewData(value);
        //成功之后页数自增
        ShowVideoFragment.incrementPage(videoFragment);
    }
}
