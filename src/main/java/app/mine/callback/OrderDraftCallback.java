/*
 * Chooses which order-draft screen to open from the draft list request: a failed request opens the
 * create screen, and a successful one opens the draft list.
 */
package app.mine.callback;

import android.content.Context;

import com.albelio.cloudmp.bean.OrderDraftBean;
import com.albelio.cloudmp.ui.mine.ToolsFragment;
import com.albelio.cloudmp.ui.order.OrderDraftCreateFragment;
import com.albelio.cloudmp.ui.order.OrderDraftFragment;

import app.network.DefaultResultCallback;
import app.network.ErrorHandler;

import java.util.List;

public class OrderDraftCallback extends DefaultResultCallback<List<OrderDraftBean>> {

    private final ToolsFragment fragment;

    public OrderDraftCallback(ToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Context context, Throwable throwable) {
        ErrorHandler errorHandler = new ErrorHandler();
        errorHandler.handleError(context, throwable, false);
        // Error handling runs first with its flag set to false, and navigation still proceeds
        // afterwards, so any failure falls through to creating a new draft.
        fragment.start(new OrderDraftCreateFragment());
    }

    @Override
    public void onNext(List<OrderDraftBean> entity) {
        // The returned list is not inspected; even an empty result opens the draft list screen.
        fragment.start(new OrderDraftFragment());
    }
}
