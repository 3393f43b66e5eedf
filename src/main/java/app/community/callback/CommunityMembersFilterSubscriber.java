/*
 * Builds and opens the member filter popup once company labels arrive. The labels are converted
 * into field entries, and a builder is configured to place the popup on the right. A new
 * MemberFilterPopupView is stored on the members fragment, given that fragment as its listener,
 * and toggled open.
 */
package app.community.callback;

import com.albelio.cloudmp.bean.CompanyLabelBean;
import com.albelio.cloudmp.model.FieldResp;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.ui.community.CommunityMembersFragment;
import com.albelio.cloudmp.widget.popup.MemberFilterPopupView;
import com.lxj.xpopup.enums.PopupPosition;

import app.network.DefaultResultCallback;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class CommunityMembersFilterSubscriber extends DefaultResultCallback<List<CompanyLabelBean>> {

    public final CommunityMembersFragment communityMembersFragment;

    public CommunityMembersFilterSubscriber(CommunityMembersFragment communityMembersFragment) {
        this.communityMembersFragment = communityMembersFragment;
    }

    @Override
    public void onNext(List<CompanyLabelBean> companyLabelBeans) {
        // CompanyLabelBean.getList converts the labels into the field-entry form that the popup
        // constructor takes.
        List<FieldResp<FieldNameEntity>> labelList = CompanyLabelBean.getList(companyLabelBeans);
        XPopup.Builder builder = new XPopup.Builder(CommunityMembersFragment.getFragmentContext(communityMembersFragment));
        builder.popupPosition(PopupPosition.Right);//右边
        // This flag is passed to the popup builder before the view is attached. The builder
        // settings must come before builder.asCustom(filterPopup).
        builder.dismissOnTouchOutside(false);
        MemberFilterPopupView filterPopup = new MemberFilterPopupView(CommunityMembersFragment.getLinkedContext(communityMembersFragment), labelList);
        builder.asCustom(filterPopup);
        // The popup is stored on the fragment before setListener and toggle, which both read it
        // back through the fragment. Each response therefore replaces any popup stored earlier.
        CommunityMembersFragment.setFilterPopup(communityMembersFragment, filterPopup);
        CommunityMembersFragment.getFilterPopup(communityMembersFragment).setListener(communityMembersFragment);
        CommunityMembersFragment.getFilterPopup(communityMembersFragment).toggle();
    }
}
