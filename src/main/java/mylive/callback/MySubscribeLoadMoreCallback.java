/*
 * Observer for the subscription list's load-more request. After the base observer's own handling,
 * the new items are appended to the fragment's adapter and getAndIncrementPageNum is called on the
 * fragment.
 */
package mylive.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.SubscribeResp;
import com.albelio.cloudmp.ui.mylive.MySubscribeFragment;

import java.util.List;

public class MySubscribeLoadMoreCallback extends AbstractLoadMoreFragment.ListLoadMoreObserver<SubscribeResp> {
    public final MySubscribeFragment subscribeFragment;

    public MySubscribeLoadMoreCallback(MySubscribeFragment subscribeFragment) {
        // The base observer is an inner class of the fragment type, so this qualified call
        // supplies the fragment as its enclosing instance.
        subscribeFragment.super();
        this.subscribeFragment = subscribeFragment;
    }

    @Override
    public void onNext(List<SubscribeResp> listResp) {
        super.onNext(listResp);
        MySubscribeFragment.adapterOf(subscribeFragment).addData(listResp);
        MySubscribeFragment.getAndIncrementPageNum(subscribeFragment);
    }
}
