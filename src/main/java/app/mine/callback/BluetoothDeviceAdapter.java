/*
 * Lists Bluetooth devices for the printer-link screen, one row per device in the given layout.
 */
package app.mine.callback;

import android.bluetooth.BluetoothDevice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.ui.mine.PrintLinkFragment;

import java.util.List;

public class BluetoothDeviceAdapter extends BaseQuickAdapter<BluetoothDevice, BaseViewHolder> {

    public final PrintLinkFragment fragment;

    public BluetoothDeviceAdapter(PrintLinkFragment fragment, int layoutResId, List<BluetoothDevice> data) {
        super(layoutResId, data);
        this.fragment = fragment;
    }

    @Override
    public void convert(BaseViewHolder helper, BluetoothDevice item) {
        // Each row shows the name and the address on two lines. A device whose name is null gets a
        // fixed placeholder label on the first line instead.
        String deviceInfo = (item.getName() == null ? "未知设备" : item.getName()) + "\n" + item.getAddress();
        helper.setText(R.id.tv_info, deviceInfo);
    }

}
