/*
 * Handles taps on child views inside a customer training list row. Only the view with id start
 * reacts: it opens a start screen for the tapped row's training item on the host fragment.
 */
package app.mine.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.albelio.cloudmp.bean.TrainListBean;
import com.albelio.cloudmp.ui.mine.CopTrainCustomerHomeFragment;
import com.albelio.cloudmp.ui.mine.CopTrainCustomerStartFragment;
import com.yalantis.ucrop.R;

public class CustomerTrainClickListener extends OnItemChildClickListener {
    public final CopTrainCustomerHomeFragment fragment;

    public CustomerTrainClickListener(CopTrainCustomerHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.start:
                // Reads the row from the fragment's own adapter, not the adapter argument. If
                // there is no item at that position, nothing is started.
                TrainListBean listBean = CopTrainCustomerHomeFragment.getAdapter(fragment).getItem(position);
                if (listBean != null)
                    fragment.start(CopTrainCustomerStartFragment.newInstance(listBean.getId()));
                break;
            default:
                break;
        }
    }
}
