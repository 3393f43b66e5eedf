/*
 * Handles the store list reply for the sales ranking screen. It builds a sort popup anchored at
 * the fragment's anchor view and stores it on the fragment. It then makes the fragment the popup's
 * listener and toggles the popup.
 */
package app.report.callback;

import com.albelio.cloudmp.bean.SortBean;
import com.albelio.cloudmp.model.resp.StoreEntity;
import com.albelio.cloudmp.ui.report.SalesRankFragment;
import com.albelio.cloudmp.widget.popup.SortPopupView;

import app.network.DefaultResultCallback;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class SalesRankSortSubscriber extends DefaultResultCallback<List<StoreEntity>> {
    public final SalesRankFragment fragment;

    public SalesRankSortSubscriber(SalesRankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<StoreEntity> data) {
        XPopup.Builder builder = new XPopup.Builder(SalesRankFragment.getBuilderContext(fragment));
        builder.atView(SalesRankFragment.getAnchorView(fragment));
        // Places the popup 1 pixel below the anchor.
        builder.offsetY(1);
        SortPopupView popupView = new SortPopupView(SalesRankFragment.getPopupContext(fragment), 0, SortBean.getList(data));
        // asCustom hands the builder's anchor and offset to the popup, so it runs before the popup
        // is stored and toggled.
        builder.asCustom(popupView);
        SalesRankFragment.setSortPopup(fragment, popupView);
        // The fragment receives the entry picked in the popup.
        SalesRankFragment.getSortPopup(fragment).setListener(fragment);
        SalesRankFragment.getSortPopup(fragment).toggle();
    }
}
