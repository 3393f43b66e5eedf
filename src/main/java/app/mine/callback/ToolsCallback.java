/*
 * Records a stored flag that the tools setting changed when the save request succeeds. A failed
 * result is ignored without any message.
 */
package app.mine.callback;

import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.ui.mine.ToolsFragment;

import app.model.SpHelper;
import app.network.DefaultResultCallback;

public class ToolsCallback extends DefaultResultCallback<NormalResult> {
    public final ToolsFragment fragment;

    public ToolsCallback(ToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(NormalResult result) {
        if (result.isSuccess()) {
            SpHelper.setToolsChange(true);
        }
    }
}
