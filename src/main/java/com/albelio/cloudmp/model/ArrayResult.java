/*
 * Response wrapper for list payloads. It holds a code, a message, a success flag, build branch and
 * commit, and optional Version info. Its version checks compare the server version with the
 * installed app's version name. hasNewVersion reports any difference, and needUpdate also requires
 * way "1". isFirstNewVersion keeps the last seen version in SpHelper, so it reports true once per
 * distinct version.
 */
package com.albelio.cloudmp.model;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.AppUtils;
import app.model.SpHelper;

import java.util.List;

public class ArrayResult<T> {

    public String code;
    public String msg;
    public List<T> data;
    public Version v;
    public boolean success;
    public String gitBranch;
    public String gitCommitId;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public Version getV() {
        return v;
    }

    public void setV(Version v) {
        this.v = v;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getGitBranch() {
        return gitBranch;
    }

    public void setGitBranch(String gitBranch) {
        this.gitBranch = gitBranch;
    }

    public String getGitCommitId() {
        return gitCommitId;
    }

    public void setGitCommitId(String gitCommitId) {
        this.gitCommitId = gitCommitId;
    }

    /**
     * @return 是否有新版本
     * 如果 有 并且 手机版本号 与 最新版本号 比较 不相等（使用equals）
     * 则 需要提示
     */
    public boolean hasNewVersion() {
        // String equality, not ordering: a server "1.9" against an installed "2.0" also returns
        // true.
        if (null != v && !StringUtils.isEmpty(v.getVersion()) &&
                !v.getVersion().equals(AppUtils.getAppVersionName())) {
            return true;
        }
        return false;
    }

    //是否是第一次提示 是的话提示一次
    public boolean isFirstNewVersion() {
        // Trace: with nothing stored, a server "2.0" is stored and true is returned; the next call
        // with "2.0" returns false; a server "2.1" is stored and returns true. With "2.0" stored
        // but no server version, it returns true without storing. Because the call writes to
        // SpHelper, asking twice can change the answer.
        String savaVersion = SpHelper.getNewVersion();
        if (StringUtils.isEmpty(savaVersion) || (null == v || StringUtils.isEmpty(v.getVersion()))) {
            if (StringUtils.isEmpty(savaVersion)) {
                if (null != v) {
                    SpHelper.setNewVersion(v.getVersion());
                }
                return true;
            }
            return true;
        }
        if (savaVersion.equals(v.getVersion())) {
            return false;
        } else {
            SpHelper.setNewVersion(v.getVersion());
        }
        return true;
    }

    //是否需要更新
    public boolean needUpdate() {
        // Uses the same difference test as hasNewVersion plus way equal to "1"; any other way,
        // including empty, gives false even when the versions differ.
        if (null != v && !StringUtils.isEmpty(v.getVersion()) &&
                !v.getVersion().equals(AppUtils.getAppVersionName()) &&
                !StringUtils.isEmpty(v.getWay()) && ("1".equals(v.getWay()))) {
            return true;
        }
        return false;
    }

}
