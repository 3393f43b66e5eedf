/*
 * Network result callback for the apply list: when the request succeeds, onNext passes the
 * delivered SignFilterBean list unchanged to ApplyListFragment.showActiveFilter, using the
 * fragment that was fixed at construction.
 */
package app.marketing.callback;

import com.albelio.cloudmp.bean.SignFilterBean;
import com.albelio.cloudmp.ui.marketing.ApplyListFragment;

import app.network.DefaultResultCallback;

import java.util.List;

public class ApplyListFilterCallback extends DefaultResultCallback<List<SignFilterBean>> {

    public final ApplyListFragment fragment;

    public ApplyListFilterCallback(ApplyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<SignFilterBean> signFilterBeans) {
        ApplyListFragment.showActiveFilter(fragment, signFilterBeans);
    }
}
