package app.mine.callback;

import com.albelio.cloudmp.model.resp.RetailSampleCheckEntity;
import com.albelio.cloudmp.ui.mine.RetailSampleQueryCheckFragment;

import e.i.b.c.a_2;

import java.util.List;

/**
 * Result observer for the sample check list; it adds no handling of its own.
 */
public class RetailSampleCheckListObserver extends a_2<List<RetailSampleCheckEntity>> {
    public final RetailSampleQueryCheckFragment fragment;

    public RetailSampleCheckListObserver(RetailSampleQueryCheckFragment fragment) {
        this.fragment = fragment;
    }
}
