/*
 * Reloads the one-shop-one-code list whenever a tab is chosen. It filters by a status derived from
 * the tab position and sets the adapter's display mode.
 */
package app.marketing.callback;

import com.albelio.cloudmp.ui.marketing.OneShopOneCodeFragment;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class OneShopOneCodeTabListener implements OnTabSelectListener{

    public final OneShopOneCodeFragment fragment;

    public OneShopOneCodeTabListener(OneShopOneCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onTabSelect(int position) {
        // Status is one-based: tab 0 sends "1" and tab 1 sends "2". It is written into the request
        // params before refresh, so the reload uses it.
        OneShopOneCodeFragment.getParams(fragment).put("status", String.valueOf(1 + position));
        OneShopOneCodeFragment.getAdapter(fragment).setMode(position);
        fragment.refresh();
    }
}
