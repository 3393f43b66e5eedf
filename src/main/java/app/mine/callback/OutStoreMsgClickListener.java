/*
 * Handles taps on the out-store message list. A row tap opens the message popup for that row's id,
 * and a tap on a row's action button opens the popup for the whole entity.
 */
package app.mine.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.ui.mine.OutStoreMsgFragment;

public class OutStoreMsgClickListener extends OnItemChildClickListener {
    public final OutStoreMsgFragment fragment;

    public OutStoreMsgClickListener(OutStoreMsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OutStoreMsgFragment.showMessagePopup(fragment, OutStoreMsgFragment.getAdapter(fragment).getItem(position).getId());
    }

    @Override
    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the action button id is handled; taps on any other child view do nothing.
        switch (view.getId()) {
            case R.id.msg_action_button:
                OutStoreMsgFragment.showEntityPopup(fragment, OutStoreMsgFragment.getAdapter(fragment).getItem(position));
                break;
        }
    }
}
