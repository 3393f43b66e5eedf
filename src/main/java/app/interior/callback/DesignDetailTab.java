package app.interior.callback;

import com.albelio.cloudmp.ui.interior.InteriorDesignDetailFragment;

import com.flyco.tablayout.listener.CustomTabEntity;

/** 方案详情加载的tab实例。 */
public class DesignDetailTab implements CustomTabEntity {
  public final InteriorDesignDetailFragment fragment;
  public final String title;

  /** 初始化。 */
  public DesignDetailTab(InteriorDesignDetailFragment fragment, String tabTitle) {
    this.fragment = fragment;
    title = tabTitle;
  }

  @Override
  public String getTabTitle() {
    // Both getTabSelectedIcon() and getTabUnselectedIcon() return 0 for every tab, so only the title differs between instances.
    return title;
  }

  @Override
  public int getTabSelectedIcon() {
    // Fixed at 0 for every tab; no per-tab value is kept.
    return 0;
  }

  @Override
  public int getTabUnselectedIcon() {
    return 0;
  }
}
