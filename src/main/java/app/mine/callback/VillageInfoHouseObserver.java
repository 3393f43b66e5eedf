/*
 * Fills the house detail screen from one server record. It builds a title from the building, unit
 * and house numbers and writes text fields into fixed views. Comma-separated option ids become two
 * grids of selected options, taken from option lists supplied by VillageInfoAddFragment. It also
 * loads the photo grid and shows the play view only when a video URL exists. Each grid and the
 * photo layout gets an empty list when its source string is empty, so data from an earlier record
 * is cleared.
 */
package app.mine.callback;

import android.view.View;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.albelio.cloudmp.bean.VillageInfoHouseBean;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.ui.mine.VillageInfoAddFragment;
import com.albelio.cloudmp.ui.mine.VillageInfoShowFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;

import app.image.IntentHelper;
import app.network.DefaultResultCallback;

import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// 详情页面
public class VillageInfoHouseObserver extends DefaultResultCallback<VillageInfoHouseBean> {
    public final VillageInfoShowFragment fragment;

    public VillageInfoHouseObserver(VillageInfoShowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(VillageInfoHouseBean villageInfoHouseBean) {
        // The title reads building, 栋, unit, 单元, house, for example "3栋2单元101".
        String title = villageInfoHouseBean.getBuildNo() +
                "栋" +
                villageInfoHouseBean.getUnitNo() +
                "单元" +
                villageInfoHouseBean.getHouseNo();
        if (!StringUtils.isEmpty(title)) {
            // Titles of 15 characters or fewer go to the title. A longer one is cut to its first
            // 15 characters plus "..." and set as the subtitle instead, so an 18-character title
            // shows as 15 characters followed by "...".
            if (title.length() <= 15) {
                VillageInfoShowFragment.setTitleOf(fragment, title);
            } else {
                String t = title.substring(0, 15) + "...";
                VillageInfoShowFragment.setSubtitleOf(fragment, t);
            }
        }
        VillageInfoShowFragment.getNameView(fragment).setText(villageInfoHouseBean.getDecorateProgressValue());
        VillageInfoShowFragment.getPhoneView(fragment).setText(villageInfoHouseBean.getBuildingMaterialsStr());
        VillageInfoShowFragment.getAddressView(fragment).setText(villageInfoHouseBean.getBuyBrand());
        VillageInfoShowFragment.getAreaView(fragment).setText(villageInfoHouseBean.getOurStoreBuyValue());
        // The type line is written only when a clue id exists, formatted as "id/name"; otherwise
        // the view keeps its earlier text.
        if (!StringUtils.isEmpty(villageInfoHouseBean.getCluesId())) {
            VillageInfoShowFragment.getTypeView(fragment).setText(String.format("%s/%s", villageInfoHouseBean.getCluesId(), villageInfoHouseBean.getCluesName()));
        }
        VillageInfoShowFragment.getDeveloperView(fragment).setText(villageInfoHouseBean.getDecorateCompanyName());
        if (!StringUtils.isEmpty(villageInfoHouseBean.getServiceProgress())) {
            String[] cust = villageInfoHouseBean.getServiceProgress().split(",");
            List<FieldNameEntity> checks = new ArrayList<>();
            // For each id in order, the first option with a matching attribute id is marked and
            // added, then the search stops. Ids with no match are skipped, and the grid follows
            // the server's order, so "2,1" lists option 2 before option 1.
            for (String s : cust) {
                for (FieldNameEntity entity : VillageInfoAddFragment.getServiceProgressOptions()) {
                    if (s.equals(entity.getAttributeId())) {
                        // setSelected is called on the objects returned by
                        // getServiceProgressOptions, not on new ones.
                        entity.setSelected(true);
                        checks.add(entity);
                        break;
                    }
                }
            }
            VillageInfoShowFragment.getFirstGridAdapter(fragment).setNewData(checks);
        } else {
            VillageInfoShowFragment.getFirstGridAdapter(fragment).setNewData(new ArrayList<FieldNameEntity>());
        }
        if (!StringUtils.isEmpty(villageInfoHouseBean.getFollowLabel())) {
            String[] flying = villageInfoHouseBean.getFollowLabel().split(",");
            List<FieldNameEntity> followStatus = new ArrayList<>();
            // This loop has no break, so every option whose attribute id matches is added. A
            // repeated id in the string adds the same option again.
            for (String s : flying) {
                for (FieldNameEntity entity : VillageInfoAddFragment.getFollowStatusOptions()) {
                    if (s.equals(entity.getAttributeId())) {
                        entity.setSelected(true);
                        followStatus.add(entity);
                    }
                }
            }
            VillageInfoShowFragment.getSecondGridAdapter(fragment).setNewData(followStatus);
        } else {
            VillageInfoShowFragment.getSecondGridAdapter(fragment).setNewData(new ArrayList<FieldNameEntity>());
        }
        VillageInfoShowFragment.getStatusView(fragment).setText(villageInfoHouseBean.getRemark());
        if (!StringUtils.isEmpty(villageInfoHouseBean.getPicUrl())) {
            // The URLs are split on commas and copied into a mutable ArrayList for the photo
            // layout.
            String[] ip = villageInfoHouseBean.getPicUrl().split(",");
            ArrayList<String> data = new ArrayList<>(Arrays.asList(ip));
            VillageInfoShowFragment.getPhotoLayout(fragment).setData(data);
        } else {
            VillageInfoShowFragment.getPhotoLayout(fragment).setData(new ArrayList<String>());
        }
        if (StringUtils.isEmpty(villageInfoHouseBean.getVideoUrl())) {
            VillageInfoShowFragment.getImageView(fragment).setVisibility(View.GONE);
        } else {
            VillageInfoShowFragment.getImageView(fragment).setVisibility(View.VISIBLE);
            // The click listener is registered only when a video exists. The click is reported to
            // VdsAgent before the video opens.
            VillageInfoShowFragment.getImageView(fragment).setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                // The lambda captures this record, so the click opens this record's video URL.
                IntentHelper.openVideo(VillageInfoShowFragment.getHostContext(fragment), villageInfoHouseBean.getVideoUrl());
            });
        }
    }
}
