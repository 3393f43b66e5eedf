/*
 * Passes the received update info, with the stored context, to ErrorHandler.showUpdateDialog;
 * errors fall back to the handling inherited from ResultCallback.
 */
package app.network;

import android.content.Context;

import com.albelio.cloudmp.bean.UpdateInfo;

/**
 * 检查升级
 */
public class UpdateInfoCallback extends DefaultResultCallback<UpdateInfo> {

    public final ErrorHandler errorHandler;
    public final Context context;

    public UpdateInfoCallback(ErrorHandler errorHandler, Context context) {
        this.errorHandler = errorHandler;
        this.context = context;
    }

    @Override
    public void onNext(UpdateInfo data) {
        errorHandler.showUpdateDialog(context, data);
    }
}
