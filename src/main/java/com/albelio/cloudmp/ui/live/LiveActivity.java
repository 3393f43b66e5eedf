/*
 * Hosts the live section. It loads a LiveFragment as the root and requests the province list when
 * data is initialised. It also routes push-notification intents to their target page and finishes
 * itself when a logout event arrives on the event bus.
 */
package com.albelio.cloudmp.ui.live;

import android.content.Intent;
import android.os.Bundle;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.jpush.MyJPushReceiver;
import com.albelio.cloudmp.model.resp.ClueEntity;

import com.albelio.cloudmp.base.BaseActivity;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.contract.DataListener;
import app.live.ProvinceListCallback;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class LiveActivity extends BaseActivity implements DataListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_live;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
    }

    @Override
    public void handleIntentExtras(Intent jpushIntent) {
        Bundle extras = jpushIntent.getExtras();
        // A launch without extras skips routing entirely.
        if (extras != null) {
            String type = extras.getString("param1");
            String detailId = extras.getString("param2");
            String msgId = extras.getString("param3");
            // Note the argument order: msgId is passed before detailId, the reverse of the order
            // they are read in.
            MyJPushReceiver.openTargetPage(this, type, msgId, detailId);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        fetchData();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        //设置横向动画
        return new DefaultHorizontalAnimator();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registration here is paired with unregister in onDestroy; without it the bus would keep
        // delivering to and referencing a destroyed activity.
        EventBus.getDefault().register(this);
        // Loading only when absent keeps a restored LiveFragment instead of adding a duplicate
        // after recreation.
        if (findFragment(LiveFragment.class) == null) {
            loadRootFragment(R.id.fl_content, new LiveFragment());
        }
    }

    public final void fetchData(){
        // The province response is handled by ProvinceListCallback, which is given this activity.
        ApiObserver observer = new ApiObserver<>(mActivity, new ProvinceListCallback(this));
        CloudApi.instance().fetchProvinces(observer);
    }

    /**
     * Any post tagged tag_log_out closes this screen; the ClueEntity payload is not used.
     */
    @Subscriber(tag="tag_log_out")
    private void logout(ClueEntity data) {
        finish();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
