/*
 * Connects to a Bluetooth printer at the given address. It installs a new Bluetooth PosPrinterDev
 * on the binder's service, opens it, stores the open result as the return message, and records
 * Bluetooth as the port type even when opening fails. The service is marked connected only for
 * OpenPortSuccess; otherwise the call returns false and the connected flag is not changed.
 */
package printer.action;

import net.posprinter.service.PosprinterService;
import net.posprinter.utils.PosPrinterDev;

import printer.callback.PrintOperation;

public class OpenPortOperation implements PrintOperation {

    public final PosprinterService.MyBinder service;
    public final String address;

    public OpenPortOperation(PosprinterService.MyBinder service, String address) {
        this.service = service;
        this.address = address;
    }

    @Override
    public boolean execute() {
        PosprinterService.setPrinterDev(PosprinterService.MyBinder.getService(service), new PosPrinterDev(PosPrinterDev.PortType.Bluetooth, address));
        PosprinterService.setReturnMessage(PosprinterService.MyBinder.getService(service), PosprinterService.getPrinterDev(PosprinterService.MyBinder.getService(service)).Open());
        PosprinterService.MyBinder.setPortType(service, PosPrinterDev.PortType.Bluetooth);
        boolean success = PosprinterService.getReturnMessage(PosprinterService.MyBinder.getService(service)).GetErrorCode().equals(PosPrinterDev.ErrorCode.OpenPortSuccess);
        if (success) {
            PosprinterService.setConnected(PosprinterService.MyBinder.getService(service), true);
        }
        return success;
    }
}
