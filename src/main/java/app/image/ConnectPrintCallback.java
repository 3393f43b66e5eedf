/*
 * Handles the result of a Bluetooth connect started by PrinterUtils.connectAndPrintReceipt. On
 * success it sets the shared connected flag, shows a toast, saves the printer's name and address
 * through SpHelper, and then prints the order it holds. On failure it clears the flag and shows a
 * toast.
 */
package app.image;

import com.albelio.cloudmp.model.resp.DecOrderDetailEntity;

import com.blankj.utilcode.util.ToastUtils;

import app.model.SpHelper;

import net.posprinter.posprinterface.IMyBinder;
import net.posprinter.posprinterface.TaskCallback;

public final class ConnectPrintCallback implements TaskCallback {

    public final String deviceId;

    public final String deviceName;

    public final DecOrderDetailEntity order;

    public final IMyBinder printer;

    public ConnectPrintCallback(String deviceId, String deviceName, DecOrderDetailEntity order, IMyBinder printer) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.order = order;
        this.printer = printer;
    }

    @Override
    public void OnSucceed() {
        PrinterUtils.connected = true;
        ToastUtils.showShort("连接成功");

        // PrinterUtils passes the device name as deviceId and the MAC address as deviceName, so
        // the name is saved as print name and the address as MAC.
        SpHelper.setPrintName(deviceId);
        SpHelper.setPrintMacAddress(deviceName);

        // A null order only connects and saves the printer.
        if (order != null) {
            PrinterUtils.printReceipt(printer, order);
        }
    }

    @Override
    public void OnFailed() {
        PrinterUtils.connected = false;
        ToastUtils.showShort("连接失败");
    }
}
