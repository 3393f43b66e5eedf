/*
 * Handles taps in the company detail designer list. A tap on a row opens that designer's detail
 * through InteriorRouterActivity with the designer and company ids, while taps on child views are
 * routed by view id to a call prompt or to the fragment's toggleTopFor, approve, reject and delete
 * dialog methods. Each branch works from the adapter position, so that position must still match
 * the adapter's current data.
 */
package app.interior.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.InteriorDesignEntity;
import com.albelio.cloudmp.ui.interior.InteriorDetailDesignFragment;
import com.albelio.cloudmp.ui.interior.InteriorRouterActivity;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.lxj.xpopup.core.BasePopupView;

import app.model.PopupHelper;
import com.lxj.xpopup.XPopup;

/**
 * 装企详情 - 设计师 点击监听
 */
public class InteriorDetailDesignClickListener extends OnItemChildClickListener {

    private final InteriorDetailDesignFragment fragment;

    public InteriorDetailDesignClickListener(InteriorDetailDesignFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        InteriorDesignEntity entity = InteriorDetailDesignFragment.getDesignAdapter(fragment).getItem(position);
        // Passes the constant 30 ahead of the designer id and the decorate company id of the
        // tapped entity.
        InteriorRouterActivity.startWithDetailIds(
                InteriorDetailDesignFragment.getDeleteContext(fragment),
                30,
                entity.getDesignerId(),
                entity.getDecorateCompanyId()
        );
    }

    @Override
    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_address: {
                XPopup.Builder builder = new XPopup.Builder(InteriorDetailDesignFragment.getAuditContext(fragment));
                // The phone is captured in a final local so the call action uses the number read
                // when the popup was built, even if the list changes before the user confirms.
                final String phone = InteriorDetailDesignFragment.getDesignAdapter(fragment).getItem(position).getPhone();
                // The popup shows the number with a call button whose action runs
                // callPhoneWithPermission; the last two arguments are null.
                BasePopupView popupView = new CenterHintPopupView(
                        InteriorDetailDesignFragment.getHostContext(fragment),
                        phone,
                        "拨打",
                        () -> PopupHelper.callPhoneWithPermission(InteriorDetailDesignFragment.getTopContext(fragment), phone),
                        null,
                        null
                );
                // asCustom hands the view to the XPopup builder so the builder's settings are
                // applied before show is called.
                builder.asCustom(popupView);
                popupView.show();
                break;
            }
            case R.id.top:
                InteriorDetailDesignFragment.toggleTopFor(fragment, position);
                break;
            case R.id.iv_accept:
                InteriorDetailDesignFragment.showApproveDialogFor(fragment, position);
                break;
            case R.id.iv_reject:
                InteriorDetailDesignFragment.showRejectDialogFor(fragment, position);
                break;
            case R.id.iv_delete:
                InteriorDetailDesignFragment.showDeleteDialogFor(fragment, position);
                break;
            // Any other child view id is ignored.
            default:
                break;
        }
    }

}
