// Stand-in for the POS printer SDK's TaskCallback: the outcome of a printer task.
package net.posprinter.posprinterface;

public interface TaskCallback {

    void OnSucceed();

    void OnFailed();
}
