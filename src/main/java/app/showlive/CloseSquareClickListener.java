/*
 * Handles a tap on the square page's close control by first reporting the click to the VdsAgent
 * instrumentation and then finishing the activity that hosts the SquareFragment.
 */
package app.showlive;

import android.view.View;

import com.albelio.cloudmp.ui.showlive.SquareFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 关闭广场页面的点击事件监听
 */
public class CloseSquareClickListener implements View.OnClickListener {

    public final SquareFragment squareFragment;

    public CloseSquareClickListener(SquareFragment squareFragment) {
        this.squareFragment = squareFragment;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        squareFragment.getActivity().finish();
    }
}
