/*
 * Clears PrinterUtils.connected once a disconnect succeeds; a failed disconnect leaves the flag
 * unchanged.
 */
package app.image;

import net.posprinter.posprinterface.TaskCallback;

public final class DisconnectCallback implements TaskCallback {

    public DisconnectCallback() {
    }

    @Override
    public void OnSucceed() {
        PrinterUtils.connected = false;
    }

    @Override
    public void OnFailed() {
    }
}
