/*
 * Confirms a successful retail order operation with a toast and refreshes the list after 500 ms;
 * the integer result is not read.
 */
package app.order.callback;

import android.os.Handler;

import com.albelio.cloudmp.ui.order.RetailOrderListFragment;

import app.network.DefaultResultCallback;
import com.blankj.utilcode.util.ToastUtils;

public class RetailOperationSuccessCallback extends DefaultResultCallback<Integer> {
    public final RetailOrderListFragment fragment;

    public RetailOperationSuccessCallback(RetailOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Integer result) {
        ToastUtils.showShort("操作成功");
        // The Handler posts to the current thread's looper.
        new Handler().postDelayed(fragment::refresh, 500);
    }
}
