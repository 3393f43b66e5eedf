/*
 * Reads and writes session and settings values in the SharedPreferences file named by APP_NAME,
 * and converts objects to and from JSON with Gson. setToken also registers a push alias taken from
 * the token, and clearSession removes that alias before wiping the whole file. Other classes read
 * the menu and user info from here on every call, so stored values take effect as soon as they are
 * saved.
 */
package app.model;

import cn.jpush.android.api.JPushInterface;

import com.albelio.cloudmp.model.resp.AccountInfo;
import com.albelio.cloudmp.model.resp.MenuEntity;
import com.albelio.cloudmp.model.resp.MineResp;

import static app.config.UrlConfig.APP_NAME;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.GsonUtils;

import org.springframework.security.jwt.JwtHelper;

public class SpHelper {
    public static void setRoom(String userId, String room) {
        // The key is "room:" followed by userId, so each user has a separate value. getRoom
        // returns an empty string when nothing is stored.
        SPUtils.getInstance(APP_NAME).put("room:" + userId, room);
    }

    public static String getRoom(String userId) {
        return SPUtils.getInstance(APP_NAME).getString("room:" + userId, "");
    }
    public static void setStore(String userId, String room) {
        // Uses the same per-user key pattern as setRoom, but with the "store:" prefix. The
        // parameter name room is kept as written.
        SPUtils.getInstance(APP_NAME).put("store:" + userId, room);
    }

    public static String getStore(String userId) {
        return SPUtils.getInstance(APP_NAME).getString("store:" + userId, "");
    }


    public static void setRole(String role) {
        SPUtils.getInstance(APP_NAME).put("sp_role", role);
    }

    public static void setPrintName(String name) {
        SPUtils.getInstance(APP_NAME).put("sp_print_name", name);
    }

    public static String getPrintName() {
        return SPUtils.getInstance(APP_NAME).getString("sp_print_name");
    }

    public static void setPrintNumber(int number) {
        SPUtils.getInstance(APP_NAME).put("sp_print_number", number);
    }

    public static int getPrintNumber() {
        // When no print count has been saved, the default is 2.
        return SPUtils.getInstance(APP_NAME).getInt("sp_print_number", 2);
    }

    public static void setPrintMacAddress(String macAddress) {
        SPUtils.getInstance(APP_NAME).put("sp_print_mac_address", macAddress);
    }

    public static String getPrintMacAddress() {
        return SPUtils.getInstance(APP_NAME).getString("sp_print_mac_address");
    }

    public static String getAddressVersion() {
        // Reads "0" until an address version has been saved.
        return SPUtils.getInstance(APP_NAME).getString("sp_address_version", "0");
    }

    public static void setAddressVersion(String version) {
        SPUtils.getInstance(APP_NAME).put("sp_address_version", version);
    }

    public static void setNewVersion(String version) {
        SPUtils.getInstance(APP_NAME).put("sp_new_version", version);
    }

    public static String getNewVersion() {
        return SPUtils.getInstance(APP_NAME).getString("sp_new_version");
    }


    public static String getToken() {
        return SPUtils.getInstance(APP_NAME).getString("sp_token");
    }

    public static void setToken(String token) {
        if (!StringUtils.isEmpty(token)) {
            // The JWT claims are decoded into AccountInfo, and the push alias is the sub claim
            // with hyphens replaced by dots, so "a-b-c" becomes "a.b.c". An empty token skips this
            // step but is still stored. If decoding throws, the put below never runs.
            AccountInfo info = GsonUtils.fromJson(JwtHelper.decode(token).getClaims(), AccountInfo.class);
            JPushInterface.setAlias(Utils.getApp(), 123, info.getSub().replaceAll("-", "."));
        }
        SPUtils.getInstance(APP_NAME).put("sp_token", token);
    }

    public static void setTokenRefresh(String refreshToken) {
        SPUtils.getInstance(APP_NAME).put("sp_token_refresh", refreshToken);
    }

    public static String getTokenRefresh() {
        return SPUtils.getInstance(APP_NAME).getString("sp_token_refresh");
    }

    public static void setUserInfo(MineResp data) {
        String json = GsonUtils.toJson(data);
        SPUtils.getInstance(APP_NAME).put("sp_user_info", json);
    }

    public static MineResp getUserInfo() {
        String json = SPUtils.getInstance(APP_NAME).getString("sp_user_info");
        // When nothing is stored or the stored value parses to null, a new empty MineResp is
        // returned, so callers never receive null from here.
        MineResp account = GsonUtils.fromJson(json, MineResp.class);
        return account == null ? new MineResp() : account;
    }

    public static void setFirstLogin(boolean first) {
        SPUtils.getInstance(APP_NAME).put("sp_first_login", first);
    }

    public static boolean isFirstLogin() {
        // Defaults to true until setFirstLogin saves a value.
        return SPUtils.getInstance(APP_NAME).getBoolean("sp_first_login", true);
    }

    public static boolean isToolsChange() {
        return SPUtils.getInstance(APP_NAME).getBoolean("sp_tools_change");
    }

    public static boolean isHomeChange() {
        return SPUtils.getInstance(APP_NAME).getBoolean("sp_home_change");
    }

    public static void setToolsChange(boolean change) {
        SPUtils.getInstance(APP_NAME).put("sp_tools_change", change);
    }

    public static void setHomeChange(boolean change) {
        SPUtils.getInstance(APP_NAME).put("sp_home_change", change);
    }

    public static boolean isWebViewToken() {
        return SPUtils.getInstance(APP_NAME).getBoolean("sp_web_view_token");
    }

    public static void setWebViewToken(boolean isToken) {
        SPUtils.getInstance(APP_NAME).put("sp_web_view_token", isToken);
    }

    public static boolean isMask() {
        return SPUtils.getInstance(APP_NAME).getBoolean("sp_mask");
    }

    public static void setMask(boolean isMask) {
        SPUtils.getInstance(APP_NAME).put("sp_mask", isMask);
    }

    public static boolean isGuide() {
        return SPUtils.getInstance(APP_NAME).getBoolean("sp_guide");
    }

    public static void setGuide(boolean isGuide) {
        SPUtils.getInstance(APP_NAME).put("sp_guide", isGuide);
    }

    public static void setAvatarChange(String url) {
        SPUtils.getInstance(APP_NAME).put("sp_avatar_change", url);
    }

    public static String getAvatarChange() {
        return SPUtils.getInstance(APP_NAME).getString("sp_avatar_change");
    }

    public static void setMenu(String json) {
        SPUtils.getInstance(APP_NAME).put("sp_menu", json);
    }

    public static MenuEntity getMenu() {
        String json = SPUtils.getInstance(APP_NAME).getString("sp_menu");
        MenuEntity entity = null;
        try {
            // Malformed stored JSON is caught here, so like an empty value it produces a new empty
            // MenuEntity instead of an exception.
            entity = GsonUtils.fromJson(json, MenuEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity == null ? new MenuEntity() : entity;
    }

    public static void setAddressJson(String json) {
        SPUtils.getInstance(APP_NAME).put("sp_address_json", json);
    }

    public static String getAddressJson() {
        return SPUtils.getInstance(APP_NAME).getString("sp_address_json");
    }

    public static void setFontSize(int index) {
        SPUtils.getInstance(APP_NAME).put("sp_font_size", index);
    }

    public static int getFontSize() {
        // When no font size has been saved, the default index is 1.
        return SPUtils.getInstance(APP_NAME).getInt("sp_font_size", 1);
    }

    public static void clearSession() {
        // The alias is deleted with the same sequence number 123 that setToken uses when setting
        // it.
        JPushInterface.deleteAlias(Utils.getApp(), 123);
        // Removes every key in the file, including the per-user room and store values and the
        // printer settings, not just the login data.
        SPUtils.getInstance(APP_NAME).clear();
        // The guide flag is written again after the wipe, so after logout isGuide returns true.
        setGuide(true);
    }

}
