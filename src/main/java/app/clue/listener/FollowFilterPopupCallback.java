/*
 * Builds a filter popup from the filter fields the server returns and shows it on the right side
 * of ClueFollowRecordFragment. The popup is stored on the fragment, the fragment is registered as
 * its listener, and then the popup is toggled open.
 */
package app.clue.listener;

import com.albelio.cloudmp.model.FieldResp;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.ui.clue.ClueFollowRecordFragment;
import com.albelio.cloudmp.widget.popup.FilterPopupView;
import com.lxj.xpopup.enums.PopupPosition;

import app.network.DefaultResultCallback;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class FollowFilterPopupCallback extends DefaultResultCallback<List<FieldResp<FieldNameEntity>>> {
    public final ClueFollowRecordFragment fragment;

    public FollowFilterPopupCallback(ClueFollowRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<FieldResp<FieldNameEntity>> filterList) {
        ClueFollowRecordFragment fragment = this.fragment;
        XPopup.Builder popupBuilder = new XPopup.Builder(ClueFollowRecordFragment.getPopupBuilderContext(fragment));
        popupBuilder.popupPosition(PopupPosition.Right);
        // A touch outside the popup does not close it.
        popupBuilder.dismissOnTouchOutside(false);
        FilterPopupView filterPopup = new FilterPopupView(ClueFollowRecordFragment.getPopupContext(this.fragment), filterList);
        popupBuilder.asCustom(filterPopup);
        // The popup must be stored before the next two lines, because setListener and toggle read
        // it back through getFilterPopup.
        ClueFollowRecordFragment.setFilterPopup(fragment, filterPopup);
        ClueFollowRecordFragment.getFilterPopup(this.fragment).setListener(this.fragment);
        ClueFollowRecordFragment.getFilterPopup(this.fragment).toggle();
    }
}
