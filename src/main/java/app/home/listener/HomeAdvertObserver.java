/*
 * Shows the home screen's advert panel when the server returns at least one advert with a URL,
 * storing that URL as the panel's tag; errors go to the shared error handler with its flag false.
 */
package app.home.listener;

import android.content.Context;
import android.view.View;

import com.albelio.cloudmp.bean.AdvertEntity;
import com.albelio.cloudmp.ui.home.HomeFragment;

import app.network.DefaultResultCallback;
import app.network.ErrorHandler;

import java.util.List;

public class HomeAdvertObserver extends DefaultResultCallback<List<AdvertEntity>> {

    public final HomeFragment fragment;

    public HomeAdvertObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Context context, Throwable throwable) {
        ErrorHandler handler = new ErrorHandler();
        handler.handleError(context, throwable, false);
    }

    @Override
    public void onNext(List<AdvertEntity> list) {
        // A null or empty list, or a first advert with a null URL, leaves the panel as it was;
        // only the first entry is read.
        if (list == null || list.isEmpty()) {
            return;
        }
        String url = list.get(0).getUrl();
        if (url != null) {
            HomeFragment.getPanel(fragment).setTag(url);
            HomeFragment.getPanel(fragment).setVisibility(View.VISIBLE);
        }
    }
}
