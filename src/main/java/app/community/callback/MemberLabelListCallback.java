/*
 * Fills the label fragment's list from loaded company labels. The adapter receives the list as
 * converted by CompanyLabelBean.getList, while the unconverted list is stored as the
 * RecyclerView's tag.
 */
package app.community.callback;

import com.albelio.cloudmp.bean.CompanyLabelBean;
import com.albelio.cloudmp.ui.community.MemberLabelFragment;

import app.network.DefaultResultCallback;

import java.util.List;

public class MemberLabelListCallback extends DefaultResultCallback<List<CompanyLabelBean>> {
    public final MemberLabelFragment labelFragment;

    public MemberLabelListCallback(MemberLabelFragment fragment) {
        labelFragment = fragment;
    }

    @Override
    public void onNext(List<CompanyLabelBean> companyLabelBeans) {
        MemberLabelFragment.getAdapter(labelFragment).setNewData(CompanyLabelBean.getList(companyLabelBeans));
        MemberLabelFragment.getRecyclerView(labelFragment).setTag(companyLabelBeans);
    }

}
