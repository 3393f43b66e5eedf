/*
 * Shows FieldNameEntity items as chips whose tap behaviour depends on the type string set at
 * construction: single choice, multiple choice, or no change. Each item's selected flag holds the
 * selection state, and every change is followed by notifyItemChanged. When selected, the six
 * labels listed in isSpecialLabel get a fixed background colour per label; other labels use a
 * drawable.
 */
package com.albelio.cloudmp.widget.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.bumptech.glide.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class FilterItemAdapter2 extends BaseQuickAdapter<FieldNameEntity, BaseViewHolder> {
    /**
     * 0：带展示文本
     * 4：单选
     * 5：多选
     */
    public static final String SHOW = "0";
    public static final String SINGLE = "4";
    public static final String MUTI = "5";


    /**
     * Compared against SINGLE and MUTI on each tap. Any other value, including SHOW or null, makes
     * taps do nothing. The field is public, so it can be changed after construction.
     */
    public String type;

    public FilterItemAdapter2(String type, @Nullable List<FieldNameEntity> data) {
        super(2131493296, data);
        this.type = type;
    }

    @Override
    public void convert(BaseViewHolder helper, final FieldNameEntity item) {
        helper.setText(R.id.title, item.getAttributeValue());
        // Unselected chips use one fixed background and text colour whatever their label.
        if (item.isSelected()) {
            helper.setTextColor(R.id.title, ContextCompat.getColor(mContext,
                    isSpecialLabel(item.getAttributeValue()) ? 2131099890 : 2131099722));
            if (isSpecialLabel(item.getAttributeValue())) {
                helper.setBackgroundColor(R.id.title, getLabelColor(item.getAttributeValue()));
            } else {
                helper.setBackgroundRes(R.id.title, 2131230931);
            }
        } else {
            helper.setBackgroundRes(R.id.title, 2131230916)
                    .setTextColor(R.id.title, ContextCompat.getColor(mContext, 2131099734));
        }

        helper.itemView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Single mode finds the first selected item. Example: item 2 is selected and item 5 is
            // tapped, so item 2 is cleared and redrawn and item 5 is set. Tapping item 2 again
            // toggles it off, which leaves nothing selected. If several items were already
            // selected, only the first one found is cleared.
            if (SINGLE.equals(type)) {
                int selectedPosition = -1;
                List<FieldNameEntity> data = getData();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isSelected()) {
                        selectedPosition = i;
                        break;
                    }
                }
                if (selectedPosition != helper.getLayoutPosition()) {
                    if (selectedPosition >= 0) {
                        getItem(selectedPosition).setSelected(false);
                        notifyItemChanged(selectedPosition);
                    }
                    item.setSelected(true);
                } else {
                    item.setSelected(!item.isSelected());
                }
            } else if (MUTI.equals(type)) {
                item.setSelected(!item.isSelected());
            } else {
                // Returning here also skips the redraw at the end of the listener.
                return;
            }
            notifyItemChanged(helper.getLayoutPosition());
        });
    }

    /**
     * Maps each special label to its own hex colour, with "#F5F5F5" for any other text. convert
     * only calls it for labels that isSpecialLabel accepts.
     */
    private int getLabelColor(String key) {
        return Color.parseColor(
                "入住后".equals(key) ? "#F26B68" :
                        "软装进场".equals(key) ? "#F5B433" :
                                "厨柜厨电安装".equals(key) ? "#33D69F" :
                                        "吊顶前".equals(key) ? "#33CCCC" :
                                                "水电前".equals(key) ? "#33A4F5" :
                                                        "未开工".equals(key) ? "#AAAAAA" : "#F5F5F5");
    }

    /**
     * Must list the same six strings as getLabelColor, or a label would get the fallback colour or
     * the wrong text colour.
     */
    private boolean isSpecialLabel(String key) {
        return "入住后".equals(key) || "软装进场".equals(key) || "厨柜厨电安装".equals(key) ||
                "吊顶前".equals(key) || "水电前".equals(key) || "未开工".equals(key);
    }
}
