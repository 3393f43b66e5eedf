/*
 * Turns one order-detail response into the two entries the detail adapter shows, and replaces the
 * adapter's data with them.
 */
package app.community.callback;

import com.albelio.cloudmp.model.resp.IntegralOrderDetailEntity;
import com.albelio.cloudmp.model.resp.IntegralOrderDetailParent;
import com.albelio.cloudmp.ui.community.IntegralOrderDetailFragment;

import app.network.DefaultResultCallback;

import java.util.ArrayList;
import java.util.List;

public class IntegralOrderDetailSubscriber
        extends DefaultResultCallback<IntegralOrderDetailEntity> {

    public final IntegralOrderDetailFragment fragment;

    public IntegralOrderDetailSubscriber(IntegralOrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(IntegralOrderDetailEntity result) {
        List<IntegralOrderDetailParent> data = new ArrayList<>();
        // Both entries wrap the same response and differ only in their first argument, 0 then 1.
        // The list therefore always holds exactly two items in that order, whatever the order
        // contains.
        data.add(new IntegralOrderDetailParent(0, result));
        data.add(new IntegralOrderDetailParent(1, result));
        IntegralOrderDetailFragment.getAdapter(fragment).setNewData(data);
    }
}
