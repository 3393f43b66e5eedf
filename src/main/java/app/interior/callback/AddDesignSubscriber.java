/*
 * Network callback that takes a loaded AddDesignReq and passes it to
 * InteriorAddDesignFragment.fillForm with the flag false, so the add-designer form is filled from
 * the server's data.
 */
package app.interior.callback;

import com.albelio.cloudmp.bean.AddDesignReq;
import com.albelio.cloudmp.ui.interior.InteriorAddDesignFragment;

import app.network.DefaultResultCallback;

public class AddDesignSubscriber extends DefaultResultCallback<AddDesignReq> {

    private final InteriorAddDesignFragment fragment;

    public AddDesignSubscriber(InteriorAddDesignFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(AddDesignReq addDesignReq) {
        InteriorAddDesignFragment.fillForm(fragment, addDesignReq, false);
    }

}
