/*
 * Shows a welcome text passed in as an argument and opens the first question page on request, by
 * index or by start question id. Both methods use start, which pushes the question on top, so the
 * welcome page stays underneath it.
 */
package com.albelio.cloudmp.ui.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.albelio.cloudmp.base.BaseBarFragment;
import com.tencent.wwapi.R;

/**
 * 培训欢迎界面
 */
public class CopTrainCommonWelcomeFragment extends BaseBarFragment {
    /**
     * Read from "param1" in initArguments and shown by initData.
     */
    public String content;
    public TextView contentView;

    public static CopTrainCommonWelcomeFragment newInstance(String content) {
        CopTrainCommonWelcomeFragment fragment = new CopTrainCommonWelcomeFragment();
        Bundle args = new Bundle();
        args.putString("param1", content);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return 2131493031;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View rootView) {
        contentView = (TextView) rootView.findViewById(R.id.content);
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        content = arguments.getString("param1");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        contentView.setText(content);
    }

    /**
     * Index-based start for the sequential flow, matching the index factory of the question page.
     */
    public void showQuestion(int questionIndex) {
        start(CopTrainCommonQuestionFragment.newInstance(questionIndex));
    }

    /**
     * Id-based start for the flow where questions branch by answer.
     */
    public void showQuestionById(String startQuestionId) {
        start(CopTrainCommonQuestionFragment.newInstance(startQuestionId));
    }
}
