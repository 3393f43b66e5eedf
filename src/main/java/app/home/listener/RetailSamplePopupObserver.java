/*
 * Asks the user to carry out a retail sample check when the server's needShow flag is "1". Fewer
 * than three recorded times gives a hint popup with two buttons: the first opens the retail sample
 * query screen and the second has no callback. Three or more times gives a popup whose single
 * button opens that same screen. Both popups ignore back presses and touches outside.
 */
package app.home.listener;

import android.view.Gravity;

import com.albelio.cloudmp.model.resp.RetailSampleCheckPopEntity;
import com.albelio.cloudmp.ui.RouterActivity;
import com.albelio.cloudmp.ui.home.HomeFragment;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.albelio.cloudmp.widget.popup.NoCancelPopupView;
import com.lxj.xpopup.core.BasePopupView;

import app.network.DefaultResultCallback;
import com.lxj.xpopup.XPopup;

public class RetailSamplePopupObserver extends DefaultResultCallback<RetailSampleCheckPopEntity> {

    public final HomeFragment fragment;

    public RetailSamplePopupObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(RetailSampleCheckPopEntity entity) {
        // Any other needShow value, including null, shows nothing.
        if ("1".equals(entity.getNeedShow())) {
            XPopup.Builder builder;
            BasePopupView popupView;
            // Times is compared as a count: 0, 1 or 2 gets the two-button hint popup, and 3 or
            // more gets the single-button popup.
            if (entity.getTimes() < 3) {
                builder = new XPopup.Builder(HomeFragment.getHintBuilderContext(fragment));
                builder.dismissOnTouchOutside(false);
                builder.dismissOnBackPressed(false);
                popupView = new CenterHintPopupView(HomeFragment.getHintPopupContext(fragment), "\u4f60\u7684\u95e8\u5e97\u6837\u673a\u672a\u76d8\u70b9\n\u8bf7\u8fdb\u884c\u6837\u673a\u76d8\u70b9\u64cd\u4f5c", "\u7acb\u5373\u76d8\u70b9", () -> RouterActivity.startFragment(HomeFragment.getHintRouteActivity(fragment), "RetailSampleQueryFragment"), "\u7a0d\u540e\u5904\u7406", null);
            } else {
                builder = new XPopup.Builder(HomeFragment.getNoCancelBuilderContext(fragment));
                builder.dismissOnBackPressed(false);
                builder.dismissOnTouchOutside(false);
                popupView = new NoCancelPopupView(HomeFragment.getNoCancelPopupContext(fragment), "", "\u4f60\u7684\u95e8\u5e97\u6837\u673a\u672a\u76d8\u70b9\n\u8bf7\u8fdb\u884c\u6837\u673a\u76d8\u70b9\u64cd\u4f5c", Gravity.CENTER, "\u7acb\u5373\u76d8\u70b9", () -> RouterActivity.startFragment(HomeFragment.getNoCancelRouteActivity(fragment), "RetailSampleQueryFragment"));
            }
            builder.asCustom(popupView);
            popupView.show();
        }
    }
}
