/*
 * Copies the first returned order into the clue form. It stamps the order with the fragment's
 * company type, converts it to a map, and hands its JSON to the first form row whose field type is
 * "19". A null or empty list, or a form without such a row, changes nothing.
 */
package app.clue.listener;

import com.albelio.cloudmp.model.resp.InteriorOrderSelectEntity;
import com.albelio.cloudmp.ui.clue.ClueAddFragment;

import app.image.UploadUtil;
import app.network.DefaultResultCallback;
import com.blankj.utilcode.util.GsonUtils;

import java.util.List;
import java.util.Map;

public class ClueOrderObserver extends DefaultResultCallback<List<InteriorOrderSelectEntity>> {
    public final ClueAddFragment fragment;

    public ClueOrderObserver(ClueAddFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<InteriorOrderSelectEntity> list) {
        if (list == null || list.size() <= 0) return;

        // decorateCompanyType must be numeric text: "3" sets type 3, while null or "a" throws
        // NumberFormatException.
        list.get(0).setType(Integer.parseInt(fragment.decorateCompanyType));
        // 将订单信息转换成map 添加到线索字段详情中
        Map objMap = UploadUtil.objectToMap(list.get(0));

        for (int i = 0; i < fragment.getAdapter().getData().size(); i++) {
            if (String.valueOf(19).equals(fragment.getAdapter().getItem(i).getFieldType())) {
                fragment.fillFromDecOrder(GsonUtils.toJson(objMap), i);
                // Only the first matching row is filled.
                return;
            }
        }
    }
}
