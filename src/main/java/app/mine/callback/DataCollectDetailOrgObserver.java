/*
 * Builds the distributor picker for the data collection detail screen from a list of
 * organizations. Each organization's id and name become one entry of a bottom selection popup of
 * kind 2. The popup is stored in the fragment as its distributor popup, given the fragment as
 * listener, tagged and shown.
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

public class DataCollectDetailOrgObserver extends DefaultResultCallback<List<OrgEntity>> {
    public final DataCollectDetailFragment fragment;

    public DataCollectDetailOrgObserver(DataCollectDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<OrgEntity> o) {
        List<FieldNameEntity> sourceList = new ArrayList<>();
        for(OrgEntity orgEntity : o) {
            sourceList.add(new FieldNameEntity(orgEntity.getId(), orgEntity.getName()));
        }
        BasePopupView basePopupView = new XPopup.Builder(DataCollectDetailFragment.getHostActivity(fragment))
                .asCustom(new BottomSelectPopupView(DataCollectDetailFragment.getHostActivity(fragment), sourceList, 2));
        DataCollectDetailFragment.setDistributorPopup(fragment, (BottomSelectPopupView) basePopupView);
        DataCollectDetailFragment.getDistributorPopup(fragment).setListener(fragment);
        // The tag keeps the full OrgEntity list next to the id and name pairs the popup displays.
        DataCollectDetailFragment.getDistributorPopup(fragment).setTag(o);
        DataCollectDetailFragment.getDistributorPopup(fragment).show();
    }
}
