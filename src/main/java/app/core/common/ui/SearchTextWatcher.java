package app.core.common.ui;

import android.text.Editable;
import android.view.View;

import com.albelio.cloudmp.base.BaseBarFragment;
import com.blankj.utilcode.util.StringUtils;

import app.contract.TextChangeListener;

/**
 * The search bar of {@link BaseBarFragment}: the clear icon shows only while there is text.
 */
public class SearchTextWatcher implements TextChangeListener {

    public final BaseBarFragment fragment;
    public final View clearView;

    public SearchTextWatcher(BaseBarFragment fragment, View clearView) {
        this.fragment = fragment;
        this.clearView = clearView;
    }

    @Override
    public void afterTextChanged(Editable s) {
        clearView.setVisibility(StringUtils.isEmpty(s.toString()) ? View.INVISIBLE : View.VISIBLE);
    }
}
