package app.image;

import j.b.b.c_2;

import java.util.List;

public final class TestLinesSupplier implements c_2 {

    private final List lines;

    public TestLinesSupplier(List lines) {
        this.lines = lines;
    }

    @Override
    public final List a() {
        // Hands back the lines list itself, not a copy, so each print job shares one list.
        return PrinterUtils.wrapTestLines(lines);
    }
}
