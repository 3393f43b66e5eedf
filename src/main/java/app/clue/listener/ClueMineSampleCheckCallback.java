/*
 * Reminds the user that the store's sample units have not been counted whenever the server sets
 * needShow to "1". The reminder has an "inventory now" button that opens the sample query screen.
 * How firm it is depends on the count of times it has appeared: below three a "later" button is
 * also offered, and from three on only the inventory button remains.
 */
package app.clue.listener;

import android.view.Gravity;

import com.albelio.cloudmp.model.resp.RetailSampleCheckPopEntity;
import com.albelio.cloudmp.ui.RouterActivity;
import com.albelio.cloudmp.ui.clue.ClueMineFragment;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.albelio.cloudmp.widget.popup.NoCancelPopupView;
import com.lxj.xpopup.core.BasePopupView;

import app.network.DefaultResultCallback;
import com.lxj.xpopup.XPopup;

public class ClueMineSampleCheckCallback extends DefaultResultCallback<RetailSampleCheckPopEntity> {
    public final ClueMineFragment fragment;

    public ClueMineSampleCheckCallback(ClueMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(RetailSampleCheckPopEntity res) {
        if ("1".equals(res.getNeedShow())) {
            BasePopupView popupView;
            XPopup.Builder popupBuilder;
            // Times 2 gives the two-button hint, while times 3 gives the popup with no way to
            // cancel.
            if (res.getTimes() < 3) {
                popupBuilder = new XPopup.Builder(ClueMineFragment.getHintBuilderContext(fragment));
                // Both variants ignore back press and outside taps, so a button has to be pressed.
                popupBuilder.dismissOnTouchOutside(Boolean.valueOf(false));
                popupBuilder.dismissOnBackPressed(Boolean.valueOf(false));

                // The "稍后处理" (later) button is given a null action.
                popupView = new CenterHintPopupView(ClueMineFragment.getHintPopupContext(fragment),
                        "你的门店样机未盘点\n请进行样机盘点操作", "立即盘点",
                        () -> RouterActivity.startFragment(ClueMineFragment.getHintRouteContext(fragment), "RetailSampleQueryFragment"),
                        "稍后处理", null);
            } else {
                popupBuilder = new XPopup.Builder(ClueMineFragment.getNoticeBuilderContext(fragment));
                popupBuilder.dismissOnBackPressed(Boolean.valueOf(false));
                popupBuilder.dismissOnTouchOutside(Boolean.valueOf(false));

                // A null title is passed, so only the message and the single button are given.
                popupView = new NoCancelPopupView(ClueMineFragment.getNoticePopupContext(fragment), null, "你的门店样机未盘点\n请进行样机盘点操作",
                        Gravity.CENTER, "立即盘点",
                        () -> RouterActivity.startFragment(ClueMineFragment.getNoticeRouteContext(fragment), "RetailSampleQueryFragment"));
            }
            popupBuilder.asCustom((BasePopupView) popupView).show();
        }
    }
}
