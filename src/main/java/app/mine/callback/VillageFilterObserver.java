/*
 * Builds the filter panel for a village unit list once dictionary data arrives, then opens it on
 * the right side of the screen. onNext assembles five FieldResp groups in a fixed order, each with
 * field type 5. Each group's field id is also the key later written into the fragment's request
 * params. Two groups come from the response, one from the unit names given to the constructor, and
 * two are fixed code lists.
 */
package app.mine.callback;

import com.albelio.cloudmp.bean.VillageDicBean;
import com.albelio.cloudmp.model.FieldResp;
import com.albelio.cloudmp.model.resp.DataDicEntity;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.ui.mine.VillageInfoUnitFragment;
import com.albelio.cloudmp.widget.popup.FilterPopupView2;
import com.lxj.xpopup.enums.PopupPosition;

import app.network.DefaultResultCallback;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

public class VillageFilterObserver extends DefaultResultCallback<VillageDicBean> {
    private final VillageInfoUnitFragment villageInfoUnitFragment;
    /**
     * This is a raw list of unit names from the caller; onNext casts it to a list of String, so it
     * must hold only strings.
     */
    private final List unitNames;

    public VillageFilterObserver(VillageInfoUnitFragment villageInfoUnitFragment, List unitNames) {
        this.villageInfoUnitFragment = villageInfoUnitFragment;
        this.unitNames = unitNames;
    }

    @Override
    public void onNext(VillageDicBean result) {
        List filterList = new ArrayList();
        //单元名称
        FieldResp fieldResp = new FieldResp();
        fieldResp.setFieldNickname("单元");
        fieldResp.setFieldType(String.valueOf(5));
        fieldResp.setFieldId("unitNoSet");
        List<FieldNameEntity> attributeDtoList = new ArrayList<>();
        // Each name becomes an option whose code is the name itself and whose label adds the unit
        // suffix, e.g. name "3" gives code "3" and label "3单元".
        for (String name : (List<String>) unitNames) {
            attributeDtoList.add(new FieldNameEntity(name, name + "单元"));
        }
        fieldResp.setAttributeDtoList(attributeDtoList);
        filterList.add(fieldResp);
        //装修进度
        FieldResp fieldResp2 = new FieldResp();
        fieldResp2.setFieldNickname("装修进度");
        fieldResp2.setFieldType(String.valueOf(5));
        fieldResp2.setFieldId("decorateProgressSet");
        List<FieldNameEntity> attributeDtoList2 = new ArrayList<>();
        List<FieldNameEntity> decorateProgress = result.getDecorateProgress();
        for (FieldNameEntity decorateProgres : decorateProgress) {
            // Keeps only entries whose parent attribute id is exactly "-1"; entries with any other
            // parent id, or a null one, are left out of the options.
            if ("-1".equals(decorateProgres.getParentAttributeId())) {
                attributeDtoList2.add(decorateProgres);
            }
        }
        fieldResp2.setAttributeDtoList(attributeDtoList2);
        filterList.add(fieldResp2);
        //服务进度
        FieldResp fieldResp3 = new FieldResp();
        fieldResp3.setFieldNickname("服务进度");
        fieldResp3.setFieldType(String.valueOf(5));
        fieldResp3.setFieldId("serviceProgressSet");
        List<FieldNameEntity> attributeDtoList3 = new ArrayList<>();
        // Service progress options are fixed here with codes 1, 2, 4, 5 and 6; code 3 does not
        // appear in this list.
        attributeDtoList3.add(new FieldNameEntity("1", "不在家"));
        attributeDtoList3.add(new FieldNameEntity("2", "已进店"));
        attributeDtoList3.add(new FieldNameEntity("4", "已丢单"));
        attributeDtoList3.add(new FieldNameEntity("5", "上门设计"));
        attributeDtoList3.add(new FieldNameEntity("6", "预埋烟管"));
        fieldResp3.setAttributeDtoList(attributeDtoList3);
        filterList.add(fieldResp3);
        //跟进标签
        FieldResp fieldResp4 = new FieldResp();
        fieldResp4.setFieldNickname("跟进标签");
        fieldResp4.setFieldType(String.valueOf(5));
        fieldResp4.setFieldId("followLabelSet");
        List<FieldNameEntity> attributeDtoList4 = new ArrayList<>();
        attributeDtoList4.add(new FieldNameEntity("1", "有意向"));
        attributeDtoList4.add(new FieldNameEntity("2", "没机会"));
        attributeDtoList4.add(new FieldNameEntity("3", "已成交"));
        fieldResp4.setAttributeDtoList(attributeDtoList4);
        filterList.add(fieldResp4);
        //建材品类
        FieldResp fieldResp5 = new FieldResp();
        fieldResp5.setFieldNickname("建材品类");
        fieldResp5.setFieldType(String.valueOf(5));
        fieldResp5.setFieldId("buildingMaterialsSet");
        List<FieldNameEntity> attributeDtoList5 = new ArrayList<>();
        List<DataDicEntity> materials = result.getBuildingMaterials();
        for (DataDicEntity material : materials) {
            // Building materials keep the dictionary's value code as the option code and its value
            // name as the label.
            attributeDtoList5.add(new FieldNameEntity(material.getValueCode(), material.getValueName()));
        }
        fieldResp5.setAttributeDtoList(attributeDtoList5);
        filterList.add(fieldResp5);

        XPopup.Builder builder = new XPopup.Builder(VillageInfoUnitFragment.getHostActivity(villageInfoUnitFragment));
        builder.popupPosition(PopupPosition.Right);
        // Touching outside does not close the panel, so a stray tap does not lose a selection in
        // progress.
        builder.dismissOnTouchOutside(false);
        FilterPopupView2 popupView = new FilterPopupView2(VillageInfoUnitFragment.getHostActivity(villageInfoUnitFragment), filterList, v -> {
            // All five filter keys are removed before putAll, so a group left empty in the new
            // selection does not keep its old value; keys in v then add or overwrite entries.
            VillageInfoUnitFragment.getParams(villageInfoUnitFragment).remove("unitNoSet");
            VillageInfoUnitFragment.getParams(villageInfoUnitFragment).remove("decorateProgressSet");
            VillageInfoUnitFragment.getParams(villageInfoUnitFragment).remove("serviceProgressSet");
            VillageInfoUnitFragment.getParams(villageInfoUnitFragment).remove("followLabelSet");
            VillageInfoUnitFragment.getParams(villageInfoUnitFragment).remove("buildingMaterialsSet");
            VillageInfoUnitFragment.getParams(villageInfoUnitFragment).putAll(v);
            // autoRefresh reloads the list using the updated params.
            VillageInfoUnitFragment.getRefreshLayout(villageInfoUnitFragment).autoRefresh();
        });
        // asCustom applies the builder's position and touch-outside settings to the panel; it must
        // run before show for them to take effect.
        builder.asCustom(popupView);
        // The panel is stored on the fragment first and then shown through the stored reference.
        VillageInfoUnitFragment.setFilterPopupView(villageInfoUnitFragment, popupView);
        VillageInfoUnitFragment.getFilterPopupView(villageInfoUnitFragment).show();
    }
}
