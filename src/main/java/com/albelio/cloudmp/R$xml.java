/*
 * Holds four xml resource ids under type byte 0x13, with entries 0 to 3 in name order.
 */
package com.albelio.cloudmp;

public final class R$xml {
  public static final int bga_photo_picker_file_paths = 0x7f130000;
  public static final int network_security_config = 0x7f130001;
  public static final int permission_file_paths = 0x7f130002;
  public static final int util_code_provider_paths = 0x7f130003;
}
