/*
 * Builds the add-follow-up form for one clue. It fetches the clue's form fields into a
 * ClueAddAdapter list, lets the user attach photos to a row, and posts the filled values as a new
 * follow-up. For photos, an add tap checks camera and storage permission and opens the picker with
 * the active row position as its request code. onActivityResult then uploads the chosen photos: a
 * single remote URL goes straight into a follow-up record, and anything else goes through a plain
 * list upload first. selectPosition links these steps, and network results go to separate
 * subscriber classes that reach back through the static accessors at the bottom.
 */
package com.albelio.cloudmp.ui.clue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.model.FieldResp;
import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.model.resp.FieldNameEntity;
import com.albelio.cloudmp.ui.clue.adapter.ClueAddAdapter;
import com.albelio.cloudmp.widget.popup.DryMethodPopupView;
import com.albelio.cloudmp.widget.popup.SendMsgPopupView;
import com.lxj.xpopup.core.BasePopupView;

import app.main.core.helper.LineDividerDecoration;
import app.model.Permissions;
import app.model.PopupHelper;
import app.model.SpHelper;
import app.network.ApiObserver;
import app.network.CloudApi;
import app.clue.listener.ClueFieldValueCallback;
import app.clue.listener.ClueFollowAddResultSubscriber;
import app.clue.listener.ClueFollowAddSubscriber;
import app.clue.listener.ClueFollowFieldSelectSubscriber;
import app.clue.listener.ClueFollowFieldSubscriber;
import app.main.core.ui.clue.dispatch.ClueFollowAddDispatcher;
import app.image.IntentHelper;
import app.image.UrlUtils;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 新增跟进
 */
public class ClueFollowAddFragment extends BaseBarFragment implements ClueAddAdapter.ValidationListener,
        BGASortableNinePhotoLayout.Delegate, SendMsgPopupView.onCloseClickedListener {
    /**
     * Bundle keys: ARG_PARAM1 carries the clue id string and ARG_PARAM2 the parcelable clue, and
     * initArguments reads both back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public String clueId;
    public ClueEntity clue;

    public RecyclerView recyclerView;
    public ClueAddAdapter adapter;
    public RelativeLayout ll_des;
    public TextView tv_time;
    public TextView tv_date;
    public TextView tv_phone;
    public TextView tv_user;
    /**
     * Request code that onActivityResult skips; it treats any other successful request code as a
     * row position from the photo picker.
     */
    public int chooseType = 38183;
    /**
     * When true, onSupportVisible closes this page 500 ms after it becomes visible again.
     */
    public boolean isDryClose = false;
    /**
     * Adapter position of the row whose photo grid is active, with -1 meaning no row yet. It
     * doubles as the picker request code and marks the row that a photo deletion updates.
     */
    public int selectPosition = -1;

    public static ClueFollowAddFragment newInstance(String param1, ClueEntity param2) {
        ClueFollowAddFragment fragment = new ClueFollowAddFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putParcelable(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isImmersionEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_clue_follow_add;
    }

    @Override
    public void initArguments(@NonNull Bundle args) {
        clueId = args.getString(ARG_PARAM1);
        clue = args.getParcelable(ARG_PARAM2);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Uses recyclerView, which initContent assigns, so initContent has to run before this
        // method or this line throws a NullPointerException.
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addItemDecoration(new LineDividerDecoration(_mActivity,
                R.drawable.drawable_line_divider_color_primary, 1));

        // Starts empty, and rows arrive later from the field request in loadClueDetail. The
        // fragment is set as photo delegate, so nine-photo taps in any row come back to the
        // methods below.
        adapter = new ClueAddAdapter(new ArrayList<>());
        adapter.bindToRecyclerView(recyclerView);
        adapter.setPhotoDelegate(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View rootView) {
        setTitle("新增跟进");
        recyclerView = rootView.findViewById(R.id.recycler_view);
        ll_des = rootView.findViewById(R.id.ll_des);
        tv_time = rootView.findViewById(R.id.tv_time);
        tv_date = rootView.findViewById(R.id.tv_date);
        tv_phone = rootView.findViewById(R.id.tv_phone);
        tv_user = rootView.findViewById(R.id.tv_user);
        // In this class, this button is the only path into saveFollow.
        rootView.findViewById(R.id.submit_follow_button).setOnClickListener(v ->
                saveFollow());
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Fields load on the first lazy view init rather than in initData, so the request starts
        // when the fragment is first shown.
        loadClueDetail();
    }

    @Override
    public void onInvalidItem(int i) {
    }

    @Override
    public void onPhoneEntered(String s) {
        // Phone entry handling is delegated to ClueFollowAddDispatcher, together with this
        // fragment.
        ClueFollowAddDispatcher.handle(this, s);
    }

    public final void loadClueDetail() {
        // Asks for the field layout of pageType "3" for this clue. ClueFollowFieldSubscriber
        // receives the fields, and the observer is registered with addDisposable.
        Map<String, Object> map = new HashMap<>(2);
        map.put("pageType", "3");
        map.put("cluesId", clueId);

        ApiObserver observer = new ApiObserver<>(_mActivity, new ClueFollowFieldSubscriber(this));
        CloudApi.instance()
                .fetchFieldsByMap(observer, map);
        addDisposable(observer);
    }

    /**
     * 保存
     */
    public final void saveFollow() {
        // If buildSubmitParams returns null, the method stops here and sends no request.
        Map<String, String> map = adapter.buildSubmitParams();
        if (map == null) {
            return;
        }
        // sourceId is added only when a clue id was passed, while isInternal is always sent as
        // "0".
        if (!StringUtils.isEmpty(clueId)) {
            map.put("sourceId", clueId);
        }
        map.put("isInternal", "0");

        ApiObserver observer = new ApiObserver<>(_mActivity, new ClueFollowAddSubscriber(this));
        CloudApi.instance()
                .insertCluesFollowUp(observer, map);
        addDisposable(observer);
    }

    /**
     * 请求图片权限
     */
    public final void requestPhotoPermission(int chooseType, ArrayList<String> data) {
        // With both permission groups granted, the picker opens at once. Otherwise it opens from
        // the permission callback, using the type and list captured by the lambda.
        if (PermissionUtils.isGranted("CAMERA", "STORAGE")) {
            customPhoto(chooseType, data);
        } else {
            Permissions.requestCameraAndStorage(() -> customPhoto(chooseType, data));
        }
    }

    public final void customPhoto(int chooseType, ArrayList<String> data) {
        // Camera shots go to a CloudMp folder on external storage. Remaining capacity is nine
        // minus what the row already holds, so 3 existing photos allow 6 more. chooseType becomes
        // the request code that onActivityResult sees.
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "CloudMp");
        BGAPhotoPickerActivity.IntentBuilder builder = new BGAPhotoPickerActivity.IntentBuilder(_mActivity);
        builder.cameraFileDir(takePhotoDir);
        builder.maxChooseCount(9 - data.size());
        builder.pauseOnScroll(false);
        startActivityForResult(builder.build(), chooseType);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, String s, ArrayList<String> arrayList) {
        // Shows the tapped photo in a gallery, passing the item's image view, index i and the
        // row's photo list.
        PopupHelper.showImageGallery(_mActivity, view.findViewById(R.id.iv_item_nine_photo_photo), i, arrayList);
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, ArrayList<String> arrayList) {
        // Passes selectPosition rather than i as the request code, so the picked photos come back
        // tagged with the active row.
        requestPhotoPermission(selectPosition, arrayList);
    }

    /**
     * 跟进记录
     */
    public final void uploadFollowRecord(List<String> data, int clickPosition) {
        // Time and date are formatted at call time with Locale.CHINA. The phone label takes the
        // value of the first row whose field type is "17", and stays empty when no row matches.
        String time = TimeUtils.getNowString(new SimpleDateFormat("HH:mm", Locale.CHINA));
        String date = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        String phone = "";
        for (FieldResp<FieldNameEntity> item : adapter.getData()) {
            if (String.valueOf(17).equals(item.getFieldType())) {
                phone = item.getFieldValue();
                break;
            }
        }
        String user = SpHelper.getUserInfo().getName();
        // The four labels inside ll_des are filled before ll_des is handed to the request below.
        tv_time.setText(time);
        tv_date.setText(date);
        tv_phone.setText(phone);
        tv_user.setText(user);

        // ClueFieldValueCallback receives the result along with the row position and the photo
        // list.
        ApiObserver observer = new ApiObserver<>(_mActivity, new ClueFieldValueCallback(this, clickPosition, data));
        CloudApi.instance()
                .submitStringListWithView(observer, data, ll_des);
        addDisposable(observer);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    public final FieldResp<FieldNameEntity> findFieldResp(int i) {
        FieldResp<FieldNameEntity> resp = adapter.getItem(i);
        // Falls back to the row at selectPosition when the adapter returns null for position i.
        return resp == null ? adapter.getItem(selectPosition) : resp;
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, String s, ArrayList<String> arrayList) {
        // The grid is updated first. Its remaining paths are then joined with commas and the
        // trailing comma is dropped, so paths a and b give "a,b" and no paths give an empty
        // string. That same string is stored as both the value and the value id of the row at
        // selectPosition.
        sortableNinePhotoLayout.removeItem(i);
        StringBuilder builder = new StringBuilder();
        for (String item : sortableNinePhotoLayout.getData()) {
            builder.append(item);
            builder.append(",");
        }
        FieldResp<FieldNameEntity> fieldResp = adapter.getItem(selectPosition);
        if (fieldResp != null) {
            String value = "";
            if (builder.length() > 0) {
                fieldResp.setFieldValue(builder.substring(0, builder.length() - 1));
                value = builder.substring(0, builder.length() - 1);
            } else {
                fieldResp.setFieldValue("");
            }
            fieldResp.setFieldValueId(value);
        }
    }

    public final void uploadPhotoList(List<String> data, int clickPosition) {
        // Uploads the photo list, and ClueFollowFieldSelectSubscriber receives the result with the
        // row position and the list.
        ApiObserver observer = new ApiObserver<>(_mActivity, new ClueFollowFieldSelectSubscriber(this, clickPosition, data));
        CloudApi.instance()
                .submitStringList(observer, data);
        addDisposable(observer);
    }

    /**
     * 单张已上传的图片直接生成跟进记录，否则先上传
     */
    public final void uploadPhotos(List<String> data, int clickPosition) {
        // Only a list of exactly one remote URL skips the upload. A null list, several entries or
        // a single local path all go through uploadPhotoList.
        if (data != null && data.size() == 1 && UrlUtils.isRemoteUrl(data.get(0))) {
            uploadFollowRecord(data, clickPosition);
        } else {
            uploadPhotoList(data, clickPosition);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (isDryClose) {
            // The close is posted on a new Handler, so handleBack runs 500 ms after the page
            // becomes visible.
            new Handler().postDelayed(this::handleBack, 500L);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only successful results whose request code differs from chooseType. That code is
        // the row position from the photo grid and is passed on as clickPosition.
        if (resultCode == Activity.RESULT_OK && requestCode != chooseType) {
            uploadPhotos(BGAPhotoPickerActivity.getSelectedPhotos(data), requestCode);
        }
    }

    public final void sendFollowText(String content) {
        // Null or empty text sends nothing. Otherwise the text goes out under source code "003",
        // and ClueFollowAddResultSubscriber handles the reply.
        if (StringUtils.isEmpty(content)) {
            return;
        }
        ApiObserver observer = new ApiObserver<>(_mActivity, new ClueFollowAddResultSubscriber(this), false);
        CloudApi.instance()
                .submitApplicationSource(observer, "003", content);
        addDisposable(observer);
    }

    @Override
    public void onCloseClicked() {
        // Closing the send-message popup pops this fragment.
        pop();
    }

    /**
     * 滴水石穿弹框
     */
    public final void showDryMethodPopup(String url) {
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        // Back presses and outside touches cannot dismiss this popup, so it is left through its
        // own actions, which are wired to showHelpImage and handleBack.
        builder.dismissOnBackPressed(false);
        builder.dismissOnTouchOutside(false);
        BasePopupView popupView = new DryMethodPopupView(_mActivity, url,
                this::showHelpImage, this::handleBack);
        builder.asCustom(popupView);
        popupView.show();
    }

    /**
     * 展示滴水石穿使用帮助图片
     */
    public final void showHelpImage() {
        // Opens the help image in an external browser rather than inside the app.
        IntentHelper.openUrlInBrowser(_mActivity, "https://assets.example/1594781142939.jpg");
    }

    @Override
    public void onDestroyView() {
        // Location updates stop and the adapter is detached before super.onDestroyView, so the
        // list no longer holds the adapter once the view is gone.
        if (adapter != null) {
            adapter.stopLocationUpdates();
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }
        super.onDestroyView();
    }

    // Accessors used by the form listeners
    public static ClueAddAdapter getAdapter(ClueFollowAddFragment fragment) {
        return fragment.adapter;
    }

    public static FieldResp<FieldNameEntity> getFieldAt(ClueFollowAddFragment fragment, int position) {
        // Resolves through findFieldResp, so a missing row falls back to the row at
        // selectPosition.
        return fragment.findFieldResp(position);
    }

    public static ClueEntity getClue(ClueFollowAddFragment fragment) {
        return fragment.clue;
    }

    public static String getClueId(ClueFollowAddFragment fragment) {
        return fragment.clueId;
    }

    public static void setSelectedPosition(ClueFollowAddFragment fragment, int position) {
        // Sets the active photo row that the picker request code and the delete handler use.
        fragment.selectPosition = position;
    }

    public static void sendFollowTextFor(ClueFollowAddFragment fragment, String content) {
        fragment.sendFollowText(content);
    }

    public static void showDryMethodFor(ClueFollowAddFragment fragment, String url) {
        fragment.showDryMethodPopup(url);
    }

    public static void triggerRefresh(ClueFollowAddFragment fragment) {
        // triggerRefresh and triggerReload both only call handleBack.
        fragment.handleBack();
    }

    public static void triggerReload(ClueFollowAddFragment fragment) {
        fragment.handleBack();
    }
}
