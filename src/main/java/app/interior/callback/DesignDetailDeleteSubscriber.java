/*
 * Once the call on a design record succeeds, shows a success toast and posts an AddDesignEvent to
 * the default EventBus under the tag tag_edit_company, so subscribers on that tag can react. It
 * then reloads the detail fragment's data.
 */
package app.interior.callback;

import com.albelio.cloudmp.bean.AddDesignEvent;
import com.albelio.cloudmp.bean.InteriorDesignEntity;
import com.albelio.cloudmp.ui.interior.InteriorDesignDetailFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

import org.simple.eventbus.EventBus;

public class DesignDetailDeleteSubscriber extends DefaultResultCallback<InteriorDesignEntity> {

    public final InteriorDesignDetailFragment fragment;

    public DesignDetailDeleteSubscriber(InteriorDesignDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(InteriorDesignEntity rtn) {
        ToastUtils.showShort("操作成功");
        EventBus.getDefault().post(new AddDesignEvent(), "tag_edit_company");
        fragment.reloadData();

    }
}
