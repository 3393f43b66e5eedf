// Stand-in for Fragmentation 1.3.x (me.yokeyword:fragmentation) TransactionDelegate: the fragment transactions.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

final class TransactionDelegate {

    static final String ARG_REQUEST_CODE = "fragmentation_arg_request_code";
    static final String ARG_RESULT_CODE = "fragmentation_arg_result_code";
    static final String ARG_RESULT_BUNDLE = "fragmentation_arg_result_bundle";
    static final String ARG_RESULT_FROM = "fragmentation_state_save_result";

    private TransactionDelegate() {
    }

    static void loadRootFragment(FragmentManager fm, int containerId, ISupportFragment to, boolean addToBackStack) {
        Fragment toF = (Fragment) to;
        String tag = toF.getClass().getName();
        FragmentTransaction ft = fm.beginTransaction().replace(containerId, toF, tag);
        if (addToBackStack) {
            ft.addToBackStack(tag);
        }
        ft.commitAllowingStateLoss();
    }

    static void loadMultipleRootFragment(FragmentManager fm, int containerId, int showPosition, ISupportFragment... tos) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < tos.length; i++) {
            Fragment toF = (Fragment) tos[i];
            ft.add(containerId, toF, toF.getClass().getName());
            if (i != showPosition) {
                ft.hide(toF);
            }
        }
        ft.commitAllowingStateLoss();
    }

    /** Shows one fragment and hides the other, or every other fragment of the manager when hide is null. */
    static void showHideFragment(FragmentManager fm, ISupportFragment show, ISupportFragment hide) {
        if (show == hide) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction().show((Fragment) show);
        if (hide == null) {
            List<Fragment> fragmentList = fm.getFragments();
            for (Fragment fragment : fragmentList) {
                if (fragment != null && fragment != show) {
                    ft.hide(fragment);
                }
            }
        } else {
            ft.hide((Fragment) hide);
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * Adds the fragment over the top fragment of the container (hidden, kept on the back stack).
     * containerId 0 = the container of the manager's top fragment.
     */
    static void start(FragmentManager fm, int containerId, ISupportFragment to) {
        ISupportFragment top = SupportHelper.getTopFragment(fm, containerId);
        Fragment toF = (Fragment) to;
        String tag = toF.getClass().getName();
        FragmentTransaction ft = fm.beginTransaction();
        if (top == null) {
            if (containerId == 0) {
                throw new IllegalStateException("There is no fragment to start " + tag + " from");
            }
            ft.replace(containerId, toF, tag);
        } else {
            Fragment topF = (Fragment) top;
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            ft.add(topF.getId(), toF, tag);
            ft.hide(topF);
        }
        ft.addToBackStack(tag);
        ft.commitAllowingStateLoss();
    }

    static void startForResult(FragmentManager fm, Fragment from, int containerId, ISupportFragment to, int requestCode) {
        Fragment toF = (Fragment) to;
        Bundle args = toF.getArguments();
        if (args == null) {
            args = new Bundle();
            toF.setArguments(args);
        }
        args.putInt(ARG_REQUEST_CODE, requestCode);
        args.putInt(ARG_RESULT_CODE, ISupportFragment.RESULT_CANCELED);
        args.remove(ARG_RESULT_BUNDLE);
        fm.putFragment(args, ARG_RESULT_FROM, from);
        start(fm, containerId, to);
    }

    /** Pops the top fragment of the container, then starts the new one in its place. */
    static void startWithPop(FragmentManager fm, int containerId, ISupportFragment to) {
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStackImmediate();
        }
        start(fm, containerId, to);
    }

    static void pop(FragmentManager fm) {
        // After the state is saved, this stub pops nothing and gives no sign of it, unlike
        // Fragmentation, which still pops the back stack, allowing state loss.
        if (fm.getBackStackEntryCount() > 0 && !fm.isStateSaved()) {
            fm.popBackStack();
        }
    }

    static void popTo(FragmentManager fm, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        // After the state is saved, this stub also leaves popTo undone, whereas Fragmentation
        // still pops to the target, allowing state loss.
        if (fm.isStateSaved()) {
            return;
        }
        fm.popBackStackImmediate(targetFragmentClass.getName(),
                includeTargetFragment ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
    }

    static void setFragmentResult(Fragment fragment, int resultCode, Bundle bundle) {
        Bundle args = fragment.getArguments();
        if (args == null || !args.containsKey(ARG_REQUEST_CODE)) {
            return;
        }
        args.putInt(ARG_RESULT_CODE, resultCode);
        args.putBundle(ARG_RESULT_BUNDLE, bundle);
    }

    /** Called when a fragment started for a result goes away: hands its result to the fragment that started it. */
    static void handleResultRecord(Fragment fragment) {
        Bundle args = fragment.getArguments();
        FragmentManager fm = fragment.getFragmentManager();
        if (args == null || fm == null || !args.containsKey(ARG_REQUEST_CODE)) {
            return;
        }
        int requestCode = args.getInt(ARG_REQUEST_CODE);
        args.remove(ARG_REQUEST_CODE);
        Fragment target;
        try {
            target = fm.getFragment(args, ARG_RESULT_FROM);
        } catch (IllegalStateException e) {
            return;
        }
        if (target instanceof ISupportFragment) {
            ((ISupportFragment) target).onFragmentResult(requestCode, args.getInt(ARG_RESULT_CODE), args.getBundle(ARG_RESULT_BUNDLE));
        }
    }

    /** Offers the back press to the active fragment, then to its parents; true when one took it. */
    static boolean dispatchBackPressedEvent(ISupportFragment activeFragment) {
        if (activeFragment == null) {
            return false;
        }
        if (activeFragment.onBackPressedSupport()) {
            return true;
        }
        Fragment parent = ((Fragment) activeFragment).getParentFragment();
        return parent instanceof ISupportFragment && dispatchBackPressedEvent((ISupportFragment) parent);
    }
}
