/*
 * Copies the loaded push-notification settings into the settings screen's checkboxes, one box per
 * field, then marks the settings as loaded. Each field is a string in which "1" means on. The
 * boxes are reached through static getters on the fragment.
 */
package message.callback;

import com.albelio.cloudmp.model.resp.PushSettingEntity;
import com.albelio.cloudmp.ui.message.PushSettingFragment;

import app.network.DefaultResultCallback;

public class PushSettingLoadObserver extends DefaultResultCallback<PushSettingEntity> {
    public final PushSettingFragment settingFragment;

    public PushSettingLoadObserver(PushSettingFragment settingFragment) {
        super();
        this.settingFragment = settingFragment;
    }

    @Override
    public void onNext(PushSettingEntity data) {
        // A null reply leaves every box as it was.
        if (data != null) {
            // "1".equals is written with the constant first, so any other value, including null or
            // "0", unchecks the box instead of throwing.
            PushSettingFragment.getAuditCluesBox(settingFragment).setChecked("1".equals(data.getAuditClues()));
            PushSettingFragment.getRemindersBox(settingFragment).setChecked("1".equals(data.getReminders()));
            PushSettingFragment.getAddTaskBox(settingFragment).setChecked("1".equals(data.getAddRask()));

            PushSettingFragment.getIssueHeadquartersCluesBox(settingFragment).setChecked("1".equals(data.getIssueHeadquartersClues()));
            PushSettingFragment.getIssueCluesBox(settingFragment).setChecked("1".equals(data.getIssueClues()));
            PushSettingFragment.getAcceptCluesBox(settingFragment).setChecked("1".equals(data.getAcceptClues()));
            PushSettingFragment.getMessageClues020Box(settingFragment).setChecked("1".equals(data.getMessageClues020()));
            PushSettingFragment.getMessageLoseCluesBox(settingFragment).setChecked("1".equals(data.getMessageLoseClues()));
            PushSettingFragment.getMessageLoseCluesResultBox(settingFragment).setChecked("1".equals(data.getMessageLoseCluesResult()));
            // Each box reads only its own field, so a new setting needs both a getter on the
            // entity and a matching box getter on the fragment, added here.
            PushSettingFragment.getSoundDrySwitchBox(settingFragment).setChecked("1".equals(data.getSoundDrySwitch()));
            PushSettingFragment.getMessageCluesMiniBox(settingFragment).setChecked("1".equals(data.getMessageCluesMini()));

            PushSettingFragment.getSoundIssueHeadquartersCluesBox(settingFragment).setChecked("1".equals(data.getSoundIssueHeadquartersClues()));
            PushSettingFragment.getSoundIssueCluesBox(settingFragment).setChecked("1".equals(data.getSoundIssueClues()));
            PushSettingFragment.getSoundIssueBatchBox(settingFragment).setChecked("1".equals(data.getSoundIssueBatch()));
            PushSettingFragment.getSoundAcceptCluesBox(settingFragment).setChecked("1".equals(data.getSoundAcceptClues()));
            PushSettingFragment.getSoundClues020Box(settingFragment).setChecked("1".equals(data.getSoundClues020()));
            PushSettingFragment.getSoundLoseCluesBox(settingFragment).setChecked("1".equals(data.getSoundLoseClues()));
            PushSettingFragment.getSoundLoseCluesResultBox(settingFragment).setChecked("1".equals(data.getSoundLoseCluesResult()));

            PushSettingFragment.getSoundDryVoiceSwitchBox(settingFragment).setChecked("1".equals(data.getSoundDryVoiceSwitch()));
            PushSettingFragment.getSoundCluesMiniBox(settingFragment).setChecked("1".equals(data.getSoundCluesMini()));
        }
        // The flag is set after all setChecked calls, and also when data is null, so it records
        // that the reply arrived. Code on the same thread that reads it sees false while the boxes
        // are being filled.
        settingFragment.settingsLoaded = true;
    }
}
