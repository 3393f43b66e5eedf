/*
 * Loading popup with its own layout; newInstance returns one already bound to its display options.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lxj.xpopup.impl.LoadingPopupView;

import com.lxj.xpopup.XPopup;

public class CustomerLoadingPopupView extends LoadingPopupView {
    public CustomerLoadingPopupView(@NonNull Context context) {
        super(context);
    }

    public static CustomerLoadingPopupView newInstance(@NonNull Context context) {
        XPopup.Builder builder = new XPopup.Builder(context);
        builder.dismissOnTouchOutside(false);
        builder.hasShadowBg(false);
        builder.hasStatusBarShadow(false);
        CustomerLoadingPopupView view = new CustomerLoadingPopupView(context);
        // asCustom binds the options to the view, which is returned unshown, so the caller still
        // has to show it; outside taps will not close it.
        builder.asCustom(view);
        return view;
    }

    @Override
    public int getImplLayoutId() {
        return 2131493495;
    }
}
