/*
 * Finds the house-type option whose value is "小区" in the loaded attribute list. It shows that text
 * on the fragment's house type view and keeps its attribute id as the view's tag, then fills the
 * form through fillFromCommunityWork.
 */
package app.clue.listener;

import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.ui.clue.AddOrEditHoodCleanFragment;

import app.network.DefaultResultCallback;

import java.util.List;

public class HoodCleanFieldSubscriber extends DefaultResultCallback<List<FieldNameEntity>> {

    public final AddOrEditHoodCleanFragment fragment;

    public HoodCleanFieldSubscriber(AddOrEditHoodCleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<FieldNameEntity> entities) {
        for (FieldNameEntity entity : entities) {
            // If several entries match, the last one's id ends up in the tag; if none match, the
            // view is left unchanged.
            if ("小区".equals(entity.getAttributeValue())) {
                AddOrEditHoodCleanFragment.getHouseTypeText(fragment).setText("小区");
                AddOrEditHoodCleanFragment.getHouseTypeText(fragment).setTag(entity.getAttributeId());
            }
        }
        // This runs whether or not a match was found.
        AddOrEditHoodCleanFragment.fillFromCommunityWork(fragment);
    }
}
