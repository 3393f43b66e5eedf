/*
 * Handles row taps in the member list. In select mode this listener keeps one selection at a time
 * and records its position in the fragment; otherwise it opens that member's detail page.
 */
package app.community.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.ui.community.MemberDetailFragment;
import com.albelio.cloudmp.ui.community.SelectMemberFragment;

public class MemberItemClickListener extends OnItemClickListener {
    public final SelectMemberFragment fragment;

    public MemberItemClickListener(SelectMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (fragment.isSelectMode()) {
//            when mode is select
//              1.1 click same item, dismiss the selected
            if (fragment.getSelectedPosition() == position) {
                fragment.getAdapter().getItem(fragment.getSelectedPosition())
                        .setSelect(!fragment.getAdapter().getItem(fragment.getSelectedPosition()).isSelect());
                fragment.getAdapter().notifyItemChanged(fragment.getSelectedPosition());
                fragment.setSelectedPosition(-1);
            } else {
//              1.2 click other item, dismiss the previous selected,only one item can be selected
                if (fragment.getSelectedPosition() >= 0) {
                    fragment.getAdapter().getItem(fragment.getSelectedPosition()).setSelect(false);
                    fragment.getAdapter().notifyItemChanged(fragment.getSelectedPosition());
                }

                fragment.getAdapter().getItem(position).setSelect(true);
                fragment.getAdapter().notifyItemChanged(position);
                fragment.setSelectedPosition(position);
            }
        } else {
//            others mode jump to member detail
            fragment.start(MemberDetailFragment.newInstance(fragment.getAdapter().getItem(position).getId() + ""));
        }
    }
}
