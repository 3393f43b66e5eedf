/*
 * Holds fifteen mipmap resource ids whose top byte is 0x7f, next byte is 0x0e, and low 16 bits are
 * an entry index that follows ASCII name order, from app_icon at 0 to splash at 14.
 */
package com.albelio.cloudmp;

public final class R$mipmap {
  public static final int app_icon = 0x7f0e0000;
  public static final int bga_baseadapter_divider_bitmap = 0x7f0e0001;
  public static final int bga_pp_ic_arrow_down = 0x7f0e0002;
  public static final int bga_pp_ic_camera = 0x7f0e0003;
  public static final int bga_pp_ic_cb_checked = 0x7f0e0004;
  public static final int bga_pp_ic_cb_normal = 0x7f0e0005;
  public static final int bga_pp_ic_delete = 0x7f0e0006;
  public static final int bga_pp_ic_download = 0x7f0e0007;
  public static final int bga_pp_ic_holder_dark = 0x7f0e0008;
  public static final int bga_pp_ic_holder_light = 0x7f0e0009;
  /**
   * The index is hex: 0x000a is 10, so bga_pp_ic_plus is the eleventh mipmap entry.
   */
  public static final int bga_pp_ic_plus = 0x7f0e000a;
  public static final int ic_error = 0x7f0e000b;
  public static final int ico_close = 0x7f0e000c;
  public static final int rectangle = 0x7f0e000d;
  public static final int splash = 0x7f0e000e;
}
