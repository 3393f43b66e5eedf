// Stand-in for AndroidEventBus (org.simple:androideventbus) ThreadMode.
package org.simple.eventbus;

public enum ThreadMode {
    /** On the main thread, posted to its looper. */
    MAIN,
    /** On the posting thread, during post. */
    POST,
    /** On a background thread. */
    ASYNC
}
