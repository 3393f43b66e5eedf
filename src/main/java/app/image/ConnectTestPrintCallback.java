package app.image;

import e.d.a.b.S;

import app.model.SpHelper;

import j.b.b.b_2;
import j.b.b.d_2;

public final class ConnectTestPrintCallback implements d_2 {

    public final String deviceId;

    public final String deviceName;

    public final b_2 printer;

    public ConnectTestPrintCallback(String deviceId, String deviceName, b_2 printer) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.printer = printer;
    }

    @Override
    public void a() {
        // Sets the shared flag before printing the test page.
        PrinterUtils.connected = true;
        S.a("连接成功");

        // Same argument order as ConnectPrintCallback: deviceId holds the name and deviceName
        // holds the MAC.
        SpHelper.setPrintName(deviceId);
        SpHelper.setPrintMacAddress(deviceName);

        // Runs after every successful connection made through this callback.
        PrinterUtils.printTestPage(printer);
    }

    @Override
    public void b() {
        PrinterUtils.connected = false;
        S.a("连接失败");
    }
}
