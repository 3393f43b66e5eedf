/*
 * Toasts the result of one test-page send task, using the same messages as ReceiptPrintCallback.
 */
package app.image;

import com.blankj.utilcode.util.ToastUtils;

import net.posprinter.posprinterface.TaskCallback;

public final class TestPrintCallback implements TaskCallback {

    public TestPrintCallback() {
    }

    @Override
    public void OnSucceed() {
        ToastUtils.showShort("正在打印...");
    }

    @Override
    public void OnFailed() {
        ToastUtils.showShort("打印失败");
    }
}
