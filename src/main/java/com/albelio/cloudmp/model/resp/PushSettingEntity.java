/*
 * Keeps one user's notification preferences. userId identifies the record, and each other field
 * holds a separate setting as a string. The message-prefixed and sound-prefixed fields form two
 * partly parallel sets. The class only stores values: getters and setters read and write the
 * public fields directly, with no checks, defaults or rules linking one field to another. Any
 * setting that is not assigned stays null, so callers must decide how to treat an unset
 * preference.
 */
package com.albelio.cloudmp.model.resp;

public class PushSettingEntity {

    /**
     * Identifies whose settings these are. Nothing else in the object refers to this value, so it
     * is the only link to a user.
     */
    public String userId;
    /**
     * The fields from here to addRask carry no message or sound prefix. Each is an independent
     * string, and no relation to its sound-prefixed counterpart is enforced; for example,
     * issueClues and soundIssueClues can hold different values.
     */
    public String issueHeadquartersClues;
    public String auditClues;
    public String issueClues;
    public String reminders;
    public String acceptClues;
    public String messageLoseClues;
    public String messageLoseCluesResult;
    public String addRask;
    /**
     * The digits are part of the identifier, and the getter and setter repeat them exactly. Keep
     * the field, getter and setter names in step when renaming any of them.
     */
    public String messageClues020;
    public String messageCluesMini;
    /**
     * The sound-prefixed settings start here. Not every one has a partner: soundIssueBatch and the
     * two soundDry switches stand alone. In the other direction, auditClues, reminders and addRask
     * have no sound counterpart.
     */
    public String soundIssueHeadquartersClues;
    public String soundAcceptClues;
    public String soundIssueBatch;
    public String soundIssueClues;
    public String soundLoseClues;
    public String soundLoseCluesResult;
    public String soundClues020;
    public String soundCluesMini;
    /**
     * These are two distinct switches with similar names, and setting one leaves the other
     * unchanged.
     */
    public String soundDryVoiceSwitch;
    public String soundDrySwitch;

    /**
     * The accessors are listed alphabetically rather than in field order. Each one simply returns
     * or assigns its own field.
     */
    public String getAcceptClues() {
        return acceptClues;
    }

    public String getAddRask() {
        return addRask;
    }

    public String getAuditClues() {
        return auditClues;
    }

    public String getIssueClues() {
        return issueClues;
    }

    public String getIssueHeadquartersClues() {
        return issueHeadquartersClues;
    }

    public String getMessageClues020() {
        return messageClues020;
    }

    public String getMessageCluesMini() {
        return messageCluesMini;
    }

    public String getMessageLoseClues() {
        return messageLoseClues;
    }

    public String getMessageLoseCluesResult() {
        return messageLoseCluesResult;
    }

    public String getReminders() {
        return reminders;
    }

    public String getSoundAcceptClues() {
        return soundAcceptClues;
    }

    public String getSoundClues020() {
        return soundClues020;
    }

    public String getSoundCluesMini() {
        return soundCluesMini;
    }

    public String getSoundDrySwitch() {
        return soundDrySwitch;
    }

    public String getSoundDryVoiceSwitch() {
        return soundDryVoiceSwitch;
    }

    public String getSoundIssueBatch() {
        return soundIssueBatch;
    }

    public String getSoundIssueClues() {
        return soundIssueClues;
    }

    public String getSoundIssueHeadquartersClues() {
        return soundIssueHeadquartersClues;
    }

    public String getSoundLoseClues() {
        return soundLoseClues;
    }

    public String getSoundLoseCluesResult() {
        return soundLoseCluesResult;
    }

    public String getUserId() {
        return userId;
    }

    public void setAcceptClues(String acceptClues) {
        this.acceptClues = acceptClues;
    }

    public void setAddRask(String addRask) {
        this.addRask = addRask;
    }

    public void setAuditClues(String auditClues) {
        this.auditClues = auditClues;
    }

    public void setIssueClues(String issueClues) {
        this.issueClues = issueClues;
    }

    public void setIssueHeadquartersClues(String issueHeadquartersClues) {
        this.issueHeadquartersClues = issueHeadquartersClues;
    }

    public void setMessageClues020(String messageClues020) {
        this.messageClues020 = messageClues020;
    }

    public void setMessageCluesMini(String messageCluesMini) {
        this.messageCluesMini = messageCluesMini;
    }

    public void setMessageLoseClues(String messageLoseClues) {
        this.messageLoseClues = messageLoseClues;
    }

    public void setMessageLoseCluesResult(String messageLoseCluesResult) {
        this.messageLoseCluesResult = messageLoseCluesResult;
    }

    public void setReminders(String reminders) {
        this.reminders = reminders;
    }

    public void setSoundAcceptClues(String soundAcceptClues) {
        this.soundAcceptClues = soundAcceptClues;
    }

    public void setSoundClues020(String soundClues020) {
        this.soundClues020 = soundClues020;
    }

    public void setSoundCluesMini(String soundCluesMini) {
        this.soundCluesMini = soundCluesMini;
    }

    public void setSoundDrySwitch(String soundDrySwitch) {
        this.soundDrySwitch = soundDrySwitch;
    }

    public void setSoundDryVoiceSwitch(String soundDryVoiceSwitch) {
        this.soundDryVoiceSwitch = soundDryVoiceSwitch;
    }

    public void setSoundIssueBatch(String soundIssueBatch) {
        this.soundIssueBatch = soundIssueBatch;
    }

    public void setSoundIssueClues(String soundIssueClues) {
        this.soundIssueClues = soundIssueClues;
    }

    public void setSoundIssueHeadquartersClues(String soundIssueHeadquartersClues) {
        this.soundIssueHeadquartersClues = soundIssueHeadquartersClues;
    }

    public void setSoundLoseClues(String soundLoseClues) {
        this.soundLoseClues = soundLoseClues;
    }

    public void setSoundLoseCluesResult(String soundLoseCluesResult) {
        this.soundLoseCluesResult = soundLoseCluesResult;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
