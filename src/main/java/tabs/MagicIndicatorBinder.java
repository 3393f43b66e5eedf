/*
 * Links an indicator to a ViewPager by adding a forwarding listener; calling bind twice adds two
 * listeners.
 */
package tabs;

import android.support.v4.view.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MagicIndicatorBinder {

    public static void bind(MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new IndicatorPageListener(magicIndicator));
    }
}
