package app.report.callback;

import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.ui.report.StoreTargetCompleteRateFragment;

import app.network.DefaultResultCallback;

import java.util.List;

/**
 * Marks the field names that are already chosen, then opens the word popup.
 */
public class FieldNameSelectObserver extends DefaultResultCallback<List<FieldNameEntity>> {

    public final StoreTargetCompleteRateFragment fragment;

    public FieldNameSelectObserver(StoreTargetCompleteRateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<FieldNameEntity> list) {
        // A tag exists when a saved query or an earlier pick supplied it. Without one, the
        // fragment's default query words become the tag.
        if (StoreTargetCompleteRateFragment.getWordView(fragment).getTag() != null) {
            String queryWords = (String) StoreTargetCompleteRateFragment.getWordView(fragment).getTag();
            for (FieldNameEntity item : list) {
                // This is a substring match, so an attributeId such as "1" also counts as selected
                // when the words contain "12".
                item.setSelected(queryWords.contains(item.getAttributeId()));
            }
            StoreTargetCompleteRateFragment.setFieldNames(fragment, list);
        } else {
            StoreTargetCompleteRateFragment.setFieldNames(fragment, list);
            StoreTargetCompleteRateFragment.getWordView(fragment).setTag(StoreTargetCompleteRateFragment.getQueryWords(fragment));
        }
        StoreTargetCompleteRateFragment.showWordPopupStatic(fragment);
    }
}
