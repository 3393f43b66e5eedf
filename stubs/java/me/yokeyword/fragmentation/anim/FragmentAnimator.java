// Stand-in for Fragmentation 1.3.x (me.yokeyword:fragmentation) anim.FragmentAnimator.
package me.yokeyword.fragmentation.anim;

import android.view.animation.Animation;

/** The enter/exit/popEnter/popExit animations of started fragments (0 = none). */
public class FragmentAnimator {
    protected int enter;
    protected int exit;
    protected int popEnter;
    protected int popExit;

    public FragmentAnimator() {
    }

    public FragmentAnimator(int enter, int exit) {
        this.enter = enter;
        this.exit = exit;
    }

    public FragmentAnimator(int enter, int exit, int popEnter, int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }

    public int getEnter() {
        return enter;
    }

    public int getExit() {
        return exit;
    }

    public int getPopEnter() {
        return popEnter;
    }

    public int getPopExit() {
        return popExit;
    }

    /** Animation built in code for a start (open) or pop, for animators without resources; null = none. */
    public Animation createAnimation(boolean open, boolean enter) {
        return null;
    }
}
