/*
 * Fills the feature list when the request succeeds, replacing whatever the fragment's adapter held
 * with the returned beans; it does no paging or footer work.
 */
package app.mine.callback;

import com.albelio.cloudmp.bean.FeatureListBean;
import com.albelio.cloudmp.ui.mine.FeatureListFragment;

import app.network.DefaultResultCallback;

import java.util.List;

public class FeatureListObserver extends DefaultResultCallback<List<FeatureListBean>> {
    public final FeatureListFragment fragment;

    public FeatureListObserver(FeatureListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<FeatureListBean> info) {
        FeatureListFragment.getAdapter(fragment).setNewData(info);
    }
}
