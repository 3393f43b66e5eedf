/*
 * When a device row is tapped on the printer-link screen, returns its name and address to the
 * calling fragment with RESULT_OK and closes the screen.
 */
package app.mine.callback;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.albelio.cloudmp.ui.mine.PrintLinkFragment;

public class PrintDeviceItemClickListener extends OnItemClickListener{

    public final PrintLinkFragment fragment;

    public PrintDeviceItemClickListener(PrintLinkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The item is read from the fragment's device adapter at the clicked position, not from
        // the adapter argument. The name can be null for an unnamed device.
        bundle.putString("param1", PrintLinkFragment.getDeviceAdapter(fragment).getItem(position).getName());
        bundle.putString("param2", PrintLinkFragment.getDeviceAdapter(fragment).getItem(position).getAddress());
        fragment.setFragmentResult(Activity.RESULT_OK, bundle);
        fragment.pop();
    }

}
