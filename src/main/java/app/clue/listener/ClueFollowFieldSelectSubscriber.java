/*
 * Merges newly picked entries into one multi-select field of ClueFollowAddFragment. The field's
 * existing comma-separated entries are kept, the new ones are appended after them, and the adapter
 * row at the stored position is redrawn. The position and selectedValues given at construction
 * must still match the row and choice the request was made for.
 */
package app.clue.listener;

import com.albelio.cloudmp.model.FieldResp;
import com.albelio.cloudmp.ui.clue.ClueFollowAddFragment;

import com.blankj.utilcode.util.StringUtils;
import app.network.DefaultResultCallback;

import java.util.List;

public class ClueFollowFieldSelectSubscriber extends DefaultResultCallback<List<String>> {

    public final ClueFollowAddFragment fragment;

    public final int position;

    public final List selectedValues;

    public ClueFollowFieldSelectSubscriber(ClueFollowAddFragment fragment, int position, List selectedValues) {
        this.fragment = fragment;
        this.position = position;
        this.selectedValues = selectedValues;
    }

    @Override
    public void onNext(List<String> list) {
        // A null or empty list leaves the field and the row untouched.
        if (list != null) {
            if (list.size() > 0) {
                StringBuilder newValue = new StringBuilder();
                StringBuilder newValueId = new StringBuilder();
                FieldResp entity = ClueFollowAddFragment.getFieldAt(fragment, position);
                // Append the new entries to the existing comma-separated values
                if (!StringUtils.isEmpty(entity.getFieldValue())) {
                    String[] oldValue = entity.getFieldValue().split(",");
                    for (String temp : oldValue) {
                        newValue.append(temp);
                        newValue.append(",");
                    }
                    // Reached only when the field value is non-empty, so the id string must then
                    // be non-null or split throws.
                    String[] oldValueId = entity.getFieldValueId().split(",");
                    for (String temp : oldValueId) {
                        newValueId.append(temp);
                        newValueId.append(",");
                    }
                }
                for (Object temp : selectedValues) {
                    // Elements of the raw selectedValues list are cast to String, so an element of
                    // any other type throws.
                    newValue.append((String) temp);
                    newValue.append(",");
                }
                // Example: stored ids "a,b" and list ["c"] give "a,b,c," before the trim.
                for (String temp : list) {
                    newValueId.append(temp);
                    newValueId.append(",");
                }
                // The list is non-empty here, so the builder always ends with a comma, and
                // substring drops only that last one.
                entity.setFieldValue(newValueId.substring(0, newValueId.length() - 1));
                entity.setFieldValueId(newValueId.substring(0, newValueId.length() - 1));
                ClueFollowAddFragment.getAdapter(fragment).notifyItemChanged(position);
            }
        }
    }
}
