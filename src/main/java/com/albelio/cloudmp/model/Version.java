/*
 * Server-sent version info: a version string compared by equality with the app's version name, and
 * an upgrade policy string checked against "1" by needUpdate.
 */
package com.albelio.cloudmp.model;

public class Version {
    public String way;//版本升级策略 1:必须升级
    public String version;//版本号

    public String getVersion() {
        return version;
    }

    public String getWay() {
        return way;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWay(String way) {
        this.way = way;
    }
}
