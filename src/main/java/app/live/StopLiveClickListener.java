/*
 * Stops the live push when a dialog button wired to this listener is pressed. The which argument
 * is never checked, so every button that uses it stops pushing.
 */
package app.live;

import android.content.DialogInterface;

import com.albelio.cloudmp.ui.live.PushFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class StopLiveClickListener implements DialogInterface.OnClickListener {

  public final PushFragment fragment;

  public StopLiveClickListener(PushFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  @Instrumented
  public void onClick(DialogInterface dialog, int which) {
    // The click is reported to the analytics agent before pushing stops.
    VdsAgent.onClick(this, dialog, which);
    PushFragment.stopPushing(fragment);
  }
}
