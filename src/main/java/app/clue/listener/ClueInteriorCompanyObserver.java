/*
 * Checks a returned company before a clue is created. An empty id means no match, so the clue is
 * created at once. Otherwise a centered popup shows the match's name and the entered contact, and
 * lets the user either link to that old user or create the clue anyway.
 */
package app.clue.listener;

import android.view.Gravity;

import com.albelio.cloudmp.bean.InteriorCompanyEntity;
import com.albelio.cloudmp.ui.clue.ClueDetailNewFragment;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.lxj.xpopup.core.BasePopupView;

import com.blankj.utilcode.util.StringUtils;
import app.network.DefaultResultCallback;
import com.lxj.xpopup.XPopup;

public class ClueInteriorCompanyObserver extends DefaultResultCallback<InteriorCompanyEntity> {

    public final ClueDetailNewFragment fragment;

    public ClueInteriorCompanyObserver(ClueDetailNewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(InteriorCompanyEntity company) {
        if(StringUtils.isEmpty(company.getId())){
            ClueDetailNewFragment.createClue(fragment);
            // Returns early so the popup is never built when there is no match.
            return;
        }
        XPopup.Builder builder = new XPopup.Builder(ClueDetailNewFragment.getBuilderContext(fragment));
        BasePopupView popupView = new CenterHintPopupView(ClueDetailNewFragment.getPopupContext(fragment), "带单老用户已存在",
                "名称：" + company.getName() + "\n手机/微信号：" + ClueDetailNewFragment.getContactText(fragment),
                Gravity.START, "关联当前老用户", () -> ClueDetailNewFragment.linkOldUser(fragment, company.getId(), company.getName()),
                "重复创建", () -> ClueDetailNewFragment.createClue(fragment));
        // The popup is attached to the builder before show is called on it.
        builder.asCustom(popupView);
        popupView.show();
    }

}
