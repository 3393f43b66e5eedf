/*
 * Lets the user pick a kitchen check type. The tv_huixin option opens
 * AddOrEditKitchenCheckFragment and the tv_cuiliu option opens AddOrEditHoodCleanFragment. Each
 * tap builds a new instance with no arguments and pushes it with start. Nothing is loaded here, so
 * initData is empty.
 */
package com.albelio.cloudmp.ui.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.ui.clue.AddOrEditHoodCleanFragment;
import com.albelio.cloudmp.ui.clue.AddOrEditKitchenCheckFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 选择厨房检测类型
 */
public class SelectKitchenCheckTypeFragment extends BaseBarFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_kitchen_check_type;
    }

    @Override
    public void initData(Bundle data) {

    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View view) {
        setTitle("厨房检测");

        // Each listener passes the view to VdsAgent before starting the next screen.
        view.findViewById(R.id.tv_huixin).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            start(new AddOrEditKitchenCheckFragment());
        });

        view.findViewById(R.id.tv_cuiliu).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            start(new AddOrEditHoodCleanFragment());
        });
    }
}
