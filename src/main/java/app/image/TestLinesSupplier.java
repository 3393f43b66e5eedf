/*
 * Test-page counterpart of ReceiptLinesSupplier: it supplies the stored command list, passed
 * unchanged through PrinterUtils.wrapTestLines, when the binder sends.
 */
package app.image;

import net.posprinter.posprinterface.ProcessData;

import java.util.List;

public final class TestLinesSupplier implements ProcessData {

    private final List lines;

    public TestLinesSupplier(List lines) {
        this.lines = lines;
    }

    @Override
    public final List processDataBeforeSend() {
        return PrinterUtils.wrapTestLines(lines);
    }
}
