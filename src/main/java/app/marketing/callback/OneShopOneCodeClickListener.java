/*
 * Handles taps on the one-shop-one-code list. A row tap opens the detail page. A tap on the row's
 * number view either opens the sign-up list or starts the main activity with a filter parameter,
 * depending on the fragment's type.
 */
package app.marketing.callback;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.ui.MainActivity;
import com.albelio.cloudmp.ui.marketing.ApplyListFragment;
import com.albelio.cloudmp.ui.marketing.OneShopOneCodeDetailFragment;
import com.albelio.cloudmp.ui.marketing.OneShopOneCodeFragment;

import me.yokeyword.fragmentation.ISupportFragment;

public class OneShopOneCodeClickListener extends OnItemClickListener{

    public final OneShopOneCodeFragment fragment;

    public OneShopOneCodeClickListener(OneShopOneCodeFragment fragment) {
        this.fragment = fragment;
    }

    //页面已经封装的点击
    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Both arguments are turned into strings by concatenation: the tapped item's id and the
        // index of the currently selected tab.
        fragment.start(OneShopOneCodeDetailFragment.newInstance("" + OneShopOneCodeFragment.getAdapter(
                fragment).getItem(position).getId(), "" + OneShopOneCodeFragment.getTabLayout(fragment).getCurrentTab()));
    }

    //页面上点击按钮
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the sign-up count is handled; taps on other child views do nothing.
        if (view.getId() == R.id.txt_number) {
            // The literal comes first, so a null type goes to the else branch instead of throwing.
            if ("1".equals(OneShopOneCodeFragment.getType(fragment))) {
                // The item id is converted with String.valueOf before being passed to the sign-up
                // list page.
                fragment.start((ISupportFragment) ApplyListFragment.newInstance(String.valueOf(OneShopOneCodeFragment.getAdapter(fragment).getItem(position).getId())));
            } else {
                // MainActivity is started with the item id as param2. The host activity is then
                // finished, so going back does not return to this screen.
                OneShopOneCodeFragment.getBaseContext(fragment).startActivity(new Intent(OneShopOneCodeFragment.getContext(fragment), MainActivity.class)
                        .putExtra("param1", "clueFilterByActivity")
                        .putExtra("param2", OneShopOneCodeFragment.getAdapter(fragment).getItem(position).getId()));
                OneShopOneCodeFragment.getHostContext(fragment).finish();
            }
        }
    }
}
