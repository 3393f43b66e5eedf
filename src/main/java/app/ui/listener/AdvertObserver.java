/*
 * Splash-screen callback for advert data. On success it collects each advert's picture URL and
 * opens the guide screen with that list. A DataException instead schedules message 0 on the
 * activity's handler after one second, and any other error goes to the default handling.
 */
package app.ui.listener;

import android.content.Context;

import com.albelio.cloudmp.bean.AdvertEntity;
import com.albelio.cloudmp.http.DataException;
import com.albelio.cloudmp.ui.SplashActivity;

import app.network.DefaultResultCallback;

import java.util.ArrayList;
import java.util.List;

public class AdvertObserver extends DefaultResultCallback<List<AdvertEntity>> {

    public final SplashActivity activity;

    public AdvertObserver(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Context context, Throwable e) {
        if (e instanceof DataException) {
            SplashActivity.getHandler(activity).sendEmptyMessageDelayed(0, 1000L);
        } else {
            super.onError(context, e);
        }
    }

    @Override
    public void onNext(List<AdvertEntity> advertEntities) {
        // An empty advert list still navigates, just with an empty image list.
        ArrayList<String> bgImages = new ArrayList<>();
        for (AdvertEntity pics : advertEntities) {
            bgImages.add(pics.getPictureUrl());
        }

        SplashActivity.navigateToGuide(activity, bgImages);
    }

}
