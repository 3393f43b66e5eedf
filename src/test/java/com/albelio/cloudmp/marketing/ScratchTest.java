package com.albelio.cloudmp.marketing;

import com.albelio.cloudmp.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    @Test
    public void scratch() throws Exception {
        Device device = MarketingSupport.signIn();
        device.tap("我的");
        device.tap("门店排行榜（历史）");
        device.settle(2000);
        android.support.v4.app.FragmentActivity a = (android.support.v4.app.FragmentActivity) device.activity();
        System.out.println("TOAST " + MarketingSupport.lastToast());
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            System.out.println("FRAG " + f + " visible=" + ((me.yokeyword.fragmentation.SupportFragment) f).isSupportVisible() + " hidden=" + f.isHidden() + " uvh=" + f.getUserVisibleHint() + " resumed=" + f.isResumed());
        }
    }
}
