/*
 * Copies the read and usefulness fields of the server's reply onto the bean the activity already
 * holds. It then refreshes the activity's useful state and posts that same bean on tag_dry_method.
 */
package app.ui.listener;

import com.albelio.cloudmp.bean.CommunityCustomerDryBean;
import com.albelio.cloudmp.ui.Html5Activity;

import app.network.DefaultResultCallback;

import org.simple.eventbus.EventBus;

public class DryBeanObserver extends DefaultResultCallback<CommunityCustomerDryBean> {

    public final CommunityCustomerDryBean bean;
    public final Html5Activity activity;

    public DryBeanObserver(Html5Activity activity, CommunityCustomerDryBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onNext(CommunityCustomerDryBean updated) {
        // The held bean is changed in place rather than replaced, so the object posted below is
        // the one the activity uses.
        bean.setIsRead(updated.getIsRead());
        bean.setIsUseful(updated.getIsUseful());
        bean.setUsefulNum(updated.getUsefulNum());
        bean.setUselessNum(updated.getUselessNum());
        Html5Activity.updateUsefulState(activity, bean);
        EventBus.getDefault().post(bean, "tag_dry_method");
    }
}
