/*
 * Hands a prebuilt receipt command list to the printer binder when the binder asks for data;
 * PrinterUtils.wrapReceiptLines returns the list unchanged.
 */
package app.image;

import net.posprinter.posprinterface.ProcessData;

import java.util.List;

public final class ReceiptLinesSupplier implements ProcessData {

    private final List lines;

    public ReceiptLinesSupplier(List lines) {
        this.lines = lines;
    }

    @Override
    public final List processDataBeforeSend() {
        return PrinterUtils.wrapReceiptLines(lines);
    }
}
