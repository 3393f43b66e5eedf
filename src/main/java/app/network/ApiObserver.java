/*
 * Subclasses LoadingObserver without changing its behaviour: both constructors pass their
 * arguments straight to the parent, and onError only calls the parent's handler.
 */
package app.network;

import android.content.Context;

public class ApiObserver<T> extends LoadingObserver<T> {

    public ApiObserver(Context context, ResultCallback<T> callback) {
        super(context, callback);
    }

    /**
     * showLoad is passed through unchanged; ErrorHandler uses this form with false.
     */
    public ApiObserver(Context context, ResultCallback<T> callback, boolean showLoad) {
        super(context, callback, showLoad);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
