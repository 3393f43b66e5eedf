/*
 * Fills the village house form from a saved house record so it can be edited. It sets the visible
 * texts and keeps raw ids in view tags and in the fragment's request params. It also reselects
 * stored options in two option lists, loads the picture and video lists, and copies the record's
 * identity fields into the params map.
 */
package app.mine.callback;

import com.albelio.cloudmp.bean.VillageInfoHouseBean;
import com.albelio.cloudmp.ui.mine.VillageInfoAddFragment;

import com.blankj.utilcode.util.StringUtils;
import app.network.DefaultResultCallback;

import java.util.ArrayList;
import java.util.Arrays;

public class VillageInfoFillCallback extends DefaultResultCallback<VillageInfoHouseBean> {
    public final VillageInfoAddFragment fragment;

    public VillageInfoFillCallback(VillageInfoAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(VillageInfoHouseBean villageInfoHouseBean) {
        // The address label is a plain concatenation of the build, unit and house numbers with
        // fixed markers; for example, 3, 2 and 501 give 3栋2单元501.
        VillageInfoAddFragment.updateFromString(fragment, villageInfoHouseBean.getBuildNo() + "栋" + villageInfoHouseBean.getUnitNo() + "单元" + villageInfoHouseBean.getHouseNo());
        VillageInfoAddFragment.getDecorateProgressText(fragment).setText(villageInfoHouseBean.getDecorateProgressValue());
        // The two progress ids go into the params map while the text shows only the readable
        // value.
        VillageInfoAddFragment.getParams(fragment).put("decorateProgress1", villageInfoHouseBean.getDecorateProgress1());
        VillageInfoAddFragment.getParams(fragment).put("decorateProgress2", villageInfoHouseBean.getDecorateProgress2());
        VillageInfoAddFragment.getBuildingMaterialsText(fragment).setText(villageInfoHouseBean.getBuildingMaterialsStr());
        // The tag keeps the raw materials value behind the displayed string.
        VillageInfoAddFragment.getBuildingMaterialsText(fragment).setTag(villageInfoHouseBean.getBuildingMaterials());
        //购买品牌
        VillageInfoAddFragment.getBuyBrandEdit(fragment).setText(villageInfoHouseBean.getBuyBrand());
        //是否在本店购买
        if (!StringUtils.isEmpty(villageInfoHouseBean.getOurStoreBuy())) {
            // Only the value "1" selects own-store purchase. Any other non-empty value clears it,
            // and an empty value leaves the current choice.
            VillageInfoAddFragment.setOurStoreBuy(fragment, "1".equals(villageInfoHouseBean.getOurStoreBuy()));
        }
        //线索选择
        if (!StringUtils.isEmpty(villageInfoHouseBean.getCluesId())) {
            // The clue text reads id/name, and its tag holds the id alone.
            VillageInfoAddFragment.getClueText(fragment).setText(String.format("%s/%s", villageInfoHouseBean.getCluesId(), villageInfoHouseBean.getCluesName()));
            VillageInfoAddFragment.getClueText(fragment).setTag(villageInfoHouseBean.getCluesId());
        }
        //装修公司
        VillageInfoAddFragment.getDecorateCompanyEdit(fragment).setText(villageInfoHouseBean.getDecorateCompanyName());
        // The tag holds the company id while the edit field shows the name.
        VillageInfoAddFragment.getDecorateCompanyEdit(fragment).setTag(villageInfoHouseBean.getDecorateCompanyId());
        //服务进度选项
        if (!StringUtils.isEmpty(villageInfoHouseBean.getServiceProgress())) {
            // Stored service ids are comma separated, and each id selects the first adapter item
            // with the same attribute id and refreshes that row; for example, 4,7 selects the
            // items with ids 4 and 7. Ids with no matching item are skipped, and nothing already
            // selected is cleared.
            String[] services = villageInfoHouseBean.getServiceProgress().split(",");
            for (String service : services) {
                for (int i = 0; i < VillageInfoAddFragment.getServiceProgressAdapter(fragment).getData().size(); i++) {
                    if (service.equals(VillageInfoAddFragment.getServiceProgressAdapter(fragment).getItem(i).getAttributeId())) {
                        VillageInfoAddFragment.getServiceProgressAdapter(fragment).getItem(i).setSelected(true);
                        VillageInfoAddFragment.getServiceProgressAdapter(fragment).notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
        //跟进标签选项
        if (!StringUtils.isEmpty(villageInfoHouseBean.getFollowLabel())) {
            // Follow labels use the same matching, against the follow label adapter.
            String[] labels = villageInfoHouseBean.getFollowLabel().split(",");
            for (String label : labels) {
                for (int i = 0; i < VillageInfoAddFragment.getFollowLabelAdapter(fragment).getData().size(); i++) {
                    if (label.equals(VillageInfoAddFragment.getFollowLabelAdapter(fragment).getItem(i).getAttributeId())) {
                        VillageInfoAddFragment.getFollowLabelAdapter(fragment).getItem(i).setSelected(true);
                        VillageInfoAddFragment.getFollowLabelAdapter(fragment).notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
        //备注
        VillageInfoAddFragment.getRemarkEdit(fragment).setText(villageInfoHouseBean.getRemark());
        //图片
        if (!StringUtils.isEmpty(villageInfoHouseBean.getPicUrl())) {
            // Pictures replace the photo layout's data rather than being appended.
            String[] s = villageInfoHouseBean.getPicUrl().split(",");
            ArrayList<String> list = new ArrayList<>(Arrays.asList(s));
            VillageInfoAddFragment.getPicPhotoLayout(fragment).setData(list);
        }
        //视频
        if (!StringUtils.isEmpty(villageInfoHouseBean.getVideoUrl())) {
            // Videos likewise replace the video layout's data.
            String[] s = villageInfoHouseBean.getVideoUrl().split(",");
            ArrayList<String> list = new ArrayList<>(Arrays.asList(s));
            VillageInfoAddFragment.getVideoPhotoLayout(fragment).setData(list);
        }
        // These params identify the record and its place in the village; videoUrl keeps the raw
        // comma-separated string.
        VillageInfoAddFragment.getParams(fragment).put("id", villageInfoHouseBean.getId());
        VillageInfoAddFragment.getParams(fragment).put("villageId", villageInfoHouseBean.getVillageId());
        VillageInfoAddFragment.getParams(fragment).put("buildNo", villageInfoHouseBean.getBuildNo());
        VillageInfoAddFragment.getParams(fragment).put("floor", villageInfoHouseBean.getFloor());
        VillageInfoAddFragment.getParams(fragment).put("unitNo", villageInfoHouseBean.getUnitNo());
        VillageInfoAddFragment.getParams(fragment).put("houseNo", villageInfoHouseBean.getHouseNo());
        VillageInfoAddFragment.getParams(fragment).put("videoUrl", villageInfoHouseBean.getVideoUrl());
    }
}
