/*
 * Gson TypeToken subclass that captures List<RetailSampleCheckEntity>, so getType() yields the
 * generic list type for deserialization; it also holds the fragment.
 */
package app.mine.callback;

import com.albelio.cloudmp.model.resp.RetailSampleCheckEntity;
import com.albelio.cloudmp.ui.mine.RetailSampleQueryCheckFragment;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class RetailSampleCheckListObserver extends TypeToken<List<RetailSampleCheckEntity>> {
    public final RetailSampleQueryCheckFragment fragment;

    public RetailSampleCheckListObserver(RetailSampleQueryCheckFragment fragment) {
        this.fragment = fragment;
    }
}
