/*
 * Shows the outcome of a finished basic training exam from a TrainResultBean passed in the
 * arguments. initArguments reads the bean, initContent binds the views, and initData fills in the
 * score, the correct and wrong counts, and a pass or fail image and message. openCommonQuestion
 * moves on to the common question screen.
 */
package com.albelio.cloudmp.ui.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.TrainBaseRuleBean;
import com.albelio.cloudmp.bean.TrainBaseSubmitBean;
import com.albelio.cloudmp.bean.TrainResultBean;

import app.image.ImageLoader;

/**
 * 基础闯关-结果
 */

public class CopTrainBaseResultFragment extends BaseBarFragment {

    public TrainResultBean result;
    public ImageView resultImage;
    public TextView scoreText;
    public TextView resultText;
    public TextView correctCountText;
    public TextView errorCountText;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param trainResult Parameter 1.
     * @return A new instance of fragment CopTrainBaseResultFragment.
     */
    public static CopTrainBaseResultFragment newInstance(TrainResultBean trainResult) {
        CopTrainBaseResultFragment fragment = new CopTrainBaseResultFragment();
        Bundle args = new Bundle();
        // Stored as a Parcelable under "param1", the key initArguments reads.
        args.putParcelable("param1", trainResult);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_training_base_result;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View view) {
        resultImage = view.findViewById(R.id.iv_result);
        scoreText = view.findViewById(R.id.tv_score);
        resultText = view.findViewById(R.id.tv_status);
        correctCountText = view.findViewById(R.id.tv_qestion_righ_num);
        errorCountText = view.findViewById(R.id.tv_qestion_wrong_num);
    }

    @Override
    public void initArguments(@NonNull Bundle bundle) {
        result = bundle.getParcelable("param1");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Each nested check skips the rest when a piece is missing. With no result every view
        // stays untouched, and with no submit info all text stays empty. With no rule info the
        // image and message are left unset while the score and counts still show.
        if (result != null) {
            TrainBaseSubmitBean submitBean = result.getSubmitInfo();
            if (submitBean != null) {
                // A percent sign is appended to the rate, so a rate of 80 reads "80%".
                scoreText.setText(submitBean.getExamCorrectRate() + "%");
                correctCountText.setText(submitBean.getExamQuestionCorrectNum());
                errorCountText.setText(submitBean.getExamQuestionErrorNum());
                // Only the exact string "1" counts as passed; null or any other value selects the
                // failure image and text.
                boolean isPass = "1".equals(submitBean.getExamPassed());
                TrainBaseRuleBean ruleBean = result.getRuleInfo();
                if (ruleBean != null) {
                    if (isPass) {
                        ImageLoader.loadImage(_mActivity, ruleBean.getSucceedDisplayImg(), resultImage);
                        resultText.setText(ruleBean.getSucceedDisplayText());
                    } else {
                        ImageLoader.loadImage(_mActivity, ruleBean.getFailedDisplayImg(), resultImage);
                        resultText.setText(ruleBean.getFailedDisplayText());
                    }
                }
            }
        }
    }

    public void openCommonQuestion() {
        // Opens the common question fragment with argument 0 through startWithPop.
        startWithPop(CopTrainCommonQuestionFragment.newInstance(0));
    }

}
