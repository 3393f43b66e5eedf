/*
 * Builds a form that adds a report. The user picks a clue in ClueSelectFragment, picks an
 * appointment date and time, and types a remark, and submit checks all three before sending an
 * AddAccessShopRecordReq through CloudApi. A clue passed through newInstance arguments is shown up
 * front. The clue's id is always kept in the clue TextView's tag, which submit reads.
 */
package com.albelio.cloudmp.ui.mine;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.model.req.AddAccessShopRecordReq;
import com.albelio.cloudmp.ui.clue.ClueSelectFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.network.CloudApi;
import app.network.ApiObserver;
import app.mine.callback.AddReportSubscriber;
import app.image.TextViewUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class AddReportFragment extends BaseBarFragment {
    public TextView clueText;
    public TextView appointTimeText;
    public EditText remarkEdit;
    public String clueId;
    public String clueName;

    public AddReportFragment() {
        // Required empty public constructor
    }

    /**
     * initArguments reads param1 as the clue id and param2 as the clue name, and initData shows
     * them only when the id is not empty.
     */
    public static AddReportFragment newInstance(String param1, String param2) {
        AddReportFragment fragment = new AddReportFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // Request code 1 matches the clue-selection startForResult call. The result's param1
        // becomes the shown name and param3 the id in the tag, replacing any pre-filled clue. Any
        // other code, or a result that is not OK, leaves the clue unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            clueText.setText(data.getString("param1"));
            clueText.setTag(data.getString("param3"));
        }
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState, View view) {
        setTitle("新增报备");
        clueText = view.findViewById(R.id.tv_clue);
        appointTimeText = view.findViewById(R.id.tv_appoint_time);
        remarkEdit = view.findViewById(R.id.et_note);
        clueText.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            startForResult(ClueSelectFragment.newInstance(3), 1);
        });
        appointTimeText.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            showAppointTimePicker();
        });
        view.findViewById(R.id.btn_submit).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            submit();
        });
    }

    @Override
    public void afterViewCreated(View contentView) {
        // Size 18 is applied to four views, including the submit button, and size 16 to the clue,
        // time and remark fields.
        TextViewUtils.setTextSizeByIds(contentView, 18, new int[]{
                R.id.tv_agree,
                R.id.tv_disagree,
                R.id.tv_log,
                R.id.btn_submit});
        TextViewUtils.setTextSizeByIds(contentView, 16, new int[]{
                R.id.tv_clue,
                R.id.tv_appoint_time,
                R.id.et_note});

    }

    @Override
    public void initArguments(@NonNull Bundle arguments) {
        clueId = arguments.getString("param1");
        clueName = arguments.getString("param2");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The tag is set together with the text, so submit's cast of the tag to String gets the
        // clue id.
        if (!StringUtils.isEmpty(clueId)) {
            clueText.setText(clueName);
            clueText.setTag(clueId);
        }
    }

    @Override
    public boolean isImmersionEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_report;
    }

    /**
     * Clue, appointment time and remark are checked in this order, with a toast for the first
     * empty one. The appointment is sent as the yyyy-MM-dd HH:mm text from the picker, and
     * AddReportSubscriber handles the response.
     */
    public final void submit() {
        if (StringUtils.isEmpty(clueText.getText().toString())) {
            ToastUtils.showShort("请选择线索");
        } else if (StringUtils.isEmpty(appointTimeText.getText().toString())) {
            ToastUtils.showShort("请选择预约进店时间");
        } else if (StringUtils.isEmpty(remarkEdit.getText().toString())) {
            ToastUtils.showShort("请输入备注信息");
        } else {
            AddAccessShopRecordReq req = new AddAccessShopRecordReq();
            req.setCluesId((String) clueText.getTag());
            req.setRemark(remarkEdit.getText().toString());
            req.setAppointTime(appointTimeText.getText().toString());
            ApiObserver apiObserver = new ApiObserver<>(_mActivity, new AddReportSubscriber(this));
            CloudApi.instance().submitAccessShopRecord(apiObserver, req);
            addDisposable(apiObserver);
        }
    }

    public final void showAppointTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Months are zero-based, so this range covers both end years in full.
        startDate.set(1970, 0, 1);//起始日期
        endDate.set(2050, 11, 31);//结束日期
        TimePickerBuilder pvTime;

        // Hour and minute are enabled here and seconds stay hidden, which is why the format
        // includes HH:mm.
        pvTime = new TimePickerBuilder(_mActivity,
                (date, v) -> appointTimeText.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA))));
        //选年月日时分
        pvTime.setType(new boolean[]{true, true, true, true, true, false});
        pvTime.setCancelText("取消");//取消按钮文字
        pvTime.setSubmitText("确定");//确认按钮文字
        pvTime.setContentTextSize(16);
        pvTime.setTitleText("");
        pvTime.setSubmitColor(-13382452);
        pvTime.setCancelColor(-6710887);
        pvTime.setTitleBgColor(Color.WHITE);
        pvTime.setBgColor(Color.WHITE);
        pvTime.setDate(selectedDate);
        pvTime.setRangDate(startDate, endDate);
        pvTime.setLabel("年", "月", "日", "时", "分", "秒");
        pvTime.isCenterLabel(false);
        pvTime.isDialog(false);
        pvTime.build().show();
    }

    /**
     * This static hook sends the given fragment back through handleBack.
     */
    public static void reloadData(AddReportFragment addReportFragment) {
        addReportFragment.handleBack();
    }

}
