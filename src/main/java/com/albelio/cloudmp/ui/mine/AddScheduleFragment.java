/*
 * Builds and submits a new schedule entry from a form with these fields: title, address, customer
 * clue, all-day flag, start and end time, reminder, note, cover image and one or more responsible
 * users. Picker results are kept on the views themselves. The view shows the display text and its
 * tag holds the value to send: a Date for the two time views, an id string for the clue and
 * responsible-user views, and the option value for the reminder. A picked photo is uploaded first,
 * and the static helpers at the end let callback code store its URL in coverUrl. submitSchedule
 * then reads texts, tags and coverUrl into an AddScheduleReq and posts it.
 */
package com.albelio.cloudmp.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.model.req.AddScheduleReq;
import com.albelio.cloudmp.ui.clue.ClueDoPeopleFragment;
import com.albelio.cloudmp.ui.clue.ClueSelectFragment;
import com.albelio.cloudmp.widget.popup.BottomSelectPopupView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.config.OptionLists;
import app.model.Permissions;
import app.model.SpHelper;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.mine.callback.AddScheduleSubscriber;
import app.mine.callback.AddScheduleObserver;
import app.image.TextViewUtils;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import android.app.Activity;

/**
 * 功能描述：新增日程
 */
public class AddScheduleFragment extends BaseBarFragment
        implements BottomSelectPopupView.onConfirmClickedListener {

    public EditText titleInput;
    public EditText addressInput;
    public TextView userClueView;
    public CheckBox allDayCheckBox;
    public TextView startTimeView;
    public TextView endTimeView;
    public TextView remindView;
    public EditText noteInput;
    public ImageView coverImageView;
    public TextView chargeUserView;
    /**
     * Empty until setSelectedDate stores an uploaded photo's URL here; submitSchedule sends it
     * only when it is non-empty.
     */
    public String coverUrl;
    public String userClueId;
    public String userClueName;
    public String chargeUserId;
    public String chargeUserName;
    /**
     * Shared by the picker callback, updateDateFormat and initData. It decides what the time views
     * show and, because submitSchedule sends that text, the date strings sent with the request. It
     * is null until initData or updateDateFormat assigns it.
     */
    public SimpleDateFormat dateFormat;
    public String scheduleType;
    public Button submitButton;
    public View sectionView;

    /**
     * The keys param1 to param5 must match the ones read back in initArguments. An empty
     * userClueId leaves the customer field unset, and an empty chargeUserId makes initData fall
     * back to the signed-in user.
     */
    public static AddScheduleFragment newInstance(String userClueId, String userClueName,
                                                  String chargeUserId, String chargeUserName, String scheduleType) {
        AddScheduleFragment f = new AddScheduleFragment();
        Bundle b = new Bundle();
        b.putString("param1", userClueId);
        b.putString("param2", userClueName);
        b.putString("param3", chargeUserId);
        b.putString("param4", chargeUserName);
        b.putString("param5", scheduleType);
        f.setArguments(b);
        return f;
    }

    //显示底部提醒器
    public final void showReminderPopup() {
        // The chosen option comes back through onConfirmClicked, because this fragment is set as
        // the listener on the popup that is shown.
        XPopup.Builder popupBuilder = new XPopup.Builder(_mActivity);
        BottomSelectPopupView popupView = new BottomSelectPopupView(_mActivity, OptionLists.getRemindOptions(), 1);
        popupBuilder.asCustom(popupView);
        ((BottomSelectPopupView) popupView.show()).setListener(this);
    }

    //调用选择器选择开始和结束时间
    public final void showDateTimePicker(final TextView targetView) {
        // The wheel opens at the current moment, not at the Date held in targetView's tag.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 and 11 here mean January and December; both bounds
        // go to setRangDate below.
        startDate.set(1970, 0, 1);
        endDate.set(2050, 11, 31);

        // The callback stores both the formatted text and the raw Date on targetView, so
        // updateDateFormat can reformat it later without losing the hour and minute.
        TimePickerBuilder builder = new TimePickerBuilder(_mActivity, (date, v1) -> {
            targetView.setText(TimeUtils.date2String(date, dateFormat));
            targetView.setTag(date);
            // Picking a start time always moves the end to one hour later: 1 times 60 * 60 * 1000
            // ms is 3,600,000 ms, so a start of 09:30 gives an end of 10:30. Picking an end time
            // leaves the start unchanged.
            if (targetView == startTimeView) {
                Date endDate1 = TimeUtils.getDate(date, 1L, 60 * 60 * 1000);
                endTimeView.setText(TimeUtils.date2String(endDate1, dateFormat));
                endTimeView.setTag(endDate1);
            }
        });

        // The six flags stand for year, month, day, hour, minute and second, in the same order as
        // the labels below. With all-day checked, only the year, month and day wheels show, and
        // the seconds wheel never shows.
        builder.setType(new boolean[]{true, true, true, allDayCheckBox.isChecked() ? false : true, allDayCheckBox.isChecked() ? false : true, false});
        builder.setCancelText("取消");
        builder.setSubmitText("确定");
        builder.setContentTextSize(16);
        builder.setTitleText("");
        builder.setSubmitColor(0xFF33CCCC);
        builder.setCancelColor(0xFF999999);
        builder.setTitleBgColor(0xFFFFFFFF);
        builder.setBgColor(0xFFFFFFFF);
        builder.setDate(selectedDate);
        builder.setRangDate(startDate, endDate);
        builder.setLabel("年", "月", "日", "时", "分", "秒");
        builder.isCenterLabel(false);
        builder.isDialog(false);
        builder.build().show();
    }

    //更新时间格式
    public final void updateDateFormat(boolean allDay) {
        // Both patterns are zero-padded and begin with year, month and day, so the text comparison
        // in submitSchedule still orders times correctly. Each view is re-rendered from its Date
        // tag: a tag at 14:05 shows only the day while allDay is true, and shows 14:05 again once
        // allDay turns false.
        dateFormat = allDay ? new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA) : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        if (startTimeView.getTag() != null) startTimeView.setText(TimeUtils.date2String((Date) startTimeView.getTag(), dateFormat));
        if (endTimeView.getTag() != null) endTimeView.setText(TimeUtils.date2String((Date) endTimeView.getTag(), dateFormat));
    }

    public final void openPhotoPicker() {
        // Camera shots are written to a CloudMp folder under external storage; only one photo can
        // be chosen and none is preselected.
        File photoDir = new File(Environment.getExternalStorageDirectory(), "CloudMp");
        BGAPhotoPickerActivity.IntentBuilder photoPickerIntentBuilder = new BGAPhotoPickerActivity.IntentBuilder(_mActivity);
        photoPickerIntentBuilder.cameraFileDir(photoDir);
        photoPickerIntentBuilder.maxChooseCount(1);
        photoPickerIntentBuilder.selectedPhotos(null);
        photoPickerIntentBuilder.pauseOnScroll(false);
        Intent photoPickerIntent = photoPickerIntentBuilder.build();
        // Request code 1 here comes back through onActivityResult, which is separate from the
        // fragment-result code 1 used by the customer picker, so the two codes do not clash.
        startActivityForResult(photoPickerIntent, 1);
    }

    //检查图片权限
    public final void requestPhotoPermission() {
        // When camera or storage access is missing, openPhotoPicker is handed to the request
        // helper as its follow-up instead of being called directly.
        if (!PermissionUtils.isGranted("CAMERA", "STORAGE")) {
            Permissions.requestCameraAndStorage(this::openPhotoPicker);
        } else {
            openPhotoPicker();
        }
    }

    /**
     * Sends the picked local paths to the server. AddScheduleObserver receives the reply together
     * with this fragment, which it can reach through the static helpers at the end of the class.
     */
    public final void uploadImages(List<String> paths) {
        ApiObserver listener =
                new ApiObserver<>(_mActivity, new AddScheduleObserver(this));
        CloudApi.instance().submitStringList(listener, paths);
        addDisposable(listener);
    }

    @Override
    public boolean isImmersionEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return 2131492966;
    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        // A key missing from the bundle leaves its field null, and StringUtils.isEmpty treats null
        // the same as an empty string in initContent and initData.
        userClueId = arguments.getString("param1");
        userClueName = arguments.getString("param2");
        chargeUserId = arguments.getString("param3");
        chargeUserName = arguments.getString("param4");
        scheduleType = arguments.getString("param5");
    }

    @Override
    public void initContent(@NonNull Bundle savedInstanceState, View contentView) {
        setTitle("新增日程");
        titleInput=contentView.findViewById(R.id.titleInput);
        addressInput=contentView.findViewById(R.id.addressInput);
        userClueView=contentView.findViewById(R.id.userClueView);
        chargeUserView=contentView.findViewById(R.id.chargeUserView);
        allDayCheckBox=contentView.findViewById(R.id.allDayCheckBox);
        startTimeView=contentView.findViewById(R.id.startTimeView);
        endTimeView=contentView.findViewById(R.id.endTimeView);
        remindView=contentView.findViewById(R.id.remindView);
        noteInput=contentView.findViewById(R.id.noteInput);
        coverImageView=contentView.findViewById(R.id.coverImageView);
        submitButton=contentView.findViewById(R.id.submitButton);
        sectionView=contentView.findViewById(R.id.sectionView);

        // The clue id goes into the tag so that submitSchedule can send it; the name is only
        // displayed.
        if(!StringUtils.isEmpty(userClueId)){
            userClueView.setText(userClueName);
            userClueView.setTag(userClueId);
        }

        //选择客户
        userClueView.setOnClickListener(v -> startForResult(ClueSelectFragment.newInstance(1), 1));

        coverImageView.setOnClickListener(v -> requestPhotoPermission());

        startTimeView.setOnClickListener(v -> showDateTimePicker((TextView) v));

        endTimeView.setOnClickListener(v -> showDateTimePicker((TextView) v));

        remindView.setOnClickListener(v -> showReminderPopup());

        //选择负责人
        chargeUserView.setOnClickListener(v -> {
            // The tag holds the current responsible-user ids separated by commas. Only its first
            // two parts are passed on to ClueDoPeopleFragment, with an empty string filling a
            // missing second part.
            ClueDoPeopleFragment fragment;
            if (chargeUserView.getTag() == null) {
                fragment = ClueDoPeopleFragment.newInstance("", "");
            } else {
                String[] ids;
                ids = ((String) chargeUserView.getTag()).split(",");
                if (ids.length > 1) {
                    fragment = ClueDoPeopleFragment.newInstance(ids[0], ids[1]);
                } else {
                    fragment = ClueDoPeopleFragment.newInstance(ids[0], "");
                }
            }
            // Code 2 routes the person chosen back through onFragmentResult.
            startForResult(fragment, 2);
        });

        //日程提交
        contentView.findViewById(R.id.submitButton).setOnClickListener(v -> submitSchedule());

        //全天/选择时间段
        allDayCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> updateDateFormat(isChecked));
    }

    @Override
    public void afterViewCreated(View rootView) {
        TextViewUtils.setTextSizeByIds(rootView, 18, new int[]{R.id.title, R.id.textView_allDay, R.id.label_address, R.id.label_note, R.id.tex_sectionView, R.id.start, R.id.end, R.id.label_charge_user});
        TextViewUtils.setTextSizeByIds(rootView, 16, new int[]{R.id.titleInput, R.id.addressInput, R.id.userClueView, R.id.chargeUserView, R.id.startTimeView, R.id.endTimeView, R.id.remindView, R.id.noteInput});
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without a preset responsible user, the signed-in user from SpHelper is used, and its id
        // is turned into a String so the tag has the type that the people picker and
        // submitSchedule cast it to.
        if (StringUtils.isEmpty(chargeUserId)) {
            chargeUserView.setText(SpHelper.getUserInfo().getName());
            chargeUserView.setTag(String.valueOf(SpHelper.getUserInfo().getId()));
        } else {
            chargeUserView.setText(chargeUserName);
            chargeUserView.setTag(chargeUserId);
        }
        // The default pattern includes hour and minute, which matches the unchecked all-day box.
        // The start is set to now and the end to one hour later, and each view is tagged with its
        // Date so that a later format change can re-render it.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        startTimeView.setText(TimeUtils.getNowString(dateFormat));
        startTimeView.setTag(TimeUtils.getNowDate());
        endTimeView.setText(TimeUtils.getStringByNow(1L, dateFormat, 60 * 60 * 1000));
        endTimeView.setTag(TimeUtils.getDateByNow(1L, 60 * 60 * 1000));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 belongs to the photo picker started in openPhotoPicker.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            // At most one path arrives here, because maxChooseCount is 1; the paths are uploaded
            // straight away.
            List<String> ids = BGAPhotoPickerActivity.getSelectedPhotos(data);
            uploadImages(ids);
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        //选择客户回调
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // For the customer picker, param1 is the name to show and param3 is the id kept for
            // submission.
            userClueView.setText(data.getString("param1"));
            userClueView.setTag(data.getString("param3"));
        }
        //人员选择回调
        else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // For the people picker, param2 may hold several ids joined by commas, which
            // submitSchedule splits into one entry per id.
            chargeUserView.setText(data.getString("param1"));
            chargeUserView.setTag(data.getString("param2"));
        }
    }

    @Override
    public void onConfirmClicked(String value, String label, int position) {
        // The label is shown and the value is kept in the tag, which submitSchedule sends as the
        // early reminder. Until an option is chosen the tag is null and no reminder is sent.
        remindView.setText(label);
        remindView.setTag(value);
    }

    //日程提交网络请求
    public final void submitSchedule() {
        //非空验证
        if (StringUtils.isEmpty(titleInput.getText().toString())) {
            ToastUtils.showShort("标题不能为空，请重新输入");
            return;
        }
        //时间验证
        if (startTimeView.getText().toString().compareTo(endTimeView.getText().toString()) > 0) {
            // The check compares the shown texts as strings. Both come from the same zero-padded
            // dateFormat, so character order matches time order, and equal start and end times
            // pass.
            ToastUtils.showShort("开始时间不能超过结束时间");
            return;
        }
        //请求提交
        AddScheduleReq chatReq = new AddScheduleReq();
        // The type comes from the caller; AddressBookDetailFragment passes "1".
        chatReq.setType(scheduleType);
        chatReq.setTitle(titleInput.getText().toString());
        chatReq.setAddress(addressInput.getText().toString());
        if (userClueView.getTag() != null) {
            chatReq.setUserCluesId((String) userClueView.getTag());
        }
        // All-day is sent as "1" or "0", and the start and end are sent as their shown text, so
        // their format follows the checkbox.
        chatReq.setIsAllDay(allDayCheckBox.isChecked() ? "1" : "0");
        chatReq.setStartDate(startTimeView.getText().toString());
        chatReq.setEndDate(endTimeView.getText().toString());
        if (remindView.getTag() != null) {
            chatReq.setEarlyRemind((String) remindView.getTag());
        }
        chatReq.setNote(noteInput.getText().toString());
        if (!StringUtils.isEmpty(coverUrl)) {
            chatReq.setCoverUrl(coverUrl);
        }
        if (chargeUserView.getTag() != null) {
            String ids = (String) chargeUserView.getTag();
            // A tag such as "12,34" becomes two ChargeUserList entries, "12" and "34"; a tag
            // without a comma gives a single entry.
            String[] array = ids.split(",");
            List<AddScheduleReq.ChargeUserList> list = new ArrayList<>();
            if (array.length > 0) {
                for (String id : array) {
                    list.add(new AddScheduleReq.ChargeUserList(id));
                }
            } else {
                list.add(new AddScheduleReq.ChargeUserList(ids));
            }
            chatReq.setChargeUserList(list);
        }
        // AddScheduleSubscriber handles the reply, and onAddSuccess below closes this page through
        // handleBack.
        ApiObserver listener = new ApiObserver<>(_mActivity, new AddScheduleSubscriber(this));
        CloudApi.instance().submitSchedule(listener, chatReq);
        addDisposable(listener);
    }

    /**
     * These static accessors let callback classes that are given this fragment reach its host
     * activity and cover view, and let them change coverUrl or close the page.
     */
    public static Activity getHostContext(AddScheduleFragment fragment) {
        return fragment._mActivity;
    }

    public static ImageView getImageView(AddScheduleFragment fragment) {
        return fragment.coverImageView;
    }

    public static void onAddSuccess(AddScheduleFragment fragment) {
        fragment.handleBack();
    }

    /**
     * Writes the given URL into coverUrl, the value that submitSchedule sends as the cover.
     */
    public static void setSelectedDate(AddScheduleFragment fragment, String url) {
        fragment.coverUrl = url;
    }
}
