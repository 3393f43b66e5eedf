/*
 * Observable registry for ContentObserver instances, adding nothing to the
 * android.database.Observable base.
 */
package app.observer;

import android.database.Observable;

public class ContentObservable extends Observable<ContentObserver> {
    public ContentObservable() {
    }
}
