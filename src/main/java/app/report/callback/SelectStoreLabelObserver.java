/*
 * Builds and shows the store-label popup when the label list arrives. The popup is anchored to the
 * keyword view, stored on the fragment, given the fragment as its listener and then shown. Its
 * lifecycle callback receives this observer so that it can reach the same fragment.
 */
package app.report.callback;

import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.ui.report.StoreTargetCompleteRateFragment;
import com.albelio.cloudmp.widget.popup.SelectStoreLabelPopupView;

import app.network.DefaultResultCallback;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class SelectStoreLabelObserver extends DefaultResultCallback<List<FieldNameEntity>> {

    public final StoreTargetCompleteRateFragment fragment;

    public SelectStoreLabelObserver(StoreTargetCompleteRateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<FieldNameEntity> list) {
        XPopup.Builder builder = new XPopup.Builder(StoreTargetCompleteRateFragment.getHostActivity(fragment));
        builder.atView(StoreTargetCompleteRateFragment.getKeywordView(fragment));
        // Moves the popup down by 1 from the anchor.
        builder.offsetY(1);
        // The callback is given this observer rather than the fragment, and it reads the fragment
        // field.
        builder.setPopupCallback(new SelectLabelDismissCallback(this));
        SelectStoreLabelPopupView popupView = new SelectStoreLabelPopupView(StoreTargetCompleteRateFragment.getHostActivity(fragment), list);
        builder.asCustom(popupView);
        StoreTargetCompleteRateFragment.setStoreLabelPopup(fragment, popupView);
        StoreTargetCompleteRateFragment.getLabelPopup(fragment).setListener(fragment);
        StoreTargetCompleteRateFragment.getLabelPopup(fragment).show();
    }
}
