// Stand-in for the POS printer SDK's ProcessData: supplies the command bytes to send.
package net.posprinter.posprinterface;

import java.util.List;

public interface ProcessData {

    List<byte[]> processDataBeforeSend();
}
