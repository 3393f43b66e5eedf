/*
 * Base callback: subclasses supply onNext, completion does nothing by default, and errors go to a
 * new ErrorHandler.
 */
package app.network;

import android.content.Context;

public abstract class ResultCallback<T> {

    public abstract void onNext(T t);

    public void onCompleted(){
    }

    public void onError(Context context, Throwable e) {
        new ErrorHandler().handleError(context, e);
    }
}
