package app.order.callback;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.albelio.cloudmp.ui.order.OrderDetailFragment;

import net.posprinter.posprinterface.IMyBinder;

public class OrderServiceConnection implements ServiceConnection {

    public final OrderDetailFragment fragment;

    public OrderServiceConnection(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // The binder is cast to IMyBinder, so this connection must bind only to a service
        // that returns one.
        OrderDetailFragment.setSubscription(fragment, (IMyBinder) iBinder);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {

    }
}
