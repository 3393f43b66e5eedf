/*
 * Binds the draft order form to a printer service. When the service connects, its binder is cast
 * to the printer library's IMyBinder and handed to the fragment.
 */
package app.order.callback;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.albelio.cloudmp.ui.order.OrderDraftCreateFragment;

import net.posprinter.posprinterface.IMyBinder;

public class OrderDraftServiceConnection implements ServiceConnection {
    public final OrderDraftCreateFragment fragment;

    public OrderDraftServiceConnection(OrderDraftCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // The cast requires the bound service to return that binder type; any other binder throws
        // ClassCastException.
        OrderDraftCreateFragment.setServiceBinder(fragment, (IMyBinder) iBinder);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {

    }
}
