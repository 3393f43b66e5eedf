/*
 * Bridges an RxJava stream to a ResultCallback. Each observer has its own PopupHelper and
 * therefore its own loading popup.
 */
package app.network;

import android.content.Context;
import android.support.annotation.NonNull;

import app.model.PopupHelper;
import com.blankj.utilcode.util.LogUtils;

import io.reactivex.observers.DisposableObserver;

/**
 * Shows a loading popup on subscribe and hides it after the first item, completion or an error.
 */
public class LoadingObserver<T> extends DisposableObserver<T> {

    public final String tag=getClass().getCanonicalName();
    public ResultCallback<T> callback;
    public boolean showLoading;
    public PopupHelper popupHelper;
    public Context context;

    /**
     * With showLoading false, no popup is shown. With it true, a null context makes onStart throw
     * from PopupHelper.showLoading.
     */
    public LoadingObserver(Context context, @NonNull final ResultCallback<T> callback, boolean showLoading) {
        this.callback = callback;
        this.context = context;
        this.showLoading = showLoading;
        popupHelper=new PopupHelper();
    }

    public LoadingObserver(Context context, @NonNull final ResultCallback<T> callback) {
        this(context, callback, true);
    }

    @Override
    public void onComplete() {
        popupHelper.dismissLoading();
        callback.onCompleted();
    }

    @Override
    public void onStart() {
        // DisposableObserver calls onStart once on subscribe, before any item arrives.
        if (showLoading) {
            popupHelper.showLoading(context);
        }
    }

    @Override
    public void onNext(T t) {
        // The callback runs while the popup is still shown, and the popup is hidden afterwards.
        // Dismissing again on completion does nothing.
        callback.onNext(t);
        popupHelper.dismissLoading();
    }

    @Override
    public void onError(Throwable e) {
        callback.onError(context,e);
        popupHelper.dismissLoading();
        LogUtils.e(e.getClass().getSimpleName()+" : "+e.getMessage());
    }
}
