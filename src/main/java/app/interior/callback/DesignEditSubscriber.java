/*
 * Once the call on a design record succeeds, shows a success toast and posts an AddDesignEvent
 * under tag_edit_company on the default EventBus. It then calls refreshFromHost on the detail
 * fragment rather than reloadData.
 */
package app.interior.callback;

import com.albelio.cloudmp.bean.AddDesignEvent;
import com.albelio.cloudmp.bean.InteriorDesignEntity;
import com.albelio.cloudmp.ui.interior.InteriorDesignDetailFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;

import org.simple.eventbus.EventBus;

public class DesignEditSubscriber extends DefaultResultCallback<InteriorDesignEntity> {

    public final InteriorDesignDetailFragment fragment;

    public DesignEditSubscriber(InteriorDesignDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(InteriorDesignEntity rtn) {
        ToastUtils.showShort("操作成功");
        EventBus.getDefault().post(new AddDesignEvent(), "tag_edit_company");
        InteriorDesignDetailFragment.refreshFromHost(fragment);

    }
}
