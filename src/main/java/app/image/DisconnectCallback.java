package app.image;

import j.b.b.d_2;

public final class DisconnectCallback implements d_2 {

    public DisconnectCallback() {
    }

    @Override
    public void a() {
        // Failure leaves the connected flag unchanged.
        PrinterUtils.connected = false;
    }

    @Override
    public void b() {
    }
}
