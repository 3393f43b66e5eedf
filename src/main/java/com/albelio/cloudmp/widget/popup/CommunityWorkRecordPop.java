/*
 * Shows a centered dialog, at most 85% of the window width and 65% of its height, listing the
 * given records through CommunityWorkRecordAdapter. A close view in the dialog dismisses it.
 */
package com.albelio.cloudmp.widget.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.model.resp.CommunityWorksRecordEntity;
import com.albelio.cloudmp.widget.adapter.CommunityWorkRecordAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.CenterPopupView;

import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

public class CommunityWorkRecordPop extends CenterPopupView {
    public Context context;
    public List<CommunityWorksRecordEntity> list;

    /**
     * Leaves list null; onCreate passes it to the adapter as it is.
     */
    public CommunityWorkRecordPop(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public CommunityWorkRecordPop(@NonNull Context context, List<CommunityWorksRecordEntity> list) {
        super(context);
        this.context = context;
        this.list = list;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_communityworkrecord;
    }

    @Override
    public int getMaxWidth() {
        return (int) (XPopupUtils.getWindowWidth(context) * 0.85f);
    }

    @Override
    public int getMaxHeight() {
        // Height cap is 65% of the window height, truncated: a 2000-pixel window gives 1300.
        return (int) (XPopupUtils.getWindowHeight(context)*0.65f);
    }

    @Override
    public void onCreate() {

        // The close view and the list are both looked up by numeric id in the
        // pop_communityworkrecord layout.
        findViewById(2131296909).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            dismiss();
        });

        RecyclerView recycler = findViewById(2131297357);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        CommunityWorkRecordAdapter adapter = new CommunityWorkRecordAdapter(list);
        recycler.setAdapter(adapter);
    }
}
