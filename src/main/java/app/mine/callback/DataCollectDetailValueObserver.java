/*
 * Merges values returned by a request into one row of the data collection detail list, then
 * redraws only that row. The row is chosen by the adapter position given at construction.
 */
package app.mine.callback;

import com.albelio.cloudmp.model.resp.DataCollectDetailBean;
import com.albelio.cloudmp.ui.mine.DataCollectDetailFragment;

import com.blankj.utilcode.util.StringUtils;
import app.network.DefaultResultCallback;

import java.util.List;

public class DataCollectDetailValueObserver extends DefaultResultCallback<List<String>> {
    public final DataCollectDetailFragment fragment;
    public final int position;

    public DataCollectDetailValueObserver(DataCollectDetailFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onNext(List<String> o) {
        if(null != o && o.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            DataCollectDetailBean detailBean = DataCollectDetailFragment.getAdapter(fragment).getItem(position);
            // When the row already shows a value, its comma-separated ids are copied in front, so
            // earlier entries are kept.
            if(!StringUtils.isEmpty(detailBean.getShowValueName())) {
                String[] ids = detailBean.getShowValueId().split(",");
                for(String id : ids) {
                    stringBuilder.append(id);
                    stringBuilder.append(",");
                }
            }
            for(String name : o) {
                stringBuilder.append(name);
                stringBuilder.append(",");
            }
            // The last character, a trailing comma, is cut off; e.g. ids "a,b" plus result ["c"]
            // give "a,b,c", which is written to both the name and the id field.
            detailBean.setShowValueName(stringBuilder.substring(0, stringBuilder.length() - 1));
            detailBean.setShowValueId(stringBuilder.substring(0, stringBuilder.length() - 1));

            DataCollectDetailFragment.getAdapter(fragment).notifyItemChanged(position);
        }
    }
}
