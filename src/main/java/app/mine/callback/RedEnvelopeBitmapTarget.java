/*
 * Glide target that receives the loaded cover bitmap and finishes the add-envelope flow. The
 * bitmap and envelope id go to the share step, then the fragment reports RESULT_OK with no data
 * and closes. It reaches the fragment through the parent observer that created it.
 */
package app.mine.callback;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.albelio.cloudmp.model.resp.RedEnvelopeListEntity;
import com.albelio.cloudmp.ui.mine.RedEnvelopeAddFragment;

public class RedEnvelopeBitmapTarget extends SimpleTarget<Bitmap> {
    public final RedEnvelopeCoverObserver parent;
    public final RedEnvelopeListEntity entity;

    public RedEnvelopeBitmapTarget(RedEnvelopeCoverObserver parent, RedEnvelopeListEntity entity) {
        this.parent = parent;
        this.entity = entity;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // Shares first, then calls setFragmentResult(RESULT_OK, null) and pop() on the fragment with the bitmap and
        // envelope id.
        RedEnvelopeAddFragment.invokeShareToWework(parent.fragment, resource, entity.getId());
        // The result is set before pop, so it is in place when the fragment is removed.
        parent.fragment.setFragmentResult(Activity.RESULT_OK, null);
        parent.fragment.pop();
    }
}
