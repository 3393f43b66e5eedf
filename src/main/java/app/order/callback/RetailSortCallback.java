/*
 * Shows the sort popup for the given view, with the loaded sort options led by an extra first
 * entry.
 */
package app.order.callback;

import android.view.View;

import com.albelio.cloudmp.bean.SortBean;
import com.albelio.cloudmp.ui.order.RetailOrderListFragment;

import app.network.DefaultResultCallback;

import java.util.List;

public class RetailSortCallback extends DefaultResultCallback<List<SortBean>> {

    public final RetailOrderListFragment fragment;
    public final View view;

    public RetailSortCallback(RetailOrderListFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onNext(List<SortBean> result) {
        // The added entry is built from an empty string, the label 全部 and true. Inserting it
        // changes the received list itself.
        result.add(0, new SortBean("", "全部", true));
        RetailOrderListFragment.showSortPopup(fragment, view, result);
    }
}
