/*
 * Runs after a kitchen check is saved. It tells the fragment to return to the detail, records the
 * returned clue id and shows a toast. Then it opens a page in the browser and posts an event under
 * "tag_add_kitchen".
 */
package app.clue.listener;

import com.albelio.cloudmp.model.resp.AddOrEditKitchenCheckResp;
import com.albelio.cloudmp.ui.clue.AddOrEditKitchenCheckFragment;

import app.config.UrlConfig;
import app.image.IntentHelper;
import app.network.DefaultResultCallback;
import com.blankj.utilcode.util.ToastUtils;

import org.simple.eventbus.EventBus;

public class KitchenCheckSubmitCallback extends DefaultResultCallback<AddOrEditKitchenCheckResp> {
    public final AddOrEditKitchenCheckFragment fragment;

    public KitchenCheckSubmitCallback(AddOrEditKitchenCheckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(AddOrEditKitchenCheckResp info) {
        AddOrEditKitchenCheckFragment.setReturnToDetail(fragment, true);
        AddOrEditKitchenCheckFragment.setSavedCluesId(fragment, info.getCluesId());
        ToastUtils.showShort("操作成功");
        // Builds the URL by inserting values right after "id=", "name=" and "type=" in
        // UrlConfig.HD_ACTIVITY_URL. For example, "?id=&name=&type=" with detail id 7 and name Li
        // becomes "?id=7&name=Li&type=1".
        String url = UrlConfig.HD_ACTIVITY_URL.replace("id=", "id=" + info.getCluesExaminationDetailId())
                .replace("name=", "name=" + info.getCustomerName())
                .replace("type=", "type=1");
        IntentHelper.openUrlInBrowser(AddOrEditKitchenCheckFragment.getActivityRef(fragment), url);
        // The event carries a new, empty response object rather than the returned one, so
        // subscribers get only the tag.
        EventBus.getDefault().post(new AddOrEditKitchenCheckResp(), "tag_add_kitchen");
    }
}
