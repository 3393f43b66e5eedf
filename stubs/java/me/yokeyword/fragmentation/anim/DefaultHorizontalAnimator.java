// Stand-in for Fragmentation 1.3.x (me.yokeyword:fragmentation) anim.DefaultHorizontalAnimator.
package me.yokeyword.fragmentation.anim;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/** Started fragments slide in from the right; popped ones slide out to the right. */
public class DefaultHorizontalAnimator extends FragmentAnimator {

    private static final long DURATION = 300;

    public DefaultHorizontalAnimator() {
        super(0, 0, 0, 0);
    }

    @Override
    public Animation createAnimation(boolean open, boolean enter) {
        float from;
        float to;
        if (open) {
            from = enter ? 1f : 0f;
            to = enter ? 0f : -0.3f;
        } else {
            from = enter ? -0.3f : 0f;
            to = enter ? 0f : 1f;
        }
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, from, Animation.RELATIVE_TO_PARENT, to,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);
        animation.setDuration(DURATION);
        return animation;
    }
}
