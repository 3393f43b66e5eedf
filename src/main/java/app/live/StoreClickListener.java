/*
 * Click handler for StoreFragment. It notifies the VdsAgent instrumentation hook first and then
 * asks the fragment to confirm its current store selection.
 */
package app.live;

import android.view.View;

import com.albelio.cloudmp.ui.live.StoreFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class StoreClickListener implements View.OnClickListener {

    public final StoreFragment fragment;

    public StoreClickListener(StoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        fragment.confirmSelection();
    }
}
