/*
 * Supplies the byte arrays a WriteDataOperation sends; returning null makes the write fail.
 */
package printer.callback;

import java.util.List;

public interface ByteDataSource {

    List<byte[]> getData();
}
