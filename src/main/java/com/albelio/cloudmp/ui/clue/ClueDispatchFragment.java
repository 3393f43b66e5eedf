/*
 * Edits who is in charge of (负责人) and who assists (协助人) a clue, then submits the change. The clue
 * arrives as a Parcelable and the id string under param2; initData copies the current charge and
 * assist users into both the views and an UpdateChargeReq, and every later pick or removal updates
 * both together. Picks open ClueDispatchListFragment with request code 2 for the charge user and 1
 * for the assist user, and onFragmentResult reads back id (param1), name (param2) and phone
 * (param3). Choosing a different charge user clears the assistant, and saving such a change asks
 * for confirmation before the request is sent to submitUpdateCharge.
 */
package com.albelio.cloudmp.ui.clue;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.model.resp.UpdateChargeReq;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lxj.xpopup.core.BasePopupView;

import com.blankj.utilcode.util.StringUtils;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.clue.listener.ClueDispatchResultObserver;
import app.image.TextViewUtils;
import com.lxj.xpopup.XPopup;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 类描述：线索分配人
 */
public class ClueDispatchFragment extends BaseBarFragment {
    public ClueEntity clue;
    /**
     * Clue id string; initData parses it with Long.parseLong into the single id of the request.
     */
    public String clueIds;
    /**
     * Request that is finally submitted; the views' text and tags only mirror it for display and
     * for the pickers.
     */
    public UpdateChargeReq chargeRequest;
    public TextView chargeUserView;
    public TextView assistUserView;
    public ImageView assistAddIcon;
    public RelativeLayout assistLayout;

    public static ClueDispatchFragment newInstance(ClueEntity entity, String clueId) {
        ClueDispatchFragment fragment = new ClueDispatchFragment();
        Bundle args = new Bundle();
        args.putParcelable("param1", entity);
        args.putString("param2", clueId);
        fragment.setArguments(args);
        return fragment;
    }

    // Accessors used by the result observer
    public static UpdateChargeReq getChargeRequest(ClueDispatchFragment fragment) {
        return fragment.chargeRequest;
    }

    public static ClueEntity getClue(ClueDispatchFragment fragment) {
        return fragment.clue;
    }

    public static SupportActivity getHostActivity(ClueDispatchFragment fragment) {
        return fragment._mActivity;
    }

    public static void goBack(ClueDispatchFragment fragment) {
        fragment.handleBack();
    }

    @Override
    public int getLayoutId() {
        return 2131492989;
    }

    @Override
    public void initContent(@NonNull Bundle savedInstanceState, View contentView) {
        setTitle("分配负责人");
        chargeUserView = contentView.findViewById(2131297798);
        assistUserView = contentView.findViewById(2131296333);
        assistAddIcon = contentView.findViewById(2131296902);
        assistLayout = contentView.findViewById(2131297263);
        // Removing the assistant hides its row, shows the add icon and blanks both assist fields
        // in the request.
        contentView.findViewById(2131296912).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            assistAddIcon.setVisibility(View.VISIBLE);
            assistLayout.setVisibility(View.GONE);
            chargeRequest.setAssistUserId("");
            chargeRequest.setAssistUserName("");
        });
        contentView.findViewById(2131297790).setOnClickListener(this::openAssistPicker);
        chargeUserView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // The charge picker may offer abandoning only when a charge user name is currently
            // shown; returnResult false makes it answer with a fragment result, the current charge
            // id (tag, or "" when none) is passed along, and the last flag marks it as the charge
            // picker.
            startForResult(ClueDispatchListFragment.newInstance(!StringUtils.isEmpty(chargeUserView.getText().toString()),
                    false, clueIds, chargeUserView.getTag() == null ? "" : (String) chargeUserView.getTag(),
                    true), 2);
        });
        assistAddIcon.setOnClickListener(this::openAssistPicker);
        contentView.findViewById(2131296432).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            submitCharge();
        });
        // When the clue has no charge user id, one view of the layout is hidden.
        if (clue != null && StringUtils.isEmpty(clue.getChargeUserId())) {
            contentView.findViewById(2131297018).setVisibility(View.GONE);
        }
    }

    @Override
    public void afterViewCreated(View contentView) {
        TextViewUtils.setTextSizeByIds(contentView, 18, new int[]{2131296615, 2131297798, 2131296616, 2131296333});
    }

    @Override
    public void initArguments(@NonNull Bundle args) {
        // Reads the clue and the id string that newInstance stored under param1 and param2.
        clue = (ClueEntity) args.getParcelable("param1");
        clueIds = args.getString("param2");
    }

    @Override
    public void initData(android.os.Bundle savedInstanceState) {
        // With a clue that has no assist user name, the add icon is shown instead of the assist
        // row; otherwise the row shows the name and keeps the id as its tag.
        if (clue != null) {
            chargeUserView.setText(clue.getChargeUserName());
            chargeUserView.setTag(clue.getChargeUserId());
            if (StringUtils.isEmpty(clue.getAssistUserName())) {
                assistAddIcon.setVisibility(View.VISIBLE);
                assistLayout.setVisibility(View.GONE);
            } else {
                assistLayout.setVisibility(View.VISIBLE);
                assistAddIcon.setVisibility(View.GONE);
                assistUserView.setText(clue.getAssistUserName());
                assistUserView.setTag(clue.getAssistUserId());
            }
        }
        chargeRequest = new UpdateChargeReq();
        // The single id string becomes a one-element array; for example "123" gives ids [123].
        String[] strArray = {clueIds};
        long[] ids = new long[strArray.length];
        for (int i = 0; i < strArray.length; i++) {
            ids[i] = Long.parseLong(strArray[i]);
        }
        chargeRequest.setIds(ids);
        // The request starts as a copy of the current assignment, so saving without any pick sends
        // the same users back.
        chargeRequest.setChargeUserId(clue.getChargeUserId());
        chargeRequest.setChargeUserName(clue.getChargeUserName());
        chargeRequest.setAssistUserId(clue.getAssistUserId());
        chargeRequest.setAssistUserName(clue.getAssistUserName());
    }

    /**
     * Opens the assist picker with request code 1: no abandon option, fragment result, the current
     * assist id (or ""), and not the charge picker.
     */
    public final void openAssistPicker(View v) {
        VdsAgent.lambdaOnClick(v);
        startForResult(ClueDispatchListFragment.newInstance(false,
                false, clueIds, assistUserView.getTag()==null?"":(String)assistUserView.getTag(), false), 1);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // Results with other request codes or without RESULT_OK are ignored here.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            assistLayout.setVisibility(View.VISIBLE);
            assistAddIcon.setVisibility(View.GONE);
            assistUserView.setText(data.getString("param2"));
            assistUserView.setTag(data.getString("param1"));
            chargeRequest.setAssistUserId(data.getString("param1"));
            chargeRequest.setAssistUserName(data.getString("param2"));
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            chargeUserView.setText(data.getString("param2"));
            chargeUserView.setTag(data.getString("param1"));
            chargeRequest.setChargeUserId(data.getString("param1"));
            chargeRequest.setChargeUserName(data.getString("param2"));
            chargeRequest.setChargePhone(data.getString("param3"));
            // A new non-empty charge id that differs from the clue's original clears the assistant
            // in view and request. Example: original "5", pick "8" clears it; picking "5" again
            // keeps the current assistant.
            if (!StringUtils.isEmpty(chargeRequest.getChargeUserId()) && !chargeRequest.getChargeUserId().equals(clue.getChargeUserId())) {
                assistLayout.setVisibility(View.GONE);
                assistAddIcon.setVisibility(View.VISIBLE);
                chargeRequest.setAssistUserName("");
                chargeRequest.setAssistUserId("");
            }
        }
    }

    public final void submitCharge() {
        // The same comparison decides the save path: a changed, non-empty charge id first shows a
        // confirmation popup whose confirm action is saveChargeUser; otherwise it saves at once.
        if (!StringUtils.isEmpty(chargeRequest.getChargeUserId()) && !chargeRequest.getChargeUserId().equals(clue.getChargeUserId())) {
            XPopup.Builder builder = new XPopup.Builder(_mActivity);
            BasePopupView dialog = new CenterHintPopupView(_mActivity, "修改负责人后,协助人将会清空,您确定修改么？",
                    null, this::saveChargeUser, null, null);
            builder.asCustom(dialog);
            dialog.show();
        } else {
            saveChargeUser();
        }
    }

    public final void saveChargeUser() {
        // Clears the assist user again at save time, since the dialog path can be reached without
        // a new pick.
        if (!StringUtils.equals(chargeRequest.getChargeUserId(), clue.getChargeUserId())) {
            chargeRequest.setAssistUserName("");
            chargeRequest.setAssistUserId("");
        }
        // The result observer gets the fragment and reaches its clue, request and host activity
        // through the static accessors.
        ApiObserver observer = new ApiObserver<>(_mActivity, new ClueDispatchResultObserver(this));
        CloudApi.instance().submitUpdateCharge(observer, chargeRequest);
        addDisposable(observer);
    }

    /**
     * These duplicate getClue and getChargeRequest under other names and return the same objects.
     */
    public static ClueEntity getSourceClue(ClueDispatchFragment fragment) {
        return fragment.clue;
    }

    public static UpdateChargeReq getTargetClue(ClueDispatchFragment fragment) {
        return fragment.chargeRequest;
    }

    /**
     * Leaves the fragment once the dispatch has completed, like goBack.
     */
    public static void onDispatchDone(ClueDispatchFragment fragment) {
        fragment.handleBack();
    }
}
