// Stand-in for AndroidUtilCode (com.blankj:utilcode) FragmentUtils: finds and removes fragments.
package com.blankj.utilcode.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

public final class FragmentUtils {

    private FragmentUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static Fragment findFragment(final FragmentManager fm, final Class<? extends Fragment> findClz) {
        return fm.findFragmentByTag(findClz.getName());
    }

    public static void removeAll(final FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        if (fragments.isEmpty()) return;
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragment != null) ft.remove(fragment);
        }
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }
}
