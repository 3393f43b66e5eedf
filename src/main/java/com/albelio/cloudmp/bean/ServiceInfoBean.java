/*
 * Carries one service entry (ids, company and category references, display text, a picture link, a
 * price, a payment note, two counts and a selection flag) and makes it Parcelable so it can travel
 * in Android bundles. Every value except the flag is stored as a string, including price and
 * counts, so callers must parse them before doing any arithmetic or numeric comparison. The Parcel
 * constructor and writeToParcel must list fields in the same order.
 */
package com.albelio.cloudmp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceInfoBean implements Parcelable {
    public String id;

    public String companyId;

    public String storeOrgId;

    public String companyName;

    public String serviceCategoryId;

    public String serviceName;

    public String serviceSubtitle;

    public String servicePicUrl;

    public String salePrice;

    public String paymentExplain;

    public String realCount;

    public String showCount;

    /**
     * The only non-string field. It is mutable and is read and written both directly and through
     * isSelected()/setSelected().
     */
    public boolean isSelected;

    public ServiceInfoBean(Parcel in) {
        id = in.readString();
        companyId = in.readString();
        storeOrgId = in.readString();
        companyName = in.readString();
        serviceCategoryId = in.readString();
        serviceName = in.readString();
        serviceSubtitle = in.readString();
        servicePicUrl = in.readString();
        salePrice = in.readString();
        paymentExplain = in.readString();
        realCount = in.readString();
        showCount = in.readString();
        // The flag travels as a single byte: writeToParcel puts 1 for true and 0 for false, and
        // any non-zero byte reads back as true.
        isSelected = in.readByte() != 0;
    }

    /**
     * Delegates to the Parcel constructor. newArray returns an array of the given size with every
     * slot null.
     */
    public static final Creator<ServiceInfoBean> CREATOR = new Creator<ServiceInfoBean>() {
        @Override
        public ServiceInfoBean createFromParcel(Parcel in) {
            return new ServiceInfoBean(in);
        }

        @Override
        public ServiceInfoBean[] newArray(int size) {
            return new ServiceInfoBean[size];
        }
    };

    /**
     * No-arg constructor for building an entry field by field. Every string starts null and
     * isSelected starts false.
     */
    public ServiceInfoBean() {

    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getPaymentExplain() {
        return paymentExplain;
    }

    public void setPaymentExplain(String paymentExplain) {
        this.paymentExplain = paymentExplain;
    }

    public String getRealCount() {
        return realCount;
    }

    public void setRealCount(String realCount) {
        this.realCount = realCount;
    }

    public String getShowCount() {
        return showCount;
    }

    public void setShowCount(String showCount) {
        this.showCount = showCount;
    }

    /**
     * Uses the boolean getter form, so the method shares its name with the field. setSelected
     * writes that same field.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setStoreOrgId(String storeOrgId) {
        this.storeOrgId = storeOrgId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setServiceCategoryId(String serviceCategoryId) {
        this.serviceCategoryId = serviceCategoryId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceSubtitle(String serviceSubtitle) {
        this.serviceSubtitle = serviceSubtitle;
    }

    public void setServicePicUrl(String servicePicUrl) {
        this.servicePicUrl = servicePicUrl;
    }

    public String getId() {
        return id;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getStoreOrgId() {
        return storeOrgId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getServiceCategoryId() {
        return serviceCategoryId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceSubtitle() {
        return serviceSubtitle;
    }

    public String getServicePicUrl() {
        return servicePicUrl;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(companyId);
        parcel.writeString(storeOrgId);
        parcel.writeString(companyName);
        parcel.writeString(serviceCategoryId);
        parcel.writeString(serviceName);
        parcel.writeString(serviceSubtitle);
        parcel.writeString(servicePicUrl);
        parcel.writeString(salePrice);
        parcel.writeString(paymentExplain);
        parcel.writeString(realCount);
        parcel.writeString(showCount);
        parcel.writeByte((byte) (isSelected ? 1 : 0));
    }
}
