/*
 * Hosts MainFragment as its single root fragment and fetches the province list when data is
 * initialised. Push extras are handed to MyJPushReceiver to open a target page. New intents switch
 * MainFragment to the home tab or to the clue tab with an activity filter. It is registered on
 * EventBus from initFragment until onDestroy, and a "tag_log_out" event finishes it.
 */
package com.albelio.cloudmp.ui;

import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.StringUtils;
import com.albelio.cloudmp.R;
import app.contract.DataListener;
import com.albelio.cloudmp.base.BaseActivity;
import com.albelio.cloudmp.jpush.MyJPushReceiver;
import app.ui.listener.ProvinceObserver;
import com.albelio.cloudmp.model.resp.ClueEntity;
import app.network.CloudApi;
import app.network.LoadingObserver;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MainActivity extends BaseActivity implements DataListener {

    @Subscriber(tag = "tag_log_out")
    private void logout(ClueEntity clueEntity) {
        MainActivity.this.finish();
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    /**
     * 加载初始界面
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * 加载第一个Fragment
     */
    @Override
    public void initFragment(Bundle savedInstanceState) {
        // Registration happens here, and the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        MainFragment mainFragment = findFragment(MainFragment.class);
        // After recreation the fragment manager restores MainFragment, so a new one is loaded only
        // when none is found. This avoids stacking a duplicate.
        if (mainFragment == null) {
            loadRootFragment(R.id.fl_main_container, new MainFragment());
        }
    }

    @Override
    public void handleIntentExtras(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            String param1 = extras.getString("param1");
            String param2 = extras.getString("param2");
            String param3 = extras.getString("param3");
            // The arguments are passed in the order param1, param3, param2.
            MyJPushReceiver.openTargetPage(this, param1, param3, param2);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadData();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    public final void loadData() {
        // Results are delivered to ProvinceObserver, which gets this activity as its listener.
        LoadingObserver loadingObserver = new LoadingObserver<>(mActivity, new ProvinceObserver(this), false);
        CloudApi.instance().fetchProvinces(loadingObserver);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    @Instrumented
    public void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        String type = intent.getStringExtra("param1");

        MainFragment mainFragment = findFragment(MainFragment.class);
        // Without a MainFragment there is no tab to switch, so the intent is ignored.
        if (mainFragment == null) {
            return;
        }
        // StringUtils.isEmpty also covers a null type, so missing extras reach neither branch.
        if (!StringUtils.isEmpty(type) && type.equals("backToHome")) {
            mainFragment.showHomeTab();
        }else if(!StringUtils.isEmpty(type) && type.equals("clueFilterByActivity")) {
            // A missing "param2" gives -1, and selectClueTab then only switches the tab.
            int id = intent.getIntExtra("param2", -1);
            mainFragment.selectClueTab(id);
        }
    }

}
