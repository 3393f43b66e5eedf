/*
 * Handles the role and menu response by passing its data to LoginActivity.handleRoleMenu. The flag
 * passed is false when the response also asks for an update and true otherwise. A failed response
 * only shows its message.
 */
package app.login.callbacks;

import com.albelio.cloudmp.http.UpdateException;
import com.albelio.cloudmp.model.NormalResult;
import com.albelio.cloudmp.model.resp.RoleAndMenuEntity;
import com.albelio.cloudmp.ui.login.LoginActivity;

import com.blankj.utilcode.util.ToastUtils;
import app.network.DefaultResultCallback;
import app.network.ErrorHandler;

/** 角色菜单请求回调 —— 需要更新时同时交由 ErrorHandler 处理更新提示，失败时提示错误信息。 */
public class RoleMenuObserver extends DefaultResultCallback<NormalResult<RoleAndMenuEntity>> {

    public final LoginActivity activity;

    public RoleMenuObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(NormalResult<RoleAndMenuEntity> result) {
        // When the call succeeds and an update is required, the menu data is still handled first.
        // Then an UpdateException built from getV() and the message goes to ErrorHandler, which
        // shows the update prompt.
        if (result.isSuccess() && result.needUpdate()) {
            LoginActivity.handleRoleMenu(activity, result.getData(), false);
            ErrorHandler errorHandler = new ErrorHandler();
            UpdateException updateException = new UpdateException(result.getV(), result.getMsg());
            errorHandler.handleError(LoginActivity.getContext(activity), updateException, false);
        } else if (result.isSuccess() && !result.needUpdate()) {
            LoginActivity.handleRoleMenu(activity, result.getData(), true);
        } else {
            // This branch is reached only when isSuccess() is false, whatever needUpdate()
            // returns.
            ToastUtils.showShort(result.getMsg());
        }
    }
}
