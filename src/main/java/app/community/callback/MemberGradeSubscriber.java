/*
 * Opens a bottom selection popup listing the member grades returned for the add-member screen, and
 * makes the fragment the popup's listener.
 */
package app.community.callback;

import com.albelio.cloudmp.bean.MemberGradeBean;
import com.albelio.cloudmp.ui.community.AddMemberFragment;
import com.albelio.cloudmp.widget.popup.BottomSelectPopupView;
import com.lxj.xpopup.core.BasePopupView;

import app.network.DefaultResultCallback;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class MemberGradeSubscriber
        extends DefaultResultCallback<List<MemberGradeBean>> {

    public final AddMemberFragment fragment;

    public MemberGradeSubscriber(AddMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<MemberGradeBean> result) {
        XPopup.Builder builder = new XPopup.Builder(AddMemberFragment.getHostContext(fragment));
        // The grades are converted by MemberGradeBean.getList, and the popup receives an empty
        // string as its last argument.
        BasePopupView popup = new BottomSelectPopupView(AddMemberFragment.getBaseContext(fragment),
                MemberGradeBean.getList(result), "");
        builder.asCustom(popup);
        // The popup returned by show is cast back to BottomSelectPopupView and stored on the
        // fragment. This has to happen before setListener, which reads it back through getPopup.
        AddMemberFragment.setPopup(fragment, (BottomSelectPopupView) popup.show());
        AddMemberFragment.getPopup(fragment).setListener(fragment);
    }
}
