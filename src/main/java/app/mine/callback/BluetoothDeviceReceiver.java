/*
 * Collects Bluetooth devices reported by discovery broadcasts into a list adapter. Only devices
 * whose major class is imaging are kept, and devices already in the list are skipped. Because the
 * adapter is the one passed in, its rows grow as scan results arrive.
 */
package app.mine.callback;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class BluetoothDeviceReceiver extends BroadcastReceiver {

    public BaseQuickAdapter<BluetoothDevice, BaseViewHolder> adapter;

    public BluetoothDeviceReceiver(BaseQuickAdapter<BluetoothDevice, BaseViewHolder> adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The analytics agent is notified of every broadcast before any filtering happens.
        VdsAgent.onBroadcastReceiver(this, context, intent);
        if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // BluetoothDevice equality compares hardware addresses, so a device reported again is
            // not added twice.
            if (!adapter.getData().contains(device)) {
                if (device.getBluetoothClass().getMajorDeviceClass() ==
                        BluetoothClass.Device.Major.IMAGING) {
                    adapter.addData(device);
                }
            }
        }
    }

}
