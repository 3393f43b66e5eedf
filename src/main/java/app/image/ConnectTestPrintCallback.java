/*
 * Handles a connect the same way as ConnectPrintCallback, but success prints a test page instead
 * of a receipt; PrinterUtils.connectDevice creates it.
 */
package app.image;

import com.blankj.utilcode.util.ToastUtils;

import app.model.SpHelper;

import net.posprinter.posprinterface.IMyBinder;
import net.posprinter.posprinterface.TaskCallback;

public final class ConnectTestPrintCallback implements TaskCallback {

    public final String deviceId;

    public final String deviceName;

    public final IMyBinder printer;

    public ConnectTestPrintCallback(String deviceId, String deviceName, IMyBinder printer) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.printer = printer;
    }

    @Override
    public void OnSucceed() {
        PrinterUtils.connected = true;
        ToastUtils.showShort("连接成功");

        // connectDevice passes the name first and the MAC address second, so the name is saved as
        // print name.
        SpHelper.setPrintName(deviceId);
        SpHelper.setPrintMacAddress(deviceName);

        PrinterUtils.printTestPage(printer);
    }

    @Override
    public void OnFailed() {
        PrinterUtils.connected = false;
        ToastUtils.showShort("连接失败");
    }
}
