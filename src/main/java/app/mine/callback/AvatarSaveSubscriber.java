/*
 * Once the server accepts a new avatar, stores its URL in preferences and loads it into the
 * profile portrait view. A failed result is ignored and shows no message.
 */
package app.mine.callback;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.ui.mine.PersonalDetailFragment;

import app.model.SpHelper;
import app.network.DefaultResultCallback;
import app.image.ImageLoader;

public class AvatarSaveSubscriber extends DefaultResultCallback<NormalResult> {

    public final PersonalDetailFragment fragment;
    public final String avatarUrl;

    public AvatarSaveSubscriber(PersonalDetailFragment fragment, String avatarUrl) {
        this.fragment = fragment;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public void onNext(NormalResult bean) {
        if (bean.isSuccess()) {
            // The URL is the one given at construction, so it has to match the one sent in the
            // save request for the stored and shown avatar to be right.
            SpHelper.setAvatarChange(avatarUrl);
            ImageLoader.loadImage(PersonalDetailFragment.getBaseField(fragment), avatarUrl, 2131231304, 2131231304, PersonalDetailFragment.getPortraitView(fragment), false);
        }
    }

}
