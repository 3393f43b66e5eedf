/*
 * Observer for the video list's refresh request. After the base observer runs, the adapter's data
 * is replaced with the fresh videos and getAndIncrementPageNum is called on the fragment.
 */
package mylive.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.VideoResp;
import com.albelio.cloudmp.ui.mylive.MyVideoFragment;

import java.util.List;

public class MyVideoRefreshCallback extends AbstractLoadMoreFragment.ListRefreshObserver<VideoResp> {
    public final MyVideoFragment videoFragment;

    public MyVideoRefreshCallback(MyVideoFragment videoFragment) {
        // The inner base observer needs the fragment as its enclosing instance.
        videoFragment.super();
        this.videoFragment = videoFragment;
    }

    @Override
    public void onNext(List<VideoResp> listResp) {
        super.onNext(listResp);
        MyVideoFragment.adapterOf(videoFragment).setNewData(listResp);
        MyVideoFragment.getAndIncrementPageNum(videoFragment);
    }
}
