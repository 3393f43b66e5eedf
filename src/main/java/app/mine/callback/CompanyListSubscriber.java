/*
 * Turns the company list result into a bottom select popup on the data-collect screen. Each
 * company becomes an id and name pair, in list order.
 */
package app.mine.callback;

import com.albelio.cloudmp.model.resp.CompanyEntity;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.ui.mine.DataCollectDetailFragment;
import com.albelio.cloudmp.widget.popup.BottomSelectPopupView;

import app.network.DefaultResultCallback;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

public class CompanyListSubscriber extends DefaultResultCallback<List<CompanyEntity>> {

    public final DataCollectDetailFragment fragment;

    public CompanyListSubscriber(DataCollectDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<CompanyEntity> bean) {
        List<FieldNameEntity> fieldNameEntities = new ArrayList<>();
        for (CompanyEntity entity : bean) {
            fieldNameEntities.add(new FieldNameEntity(entity.getId(), entity.getName()));
        }
        XPopup.Builder builder = new XPopup.Builder(DataCollectDetailFragment.getHostActivity(fragment));
        BottomSelectPopupView popupView = new BottomSelectPopupView(DataCollectDetailFragment.getHostActivity(fragment), fieldNameEntities, 1);
        builder.asCustom(popupView);
        // The popup is stored on the fragment first, because the calls below reach it through the
        // fragment's getter. The fragment itself is set as the listener for selections.
        DataCollectDetailFragment.setCompanyPopup(fragment, popupView);
        DataCollectDetailFragment.getCompanyPopup(fragment).setListener(fragment);
        // The raw company list is attached as the popup's tag, in the same order as the pairs
        // shown.
        DataCollectDetailFragment.getCompanyPopup(fragment).setTag(bean);
        DataCollectDetailFragment.getCompanyPopup(fragment).show();
    }

}
