/*
 * Handles the loaded field names for the completion-rate screen: it marks which of them the stored
 * query words select, passes the list to the fragment, then opens the word popup. The word view's
 * tag carries the query-word string between calls, so later loads can use it to restore
 * selections.
 */
package app.report.callback;

import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.ui.report.StoreTargetCompleteRateFragment;

import app.network.DefaultResultCallback;

import java.util.List;
import java.util.regex.Pattern;

public class FieldNameSelectObserver extends DefaultResultCallback<List<FieldNameEntity>> {

    public final StoreTargetCompleteRateFragment fragment;

    public FieldNameSelectObserver(StoreTargetCompleteRateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<FieldNameEntity> list) {
        // A null tag means no words are stored yet. In that case the entries keep the selection
        // they arrived with, and the tag is seeded from the fragment's query words.
        if (StoreTargetCompleteRateFragment.getWordView(fragment).getTag() != null) {
            String queryWords = (String) StoreTargetCompleteRateFragment.getWordView(fragment).getTag();
            for (FieldNameEntity item : list) {
                // The attributeId must appear as a whole token, so "1" does not count as selected
                // when the words contain only "12".
                item.setSelected(Pattern.compile("(?<!\\w)" + Pattern.quote(item.getAttributeId()) + "(?!\\w)")
                        .matcher(queryWords).find());
            }
            StoreTargetCompleteRateFragment.setFieldNames(fragment, list);
        } else {
            StoreTargetCompleteRateFragment.setFieldNames(fragment, list);
            StoreTargetCompleteRateFragment.getWordView(fragment).setTag(StoreTargetCompleteRateFragment.getQueryWords(fragment));
        }
        // Both branches reach this call, so the popup always opens with the list that was just
        // stored.
        StoreTargetCompleteRateFragment.showWordPopupStatic(fragment);
    }
}
