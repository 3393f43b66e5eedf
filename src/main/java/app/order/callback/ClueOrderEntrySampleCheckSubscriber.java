/*
 * Reacts to a sample check response by showing a modal reminder on the clue order entry fragment
 * when the server asks for it. The reminder count picks between a hint popup with a postpone
 * button and a popup with only the action button; both open the sample query page through the
 * router.
 */
package app.order.callback;

import android.view.Gravity;

import com.albelio.cloudmp.model.resp.RetailSampleCheckPopEntity;
import com.albelio.cloudmp.ui.RouterActivity;
import com.albelio.cloudmp.ui.order.ClueOrderEntryFragment;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.albelio.cloudmp.widget.popup.NoCancelPopupView;
import com.lxj.xpopup.core.BasePopupView;

import app.network.DefaultResultCallback;
import com.lxj.xpopup.XPopup;

public class ClueOrderEntrySampleCheckSubscriber extends DefaultResultCallback<RetailSampleCheckPopEntity> {
    public final ClueOrderEntryFragment clueOrderEntryFragment;

    public ClueOrderEntrySampleCheckSubscriber(ClueOrderEntryFragment clueOrderEntryFragment) {
        this.clueOrderEntryFragment = clueOrderEntryFragment;
    }

    /**
     * Below three prompts the reminder can be postponed; after that it has no cancel option.
     */
    @Override
    public void onNext(RetailSampleCheckPopEntity o) {
        // Any value other than the string "1", including null, shows nothing.
        if ("1".equals(o.getNeedShow())) {
            XPopup.Builder popupBuilder;
            BasePopupView basePopupView;
            // For example, times 2 gives the hint popup, while times 3 or more gives the one
            // without a cancel button.
            if (o.getTimes() < 3) {
                popupBuilder = new XPopup.Builder(ClueOrderEntryFragment.getHintBuilderContext(clueOrderEntryFragment));
                // Both branches turn off dismissal by back key and by outside touch, so neither
                // closes the popup.
                popupBuilder.dismissOnBackPressed(false);
                popupBuilder.dismissOnTouchOutside(false);
                // The postpone button is given a null action.
                basePopupView = new CenterHintPopupView(ClueOrderEntryFragment.getHintPopupContext(clueOrderEntryFragment),
                        "你的门店样机未盘点\n请进行样机盘点操作", "立即盘点", () -> RouterActivity.startFragment(ClueOrderEntryFragment.getHintRouterContext(clueOrderEntryFragment), "RetailSampleQueryFragment"), "稍后处理", null);
            } else {
                popupBuilder = new XPopup.Builder(ClueOrderEntryFragment.getNoticeBuilderContext(clueOrderEntryFragment));
                popupBuilder.dismissOnTouchOutside(false);
                popupBuilder.dismissOnBackPressed(false);
                basePopupView = new NoCancelPopupView(ClueOrderEntryFragment.getNoticePopupContext(clueOrderEntryFragment), null,
                        "你的门店样机未盘点\n请进行样机盘点操作", Gravity.CENTER,
                        "立即盘点",()->RouterActivity.startFragment(ClueOrderEntryFragment.getNoticeRouterContext(clueOrderEntryFragment),"RetailSampleQueryFragment"));
            }
            popupBuilder.asCustom(basePopupView);
            basePopupView.show();
        }
    }
}
