/*
 * After each edit of the search box, copies the text into the fragment's query params under
 * "search" and into the adapter's keyword, and toggles the clear button.
 */
package app.interior.callback;

import android.text.Editable;
import android.view.View;

import com.albelio.cloudmp.ui.interior.InteriorSearchCompanyFragment;

import com.blankj.utilcode.util.StringUtils;
import app.contract.TextChangeListener;

/**
 * 探家 - 输入内容自动查询探家
 */
public class SearchCompanyTextWatcher implements TextChangeListener {
    public final InteriorSearchCompanyFragment fragment;

    public SearchCompanyTextWatcher(InteriorSearchCompanyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String keyword = s.toString();
        // Empty text also resets the has-searched flag to false, and the clear button becomes
        // INVISIBLE, so it keeps its layout space.
        if (StringUtils.isEmpty(keyword)) {
            InteriorSearchCompanyFragment.setHasSearched(fragment, false);
            InteriorSearchCompanyFragment.getClearButton(fragment).setVisibility(View.INVISIBLE);
        } else {
            InteriorSearchCompanyFragment.getClearButton(fragment).setVisibility(View.VISIBLE);
        }
        // This runs for empty text too, so an empty keyword replaces any earlier one.
        InteriorSearchCompanyFragment.getQueryParams(fragment).put("search", keyword);
        InteriorSearchCompanyFragment.getAdapter(fragment).setKeyword(keyword);
    }
}
