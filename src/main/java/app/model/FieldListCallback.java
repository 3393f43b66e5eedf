/*
 * Delivers the field-name list fetched by a request to ChooserHelper.showFieldPopup. It passes
 * along, unchanged, the target text view, index, keyword and flag that were fixed when the
 * callback was built, so one instance serves one popup request.
 */
package app.model;

import android.widget.TextView;

import com.albelio.cloudmp.model.resp.FieldNameEntity;

import app.network.DefaultResultCallback;

import java.util.List;

public class FieldListCallback extends DefaultResultCallback<List<FieldNameEntity>> {

    public final ChooserHelper owner;

    public final TextView view;

    public final int index;

    public final String keyword;

    public final boolean flag;

    public FieldListCallback(ChooserHelper owner, TextView view, int index, String keyword, boolean flag) {
        this.owner = owner;
        this.view = view;
        this.index = index;
        this.keyword = keyword;
        this.flag = flag;
    }

    @Override
    public void onNext(List<FieldNameEntity> data) {
        ChooserHelper.showFieldPopup(owner, view, data, index, keyword, flag);
    }

}
