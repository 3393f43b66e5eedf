/*
 * Prepares a share of a red envelope list entry. When the activity response arrives, it stores the
 * share text and image URL on the fragment. It then loads that image as a bitmap through Glide,
 * and RedEnvelopeShareTarget completes the share once the bitmap is ready.
 */
package app.mine.callback;

import com.albelio.cloudmp.model.resp.ActivityResp;
import com.albelio.cloudmp.model.resp.RedEnvelopeListEntity;
import com.albelio.cloudmp.ui.mine.RedEnvelopeListFragment;

import app.image.GlideUtil;
import app.network.DefaultResultCallback;
import com.blankj.utilcode.util.Utils;

public class RedEnvelopeShareObserver extends DefaultResultCallback<ActivityResp> {
    public final RedEnvelopeListFragment fragment;
    /**
     * This is the entry being shared; the target reads its id when the bitmap arrives.
     */
    public final RedEnvelopeListEntity entity;

    public RedEnvelopeShareObserver(RedEnvelopeListFragment fragment, RedEnvelopeListEntity entity) {
        this.fragment = fragment;
        this.entity = entity;
    }

    @Override
    public void onNext(ActivityResp redEnvelopeDetailEntity) {
        RedEnvelopeListFragment.setShareTitle(fragment, redEnvelopeDetailEntity.getShareContent());
        RedEnvelopeListFragment.setCursor(fragment, redEnvelopeDetailEntity.getShareImageUrl());
        // getCursor returns the share image URL that the line above just stored.
        GlideUtil.with(Utils.getApp()).asBitmap().load(RedEnvelopeListFragment.getCursor(fragment)).into(new RedEnvelopeShareTarget(this));
    }
}
