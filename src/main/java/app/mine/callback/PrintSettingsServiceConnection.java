package app.mine.callback;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.albelio.cloudmp.ui.mine.PrintSettingsFragment;

import net.posprinter.posprinterface.IMyBinder;

/**
 * Hands the bound print service binder to the fragment; the cast assumes the service returns a
 * IMyBinder.
 */
public class PrintSettingsServiceConnection implements ServiceConnection {
    public final PrintSettingsFragment fragment;

    public PrintSettingsServiceConnection(PrintSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        PrintSettingsFragment.setPrinterBinder(fragment, (IMyBinder) service);
    }

    /**
     * Nothing is cleared on disconnect, so the fragment keeps the last binder.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {

    }
}
