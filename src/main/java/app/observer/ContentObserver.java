/*
 * Empty observer type, with only a no-argument constructor, that ContentObservable holds.
 */
package app.observer;

public class ContentObserver {

    public ContentObserver() {
    }

}
