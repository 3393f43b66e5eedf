/*
 * Turns a failed request's Throwable into feedback for the user and, for some errors, a follow-up
 * action. handleError tests the error type in a fixed order. HTTP errors show a message read from
 * the error body. Update errors fetch update info through CloudApi. DataExceptions with codes 401
 * to 403 log the user out. Parse, connection and timeout errors show fixed texts. The update path
 * runs from requestUpdateInfo to UpdateInfoCallback. showUpdateDialog builds a popup whose button
 * runs the action from createSkipAction, which opens the update URL in a browser.
 */
package app.network;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.GravityCompat;

import com.albelio.cloudmp.bean.UpdateInfo;
import com.albelio.cloudmp.http.DataException;
import com.albelio.cloudmp.http.NewVersionException;
import com.albelio.cloudmp.http.UpdateException;
import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.model.req.NormalReq;
import com.albelio.cloudmp.model.resp.ClueEntity;
import com.albelio.cloudmp.ui.login.LoginActivity;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.albelio.cloudmp.widget.popup.NoCancelPopupView;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;
import com.lxj.xpopup.core.BasePopupView;

import app.image.IntentHelper;
import app.model.SpHelper;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lxj.xpopup.XPopup;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import org.simple.eventbus.EventBus;

import retrofit2.HttpException;

public class ErrorHandler {
    /**
     * Static entry that forwards to the given handler's showUpdateDialog, so handler must not be
     * null.
     */
    public static void showUpdate(ErrorHandler handler, Context context, UpdateInfo updateInfo) {
        handler.showUpdateDialog(context, updateInfo);
    }

    /**
     * The varargs flag is optional: with no argument showToast is true, so handleError(ctx, e)
     * behaves like handleError(ctx, e, true). Only the first flag is read, and it only gates the
     * toast for DataExceptions whose code is not 401, 402 or 403.
     */
    public void handleError(Context context, Throwable e, boolean... showErrorToast) {
        boolean showToast = showErrorToast.length > 0 ? showErrorToast[0] : true;
        // HttpException is tested before the message-text checks below, so its body is read
        // instead of e.getMessage().
        if (e instanceof HttpException) {
            try {
                retrofit2.Response response = ((HttpException) e).response();
                ResponseBody errorBody = response.errorBody();
                // Any exception while reading or parsing the body, such as a NullPointerException
                // from a missing body or unparsable JSON, is caught below and its message is
                // toasted instead.
                String json = errorBody.string();
                LogUtils.d(new Object[]{"ResponseBody:" + json});
                // A body starting with "<html>" is shown raw rather than parsed as a NormalResult.
                // An empty body goes to the JSON branch.
                if (!StringUtils.isEmpty(json) && json.startsWith("<html>")) {
                    ToastUtils.showShort(json);
                } else {
                    NormalResult normalResult = GsonUtils.fromJson(json, NormalResult.class);
                    String msg = normalResult.getMsg();
                    ToastUtils.showShort(msg);
                }
            } catch (Exception e1) {
                e1.printStackTrace();
                ToastUtils.showShort(e1.getMessage());
            }
        } else if (e instanceof UpdateException || e instanceof NewVersionException) {
            // Both update exception types send a fresh update-info request instead of showing a
            // toast; the reply goes to UpdateInfoCallback.
            requestUpdateInfo(context);
        } else if (e instanceof DataException) {
            DataException throwable = (DataException) e;
            // The code is compared as a string, so "401" matches but " 401" does not, and a null
            // getCode() throws a NullPointerException here.
            if (throwable.getCode().equals(String.valueOf(401))
                    || throwable.getCode().equals(String.valueOf(402))
                    || throwable.getCode().equals(String.valueOf(403))) {
                // Logout order: post a tag_log_out event, open LoginActivity, show the message,
                // then clear the stored session through SpHelper.
                EventBus.getDefault().post(new ClueEntity(), "tag_log_out");
                context.startActivity(new Intent(context, LoginActivity.class));
                ToastUtils.showShort(e.getMessage());
                SpHelper.clearSession();
            } else {
                if (showToast) {
                    ToastUtils.showShort(e.getMessage());
                }
            }
        } else if (e instanceof IllegalStateException ||
                e instanceof JsonSyntaxException || e instanceof JsonParseException) {
            // IllegalStateException is grouped with the Gson errors, so any IllegalStateException
            // that reaches here, not only a parse failure, shows the fixed parse-error text.
            ToastUtils.showShort("数据解析异常，请稍后再试或联系相关人员");
        } else if (e instanceof ConnectException) {
            // ConnectException and an unresolved-host message share the same string resource.
            ToastUtils.showShort(Utils.getApp().getText(2131755163));
        } else if (e instanceof SocketTimeoutException || e instanceof MalformedJsonException) {
            // MalformedJsonException is grouped with timeouts and shares their resource, not the
            // parse-error text.
            ToastUtils.showShort(Utils.getApp().getText(2131755216));
        } else if (e.getMessage() != null && e.getMessage().contains("Unable to resolve host")) {
            ToastUtils.showShort(Utils.getApp().getText(2131755163));
        } else if (e.getMessage() != null && e.getMessage().contains("The mapper function returned a null value")) {
            // a mapper that returned null is not reported to the user
        } else {
            // Fallback for every other error: a fixed prefix plus the message, which prints as
            // "null" when the message is null.
            ToastUtils.showShort("系统异常:" + e.getMessage());
        }
    }

    /**
     * Builds a request with the fixed platform type "02" and channel type "11" and sends it
     * through CloudApi. It passes false for showLoad and gives the result to an UpdateInfoCallback
     * holding this handler and the context.
     */
    public final void requestUpdateInfo(Context context) {
        NormalReq params = new NormalReq();
        params.setPlatformType("02");
        params.setChannelType("11");
        ApiObserver<UpdateInfo> observer = new ApiObserver<UpdateInfo>(context, new UpdateInfoCallback(this, context), false);
        CloudApi.instance().fetchUpdateInfo(observer, params);
    }

    public final void showUpdateDialog(Context context, UpdateInfo updateInfo) {
        BasePopupView updatePopup;
        // Way "1" selects a NoCancelPopupView. Any other value, including empty or null, selects a
        // CenterHintPopupView with start gravity and two null arguments. Both branches turn off
        // dismissal by back-press and by touching outside.
        if (StringUtils.isEmpty(updateInfo.getWay()) || !"1".equals(updateInfo.getWay())) {
            XPopup.Builder builder = new XPopup.Builder(context);
            builder.dismissOnBackPressed(false);
            builder.dismissOnTouchOutside(false);
            updatePopup = new CenterHintPopupView(context,
                    "版本更新",
                    updateInfo.getUpdateContent(),
                    GravityCompat.START,
                    "前往更新",
                    createSkipAction(context, updateInfo.getSkipUrl()),
                    null, null);
            // Both branches register their popup with the configured builder through asCustom
            // before the shared show() call below.
            builder.asCustom(updatePopup);
        } else {
            XPopup.Builder builder = new XPopup.Builder(context);
            builder.dismissOnBackPressed(false);
            builder.dismissOnTouchOutside(false);
            updatePopup = new NoCancelPopupView(
                    context,
                    "版本更新",
                    updateInfo.getUpdateContent(),
                    "前往更新",
                    createSkipAction(context, updateInfo.getSkipUrl()));
            builder.asCustom(updatePopup);
        }
        updatePopup.show();
    }

    /**
     * Returns a deferred action, so the URL is normalized when the button runs, not when the
     * dialog is built.
     */
    public final Runnable createSkipAction(Context context, String url) {
        return () -> {
            String skipUrl = url;
            if (StringUtils.isEmpty(skipUrl)) {
                skipUrl = "";
            } else {
                if (!skipUrl.startsWith("https://") && !skipUrl.startsWith("http://")) {
                    skipUrl = "http://" + skipUrl;
                }
            }
            // Only a null or empty input URL reaches this toast, because any non-empty value kept
            // or gained a scheme above.
            if (StringUtils.isEmpty(skipUrl)) {
                ToastUtils.showShort("更新地址未正确配置，请联系管理员");
            } else {
                IntentHelper.openUrlInBrowser(context, skipUrl);
            }
        };
    }
}
