/*
 * After an image upload, appends the returned strings to the field at the stored adapter position
 * as one comma-separated value. Values already stored are kept, and the row is then redrawn. A
 * null or empty result leaves the row unchanged.
 */
package app.mine.callback;

import com.albelio.cloudmp.model.resp.DataCollectDetailBean;
import com.albelio.cloudmp.ui.mine.DataCollectEditFragment;

import com.blankj.utilcode.util.StringUtils;
import app.network.DefaultResultCallback;

import java.util.List;

public class DataCollectImageObserver extends DefaultResultCallback<List<String>> {
    public final DataCollectEditFragment fragment;
    public final int position;

    public DataCollectImageObserver(DataCollectEditFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onNext(List<String> result) {
        if (result != null && result.size() > 0) {
            StringBuilder builder = new StringBuilder();
            DataCollectDetailBean detail = DataCollectEditFragment.getAdapter(fragment).getItem(position);
            // The check is on the display name, but the existing values are taken from the id
            // field.
            if (!StringUtils.isEmpty(detail.getShowValueName())) {
                for (String id : detail.getShowValueId().split(",")) {
                    builder.append(id).append(",");
                }
            }
            for (String k : result) {
                builder.append(k).append(",");
            }
            // The trailing comma is dropped: existing "a,b" plus result ["c"] builds "a,b,c," and
            // stores "a,b,c" in both fields. The result is non-empty here, so the builder always
            // has at least one character to cut.
            detail.setShowValueName(builder.substring(0, builder.length() - 1));
            detail.setShowValueId(builder.substring(0, builder.length() - 1));
            DataCollectEditFragment.getAdapter(fragment).notifyItemChanged(position);
        }
    }
}
