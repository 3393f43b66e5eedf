/*
 * Mirrors a lottery popup's visibility on the view that triggered it: an up arrow is shown while
 * the popup is open and a down arrow after it is dismissed. Back presses are not handled.
 */
package app.community.callback;

import android.view.View;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.ui.community.CommunityLotteryFragment;

import app.image.TextViewUtils;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PrizeTipPopupListener implements XPopupCallback {

    public final CommunityLotteryFragment fragment;

    /**
     * This view is cast to TextView on show and on dismiss, so it must be a TextView.
     */
    public final View view;

    public PrizeTipPopupListener(CommunityLotteryFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onCreated() {

    }

    @Override
    public void onShow() {
        TextViewUtils.setRightDrawable((TextView) this.view, R.drawable.vector_arrow_up_red_24dp);
    }

    @Override
    public boolean onBackPressed() {
        // Returning false lets back handling go on as usual.
        return false;
    }

    @Override
    public void onDismiss() {
        TextViewUtils.setRightDrawable((TextView) this.view, R.drawable.vector_arrow_down_red_24dp);
    }
}
