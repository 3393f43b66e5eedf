/*
 * Fills the add-member label list. The adapter receives the list as converted by
 * CompanyLabelBean.getList, and the raw response list is kept as the recycler view's tag.
 */
package app.community.callback;

import com.albelio.cloudmp.bean.CompanyLabelBean;
import com.albelio.cloudmp.ui.community.AddMemberFragment;

import app.network.DefaultResultCallback;

import java.util.List;

public class CompanyLabelSubscriber
        extends DefaultResultCallback<List<CompanyLabelBean>> {

    public final AddMemberFragment fragment;

    public CompanyLabelSubscriber(AddMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<CompanyLabelBean> result) {
        AddMemberFragment.getLabelAdapter(fragment).setNewData(CompanyLabelBean.getList(result));
        // Keeping the original beans on the tag leaves them available alongside the converted
        // display data.
        AddMemberFragment.getLabelRecycler(fragment).setTag(result);
    }
}
