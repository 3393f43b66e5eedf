/*
 * Keeps a single selected row in the service list. Each tap clears the previous selection, if
 * there is one, marks the tapped item and records its position on the fragment.
 */
package app.community.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.ui.community.SelectServiceFragment;

/**
 * 点击item，选择服务
 */
public class SelectServiceItemClickListener extends OnItemClickListener {

    private final SelectServiceFragment fragment;

    public SelectServiceItemClickListener(SelectServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A negative position means nothing is selected, as after a refresh sets -1. Tapping the
        // row that is already selected clears it and then sets it again, so it stays selected.
        if (fragment.getSelectedPosition() >= 0) {
            //取消前一次选择
            fragment.getAdapter().getItem(fragment.getSelectedPosition()).setSelect(false);
            // Only the affected rows are redrawn, not the whole list.
            fragment.getAdapter().notifyItemChanged(fragment.getSelectedPosition());
        }
        //显示当前选择
        fragment.getAdapter().getItem(position).setSelect(true);
        fragment.getAdapter().notifyItemChanged(position);
        fragment.setSelectedPosition(position);
    }
}
