package app.image;

import e.d.a.b.S;

import j.b.b.d_2;

public final class TestPrintCallback implements d_2 {

    public TestPrintCallback() {
    }

    @Override
    public void a() {
        // Gives the same progress and failure messages as ReceiptPrintCallback.
        S.a("正在打印...");
    }

    @Override
    public void b() {
        S.a("打印失败");
    }
}
