package app.model;

import cn.jpush.android.api.JPushInterface;

import com.albelio.cloudmp.model.resp.AccountInfo;
import com.albelio.cloudmp.model.resp.MenuEntity;
import com.albelio.cloudmp.model.resp.MineResp;

import static app.config.UrlConfig.APP_NAME;

import e.d.a.b.G;
import e.d.a.b.K;
import e.d.a.b.X;
import e.d.a.b.l_2;

import l.e.a.a.f_2;

/**
 * All values live in one store named by APP_NAME, so clearSession wipes every key below at once.
 */
public class SpHelper {
    public static void setRoom(String userId, String room) {
        // The key carries the user id, so each user keeps a separate room.
        G.b(APP_NAME).b("room:" + userId, room);
    }

    public static String getRoom(String userId) {
        return G.b(APP_NAME).a("room:" + userId, "");
    }
    /**
     * The key carries the user id, so each user keeps a separate store.
     */
    public static void setStore(String userId, String room) {
        G.b(APP_NAME).b("store:" + userId, room);
    }

    public static String getStore(String userId) {
        return G.b(APP_NAME).a("store:" + userId, "");
    }


    public static void setRole(String role) {
        G.b(APP_NAME).b("sp_role", role);
    }

    public static void setPrintName(String name) {
        G.b(APP_NAME).b("sp_print_name", name);
    }

    public static String getPrintName() {
        return G.b(APP_NAME).c("sp_print_name");
    }

    public static void setPrintNumber(int number) {
        G.b(APP_NAME).c("sp_print_number", number);
    }

    public static int getPrintNumber() {
        // Falls back to 2 copies when nothing has been saved yet.
        return G.b(APP_NAME).b("sp_print_number", 2);
    }

    public static void setPrintMacAddress(String macAddress) {
        G.b(APP_NAME).b("sp_print_mac_address", macAddress);
    }

    public static String getPrintMacAddress() {
        return G.b(APP_NAME).c("sp_print_mac_address");
    }

    public static String getAddressVersion() {
        // Falls back to "0" until a version has been stored.
        return G.b(APP_NAME).a("sp_address_version", "0");
    }

    public static void setAddressVersion(String version) {
        G.b(APP_NAME).b("sp_address_version", version);
    }

    public static void setNewVersion(String version) {
        G.b(APP_NAME).b("sp_new_version", version);
    }

    public static String getNewVersion() {
        return G.b(APP_NAME).c("sp_new_version");
    }


    public static String getToken() {
        return G.b(APP_NAME).c("sp_token");
    }

    /**
     * A non-empty token is decoded to AccountInfo and its sub, with dashes turned to dots, becomes
     * the push alias under sequence 123.
     */
    public static void setToken(String token) {
        if (!K.a((CharSequence) token)) {
            // Throws if the token cannot be decoded, and then the token is not saved.
            AccountInfo info = l_2.a(f_2.a(token).a(), AccountInfo.class);
            JPushInterface.setAlias(X.a(), 123, info.getSub().replaceAll("-", "."));
        }
        // Empty tokens are stored too, but they skip setting the alias.
        G.b(APP_NAME).b("sp_token", token);
    }

    public static void setTokenRefresh(String refreshToken) {
        G.b(APP_NAME).b("sp_token_refresh", refreshToken);
    }

    public static String getTokenRefresh() {
        return G.b(APP_NAME).c("sp_token_refresh");
    }

    public static void setUserInfo(MineResp data) {
        String json = l_2.a(data);
        G.b(APP_NAME).b("sp_user_info", json);
    }

    public static MineResp getUserInfo() {
        String json = G.b(APP_NAME).c("sp_user_info");
        MineResp account = l_2.a(json, MineResp.class);
        // Never returns null; without a stored user it gives an empty MineResp.
        return account == null ? new MineResp() : account;
    }

    public static void setFirstLogin(boolean first) {
        G.b(APP_NAME).b("sp_first_login", first);
    }

    public static boolean isFirstLogin() {
        // Reads as true until setFirstLogin stores a value.
        return G.b(APP_NAME).a("sp_first_login", true);
    }

    public static boolean isToolsChange() {
        return G.b(APP_NAME).a("sp_tools_change");
    }

    public static boolean isHomeChange() {
        return G.b(APP_NAME).a("sp_home_change");
    }

    public static void setToolsChange(boolean change) {
        G.b(APP_NAME).b("sp_tools_change", change);
    }

    public static void setHomeChange(boolean change) {
        G.b(APP_NAME).b("sp_home_change", change);
    }

    public static boolean isWebViewToken() {
        return G.b(APP_NAME).a("sp_web_view_token");
    }

    public static void setWebViewToken(boolean isToken) {
        G.b(APP_NAME).b("sp_web_view_token", isToken);
    }

    public static boolean isMask() {
        return G.b(APP_NAME).a("sp_mask");
    }

    public static void setMask(boolean isMask) {
        G.b(APP_NAME).b("sp_mask", isMask);
    }

    public static boolean isGuide() {
        return G.b(APP_NAME).a("sp_guide");
    }

    public static void setGuide(boolean isGuide) {
        G.b(APP_NAME).b("sp_guide", isGuide);
    }

    public static void setAvatarChange(String url) {
        G.b(APP_NAME).b("sp_avatar_change", url);
    }

    public static String getAvatarChange() {
        return G.b(APP_NAME).c("sp_avatar_change");
    }

    public static void setMenu(String json) {
        G.b(APP_NAME).b("sp_menu", json);
    }

    public static MenuEntity getMenu() {
        // A parse failure is caught, so callers always receive a MenuEntity, with defaults when
        // nothing usable is stored.
        String json = G.b(APP_NAME).c("sp_menu");
        MenuEntity entity = null;
        try {
            entity = l_2.a(json, MenuEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity == null ? new MenuEntity() : entity;
    }

    public static void setAddressJson(String json) {
        G.b(APP_NAME).b("sp_address_json", json);
    }

    public static String getAddressJson() {
        return G.b(APP_NAME).c("sp_address_json");
    }

    public static void setFontSize(int index) {
        G.b(APP_NAME).c("sp_font_size", index);
    }

    public static int getFontSize() {
        // Falls back to index 1 until a font size is set.
        return G.b(APP_NAME).b("sp_font_size", 1);
    }

    /**
     * Drops the alias set in setToken under the same sequence 123 before clearing.
     */
    public static void clearSession() {
        JPushInterface.deleteAlias(X.a(), 123);
        G.b(APP_NAME).a();
        // Written after the clear, so the guide flag is the one value that survives logout.
        setGuide(true);
    }

}
