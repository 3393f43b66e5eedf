/*
 * Reports the click to VdsAgent and then finishes the activity hosting the live fragment; the
 * fragment must still be attached, or getActivity() returns null.
 */
package mylive.callback;

import android.view.View;

import com.albelio.cloudmp.ui.mylive.MyLiveFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class MyLiveCloseClickListener implements View.OnClickListener {
    public final MyLiveFragment liveFragment;

    public MyLiveCloseClickListener(MyLiveFragment liveFragment) {
        this.liveFragment = liveFragment;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        liveFragment.getActivity().finish();
    }
}
