package printer.action;

import java.util.List;

import net.posprinter.service.PosprinterService;
import net.posprinter.utils.PosPrinterDev;

import printer.callback.ByteDataSource;
import printer.callback.PrintOperation;

public class WriteDataOperation implements PrintOperation {

    public final PosprinterService.a_2 service;
    public final ByteDataSource dataSource;

    public WriteDataOperation(PosprinterService.a_2 service, ByteDataSource dataSource) {
        this.service = service;
        this.dataSource = dataSource;
    }

    @Override
    public boolean execute() {
        List<byte[]> bytes = dataSource.getData();
        // A null list fails before anything is written.
        if (bytes == null) {
            return false;
        }
        // Arrays are passed one at a time in list order. An empty list passes none and still
        // checks the stored code.
        for (int i = 0; i < bytes.size(); i++) {
            PosprinterService.a(PosprinterService.a_2.b(service), PosprinterService.a(PosprinterService.a_2.b(service)).a(bytes.get(i)));
        }
        // Only the error code left after the final write decides the result.
        boolean success = PosprinterService.b(PosprinterService.a_2.b(service)).b().equals(PosPrinterDev.ErrorCode.WriteDataSuccess);
        if (success) {
            PosprinterService.a(PosprinterService.a_2.b(service), true);
        }
        return success;
    }
}
