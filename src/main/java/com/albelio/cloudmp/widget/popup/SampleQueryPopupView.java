/*
 * Shows a centered popup with the sample-query layout. onCreate adds nothing, so the layout
 * appears as inflated, with no listeners or data.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.support.annotation.NonNull;

import com.albelio.cloudmp.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * <pre>
 * 样板查询 popupView
 * </pre>
 */
public class SampleQueryPopupView extends CenterPopupView {


    public SampleQueryPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.view_sample_query;
    }

    @Override
    public void onCreate() {

    }
}
