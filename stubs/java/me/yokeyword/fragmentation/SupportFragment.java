// Stand-in for Fragmentation 1.3.x (me.yokeyword:fragmentation) SupportFragment, on the support-library FragmentManager.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.animation.Animation;

import java.util.List;

public class SupportFragment extends Fragment implements ISupportFragment {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    protected SupportActivity _mActivity;

    private Bundle mSaveInstanceState;
    private boolean mIsSupportVisible;
    private boolean mIsFirstVisible = true;
    private boolean mInvisibleWhenLeave;
    private boolean mNeedDispatch = true;
    private boolean mEnterAnimEnded;
    private Runnable mTaskDispatchSupportVisible;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Activity activity = getActivity();
        // Only an activity that extends SupportActivity is accepted here, and any other activity
        // throws. The library accepts any activity that implements ISupportActivity.
        if (!(activity instanceof SupportActivity)) {
            throw new RuntimeException(activity + " must extend SupportActivity!");
        }
        _mActivity = (SupportActivity) activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSaveInstanceState = savedInstanceState;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation animation = null;
        // Animations come only from createAnimation on the activity's animator, and only for open
        // and close transits. The animator's enter, exit, popEnter and popExit resource ids are
        // never loaded, whereas the library plays those animation resources when fragments start
        // and pop.
        if (transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN || transit == FragmentTransaction.TRANSIT_FRAGMENT_CLOSE) {
            animation = _mActivity.getFragmentAnimator().createAnimation(transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN, enter);
        }
        if (enter && !mEnterAnimEnded) {
            if (animation == null) {
                notifyEnterAnimEnd();
            } else {
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation a) {
                    }

                    @Override
                    public void onAnimationEnd(Animation a) {
                        notifyEnterAnimEnd();
                    }

                    @Override
                    public void onAnimationRepeat(Animation a) {
                    }
                });
            }
        }
        return animation;
    }

    private void notifyEnterAnimEnd() {
        mEnterAnimEnded = true;
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    onEnterAnimationEnd(mSaveInstanceState);
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null && !mEnterAnimEnded) {
            notifyEnterAnimEnd();
        }
        if (!mInvisibleWhenLeave && !isHidden() && getUserVisibleHint()) {
            Fragment parent = getParentFragment();
            if (parent == null || isFragmentVisible(parent)) {
                mNeedDispatch = false;
                safeDispatchUserVisibleHint(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mIsFirstVisible && !mIsSupportVisible && !mInvisibleWhenLeave && isFragmentVisible(this)) {
            mNeedDispatch = false;
            dispatchSupportVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mTaskDispatchSupportVisible != null) {
            HANDLER.removeCallbacks(mTaskDispatchSupportVisible);
            mTaskDispatchSupportVisible = null;
            mIsFirstVisible = true;
            return;
        }
        if (mIsSupportVisible && isFragmentVisible(this)) {
            mNeedDispatch = false;
            mInvisibleWhenLeave = false;
            dispatchSupportVisible(false);
        } else {
            mInvisibleWhenLeave = true;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && !isResumed()) {
            mInvisibleWhenLeave = false;
            return;
        }
        safeDispatchUserVisibleHint(!hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed() || (!isAdded() && isVisibleToUser)) {
            if (!mIsSupportVisible && isVisibleToUser) {
                safeDispatchUserVisibleHint(true);
            } else if (mIsSupportVisible && !isVisibleToUser) {
                dispatchSupportVisible(false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        mIsFirstVisible = true;
        mEnterAnimEnded = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        TransactionDelegate.handleResultRecord(this);
        super.onDestroy();
    }

    private static boolean isFragmentVisible(Fragment fragment) {
        return !fragment.isHidden() && fragment.getUserVisibleHint();
    }

    private void safeDispatchUserVisibleHint(boolean visible) {
        if (mIsFirstVisible) {
            if (!visible || mTaskDispatchSupportVisible != null) {
                return;
            }
            mTaskDispatchSupportVisible = new Runnable() {
                @Override
                public void run() {
                    mTaskDispatchSupportVisible = null;
                    dispatchSupportVisible(true);
                }
            };
            HANDLER.post(mTaskDispatchSupportVisible);
        } else {
            dispatchSupportVisible(visible);
        }
    }

    private void dispatchSupportVisible(boolean visible) {
        if (visible && isParentInvisible()) {
            return;
        }
        if (mIsSupportVisible == visible) {
            mNeedDispatch = true;
            return;
        }
        if (!isAdded()) {
            return;
        }
        mIsSupportVisible = visible;
        if (visible) {
            onSupportVisible();
            if (mIsFirstVisible) {
                mIsFirstVisible = false;
                onLazyInitView(mSaveInstanceState);
            }
            dispatchChild(true);
        } else {
            dispatchChild(false);
            onSupportInvisible();
        }
    }

    private boolean isParentInvisible() {
        Fragment parent = getParentFragment();
        if (parent instanceof ISupportFragment) {
            return !((ISupportFragment) parent).isSupportVisible();
        }
        return parent != null && !parent.isVisible();
    }

    private void dispatchChild(boolean visible) {
        if (!mNeedDispatch) {
            mNeedDispatch = true;
            return;
        }
        List<Fragment> children = getChildFragmentManager().getFragments();
        for (Fragment child : children) {
            if (child instanceof SupportFragment && !child.isHidden() && child.getUserVisibleHint()) {
                ((SupportFragment) child).dispatchSupportVisible(visible);
            }
        }
    }

    /** Called once the enter animation of this fragment has ended (at once when it has none). */
    @Override
    public void onEnterAnimationEnd(@Nullable Bundle savedInstanceState) {
    }

    /** Called the first time this fragment becomes visible to the user (again after its view is recreated). */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }

    @Override
    public final boolean isSupportVisible() {
        return mIsSupportVisible;
    }

    /** Sets the result handed to the fragment that called startForResult when this one is popped. */
    @Override
    public void setFragmentResult(int resultCode, Bundle bundle) {
        TransactionDelegate.setFragmentResult(this, resultCode, bundle);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /** Return true to take the back press; false passes it to the parent fragment, then the activity. */
    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    /** Hides the soft keyboard of the host window. */
    protected void hideSoftInput() {
        Activity activity = getActivity();
        if (activity != null) {
            SupportHelper.hideSoftInput(activity.getWindow().getDecorView());
        }
    }

    /** Loads the first child fragment into the container, on the child back stack. */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        TransactionDelegate.loadRootFragment(getChildFragmentManager(), containerId, toFragment, true);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        TransactionDelegate.loadMultipleRootFragment(getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    /** Shows the child fragment and hides all other child fragments. */
    public void showHideFragment(ISupportFragment showFragment) {
        showHideFragment(showFragment, null);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        TransactionDelegate.showHideFragment(getChildFragmentManager(), showFragment, hideFragment);
    }

    /** Starts the fragment in this fragment's container, over the container's top fragment. */
    public void start(ISupportFragment toFragment) {
        TransactionDelegate.start(getFragmentManager(), getId(), toFragment);
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        TransactionDelegate.startForResult(getFragmentManager(), this, getId(), toFragment, requestCode);
    }

    public void startWithPop(ISupportFragment toFragment) {
        TransactionDelegate.startWithPop(getFragmentManager(), getId(), toFragment);
    }

    public void pop() {
        TransactionDelegate.pop(getFragmentManager());
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        TransactionDelegate.popTo(getFragmentManager(), targetFragmentClass, includeTargetFragment);
    }

    public ISupportFragment getTopFragment() {
        return SupportHelper.getTopFragment(getFragmentManager());
    }

    public ISupportFragment getTopChildFragment() {
        return SupportHelper.getTopFragment(getChildFragmentManager());
    }

    public ISupportFragment getPreFragment() {
        return SupportHelper.getPreFragment(this);
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportHelper.findFragment(getFragmentManager(), fragmentClass);
    }

    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return SupportHelper.findFragment(getChildFragmentManager(), fragmentClass);
    }
}
