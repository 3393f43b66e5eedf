/*
 * Holds four menu resource ids; each packs 0x7f, type byte 0x0d, then a 16-bit entry index
 * counting from 0.
 */
package com.albelio.cloudmp;

public final class R$menu {
  public static final int bga_pp_menu_photo_picker = 0x7f0d0000;
  public static final int bga_pp_menu_photo_picker_preview = 0x7f0d0001;
  public static final int bga_pp_menu_photo_preview = 0x7f0d0002;
  public static final int ucrop_menu_activity = 0x7f0d0003;
}
