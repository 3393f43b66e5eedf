/*
 * Closes the printer device held by the binder's service and stores the close result as the
 * service's return message. Only when that message's error code equals ClosePortSuccess does it
 * mark the service disconnected, clear its found-devices list if one exists, and return true. On
 * any other code it returns false and leaves the connected flag and the device list untouched.
 */
package printer.action;

import net.posprinter.service.PosprinterService;
import net.posprinter.utils.PosPrinterDev;

import printer.callback.PrintOperation;

public class ClosePortOperation implements PrintOperation {

    public final PosprinterService.MyBinder service;

    public ClosePortOperation(PosprinterService.MyBinder service) {
        this.service = service;
    }

    @Override
    public boolean execute() {
        PosprinterService.setReturnMessage(PosprinterService.MyBinder.getService(service), PosprinterService.getPrinterDev(PosprinterService.MyBinder.getService(service)).Close());
        boolean success = PosprinterService.getReturnMessage(PosprinterService.MyBinder.getService(service)).GetErrorCode().equals(PosPrinterDev.ErrorCode.ClosePortSuccess);
        if (!success) {
            return false;
        }
        PosprinterService.setConnected(PosprinterService.MyBinder.getService(service), false);
        if (null != PosprinterService.getFoundDevices(PosprinterService.MyBinder.getService(service)))
            PosprinterService.getFoundDevices(PosprinterService.MyBinder.getService(service)).clear();
        return true;
    }
}
