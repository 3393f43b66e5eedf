/*
 * Writes every byte array from a ByteDataSource, in list order, to the service's current printer
 * device, overwriting the stored return message after each write. The result comes only from the
 * message left by the last write, and a WriteDataSuccess code also sets the service's connected
 * flag.
 */
package printer.action;

import java.util.List;

import net.posprinter.service.PosprinterService;
import net.posprinter.utils.PosPrinterDev;

import printer.callback.ByteDataSource;
import printer.callback.PrintOperation;

public class WriteDataOperation implements PrintOperation {

    public final PosprinterService.MyBinder service;
    public final ByteDataSource dataSource;

    public WriteDataOperation(PosprinterService.MyBinder service, ByteDataSource dataSource) {
        this.service = service;
        this.dataSource = dataSource;
    }

    @Override
    public boolean execute() {
        List<byte[]> bytes = dataSource.getData();
        // A null list fails without touching the device.
        if (bytes == null) {
            return false;
        }
        // An empty list writes nothing, so the result depends on the message left by the previous
        // operation.
        for (int i = 0; i < bytes.size(); i++) {
            PosprinterService.setReturnMessage(PosprinterService.MyBinder.getService(service), PosprinterService.getPrinterDev(PosprinterService.MyBinder.getService(service)).Write(bytes.get(i)));
        }
        boolean success = PosprinterService.getReturnMessage(PosprinterService.MyBinder.getService(service)).GetErrorCode().equals(PosPrinterDev.ErrorCode.WriteDataSuccess);
        if (success) {
            PosprinterService.setConnected(PosprinterService.MyBinder.getService(service), true);
        }
        return success;
    }
}
