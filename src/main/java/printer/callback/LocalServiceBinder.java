/*
 * Entry points for connecting, printing from a ByteDataSource and connecting to a device address,
 * each reporting through a ResultCallback.
 */
package printer.callback;

public interface LocalServiceBinder {

    void onConnect(ResultCallback callback);

    void onPrint(ResultCallback callback, ByteDataSource dataSource);

    void onConnectDevice(String bluetoothAddr, ResultCallback callback);
}
