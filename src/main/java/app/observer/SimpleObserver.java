/*
 * No-op change callback base that SimpleObservable invokes; subclasses override onChanged.
 */
package app.observer;

public class SimpleObserver<T> {
    public void onChanged() {
    }
}
