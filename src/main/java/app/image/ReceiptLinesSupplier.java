package app.image;

import j.b.b.c_2;

import java.util.List;

public final class ReceiptLinesSupplier implements c_2 {

    private final List lines;

    public ReceiptLinesSupplier(List lines) {
        this.lines = lines;
    }

    @Override
    public final List a() {
        // Returns the shared list of receipt lines unchanged, with no copy made for each job.
        return PrinterUtils.wrapReceiptLines(lines);
    }
}
