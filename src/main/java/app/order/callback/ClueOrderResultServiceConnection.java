package app.order.callback;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.albelio.cloudmp.ui.order.ClueOrderResultFragment;

import net.posprinter.posprinterface.IMyBinder;

/**
 * Gives the fragment the service binder once the service is bound.
 */
public class ClueOrderResultServiceConnection implements ServiceConnection {
    public final ClueOrderResultFragment fragment;

    public ClueOrderResultServiceConnection(ClueOrderResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The binder must be an IMyBinder or this cast throws. Disconnect does nothing, so
        // the old binder is kept.
        ClueOrderResultFragment.setSubscription(fragment, (IMyBinder) service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
