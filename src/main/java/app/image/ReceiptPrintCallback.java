package app.image;

import e.d.a.b.S;

import net.posprinter.posprinterface.TaskCallback;

public final class ReceiptPrintCallback implements TaskCallback {

    public ReceiptPrintCallback() {
    }

    @Override
    public void OnSucceed() {
        // Both callbacks only show a message. They do not retry or change any state.
        S.a("正在打印...");
    }

    @Override
    public void OnFailed() {
        S.a("打印失败");
    }
}
