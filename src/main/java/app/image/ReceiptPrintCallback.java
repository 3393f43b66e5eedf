package app.image;

import e.d.a.b.S;

import j.b.b.d_2;

public final class ReceiptPrintCallback implements d_2 {

    public ReceiptPrintCallback() {
    }

    @Override
    public void a() {
        // Both callbacks only show a message. They do not retry or change any state.
        S.a("正在打印...");
    }

    @Override
    public void b() {
        S.a("打印失败");
    }
}
