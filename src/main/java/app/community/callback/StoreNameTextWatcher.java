/*
 * Watches the shop search box and resets the "storeName" request parameter when the text is
 * emptied.
 */
package app.community.callback;

import android.text.Editable;

import com.albelio.cloudmp.ui.community.SelectShopFragment;

import com.blankj.utilcode.util.StringUtils;
import app.contract.TextChangeListener;

/**
 * Description: 当用户手动的清空搜索word的时候, 我们需要清空对应的params中的值
 */
public class StoreNameTextWatcher implements TextChangeListener {
    public final SelectShopFragment selectShopFragment;

    public StoreNameTextWatcher(SelectShopFragment selectShopFragment) {
        this.selectShopFragment = selectShopFragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only an empty text writes to the params. Non-empty text leaves "storeName" as it was, so
        // the search term is set elsewhere.
        if (StringUtils.isEmpty(s.toString())) {
            // An empty string is stored rather than the key being removed.
            SelectShopFragment.getParams(selectShopFragment).put("storeName", "");
        }
    }
}
