/*
 * Handles a saved kitchen check. It marks the form as coming from clue detail, shows the returned
 * clue id and a toast, and opens a browser page built from UrlConfig.HD_ACTIVITY_URL. Last, it
 * posts "tag_add_kitchen" on EventBus.
 */
package app.clue.listener;

import com.albelio.cloudmp.model.resp.AddOrEditKitchenCheckResp;
import com.albelio.cloudmp.ui.clue.AddOrEditHoodCleanFragment;

import com.blankj.utilcode.util.ToastUtils;
import app.config.UrlConfig;
import app.network.DefaultResultCallback;
import app.image.IntentHelper;

import org.simple.eventbus.EventBus;

public class KitchenCheckSaveSubscriber extends DefaultResultCallback<AddOrEditKitchenCheckResp> {

    public final AddOrEditHoodCleanFragment fragment;

    public KitchenCheckSaveSubscriber(AddOrEditHoodCleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(AddOrEditKitchenCheckResp subEntity) {
        AddOrEditHoodCleanFragment.setFromClueDetail(fragment, true);
        AddOrEditHoodCleanFragment.setClueIdText(fragment, subEntity.getCluesId());
        ToastUtils.showShort("操作成功");
        // String.replace fills every occurrence of each key, not just the first. For example,
        // detail id 42 turns "id=" into "id=42", and a null customer name becomes "name=null".
        String url = UrlConfig.HD_ACTIVITY_URL
                .replace("id=", "id=" + subEntity.getCluesExaminationDetailId())
                .replace("name=", "name=" + subEntity.getCustomerName())
                .replace("type=", "type=2");
        IntentHelper.openUrlInBrowser(AddOrEditHoodCleanFragment.getRequestHelper(fragment), url);
        EventBus.getDefault().post(new AddOrEditKitchenCheckResp(), "tag_add_kitchen");
    }
}
