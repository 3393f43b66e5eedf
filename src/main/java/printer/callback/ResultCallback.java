/*
 * Receives a PrintTask outcome: onSuccess for true, onFailure for false.
 */
package printer.callback;

public interface ResultCallback {

    void onSuccess();

    void onFailure();
}
