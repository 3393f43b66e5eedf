/*
 * Reacts to child-view clicks in the dry item list, and only to the send button: it records a
 * tracking event, marks the tapped message as sent, forwards it through the outer dry adapter and
 * posts it on the event bus under the share tag.
 */
package app.community.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.MsgList;
import com.albelio.cloudmp.ui.community.adapter.CommunityCustomerDryAdapter;
import com.albelio.cloudmp.ui.community.adapter.CommunityCustomerDryItemAdapter;
import com.growingio.android.sdk.collection.AbstractGrowingIO;

import org.simple.eventbus.EventBus;

public class DryItemChildClickListener extends OnItemChildClickListener {

    public final CommunityCustomerDryAdapter dryAdapter;
    public final CommunityCustomerDryItemAdapter dryItemAdapter;

    public DryItemChildClickListener(CommunityCustomerDryAdapter adapter, CommunityCustomerDryItemAdapter itemAdapter) {
        this.dryAdapter = adapter;
        this.dryItemAdapter = itemAdapter;
    }

    @Override
    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.send_button) {
            AbstractGrowingIO.getInstance().track("send_method_dry_Android");
            MsgList item = dryItemAdapter.getItem(position);
            // The row is redrawn only when its sent flag was not already "1", so repeated taps
            // skip the refresh but still forward and post the message each time.
            if (!"1".equals(item.getIsSend())) {
                item.setIsSend("1");
                dryItemAdapter.notifyItemChanged(position);
            }
            CommunityCustomerDryAdapter.forwardMsgOperation(dryAdapter, item);
            EventBus.getDefault().post(item, "tag_send_share");
        }
    }
}
