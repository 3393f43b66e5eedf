/*
 * Handles the reply to an NPS submission. A failed reply toasts the server message. A successful
 * one opens a scoring web page, but only when this observer was created with success set to true.
 */
package app.home.listener;

import com.albelio.cloudmp.bean.NpsEntity;
import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.ui.Html5Activity;
import com.albelio.cloudmp.ui.home.HomeFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.config.UrlConfig;
import app.model.SpHelper;
import app.network.DefaultResultCallback;

public class NpsSubmitObserver extends DefaultResultCallback<NormalResult> {

    public final HomeFragment fragment;
    public final boolean success;
    public final NpsEntity entity;

    public NpsSubmitObserver(HomeFragment fragment, boolean success, NpsEntity entity){
        this.fragment = fragment;
        this.success = success;
        this.entity = entity;
    }

    @Override
    public void onNext(NormalResult result) {
        if (result.isSuccess()) {
            if (success){
                // The URL fills the empty query parameters of the configured template: channelId
                // becomes 11, unionId the user's phone, userType 02 and uname the user's name,
                // each inserted right after its "name=" marker.
                String url = UrlConfig.SCORE_STEP_URL.replace("channelId=", "channelId=11").replace("unionId=", "unionId=" + SpHelper.getUserInfo().getPhone()).replace("userType=", "userType=02").replace("uname=", "uname=" + SpHelper.getUserInfo().getName());
                String title="评分";
                // Without an entity the page title stays the fixed default label.
                if (entity != null)
                    title=entity.getTitle();
                Html5Activity.start(HomeFragment.getNpsWebContext(fragment), url,title);
            }
        } else {
            ToastUtils.showShort(result.getMsg());
        }
    }
}
