/*
 * Observer for the subscription list's refresh request. After the base observer's handling, the
 * adapter's data is replaced with the fresh list and getAndIncrementPageNum is called on the
 * fragment.
 */
package mylive.callback;

import com.albelio.cloudmp.base.AbstractLoadMoreFragment;
import com.albelio.cloudmp.model.resp.SubscribeResp;
import com.albelio.cloudmp.ui.mylive.MySubscribeFragment;

import java.util.List;

public class MySubscribeRefreshCallback extends AbstractLoadMoreFragment.ListRefreshObserver<SubscribeResp> {
    public final MySubscribeFragment subscribeFragment;

    public MySubscribeRefreshCallback(MySubscribeFragment subscribeFragment) {
        // Qualified super call gives the inner base observer this fragment as its enclosing
        // instance.
        subscribeFragment.super();
        this.subscribeFragment = subscribeFragment;
    }

    @Override
    public void onNext(List<SubscribeResp> listResp) {
        super.onNext(listResp);
        MySubscribeFragment.adapterOf(subscribeFragment).setNewData(listResp);
        MySubscribeFragment.getAndIncrementPageNum(subscribeFragment);
    }
}
