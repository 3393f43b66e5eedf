/*
 * Scans the returned attribute options for the one whose value is "小区". It shows that text in the
 * house-type view and stores the option's attribute id as the view's tag. Then it calls
 * fillFromCommunity.
 */
package app.clue.listener;

import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.ui.clue.AddOrEditKitchenCheckFragment;

import app.network.DefaultResultCallback;

import java.util.List;

public class KitchenCheckAreaCallback extends DefaultResultCallback<List<FieldNameEntity>> {
    public final AddOrEditKitchenCheckFragment fragment;

    public KitchenCheckAreaCallback(AddOrEditKitchenCheckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<FieldNameEntity> list) {
        // If several options match, the last one's id ends up as the tag. With no match the view
        // is unchanged, but fillFromCommunity still runs.
        for (FieldNameEntity nameEntity : list) {
            if ("小区".equals(nameEntity.getAttributeValue())) {
                AddOrEditKitchenCheckFragment.getHouseTypeText(fragment).setText("小区");
                AddOrEditKitchenCheckFragment.getHouseTypeText(fragment).setTag(nameEntity.getAttributeId());
            }
        }
        AddOrEditKitchenCheckFragment.fillFromCommunity(fragment);
    }
}
