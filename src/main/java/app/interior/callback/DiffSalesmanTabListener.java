/*
 * Switches the content of the salesman detail page when a tab is selected, using the fragment's
 * tab fragments and stored tab index. The follow button shows on tab 0 only, and the add-clue
 * button shows on tab 2 only when the menu permission allows it.
 */
package app.interior.callback;

import android.view.View;

import com.albelio.cloudmp.ui.interior.InteriorDiffSalesmanDetailFragment;

import app.model.SpHelper;
import com.flyco.tablayout.listener.OnTabSelectListener;

/** 异业业务员详情tab切换监听器。 */
public class DiffSalesmanTabListener implements OnTabSelectListener {
  public final InteriorDiffSalesmanDetailFragment fragment;

  /** 初始化。 */
  public DiffSalesmanTabListener(InteriorDiffSalesmanDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onTabReselect(int position) {
    // empty
  }

  @Override
  public void onTabSelect(int position) {
    // The previous tab fragment must be read through getTabIndex before setTabIndex stores the new
    // position, or switchTab would receive the same fragment twice.
    fragment.switchTab(
        InteriorDiffSalesmanDetailFragment.getTabFragments(fragment)[position],
        InteriorDiffSalesmanDetailFragment.getTabFragments(fragment)[
            InteriorDiffSalesmanDetailFragment.getTabIndex(fragment)]);
    InteriorDiffSalesmanDetailFragment.setTabIndex(fragment, position);
    InteriorDiffSalesmanDetailFragment.getFollowButton(fragment)
        .setVisibility(position == 0 ? View.VISIBLE : View.GONE);
    InteriorDiffSalesmanDetailFragment.getAddClueButton(fragment)
        .setVisibility(
            position == 2 && SpHelper.getMenu().isCule_insert() ? View.VISIBLE : View.GONE);
  }
}
