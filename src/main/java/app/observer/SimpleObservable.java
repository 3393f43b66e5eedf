/*
 * Calls onChanged on every registered SimpleObserver, walking the list backwards under the base
 * class's observer lock.
 */
package app.observer;

import android.database.Observable;

public class SimpleObservable extends Observable<SimpleObserver> {

    public void dispatchChanged() {
        synchronized (mObservers) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onChanged();
            }
        }
    }
}
