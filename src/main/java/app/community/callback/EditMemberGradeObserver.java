/*
 * Opens a bottom selection popup listing the fetched member grades. The shown popup is stored on
 * the fragment, and the fragment is set as its listener, so the grade the user chooses goes back
 * to the edit form.
 */
package app.community.callback;

import com.albelio.cloudmp.bean.MemberGradeBean;
import com.albelio.cloudmp.ui.community.EditMemberFragment;
import com.albelio.cloudmp.widget.popup.BottomSelectPopupView;
import com.lxj.xpopup.core.BasePopupView;

import com.lxj.xpopup.XPopup;
import app.network.DefaultResultCallback;

import java.util.List;

/**
 * 获取会员等级
 */
public class EditMemberGradeObserver extends DefaultResultCallback<List<MemberGradeBean>> {

    private final EditMemberFragment fragment;

    public EditMemberGradeObserver(EditMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<MemberGradeBean> data) {
        XPopup.Builder builder = new XPopup.Builder(fragment.getBuilderContext());
        // The popup is built on getPopupContext and the builder on getBuilderContext; show() returns
        // the same popup, so the cast holds.
        BasePopupView popupView = new BottomSelectPopupView(fragment.getPopupContext(), MemberGradeBean.getList(data), "");
        // asCustom gives the builder's settings to the popup, so it has to run before show() is
        // called.
        builder.asCustom(popupView);
        fragment.setGradePopup((BottomSelectPopupView) popupView.show());
        // The listener is attached after show(), through the reference stored on the fragment.
        fragment.getGradePopup().setListener(fragment);
    }
}
