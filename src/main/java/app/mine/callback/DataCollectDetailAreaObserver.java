/*
 * Turns a list of areas into a bottom selection popup for the data collection detail screen. Each
 * area's code and name become one selectable entry, the popup kind comes from the selectType
 * passed in, and the fragment itself receives the selection. The province and city names captured
 * at construction are stored as a tag on the region text view.
 */
package app.mine.callback;

import com.albelio.cloudmp.model.resp.AreaEntity;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.ui.mine.DataCollectDetailFragment;
import com.albelio.cloudmp.widget.popup.BottomSelectPopupView;
import com.lxj.xpopup.core.BasePopupView;

import app.network.DefaultResultCallback;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

public class DataCollectDetailAreaObserver extends DefaultResultCallback<List<AreaEntity>> {
    public final DataCollectDetailFragment fragment;
    public final int selectType;
    public final String provinceName;
    public final String cityName;

    public DataCollectDetailAreaObserver(DataCollectDetailFragment fragment, int selectType, String provinceName, String cityName) {
        this.fragment = fragment;
        this.selectType = selectType;
        this.provinceName = provinceName;
        this.cityName = cityName;
    }

    @Override
    public void onNext(List<AreaEntity> o) {
        List<FieldNameEntity> sourceList = new ArrayList<>();
        for(AreaEntity areaEntity : o) {
            sourceList.add(new FieldNameEntity(areaEntity.getAreaCode(), areaEntity.getAreaName()));
        }
        BasePopupView basePopupView = new XPopup.Builder(DataCollectDetailFragment.getHostActivity(fragment))
                .asCustom(new BottomSelectPopupView(DataCollectDetailFragment.getHostActivity(fragment), sourceList, selectType));
        ((BottomSelectPopupView) basePopupView).setListener(fragment);
        basePopupView.show();
        // The tag is keyed by the view's own id and holds "province/city", e.g.
        // "Zhejiang/Hangzhou", and it is written only after the popup is shown.
        DataCollectDetailFragment.getRegionText(fragment).setTag(DataCollectDetailFragment.getRegionText(fragment).getId(), provinceName + "/" + cityName);
    }
}
