/*
 * Watches the service search box and shows its clear button only while the text is non-empty. The
 * before-change and on-change callbacks just defer to TextChangeListener's default methods.
 */
package app.community.callback;

import android.text.Editable;
import android.view.View;

import com.albelio.cloudmp.ui.community.SelectServiceFragment;

import com.blankj.utilcode.util.StringUtils;
import app.contract.TextChangeListener;

/**
 * 搜索
 */
public class SelectServiceSearchWatcher implements TextChangeListener {

    private final SelectServiceFragment fragment;

    public SelectServiceSearchWatcher(SelectServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        TextChangeListener.super.beforeTextChanged(s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        TextChangeListener.super.onTextChanged(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // INVISIBLE, unlike GONE, keeps the button's space, so the layout does not shift as text
        // is typed or cleared.
        fragment.getClearButton().setVisibility(StringUtils.isEmpty(s.toString()) ? View.INVISIBLE : View.VISIBLE);
    }
}
