/*
 * Builds and opens the right-side filter drawer for "my clues" from the filter fields fetched from
 * the server. A pending activity code, stored as a tag on the fragment's filter tag view, is first
 * applied as a preselection. A create-date field is then inserted, and the popup is stored on the
 * fragment with the fragment as its listener before being toggled open.
 */
package app.clue.listener;

import com.albelio.cloudmp.model.FieldResp;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.ui.clue.ClueMineFragment;
import com.albelio.cloudmp.widget.popup.FilterPopupView;
import com.lxj.xpopup.enums.PopupPosition;

import app.network.DefaultResultCallback;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

public class ClueMineFilterCallback extends DefaultResultCallback<List<FieldResp<FieldNameEntity>>> {
    public final ClueMineFragment fragment;

    public ClueMineFilterCallback(ClueMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<FieldResp<FieldNameEntity>> result) {
        // The tag is a one-shot hand-off: the first matching attribute in the "activity_filter"
        // field is marked selected and the tag is cleared. The next fetch therefore opens with no
        // preselection, and a code with no match selects nothing.
        if (ClueMineFragment.getFilterTagView(fragment).getTag() != null) {
            String code = (String) ClueMineFragment.getFilterTagView(fragment).getTag();
            for (FieldResp<FieldNameEntity> fieldResp : result) {
                if ("activity_filter".equals(fieldResp.getFieldId())) {
                    for (FieldNameEntity entity : fieldResp.getAttributeDtoList()) {
                        if (code.equals(entity.getAttributeId())) {
                            entity.setSelected(true);
                            break;
                        }
                    }
                    break;
                }
            }
            ClueMineFragment.getFilterTagView(fragment).setTag(null);
        }

        /*创建时间*/
        FieldResp<FieldNameEntity> fieldResp = new FieldResp<>();
        fieldResp.setFieldNickname("创建时间");
        fieldResp.setFieldId("create_date_filter");
        // The create-date field holds a single entity carrying only its field id.
        List<FieldNameEntity> fieldNameEntities = new ArrayList<>();
        FieldNameEntity model = new FieldNameEntity();
        model.setFieldId("create_date_filter");
        fieldNameEntities.add(model);
        fieldResp.setAttributeDtoList(fieldNameEntities);

        // Inserting at index 2 needs at least two fetched fields and a modifiable list. For [a, b,
        // c] the drawer shows [a, b, create date, c].
        result.add(2, fieldResp);
        //渲染筛选列表
        XPopup.Builder popupBuilder = new XPopup.Builder(ClueMineFragment.getFilterBuilderContext(fragment));
        // Outside taps don't close it, and the popup is kept on the fragment so later calls can
        // reach it.
        ClueMineFragment.setFilterPopup(fragment, (FilterPopupView) popupBuilder
                .popupPosition(PopupPosition.Right)
                .dismissOnTouchOutside(false)
                .asCustom(new FilterPopupView(ClueMineFragment.getFilterPopupContext(fragment), result)));
        ClueMineFragment.getFilterPopup(fragment).setListener(fragment);
        ClueMineFragment.getFilterPopup(fragment).toggle();
    }
}
