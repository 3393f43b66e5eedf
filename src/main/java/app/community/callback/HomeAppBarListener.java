/*
 * Restyles the community home header as its app bar scrolls, driven by two signals. One is the
 * discrete collapsed, expanded and in-between states; the other is raw offsets checked against a
 * pixel threshold. Both switch the back icon and the shop name's colour, adding an icon when the
 * fragment reports several shops, and both change the tab strip's layout. The offset path
 * remembers the last look it applied in the fragment's expandedLook flag, while the state path
 * restyles without touching that flag.
 */
package app.community.callback;

import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.Gravity;

import com.albelio.cloudmp.helper.AppBarStateChangeListener;
import com.albelio.cloudmp.ui.community.CommunityHomeFragment;

import app.image.TextViewUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ConvertUtils;

public class HomeAppBarListener extends AppBarStateChangeListener {
    public final CommunityHomeFragment fragment;


    public HomeAppBarListener(CommunityHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(AppBarLayout appBarLayout, State state) {
        if (state == State.COLLAPSED) {
//            Collapsed
            fragment.getBackIcon().setImageResource(2131231284);
            // An empty shop name is left unstyled, so a name set later keeps its old colour until
            // the next state change or threshold crossing.
            if (!StringUtils.isEmpty(fragment.getShopNameView().getText()
                    .toString())) {
                // When multipleShops is set (ShopListObserver sets it when more than one shop is
                // returned), the name gets an icon as well as a colour.
                if (fragment.isMultipleShops()) {
                    TextViewUtils.setTextColorAndRightIcon(fragment.getShopNameView(), 2131231026, 2131099703);
                } else {
                    fragment.getShopNameView().setTextColor(Color.BLACK);
                }
            }
            fragment.getTabLayout().setBackgroundResource(2131231017);
            // New params are built from the current ones so that gravity and margins can be
            // changed; setLayoutParams then applies them.
            CollapsingToolbarLayout.LayoutParams params = new CollapsingToolbarLayout.LayoutParams(fragment.getTabLayout().getLayoutParams());
            params.gravity = Gravity.BOTTOM;
            // Collapsed tabs get zero side margins. The expanded layout in onOffsetUpdated uses
            // ConvertUtils.dp2px(10) on each side instead.
            int sideMargin = 0;
            params.setMargins(sideMargin, 0, sideMargin, 0);
            fragment.getTabLayout().setLayoutParams(params);
        } else if (state == State.EXPANDED) {
//            Expanded
            fragment.getBackIcon().setImageResource(2131231285);
            // The expanded state restores the icon and the name colour but leaves the tab
            // background and margins as they were. The margins come back only when onOffsetUpdated
            // crosses back to the expanded look.
            if (!StringUtils.isEmpty(fragment.getShopNameView().getText().toString())) {
                if (fragment.isMultipleShops()) {
                    TextViewUtils.setTextColorAndRightIcon(fragment.getShopNameView(), 2131231028, 2131099890);
                } else {
                    fragment.getShopNameView().setTextColor(Color.WHITE);
                }
            }
        } else {
            // Any state other than collapsed or expanded only swaps the tab background.
            fragment.getTabLayout().setBackgroundResource(2131230943);
        }

    }

    /**
     * Worked example: with the tab top at 400 px, an offset of -300 and a screen density of 2, the
     * sum of 100 is below dp2px(125) = 250, so the collapsed look applies.
     */
    @Override
    public void onOffsetUpdated(int offset, AppBarLayout appBarLayout) {
        // The threshold compares the tab top plus the offset against ConvertUtils.dp2px(125).
        if (fragment.getTabLayout().getTop() + offset < ConvertUtils.dp2px(125)) {
            // The expandedLook flag remembers which look was last applied, so each style is
            // applied only once per crossing of the threshold rather than on every offset.
            if (fragment.isExpandedLook()) {
                fragment.getBackIcon().setImageResource(2131231284);
                if (!StringUtils.isEmpty(fragment.getShopNameView().getText()
                        .toString())) {
                    if (fragment.isMultipleShops()) {
                        TextViewUtils.setTextColorAndRightIcon(fragment.getShopNameView(), 2131231026, 2131099703);
                    } else {
                        fragment.getShopNameView().setTextColor(Color.BLACK);
                    }
                }

                // Marking the collapsed look here lets the else branch run exactly once when the
                // sum climbs back over the threshold.
                fragment.setExpandedLook(false);
            }
        } else {
            if (!fragment.isExpandedLook()) {
                fragment.getBackIcon().setImageResource(2131231285);
                if (!StringUtils.isEmpty(fragment.getShopNameView().getText()
                        .toString())) {
                    if (fragment.isMultipleShops()) {
                        TextViewUtils.setTextColorAndRightIcon(fragment.getShopNameView(), 2131231028, 2131099890);
                    } else {
                        fragment.getShopNameView().setTextColor(Color.WHITE);
                    }
                }
                // Because the flag gates this branch, the margins are reset only on the crossing,
                // not on every offset update.
                int sideMargin = ConvertUtils.dp2px(10);
                CollapsingToolbarLayout.LayoutParams params = new CollapsingToolbarLayout.LayoutParams(fragment.getTabLayout().getLayoutParams());
                params.gravity = Gravity.BOTTOM;
                params.setMargins(sideMargin, 0, sideMargin, 0);
                fragment.getTabLayout().setLayoutParams(params);

                fragment.setExpandedLook(true);
            }
        }
    }
}
