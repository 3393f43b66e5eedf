/*
 * Once the envelope is created, loads an image as a bitmap through the application context, using
 * the value returned by the fragment's getCustomerId as the source. The server's envelope entity
 * is handed to the target, which does the sharing once Glide delivers the bitmap.
 */
package app.mine.callback;

import com.albelio.cloudmp.model.resp.RedEnvelopeListEntity;
import com.albelio.cloudmp.ui.mine.RedEnvelopeAddFragment;

import app.image.GlideUtil;
import app.network.DefaultResultCallback;
import com.blankj.utilcode.util.Utils;

public class RedEnvelopeCoverObserver extends DefaultResultCallback<RedEnvelopeListEntity> {
    public final RedEnvelopeAddFragment fragment;

    public RedEnvelopeCoverObserver(RedEnvelopeAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(RedEnvelopeListEntity entity) {
        GlideUtil.getGlide(Utils.getApp())
                .asBitmap()
                .load(RedEnvelopeAddFragment.getCustomerId(fragment))
                .into(new RedEnvelopeBitmapTarget(this, entity));
    }
}
