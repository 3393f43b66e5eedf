package app.main.core.network;

import android.content.Context;

import app.network.ApiObserver;
import app.network.ResultCallback;

/**
 * A request observer that shows the loading popup while it waits, the same as ApiObserver.
 */
public class ProgressSubscriber<T> extends ApiObserver<T> {

    public ProgressSubscriber(Context context, ResultCallback<T> callback) {
        super(context, callback);
    }
}
