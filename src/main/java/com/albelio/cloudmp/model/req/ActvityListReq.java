/*
 * Carries one salesman id between Android components: writeToParcel writes it as a single long,
 * and the Parcel constructor, reached through CREATOR, reads it back from the same position.
 */
package com.albelio.cloudmp.model.req;

import android.os.Parcel;
import android.os.Parcelable;

public class ActvityListReq implements Parcelable {

    public long salesmanId;

    public ActvityListReq() {
    }

    public ActvityListReq(long salesmanId) {
        this.salesmanId = salesmanId;
    }

    /**
     * Reads exactly one long to match the single writeLong in writeToParcel, so adding a field
     * means changing both in the same order.
     */
    public ActvityListReq(Parcel in) {
        salesmanId = in.readLong();
    }

    public long getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(long salesmanId) {
        this.salesmanId = salesmanId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(salesmanId);
    }

    public static final Creator<ActvityListReq> CREATOR = new Creator<ActvityListReq>() {
        @Override
        public ActvityListReq createFromParcel(Parcel in) {
            return new ActvityListReq(in);
        }

        @Override
        public ActvityListReq[] newArray(int size) {
            return new ActvityListReq[size];
        }
    };


}
