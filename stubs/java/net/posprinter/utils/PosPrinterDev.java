// Stand-in for the POS printer SDK's PosPrinterDev: no printer is attached here, so every port operation fails.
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

        public ErrorCode GetErrorCode() {
            return errorCode;
        }
    }

    private final PortType portType;
    private final String address;

    public PosPrinterDev(PortType portType, String address) {
        this.portType = portType;
        this.address = address;
    }

    public ReturnMessage Open() {
        return new ReturnMessage(ErrorCode.OpenPortFailed);
    }

    public ReturnMessage Close() {
        return new ReturnMessage(ErrorCode.ClosePortFailed);
    }

    public ReturnMessage Write(byte[] data) {
        return new ReturnMessage(ErrorCode.WriteDataFailed);
    }
}
