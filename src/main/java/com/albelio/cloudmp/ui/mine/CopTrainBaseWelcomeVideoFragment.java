/*
 * Shows the exam's attachments in a vertical list through a TrainVideoAdapter, with a confirm
 * button that asks the welcome host to start the exam. The detail comes from the arguments and may
 * be absent.
 */
package com.albelio.cloudmp.ui.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.TrainDetailBean;

import app.mine.callback.TrainVideoAdapter;
import android.app.Activity;

/**
 * Description: Base fragment which is in charge of showing the training demo.
 */
public class CopTrainBaseWelcomeVideoFragment extends BaseBarFragment {

    /**
     * When this is null, or its attachment list is null, the list gets no adapter and stays empty.
     */
    public TrainDetailBean detail;
    public RecyclerView attachmentList;

    public static CopTrainBaseWelcomeVideoFragment newInstance(TrainDetailBean param1) {
        CopTrainBaseWelcomeVideoFragment fragment = new CopTrainBaseWelcomeVideoFragment();
        Bundle args = new Bundle();
        args.putParcelable("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cp_frag_train_welcome_video;
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        detail = arguments.getParcelable("param1");
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View root) {
        attachmentList = root.findViewById(R.id.rv_list);
        View nxtButton = root.findViewById(R.id.bt_confirm);
        nxtButton.setOnClickListener(v -> {
            // The exam starts only when the parent is the welcome host; under any other parent the
            // press does nothing.
            if (getParentFragment() instanceof CopTrainBaseWelcomeHomeFragment) {
                CopTrainBaseWelcomeHomeFragment homeFragment = (CopTrainBaseWelcomeHomeFragment) getParentFragment();
                homeFragment.startExam();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Uses attachmentList as found in initContent, so initContent must run before this. The
        // adapter is set only when both detail and its attachments are non-null.
        attachmentList.setLayoutManager(new LinearLayoutManager(_mActivity));
        if (null != detail && detail.getAttachments() != null) {
            TrainVideoAdapter adapter = new TrainVideoAdapter(this, R.layout.cp_item_video_thumb, detail.getAttachments());
            attachmentList.setAdapter(adapter);
        }
    }

    /**
     * Static accessor to the fragment's host activity, for code that holds only the fragment.
     */
    public static Activity getHostActivity(CopTrainBaseWelcomeVideoFragment fragment) {
        return fragment._mActivity;
    }
}
