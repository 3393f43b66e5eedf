package app.network;

/**
 * A result callback of one request; the callbacks of the order screens extend it.
 */
public abstract class RequestObserver<T> extends ResultCallback<T> {
}
