// Stand-in for the POS printer SDK's PosPrinterDev: the port opens only for a printer that Bluetooth lists as paired; it prints
// the ESC/POS bytes written to it as text lines on standard output (GBK text, commands skipped, a raster image as one line).
// printer/action calls Open(), Close() and Write(data) on it.
package net.posprinter.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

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
    private boolean open;
    private final ByteArrayOutputStream line = new ByteArrayOutputStream();

    public PosPrinterDev(PortType portType, String address) {
        this.portType = portType;
        this.address = address;
    }

    public ReturnMessage Open() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && adapter.isEnabled()) {
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                open |= device.getAddress().equalsIgnoreCase(address);
            }
        }
        return new ReturnMessage(open ? ErrorCode.OpenPortSuccess : ErrorCode.OpenPortFailed);
    }

    public ReturnMessage Close() {
        boolean wasOpen = open;
        open = false;
        return new ReturnMessage(wasOpen ? ErrorCode.ClosePortSuccess : ErrorCode.ClosePortFailed);
    }

    public ReturnMessage Write(byte[] data) {
        if (!open) {
            return new ReturnMessage(ErrorCode.WriteDataFailed);
        }
        for (int i = 0; i < data.length; i++) {
            if (data[i] == 10) {
                feed();
            } else if (data[i] == 27 && i + 1 < data.length) {
                // ESC @ (no argument), ESC $ (absolute position, two), ESC a / 3 / d (one)
                char command = (char) data[++i];
                if (command == '$' && i + 2 < data.length) {
                    int column = ((data[i + 1] & 0xff) + (data[i + 2] & 0xff) * 256) / 12;
                    do {
                        line.write(' ');
                    } while (line.size() < column);
                }
                i += command == '@' ? 0 : command == '$' ? 2 : 1;
                if (command == 'd') {
                    feed();
                }
            } else if (data[i] == 29 && i + 7 < data.length && data[i + 1] == 'v') {
                // GS v 0 m xL xH yL yH, then the raster rows
                int width = (data[i + 4] & 0xff) + (data[i + 5] & 0xff) * 256;
                int height = (data[i + 6] & 0xff) + (data[i + 7] & 0xff) * 256;
                System.out.println("printer " + address + "| [image " + width * 8 + "x" + height + " dots]");
                i += 7 + width * height;
            } else {
                line.write(data[i]);
            }
        }
        return new ReturnMessage(ErrorCode.WriteDataSuccess);
    }

    private void feed() {
        System.out.println("printer " + address + "| " + new String(line.toByteArray(), Charset.forName("GB18030")));
        line.reset();
    }
}
