/*
 * Shows the options of a training question, each labelled with a letter from its position and
 * styled by its selected flag. Tapping a row changes the selection in place and redraws the
 * affected rows; answerType decides whether only one option may be selected.
 */
package com.albelio.cloudmp.ui.mine.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.bean.TrainAnswerBean;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class CopTrainAnswerAdapter extends BaseQuickAdapter<TrainAnswerBean, BaseViewHolder> {
    public String answerType;
    public String[] optionLetters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public CopTrainAnswerAdapter(@Nullable List<TrainAnswerBean> data) {
        super(2131493264, data);
    }

    /**
     * Positions 0 to 25 map to A to Z, so 2 gives C; any position outside that range gives an
     * empty label.
     */
    public String getOptionLetter(int position) {
        if (position < 0 || position > 25) {
            return "";
        }
        return optionLetters[position];
    }

    @Override
    public void convert(BaseViewHolder helper, TrainAnswerBean item) {
        helper.setText(R.id.option_letter, getOptionLetter(helper.getLayoutPosition()))
                .setText(R.id.title, item.getOptionValue())
                .setBackgroundRes(R.id.option_letter, item.isSelect() ? 2131230938 : 2131231353)
                .setTextColor(R.id.option_letter, ContextCompat.getColor(mContext, item.isSelect() ? 2131099722 : 2131099734))
                .setTextColor(R.id.title, ContextCompat.getColor(mContext, item.isSelect() ? 2131099890 : 2131099733));
        helper.itemView.setBackgroundResource(item.isSelect() ? 2131230901 : 2131230920);
        helper.itemView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Type 1 is single choice: the first selected option found is cleared and redrawn,
            // then the tapped one is selected. Tapping an option that is already selected clears
            // it and then reselects it, so it stays selected.
            if ("1".equals(answerType)) {
                for (int i = 0; i < getData().size(); i++) {
                    TrainAnswerBean optionBean = getData().get(i);
                    if (optionBean.isSelect()) {
                        optionBean.setSelect(false);
                        notifyItemChanged(i);
                        break;
                    }
                }
                item.setSelect(true);
            } else {
                // Any other type, including null, toggles the tapped option on its own.
                item.setSelect(!item.isSelect());
            }
            notifyItemChanged(helper.getLayoutPosition());
        });
    }

    public void setAnswerType(String answerType) {
        this.answerType = answerType;
    }
}
