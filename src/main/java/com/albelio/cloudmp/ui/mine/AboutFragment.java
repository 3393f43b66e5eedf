/*
 * About screen that shows the installed version, a link to the feature list and a manual update
 * check. The check sends a request whose result goes to AboutUpdateCallback. showUpdatePopup turns
 * an UpdateInfo into a dialog that cannot be dismissed, and its button runs createOpenUrlTask to
 * open the download address.
 */
package com.albelio.cloudmp.ui.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.UpdateInfo;
import com.albelio.cloudmp.model.req.NormalReq;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.albelio.cloudmp.widget.popup.NoCancelPopupView;
import com.lxj.xpopup.core.BasePopupView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.mine.callback.AboutUpdateCallback;
import app.image.TextViewUtils;
import app.image.IntentHelper;
import com.lxj.xpopup.XPopup;

public class AboutFragment extends BaseBarFragment {
    /**
     * Null until initContent binds it from the layout; initData writes the version text into it.
     */
    public TextView versionText;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View root) {
        setTitle("关于");
        versionText = root.findViewById(R.id.version);
        root.findViewById(R.id.feature_introduce).setOnClickListener(v -> start(new FeatureListFragment()));
        root.findViewById(R.id.app_check_update).setOnClickListener(v -> requestUpdateInfo());
    }

    @Override
    public void afterViewCreated(View root) {
        TextViewUtils.setTextSizeByIds(root, 18, new int[]{R.id.feature_introduce, R.id.app_check_update});
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String versionName = AppUtils.getAppVersionName();
        // "\r" separates the label from the version name, and "\n" puts the fixed build string on
        // a second line.
        versionText.setText(String.format("Version\r%s\n%s", versionName, "2022-06-08"));
    }

    /**
     * The platform and channel codes are fixed values sent with every check. The observer goes
     * through addDisposable so it is tracked with the fragment's other requests.
     */
    public final void requestUpdateInfo() {
        NormalReq reqEntity = new NormalReq();
        reqEntity.setPlatformType("02");
        reqEntity.setChannelType("11");
        ApiObserver<UpdateInfo> observer = new ApiObserver<>(_mActivity, new AboutUpdateCallback(this), false);
        CloudApi.instance().fetchUpdateInfo(observer, reqEntity);
        addDisposable(observer);
    }


    public final Runnable createOpenUrlTask(String url) {
        return () -> {
            String target = url;
            if (!StringUtils.isEmpty(target)) {
                if (!(target.startsWith("https://") || target.startsWith("http://"))) {
                    target = "http://" + target;
                }
            } else {
                target = "";
            }
            if (StringUtils.isEmpty(target)) {
                ToastUtils.showShort("更新地址未正确配置，请联系管理员");
            } else {
                IntentHelper.openUrl(_mActivity, target);
            }
        };
    }

    public final void showUpdatePopup(UpdateInfo data) {
        BasePopupView popup;
        XPopup.Builder builder;
        // A way of "1" picks the single-button NoCancelPopupView. Any other value, including null
        // or empty, picks CenterHintPopupView with left-aligned text and no second button. Both
        // builders turn off dismissal by back press and by outside touch.
        if (StringUtils.isEmpty(data.getWay()) || !"1".equals(data.getWay())) {
            builder = new XPopup.Builder(_mActivity);
            builder.dismissOnBackPressed(false);
            builder.dismissOnTouchOutside(false);
            popup = new CenterHintPopupView(_mActivity, "版本更新", data.getUpdateContent(), Gravity.START,
                    "前往更新", createOpenUrlTask(data.getSkipUrl()),
                    null, null);
        } else {
            builder = new XPopup.Builder(_mActivity);
            builder.dismissOnBackPressed(false);
            builder.dismissOnTouchOutside(false);
            popup = new NoCancelPopupView(_mActivity, "版本更新",
                    data.getUpdateContent(),
                    "前往更新",
                    createOpenUrlTask(data.getSkipUrl()));
        }

        // The popup is attached to the builder before show() so that the builder's settings reach
        // it.
        builder.asCustom(popup);
        popup.show();
    }

    /**
     * Static entry point that forwards to showUpdatePopup for callers holding a fragment
     * reference.
     */
    public static void showUpdatePopupFor(AboutFragment fragment, UpdateInfo data) {
        fragment.showUpdatePopup(data);
    }
}
