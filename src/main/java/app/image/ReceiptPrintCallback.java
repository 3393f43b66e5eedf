/*
 * Reports the result of one receipt send task with a toast: a printing notice on success, a
 * failure notice otherwise.
 */
package app.image;

import com.blankj.utilcode.util.ToastUtils;

import net.posprinter.posprinterface.TaskCallback;

public final class ReceiptPrintCallback implements TaskCallback {

    public ReceiptPrintCallback() {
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
