/*
 * After each edit, shows the query fragment's clear button while the search box holds text and
 * hides it when the text is null or empty.
 */
package app.interior.callback;

import android.text.Editable;
import android.view.View;

import com.albelio.cloudmp.ui.interior.InteriorQueryCompanyFragment;

import app.contract.TextChangeListener;

public class QueryCompanyTextWatcher implements TextChangeListener {
    public final InteriorQueryCompanyFragment fragment;

    public QueryCompanyTextWatcher(InteriorQueryCompanyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s != null && s.length() > 0) {
            InteriorQueryCompanyFragment.getClearButton(fragment).setVisibility(View.VISIBLE);
        } else {
            // GONE frees the button's layout space, unlike the INVISIBLE used by the
            // search-company watcher.
            InteriorQueryCompanyFragment.getClearButton(fragment).setVisibility(View.GONE);
        }
    }
}
