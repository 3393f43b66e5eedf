/*
 * Routes child-view clicks in a work-order detail list to the owning fragment, chosen by the
 * clicked view's id and using the clicked row's detail bean. Most branches open a page, start a
 * popup helper or a reload, and return at once. The staff-phone and contact-phone branches instead
 * build a popup builder and view, break out of the switch, and share the code after it that shows
 * them. Unknown ids do nothing.
 */
package app.community.callback;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.albelio.cloudmp.R;
import com.albelio.cloudmp.base.BaseBarFragment;
import com.albelio.cloudmp.bean.CommunityWorksDetailBean;
import com.albelio.cloudmp.ui.clue.AddOrEditHoodCleanFragment;
import com.albelio.cloudmp.ui.clue.AddOrEditKitchenCheckFragment;
import com.albelio.cloudmp.ui.community.CommunityWorkDetailFragment;
import com.albelio.cloudmp.ui.community.EditWorkFragment;
import com.albelio.cloudmp.ui.community.SelectServiceFragment;
import com.albelio.cloudmp.widget.popup.CenterHintPopupView;
import com.lxj.xpopup.core.BasePopupView;

import app.config.UrlConfig;
import app.image.IntentHelper;
import app.model.PopupHelper;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.lxj.xpopup.XPopup;

import java.util.Arrays;
import java.util.List;

public class CommunityWorkDetailClickListener extends OnItemChildClickListener {
    public final CommunityWorkDetailFragment workDetailFragment;

    public CommunityWorkDetailClickListener(CommunityWorkDetailFragment fragment) {
        workDetailFragment = fragment;
    }

    @Override
    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked row's entity supplies the detail bean that every branch reads.
        CommunityWorksDetailBean worksDetailBean = CommunityWorkDetailFragment.getDetailAdapter(workDetailFragment).getItem(position).getDetail();
        // Assigned only on the two paths that break out of the switch; every other path returns
        // first, so both are definitely assigned when the code after the switch runs.
        XPopup.Builder builder;
        BasePopupView popupView;
        switch (view.getId()) {
            case R.id.tv_change_work_status:
                CommunityWorkDetailFragment.showChangeStatusPopup(workDetailFragment,
                        worksDetailBean.getStatus(),
                        worksDetailBean.getServiceType());
                return;
            case R.id.tv_changePay:
                //修改支付状态
                int paymentStatus = worksDetailBean.getPaymentStatus();
                String paymentAmount = worksDetailBean.getPaymentAmount();
                String paymentRemark = worksDetailBean.getPaymentRemark();
                CommunityWorkDetailFragment.showEditPayStatusPopup(workDetailFragment,
                        paymentStatus, paymentAmount, paymentRemark);
                return;
            case R.id.ll_time:
                CommunityWorkDetailFragment.refreshWorkDetail(workDetailFragment);
                return;
            // Request code 1 keeps this result apart from the service picker, which is started
            // with code 2.
            case R.id.tv_edit_work:
                //编辑
                workDetailFragment.startForResult(EditWorkFragment.newInstance(worksDetailBean), 1);
                return;
            case R.id.tv_expand://查看图片
                String unfoldUrl = worksDetailBean.getPictureUrl();
                // Picture URLs arrive as one comma-separated string: for "a.jpg,b.jpg" the gallery
                // opens on a.jpg with two images, and an empty string opens nothing.
                if (!StringUtils.isEmpty(unfoldUrl)) {
                    String[] imageUrlArray = unfoldUrl.split(",");
                    List<String> imageUrlList = Arrays.asList(imageUrlArray);
                    PopupHelper.showImageGallery(CommunityWorkDetailFragment.getViewContext(workDetailFragment), null, 0, imageUrlList);
                }
                return;
            case R.id.tv_content:
                // The action depends on the label text, so a child that is not a TextView is
                // ignored.
                if (!(view instanceof TextView)) {
                    return;
                }
                String text = ((TextView) view).getText().toString();
                if ("联系技师".equals(text)) {
                    String staffPhone = worksDetailBean.getStaffPhone();
                    // Without a staff phone number the click returns before any popup is built.
                    if (StringUtils.isEmpty(staffPhone)) {
                        return;
                    }
                    builder = new XPopup.Builder(CommunityWorkDetailFragment.getCardContext(workDetailFragment));
                    popupView = new CenterHintPopupView(CommunityWorkDetailFragment.getWorkDetailContext(workDetailFragment), staffPhone, "拨打", () ->
                            PopupHelper.callPhoneWithPermission(CommunityWorkDetailFragment.getHostContext(workDetailFragment), staffPhone), null, null);
                } else if ("厨房体检".equals(text)) {
                    // Sub-service type "1" opens the kitchen-check editor and any other value the
                    // hood-clean editor; both get the order id and the whole detail bean as Gson
                    // JSON.
                    if ("1".equals(worksDetailBean.getSubServiceType())) {
                        workDetailFragment.start(AddOrEditKitchenCheckFragment.newInstance(worksDetailBean.getOrderId(), GsonUtils.toJson(worksDetailBean)));
                    } else {
                        workDetailFragment.start(AddOrEditHoodCleanFragment.newInstanceFromCommunity(worksDetailBean.getOrderId(), GsonUtils.toJson(worksDetailBean)));
                    }
                    return;
                } else if ("查看报告".equals(text)) {
                    // Each replace puts its value after every occurrence of its marker, so a
                    // template "?id=&name=&type=" with id 5, name "A B" and type 1 becomes
                    // "?id=5&name=A%20B&type=1"; only the name is URI-encoded.
                    String url = UrlConfig.HD_ACTIVITY_URL
                            .replace("id=", "id=" + worksDetailBean.getExaminationId())
                            .replace("name=", "name=" + Uri.encode(worksDetailBean.getLinkName()))
                            .replace("type=", "type=" + worksDetailBean.getSubServiceType());
                    IntentHelper.openUrlInBrowser(CommunityWorkDetailFragment.getPageContext(workDetailFragment), url);
                    return;
                } else {
                    return;
                }
                // Reached only from the staff-phone branch, which continues to the shared popup
                // code.
                break;
            case R.id.tv_hint_phone:
                String phone = worksDetailBean.getLinkPhone();
                // Builds the popup for the contact phone; the lambda is handed to the popup and
                // places the call only when run.
                builder = new XPopup.Builder(CommunityWorkDetailFragment.getSupportContext(workDetailFragment));
                popupView = new CenterHintPopupView(CommunityWorkDetailFragment.getWorkContext(workDetailFragment), phone, "拨打", () ->
                        PopupHelper.callPhoneWithPermission(CommunityWorkDetailFragment.getParentContext(workDetailFragment), phone), null, null);
                break;
            case R.id.tv_chooseServicer:
                //加为技师
                String serviceType = "1";
                // The service picker gets the store id, a one-element array holding this order's
                // id, and the service id, all as strings; request code 2 identifies its result.
                BaseBarFragment parentFragment = SelectServiceFragment.newInstance(String.valueOf(worksDetailBean.getCommunityStoreId()),
                        new String[]{String.valueOf(CommunityWorkDetailFragment.getOrderId(workDetailFragment))}, String.valueOf(worksDetailBean.getServiceId()), serviceType);
                workDetailFragment.startForResult(parentFragment, 2);
                return;
            default:
                return;
        }
        builder.asCustom(popupView);
        popupView.show();
    }
}
