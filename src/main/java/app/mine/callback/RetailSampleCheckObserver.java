/*
 * Adds a newly checked sample to the top of the fragment's list. For sample type "2", it first
 * copies a proto tag onto the new row. The tag comes from the row at index 0 when the list has
 * items, or from the tag list entry whose attribute id is "2" when the list is empty. It then
 * inserts the row at index 0, notifies the adapter, saves the samples and scrolls to the top.
 */
package app.mine.callback;

import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.model.resp.RetailSampleCheckEntity;
import com.albelio.cloudmp.ui.mine.RetailSampleQueryCheckFragment;

import app.network.DefaultResultCallback;

import java.util.List;

public class RetailSampleCheckObserver extends DefaultResultCallback<RetailSampleCheckEntity> {
    public final RetailSampleQueryCheckFragment fragment;

    public RetailSampleCheckObserver(RetailSampleQueryCheckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(RetailSampleCheckEntity data) {
        if ("2".equals(RetailSampleQueryCheckFragment.getSampleType(fragment))) {
            List<RetailSampleCheckEntity> list = RetailSampleQueryCheckFragment.getAdapter(fragment).getData();
            if (list.size() <= 0) {
                // If the tag list is not loaded, or has no entry with id "2", the new row keeps
                // whatever tags the response carried.
                if (RetailSampleQueryCheckFragment.getProtoTagList(fragment) != null) {
                    for (FieldNameEntity entity : RetailSampleQueryCheckFragment.getProtoTagList(fragment)) {
                        if ("2".equals(entity.getAttributeId())) {
                            data.setProtoTags(entity.getAttributeId());
                            data.setProtoTagsName(entity.getAttributeValue());
                            break;
                        }
                    }
                }
            } else {
                // Rows are inserted at index 0 below, so this copies the tag of the most recently
                // added row.
                data.setProtoTags(list.get(0).getProtoTags());
                data.setProtoTagsName(list.get(0).getProtoTagsName());
            }
        }
        // Inserting into getData and then calling notifyItemInserted keeps the adapter in step
        // without rebinding the whole list.
        RetailSampleQueryCheckFragment.getAdapter(fragment).getData().add(0, data);
        RetailSampleQueryCheckFragment.getAdapter(fragment).notifyItemInserted(0);
        // saveSamples runs after the insert, so it sees the new row.
        RetailSampleQueryCheckFragment.saveSamples(fragment);
        RetailSampleQueryCheckFragment.getRecyclerView(fragment).smoothScrollToPosition(0);
    }
}
