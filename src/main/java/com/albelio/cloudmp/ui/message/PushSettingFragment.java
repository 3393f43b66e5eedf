/*
 * Edits the user's notification settings, held in twenty check boxes. initContent binds every box
 * from the layout, and onLazyInitView asks for the stored settings through an observer that
 * receives this fragment and can reach each box through the static getters. A toggle saves nothing
 * by itself: the whole set is written back in one request when the view is destroyed. That happens
 * only if settingsLoaded is true, which this class reads but never sets.
 */
package com.albelio.cloudmp.ui.message;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;

import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.model.resp.PushSettingEntity;

import app.network.CloudApi;
import app.network.ApiObserver;
import message.callback.PushSettingLoadObserver;
import message.callback.PushSettingEmptyObserver;

/**
 * 消息设置
 */
public class PushSettingFragment extends BaseBarFragment {
    /**
     * First group of three boxes, written as the first three fields of the saved entity.
     */
    public CheckBox auditCluesBox;
    public CheckBox remindersBox;
    public CheckBox addTaskBox;

    /**
     * Second group of eight boxes, sent in this order after the first group.
     */
    public CheckBox issueHeadquartersCluesBox;
    public CheckBox issueCluesBox;
    public CheckBox acceptCluesBox;
    public CheckBox messageClues020Box;
    public CheckBox messageLoseCluesBox;
    public CheckBox messageLoseCluesResultBox;
    public CheckBox soundDrySwitchBox;
    public CheckBox messageCluesMiniBox;

    /**
     * Third group of nine boxes, each with a sound prefix, sent last.
     */
    public CheckBox soundIssueHeadquartersCluesBox;
    public CheckBox soundIssueCluesBox;
    public CheckBox soundIssueBatchBox;
    public CheckBox soundAcceptCluesBox;
    public CheckBox soundClues020Box;
    public CheckBox soundLoseCluesBox;
    public CheckBox soundLoseCluesResultBox;
    public CheckBox soundDryVoiceSwitchBox;
    public CheckBox soundCluesMiniBox;
    /**
     * False by default, and nothing in this class sets it, so onDestroyView saves only after other
     * code has set it true.
     */
    public boolean settingsLoaded;

    public static PushSettingFragment newInstance() {
        return new PushSettingFragment();
    }

    @Override
    public void initContent(@NonNull Bundle savedInstanceState, View contentView) {
        setTitle("消息设置");
        auditCluesBox = (CheckBox) contentView.findViewById(R.id.cb_audit_clues);
        remindersBox = (CheckBox) contentView.findViewById(R.id.cb_reminders);
        addTaskBox = (CheckBox) contentView.findViewById(R.id.cb_add_task);

        issueHeadquartersCluesBox = (CheckBox) contentView.findViewById(R.id.cb_issue_headquarters_clues);
        issueCluesBox = (CheckBox) contentView.findViewById(R.id.cb_issue_clues);
        acceptCluesBox = (CheckBox) contentView.findViewById(R.id.cb_accept_clues);
        messageClues020Box = (CheckBox) contentView.findViewById(R.id.cb_message_clues_020);
        messageLoseCluesBox = (CheckBox) contentView.findViewById(R.id.cb_message_lose_clues);
        messageLoseCluesResultBox = (CheckBox) contentView.findViewById(R.id.cb_message_lose_clues_result);
        soundDrySwitchBox = (CheckBox) contentView.findViewById(R.id.cb_sound_dry_switch);
        messageCluesMiniBox = (CheckBox) contentView.findViewById(R.id.cb_message_clues_mini);

        soundIssueHeadquartersCluesBox = (CheckBox) contentView.findViewById(R.id.cb_sound_issue_headquarters_clues);
        soundIssueCluesBox = (CheckBox) contentView.findViewById(R.id.cb_sound_issue_clues);
        soundIssueBatchBox = (CheckBox) contentView.findViewById(R.id.cb_sound_issue_batch);
        soundAcceptCluesBox = (CheckBox) contentView.findViewById(R.id.cb_sound_accept_clues);
        soundClues020Box = (CheckBox) contentView.findViewById(R.id.cb_sound_clues_020);
        soundLoseCluesBox = (CheckBox) contentView.findViewById(R.id.cb_sound_lose_clues);
        soundLoseCluesResultBox = (CheckBox) contentView.findViewById(R.id.cb_sound_lose_clues_result);
        soundDryVoiceSwitchBox = (CheckBox) contentView.findViewById(R.id.cb_sound_dry_voice_switch);
        soundCluesMiniBox = (CheckBox) contentView.findViewById(R.id.cb_sound_clues_mini);
    }

    /**
     * Nothing runs here; loading waits for onLazyInitView.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The stored settings are requested only once the view is first created.
        loadSettings();
    }

    @Override
    public void onDestroyView() {
        // Called before super so the boxes are still accessible; leaving the screen submits the
        // current box states once the stored settings have filled them.
        if (settingsLoaded) {
            saveSettings();
        }
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_push_setting;
    }

    /**
     * The boxes start in their layout state until this request fills them; leaving before then
     * submits nothing.
     */
    public final void loadSettings() {
        ApiObserver fetchContract = new ApiObserver<>(_mActivity, new PushSettingLoadObserver(this));
        CloudApi.instance().fetchPushSetting(fetchContract);
        addDisposable(fetchContract);
    }

    public final void saveSettings() {
        // Each box becomes one field, "1" when checked and "0" otherwise; for example, with only
        // auditCluesBox checked, auditClues is "1" and the other nineteen fields are "0". Every
        // field is sent, not only the ones the user changed.
        PushSettingEntity setting = new PushSettingEntity();
        setting.setAuditClues(auditCluesBox.isChecked() ? "1" : "0");
        setting.setReminders(remindersBox.isChecked() ? "1" : "0");
        setting.setAddRask(addTaskBox.isChecked() ? "1" : "0");
        setting.setIssueHeadquartersClues(issueHeadquartersCluesBox.isChecked() ? "1" : "0");
        setting.setIssueClues(issueCluesBox.isChecked() ? "1" : "0");
        setting.setAcceptClues(acceptCluesBox.isChecked() ? "1" : "0");
        setting.setMessageClues020(messageClues020Box.isChecked() ? "1" : "0");
        setting.setMessageLoseClues(messageLoseCluesBox.isChecked() ? "1" : "0");
        setting.setMessageLoseCluesResult(messageLoseCluesResultBox.isChecked() ? "1" : "0");
        setting.setSoundDrySwitch(soundDrySwitchBox.isChecked() ? "1" : "0");
        setting.setMessageCluesMini(messageCluesMiniBox.isChecked() ? "1" : "0");
        setting.setSoundIssueHeadquartersClues(soundIssueHeadquartersCluesBox.isChecked() ? "1" : "0");
        setting.setSoundIssueClues(soundIssueCluesBox.isChecked() ? "1" : "0");
        setting.setSoundIssueBatch(soundIssueBatchBox.isChecked() ? "1" : "0");
        setting.setSoundAcceptClues(soundAcceptCluesBox.isChecked() ? "1" : "0");
        setting.setSoundClues020(soundClues020Box.isChecked() ? "1" : "0");
        setting.setSoundLoseClues(soundLoseCluesBox.isChecked() ? "1" : "0");
        setting.setSoundLoseCluesResult(soundLoseCluesResultBox.isChecked() ? "1" : "0");
        setting.setSoundDryVoiceSwitch(soundDryVoiceSwitchBox.isChecked() ? "1" : "0");
        setting.setSoundCluesMini(soundCluesMiniBox.isChecked() ? "1" : "0");

        // Unlike the request in loadSettings, this observer is not passed to addDisposable.
        ApiObserver saveContract = new ApiObserver<>(_mActivity, new PushSettingEmptyObserver(this));
        CloudApi.instance().submitPushSetting(saveContract, setting);
    }

    /**
     * One static getter per box, in the same order as the fields, so code that holds the fragment
     * can read or set each box by name.
     */
    public static CheckBox getAuditCluesBox(PushSettingFragment fragment) {
        return fragment.auditCluesBox;
    }

    public static CheckBox getRemindersBox(PushSettingFragment fragment) {
        return fragment.remindersBox;
    }

    public static CheckBox getAddTaskBox(PushSettingFragment fragment) {
        return fragment.addTaskBox;
    }

    public static CheckBox getIssueHeadquartersCluesBox(PushSettingFragment fragment) {
        return fragment.issueHeadquartersCluesBox;
    }

    public static CheckBox getIssueCluesBox(PushSettingFragment fragment) {
        return fragment.issueCluesBox;
    }

    public static CheckBox getAcceptCluesBox(PushSettingFragment fragment) {
        return fragment.acceptCluesBox;
    }

    public static CheckBox getMessageClues020Box(PushSettingFragment fragment) {
        return fragment.messageClues020Box;
    }

    public static CheckBox getMessageLoseCluesBox(PushSettingFragment fragment) {
        return fragment.messageLoseCluesBox;
    }

    public static CheckBox getMessageLoseCluesResultBox(PushSettingFragment fragment) {
        return fragment.messageLoseCluesResultBox;
    }

    public static CheckBox getSoundDrySwitchBox(PushSettingFragment fragment) {
        return fragment.soundDrySwitchBox;
    }

    public static CheckBox getMessageCluesMiniBox(PushSettingFragment fragment) {
        return fragment.messageCluesMiniBox;
    }

    public static CheckBox getSoundIssueHeadquartersCluesBox(PushSettingFragment fragment) {
        return fragment.soundIssueHeadquartersCluesBox;
    }

    public static CheckBox getSoundIssueCluesBox(PushSettingFragment fragment) {
        return fragment.soundIssueCluesBox;
    }

    public static CheckBox getSoundIssueBatchBox(PushSettingFragment fragment) {
        return fragment.soundIssueBatchBox;
    }

    public static CheckBox getSoundAcceptCluesBox(PushSettingFragment fragment) {
        return fragment.soundAcceptCluesBox;
    }

    public static CheckBox getSoundClues020Box(PushSettingFragment fragment) {
        return fragment.soundClues020Box;
    }

    public static CheckBox getSoundLoseCluesBox(PushSettingFragment fragment) {
        return fragment.soundLoseCluesBox;
    }

    public static CheckBox getSoundLoseCluesResultBox(PushSettingFragment fragment) {
        return fragment.soundLoseCluesResultBox;
    }

    public static CheckBox getSoundDryVoiceSwitchBox(PushSettingFragment fragment) {
        return fragment.soundDryVoiceSwitchBox;
    }

    public static CheckBox getSoundCluesMiniBox(PushSettingFragment fragment) {
        return fragment.soundCluesMiniBox;
    }
}
