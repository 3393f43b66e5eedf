/*
 * Finishes an add or edit of a designer: the toast says add or edit depending on whether the
 * fragment holds an AddDesignReq, an AddDesignEvent is posted under tag_add_design for other
 * screens, and the fragment closes.
 */
package app.interior.callback;

import android.content.Context;

import com.albelio.cloudmp.bean.AddDesignEvent;
import com.albelio.cloudmp.bean.InteriorDesignEntity;
import com.albelio.cloudmp.ui.interior.InteriorAddDesignFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

import org.simple.eventbus.EventBus;

public class DesignSaveSubscriber extends DefaultResultCallback<InteriorDesignEntity> {

    private final InteriorAddDesignFragment fragment;

    public DesignSaveSubscriber(InteriorAddDesignFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(InteriorDesignEntity result) {
        ToastUtils.showShort(InteriorAddDesignFragment.getAddDesignReq(fragment) == null ? "新增成功" : "编辑成功");

        EventBus.getDefault().post(new AddDesignEvent(), "tag_add_design");
        fragment.close();

        // The submit button is re-enabled here and in onError, so a new attempt is possible
        // whichever way the request ends.
        InteriorAddDesignFragment.getSubmitButton(fragment).setEnabled(true);
    }

    @Override
    public void onError(Context context, Throwable e) {
        super.onError(context, e);
        InteriorAddDesignFragment.getSubmitButton(fragment).setEnabled(true);
    }
}
