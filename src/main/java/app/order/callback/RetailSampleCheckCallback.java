/*
 * Asks the user to do a demo-unit stock count when the check result says to show it. When times is
 * below 3, a hint with a postpone button appears; from 3 on, a single-button popup offers only the
 * count action. Either way, the action opens the sample query page through the router activity,
 * and back presses and outside taps cannot close the popup.
 */
package app.order.callback;

import android.view.Gravity;

import com.albelio.cloudmp.model.resp.RetailSampleCheckPopEntity;
import com.albelio.cloudmp.ui.RouterActivity;
import com.albelio.cloudmp.ui.order.RetailOrderListFragment;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.albelio.cloudmp.widget.popup.NoCancelPopupView;
import com.lxj.xpopup.core.BasePopupView;

import app.network.DefaultResultCallback;
import com.lxj.xpopup.XPopup;

public class RetailSampleCheckCallback extends DefaultResultCallback<RetailSampleCheckPopEntity> {

    public final RetailOrderListFragment fragment;

    public RetailSampleCheckCallback(RetailOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(RetailSampleCheckPopEntity result) {
        // Any need-show value other than "1", null included, shows nothing.
        if ("1".equals(result.getNeedShow())) {
            XPopup.Builder builder;
            BasePopupView view;
            // For example, times 2 gives the hint that can be postponed, and times 3 gives the one
            // that cannot.
            if (result.getTimes() < 3) {
                //可以稍后处理
                builder = new XPopup.Builder(RetailOrderListFragment.getHintBuilderContext(fragment));
                builder.dismissOnTouchOutside(false);
                builder.dismissOnBackPressed(false);
                view = new CenterHintPopupView(RetailOrderListFragment.getHintPopupContext(fragment), "你的门店样机未盘点\n请进行样机盘点操作", "立即盘点", () -> {
                    RouterActivity.startFragment(RetailOrderListFragment.getHintRouterContext(fragment), "RetailSampleQueryFragment");
                }, "稍后处理", null);
            } else {
                builder = new XPopup.Builder(RetailOrderListFragment.getNoCancelBuilderContext(fragment));
                builder.dismissOnBackPressed(false);
                builder.dismissOnTouchOutside(false);
                view = new NoCancelPopupView(RetailOrderListFragment.getNoCancelPopupContext(fragment), null, "你的门店样机未盘点\n请进行样机盘点操作", Gravity.CENTER, "立即盘点", () -> {
                    RouterActivity.startFragment(RetailOrderListFragment.getNoCancelRouterContext(fragment), "RetailSampleQueryFragment");
                });
            }
            // The popup built in either branch is attached to its builder before it is shown.
            builder.asCustom(view);
            view.show();
        }
    }
}
