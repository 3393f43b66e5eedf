/*
 * Handles taps on rows of the design list and on the buttons inside each row, working on the
 * InteriorDesignListFragment it holds. Plain row taps open the detail screen for that row's
 * designer and company. Button taps are dispatched by view id to a call popup or to the fragment's
 * approve, delete, reject and set-top actions. Each action is given the tapped position, so the
 * row is always looked up through the fragment's adapter.
 */
package app.interior.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.InteriorDesignEntity;
import com.albelio.cloudmp.ui.interior.InteriorDesignListFragment;
import com.albelio.cloudmp.ui.interior.InteriorRouterActivity;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.lxj.xpopup.core.BasePopupView;

import app.model.PopupHelper;
import com.lxj.xpopup.XPopup;

/** 方案列表项按钮点击监听器。 */
public class DesignListChildClickListener extends OnItemChildClickListener {
  public final InteriorDesignListFragment fragment;

  public DesignListChildClickListener(InteriorDesignListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // 列表项非按钮的点击事件。
    InteriorDesignEntity data = InteriorDesignListFragment.getAdapter(fragment).getItem(position);
    // The constant 30 is passed through unchanged along with the row's designer id and decorate
    // company id.
    InteriorRouterActivity.startWithDetailIds(
        InteriorDesignListFragment.getHostCallback(fragment),
        30,
        data.getDesignerId(),
        data.getDecorateCompanyId());
  }

  /**
   * Only the five ids below are handled; a tap on any other child view falls through the switch
   * and does nothing.
   */
  @Override
  public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    // 列表项按钮的点击事件。
    switch (view.getId()) {
      case R.id.iv_address:
        XPopup.Builder builder = new XPopup.Builder(InteriorDesignListFragment.getHostContext(fragment));
        // The phone shown in the popup is read when it opens, and the confirm action reads it
        // again from the adapter at that position when pressed, then dials through the
        // permission-checking helper.
        BasePopupView basePopupView = new CenterHintPopupView(
                InteriorDesignListFragment.getHostActivity(fragment),
                InteriorDesignListFragment.getAdapter(fragment).getItem(position).getPhone(), "拨打",
                () -> PopupHelper.callPhoneWithPermission(
                        InteriorDesignListFragment.getHostView(fragment),
                        InteriorDesignListFragment.getAdapter(fragment).getItem(position).getPhone()),
                null, null);
        // asCustom runs before show so that the builder's settings are attached to the popup
        // before it is displayed.
        builder.asCustom(basePopupView);
        basePopupView.show();
        break;
      case R.id.iv_accept:
        InteriorDesignListFragment.openApproveDialog(fragment, position);
        break;
      case R.id.iv_delete:
        InteriorDesignListFragment.openDeleteDialog(fragment, position);
        break;
      case R.id.iv_reject:
        InteriorDesignListFragment.openRejectDialog(fragment, position);
        break;
      case R.id.top:
        InteriorDesignListFragment.triggerSetTop(fragment, position);
        break;
    }
  }
}
