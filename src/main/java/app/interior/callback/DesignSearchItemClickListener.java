/*
 * Opens the design detail screen for a tapped row in the design search results, passing the row's
 * designer id and decorating company id.
 */
package app.interior.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.bean.InteriorDesignEntity;
import com.albelio.cloudmp.ui.interior.InteriorDesignDetailFragment;
import com.albelio.cloudmp.ui.interior.InteriorSearchDesignFragment;

public class DesignSearchItemClickListener extends OnItemClickListener {
    public final InteriorSearchDesignFragment fragment;

    public DesignSearchItemClickListener(InteriorSearchDesignFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The entity is looked up in the fragment's own adapter, not the adapter argument, so
        // position must index that adapter's data.
        InteriorDesignEntity entity = InteriorSearchDesignFragment.getAdapter(fragment).getItem(position);
        fragment.start(InteriorDesignDetailFragment.newInstance(entity.getDesignerId(), entity.getDecorateCompanyId()));
    }
}
