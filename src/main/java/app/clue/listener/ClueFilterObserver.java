/*
 * When the filter fields arrive, builds a popup that opens from the right and stays open on
 * outside touches. It fills a FilterPopupView with the fields, stores it on the fragment with the
 * fragment as its listener, and toggles it to show. Each response makes a new popup that replaces
 * the stored one.
 */
package app.clue.listener;

import com.albelio.cloudmp.model.FieldResp;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.ui.clue.CluePublicFragment;
import com.albelio.cloudmp.widget.popup.FilterPopupView;
import com.lxj.xpopup.enums.PopupPosition;

import app.network.DefaultResultCallback;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class ClueFilterObserver extends DefaultResultCallback<List<FieldResp<FieldNameEntity>>> {
    public final CluePublicFragment fragment;

    public ClueFilterObserver(CluePublicFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<FieldResp<FieldNameEntity>> list) {
        XPopup.Builder builder = new XPopup.Builder(fragment.getHostActivity());
        builder.popupPosition(PopupPosition.Right);
        builder.dismissOnTouchOutside(false);

        FilterPopupView popupView = new FilterPopupView(fragment.getHostContext(), list);
        // Attaches the builder's settings to the popup; this must come before toggle shows it.
        builder.asCustom(popupView);
        // Stored first because the next two calls read the popup back through getFilterPopup.
        fragment.setFilterPopup(popupView);
        fragment.getFilterPopup().setListener(fragment);
        fragment.getFilterPopup().toggle();
    }
}
