/*
 * Observer for the video list's load-more request. After the base observer runs, the new videos
 * are appended to the fragment's adapter and getAndIncrementPageNum is called on the fragment.
 */
package mylive.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.VideoResp;
import com.albelio.cloudmp.ui.mylive.MyVideoFragment;

import java.util.List;

public class MyVideoLoadMoreCallback extends AbstractLoadMoreFragment.ListLoadMoreObserver<VideoResp> {
    public final MyVideoFragment videoFragment;

    public MyVideoLoadMoreCallback(MyVideoFragment videoFragment) {
        // The inner base observer needs the fragment as its enclosing instance.
        videoFragment.super();
        this.videoFragment = videoFragment;
    }

    @Override
    public void onNext(List<VideoResp> listResp) {
        super.onNext(listResp);
        MyVideoFragment.adapterOf(videoFragment).addData(listResp);
        MyVideoFragment.getAndIncrementPageNum(videoFragment);
    }
}
