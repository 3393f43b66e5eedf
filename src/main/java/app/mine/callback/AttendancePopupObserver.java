/*
 * Shows the location-punch tag picker when attendance data arrives. It also writes the response's
 * tag onto the punch tag view when the response carries one. onNext builds a BottomSelectPopupView
 * over the host activity from the item list and the response flag. It stores the popup on the
 * fragment, where later code reaches it through getTagSelectPopup, and makes the fragment its
 * listener. With the silent flag set, the popup is built and stored but not shown.
 */
package app.mine.callback;

import com.albelio.cloudmp.bean.AttendanceLv1Bean;
import com.albelio.cloudmp.ui.mine.LocationPunchFragment;
import com.albelio.cloudmp.widget.popup.BottomSelectPopupView;

import app.network.DefaultResultCallback;
import com.lxj.xpopup.XPopup;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class AttendancePopupObserver extends DefaultResultCallback<AttendanceLv1Bean> {
    public final LocationPunchFragment fragment;
    public final List items;
    public final boolean silent;

    public AttendancePopupObserver(LocationPunchFragment fragment, List items, boolean silent) {
        this.fragment = fragment;
        this.items = items;
        this.silent = silent;
    }

    @Override
    public void onNext(AttendanceLv1Bean bean) {

        // asCustom hands the builder's settings to the custom view, so it must run before show.
        // The builder itself is not kept.
        XPopup.Builder builder = new XPopup.Builder(LocationPunchFragment.getHostActivity(fragment));
        BottomSelectPopupView customView = new BottomSelectPopupView(LocationPunchFragment.getHostActivity(fragment), items, bean.getFlag());
        builder.asCustom(customView);
        LocationPunchFragment.setTagSelectPopup(fragment, customView);
        LocationPunchFragment.getTagSelectPopup(fragment).setListener(fragment);
        if (!silent) {
            LocationPunchFragment.getTagSelectPopup(fragment).show();
        }
        // Both the flag and its text must be non-empty. The text is displayed, and the flag is
        // kept as the view's tag.
        if (!StringUtils.isEmpty(bean.getFlag()) && !StringUtils.isEmpty(bean.getFlagText())) {
            LocationPunchFragment.getPunchTagText(fragment).setText(bean.getFlagText());
            LocationPunchFragment.getPunchTagText(fragment).setTag(bean.getFlag());
        }
    }
}
