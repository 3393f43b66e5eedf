/*
 * Broadcast receiver that handles only the Bluetooth device-found action. For that action it
 * appends the device's name and address, separated by a newline, to the found-device list reached
 * through the binder.
 */
package printer.action;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.growingio.android.sdk.autoburry.VdsAgent;

import net.posprinter.service.PosprinterService;

public class DeviceFoundReceiver extends BroadcastReceiver {

    public final PosprinterService.MyBinder service;

    public DeviceFoundReceiver(PosprinterService.MyBinder service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Reports the broadcast to VdsAgent before handling it.
        VdsAgent.onBroadcastReceiver(this, context, intent);
        String action = intent.getAction();
        if (action.equals(BluetoothDevice.ACTION_FOUND)) {//如果搜索到了设备
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // A device whose name is unavailable yields the text "null", then the newline and the
            // address.
            PosprinterService.MyBinder.getFoundDevices(service).add(device.getName() + '\n' + device.getAddress());
        }
    }
}
