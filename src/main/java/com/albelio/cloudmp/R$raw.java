/*
 * Holds six raw resource ids under type byte 0x0f, indexed 0 to 5, with beep first because the
 * names follow ASCII order.
 */
package com.albelio.cloudmp;

public final class R$raw {
  public static final int beep = 0x7f0f0000;
  public static final int sound_clue_arrival = 0x7f0f0001;
  public static final int sound_dry_voice_switch = 0x7f0f0002;
  public static final int sound_lost_order_approval = 0x7f0f0003;
  public static final int sound_lost_order_fail = 0x7f0f0004;
  public static final int sound_lost_order_success = 0x7f0f0005;
}
