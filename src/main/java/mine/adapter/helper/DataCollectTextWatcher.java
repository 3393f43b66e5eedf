/*
 * Binds an edit box to one data-collection detail bean. The before and on hooks only forward their
 * arguments to TextWatcherHelper, while afterTextChanged writes the finished text back into the
 * bean.
 */
package mine.adapter.helper;

import android.text.Editable;

import app.contract.TextChangeListener;
import app.contract.TextWatcherHelper;
import com.albelio.cloudmp.model.resp.DataCollectDetailBean;
import com.albelio.cloudmp.ui.mine.adapter.DataCollectDetailAdapter;

public class DataCollectTextWatcher implements TextChangeListener {
    public final DataCollectDetailAdapter adapter;
    public final DataCollectDetailBean detailBean;

    public DataCollectTextWatcher(DataCollectDetailAdapter adapter, DataCollectDetailBean detailBean) {
        this.adapter = adapter;
        this.detailBean = detailBean;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        TextWatcherHelper.notifyBeforeTextChanged(this, charSequence, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        TextWatcherHelper.notifyTextChanged(this, charSequence, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Name and id both get the same raw text, so a typed value acts as its own id; an empty
        // box stores empty strings in both.
        detailBean.setShowValueName(editable.toString());
        detailBean.setShowValueId(editable.toString());
    }
}
