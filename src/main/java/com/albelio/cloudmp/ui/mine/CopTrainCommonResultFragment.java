/*
 * Shows the outcome of a submitted training as an image and a text, both taken from the rule info
 * in the passed result. It returns without filling the views when the result, its submit info or
 * its rule info is missing. When both the pass and fail images are empty, the generic result image
 * and text are used. Otherwise the pass flag picks the success or failure pair.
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
import com.blankj.utilcode.util.StringUtils;

/**
 * 培训结果界面
 */
public class CopTrainCommonResultFragment extends BaseBarFragment {
    /**
     * Read from the Parcelable argument "param1" and used only in initData.
     */
    public TrainResultBean resultInfo;
    public ImageView resultImage;
    public TextView resultText;

    public static CopTrainCommonResultFragment newInstance(TrainResultBean resultInfo) {
        CopTrainCommonResultFragment fragment = new CopTrainCommonResultFragment();
        Bundle args = new Bundle();
        args.putParcelable("param1", resultInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return 2131493029;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View rootView) {
        resultImage = (ImageView) rootView.findViewById(R.id.image);
        resultText = (TextView) rootView.findViewById(R.id.text);
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        resultInfo = arguments.getParcelable("param1");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (resultInfo == null) {
            return;
        }
        TrainBaseSubmitBean submitInfo = resultInfo.getSubmitInfo();
        if (submitInfo == null) {
            return;
        }
        // Counts as passed only when the value is exactly "1"; any other value, null included,
        // counts as failed.
        boolean passed = "1".equals(submitInfo.getExamPassed());
        TrainBaseRuleBean ruleInfo = resultInfo.getRuleInfo();
        if (ruleInfo == null) {
            return;
        }
        // If either display image is set, the pass flag decides, even when the chosen image itself
        // is empty.
        if (StringUtils.isEmpty(ruleInfo.getSucceedDisplayImg()) && StringUtils.isEmpty(ruleInfo.getFailedDisplayImg())) {
            ImageLoader.loadImage(_mActivity, ruleInfo.getResultImg(), resultImage);
            resultText.setText(ruleInfo.getResultText());
        } else {
            if (passed) {
                ImageLoader.loadImage(_mActivity, ruleInfo.getSucceedDisplayImg(), resultImage);
                resultText.setText(ruleInfo.getSucceedDisplayText());
            } else {
                ImageLoader.loadImage(_mActivity, ruleInfo.getFailedDisplayImg(), resultImage);
                resultText.setText(ruleInfo.getFailedDisplayText());
            }
        }

    }

}
