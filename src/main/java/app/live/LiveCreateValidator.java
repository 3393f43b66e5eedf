/*
 * Checks the create-live form in a fixed order and reports the first missing item in a short
 * toast.
 */
package app.live;

import android.widget.EditText;

import com.albelio.cloudmp.model.resp.ActivityResp;
import com.albelio.cloudmp.model.resp.ProductResp;
import com.albelio.cloudmp.model.resp.StoreResp;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

/** 创建直播的数据验证。 */
public class LiveCreateValidator {

  /**
   * 创建直播基本数据验证。成功会返回true，失败则会返回false。
   */
  public boolean validate(
      String coverUrl, EditText titleEdit,
      ActivityResp selectedActivity,
      StoreResp selectedStore,
      ProductResp selectedProduct,
      EditText mobileEdit) {
    String title = titleEdit.getText().toString();
    String message = "";
    // Only the first failing check is reported. With both cover and title empty, only the cover
    // prompt appears.
    if (StringUtils.isEmpty(coverUrl)) {
      message = "请添加封面";
    } else if (StringUtils.isEmpty(title)) {
      message = "请输入直播间标题";
    } else if (selectedActivity == null) {
      message = "请先选择活动";
    } else if (selectedStore == null) {
      message = "请先选择门店";
    } else if (selectedProduct == null) {
      message = "请先选择产品";
    } else if ("".equals(mobileEdit.getText().toString())) {
      message = "请先选择输入直播客服电话";
    } else {
      return true;
    }
    ToastUtils.showShort(message);
    return false;
  }
}
