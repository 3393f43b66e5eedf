/*
 * Handles clicks on the mixed-category list. A row click routes to a detail page chosen by the
 * entity's category. A child-view click either offers to dial a phone number or passes the row
 * position to the fragment's approve, top, reject or delete handler.
 */
package app.interior.callback;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.InteriorCompanyEntity;
import com.albelio.cloudmp.ui.interior.InteriorDiffListFragment;
import com.albelio.cloudmp.ui.interior.InteriorRouterActivity;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import app.model.PopupHelper;

import me.yokeyword.fragmentation.SupportActivity;

public class DiffListItemListener extends OnItemChildClickListener {
    public final InteriorDiffListFragment fragment;

    public DiffListItemListener(InteriorDiffListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Categories "4" through "9" each map to one router page key; for example, "6" opens key
        // 55 and "9" opens key 52. Any other category, including null, returns without navigating.
        InteriorCompanyEntity entity = InteriorDiffListFragment.getAdapter(fragment).getItem(position);
        SupportActivity host;
        int pageKey;
        if ("4".equals(entity.getCategory())) {
            host = InteriorDiffListFragment.getHostActivity(fragment);
            pageKey = 50;
        } else if ("5".equals(entity.getCategory())) {
            host = InteriorDiffListFragment.getHostActivity(fragment);
            pageKey = 51;
        } else if ("6".equals(entity.getCategory())) {
            host = InteriorDiffListFragment.getHostActivity(fragment);
            pageKey = 55;
        } else if ("7".equals(entity.getCategory())) {
            host = InteriorDiffListFragment.getHostActivity(fragment);
            pageKey = 53;
        } else if ("8".equals(entity.getCategory())) {
            host = InteriorDiffListFragment.getHostActivity(fragment);
            pageKey = 54;
        } else if ("9".equals(entity.getCategory())) {
            host = InteriorDiffListFragment.getHostActivity(fragment);
            pageKey = 52;
        } else {
            return;
        }
        InteriorRouterActivity.startWithDetailId(host, pageKey, entity.getId());
    }

    @Override
    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int i = view.getId();
        if (i == R.id.call) {
            // Category "4" entities dial the contact phone instead of the phone field. Because
            // phone may be reassigned, it is copied into phoneNumber so the lambda can capture it.
            InteriorCompanyEntity entity = InteriorDiffListFragment.getAdapter(fragment).getItem(position);
            String phone = entity.getPhone();
            if ("4".equals(entity.getCategory())) {
                phone = entity.getContactPhone();
            }
            String phoneNumber = phone;
            // The popup shows the number with a "拨打" button whose action calls
            // PopupHelper.callPhoneWithPermission. The two trailing arguments are passed as null.
            BasePopupView popupView = new CenterHintPopupView(InteriorDiffListFragment.getPopupContext(fragment), phoneNumber, "拨打", () ->
                    PopupHelper.callPhoneWithPermission(InteriorDiffListFragment.getDialContext(fragment), phoneNumber), null, null
            );
            // asCustom applies the builder's settings to popupView, and show is then called on
            // that same popup object.
            new XPopup.Builder(InteriorDiffListFragment.getPopupBuilderContext(fragment))
                    .asCustom(popupView);
            popupView.show();
        } else if (i == R.id.approve) {
            InteriorDiffListFragment.confirmPass(fragment, position);
        } else if (i == R.id.top_status) {
            InteriorDiffListFragment.setTop(fragment, position);
        } else if (i == R.id.original) {
            InteriorDiffListFragment.rejectCompany(fragment, position);
        } else if (i == R.id.delete) {
            InteriorDiffListFragment.confirmDelete(fragment, position);
        }
    }
}
