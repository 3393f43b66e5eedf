/*
 * Glide target that receives the decoded share image and passes it, with the shared entry's id, to
 * RedEnvelopeListFragment.invokeShareToWework.
 */
package app.mine.callback;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.albelio.cloudmp.ui.mine.RedEnvelopeListFragment;

public class RedEnvelopeShareTarget extends SimpleTarget<Bitmap> {
    public final RedEnvelopeShareObserver observer;

    public RedEnvelopeShareTarget(RedEnvelopeShareObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // Only the ready case is overridden, so a failed image load does not start a share.
        RedEnvelopeListFragment.invokeShareToWework(observer.fragment, resource, this.observer.entity.getId());
    }

}
