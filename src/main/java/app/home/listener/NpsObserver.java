/*
 * When the server says an NPS survey should be shown, opens a survey popup that cannot be
 * dismissed by touching outside or pressing back, with the home fragment as its listener. A null
 * entity or a false state shows nothing, and errors go to the shared handler.
 */
package app.home.listener;

import android.content.Context;

import com.albelio.cloudmp.bean.NpsEntity;
import com.albelio.cloudmp.ui.home.HomeFragment;
import com.albelio.cloudmp.widget.popup.NpsPopupView;
import com.lxj.xpopup.core.BasePopupView;

import app.network.DefaultResultCallback;
import app.network.ErrorHandler;
import com.lxj.xpopup.XPopup;

public class NpsObserver extends DefaultResultCallback<NpsEntity> {

    public final HomeFragment fragment;

    public NpsObserver(HomeFragment fragment){
        this.fragment = fragment;
    }


    @Override
    public void onNext(NpsEntity entity) {
        if (entity != null && entity.isState()){
            XPopup.Builder builder = new XPopup.Builder(HomeFragment.getNpsBuilderContext(fragment));
            builder.dismissOnTouchOutside(false);
            builder.dismissOnBackPressed(false);
            BasePopupView popupView = new NpsPopupView(HomeFragment.getNpsPopupContext(fragment),entity);
            builder.asCustom(popupView);
            ((NpsPopupView) popupView).setListener(fragment);
            popupView.show();
        }
    }

    @Override
    public void onError(Context context, Throwable throwable) {
        new ErrorHandler().handleError(context, throwable, false);
    }
}
