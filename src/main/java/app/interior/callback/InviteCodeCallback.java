/*
 * Loads the first URL of a returned list into the fragment's imgDesign view through ImageLoader; a
 * null or empty list leaves the view as it was.
 */
package app.interior.callback;

import com.albelio.cloudmp.ui.interior.InteriorInviteDesignFragment;

import app.image.ImageLoader;
import app.network.DefaultResultCallback;

import java.util.List;

/**
 * Shows the mini-program code that the server made for the designer invitation.
 */
public class InviteCodeCallback extends DefaultResultCallback<List<String>> {
    public final InteriorInviteDesignFragment fragment;

    public InviteCodeCallback(InteriorInviteDesignFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<String> urls) {
        if (urls != null && !urls.isEmpty()) {
            // Any URLs after the first are ignored.
            ImageLoader.display(fragment.getContext(), urls.get(0), fragment.imgDesign);
        }
    }
}
