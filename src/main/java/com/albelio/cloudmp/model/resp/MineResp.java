/*
 * Carries one employee's profile record (identity, position, company, store, distributor and
 * region data) and moves it between Android components as a Parcelable. writeToParcel writes every
 * field to a Parcel in one fixed order, and both the Parcel constructor and readFromParcel read
 * them back in that same order. A Parcel stores only values, not field names, so the three
 * sequences must list the same fields with the same types in the same order. The public getters
 * and setters only read and assign fields, which are also public.
 */
package com.albelio.cloudmp.model.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class MineResp implements Parcelable {
    /**
     * One of five int fields, alongside station, status, companyId and storeId. Ints cross the
     * parcel through writeInt/readInt and can never be null, so an instance from the no-arg
     * constructor reports 0 until it is set.
     */
    public int id;
    public String code;// 员工编号
    public String name;// 员工姓名
    public String phone;// 员工电话
    public String companyName;// 所在公司
    public String departmentName;// 所在部门
    public String storeName;
    /**
     * Stored as text, so this class puts no numeric range on it. It crosses the parcel through
     * writeString/readString, and a null value is carried as null.
     */
    public String employeeId;// Long
    /**
     * The int id and stationName below are separate fields: nothing in this class keeps them
     * consistent, so a caller that changes one must update the other itself.
     */
    public int station;// 岗位id
    public String stationName;// 岗位名称
    public String parentId;// 上级员工id，Long
    public String parentName;// 上级员工姓名
    public String wechatno;
    public String portrait;// 头像
    /**
     * Kept as a plain int, so any value besides the two listed passes through the parcel
     * unchanged. It is 0 on an instance built with the no-arg constructor.
     */
    public int status;// 1-在职  2-离职
    public String termStart;// 有效开始时间
    public String termEnd;// 有效结束时间
    /**
     * Only the raw string is stored. A caller splitting it on commas gets one id per segment, for
     * example "3,17,42" yields three ids.
     */
    public String companyFullPathId;// 公司全路径id (用逗号隔开）
    public String departmentFullPathId;// 部门全路径id (用逗号隔开）
    public String storeFullPathId;// 门店全路径id (用逗号隔开）
    /**
     * Unlike storeCode, which is a String, companyId and storeId are ints, so a missing company or
     * store cannot be told apart from id 0.
     */
    public int companyId;// 公司id
    public int storeId;// 当前岗位所在门店id
    public String storeCode;// 当前岗位所在门店code
    public String roleName;// 当前岗位权限名称
    /**
     * Stored as one joined string; cityName follows the same layout. A caller that pairs ids with
     * names by position relies on both lists being in the same order, and this class does not
     * check that.
     */
    public String cityId;// 当前岗位权限范围（城市）id,多个使用逗号隔开
    public String cityName;// 当前岗位权限范围（城市）名称,多个使用逗号隔开
    public String abbreviation;// 城市英文简写
    public String storeProvicenId;// 门店省份id
    public String storeProvicenName;// 门店省份名称
    public String storeCityId;// 门店所属城市id
    public String storeCityName;// 门店所属城市名称
    public String storeCountyId;// 门店所属区县id
    public String storeCountyName;// 门店所属区县名称
    /**
     * The 1/0 flags in this class are Strings, not booleans or ints. Compare them as text, for
     * example "1".equals(storeIsVirtual), which also gives false when the field is null.
     */
    public String storeIsVirtual;// 是否是虚拟门店（1-是，0-否）
    public String storeIsUnderDataScope;// 当前用户门店是否在所属岗位权限的数据范围内（1-是，0-否）
    public String storeStatus;// 门店状态（1-开业，2-关闭）
    public String distributorId;// 现在所属渠道商ID
    public String distributorCode;// 现在所属渠道商编码
    public String distributorName;// 现在所属渠道商名称
    public String sex;// 性别
    public String birthday;// 生日
    public String education;// 学历
    public String marital;// 婚否
    public String username;
    public String companyProvicenId;// 公司所在的省份
    public String companyProvicenName;// 公司所在省份的名称
    public String companyCityId;// 公司所在城市
    public String companyCityName;// 公司所在城市名称
    public String companyCountyId;// 公司所在区县
    public String companyCountyName;// 公司所在区县名称
    public String channelCategoryCode;// 渠道分类
    public String quickOrderFlag;// 快捷下单员（1-是，0-否）
    public String installCheck;// 是否是安装核查员（1-是，0-否）
    public String email;// 邮箱

    /**
     * Android finds this public static field named CREATOR to rebuild MineResp instances, and
     * arrays of them, from a Parcel.
     */
    public static final Creator<MineResp> CREATOR = new Creator<MineResp>() {
        @Override
        public MineResp createFromParcel(Parcel parcel) {
            // Delegates to the Parcel constructor, which reads from the parcel's current position
            // in writeToParcel's order.
            return new MineResp(parcel);
        }

        @Override
        public MineResp[] newArray(int size) {
            // Returns an array of nulls; the framework fills each slot itself through
            // createFromParcel.
            return new MineResp[size];
        }
    };

    /**
     * Reads the fields in exactly the order writeToParcel writes them. If one read is added,
     * dropped or moved without the matching write, every later field gets the wrong bytes, and the
     * bad values surface far from the change.
     */
    public MineResp(Parcel parcel) {
        // The first slot is an int because writeToParcel starts with writeInt(id); readInt here
        // must match it.
        id = parcel.readInt();
        code = parcel.readString();
        name = parcel.readString();
        phone = parcel.readString();
        companyName = parcel.readString();
        departmentName = parcel.readString();
        storeName = parcel.readString();
        employeeId = parcel.readString();
        // station is read with readInt in the same slot where writeToParcel calls
        // writeInt(station). Changing this field's type means changing both calls.
        station = parcel.readInt();
        stationName = parcel.readString();
        parentId = parcel.readString();
        parentName = parcel.readString();
        wechatno = parcel.readString();
        portrait = parcel.readString();
        // status is another int slot; the following termStart/termEnd reads expect strings next,
        // as written.
        status = parcel.readInt();
        termStart = parcel.readString();
        termEnd = parcel.readString();
        companyFullPathId = parcel.readString();
        departmentFullPathId = parcel.readString();
        storeFullPathId = parcel.readString();
        // companyId and storeId are two consecutive int slots, matching the two writeInt calls in
        // writeToParcel.
        companyId = parcel.readInt();
        storeId = parcel.readInt();
        storeCode = parcel.readString();
        roleName = parcel.readString();
        cityId = parcel.readString();
        cityName = parcel.readString();
        abbreviation = parcel.readString();
        storeProvicenId = parcel.readString();
        storeProvicenName = parcel.readString();
        storeCityId = parcel.readString();
        storeCityName = parcel.readString();
        storeCountyId = parcel.readString();
        storeCountyName = parcel.readString();
        storeIsVirtual = parcel.readString();
        storeIsUnderDataScope = parcel.readString();
        storeStatus = parcel.readString();
        distributorId = parcel.readString();
        distributorCode = parcel.readString();
        distributorName = parcel.readString();
        sex = parcel.readString();
        birthday = parcel.readString();
        education = parcel.readString();
        marital = parcel.readString();
        username = parcel.readString();
        companyProvicenId = parcel.readString();
        companyProvicenName = parcel.readString();
        companyCityId = parcel.readString();
        companyCityName = parcel.readString();
        companyCountyId = parcel.readString();
        companyCountyName = parcel.readString();
        channelCategoryCode = parcel.readString();
        quickOrderFlag = parcel.readString();
        installCheck = parcel.readString();
        // email is the final value; a new field goes after it here, in writeToParcel and in
        // readFromParcel.
        email = parcel.readString();
    }

    /**
     * Leaves the int fields at 0 and the String fields null; the values are then filled in through
     * the public fields or the setters.
     */
    public MineResp() {

    }

    /**
     * Each getter only returns its field, with no copying, defaulting or parsing, so a null String
     * stays null for the caller.
     */
    public String getAbbreviation() {
        return abbreviation;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getChannelCategoryCode() {
        return channelCategoryCode;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCode() {
        return code;
    }

    public String getCompanyCityId() {
        return companyCityId;
    }

    public String getCompanyCityName() {
        return companyCityName;
    }

    public String getCompanyCountyId() {
        return companyCountyId;
    }

    public String getCompanyCountyName() {
        return companyCountyName;
    }

    public String getCompanyFullPathId() {
        return companyFullPathId;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyProvicenId() {
        return companyProvicenId;
    }

    public String getCompanyProvicenName() {
        return companyProvicenName;
    }

    public String getDepartmentFullPathId() {
        return departmentFullPathId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getDistributorCode() {
        return distributorCode;
    }

    public String getDistributorId() {
        return distributorId;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public String getEducation() {
        return education;
    }

    public String getEmail() {
        return email;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public int getId() {
        return id;
    }

    public String getInstallCheck() {
        return installCheck;
    }

    public String getMarital() {
        return marital;
    }

    public String getName() {
        return name;
    }

    public String getParentId() {
        return parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public String getPhone() {
        return phone;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getQuickOrderFlag() {
        return quickOrderFlag;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getSex() {
        return sex;
    }

    public int getStation() {
        return station;
    }

    public String getStationName() {
        return stationName;
    }

    public int getStatus() {
        return status;
    }

    public String getStoreCityId() {
        return storeCityId;
    }

    public String getStoreCityName() {
        return storeCityName;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public String getStoreCountyId() {
        return storeCountyId;
    }

    public String getStoreCountyName() {
        return storeCountyName;
    }

    public String getStoreFullPathId() {
        return storeFullPathId;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getStoreIsUnderDataScope() {
        return storeIsUnderDataScope;
    }

    public String getStoreIsVirtual() {
        return storeIsVirtual;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreProvicenId() {
        return storeProvicenId;
    }

    public String getStoreProvicenName() {
        return storeProvicenName;
    }

    public String getStoreStatus() {
        return storeStatus;
    }

    public String getTermEnd() {
        return termEnd;
    }

    public String getTermStart() {
        return termStart;
    }

    public String getUsername() {
        return username;
    }

    public String getWechatno() {
        return wechatno;
    }

    /**
     * Each setter assigns its argument as given, with no validation or conversion. Because the
     * fields are public, direct assignment has the same effect.
     */
    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setChannelCategoryCode(String channelCategoryCode) {
        this.channelCategoryCode = channelCategoryCode;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCompanyCityId(String companyCityId) {
        this.companyCityId = companyCityId;
    }

    public void setCompanyCityName(String companyCityName) {
        this.companyCityName = companyCityName;
    }

    public void setCompanyCountyId(String companyCountyId) {
        this.companyCountyId = companyCountyId;
    }

    public void setCompanyCountyName(String companyCountyName) {
        this.companyCountyName = companyCountyName;
    }

    public void setCompanyFullPathId(String companyFullPathId) {
        this.companyFullPathId = companyFullPathId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyProvicenId(String companyProvicenId) {
        this.companyProvicenId = companyProvicenId;
    }

    public void setCompanyProvicenName(String companyProvicenName) {
        this.companyProvicenName = companyProvicenName;
    }

    public void setDepartmentFullPathId(String departmentFullPathId) {
        this.departmentFullPathId = departmentFullPathId;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setDistributorCode(String distributorCode) {
        this.distributorCode = distributorCode;
    }

    public void setDistributorId(String distributorId) {
        this.distributorId = distributorId;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInstallCheck(String installCheck) {
        this.installCheck = installCheck;
    }

    public void setMarital(String marital) {
        this.marital = marital;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setQuickOrderFlag(String quickOrderFlag) {
        this.quickOrderFlag = quickOrderFlag;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStation(int station) {
        this.station = station;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStoreCityId(String storeCityId) {
        this.storeCityId = storeCityId;
    }

    public void setStoreCityName(String storeCityName) {
        this.storeCityName = storeCityName;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setStoreCountyId(String storeCountyId) {
        this.storeCountyId = storeCountyId;
    }

    public void setStoreCountyName(String storeCountyName) {
        this.storeCountyName = storeCountyName;
    }

    public void setStoreFullPathId(String storeFullPathId) {
        this.storeFullPathId = storeFullPathId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setStoreIsUnderDataScope(String storeIsUnderDataScope) {
        this.storeIsUnderDataScope = storeIsUnderDataScope;
    }

    public void setStoreIsVirtual(String storeIsVirtual) {
        this.storeIsVirtual = storeIsVirtual;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreProvicenId(String storeProvicenId) {
        this.storeProvicenId = storeProvicenId;
    }

    public void setStoreProvicenName(String storeProvicenName) {
        this.storeProvicenName = storeProvicenName;
    }

    public void setStoreStatus(String storeStatus) {
        this.storeStatus = storeStatus;
    }

    public void setTermEnd(String termEnd) {
        this.termEnd = termEnd;
    }

    public void setTermStart(String termStart) {
        this.termStart = termStart;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setWechatno(String wechatno) {
        this.wechatno = wechatno;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened data contains no file descriptors, which holds
        // because only ints and Strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel,int i) {
        // Writing id first as an int fixes the first slot that the Parcel constructor and
        // readFromParcel read with readInt.
        parcel.writeInt(id);
        // writeString accepts null, and readString gives back null for that slot, so unset String
        // fields survive a round trip as null rather than as empty text.
        parcel.writeString(code);
        parcel.writeString(name);
        parcel.writeString(phone);
        parcel.writeString(companyName);
        parcel.writeString(departmentName);
        parcel.writeString(storeName);
        parcel.writeString(employeeId);
        // For an instance with station 5, writeInt(5) here is read back by readInt into station in
        // both read paths, and stationName is read from the next slot.
        parcel.writeInt(station);
        parcel.writeString(stationName);
        parcel.writeString(parentId);
        parcel.writeString(parentName);
        parcel.writeString(wechatno);
        parcel.writeString(portrait);
        parcel.writeInt(status);
        parcel.writeString(termStart);
        parcel.writeString(termEnd);
        parcel.writeString(companyFullPathId);
        parcel.writeString(departmentFullPathId);
        parcel.writeString(storeFullPathId);
        parcel.writeInt(companyId);
        parcel.writeInt(storeId);
        parcel.writeString(storeCode);
        parcel.writeString(roleName);
        parcel.writeString(cityId);
        parcel.writeString(cityName);
        parcel.writeString(abbreviation);
        parcel.writeString(storeProvicenId);
        parcel.writeString(storeProvicenName);
        parcel.writeString(storeCityId);
        parcel.writeString(storeCityName);
        parcel.writeString(storeCountyId);
        parcel.writeString(storeCountyName);
        parcel.writeString(storeIsVirtual);
        parcel.writeString(storeIsUnderDataScope);
        parcel.writeString(storeStatus);
        parcel.writeString(distributorId);
        parcel.writeString(distributorCode);
        parcel.writeString(distributorName);
        parcel.writeString(sex);
        parcel.writeString(birthday);
        parcel.writeString(education);
        parcel.writeString(marital);
        parcel.writeString(username);
        parcel.writeString(companyProvicenId);
        parcel.writeString(companyProvicenName);
        parcel.writeString(companyCityId);
        parcel.writeString(companyCityName);
        parcel.writeString(companyCountyId);
        parcel.writeString(companyCountyName);
        parcel.writeString(channelCategoryCode);
        parcel.writeString(quickOrderFlag);
        parcel.writeString(installCheck);
        // email is the last value written. Adding a field after it keeps every earlier slot where
        // it is, as long as both read paths add the matching read at their end.
        parcel.writeString(email);
    }

    /**
     * Overwrites every field of this existing instance from the parcel, repeating the Parcel
     * constructor's read sequence. Any change to the field order must be made here, in the
     * constructor and in writeToParcel together.
     */
    public void readFromParcel(Parcel parcel){
        // Like the constructor, this assumes the parcel's position is at the start of a MineResp
        // written by writeToParcel; starting anywhere else shifts every read.
        id = parcel.readInt();
        code = parcel.readString();
        name = parcel.readString();
        phone = parcel.readString();
        companyName = parcel.readString();
        departmentName = parcel.readString();
        storeName = parcel.readString();
        employeeId = parcel.readString();
        station = parcel.readInt();
        stationName = parcel.readString();
        parentId = parcel.readString();
        parentName = parcel.readString();
        wechatno = parcel.readString();
        portrait = parcel.readString();
        status = parcel.readInt();
        termStart = parcel.readString();
        termEnd = parcel.readString();
        companyFullPathId = parcel.readString();
        departmentFullPathId = parcel.readString();
        storeFullPathId = parcel.readString();
        companyId = parcel.readInt();
        storeId = parcel.readInt();
        storeCode = parcel.readString();
        roleName = parcel.readString();
        cityId = parcel.readString();
        cityName = parcel.readString();
        abbreviation = parcel.readString();
        storeProvicenId = parcel.readString();
        storeProvicenName = parcel.readString();
        storeCityId = parcel.readString();
        storeCityName = parcel.readString();
        storeCountyId = parcel.readString();
        storeCountyName = parcel.readString();
        storeIsVirtual = parcel.readString();
        storeIsUnderDataScope = parcel.readString();
        storeStatus = parcel.readString();
        distributorId = parcel.readString();
        distributorCode = parcel.readString();
        distributorName = parcel.readString();
        sex = parcel.readString();
        birthday = parcel.readString();
        education = parcel.readString();
        marital = parcel.readString();
        username = parcel.readString();
        companyProvicenId = parcel.readString();
        companyProvicenName = parcel.readString();
        companyCityId = parcel.readString();
        companyCityName = parcel.readString();
        companyCountyId = parcel.readString();
        companyCountyName = parcel.readString();
        channelCategoryCode = parcel.readString();
        quickOrderFlag = parcel.readString();
        installCheck = parcel.readString();
        // After this last read the parcel's position sits just past this object's data, so a
        // caller can read whatever was written next.
        email = parcel.readString();
    }
}
