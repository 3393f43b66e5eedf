/*
 * Handler that passes each message's two integer arguments and payload object to the home
 * fragment's event dispatcher, on the looper of the thread that created it.
 */
package app.home.listener;

import android.os.Handler;
import android.os.Message;

import com.albelio.cloudmp.ui.home.HomeFragment;

public class HomeHandler extends Handler {

    public final HomeFragment fragment;

    public HomeHandler(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        HomeFragment.dispatchEvent(fragment, msg.arg1, msg.arg2, msg.obj);
    }
}
