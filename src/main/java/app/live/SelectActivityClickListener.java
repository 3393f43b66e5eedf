/*
 * Click handler for SelectActivityFragment. It reports the click to the VdsAgent instrumentation
 * hook first, then asks the fragment to confirm the current selection.
 */
package app.live;

import android.view.View;

import com.albelio.cloudmp.ui.live.SelectActivityFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class SelectActivityClickListener implements View.OnClickListener {

    public final SelectActivityFragment fragment;

    public SelectActivityClickListener(SelectActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        fragment.confirmSelection();
    }
}
