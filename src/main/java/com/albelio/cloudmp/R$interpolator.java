/*
 * Holds four interpolator resource ids under type byte 0x0b, indexed 0 to 3 in name order.
 */
package com.albelio.cloudmp;

public final class R$interpolator {
  public static final int mtrl_fast_out_linear_in = 0x7f0b0000;
  public static final int mtrl_fast_out_slow_in = 0x7f0b0001;
  public static final int mtrl_linear = 0x7f0b0002;
  public static final int mtrl_linear_out_slow_in = 0x7f0b0003;
}
