/*
 * After a draft order is submitted, shows a success toast, sets an OK result with no data for the
 * page that opened the form, and then closes the form.
 */
package app.order.callback;

import android.app.Activity;
import com.albelio.cloudmp.model.resp.DecOrderEntity;
import com.albelio.cloudmp.ui.order.OrderDraftCreateFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

public class OrderDraftSubmitCallback extends DefaultResultCallback<DecOrderEntity> {
    public final OrderDraftCreateFragment fragment;

    public OrderDraftSubmitCallback(OrderDraftCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(DecOrderEntity decOrderEntity) {
        ToastUtils.showShort("操作成功");
        // The result is set before the page closes so the caller receives it.
        fragment.setFragmentResult(Activity.RESULT_OK,null);
        OrderDraftCreateFragment.finishPage(fragment);
    }
}
