/*
 * Lets the user pick a shop from a list. The tapped shop is sent back as a parcelable under
 * "param1" with RESULT_OK, and the picker then closes.
 */
package app.community.callback;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.bean.SelectShopBean;
import com.albelio.cloudmp.ui.community.SelectShopFragment;

/**
 * Description: 点击对应的商户后支持回退的方法来获取参数
 */
public class SelectShopItemClickListener extends OnItemClickListener {
    public final SelectShopFragment selectShopFragment;

    public SelectShopItemClickListener(SelectShopFragment selectShopFragment) {
        this.selectShopFragment = selectShopFragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The item is read by position from the fragment's adapter, not from the adapter passed
        // in.
        SelectShopBean item = SelectShopFragment.getAdapter(selectShopFragment).getItem(position);
        // Callers must read the chosen SelectShopBean under the key "param1".
        bundle.putParcelable("param1", item);
        selectShopFragment.setFragmentResult(Activity.RESULT_OK, bundle);
        selectShopFragment.pop();
    }
}
