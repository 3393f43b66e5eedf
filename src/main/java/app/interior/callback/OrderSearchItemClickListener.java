/*
 * Completes an order search pick: the tapped order gets the fragment's decorate type, is posted
 * under tag_order_select_child, is returned as JSON in a result bundle with RESULT_OK, and the
 * search fragment closes.
 */
package app.interior.callback;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.model.resp.InteriorOrderSelectEntity;
import com.albelio.cloudmp.ui.interior.InteriorOrderSearchFragment;

import com.blankj.utilcode.util.GsonUtils;

import org.simple.eventbus.EventBus;

public class OrderSearchItemClickListener extends OnItemClickListener {

    private final InteriorOrderSearchFragment fragment;

    public OrderSearchItemClickListener(InteriorOrderSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        InteriorOrderSelectEntity entity = InteriorOrderSearchFragment.getAdapter(fragment).getItem(position);
        entity.setType(InteriorOrderSearchFragment.getDecorateType(fragment));
        EventBus.getDefault().post(entity, "tag_order_select_child");

        Bundle bundle = new Bundle();
        // The entity goes into the bundle as a Gson JSON string under param1, so the receiver must
        // parse it back into an InteriorOrderSelectEntity.
        bundle.putString("param1", GsonUtils.toJson(entity));
        // The result is set before close so it is in place when the fragment is popped.
        fragment.setFragmentResult(Activity.RESULT_OK, bundle);
        fragment.close();
    }
}
