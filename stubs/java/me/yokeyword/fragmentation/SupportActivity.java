// Stand-in for Fragmentation 1.3.x (me.yokeyword:fragmentation) SupportActivity, on the support-library FragmentManager.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivity extends AppCompatActivity implements ISupportActivity {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private FragmentAnimator mFragmentAnimator;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragmentAnimator = onCreateFragmentAnimator();
    }

    @Override
    public FragmentAnimator getFragmentAnimator() {
        if (mFragmentAnimator == null) {
            mFragmentAnimator = onCreateFragmentAnimator();
        }
        return mFragmentAnimator;
    }

    @Override
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        mFragmentAnimator = fragmentAnimator;
    }

    /** The animator of fragments started in this activity; none by default. */
    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }

    @Override
    public void post(Runnable runnable) {
        mHandler.post(runnable);
    }

    /** The back press goes to the active fragment and its parents first, then to onBackPressedSupport. */
    @Override
    public final void onBackPressed() {
        ISupportFragment activeFragment = SupportHelper.getActiveFragment(getSupportFragmentManager());
        if (TransactionDelegate.dispatchBackPressedEvent(activeFragment)) {
            return;
        }
        onBackPressedSupport();
    }

    /** Pops the top fragment while more than one is stacked, else finishes the activity. */
    @Override
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        loadRootFragment(containerId, toFragment, true, false);
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack, boolean allowAnimation) {
        TransactionDelegate.loadRootFragment(getSupportFragmentManager(), containerId, toFragment, addToBackStack);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        TransactionDelegate.loadMultipleRootFragment(getSupportFragmentManager(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(ISupportFragment showFragment) {
        showHideFragment(showFragment, null);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        TransactionDelegate.showHideFragment(getSupportFragmentManager(), showFragment, hideFragment);
    }

    public void start(ISupportFragment toFragment) {
        TransactionDelegate.start(getSupportFragmentManager(), 0, toFragment);
    }

    public void startWithPop(ISupportFragment toFragment) {
        TransactionDelegate.startWithPop(getSupportFragmentManager(), 0, toFragment);
    }

    public void pop() {
        TransactionDelegate.pop(getSupportFragmentManager());
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        TransactionDelegate.popTo(getSupportFragmentManager(), targetFragmentClass, includeTargetFragment);
    }

    public ISupportFragment getTopFragment() {
        return SupportHelper.getTopFragment(getSupportFragmentManager());
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportHelper.findFragment(getSupportFragmentManager(), fragmentClass);
    }
}
