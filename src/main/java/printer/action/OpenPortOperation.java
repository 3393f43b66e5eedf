package printer.action;

import net.posprinter.service.PosprinterService;
import net.posprinter.utils.PosPrinterDev;

import printer.callback.PrintOperation;

public class OpenPortOperation implements PrintOperation {

    public final PosprinterService.a_2 service;
    public final String address;

    public OpenPortOperation(PosprinterService.a_2 service, String address) {
        this.service = service;
        this.address = address;
    }

    @Override
    public boolean execute() {
        PosprinterService.a(PosprinterService.a_2.b(service), new PosPrinterDev(PosPrinterDev.PortType.Bluetooth, address));
        PosprinterService.a(PosprinterService.a_2.b(service), PosprinterService.a(PosprinterService.a_2.b(service)).c());
        // The port type is set to Bluetooth before the result is checked, so it stays set even
        // when opening fails.
        PosprinterService.a_2.a(service, PosPrinterDev.PortType.Bluetooth);
        // Success is judged only by the stored error code matching OpenPortSuccess. The true flag
        // is set only then.
        boolean success = PosprinterService.b(PosprinterService.a_2.b(service)).b().equals(PosPrinterDev.ErrorCode.OpenPortSuccess);
        if (success) {
            PosprinterService.a(PosprinterService.a_2.b(service), true);
        }
        return success;
    }
}
