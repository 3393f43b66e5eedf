/*
 * One printer step that PrintTask runs in the background; true means success.
 */
package printer.callback;

public interface PrintOperation {

    boolean execute();

}
