// Stand-in for Fragmentation 1.3.x (me.yokeyword:fragmentation) SupportActivity, on the support-library FragmentManager.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivity extends AppCompatActivity implements ISupportActivity {

    private FragmentAnimator mFragmentAnimator;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentAnimator();
    }

    @Override
    public FragmentAnimator getFragmentAnimator() {
        if (mFragmentAnimator == null) {
            mFragmentAnimator = onCreateFragmentAnimator();
            if (mFragmentAnimator == null) {
                mFragmentAnimator = new FragmentAnimator();
            }
        }
        return mFragmentAnimator;
    }

    /** The animator of fragments started in this activity; none by default. */
    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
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

    /** Loads the first fragment into the container, on the back stack. */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        TransactionDelegate.loadRootFragment(getSupportFragmentManager(), containerId, toFragment, true);
    }

    public void pop() {
        TransactionDelegate.pop(getSupportFragmentManager());
    }

    public ISupportFragment getTopFragment() {
        return SupportHelper.getTopFragment(getSupportFragmentManager());
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportHelper.findFragment(getSupportFragmentManager(), fragmentClass);
    }
}
