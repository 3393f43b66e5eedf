// Stand-in for the POS printer SDK's PosPrinterDev: no printer is attached here, so every port operation fails.
// Its members carry the SDK's short names that printer/action calls: c() opens, b() closes, a(data) writes.
package net.posprinter.utils;

public class PosPrinterDev {

    public enum PortType {
        Ethernet,
        USB,
        Bluetooth
    }

    public enum ErrorCode {
        OpenPortSuccess,
        OpenPortFailed,
        ClosePortSuccess,
        ClosePortFailed,
        WriteDataSuccess,
        WriteDataFailed
    }

    public static class ReturnMessage {

        private final ErrorCode errorCode;

        public ReturnMessage(ErrorCode errorCode) {
            this.errorCode = errorCode;
        }

        public ErrorCode b() {
            return errorCode;
        }
    }

    private final PortType portType;
    private final String address;

    public PosPrinterDev(PortType portType, String address) {
        this.portType = portType;
        this.address = address;
    }

    public ReturnMessage c() {
        return new ReturnMessage(ErrorCode.OpenPortFailed);
    }

    public ReturnMessage b() {
        return new ReturnMessage(ErrorCode.ClosePortFailed);
    }

    public ReturnMessage a(byte[] data) {
        return new ReturnMessage(ErrorCode.WriteDataFailed);
    }
}
