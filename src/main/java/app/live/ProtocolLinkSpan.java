/*
 * A clickable text span in the push screen that opens a fixed web page through the system's
 * ACTION_VIEW handling. The tap is first reported to the analytics agent.
 */
package app.live;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import com.albelio.cloudmp.ui.live.PushFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class ProtocolLinkSpan extends ClickableSpan {
  public final PushFragment fragment;

  public ProtocolLinkSpan(PushFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  @Instrumented
  public void onClick(View widget) {
    // The analytics agent records the click before any navigation happens.
    VdsAgent.onClick(this, widget);
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_VIEW);
    intent.setData(Uri.parse("https://cloud.tencent.com/document/product/454/34750"));
    // The intent is started from the fragment, so the fragment must be attached to an activity
    // when the span is tapped.
    fragment.startActivity(intent);
  }
}
