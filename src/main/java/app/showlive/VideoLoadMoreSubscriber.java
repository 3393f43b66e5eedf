/*
 * Receives the next page of video results, lets the base load-more observer handle it first, then
 * appends the items to the fragment's adapter and advances the fragment's page counter.
 */
package app.showlive;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.VideoResp;
import com.albelio.cloudmp.ui.showlive.ShowVideoFragment;

import java.util.List;

/**
 * 视频加载更多回调
 */
public class VideoLoadMoreSubscriber extends AbstractLoadMoreFragment.ListLoadMoreObserver<VideoResp> {

    public final ShowVideoFragment videoFragment;

    public VideoLoadMoreSubscriber(ShowVideoFragment videoFragment) {
        // The base observer is an inner class of AbstractLoadMoreFragment, so
        // videoFragment.super() binds this fragment as its enclosing instance.
        videoFragment.super();
        this.videoFragment = videoFragment;
    }

    @Override
    public void onNext(List<VideoResp> value) {
        super.onNext(value);
        ShowVideoFragment.adapterOf(videoFragment).addData(value);
        //成功之后页数自增
        ShowVideoFragment.incrementPage(videoFragment);
    }
}
