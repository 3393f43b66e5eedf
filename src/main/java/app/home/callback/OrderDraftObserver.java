/*
 * Reacts to a request returning a list of order drafts by opening one of two fragments through
 * RouterActivity, using the context taken from the held ToolsHomeAdapter.
 */
package app.home.callback;

import android.content.Context;

import com.albelio.cloudmp.bean.OrderDraftBean;
import com.albelio.cloudmp.ui.RouterActivity;
import com.albelio.cloudmp.ui.home.adapter.ToolsHomeAdapter;

import app.network.DefaultResultCallback;
import app.network.ErrorHandler;

import java.util.List;

public class OrderDraftObserver extends DefaultResultCallback<List<OrderDraftBean>> {

    public final ToolsHomeAdapter adapter;

    public OrderDraftObserver(ToolsHomeAdapter context) {
        this.adapter = context;
    }

    @Override
    public void onNext(List<OrderDraftBean> value) {
        // The received list is never inspected, so any successful result, even an empty list,
        // opens the same fragment.
        RouterActivity.startFragment(ToolsHomeAdapter.adapterContext(adapter), "OrderDraftFragment");
    }

    @Override
    public void onError(Context context, Throwable e) {
        // After ErrorHandler has the error, navigation still happens, but to a different fragment
        // name than on success.
        new ErrorHandler().handleError(context, e, false);
        RouterActivity.startFragment(ToolsHomeAdapter.adapterContext(adapter), "OrderDraftCreateFragment");
    }
}
