/*
 * Merges a list of strings from a network call into the comma-separated value of one field row in
 * ClueFollowAddFragment, then redraws that row. The fragment and the row position are captured
 * when the callback is built. The row's FieldResp is read and changed in place through the
 * fragment's static accessors.
 */
package app.clue.listener;

import com.albelio.cloudmp.model.FieldResp;
import com.albelio.cloudmp.ui.clue.ClueFollowAddFragment;

import app.network.DefaultResultCallback;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class ClueFieldValueCallback extends DefaultResultCallback<List<String>> {
    public final ClueFollowAddFragment fragment;
    public final int position;
    public final List extraItems;

    public ClueFieldValueCallback(ClueFollowAddFragment fragment, int position, List extraItems) {
        this.fragment = fragment;
        this.position = position;
        this.extraItems = extraItems;
    }

    @Override
    public void onNext(List<String> list) {
        // A null or empty result leaves the field and the adapter unchanged.
        if (list != null && list.size() > 0) {
            StringBuilder showBuilder = new StringBuilder();
            StringBuilder valueBuilder = new StringBuilder();
            FieldResp fieldResp = ClueFollowAddFragment.getFieldAt(fragment, position);
            // Existing ids are kept only when the field already has a value. For example, existing
            // ids "a,b" and result ["c"] give "a,b,c," before trimming.
            if (!StringUtils.isEmpty(fieldResp.getFieldValue())) {
                String[] values = fieldResp.getFieldValue().split(",");
                for (String value : values) {
                    showBuilder.append(value).append(",");
                }
                values = fieldResp.getFieldValueId().split(",");
                for (String value : values) {
                    valueBuilder.append(value).append(",");
                }
            }
            for (String item : (List<String>) extraItems) {
                showBuilder.append(item).append(",");
            }
            for (String value : list) {
                valueBuilder.append(value).append(",");
            }
            // Dropping the last character removes the trailing comma that each append adds. The
            // builder cannot be empty here, because the result has at least one item.
            fieldResp.setFieldValue(valueBuilder.substring(0, valueBuilder.length() - 1));
            fieldResp.setFieldValueId(valueBuilder.substring(0, valueBuilder.length() - 1));
            // Only the changed row is rebound, not the whole list.
            ClueFollowAddFragment.getAdapter(fragment).notifyItemChanged(position);
        }
    }
}
