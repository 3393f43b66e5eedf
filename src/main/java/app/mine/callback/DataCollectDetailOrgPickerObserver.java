/*
 * Builds the store picker for the data collection detail screen the same way the distributor
 * picker is built, but with popup kind 3 and the popup stored in the fragment's store slot.
 * Organizations map to id and name entries, the fragment listens for the choice, and the popup is
 * shown at once.
 */
package app.mine.callback;

import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.model.resp.OrgEntity;
import com.albelio.cloudmp.ui.mine.DataCollectDetailFragment;
import com.albelio.cloudmp.widget.popup.BottomSelectPopupView;
import com.lxj.xpopup.core.BasePopupView;

import app.network.DefaultResultCallback;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

public class DataCollectDetailOrgPickerObserver extends DefaultResultCallback<List<OrgEntity>> {
    public final DataCollectDetailFragment fragment;

    public DataCollectDetailOrgPickerObserver(DataCollectDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<OrgEntity> o) {
        List<FieldNameEntity> sourceList = new ArrayList<>();
        for(OrgEntity orgEntity : o) {
            sourceList.add(new FieldNameEntity(orgEntity.getId(), orgEntity.getName()));
        }
        BasePopupView basePopupView = new XPopup.Builder(DataCollectDetailFragment.getHostActivity(fragment))
                .asCustom(new BottomSelectPopupView(DataCollectDetailFragment.getHostActivity(fragment), sourceList, 3));
        // Each response replaces the stored store popup with a new one.
        DataCollectDetailFragment.setStorePopup(fragment, (BottomSelectPopupView) basePopupView);
        DataCollectDetailFragment.getStorePopup(fragment).setListener(fragment);
        // The raw OrgEntity list rides along as the popup's tag.
        DataCollectDetailFragment.getStorePopup(fragment).setTag(o);
        DataCollectDetailFragment.getStorePopup(fragment).show();
    }
}
