/*
 * Plain holder of exam counters, the details of one random exam and a star count, with a getter
 * and setter per field and no logic of its own. Unlike the neighbouring beans it is not
 * Parcelable, so it cannot be put into an Intent or Bundle as it stands. Counts and dates are
 * Strings; stars is the only int.
 */
package com.albelio.cloudmp.bean;

public class TrainStatusBean {

    /**
     * All counters are text, so callers must parse them before doing arithmetic. Integer.parseInt
     * throws on null or non-numeric text, for example when a count is missing.
     */
    public String challengeExamCompletedCount;
    public String challengeExamPassedCount;
    public String challengeExamTotalCount;
    public String normalExamCompletedCount;
    public String normalExamPassedCount;
    public String normalExamTotalCount;
    /**
     * Start and end dates are plain strings, and no format is checked or enforced here.
     */
    public String randomEndDate;
    public String randomExamCode;
    public String randomExamCount;
    public String randomExamId;
    public String randomExamLimitTimes;
    public String randomExamName;
    public String randomStartDate;
    /**
     * Because this is a primitive, an instance whose stars were never set reports 0 rather than
     * null.
     */
    public int stars;

    /**
     * Getters return the stored values as they are, with no null checks or defaults.
     */
    public String getChallengeExamCompletedCount() {
        return challengeExamCompletedCount;
    }

    public String getChallengeExamPassedCount() {
        return challengeExamPassedCount;
    }

    public String getChallengeExamTotalCount() {
        return challengeExamTotalCount;
    }

    public String getNormalExamCompletedCount() {
        return normalExamCompletedCount;
    }

    public String getNormalExamPassedCount() {
        return normalExamPassedCount;
    }

    public String getNormalExamTotalCount() {
        return normalExamTotalCount;
    }

    public String getRandomEndDate() {
        return randomEndDate;
    }

    public String getRandomExamCode() {
        return randomExamCode;
    }

    public String getRandomExamCount() {
        return randomExamCount;
    }

    public String getRandomExamId() {
        return randomExamId;
    }

    public String getRandomExamLimitTimes() {
        return randomExamLimitTimes;
    }

    public String getRandomExamName() {
        return randomExamName;
    }

    public String getRandomStartDate() {
        return randomStartDate;
    }

    public int getStars() {
        return stars;
    }

    public void setChallengeExamCompletedCount(String challengeExamCompletedCount) {
        this.challengeExamCompletedCount = challengeExamCompletedCount;
    }

    public void setChallengeExamPassedCount(String challengeExamPassedCount) {
        this.challengeExamPassedCount = challengeExamPassedCount;
    }

    public void setChallengeExamTotalCount(String challengeExamTotalCount) {
        this.challengeExamTotalCount = challengeExamTotalCount;
    }

    public void setNormalExamCompletedCount(String normalExamCompletedCount) {
        this.normalExamCompletedCount = normalExamCompletedCount;
    }

    public void setNormalExamPassedCount(String normalExamPassedCount) {
        this.normalExamPassedCount = normalExamPassedCount;
    }

    public void setNormalExamTotalCount(String normalExamTotalCount) {
        this.normalExamTotalCount = normalExamTotalCount;
    }

    public void setRandomEndDate(String randomEndDate) {
        this.randomEndDate = randomEndDate;
    }

    public void setRandomExamCode(String randomExamCode) {
        this.randomExamCode = randomExamCode;
    }

    public void setRandomExamCount(String randomExamCount) {
        this.randomExamCount = randomExamCount;
    }

    public void setRandomExamId(String randomExamId) {
        this.randomExamId = randomExamId;
    }

    public void setRandomExamLimitTimes(String randomExamLimitTimes) {
        this.randomExamLimitTimes = randomExamLimitTimes;
    }

    public void setRandomExamName(String randomExamName) {
        this.randomExamName = randomExamName;
    }

    public void setRandomStartDate(String randomStartDate) {
        this.randomStartDate = randomStartDate;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }
}
