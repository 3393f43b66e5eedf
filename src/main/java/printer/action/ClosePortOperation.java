package printer.action;

import net.posprinter.service.PosprinterService;
import net.posprinter.utils.PosPrinterDev;

import printer.callback.PrintOperation;

public class ClosePortOperation implements PrintOperation {

    public final PosprinterService.a_2 service;

    public ClosePortOperation(PosprinterService.a_2 service) {
        this.service = service;
    }

    @Override
    public boolean execute() {
        PosprinterService.a(PosprinterService.a_2.b(service), PosprinterService.a(PosprinterService.a_2.b(service)).b());
        // Success is judged only by the stored error code matching ClosePortSuccess.
        boolean success = PosprinterService.b(PosprinterService.a_2.b(service)).b().equals(PosPrinterDev.ErrorCode.ClosePortSuccess);
        // On failure, returns before the flag is reset or anything is cleared.
        if (!success) {
            return false;
        }
        PosprinterService.a(PosprinterService.a_2.b(service), false);
        // The null check lets the close succeed even when there is nothing to clear.
        if (null != PosprinterService.c(PosprinterService.a_2.b(service)))
            PosprinterService.c(PosprinterService.a_2.b(service)).clear();
        return true;
    }
}
