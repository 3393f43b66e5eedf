/*
 * Keeps the design detail page's content and buttons in step with the selected tab. The fragment's
 * array of child fragments and its current-tab index are shared state, read and then updated on
 * every selection.
 */
package app.interior.callback;

import android.view.View;

import com.albelio.cloudmp.ui.interior.InteriorDesignDetailFragment;

import app.model.SpHelper;
import com.flyco.tablayout.listener.OnTabSelectListener;

/** 方案详情页面的tab切换监听器。 */
public class DesignTabListener implements OnTabSelectListener {
  public final InteriorDesignDetailFragment fragment;

  /** 初始化。 */
  public DesignTabListener(InteriorDesignDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onTabReselect(int position) {
    // empty
  }

  @Override
  public void onTabSelect(int position) {
    // The old fragment is looked up with the current-tab index before setCurrentTab overwrites it;
    // reversing these steps would pass the same fragment as both new and old.
    fragment.switchTab(
        InteriorDesignDetailFragment.getFragments(fragment)[position],
        InteriorDesignDetailFragment.getFragments(fragment)[
            InteriorDesignDetailFragment.getCurrentTab(fragment)]);
    InteriorDesignDetailFragment.setCurrentTab(fragment, position);
    InteriorDesignDetailFragment.getFollowButton(fragment)
        .setVisibility(position == 0 ? View.VISIBLE : View.GONE);
    // The clue button appears only on tab 2, and only when the menu permission allows inserting
    // clues; on every other tab it is hidden.
    InteriorDesignDetailFragment.getClueButton(fragment)
        .setVisibility(
            position == 2 && SpHelper.getMenu().isCule_insert() ? View.VISIBLE : View.GONE);
  }
}
