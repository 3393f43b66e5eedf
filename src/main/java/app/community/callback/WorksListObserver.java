/*
 * Hands each successfully loaded works list straight to the fragment's showWorkOrderQuery, with no
 * filtering here; errors keep the inherited default behaviour.
 */
package app.community.callback;

import com.albelio.cloudmp.bean.CommunityWorksBean;
import com.albelio.cloudmp.ui.community.CommunityWorksSearchFragment;

import app.network.DefaultResultCallback;

import java.util.List;

public class WorksListObserver extends DefaultResultCallback<List<CommunityWorksBean>> {
    public final CommunityWorksSearchFragment fragment;

    public WorksListObserver(CommunityWorksSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<CommunityWorksBean> serviceWorkList) {
        fragment.showWorkOrderQuery(serviceWorkList);
    }
}
