// Stand-in for the POS printer SDK's IMyBinder: the printer service's binder interface.
package net.posprinter.posprinterface;

public interface IMyBinder {

    void ConnectBtPort(String bluetoothID, TaskCallback callback);

    void DisconnectCurrentPort(TaskCallback callback);

    void WriteSendData(TaskCallback callback, ProcessData processData);
}
