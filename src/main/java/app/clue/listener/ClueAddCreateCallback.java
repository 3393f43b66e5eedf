/*
 * Handles the user profile that is fetched before a clue can be added. It stores the profile
 * first, then either blocks entry or starts loading the form and the device location. A store
 * status of "0" or "3" shows a popup saying clues cannot be created because the store is cleared
 * out or disabled, and its only button refreshes the fragment. Any other status picks a config
 * request by the fragment's mode and then asks for location.
 */
package app.clue.listener;

import android.view.Gravity;

import com.albelio.cloudmp.model.resp.MineResp;
import com.albelio.cloudmp.ui.clue.ClueAddFragment;
import com.albelio.cloudmp.widget.popup.NoCancelPopupView;

import app.model.Permissions;
import app.model.SpHelper;
import app.network.DefaultResultCallback;
import com.blankj.utilcode.util.PermissionUtils;
import com.lxj.xpopup.XPopup;

public class ClueAddCreateCallback extends DefaultResultCallback<MineResp> {
    public final ClueAddFragment fragment;

    public ClueAddCreateCallback(ClueAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(MineResp mineResp) {
        // Saved before the status check, so the stored profile is updated even when entry is
        // blocked.
        SpHelper.setUserInfo(mineResp);
        String storeState = mineResp.getStoreStatus();
        if ("0".equals(storeState) || "3".equals(storeState)) {
            // Back press and outside taps are turned off, so the confirm button is the only way
            // out.
            new XPopup.Builder(ClueAddFragment.getHostContext(fragment))
                    .dismissOnTouchOutside(Boolean.valueOf(false))
                    .dismissOnBackPressed(Boolean.valueOf(false))
                    .asCustom(new NoCancelPopupView(ClueAddFragment.getHostActivity(fragment), "线索无法创建", "你所属门店状态为清退或禁用" +
                            "\n不支持线索录入" +
                            "\n请联系中台管理员更换所属门店", Gravity.CENTER, "确认", () -> ClueAddFragment.invokeRefresh(fragment))
                    )
                    .show();
        } else {
            // Mode 2 requests page config "2" and mode 5 requests "1". Mode 1 loads company
            // fields, and any other mode loads clue config with phone checking off.
            if (ClueAddFragment.getMode(fragment) == 2) {
                ClueAddFragment.requestPageConfig(fragment, "2");
            } else if (ClueAddFragment.getMode(fragment) == 5) {
                ClueAddFragment.requestPageConfig(fragment, "1");
            } else if (ClueAddFragment.getMode(fragment) == 1) {
                ClueAddFragment.loadCompanyFields(fragment);
            } else {
                ClueAddFragment.loadClueConfig(fragment, false);
            }

            //拿经纬度信息，首先检查权限
            if (!PermissionUtils.isGranted(new String[]{"LOCATION"})) {
                Permissions.requestLocation(() -> {
                    fragment.requestLocation();
                });
            } else {
                fragment.requestLocation();
            }
        }
    }


}
