/*
 * Response wrapper for single-object payloads, holding one T as data plus code, message, success
 * flag, build info and optional Version. Gson reads the code from either "code" or "error_code"
 * and writes it as "code". The version methods compare the server Version with the installed
 * version name. isFirstNewVersion also records the latest version seen in SpHelper.
 */
package com.albelio.cloudmp.model;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.AppUtils;
import app.model.SpHelper;
import com.google.gson.annotations.SerializedName;

public class NormalResult<T> {

    /**
     * If the JSON holds both "code" and "error_code", Gson keeps whichever it processes last.
     */
    @SerializedName(
            //json中对应的字段名（可以多个）
            alternate = {"error_code"},
            //序列化时转为json后的字段名
            value = "code")
    public String code;
    public String msg;
    public T data;
    public Version v;
    public String gitBranch;
    public String gitCommitId;

    //标识
    public boolean success;
    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(T data) {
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
        // Same check as in ArrayResult: any difference from AppUtils.getAppVersionName() counts as new, older versions
        // included.
        if (null != v && !StringUtils.isEmpty(v.getVersion()) &&
                !v.getVersion().equals(AppUtils.getAppVersionName())) {
            return true;
        }
        return false;
    }

    //是否是第一次提示 是的话提示一次
    public boolean isFirstNewVersion() {
        // With nothing stored, it saves the server version when v exists and returns true. With no
        // server version, it returns true without saving. Otherwise it returns false only for a
        // repeat of the stored version, and a new version overwrites the stored one.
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
        // needUpdate true implies hasNewVersion true; way "0" with differing versions makes
        // hasNewVersion true but needUpdate false.
        if (null != v && !StringUtils.isEmpty(v.getVersion()) &&
                !v.getVersion().equals(AppUtils.getAppVersionName()) &&
                !StringUtils.isEmpty(v.getWay()) && ("1".equals(v.getWay()))) {
            return true;
        }
        return false;
    }

}
