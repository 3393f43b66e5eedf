/*
 * Binds housing-unit cards. Each card shows the house and unit numbers, trimmed to five
 * characters, plus labels for decoration stage, follow-up and up to two service parts. The
 * decoration label is colored by getLabelColor, and the card is grey when all three label sources
 * are empty and orange otherwise.
 */
package com.albelio.cloudmp.ui.mine.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.VillageInfoUnitBean;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class VillageInfoUnitAdapter extends BaseQuickAdapter<VillageInfoUnitBean, BaseViewHolder> {

    public VillageInfoUnitAdapter(@Nullable List<VillageInfoUnitBean> data) {
        super(R.layout.item_village_info_unit, data);
    }

    /**
     * Returns "" for null or empty input. Longer strings are cut to maxSize characters plus "...":
     * "12345678" with 5 gives "12345...", while "12345" is kept as it is.
     */
    public final String truncate(String src, int maxSize){
        if(StringUtils.isEmpty(src)) return "";
        String text;
        if(src.length() <= maxSize){
            text = src;
        }else {
            text = src.substring(0, maxSize) + "...";
        }
        return text;
    }

    @Override
    public void convert(BaseViewHolder holder, VillageInfoUnitBean item) {
        // Only the text before the first '-' is kept, trimmed: "水电前 - 2" becomes "水电前", which
        // getLabelColor can then match.
        String decorateStr = StringUtils.isEmpty(item.getDecorateProgressStr())? "" : item.getDecorateProgressStr().split("-")[0].trim();
        String followLabel = item.getFollowLabelStr();
        String pService = StringUtils.isEmpty(item.getServiceProgressStr())? "" : item.getServiceProgressStr();
        // Splitting a string of only commas gives no elements, so strings[0] is read only when present. Only the
        // first two parts are shown.
        String[] strings = pService.split(",");;

        // The suffix is added before truncating: unit "12" shows "12单元", while "1234" becomes
        // "1234单...".
        holder.setText(R.id.tv_name, truncate(item.getHouseNo(), 5))
                .setText(R.id.count, truncate(item.getUnitNo() + "单元", 5))
                .setText(R.id.decorate, decorateStr)
                .setText(R.id.follow, followLabel)
                .setText(R.id.pService, strings.length > 0 ? strings[0] : "")
                .setText(R.id.cService, strings.length > 1 ? strings[1] : "")
                .setVisible(R.id.decorate, !StringUtils.isEmpty(decorateStr))
                .setVisible(R.id.follow, !StringUtils.isEmpty(followLabel))
                .setVisible(R.id.pService, !StringUtils.isEmpty(pService))
                .setVisible(R.id.cService, strings.length > 1)

                .setBackgroundColor(R.id.decorate, getLabelColor(decorateStr));


        // A card is grey only when the decoration stage, follow label and service string are all
        // empty; any one of them filled makes it orange.
        boolean isNotFilled = StringUtils.isEmpty(decorateStr) && StringUtils.isEmpty(followLabel) && StringUtils.isEmpty(pService);

        holder.itemView.setBackgroundResource(isNotFilled ? R.drawable.card_background_gray : R.drawable.card_background_orange);
    }

    /**
     * Maps the five known decoration stages to colors; any other name, including "", gets AAAAAA.
     */
    public final int getLabelColor(String name){
        String color = "#AAAAAA";
        if("入住后".equals(name)){
            color = "#F26B68";
        }else if("软装进场".equals(name)){
            color = "#F5B433";
        }else if("厨柜厨电安装".equals(name)){
            color = "#33D69F";
        }else if("吊顶前".equals(name)){
            color = "#33CCCC";
        }else if("水电前".equals(name)){
            color = "#33A4F5";
        }

        return Color.parseColor(color);
    }


}
