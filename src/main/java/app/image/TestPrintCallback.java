package app.image;

import e.d.a.b.S;

import net.posprinter.posprinterface.TaskCallback;

public final class TestPrintCallback implements TaskCallback {

    public TestPrintCallback() {
    }

    @Override
    public void OnSucceed() {
        // Gives the same progress and failure messages as ReceiptPrintCallback.
        S.a("正在打印...");
    }

    @Override
    public void OnFailed() {
        S.a("打印失败");
    }
}
