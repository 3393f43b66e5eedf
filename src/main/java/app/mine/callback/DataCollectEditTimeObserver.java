/*
 * Sets up the submission picker of the edit screen from a list of time entries. Each entry's id
 * and submit code become popup entries and the first one is preselected. The popup is stored in
 * the fragment with the fragment as listener, and tapping the title toggles it. The title then
 * shows the first submit code, and the detail for the first id is fetched.
 */
package app.mine.callback;

import com.albelio.cloudmp.model.resp.DataCollectTimeBean;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.ui.mine.DataCollectEditFragment;
import com.albelio.cloudmp.widget.popup.BottomSelectPopupView;

import app.network.DefaultResultCallback;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

public class DataCollectEditTimeObserver extends DefaultResultCallback<List<DataCollectTimeBean>> {
    public final DataCollectEditFragment fragment;

    public DataCollectEditTimeObserver(DataCollectEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<DataCollectTimeBean> o) {
        List<FieldNameEntity> submitList = new ArrayList<>();
        for(DataCollectTimeBean timeBean : o) {
            FieldNameEntity entity = new FieldNameEntity(timeBean.getId(), timeBean.getSubmitCode());
            submitList.add(entity);
        }
        // Guards the preselect; the title and detail load below are guarded the same way.
        if(submitList.size() > 0) {
            submitList.get(0).setSelected(true);
        }
        DataCollectEditFragment.setPopupView(fragment, (BottomSelectPopupView) new XPopup.Builder(DataCollectEditFragment.getHostContext(fragment))
                .asCustom(new BottomSelectPopupView(DataCollectEditFragment.getHostContext(fragment), submitList, 1))
        );
        DataCollectEditFragment.getPopupView(fragment).setListener(fragment);
        // The click handler reads the popup from the fragment on each tap, so it acts on whichever
        // popup is stored at that time.
        DataCollectEditFragment.getTitleView(fragment).setOnClickListener(v -> DataCollectEditFragment.getPopupView(fragment).toggle());
        if(submitList.size() > 0) {
            DataCollectEditFragment.getTitleView(fragment).setText(o.get(0).getSubmitCode());
            DataCollectEditFragment.fetchDetail(fragment, o.get(0).getId());
        }
    }
}
