/*
 * Fills the integral audit detail page from the fetched application. The audit controls are shown
 * only while the application is still pending and the user's menu grants point auditing. The apply
 * fields are copied into the page's text views, the type and amount are joined into one string,
 * and the picture URLs are collected for the photo layout. Each part is skipped when its data is
 * absent, leaving those views as they were.
 */
package app.community.callback;

import android.view.View;

import com.albelio.cloudmp.model.resp.IntegralAuditDetailEntity;
import com.albelio.cloudmp.ui.community.IntegralAuditDetailFragment;

import com.blankj.utilcode.util.StringUtils;
import app.model.SpHelper;
import app.network.DefaultResultCallback;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Description: 积分申请时显示的详情界面, 用于显示对应的申请内容
 */
public class IntegralAuditDetailBinder extends DefaultResultCallback<IntegralAuditDetailEntity> {
    public final IntegralAuditDetailFragment integralAuditDetailFragment;

    public IntegralAuditDetailBinder(IntegralAuditDetailFragment integralAuditDetailFragment) {
        this.integralAuditDetailFragment = integralAuditDetailFragment;
    }

    @Override
    public void onNext(IntegralAuditDetailEntity integralAuditDetailEntity) {
        if (integralAuditDetailEntity.getApply() != null) {
            // Only an audit status of 0 together with the point_audit menu flag shows the
            // controls. Every other status hides them with GONE.
            boolean showStatus = integralAuditDetailEntity.getApply().getAuditStatus() == 0 && SpHelper.getMenu().isPoint_audit();
            IntegralAuditDetailFragment.getContainer(integralAuditDetailFragment).setVisibility(showStatus ? View.VISIBLE : View.GONE);

            IntegralAuditDetailFragment.getNicknameView(integralAuditDetailFragment).setText(integralAuditDetailEntity.getApply().getCustomerNickname());
            IntegralAuditDetailFragment.getNoteNameView(integralAuditDetailFragment).setText(integralAuditDetailEntity.getApply().getCustomerNoteName());
            IntegralAuditDetailFragment.getPhoneView(integralAuditDetailFragment).setText(integralAuditDetailEntity.getApply().getCustomerPhone());
            // This view receives the customer id, turned into a string.
            IntegralAuditDetailFragment.getPointView(integralAuditDetailFragment).setText(integralAuditDetailEntity.getApply().getCustomerId() + "");

            String integralType = integralAuditDetailEntity.getApply().getDirection() > 0 ? "增加" : "减少";
            // This produces, for example, "增加30" for direction 1 and a point value of 30. Any
            // direction of 0 or below gives "减少". IntegralAuditCheckObserver parses this exact
            // format, so the prefix must stay two characters long.
            IntegralAuditDetailFragment.getTypeView(integralAuditDetailFragment).setText(String.format(Locale.CHINA, "%s%d", integralType, integralAuditDetailEntity.getApply().getPointValue()));
            // The order-code view shows the channel name, and the remark view shows the type name.
            IntegralAuditDetailFragment.getOrderCodeView(integralAuditDetailFragment).setText(integralAuditDetailEntity.getApply().getChannelName());
            IntegralAuditDetailFragment.getRemarkView(integralAuditDetailFragment).setText(integralAuditDetailEntity.getApply().getTypeName());

            // The order code goes into the status view, or "未填写" when it is empty or null.
            if (!StringUtils.isEmpty(integralAuditDetailEntity.getApply().getOrderCode())) {
                IntegralAuditDetailFragment.getStatusView(integralAuditDetailFragment).setText(integralAuditDetailEntity.getApply().getOrderCode());
            } else {
                IntegralAuditDetailFragment.getStatusView(integralAuditDetailFragment).setText("未填写");
            }

            // The time view shows the application's remark text.
            IntegralAuditDetailFragment.getTimeView(integralAuditDetailFragment).setText(integralAuditDetailEntity.getApply().getRemark());
        }

        // A null or empty picture list leaves the photo layout untouched.
        if (integralAuditDetailEntity.getPictures() != null && integralAuditDetailEntity.getPictures().size() > 0) {
            ArrayList<String> image = new ArrayList<>();
            for (IntegralAuditDetailEntity.PicturesBean block : integralAuditDetailEntity.getPictures()) {
                image.add(block.getUrl());
            }

            // The URLs are passed in the order the server returned them.
            IntegralAuditDetailFragment.getPhotoLayout(integralAuditDetailFragment).setData(image);
        }
    }
}
