/*
 * Broadcasts change events to registered EventObserver instances, either with no argument or with
 * an index. It holds the base class's observer-list lock while notifying.
 */
package app.observer;

import android.database.Observable;

public class EventObservable extends Observable<EventObserver> {
    public void dispatchChanged() {
        synchronized (mObservers) {
            // Walks the list from its end, so the most recently registered observer is called
            // first.
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onChanged();
            }
        }
    }

    public void dispatchChanged(int index) {
        synchronized (mObservers) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onChanged(index);
            }
        }
    }
}
