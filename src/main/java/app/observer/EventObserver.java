/*
 * No-op callback base; subclasses override either onChanged form to receive EventObservable
 * dispatches.
 */
package app.observer;

public class EventObserver {
    public void onChanged() {
    }

    public void onChanged(int position) {
    }
}
