package app.config;

import com.umeng.umzid.R;

import com.blankj.utilcode.util.Utils;

@SuppressWarnings("all")
public class UrlConfig {
    public static final String BASE_URL;
    public static final String REGISTER_URL;
    public static final String QUESTION_URL;
    public static final String SCORE_STEP_URL;
    public static final String GTM_LIST_URL;
    public static final String GTM_INDEX_URL;
    public static final String GTM_SEARCH_URL;
    public static final String HD_ACTIVITY_URL;
    public static final String TOOLS_H5_URL;
    public static final String WEBSOCKET_URL;
    public static final String APP_NAME;

    static {
        // The query strings below are kept exactly as written, including their empty values;
        // nothing here fills them in.
        BASE_URL = "https://app.example/";
        // 活动注册
        REGISTER_URL = BASE_URL + "signIn/#/register?chargeUserId=&chargeUserName=&activityId=128";
        QUESTION_URL = BASE_URL + "signIn/#/question?chargeUserId=&chargeUserName=&activityId=128";

        SCORE_STEP_URL = BASE_URL + "signIn/#/scoreStep?channelId=&unionId=&userType=&uname=&city=";
        GTM_LIST_URL = BASE_URL + "signIn/#/GTM/list?fromApp=1";
        // 链接首页
        GTM_INDEX_URL = BASE_URL + "signIn/#/GTM/index?fromApp=1";

        GTM_SEARCH_URL = BASE_URL + "signIn/#/GTM/search?fromApp=1";
        HD_ACTIVITY_URL = BASE_URL + "HD/HD2020006/index.html?id=&name=&type=";
        // 工具H5
        TOOLS_H5_URL = BASE_URL + "tools_h5/#/?name=&phone=&shopName=&address=&avatar=";
        // websocket指令
        WEBSOCKET_URL = "wss://" + "https://admin.example/".replace("https://", "");

        // App名称
        APP_NAME = Utils.getApp().getResources().getString(R.string.app_name);
    }
}
