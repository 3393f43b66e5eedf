/*
 * Glide target that receives a decoded Bitmap for one message and passes both to the dry-detail
 * fragment's static showBitmap helper, so the fragment knows which message the image belongs to.
 */
package app.community.callback;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.albelio.cloudmp.bean.MsgList;
import com.albelio.cloudmp.ui.community.CommunityCustomerDetailDryFragment;

public class CommunityCustomerDryBitmapTarget extends SimpleTarget<Bitmap> {

    public final CommunityCustomerDetailDryFragment dryDetailFragment;
    public final MsgList msg;

    public CommunityCustomerDryBitmapTarget(CommunityCustomerDetailDryFragment fragment, MsgList msg) {
        this.dryDetailFragment = fragment;
        // Each load needs its own target, since the message is fixed at construction.
        this.msg = msg;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
        CommunityCustomerDetailDryFragment.showBitmap(dryDetailFragment, bitmap, msg);
    }

}
