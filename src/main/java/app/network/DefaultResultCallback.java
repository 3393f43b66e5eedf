/*
 * ResultCallback subclass that keeps the inherited error handling; UpdateInfoCallback extends it
 * and supplies its own onNext.
 */
package app.network;

import android.content.Context;

public class DefaultResultCallback<T> extends ResultCallback<T>{

    @Override
    public void onNext(T data) {
        throw null;
    }

    @Override
    public void onError(Context context, Throwable e) {
        super.onError(context, e);
    }
}
