/*
 * Keeps the add-company form's own-store field filled from the company name. After each non-empty
 * change it writes the name followed by 默认设计师, so typing ABC gives ABC默认设计师. The before and during
 * callbacks only forward to TextWatcherHelper.
 */
package app.interior.callback;

import android.text.Editable;

import com.albelio.cloudmp.ui.interior.InteriorAddCompanyFragment;

import app.contract.TextChangeListener;
import app.contract.TextWatcherHelper;

/**
 * 公司名称变化时同步填写默认设计师名称
 */
public class CompanyNameWatcher implements TextChangeListener {

    public final InteriorAddCompanyFragment fragment;

    public CompanyNameWatcher(InteriorAddCompanyFragment fragment) {
        this.fragment = fragment;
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
        // An emptied name leaves the own-store field as it was rather than clearing it; a manual
        // entry there is overwritten on the next non-empty name change.
        if (null != editable && editable.length() > 0) {
            InteriorAddCompanyFragment.getOwnStoreEdit(fragment).setText(String.format(
                    "%s默认设计师", editable.toString()));
        }
    }
}
