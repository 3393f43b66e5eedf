/*
 * Holds one service work order record as a set of string fields that Gson fills from JSON and that
 * Android can pass between components as a Parcelable. writeToParcel and the Parcel constructor
 * move all 23 fields in one fixed order, and CREATOR is the entry point Android uses to rebuild an
 * instance from that stream. Six getters turn a null field into an empty string, while the rest
 * return the field as it is, so a caller's null handling depends on which getter it uses. The
 * fields are public, so direct reads skip the empty-string fallback.
 */
package com.albelio.cloudmp.model.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The order of the field declarations has no effect on parceling; only the read sequence in the
 * Parcel constructor and the write sequence in writeToParcel decide it.
 */
public class CEMWorksListEntity implements Parcelable {

    public String ftcontactState;
    public String ftserviceCategory;
    public String comments;
    public String ftarrivalDate;
    public String ftcontactCity;
    public String ftappointmentDate;
    public String orderStatus;
    public String ftserviceEngineerPhone;
    public String ftcontactAddressLine;
    public String contactTel;
    public String productName;
    public String contact;
    public String assetWarrantyStartDate;
    public String ftproductModel2;
    public String serviceEngineer;
    public String serviceNetwork;
    /**
     * Gson maps the JSON key named in this annotation onto the field below, so the Java field name
     * and the wire key differ. Renaming the field leaves JSON reading unchanged, but changing the
     * annotation value changes which key is read.
     */
    @SerializedName("ftsrsource")
    public String ftsrsourcce;
    public String orderCode;
    public String serviceEngineerCSN;
    public String ftcontactCounty;
    public String serviceCenter;
    public String ftproductModel;
    public String providerName;

    /**
     * With this empty constructor, Gson can create instances through the no-argument path, and
     * callers can build a record one field at a time.
     */
    public CEMWorksListEntity() {
    }

    /**
     * Rebuilds an instance by reading strings in exactly the order writeToParcel writes them. Each
     * readString consumes the next value, so adding, removing or reordering a field on only one
     * side shifts every later field into the wrong slot without any error. A null written by
     * writeString comes back as null.
     */
    public CEMWorksListEntity(Parcel in) {
        ftcontactState = in.readString();
        ftserviceCategory = in.readString();
        comments = in.readString();
        ftarrivalDate = in.readString();
        ftcontactCity = in.readString();
        ftappointmentDate = in.readString();
        orderStatus = in.readString();
        ftserviceEngineerPhone = in.readString();
        ftcontactAddressLine = in.readString();
        contactTel = in.readString();
        productName = in.readString();
        contact = in.readString();
        assetWarrantyStartDate = in.readString();
        ftproductModel2 = in.readString();
        serviceEngineer = in.readString();
        serviceNetwork = in.readString();
        ftsrsourcce = in.readString();
        orderCode = in.readString();
        serviceEngineerCSN = in.readString();
        ftcontactCounty = in.readString();
        serviceCenter = in.readString();
        ftproductModel = in.readString();
        providerName = in.readString();
    }

    /**
     * Parcelable requires this static field named CREATOR. Android calls createFromParcel for each
     * object it unparcels, and newArray when it needs a typed array.
     */
    public static final Creator<CEMWorksListEntity> CREATOR = new Creator<CEMWorksListEntity>() {
        @Override
        public CEMWorksListEntity createFromParcel(Parcel in) {
            return new CEMWorksListEntity(in);
        }

        @Override
        public CEMWorksListEntity[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the framework fills it
            // afterwards.
            return new CEMWorksListEntity[size];
        }
    };

    /**
     * Returns the field unchanged, which may be null when the JSON omitted it or the parcel held a
     * null.
     */
    public String getFtcontactState() {
        return ftcontactState;
    }

    public void setFtcontactState(String ftcontactState) {
        this.ftcontactState = ftcontactState;
    }

    /**
     * Returns an empty string instead of null, so callers can use the result in string operations
     * or text views without a null check. The field itself still holds null.
     */
    public String getFtserviceCategory() {
        if (ftserviceCategory == null) {
            return "";
        }
        return ftserviceCategory;
    }

    public void setFtserviceCategory(String ftserviceCategory) {
        this.ftserviceCategory = ftserviceCategory;
    }

    public String getComments() {
        if (comments == null) {
            return "";
        }
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getFtarrivalDate() {
        if (ftarrivalDate == null) {
            return "";
        }
        return ftarrivalDate;
    }

    public void setFtarrivalDate(String ftarrivalDate) {
        this.ftarrivalDate = ftarrivalDate;
    }

    public String getFtcontactCity() {
        return ftcontactCity;
    }

    public void setFtcontactCity(String ftcontactCity) {
        this.ftcontactCity = ftcontactCity;
    }

    public String getFtappointmentDate() {
        if (ftappointmentDate == null) {
            return "";
        }
        return ftappointmentDate;
    }

    public void setFtappointmentDate(String ftappointmentDate) {
        this.ftappointmentDate = ftappointmentDate;
    }

    /**
     * Unlike the defaulting getters above, this one returns null when the field is unset, so
     * callers comparing the status must guard against null.
     */
    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getFtserviceEngineerPhone() {
        return ftserviceEngineerPhone;
    }

    public void setFtserviceEngineerPhone(String ftserviceEngineerPhone) {
        this.ftserviceEngineerPhone = ftserviceEngineerPhone;
    }

    public String getFtcontactAddressLine() {
        return ftcontactAddressLine;
    }

    public void setFtcontactAddressLine(String ftcontactAddressLine) {
        this.ftcontactAddressLine = ftcontactAddressLine;
    }

    public String getContactTel() {
        return contactTel;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getAssetWarrantyStartDate() {
        if (assetWarrantyStartDate == null) {
            return "";
        }
        return assetWarrantyStartDate;
    }

    public void setAssetWarrantyStartDate(String assetWarrantyStartDate) {
        this.assetWarrantyStartDate = assetWarrantyStartDate;
    }

    public String getFtproductModel2() {
        if (ftproductModel2 == null) {
            return "";
        }
        return ftproductModel2;
    }

    public void setFtproductModel2(String ftproductModel2) {
        this.ftproductModel2 = ftproductModel2;
    }

    public String getServiceEngineer() {
        return serviceEngineer;
    }

    public void setServiceEngineer(String serviceEngineer) {
        this.serviceEngineer = serviceEngineer;
    }

    public String getServiceNetwork() {
        return serviceNetwork;
    }

    public void setServiceNetwork(String serviceNetwork) {
        this.serviceNetwork = serviceNetwork;
    }

    /**
     * The getter and setter keep the field's spelling; the JSON key the field binds to comes from
     * the annotation on the field.
     */
    public String getFtsrsourcce() {
        return ftsrsourcce;
    }

    public void setFtsrsourcce(String ftsrsourcce) {
        this.ftsrsourcce = ftsrsourcce;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getServiceEngineerCSN() {
        return serviceEngineerCSN;
    }

    public void setServiceEngineerCSN(String serviceEngineerCSN) {
        this.serviceEngineerCSN = serviceEngineerCSN;
    }

    public String getFtcontactCounty() {
        return ftcontactCounty;
    }

    public void setFtcontactCounty(String ftcontactCounty) {
        this.ftcontactCounty = ftcontactCounty;
    }

    public String getServiceCenter() {
        return serviceCenter;
    }

    public void setServiceCenter(String serviceCenter) {
        this.serviceCenter = serviceCenter;
    }

    public String getFtproductModel() {
        return ftproductModel;
    }

    public void setFtproductModel(String ftproductModel) {
        this.ftproductModel = ftproductModel;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ftcontactState);
        dest.writeString(ftserviceCategory);
        dest.writeString(comments);
        dest.writeString(ftarrivalDate);
        dest.writeString(ftcontactCity);
        dest.writeString(ftappointmentDate);
        dest.writeString(orderStatus);
        dest.writeString(ftserviceEngineerPhone);
        dest.writeString(ftcontactAddressLine);
        dest.writeString(contactTel);
        dest.writeString(productName);
        dest.writeString(contact);
        dest.writeString(assetWarrantyStartDate);
        dest.writeString(ftproductModel2);
        dest.writeString(serviceEngineer);
        dest.writeString(serviceNetwork);
        dest.writeString(ftsrsourcce);
        dest.writeString(orderCode);
        dest.writeString(serviceEngineerCSN);
        dest.writeString(ftcontactCounty);
        dest.writeString(serviceCenter);
        dest.writeString(ftproductModel);
        dest.writeString(providerName);
    }
}
