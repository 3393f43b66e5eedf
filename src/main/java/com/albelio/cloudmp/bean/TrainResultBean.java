/*
 * Pairs an exam's rule set with its submitted answers and passes both through a Parcel as nested
 * Parcelables. writeToParcel writes the rules and then the submission, and the Parcel constructor
 * reads them in that order, each with its own class loader.
 */
package com.albelio.cloudmp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result of a training exam: its rules and the answers submitted.
 */
public class TrainResultBean implements Parcelable {

    public TrainBaseRuleBean ruleInfo;
    public TrainBaseSubmitBean submitInfo;

    public TrainResultBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public TrainResultBean(Parcel in) {
        // Each nested type's class loader is passed so readParcelable can find that type's
        // CREATOR; with a null loader the lookup can fail for app classes.
        ruleInfo = in.readParcelable(TrainBaseRuleBean.class.getClassLoader());
        submitInfo = in.readParcelable(TrainBaseSubmitBean.class.getClassLoader());
    }

    public TrainBaseRuleBean getRuleInfo() {
        return ruleInfo;
    }

    public void setRuleInfo(TrainBaseRuleBean ruleInfo) {
        this.ruleInfo = ruleInfo;
    }

    public TrainBaseSubmitBean getSubmitInfo() {
        return submitInfo;
    }

    public void setSubmitInfo(TrainBaseSubmitBean submitInfo) {
        this.submitInfo = submitInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable accepts null and the matching read returns null, so either part may be
        // absent.
        dest.writeParcelable(ruleInfo, flags);
        dest.writeParcelable(submitInfo, flags);
    }

    public static final Creator<TrainResultBean> CREATOR = new Creator<TrainResultBean>() {
        @Override
        public TrainResultBean createFromParcel(Parcel in) {
            return new TrainResultBean(in);
        }

        @Override
        public TrainResultBean[] newArray(int size) {
            return new TrainResultBean[size];
        }
    };
}
